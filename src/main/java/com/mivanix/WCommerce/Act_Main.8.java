package com.mivanix.WCommerce;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.mivanix.Api.Parse;
import com.mivanix.Lestiner.RecyclerItemClickListener_Variation;
import com.mivanix.adp.Adp_BuyBasket;
import com.mivanix.adp.Adp_Product;
import com.mivanix.adp.Adp_Variation;
import com.mivanix.aftab8.R;
import com.mivanix.custom.CircularTextView;
import com.mivanix.database.ObjAttributes;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.fab_pro.FloatingActionMenu;
import com.mivanix.pref.Pref;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.drawable.ThemeDrawable;
import com.rey.material.util.ViewUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product screen that opens a variation picker for a product and keeps the buy basket as a JSON
 * array in the pref "pref_jsonbuy". Every basket change reads that list, edits it and writes the
 * whole list back.
 */
public class Act_Main extends AppCompatActivity {

    Timer timer;
    private FloatingActionMenu fb_menu;
    Context context;
    TextView SheetDialog_txt_price;
    RelativeLayout SheetDialog_AddBasket;
    public List<ObjVProduct> LstVproduct = new ArrayList<ObjVProduct>();
    ObjVProduct Objvproduct = null;
    public static List<Adp_Variation> lst_adp_variation;
    Typeface TF;
    Pref pref;
    CircularTextView txt_countbuy;

    /**
     * Runs on the timer thread and posts to the UI thread, because the pager may only be changed
     * there. The tick where page passes images.size() only resets the counter and leaves the pager
     * in place.
     */
    class RemindTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    if (page > images.size()) {
                        page = 0;
                    } else {
                        pager.setCurrentItem(page++);
                    }
                }
            });

        }
    }

    /**
     * Sends the installed package file from sourceDir. setPackage restricts the chooser to the
     * Bluetooth app.
     */
    void shareItSelf() {
        ApplicationInfo app = getApplicationContext().getApplicationInfo();
        String filePath = app.sourceDir;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.setPackage("com.android.bluetooth");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        startActivity(Intent.createChooser(intent, "Share app"));
    }

    // Hiding FAB
    private void hideViews() {
        // The view animate() API needs API 12. On older devices the FAB does not move. Translating
        // by its own height moves it below its resting place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            fb_menu.animate().setDuration(500);
            fb_menu.animate().translationY(fb_menu.getHeight()).setInterpolator(new AccelerateInterpolator(1)).setDuration(200);
        }
    }

    // Show FAB
    private void showViews() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            fb_menu.animate().translationY(0).setInterpolator(new DecelerateInterpolator(1)).setDuration(200);
        }
    }


    //Del Items Alert Buy
    public static void Del_Item_Buybasket(Context context, Obj_Factor Obj_Factor1) {
        Pref pref = new Pref(context);
        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        Iterator i = lstbuy.iterator();
        while (i.hasNext()) {
            Obj_Factor Obj_F = (Obj_Factor) i.next();
            if (Obj_F.get_Idproduct() == Obj_Factor1.get_Idproduct() && Obj_F.get_Variations().trim().equals(Obj_Factor1.get_Variations().trim())) {
                Obj_Factor1 = Obj_F;
            }
        }
        lstbuy.remove(Obj_Factor1);
        JSONArray jsonarray = new JSONArray();
        for (Obj_Factor obj : lstbuy) {
            jsonarray.put(obj.getJSONObject());
        }
        pref.SetValue("pref_jsonbuy", jsonarray.toString());
    }


    /**
     * Both branches return In_Stock != 0, so M_Stock does not change the result.
     */
    public Boolean CheckExistProduct(int In_Stock, int M_Stock) {
        if (M_Stock == 0) {
            if (In_Stock == 0)
                return false;
            else
                return true;
        } else {
            if (In_Stock == 0)
                return false;
            else
                return true;
        }
    }

    //Aleart Select Product Variation
    private void Aleart_Select_VProduct(final ObjProduct Objproduct, final Adp_Product Adp, final int position) {
        List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);

        // On a JSONException, LstVproduct keeps its previous contents.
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
        // Colours are stored as hex without '#'. Color.parseColor throws on a malformed value.
        Rl_spctor.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));  //change Color
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));  //change Color
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));  //change Color
        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));
        LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);

        // Objvproduct starts as null and must hold the chosen variation before this click handler
        // runs.
        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A blank or "null" stock string leaves stockcount at 0. Any other non-numeric
                // text makes parseInt throw.
                int stockcount = 0;
                if (!Objvproduct.getStockcount().trim().equals(null) && !Objvproduct.getStockcount().trim().equals("") && !Objvproduct.getStockcount().trim().equals("null"))
                    stockcount = Integer.parseInt(Objvproduct.getStockcount());

                int In_Stock = 0;
                if (Objvproduct.getinstock()) {
                    In_Stock = 1;
                }

                int M_Stock = 0;
                if (Objvproduct.getManageStock()) {
                    M_Stock = 1;
                }
                //Check Exsit Product
                if (!CheckExistProduct(In_Stock, M_Stock))
                    Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                else {
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    // This object has quantity 0, so a new basket line below is stored with
                    // quantity 1. A price string that is not an integer makes parseInt throw.
                    Obj_Factor objbuy = new Obj_Factor(
                            Objproduct.getProductId(),
                            0,
                            Integer.parseInt(Objvproduct.getPrice()),
                            String.valueOf(Objvproduct.getProductId()),
                            Objproduct.getTitle());
                    if (Objvproduct.getPurchaseable()) {
                        boolean IsExist = false;
                        // An existing line matches on product id and variation id string. With
                        // managed stock, the count stops at stockcount and the method returns
                        // before anything is saved.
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
                            // A new line with managed stock needs a positive stockcount.
                            if ((M_Stock == 1 && In_Stock == 1 && stockcount > 0) || (M_Stock == 0 && In_Stock == 1)) {
                                lstbuy.add(new Obj_Factor(
                                        objbuy.get_Idproduct(),
                                        objbuy.get_quantity() + 1,
                                        objbuy.get_Price(),
                                        String.valueOf(Objvproduct.getProductId()),
                                        Objproduct.getTitle()));

                                // The product row is stored locally so that later quantity changes
                                // can look it up by id.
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
                        mBottomSheetDialog.dismiss();
                        RefCountBuy2();
                        Adp.notifyItemChanged(position);
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                    }

                }
            }

        });
        // This static list is rebuilt for each dialog and read by Compare_Attribute, so it holds
        // only the current sheet's adapters.
        lst_adp_variation = new ArrayList<>();
        // The add button stays disabled unless the product has at least one variation attribute.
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
                res.setNestedScrollingEnabled(false);
                Adp_Variation adp = new Adp_Variation(context, R.layout.cell_adp_variation, obj.Get_AttOptions());
                res.setAdapter(adp);
                lst_adp_variation.add(adp);
                res.addOnItemTouchListener(new RecyclerItemClickListener_Variation(context, new RecyclerItemClickListener_Variation.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {


                    }

                    @Override
                    public void onItemClick(View view, int position, List<String> lst, Adp_Variation Adp) {
                        // The slug becomes the adapter's selection. If the JSON fails to parse,
                        // the previous selection is kept.
                        try {
                            JSONObject obj_json = new JSONObject(lst.get(position));
                            Adp.selected = obj_json.getString("slug");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Boolean Flag = false;
                        // OndoExsit is called once for every matching variation, in list order.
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

    private void RefCountBuy2() {
        List<Obj_Factor> lstcount = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        if (lstcount.size() == 0) {
            txt_countbuy.setVisibility(View.INVISIBLE);
        } else {
            txt_countbuy.setVisibility(View.VISIBLE);
            txt_countbuy.setText(String.format("%d", lstcount.size()));
        }
    }

    /**
     * Returns true only if each attribute option of the variation is empty or equals, trimmed and
     * case-insensitively, the selection of any variation adapter. An empty option matches any
     * choice. Example: options ["Red", ""] with selections "red" and "L" gives true. An empty
     * array, or a JSONException part way through, also gives true.
     */
    Boolean Compare_Attribute(JSONArray jsarry) {
        Boolean Flag = false;
        try {
            for (int i = 0; i < jsarry.length(); i++) {
                for (Adp_Variation obj : lst_adp_variation) {
                    if (jsarry.getJSONObject(i).getString("option").trim().toUpperCase().equals(obj.selected.trim().toUpperCase())
                            || jsarry.getJSONObject(i).getString("option").trim().equals("")) {
                        Flag = true;
                    }
                }
                if (Flag) {
                    Flag = false;
                    continue;
                } else {
                    return false;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The previous timer is cancelled so only one runs. The first tick fires at once.
     * Timer.schedule throws if seconds is 0 or negative.
     */
    public void pageSwitcher(int seconds) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer(); // At this line a new Thread will be created
        timer.schedule(new RemindTask(), 0, seconds * 1000);

    }


    //change Count buy class vertical
    private void SetPlusBuyCount_Vertical(final TextView TXT_CountBuy, final ObjProduct obj) {
        // Expects the product to be in the local database, which the add path writes on a new
        // basket line. get(0) throws if no row is found.
        Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);

        SqlSourceCnt db = new SqlSourceCnt(context);
        db.open();
        ObjProduct objproduct = (ObjProduct) db.GetProduct("id_ = " + Obj_Factor1.get_Idproduct()).get(0);
        db.close();

        int CountExist = 0;

        int In_stock = 0, M_stock = 0;
        if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
            try {
                // If no variation matches the stored variation string, both stock flags stay 0.
                // Then neither branch below runs, and the quantity is written back unchanged.
                ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().toString(), obj), Obj_Factor1.get_Variations());
                if (Objv != null) {
                    CountExist = Integer.parseInt(Objv.getStockcount());
                    if (Objv.getinstock()) {
                        In_stock = 1;
                    } else {
                        In_stock = 0;
                    }
                    if (Objv.getManageStock()) {
                        M_stock = 1;
                    } else {
                        M_stock = 0;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            CountExist = Integer.parseInt(objproduct.getStockcount());
            In_stock = objproduct.getinstock();
            M_stock = objproduct.getManaging_stock();
        }

        // Unmanaged stock has no limit. Managed stock stops at CountExist: with 3 in stock and
        // quantity 3, a toast is shown and nothing is saved.
        if (M_stock == 0 && In_stock == 1) {
            Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
            TXT_CountBuy.setText(String.valueOf(Obj_Factor1.get_quantity()));
        } else if (M_stock == 1 && In_stock == 1) {
            if (Obj_Factor1.get_quantity() < CountExist) {
                Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                TXT_CountBuy.setText(String.valueOf(Obj_Factor1.get_quantity()));
            } else {
                String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The basket is reloaded, and the new quantity is copied onto the line with the same
        // product id and variation.
        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        JSONArray jsonarray = new JSONArray();
        for (Obj_Factor factor : lstbuy) {
            if (factor.get_Idproduct() == Obj_Factor1.get_Idproduct() && factor.get_Variations().equals(Obj_Factor1.get_Variations()))
                factor.Set_Count(Obj_Factor1.get_quantity());
            jsonarray.put(factor.getJSONObject());
        }
        pref.SetValue("pref_jsonbuy", jsonarray.toString());
    }


}
