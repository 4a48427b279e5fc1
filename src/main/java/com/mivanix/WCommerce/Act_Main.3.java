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

public class Act_Main extends AppCompatActivity {

    List<ObjProduct> lstproduct = new ArrayList<ObjProduct>();
    Adp_Product AdpAllProduct;
    List<Obj_Slider> images;
    Context context;
    ViewPager pager;
    CirclePageIndicator ViewPagerIndicator;
    RecyclerView resallProduct;
    LinearLayout Rl_Main;
    ImageView img_point;
    LinearLayout Lin_menu_right;
    DrawerLayout drawerlayout;
    ProgressView progresview;
    ScrollViewExt scroll;
    Pref pref;
    Typeface TF;
    RelativeLayout rl_pager;
    private Snackbar snackBar;
    private boolean Loading = true;

    private void headerGallery() throws JSONException {
        List<String> images2 = new ArrayList<String>();
        try {
            images = Obj_Slider.GetSlider(pref.GetValue("pref_jsonsetting", ""));
            // An empty slider list hides the whole slider area.
            if (images.size() == 0) {
                rl_pager.setVisibility(View.GONE);
            } else {
                for (Obj_Slider obj : images) {
                    images2.add(obj.getPic());
                }
                AdpGalleryPager adpPager = new AdpGalleryPager(getSupportFragmentManager());

                for (Obj_Slider i : images) {
                    adpPager.addFragment(FragmentCreator.newInstance(i.getTitle(), i.getPic(), i.getAction(), i.getValue(), 4, images2, R.layout.fragment_main_slider));
                }
                pager.setAdapter(adpPager);
                ViewPagerIndicator.setViewPager(pager);
                // With a single slide, the indicator is hidden but still takes up layout space.
                // Automatic switching is set up only for two or more slides.
                if (images.size() < 2) {
                    ViewPagerIndicator.setVisibility(View.INVISIBLE);

                } else {
                    pageSwitcher(4);

                }
                if (images.size() == 0) {
                    pager.setVisibility(View.GONE);

                }
            }
        } catch (Exception ex) {
            rl_pager.setVisibility(View.GONE);
        }
    }

    void AleartDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // Login action
        alertDialogBuilder.setMessage(getResources().getString(R.string.alert_login));

        alertDialogBuilder.setPositiveButton("ورود",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent i = new Intent(Act_Main.this, Act_LoginCustomer.class);
                        startActivity(i);
                        // The drawer is closed after the login screen starts, so it is shut when
                        // the user comes back.
                        drawerlayout.closeDrawer(Lin_menu_right);
                    }
                });

        alertDialogBuilder.setNegativeButton("انصراف", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    void AnimImgPoint() {
        // The arrow's rotation shows the login state: 90 degrees when logged in, 180 otherwise.
        if (pref.GetValue("pref_islogin", false)) {
            img_point.setRotation(90);
        } else {
            img_point.setRotation(180);
        }
    }

    public int GetHeightPager() {
        int height;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer division truncates: a height of 1920 px gives 640.
        height = displayMetrics.heightPixels / 3;
        return height;
    }

    public int GetWidthPager() {
        int width = 2;
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        // Returns the grid column count: 3 only for large screens, and 2 for small, normal and any
        // other size.
        switch(screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                width = 2;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                width = 2;
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                width = 3;
                break;
        }
        return width;
    }

    public int GetHeightBanner() {
        int height;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A quarter of the screen height: 1920 px gives 480.
        height = displayMetrics.heightPixels / 4;
        return height;
    }

    public int GetwidthScreen() {
        int width;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        return width;
    }

    public void AddAllProduct() {


        scroll.setScrollViewListener(new ScrollViewExt.ScrollViewListener() {
            public void onScrollChanged(ScrollViewExt scrollView,
                                        int x, int y, int oldx, int oldy) {
                // Lets the list's parent intercept touches again, so the outer scroll view keeps
                // handling the drag.
                findViewById(R.id.inflate_recyclerview_reclist).getParent().requestDisallowInterceptTouchEvent(false);
                View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));

                // Paging starts only when the last child's bottom lines up exactly with the
                // visible bottom (diff 0). Loading is set before GetProduct so that repeated
                // scroll events at the bottom do not start a second load. The field starts true,
                // so the first page comes only from the GetProduct call at the end of this method.
                if (diff == (0)) {
                    if (!Loading) {
                        Loading = true;
                        GetProduct();
                    }
                }
                // Requiring y > 0 keeps the views from hiding at the very top.
                if (y > oldy && y > 0) {
                    if (Build.VERSION.SDK_INT >= 12)
                        hideViews();
                }

                // Scrolling up

                if (y < oldy) {
                    if (Build.VERSION.SDK_INT >= 12)
                        showViews();
                }
            }
        });
        View RecView = getLayoutInflater().inflate(R.layout.inflate_recyclerview, null);
        resallProduct = (RecyclerView) RecView.findViewById(R.id.inflate_recyclerview_reclist);
        // Turning off nested scrolling makes the list move with the outer ScrollViewExt, and lets
        // that view's scroll listener see the bottom of the list.
        resallProduct.setNestedScrollingEnabled(false);
        progresview = (ProgressView) RecView.findViewById(R.id.inflate_recyclerview_pview);
        progresview.start();
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, GetWidthPager());
        resallProduct.setLayoutManager(gridlayoutmanager);
        View relview = getLayoutInflater().inflate(R.layout.inflate_liner, null);

        Button btn = (Button) relview.findViewById(R.id.inflate_liner_btnmore);
        btn.setTypeface(TF);
        // The stored colours are hex digits without '#'. A malformed value makes Color.parseColor
        // throw IllegalArgumentException.
        btn.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
        btn.setVisibility(View.INVISIBLE);
        TextView txt = (TextView) relview.findViewById(R.id.inflate_liner_txt);
        txt.setText(String.valueOf("همه محصولات"));
        txt.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(TF);
        AdpAllProduct = new Adp_Product(context, R.layout.cell_list_product_2, lstproduct, new Adp_Product.OnClickLestiner() {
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
                Boolean In_stock = false;
                Boolean M_stock = false;
                int CountExist = 0;
                Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);
                SqlSourceCnt db = new SqlSourceCnt(context);
                db.open();
                // Assumes a local row exists for this product id, and takes the first one. An
                // empty result throws IndexOutOfBoundsException, so the product must already have
                // been stored by InsProduct when it was first added.
                final ObjProduct objproduct = db.GetProduct("id_ = " + Obj_Factor.get_Idproduct()).get(0);
                db.close();
                if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
                    try {
                        ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().toString(), objproduct), Obj_Factor.get_Variations());
                        if (Objv != null) {
                            // stock count is empty or "null" when stock is not managed
                            String stock = Objv.getStockcount().trim();
                            if (!stock.equals("") && !stock.equals("null")) {
                                CountExist = Integer.parseInt(stock);
                            }
                            if (Objv.getinstock()) {
                                In_stock = true;
                            } else {
                                In_stock = false;
                            }
                            if (Objv.getManageStock()) {
                                M_stock = true;
                            } else {
                                M_stock = false;
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    String stock = objproduct.getStockcount().trim();
                    if (!stock.equals("") && !stock.equals("null")) {
                        CountExist = Integer.parseInt(stock);
                    }
                    In_stock = (objproduct.getinstock() == 1) ? true : false;
                    M_stock = (objproduct.getManaging_stock() == 1) ? true : false;
                }
                // If the item is out of stock, neither branch runs: the quantity stays the same,
                // but the basket below is still rewritten.
                if (M_stock == false && In_stock == true) {
                    Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                    TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));

                } else if (M_stock == true && In_stock == true) {
                    // Managed stock caps the quantity at CountExist. With stock "3" and quantity
                    // 3, the toast shows 3 in place of "#" and the method returns without
                    // rewriting the basket.
                    if (Obj_Factor.get_quantity() >= CountExist) {

                        String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                        Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                        TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                    }
                }
                // The whole basket is read from the pref_jsonbuy preference and written back there
                // after every change.
                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                JSONArray jsonarray = new JSONArray();
                for (Obj_Factor obj2 : lstbuy) {
                    // Basket lines are keyed by product id plus variation string, so one product
                    // with different variations gives separate lines.
                    if (obj2.get_Idproduct() == Obj_Factor.get_Idproduct() && obj2.get_Variations().equals(Obj_Factor.get_Variations())) {
                        obj2.Set_Count(Obj_Factor.get_quantity());
                    }
                    jsonarray.put(obj2.getJSONObject());
                }
                pref.SetValue("pref_jsonbuy", jsonarray.toString());
            }

            @Override
            public void OnClickMines(ObjProduct obj, TextView TxtCount, Adp_Product Adp, int position) {
                Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);
                // At quantity 1, a decrement removes the line instead of leaving a zero count.
                if (Obj_Factor.get_quantity() == 1) {
                    Del_Item_Buybasket(context, Obj_Factor);
                    Adp.notifyItemChanged(position);
                    RefCountBuy2();
                } else {

                    Obj_Factor.Set_Count(Obj_Factor.get_quantity() - 1);
                    TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    JSONArray jsonarray = new JSONArray();
                    for (Obj_Factor obj2 : lstbuy) {
                        if (obj2.get_Idproduct() == Obj_Factor.get_Idproduct() && obj2.get_Variations().equals(Obj_Factor.get_Variations())) {
                            obj2.Set_Count(Obj_Factor.get_quantity());
                        }
                        jsonarray.put(obj2.getJSONObject());
                    }
                    pref.SetValue("pref_jsonbuy", jsonarray.toString());
                }
            }

            @Override
            public void OnClickAddBasket(final ObjProduct obj, final Adp_Product Adp, final int position) {

                if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
                    Aleart_Select_VProduct(obj, Adp, position);
                } else {
                    int stockcount = 0;
                    // Empty or "null" stock leaves stockcount at 0.
                    if (obj.getStockcount().trim().equals(null) || obj.getStockcount().trim().equals("") || obj.getStockcount().trim().equals("null")) {

                    } else {
                        stockcount = Integer.parseInt(obj.getStockcount());
                    }
                    // Stop here if the stock flags say the item cannot be bought.
                    if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                        Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A purchaseable value of 0 blocks adding to the basket. Any other value
                    // allows it.
                    if (obj.getPurchaseable() != 0) {
                        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                        // Variation "0" marks a simple product. The price must be an integer
                        // string, or Integer.parseInt throws NumberFormatException.
                        Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());
                        boolean IsExist = false;
                        for (Obj_Factor i : lstbuy) {
                            if (i.get_Idproduct() == obj.getProductId()) {
                                if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                                    i.Set_Count(i.get_quantity() + 1);
                                    IsExist = true;
                                } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
                                    // An existing line grows only while it is below the stock
                                    // count. Otherwise the method returns before saving, so the
                                    // basket is left as it was.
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

                        // Not found in the basket: a new line with quantity 1 is added, and the
                        // product is copied into the local database for the later lookup by id.
                        if (!IsExist) {
                            if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                SqlSourceCnt db = new SqlSourceCnt(context);
                                db.open();
                                db.InsProduct(obj);
                                db.close();
                            } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
                                // A managed item with zero stock is refused, and the toast shows
                                // 0.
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
                        JSONArray jsonarray = new JSONArray();
                        for (Obj_Factor obj2 : lstbuy) {
                            jsonarray.put(obj2.getJSONObject());
                        }
                        pref.SetValue("pref_jsonbuy", jsonarray.toString());
                        RefCountBuy2();
                        Adp.notifyItemChanged(position);
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        resallProduct.setAdapter(AdpAllProduct);

        // The header row is added before the list, so the title sits above the products.
        Rl_Main.addView(relview);
        Rl_Main.addView(RecView);

        // An indefinite snackbar stays on screen until it is dismissed in code.
        snackBar = Snackbar.make(findViewById(R.id.main_drawer_layout), getResources().getString(R.string.loading), Snackbar.LENGTH_INDEFINITE);
        TextView tv = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(TF);
        GetProduct();

    }

}
