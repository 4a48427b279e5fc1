package com.mivanix.WCommerce;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.mivanix.Api.Parse;
import com.mivanix.Lestiner.RecyclerItemClickListener_Variation;
import com.mivanix.adp.Adp_Product;
import com.mivanix.adp.Adp_Variation;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjAttributes;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database.Obj_Slider;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.pref.Pref;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.drawable.ThemeDrawable;
import com.rey.material.util.ViewUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_Main2 extends AppCompatActivity {
    Context context;
    List<ObjProduct> lstproduct = new ArrayList<>();
    public List<ObjVProduct> LstVproduct = new ArrayList<>();
    ObjVProduct Objvproduct = null;

    Pref pref;
    Typeface TF;

    List<Obj_Slider> images;
    ViewPager pager;

    TextView SheetDialog_txt_price;
    RelativeLayout SheetDialog_AddBasket;


    public static List<Adp_Variation> lst_adp_variation;

    public interface OnRefItemProduct {
        void Ondo();
    }


    /**
     * Variable products open the variation picker. Other products are added straight to the basket
     * stored as JSON under "pref_jsonbuy", after a stock check.
     */
    void Add_BuyBasket_Vertical(ObjProduct obj, List<ObjProduct> lstp) {
        if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
            Aleart_Select_VProduct_Vertical(obj, lstp);//بررسی محصولات متغیر
        } else {
            int stockcount = 0;
            // An empty or "null" stock string leaves stockcount at 0. Any other value must be an
            // integer string, or parseInt throws.
            if (!obj.getStockcount().trim().equals(null) && !obj.getStockcount().trim().equals("") &&
                    !obj.getStockcount().trim().equals("null")) {
                stockcount = Integer.parseInt(obj.getStockcount());
            }

            if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
            } else {
                if (obj.getPurchaseable() != 0) {
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    // The template starts at quantity 0 with variation "0", so a new basket line
                    // is always created with quantity 1. The price must be an integer string.
                    Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());
                    boolean IsExist = false;
                    // A simple product is matched by product id alone, so repeated taps raise one
                    // line's quantity instead of adding lines.
                    for (Obj_Factor i : lstbuy) {
                        if (i.get_Idproduct() == obj.getProductId()) {
                            if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {//IF OBJECT NOT MANAGING STOCK
                                i.Set_Count(i.get_quantity() + 1);
                                IsExist = true;
                            } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {//IF OBJECT STOCK MANAGING
                                // When stock is managed, the quantity may grow only while it is
                                // below stockcount. With stockcount 3 and quantity 3, the alert
                                // shows 3 in place of "#" and nothing is saved.
                                if (i.get_quantity() < (stockcount)) {//IF NUMBER IS STILL ALLOWED AND INSTOCK IS 1
                                    i.Set_Count(i.get_quantity() + 1);
                                    IsExist = true;
                                } else {
                                    String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(stockcount));
                                    Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }

                    }

                    if (!IsExist)// IF OBJECT NOT EXIST THEN EXECUTE
                    {
                        // A product is written to the local database only the first time it enters
                        // the basket, not when its quantity is raised.
                        if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {//IF OBJECT NOT MANAGING STOCK
                            lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));

                            SqlSourceCnt db = new SqlSourceCnt(context);
                            db.open();
                            db.InsProduct(obj);
                            db.close();

                        } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {//IF OBJECT STOCK MANAGING
                            if (stockcount > 0) {//IF NUMBER IS STILL ALLOWED AND INSTOCK IS 1
                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                SqlSourceCnt db = new SqlSourceCnt(context);
                                db.open();
                                db.InsProduct(obj);
                                db.close();
                            } else {
                                String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(0));
                                Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }

                    // The whole basket is serialized again and replaces the stored value. Early
                    // returns above skip this, so the stored basket stays unchanged on a refusal.
                    JSONArray jsonarray = new JSONArray();
                    for (Obj_Factor obj2 : lstbuy) {
                        jsonarray.put(obj2.getJSONObject());
                    }

                    pref.SetValue("pref_jsonbuy", jsonarray.toString());
                    RefCountBuy2();
                } else {
                    Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                }
            }


        }
    }

    ArrayList<RelativeLayout> ArrRl = new ArrayList<>();
    ArrayList<Button> Arrbtn = new ArrayList<>();
    ArrayList<TextView> ArrTXTCount = new ArrayList<>();

    /**
     * Expects ArrRl, Arrbtn and ArrTXTCount to line up index for index with lstproduct. A shorter
     * view list makes get(i) throw.
     */
    private void NotifiDataChengedVertical(List<ObjProduct> lstproduct) {
        int countbuy;
        for (int i = 0; i < lstproduct.size(); i++) {
            countbuy = Adp_Product.GetCountBuy(lstproduct.get(i).getProductId(), context);
            if (countbuy > 0) {
                ArrRl.get(i).setVisibility(View.VISIBLE);
                Arrbtn.get(i).setVisibility(View.GONE);
                ArrTXTCount.get(i).setText((String.valueOf(countbuy)));
            } else {
                ArrRl.get(i).setVisibility(View.GONE);
                Arrbtn.get(i).setVisibility(View.VISIBLE);
            }
        }

    }

    private void Aleart_Select_VProduct_Vertical(final ObjProduct Objproduct, final List<ObjProduct> lst) {

        List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);
        // On a JSON error this is only logged, and LstVproduct keeps the list it held before.
        try {
            LstVproduct = ObjVProduct.GetVProducts(Objproduct.getVariations().toString(), Objproduct);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.Material_App_BottomSheetDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.view_dialog_sheet, null);

        TextView txt_product = (TextView) v.findViewById(R.id.dialog_sheet_txtproduct);
        txt_product.setTypeface(TF);
        txt_product.setText(Objproduct.getTitle());

        SheetDialog_txt_price = (TextView) v.findViewById(R.id.dialog_sheet_txt_price);
        SheetDialog_txt_price.setTypeface(TF);

        SheetDialog_AddBasket = (RelativeLayout) v.findViewById(R.id.dialog_sheet_addbuy);
        RelativeLayout Rl_spctor = (RelativeLayout) v.findViewById(R.id.dialog_sheet_spector_buy);
        // Colours are stored as hex without "#", for example "1aac1a". A malformed stored value
        // makes parseColor throw IllegalArgumentException.
        Rl_spctor.setBackgroundColor(Color.parseColor("#" + this.pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + this.pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + this.pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));
        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));

        final LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);


        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This reads the Objvproduct field at click time. The field is set by the
                // selection callbacks, not by this method.
                int stockcount = 0;
                if (!Objvproduct.getStockcount().trim().equals(null) && !Objvproduct.getStockcount().trim().equals("") &&
                        !Objvproduct.getStockcount().trim().equals("null")) {
                    stockcount = Integer.parseInt(Objvproduct.getStockcount());
                }
                // The variation's boolean flags become 0/1 so they can go through the same
                // CheckExistProduct check and stock rules as simple products.
                int In_Stock = 0;
                if (Objvproduct.getinstock()) {
                    In_Stock = 1;
                }
                int M_Stock = 0;
                if (Objvproduct.getManageStock()) {
                    M_Stock = 1;
                }

                if (!CheckExistProduct(In_Stock, M_Stock)) {
                    Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                } else {
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    // Variation lines are keyed by parent product id plus the variation id kept as
                    // a string. The parent id, not the variation id, is stored as the product id.
                    Obj_Factor objbuy = new Obj_Factor(Objproduct.getProductId(), 0, Integer.parseInt(Objvproduct.getPrice()), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle());

                    if (Objvproduct.getPurchaseable()) {
                        boolean IsExist = false;
                        for (Obj_Factor i : lstbuy) {
                            // Two variations of one product are kept as separate basket lines,
                            // because the variation string must also match.
                            if ((i.get_Idproduct() == Objproduct.getProductId()) && i.get_Variations().equals(String.valueOf(Objvproduct.getProductId()))) {
                                if (M_Stock == 0 && In_Stock == 1) {//IF OBJECT NOT MANAGING STOCK
                                    i.Set_Count(i.get_quantity() + 1);
                                    IsExist = true;
                                } else if (M_Stock == 1 && In_Stock == 1) {//IF OBJECT STOCK MANAGING
                                    if (i.get_quantity() < (stockcount)) {//IF NUMBER IS STILL ALLOWED AND INSTOCK IS 1
                                        i.Set_Count(i.get_quantity() + 1);
                                        IsExist = true;
                                    } else {
                                        String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(stockcount));
                                        Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                        }

                        if (!IsExist)// IF OBJECT NOT EXIST THEN EXECUTE
                        {
                            // A new variation line needs the item in stock, and either stock that
                            // is not managed or a stock count above zero.
                            if ((M_Stock == 1 && In_Stock == 1 && stockcount > 0) || (M_Stock == 0 && In_Stock == 1)) {//IF OBJECT IS IN STOCK AND STILL ALLOWED
                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle()));
                                SqlSourceCnt db = new SqlSourceCnt(context);
                                db.open();
                                db.InsProduct(Objproduct);
                                db.close();
                            } else {

                                Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        JSONArray jsonarray = new JSONArray();
                        for (Obj_Factor obj : lstbuy) {
                            jsonarray.put(obj.getJSONObject());
                        }
                        pref.SetValue("pref_jsonbuy", jsonarray.toString());
                        // The sheet closes only after a successful save. Every refusal returns
                        // early and leaves it open.
                        mBottomSheetDialog.dismiss();
                        RefCountBuy2();
                        // Redraws the vertical list's counters from the saved basket.
                        NotifiDataChengedVertical(lst);
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // This static list is replaced each time the sheet opens. It holds one adapter per
        // variation attribute, in attribute order.
        lst_adp_variation = new ArrayList<>();
        // Add stays disabled unless at least one attribute is used for variations.
        SheetDialog_AddBasket.setEnabled(false);
        for (final ObjAttributes obj : lst_attributes) {
            if (obj.Get_AttVariation() == 1) {
                SheetDialog_AddBasket.setEnabled(true);

                View relview = getLayoutInflater().inflate(R.layout.view_child_sheet, null);
                TextView txt = (TextView) relview.findViewById(R.id.view_child_sheet_txt);
                txt.setTypeface(TF);
                txt.setText(obj.Get_AttName());
                GridLayoutManager gridlayoutmanager = new GridLayoutManager(context, 4);
                RecyclerView res = (RecyclerView) relview.findViewById(R.id.view_child_sheet_reclist);


                res.setLayoutManager(gridlayoutmanager);
                // The grids are nested in the sheet, so the sheet does the scrolling rather than
                // each grid.
                res.setNestedScrollingEnabled(false);
                Adp_Variation adp = new Adp_Variation(context, R.layout.cell_adp_variation, obj.Get_AttOptions());
                res.setAdapter(adp);


                lst_adp_variation.add(adp);

                res.addOnItemTouchListener(new RecyclerItemClickListener_Variation(
                        context, new RecyclerItemClickListener_Variation.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(View view, int position, List<String> lst, Adp_Variation Adp) {
                        try {
                            // The selection is stored as the option's "slug". If the option is not
                            // valid JSON, the previous selection stays.
                            Adp.selected = new JSONObject(lst.get(position)).getString("slug");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        Boolean Flag = false;
                        // OndoExsit is called for every variation whose attributes match the
                        // current selections, in list order. OndoNotExsit is called only when none
                        // match.
                        for (ObjVProduct obj : LstVproduct) {
                            if (Compare_Attribute(obj.getAttributes())) {
                                Flag = true;
                                isproduct.OndoExsit(obj);
                            }
                        }
                        if (!Flag) {
                            isproduct.OndoNotExsit();
                        }
                        // Redraws the grid so the new selection shows.
                        Adp.notifyDataSetChanged();
                    }
                }, obj.Get_AttOptions(), adp));

                ln_sheet.addView(relview);
            }
        }
        mBottomSheetDialog.contentView(v).show();
    }


    class RemindTask extends TimerTask {
        @Override
        public void run() {
            // The timer runs off the UI thread, so the pager is moved on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The tick that resets page to 0 does not move the pager. The next tick shows
                    // item 0.
                    if (page > images.size()) {
                        page = 0;
                    } else {
                        pager.setCurrentItem(page++);
                    }

                }
            });
        }
    }

    int page = 0;

    /**
     * Callback for the picker result: a variation matching the selected attributes, or none.
     */
    interface OnIsProductVarible {
        void OndoExsit(ObjVProduct obj);

        void OndoNotExsit();
    }
}
