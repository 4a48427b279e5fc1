package com.mivanix.WCommerce;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.mivanix.Api.Parse;
import com.mivanix.Frg.FragmentCreator;
import com.mivanix.View.ScrollViewExt;
import com.mivanix.adp.AdpGalleryPager;
import com.mivanix.adp.Adp_BuyBasket;
import com.mivanix.adp.Adp_Product;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database.Obj_Slider;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.indicator.CirclePageIndicator;
import com.mivanix.pref.Pref;
import com.rey.material.widget.ProgressView;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Act_Main2 extends AppCompatActivity {
    RecyclerView resallProduct;
    Adp_Product AdpAllProduct;
    List<ObjProduct> lstproduct = new ArrayList<ObjProduct>();
    LinearLayout Lin_menu_right;
    ProgressView progresview;
    Context context;
    private boolean Loading = true;
    private Snackbar snackBar;
    Typeface TF;
    RelativeLayout rl_pager;
    Pref pref;
    ViewPager pager;
    CirclePageIndicator ViewPagerIndicator;
    ScrollViewExt scroll;
    List<Obj_Slider> images;
    DrawerLayout drawerlayout;
    ImageView img_point;
    LinearLayout Rl_Main;

    private void headerGallery() throws JSONException {
        List<String> images2 = new ArrayList<String>();

        try {
            images = Obj_Slider.GetSlider(pref.GetValue("pref_jsonsetting",""));
            // With no slides, the pager block is hidden and no adapter is set.
            if (images.size() == 0) {
                rl_pager.setVisibility(View.GONE);
            } else {
                // The full picture list is built before the fragments, because every slide
                // receives all pictures.
                for (Obj_Slider obj : images)
                    images2.add(obj.getPic());

                AdpGalleryPager adpPager = new AdpGalleryPager(getSupportFragmentManager());
                for (Obj_Slider i : images) {
                    adpPager.addFragment(FragmentCreator.newInstance(i.getTitle(), i.getPic(), i.getAction(), i.getValue(), 4, images2, R.layout.fragment_main_slider));
                }

                pager.setAdapter(adpPager);
                ViewPagerIndicator.setViewPager(pager);
                // With fewer than two slides, the indicator is hidden but still takes up its
                // space.
                if (images.size() < 2)
                    ViewPagerIndicator.setVisibility(View.INVISIBLE);
                else pageSwitcher(4);
                if (images.size() == 0)
                    pager.setVisibility(View.GONE);
            }
        }catch (Exception e){
            // Any failure while parsing or building the slider hides the whole pager block.
            rl_pager.setVisibility(View.GONE);
        }
    }

    void AleartDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setMessage(getResources().getString(R.string.alert_login));
        alertDialogBuilder.setPositiveButton("\u0648\u0631\u0648\u062f",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent i = new Intent(Act_Main2.this, Act_LoginCustomer.class);
                        startActivity(i);
                        // The drawer is closed after the login screen has been started.
                        drawerlayout.closeDrawer(Lin_menu_right);
                    }
                });

        // The negative button only dismisses the dialog.
        alertDialogBuilder.setNegativeButton("\u0627\u0646\u0635\u0631\u0627\u0641",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    void AnimImgPoint() {
        // The point image is rotated to 90 degrees when logged in and to 180 degrees otherwise.
        if (pref.GetValue("pref_islogin", false)) {
            img_point.setRotation(90);
        } else {
            img_point.setRotation(180);
        }
    }

    public int GetHeightPager() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int wdth = metrics.heightPixels;
        // A third of the display height, for example 1920 / 3 = 640 pixels.
        return wdth / 3;
    }

    public int GetWidthPager() {
        int spans = 2;
        // Only the screen-size bits of screenLayout are kept. Large screens get 3 grid columns,
        // and every other size, including extra-large, gets 2.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                spans = 3;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                spans = 2;
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                spans = 2;
                break;
            default:
                spans = 2;
                break;
        }
        return spans;
    }

    public int GetHeightBanner() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int wdth = metrics.heightPixels;
        // A quarter of the display height, for example 1920 / 4 = 480 pixels.
        return wdth / 4;
    }

    public int GetwidthScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int wdth = metrics.widthPixels;
        return wdth ;
    }

    public void AddAllProduct() {
        scroll.setScrollViewListener(new ScrollViewExt.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {
                // The RecyclerView's parent is allowed to intercept touches again on every scroll.
                Act_Main2.this.findViewById(R.id.inflate_recyclerview_reclist).getParent().requestDisallowInterceptTouchEvent(false);
                // We take the last son in the scrollview
                View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);
                // diff is 0 exactly when the last child's bottom meets the viewport bottom. For
                // example, a child bottom of 2000 minus (height 800 + scrollY 1200) gives 0.
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                // Loading starts true, so a scroll can trigger a fetch only after the flag is
                // cleared to false. Setting it true before GetProduct() stops repeated scroll
                // events at the bottom from starting duplicate loads.
                if (diff == 0 && Loading == false) {
                    Loading = true;
                    GetProduct();
                }

                // Scrolling down past the top hides the views, and scrolling up shows them again.
                // Both need API level 12 or higher.
                if (y > oldy && y > 0 && Build.VERSION.SDK_INT >= 12) {

                    hideViews();

                }
                if (y < oldy && Build.VERSION.SDK_INT >= 12) {

                    showViews();

                }
            }
        });
        View RecView = getLayoutInflater().inflate(R.layout.inflate_recyclerview, null);

        //Init RecyclerView...
        resallProduct = (RecyclerView) RecView.findViewById(R.id.inflate_recyclerview_reclist);
        // Nested scrolling is off so the outer ScrollViewExt does the scrolling. Its listener is
        // what detects the bottom for loading more.
        resallProduct.setNestedScrollingEnabled(false);
        progresview = (ProgressView) RecView.findViewById(R.id.inflate_recyclerview_pview);
        progresview.start();


        // The number of Columns
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, GetWidthPager());
        resallProduct.setLayoutManager(gridlayoutmanager);
        ///////////////////////////////////////////////////// add relativ /////////////////////////////
        // Add the Text
        View relview = getLayoutInflater().inflate(R.layout.inflate_liner, null);
        //More Button
        Button btn = (Button) relview.findViewById(R.id.inflate_liner_btnmore);
        btn.setTypeface(TF);
        // Colors are stored without '#', so the prefix is added here. parseColor throws if the
        // stored value is not a valid hex color.
        btn.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
        // The more button is inflated and styled but kept invisible, so more products are
        // requested by scrolling to the bottom.
        btn.setVisibility(View.INVISIBLE);

        TextView txt = (TextView) relview.findViewById(R.id.inflate_liner_txt);
        txt.setText(String.valueOf("\u0647\u0645\u0647 \u0645\u062d\u0635\u0648\u0644\u0627\u062a"));
        txt.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(TF);
        ////////////////////////////////////////// Adapter ///////////////////////////////////////

        AdpAllProduct = new Adp_Product(this.context, R.layout.cell_list_product_2, lstproduct, new Adp_Product.OnClickLestiner() {
            @Override
            public void OnClickItem(ObjProduct obj) {
                Intent i = new Intent(context, Act_Pview.class);
                try {
                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(obj).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                startActivity(i);
            }

            @Override
            public void OnClickPlus(ObjProduct obj, TextView TxtCount) {
                int In_stock = 0;
                int M_stock = 0;
                int CountExist = 0; // tedade mojodi product
                Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);

                SqlSourceCnt db = new SqlSourceCnt(context);
                db.open();
                // get(0) requires that the local table already holds a row for this product id.
                ObjProduct objproduct = (ObjProduct) db.GetProduct("id_ = " + Obj_Factor1.get_Idproduct()).get(0);
                db.close();

                // chck existent and In stock and Stock Count
                if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
                    try {
                        ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().toString(), objproduct), Obj_Factor1.get_Variations());
                        // If no variation matches, the counts stay 0. The item then counts as out
                        // of stock, and no increment happens.
                        if (Objv != null) {
                            CountExist = Integer.parseInt(Objv.getStockcount());
                            if (Objv.getinstock())
                                In_stock = 1;
                            else
                                In_stock = 0;
                            if (Objv.getManageStock())
                                M_stock = 1;
                            else
                                M_stock = 0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else // IF NOT VARIBLE
                {
                    CountExist = Integer.parseInt(objproduct.getStockcount());
                    In_stock = objproduct.getinstock();
                    M_stock = objproduct.getManaging_stock();
                }

                // Unmanaged stock that is in stock has no upper limit. Managed stock is capped at
                // CountExist. When the item is out of stock, neither branch runs, and the basket
                // is still rewritten with its quantity unchanged.
                if (M_stock == 0 && In_stock == 1) {
                    Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                    TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                } else if (M_stock == 1 && In_stock == 1) {
                    if (Obj_Factor1.get_quantity() < CountExist) {
                        Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                        TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                    } else {
                        // Every "#" in the message is replaced by the available count.
                        String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                        Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                        // Returning here skips rewriting pref_jsonbuy, so the stored basket keeps
                        // its previous quantity.
                        return;
                    }
                }
                // Update Order

                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                JSONArray jsonarray = new JSONArray();
                for (Obj_Factor obj2 : lstbuy) {
                    // A row matches only when both the product id and the variations are equal.
                    // Every row is written back, so the whole basket is replaced.
                    if (obj2.get_Idproduct() == Obj_Factor1.get_Idproduct() && obj2.get_Variations().equals(Obj_Factor1.get_Variations())) {
                        obj2.Set_Count(Obj_Factor1.get_quantity());
                    }
                    jsonarray.put(obj2.getJSONObject());
                }
                pref.SetValue("pref_jsonbuy", jsonarray.toString());
            }

            @Override
            public void OnClickMines(ObjProduct obj, TextView TxtCount, Adp_Product Adp, int position) {

                Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);

                //////////////////////////////// mines product //////////////////////////////////////////////
                if (Obj_Factor1.get_quantity() == 1) {
                    Del_Item_Buybasket(context, Obj_Factor1);
                    Adp.notifyItemChanged(position);
                    RefCountBuy2();
                } else {
                    Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() - 1);
                    TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                    // Update Order
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    JSONArray jsonarray = new JSONArray();
                    for (Obj_Factor obj2 : lstbuy) {
                        if (obj2.get_Idproduct() == Obj_Factor1.get_Idproduct() && obj2.get_Variations().equals(Obj_Factor1.get_Variations())) {
                            obj2.Set_Count(Obj_Factor1.get_quantity());
                        }
                        jsonarray.put(obj2.getJSONObject());
                    }
                    pref.SetValue("pref_jsonbuy", jsonarray.toString());
                }
            }

            @Override
            public void OnClickAddBasket(ObjProduct obj, Adp_Product Adp, int position) {
                // Variable products go through variation selection, and the stock checks below
                // apply only to simple products.
                if (obj.getType().trim().equals(ObjProduct.Type_Varible))  // Type Product Vairible
                {
                    Aleart_Select_VProduct(obj, Adp, position);
                } else {
                    // Check exist Product
                    int stockcount = 0;
                    if (!obj.getStockcount().trim().equals(null) &&
                            !obj.getStockcount().trim().equals("") &&
                            !obj.getStockcount().trim().equals("null")) {
                        // stockcount stays 0 when the value is blank or the text "null". With
                        // managed stock, that blocks the first add below.
                        stockcount = Integer.parseInt(obj.getStockcount());
                    }
                    if (CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                        // Chck Purchaseable
                        if (obj.getPurchaseable() != 0) {

                            List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                            // This template has quantity 0, so a newly added row gets quantity 0 +
                            // 1 = 1.
                            Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());

                            // calcule count and stock
                            boolean IsExist = false;
                            // Existing rows are matched on product id alone. Rows for simple
                            // products are created with variations "0".
                            for (Obj_Factor i : lstbuy) {
                                if (i.get_Idproduct() == obj.getProductId()) {
                                    if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                                        i.Set_Count(i.get_quantity() + 1);
                                        IsExist = true;
                                    } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
                                        // An item already in the basket may grow only while its
                                        // quantity stays below the stock count. At the limit, the
                                        // toast shows the count and nothing is saved.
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
                            // If the product matched no row and no stock branch applied, lstbuy is
                            // left unchanged but is still saved.
                            if (IsExist == false) {

                                if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                                    lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                    SqlSourceCnt db = new SqlSourceCnt(context);
                                    db.open();
                                    db.InsProduct(obj);
                                    db.close();
                                } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
                                    // With managed stock, a product enters the basket only if at
                                    // least one unit is in stock.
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
                            // The whole list is serialised again, which persists both the
                            // incremented rows and any new row.
                            JSONArray jsonarray = new JSONArray();
                            for (Obj_Factor obj2 : lstbuy) {
                                jsonarray.put(obj2.getJSONObject());
                            }
                            pref.SetValue("pref_jsonbuy", jsonarray.toString());
                            RefCountBuy2();
                            Adp.notifyItemChanged(position);
                        } else // If Obj n purchaesable
                        {
                            Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // If Obj n Exist
                        Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });    // adp
        resallProduct.setAdapter(AdpAllProduct);
        ///////////////////////////////////////////////////////////////////////////////////////////////////
        // Add Relativ
        Rl_Main.addView(relview); // Add relativ

        // The title row is added before the list so it appears above the products.
        Rl_Main.addView(RecView);

        // The snackbar is created with indefinite duration but is not shown here.
        snackBar = Snackbar.make(findViewById(R.id.main_drawer_layout), getResources().getString(R.string.loading), Snackbar.LENGTH_INDEFINITE);
        TextView tv = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(TF);
        // This first fetch runs without any scroll event.
        GetProduct();
    }
}
