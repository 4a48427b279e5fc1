package com.mivanix.WCommerce;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_Main2 extends AppCompatActivity {
    Context context;
    Pref pref;
    Typeface TF;
    private FloatingActionMenu fb_menu;

    TextView SheetDialog_txt_price;
    RelativeLayout SheetDialog_AddBasket;
    public static List<Adp_Variation> lst_adp_variation ;

    CircularTextView txt_countbuy;

    Timer timer;
    ObjVProduct Objvproduct = null;
    public List<ObjVProduct> LstVproduct = new ArrayList<ObjVProduct>();
    /**
     * Sends the installed APK file found at sourceDir. setPackage limits the send to the
     * "com.android.bluetooth" app rather than any app that accepts ACTION_SEND.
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

    private void hideViews() {
        // View.animate() exists from API 12 on, so on older versions the menu simply stays where
        // it is.
        if (Build.VERSION.SDK_INT >= 12) {
            fb_menu.animate().setDuration(500);
            // Moving down by its own height slides the menu fully below its current position.
            fb_menu.animate().translationY(fb_menu.getHeight()).setInterpolator(new AccelerateInterpolator(1)).setDuration(200);
        }
    }

    private void showViews() {
        if (Build.VERSION.SDK_INT >= 12) {
            fb_menu.animate().translationY(0).setInterpolator(new DecelerateInterpolator(1)).setDuration(200);
        }
    }

    // Advances the slider pager on each timer tick, wrapping back to the start.
    class RemindTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On the tick where page passes images.size(), the counter resets but the
                    // pager is not moved. The pager returns to item 0 on the next tick.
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
     * Rewrites the stored basket without one line. A line matches on product id and on the
     * variation string after trimming.
     */
    public static void Del_Item_Buybasket(Context context, Obj_Factor Obj_Factor1)
    {
        Pref pref = new Pref(context);
        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        for (Obj_Factor Obj_F : lstbuy) {
            if (Obj_F.get_Idproduct() == Obj_Factor1.get_Idproduct() &&
                    Obj_F.get_Variations().trim().equals(Obj_Factor1.get_Variations().trim())) {
                // Uses the instance from the freshly parsed list, so remove() below works on an
                // element of that list. If several lines match, only the last one is removed.
                Obj_Factor1 = Obj_F;
            }
        }
        lstbuy.remove(Obj_Factor1);
        JSONArray jsonarray = new JSONArray();
        for (Obj_Factor obj2 : lstbuy) {
            jsonarray.put(obj2.getJSONObject());
        }
        pref.SetValue("pref_jsonbuy", jsonarray.toString());
    }
    /**
     * The result depends only on In_Stock: true exactly when it is non-zero. M_Stock does not
     * change the outcome.
     */
    public Boolean CheckExistProduct(int In_Stock, int M_Stock) {
        if (M_Stock == 0) {
            if (In_Stock == 0) {
                return false;

            } else {
                return true;

            }

        } else {
            if (In_Stock == 0) {
                return false;

            } else {
                return true;
            }

        }

    }


    /**
     * Builds a bottom sheet with one option grid per variation attribute. Its add button merges
     * the chosen variation into the stored basket.
     */
    private void Aleart_Select_VProduct(final ObjProduct Objproduct, final Adp_Product Adp, final int position) {
        final List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);
        try {
            // If the variations JSON fails to parse, LstVproduct keeps whatever the previous call
            // left in it.
            LstVproduct = ObjVProduct.GetVProducts(Objproduct.getVariations().toString(), Objproduct);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.Material_App_BottomSheetDialog);
        final View v = LayoutInflater.from(context).inflate(R.layout.view_dialog_sheet, null);
        TextView txt_product = (TextView) v.findViewById(R.id.dialog_sheet_txtproduct);
        txt_product.setTypeface(TF);
        txt_product.setText(Objproduct.getTitle());
        SheetDialog_txt_price = (TextView) v.findViewById(R.id.dialog_sheet_txt_price);
        SheetDialog_txt_price.setTypeface(TF);
        SheetDialog_AddBasket = (RelativeLayout) v.findViewById(R.id.dialog_sheet_addbuy);
        RelativeLayout Rl_spctor = (RelativeLayout) v.findViewById(R.id.dialog_sheet_spector_buy);
        Rl_spctor.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));
        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));
        LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);
        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A blank or "null" stock count is treated as 0. With managed stock, 0 then blocks
                // both incrementing and adding.
                int stockcount = 0;
                if (Objvproduct.getStockcount().trim().equals(null) || Objvproduct.getStockcount().trim().equals("") || Objvproduct.getStockcount().trim().equals("null")) {
                    stockcount = 0;
                } else {
                    stockcount = Integer.parseInt(Objvproduct.getStockcount());


                }
                int In_Stock = 0;
                if (Objvproduct.getinstock()) {
                    In_Stock = 1;
                } else {
                    In_Stock = 0;
                }
                int M_Stock = 0;
                if (Objvproduct.getManageStock()) {
                    M_Stock = 1;
                } else {
                    M_Stock = 0;
                }
                if (!CheckExistProduct(In_Stock, M_Stock)) {

                    Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                } else {
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    Obj_Factor objbuy = new Obj_Factor(Objproduct.getProductId(), 0, Integer.parseInt(Objvproduct.getPrice()), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle());


                    if (Objvproduct.getPurchaseable()) {
                        Boolean IsExist = false;
                        for (Obj_Factor i : lstbuy) {
                            if (i.get_Idproduct() == Objproduct.getProductId() && i.get_Variations().equals(String.valueOf(Objvproduct.getProductId()))) {
                                // An existing line for the same product and variation is
                                // incremented instead of duplicated. With managed stock it is
                                // capped at stockcount. For example, with stockcount 3 and
                                // quantity 3, the message replaces "#" with 3 and nothing is
                                // saved.
                                if (M_Stock == 0 && In_Stock == 1) {
                                    i.Set_Count(i.get_quantity() + 1);
                                    IsExist = true;
                                } else
                                if (M_Stock == 1 && In_Stock == 1) {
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
                            // Without managed stock, only the in-stock flag matters. With managed
                            // stock, at least one unit must be counted.
                            if ((M_Stock == 1 && In_Stock == 1 && stockcount > 0) || (M_Stock == 0 && In_Stock == 1)) {
                                // objbuy was built with quantity 0, so a new line always starts at
                                // 1.
                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle()));
                                SqlSourceCnt db = new SqlSourceCnt(context);
                                db.open();
                                // Stores the product locally. SetPlusBuyCount_Vertical later reads
                                // it back by id and takes the first result.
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
                        // Dismiss, badge refresh and row refresh happen only after the basket has
                        // been written. Every early return above leaves the basket untouched.
                        mBottomSheetDialog.dismiss();
                        RefCountBuy2();
                        Adp.notifyItemChanged(position);
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                    }


                }
            }
        });
        // Static and rebuilt for every sheet. Compare_Attribute reads the selections of exactly
        // these adapters.
        lst_adp_variation = new ArrayList<>();
        // The button stays disabled unless at least one attribute is marked as a variation
        // attribute.
        SheetDialog_AddBasket.setEnabled(false);
        for (final ObjAttributes obj : lst_attributes) {
            if (obj.Get_AttVariation() == 1) {
                SheetDialog_AddBasket.setEnabled(true);
                View relview = this.getLayoutInflater().inflate(R.layout.view_child_sheet, null);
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
                        try {
                            // Records the tapped option's slug as this grid's selection before
                            // matching variations against all grids.
                            Adp.selected = new JSONObject(lst.get(position)).getString("slug");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Boolean Flag = false;
                        // Every matching variation is passed to OndoExsit in list order.
                        // OndoNotExsit is called only when none matches.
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
        // The badge counts basket lines, not total quantity. INVISIBLE keeps the badge's space in
        // the layout.
        if (lstcount.size() == 0) {
            txt_countbuy.setVisibility(View.INVISIBLE);
        } else {
            txt_countbuy.setVisibility(View.VISIBLE);
            txt_countbuy.setText(String.format("%d", lstcount.size()));
        }
    }

    // Every attribute option of the variation must match a selected value (an empty option matches any).
    Boolean Compare_Attribute(JSONArray jsarry) {
        Boolean Flag = false;
        try {
            // An empty array returns true, so a variation with no attributes matches any
            // selection. The match may come from any grid's selection, not only the grid for that
            // attribute. Comparison trims and ignores case, so "Red" matches " red".
            for (int i = 0; i < jsarry.length(); i++) {
                for (Adp_Variation obj : lst_adp_variation) {
                    if (jsarry.getJSONObject(i).getString("option").trim().toUpperCase().equals(obj.selected.trim().toUpperCase()) ||
                            jsarry.getJSONObject(i).getString("option").trim().equals("")) {
                        Flag = true;
                    }
                }

                if (Flag == false) {
                    return false;
                } else {
                    // Reset so that each attribute needs its own match.
                    Flag = false;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }

    public void pageSwitcher(int seconds) {

        // Cancels the previous timer so only one RemindTask drives the pager.
        if (timer != null) {
            timer.cancel();
        }

        timer = new Timer();
        // The first tick runs immediately, then every seconds × 1000 ms; for example, 5 gives 5000
        // ms. seconds must be positive: a period of 0 or less makes Timer.schedule throw
        // IllegalArgumentException.
        timer.schedule(new RemindTask(), 0, seconds * 1000);
    }

    /**
     * Adds one unit to a basket line within stock limits and saves the new count back to the
     * stored basket.
     */
    private void SetPlusBuyCount_Vertical(TextView TXT_CountBuy, ObjProduct obj) {
        int In_stock = 0;
        int M_stock = 0;

        Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
        SqlSourceCnt db = new SqlSourceCnt(context);
        db.open();
        ObjProduct objproduct = (ObjProduct) db.GetProduct("id_ = " + Obj_Factor1.get_Idproduct()).get(0);
        db.close();
        int CountExist = 0;
        if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
            try {
                ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(
                        ObjVProduct.GetVProducts(objproduct.getVariations().toString(), obj),
                        Obj_Factor1.get_Variations());
                // If no variation matches the stored variation string, both flags stay 0. The
                // count is then unchanged, but the basket is still rewritten.
                if (Objv != null) {
                    String stock = Objv.getStockcount();
                    if (stock != null && !stock.trim().equals("") && !stock.trim().equals("null")) {
                        CountExist = Integer.parseInt(stock);
                    }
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
            // Simple products expose stock as a string and the flags as ints. A non-numeric stock
            // string makes parseInt throw here.
            CountExist = Integer.parseInt(objproduct.getStockcount());
            In_stock = objproduct.getinstock();
            M_stock = objproduct.getManaging_stock();

        }


        // Without managed stock there is no upper limit. With managed stock the quantity stops at
        // CountExist. Out-of-stock items fall through with the count unchanged.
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


        // Re-reads the stored basket and copies the new quantity onto the line with the same
        // product id and variation. All other lines are written back as they were.
        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        JSONArray jsonarray = new JSONArray();
        for (Obj_Factor obj2 : lstbuy) {
            if (obj2.get_Idproduct() == Obj_Factor1.get_Idproduct() &&
                    obj2.get_Variations().equals(Obj_Factor1.get_Variations())) {
                obj2.Set_Count(Obj_Factor1.get_quantity());
            }

            jsonarray.put(obj2.getJSONObject());
        }
        pref.SetValue("pref_jsonbuy", jsonarray.toString());


    }

    private void SetMinesBuyCount_Vertical(TextView TXT_CountBuy, ObjProduct obj) {
        Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
        // A line never drops to 0: decrementing from 1 deletes it. The badge is refreshed because
        // the number of lines changed.
        if (Obj_Factor1.get_quantity() == 1) {
            Del_Item_Buybasket(context, Obj_Factor1);
            RefCountBuy2();

        } else {
            Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() - 1);
            TXT_CountBuy.setText(String.valueOf(Obj_Factor1.get_quantity()));
            List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
            JSONArray jsonarray = new JSONArray();
            for (Obj_Factor obj2 : lstbuy) {
                if (obj2.get_Idproduct() == Obj_Factor1.get_Idproduct() &&
                        obj2.get_Variations().equals(Obj_Factor1.get_Variations())) {
                    obj2.Set_Count(Obj_Factor1.get_quantity());
                }

                jsonarray.put(obj2.getJSONObject());
            }
            pref.SetValue("pref_jsonbuy", jsonarray.toString());

        }

    }


}
