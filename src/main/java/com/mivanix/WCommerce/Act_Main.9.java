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

/**
 * Adds products to a basket that is kept as a JSON array in the "pref_jsonbuy" preference.
 */
public class Act_Main extends AppCompatActivity {

    Context context;
    Pref pref;
    Typeface TF;
    RelativeLayout SheetDialog_AddBasket;
    TextView SheetDialog_txt_price;


    public static List<Adp_Variation> lst_adp_variation;

    List<ObjProduct> lstproduct = new ArrayList<ObjProduct>();

    List<Obj_Slider> images;
    ViewPager pager;
    int page = 0;

    ObjVProduct Objvproduct = null;
    public List<ObjVProduct> LstVproduct = new ArrayList<ObjVProduct>();

    ArrayList<RelativeLayout> ArrRl = new ArrayList<RelativeLayout>();
    ArrayList<Button> Arrbtn = new ArrayList<Button>();
    ArrayList<TextView> ArrTXTCount = new ArrayList<TextView>();

    public interface OnRefItemProduct {
        void Ondo();
    }

    /**
     * Lowers the basket quantity by one. At quantity 1 the entry is deleted rather than kept at 0.
     */
    private void SetMinesBuyCount_Vertical(TextView TXT_CountBuy, ObjProduct obj) {
        Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
        if (Obj_Factor1.get_quantity() == 1) {
            Del_Item_Buybasket(context, Obj_Factor1);
            RefCountBuy2();
        } else {
            Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() - 1);
            TXT_CountBuy.setText(String.valueOf(Obj_Factor1.get_quantity()));
            // The new count is written into a freshly parsed copy of the stored basket, and that
            // copy then replaces the whole "pref_jsonbuy" value.
            List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
            JSONArray jsonarray = new JSONArray();

            for (Obj_Factor obj2 : lstbuy) {
                // Entries match only when both the product id and the variations string agree, so
                // each variant of a product keeps its own basket line. Every entry, matched or
                // not, is put back so the rewritten array keeps the whole basket.
                if (obj2.get_Idproduct() == Obj_Factor1.get_Idproduct() && obj2.get_Variations().equals(Obj_Factor1.get_Variations())) {
                    obj2.Set_Count(Obj_Factor1.get_quantity());
                }
                jsonarray.put(obj2.getJSONObject());
            }
            pref.SetValue("pref_jsonbuy", jsonarray.toString());

        }
    }

    /**
     * ArrRl, Arrbtn and ArrTXTCount are indexed in step with lstproduct and need at least as many
     * entries, or get(i) throws IndexOutOfBoundsException. A count above zero shows the counter
     * and hides the add button.
     */
    private void NotifiDataChengedVertical(List<ObjProduct> lstproduct) {
        for (int i = 0; i < lstproduct.size(); i++) {
            int countbuy = Adp_Product.GetCountBuy(lstproduct.get(i).getProductId(), context);
            if (countbuy > 0) {
                ArrRl.get(i).setVisibility(View.VISIBLE);
                Arrbtn.get(i).setVisibility(View.GONE);
                ArrTXTCount.get(i).setText(String.valueOf(countbuy));
            } else {
                ArrRl.get(i).setVisibility(View.GONE);
                Arrbtn.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    //vertical
    void Add_BuyBasket_Vertical(ObjProduct obj, List<ObjProduct> lstp) {
        // Variable products open the variation picker; all others are added straight to the
        // basket.
        if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
            Aleart_Select_VProduct_Vertical(obj, lstp);
        } else {
            int stockcount = 0;
            // An empty or "null" stock count leaves stockcount at 0. Any other non-numeric text
            // makes parseInt throw.
            if (!(obj.getStockcount().trim().equals(null) || obj.getStockcount().trim().equals("") || obj.getStockcount().trim().equals("null"))) {
                stockcount = Integer.parseInt(obj.getStockcount());
            }
            if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                return;
            }

            if (obj.getPurchaseable() != 0) {
                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                // This is a template with quantity 0 and variations "0". New lines are built from
                // it with quantity + 1, so they start at 1. The price must be an integer string;
                // "12.5" throws NumberFormatException.
                Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());
                boolean IsExist = false;
                // Simple products match on product id alone. Without managed stock the count grows
                // with no limit. With managed stock it grows only while below stockcount: at
                // stockcount 3 and quantity 3 the alert shows 3 and the method returns without
                // saving. If instock is not 1, neither branch runs, and the basket is saved
                // unchanged.
                for (Obj_Factor i : lstbuy) {
                    if (i.get_Idproduct() == obj.getProductId()) {
                        if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                            i.Set_Count(i.get_quantity() + 1);
                            IsExist = true;
                        } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
                            if (i.get_quantity() < stockcount) {
                                i.Set_Count(i.get_quantity() + 1);
                                IsExist = true;
                            } else {
                                // "#" in the string resource is replaced by the stock limit.
                                String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(stockcount));
                                Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                }
                // A new line is added only when no existing entry was incremented. The product row
                // is also inserted into the local database. Managed stock with a count of 0 shows
                // the alert with 0 and saves nothing.
                if (!IsExist) {
                    if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                        lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                        SqlSourceCnt db = new SqlSourceCnt(context);
                        db.open();
                        db.InsProduct(obj);
                        db.close();
                    } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
                        if (stockcount > 0) {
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
                // The whole list is serialised and replaces the stored basket before the counters
                // are refreshed.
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

    private void Aleart_Select_VProduct_Vertical(final ObjProduct Objproduct, final List<ObjProduct> lst) {
        List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);
        // On a JSONException, LstVproduct keeps whatever it held before.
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

        // Colours are stored as hex without "#". A malformed value makes Color.parseColor throw
        // IllegalArgumentException.
        Rl_spctor.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));
        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));
        final LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);
        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Objvproduct must be set before the add button is tapped; while it is still null
                // this handler throws NullPointerException.
                int stockcount = 0;
                if (!(Objvproduct.getStockcount().trim().equals(null) || Objvproduct.getStockcount().trim().equals("") || Objvproduct.getStockcount().trim().equals("null"))) {
                    stockcount = Integer.parseInt(Objvproduct.getStockcount());
                }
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
                    return;
                }
                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                // The variant's own id is stored as the entry's variations string, so the loop
                // below must compare both ids to find the same variant.
                Obj_Factor objbuy = new Obj_Factor(Objproduct.getProductId(), 0, Integer.parseInt(Objvproduct.getPrice()), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle());
                if (Objvproduct.getPurchaseable()) {
                    boolean IsExist = false;

                    for (Obj_Factor i : lstbuy) {
                        if (i.get_Idproduct() == Objproduct.getProductId() && i.get_Variations().equals(String.valueOf(Objvproduct.getProductId()))) {
                            if (M_Stock == 0 && In_Stock == 1) {
                                i.Set_Count(i.get_quantity() + 1);
                                IsExist = true;
                            } else if (M_Stock == 1 && In_Stock == 1) {
                                if (i.get_quantity() < stockcount) {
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
                    if (!IsExist) {
                        // A new variant line needs the variant in stock and, when stock is
                        // managed, a count above zero.
                        if ((M_Stock == 1 && In_Stock == 1 && stockcount > 0) || (M_Stock == 0 && In_Stock == 1)) {
                            lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle()));
                            SqlSourceCnt db = new SqlSourceCnt(context);
                            db.open();
                            // The parent product, not the variant, is the row inserted into the
                            // database.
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
                    // The sheet closes only after the basket is saved. The list passed in is then
                    // refreshed so its counters show the new totals.
                    mBottomSheetDialog.dismiss();
                    RefCountBuy2();
                    NotifiDataChengedVertical(lst);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // This static list is rebuilt for each dialog and holds one adapter per variation
        // attribute, in attribute order.
        lst_adp_variation = new ArrayList<Adp_Variation>();
        // The add button stays disabled unless at least one attribute is used for variations.
        SheetDialog_AddBasket.setEnabled(false);
        for (ObjAttributes obj : lst_attributes) {
            if (obj.Get_AttVariation() == 1) {
                SheetDialog_AddBasket.setEnabled(true);
                View relview = getLayoutInflater().inflate(R.layout.view_child_sheet, null);
                TextView txt = (TextView) relview.findViewById(R.id.view_child_sheet_txt);
                txt.setTypeface(TF);
                txt.setText(obj.Get_AttName());
                GridLayoutManager gridlayoutmanager = new GridLayoutManager(context, 4);
                RecyclerView res = (RecyclerView) relview.findViewById(R.id.view_child_sheet_reclist);
                res.setLayoutManager(gridlayoutmanager);
                res.setNestedScrollingEnabled(false);
                final Adp_Variation adp = new Adp_Variation(context, R.layout.cell_adp_variation, obj.Get_AttOptions());
                res.setAdapter(adp);
                lst_adp_variation.add(adp);
                res.addOnItemTouchListener(new RecyclerItemClickListener_Variation(context, new RecyclerItemClickListener_Variation.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(View view, int position, List<String> lst, Adp_Variation Adp) {
                        try {
                            // The option's "slug" becomes the adapter's selection. On a
                            // JSONException the previous selection stays.
                            Adp.selected = new JSONObject(lst.get(position)).getString("slug");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Boolean Flag = false;
                        // Every variant whose attributes match the current selection triggers
                        // OndoExsit, once per match. OndoNotExsit runs only when none match.
                        for (ObjVProduct obj : LstVproduct) {
                            if (Compare_Attribute(obj.getAttributes())) {
                                Flag = true;
                                isproduct.OndoExsit(obj);
                            }
                        }
                        if (!Flag) {
                            isproduct.OndoNotExsit();
                        }
                        Adp.notifyDataSetChanged();
                    }
                }, obj.Get_AttOptions(), adp));
                ln_sheet.addView(relview);
            }

        }
        mBottomSheetDialog.contentView(v).show();
    }


    interface OnIsProductVarible {
        void OndoExsit(ObjVProduct obj);

        void OndoNotExsit();
    }
    class RemindTask extends TimerTask {

        @Override
        public void run() {

            // As the TimerTask run on a seprate thread from UI thread we have
            // to call runOnUiThread to do work on UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // With 3 images the ticks show pages 0, 1, 2 and 3. The next tick only resets
                    // page to 0, and the cycle starts again.
                    if (page > images.size()) {
                        page = 0;
                    } else {
                        pager.setCurrentItem(page++);
                    }
                }
            });

        }
    }
}
