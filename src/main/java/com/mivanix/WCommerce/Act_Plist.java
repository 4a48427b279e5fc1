/*
 * Shows a paged grid of products, either from one category or from the whole shop, and lets the
 * user add them to a cart kept as a JSON array under the "pref_jsonbuy" preference. onCreate must
 * run FindView before Listener and PrePare, because those use the views, font and grid manager it
 * sets up. PrePare builds the adapter and its click callbacks, then requests the first page; the
 * scroll listener requests later pages through GetProduct or GetAllProduct, whose callbacks append
 * to Lst_Product and update the static paging state. Every cart change reads the stored array
 * through Parse.getFactor, edits it, writes it back and refreshes the badge through RefCountBuy.
 * Variable products open a bottom sheet where choosing options is matched against the product's
 * variations, and the isproduct callback updates that sheet's price and add button.
 */
package com.mivanix.WCommerce;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNet;
import com.mivanix.Api.LinkMaker;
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
import com.mivanix.pref.Pref;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.drawable.ThemeDrawable;
import com.rey.material.util.ViewUtil;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_Plist extends AppCompatActivity {
    /**
     * Value of the Ext_Cat_Name extra that selects fetching every product instead of one category.
     */
    public static String Static_All_Product = "all_product";
    /**
     * Intent extra key naming the category to list; it must be present, since PrePare and the
     * scroll listener call trim on its value without a null check.
     */
    public static String Ext_Cat_Name = "ext_cat";
    private static int pageCount = 0;
    /**
     * Size of the last page received; paging continues only while it equals COUNT_POST, e.g. a
     * full page of 30 allows another fetch and a page of 12 ends it. Being static, it keeps its
     * value across instances of the activity.
     */
    private static int sizeChecker = 30;
    /**
     * Page size sent with every request and the value sizeChecker is compared against.
     */
    private static int COUNT_POST = 30;
    /**
     * Starts true so scrolling cannot start a fetch before the first page, which PrePare requests
     * directly. onDone and onError set it back to false.
     */
    private static boolean Loading = true;
    /**
     * One-based page number sent with each request; only the success callbacks advance it, so
     * after an error the next scroll asks for the same page again.
     */
    public int Page = 1;
    /**
     * One adapter per variation attribute of the sheet currently open; rebuilt on each
     * Aleart_Select_VProduct call and read by Compare_Attribute through each adapter's selected
     * value.
     */
    public static List<Adp_Variation> lst_adp_variation;
    /**
     * Products loaded so far, across all pages; each response is appended here before the adapter
     * is notified.
     */
    List<ObjProduct> Lst_Product = new ArrayList<>();
    Adp_Product Adp;

    RecyclerView LstView;
    RelativeLayout btn_buy;
    LinearLayout btn_find, btn_menu;
    TextView txt_alarm;
    LinearLayout Lin_menu_right;
    CircularTextView txt_countbuy;
    TextView SheetDialog_txt_price;
    RelativeLayout SheetDialog_AddBasket;
    TextView txt_NameApp;
    Context context;
    Typeface TF;
    Pref pref;
    private GridLayoutManager gridlayoutmanager;
    private Snackbar snackBar;
    ProgressView progressherzontal;
    ProgressBar bar;

    /**
     * Variation last matched in the bottom sheet, set by isproduct.OndoExsit and read by the
     * sheet's add button.
     */
    ObjVProduct Objvproduct = null;
    /**
     * Variations of the product whose sheet is open, parsed in Aleart_Select_VProduct and scanned
     * after every option click.
     */
    public List<ObjVProduct> LstVproduct = new ArrayList<>();
    /**
     * Item count captured at each scroll-state change for the end-of-list test.
     */
    private int count_scroller;

    @Override
    protected void onResume() {
        // Refreshes the cart badge here so changes made in the basket or other screens show when
        // the user returns.
        RefCountBuy();
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_plist);
        pref = new Pref(getBaseContext());
        // setStatusBarColor only exists from API 21, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Colors are stored in preferences as hex without the leading '#', so one is prepended
            // before parsing.
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }
        context = this;
        // FindView first: Listener and PrePare use LstView, gridlayoutmanager and TF, which it
        // assigns.
        FindView();
        Listener();
        // PrePare creates the adapter and snackBar, then starts the first fetch; the scroll
        // listener set just before only reads Adp once scrolling happens.
        PrePare();
        SetSetting();
    }

    /**
     * Applies theme colors from preferences; the badge gets the action-bar color for text and
     * stroke over the white fill set in FindView.
     */
    private void SetSetting() {
        RelativeLayout Rl_Bar = (RelativeLayout) findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_countbuy.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_countbuy.setStrokeColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));
        RelativeLayout rl_Main = (RelativeLayout) findViewById(R.id.main_drawer_layout);
        rl_Main.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));
    }

    /**
     * Builds the product adapter with its item, plus, minus and add callbacks, attaches it,
     * prepares the loading snackbar, and requests the first page for the mode chosen by the intent
     * extra.
     */
    private void PrePare() {
        Adp = new Adp_Product(context, R.layout.cell_list_product_2, Lst_Product, new Adp_Product.OnClickLestiner() {
            @Override
            public void OnClickItem(ObjProduct obj) {
                // Opens the product view with the product serialized as JSON; if serialization
                // fails the extra is left out but the activity still starts.
                Intent i = new Intent(context, Act_Pview.class);
                try {
                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(obj).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                startActivity(i);
            }

            @Override
            public void OnClickPlus(ObjProduct obj, TextView TxtCount) {
                Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);
                SqlSourceCnt db = new SqlSourceCnt(context);
                db.open();
                // Reloads the product from the local database by id; OnClickAddBasket and the
                // sheet insert the product there on first add. get(0) needs at least one row.
                ObjProduct objproduct = db.GetProduct("id_ = " + Obj_Factor.get_Idproduct()).get(0);
                db.close();
                int CountExist = 0;
                int In_stock = 0, M_stock = 0;
                // For variable products the stock comes from the variation named by the cart
                // entry; if none matches, the stock flags stay 0, neither branch below runs, and
                // the quantity stays the same.
                if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
                    try {
                        ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().toString(), objproduct), Obj_Factor.get_Variations());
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
                } else {
                    CountExist = Integer.parseInt(objproduct.getStockcount());
                    In_stock = objproduct.getinstock();
                    M_stock = objproduct.getManaging_stock();
                }

                // Stock not managed and in stock: no upper limit on the quantity.
                if (M_stock == 0 && In_stock == 1) {

                    Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                    TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));

                } else if (M_stock == 1 && In_stock == 1) {
                    // Stock managed: cap at the stock count, e.g. with 3 in stock and 3 in the
                    // cart the alert is shown with 3 put in place of '#'.
                    if (Obj_Factor.get_quantity() < CountExist) {
                        Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                        TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));

                    } else {
                        String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                        Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Rewrites the stored cart: every entry is kept, and only the one with the same
                // product id and variation takes the new quantity.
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

            @Override
            public void OnClickMines(ObjProduct obj, TextView TxtCount, Adp_Product Adp, int position) {
                Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);
                if (Obj_Factor.get_quantity() == 1) {
                    Act_Main.Del_Item_Buybasket(context, Obj_Factor);
                    Adp.notifyItemChanged(position);
                    RefCountBuy();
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
            public void OnClickAddBasket(ObjProduct obj, Adp_Product Adp, int position) {
                if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
                    Aleart_Select_VProduct(obj, Adp, position);
                } else {
                    int stockcount = 0;
                    // stockcount stays 0 when the field is empty or the text "null", so a managed
                    // product with no count cannot be added.
                    if (!obj.getStockcount().trim().equals(null) && !obj.getStockcount().trim().equals("") && !obj.getStockcount().trim().equals("null"))
                        stockcount = Integer.parseInt(obj.getStockcount());
                    if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                        Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // A purchaseable value of 0 blocks adding and shows a message instead.
                        if (obj.getPurchaseable() != 0) {
                            List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                            // Template entry for a simple product: quantity 0 and variation "0",
                            // used when the product is not yet in the cart.
                            Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());
                            boolean IsExist = false;
                            // An existing entry is found by product id alone and raised by one
                            // under the same stock rules as OnClickPlus.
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
                                            String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(stockcount));
                                            Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }

                                }
                            }
                            // A new entry starts at quantity 1, and the product is stored in the
                            // local database so OnClickPlus can look it up later.
                            if (!IsExist) {
                                if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                                    lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                    SqlSourceCnt db = new SqlSourceCnt(context);
                                    db.open();
                                    db.InsProduct(obj);
                                    db.close();
                                } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
                                    // With managed stock at least one unit must remain before the
                                    // first add.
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
                            // Saves the whole list, updates the badge, and redraws the row so it
                            // can show the cart state.
                            JSONArray jsonarray = new JSONArray();
                            for (Obj_Factor obj2 : lstbuy) {
                                jsonarray.put(obj2.getJSONObject());
                            }
                            pref.SetValue("pref_jsonbuy", jsonarray.toString());
                            RefCountBuy();
                            Adp.notifyItemChanged(position);
                        } else {
                            Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }

            }

        });
        LstView.setAdapter(Adp);
        // One snackbar reused by every fetch: shown when a request starts and dismissed in both
        // callbacks.
        snackBar = Snackbar.make(findViewById(R.id.main_drawer_layout), getResources().getString(R.string.loading), Snackbar.LENGTH_SHORT);
        TextView tv = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(TF);
        // The first page is requested here directly; Loading starts true so the scroll listener
        // cannot start a fetch alongside it.
        if (getIntent().getExtras().getString(Ext_Cat_Name).trim().equals(Static_All_Product))
            GetAllProduct();
        else
            GetProduct();
    }

    private void Listener() {

        // Pages the list: on each scroll-state change the end-of-list test below decides whether
        // to fetch the next page.
        LstView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Item count and last visible position are read at each state change so the test
                // uses the list as it is now.
                count_scroller = Adp.getItemCount();
                int lastItemVisable = gridlayoutmanager.findLastVisibleItemPosition();

                // With a threshold of 1 the fetch starts once the last item is visible, e.g. 30
                // items and last visible position 29 gives 29 >= 29.
                int threshold = 1;
                // load the next page once scrolling stops at the end and the last page came back full
                if (newState == 0
                        && lastItemVisable >= count_scroller - threshold
                        && Act_Plist.pageCount < 2
                        && Act_Plist.COUNT_POST - Act_Plist.sizeChecker == 0
                        && !Loading) {
                    // Set before the request starts so further idle events during it do not start
                    // duplicate fetches.
                    Loading = true;
                    if (getIntent().getExtras().getString(Ext_Cat_Name).trim().equals(Static_All_Product))
                        GetAllProduct();
                    else
                        GetProduct();
                }
            }
        });
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back button closes this screen and returns to the previous activity.
                finish();
            }
        });
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Plist.this, Act_Basket.class));
            }
        });
        btn_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Plist.this, Act_Psearch.class));
            }
        });

    }

    /**
     * Looks up the views, applies the app font, starts the progress animation that the first
     * response or error stops, and sets the grid column count from the screen size.
     */
    private void FindView() {
        TF = Pref.GetFontApp(getBaseContext());
        progressherzontal = (ProgressView) findViewById(R.id.act_list_product_pview);
        progressherzontal.start();

        txt_countbuy = (CircularTextView) findViewById(R.id.bar_txt_countbuy);
        txt_countbuy.setStrokeWidth(2);
        txt_countbuy.setSolidColor("#ffffff");

        Lin_menu_right = (LinearLayout) findViewById(R.id.act_main_menu_ln);
        bar = (ProgressBar) findViewById(R.id.act_list_product_pbar);
        btn_buy = (RelativeLayout) findViewById(R.id.bar_rl_buy);
        btn_find = (LinearLayout) findViewById(R.id.bar_rl_search);
        btn_menu = (LinearLayout) findViewById(R.id.bar_rl_back);
        txt_NameApp = (TextView) findViewById(R.id.bar_txt_name);
        txt_NameApp.setTypeface(TF);
        txt_alarm = (TextView) findViewById(R.id.act_list_product_txtalarm);
        txt_alarm.setTypeface(TF);
        gridlayoutmanager = new GridLayoutManager(this, GetWidthPager());
        LstView = (RecyclerView) findViewById(R.id.act_list_product_lstview);
        LstView.setLayoutManager(gridlayoutmanager);
    }

    /**
     * Shows a one-off snackbar with the app font to report an internet error.
     */
    private void OfflineError() {
        Snackbar e_snackBar = Snackbar.make(findViewById(R.id.main_drawer_layout), getResources().getString(R.string.internet_error), Snackbar.LENGTH_SHORT);
        TextView tv = (TextView) e_snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(TF);
        e_snackBar.show();
    }

    /**
     * The badge shows the number of cart entries, not total units, e.g. 2 of one product and 1 of
     * another shows 2; it is hidden when the cart is empty.
     */
    private void RefCountBuy() {
        List<Obj_Factor> lst = new ArrayList<>();
        lst = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        if (lst.size() == 0) {
            txt_countbuy.setVisibility(View.INVISIBLE);
        } else {
            txt_countbuy.setVisibility(View.VISIBLE);
            txt_countbuy.setText(String.format("%d", lst.size()));
        }
    }

    /**
     * Fetches the current page of the category named by the intent extra; the callbacks append
     * results, update the empty-list message and advance the paging state.
     */
    void GetProduct() {
        snackBar.show();
        // The link is built from the page size, the current Page and the category extra.
        AsyncDataNet Sync = new AsyncDataNet(this, LinkMaker.getProductCatsLINK(getBaseContext(), COUNT_POST, Page, getIntent().getExtras().getString(Ext_Cat_Name)));
        Sync.myonDone = new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {
                snackBar.dismiss();
                progressherzontal.stop();
                List<ObjProduct> lsttmp = new ArrayList<>();
                Log.i("Product", "result<>" + result);
                try {
                    // If parsing fails lsttmp stays empty, so sizeChecker becomes 0 and scrolling
                    // stops requesting pages, though Page still advances.
                    lsttmp = Parse.getProduct(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("Product", "lsttmp<>" + lsttmp.size());
                Lst_Product.addAll(lsttmp);
                Adp.notifyDataSetChanged();
                // The empty message appears only when nothing has loaded across all pages, not
                // when a later page is empty.
                if (Lst_Product.size() == 0) {
                    txt_alarm.setVisibility(View.VISIBLE);
                } else {
                    txt_alarm.setVisibility(View.GONE);
                }
                // A short page, e.g. 12 of 30, makes sizeChecker differ from COUNT_POST and ends
                // paging.
                Act_Plist.sizeChecker = lsttmp.size();
                Act_Plist.Loading = false;
                Page++;
            }

            @Override
            public void onError(Exception e, int token) {
                snackBar.dismiss();
                progressherzontal.stop();
                // Clearing Loading lets a later scroll retry the same page; Page is left
                // unchanged.
                Act_Plist.Loading = false;
                Toast.makeText(Act_Plist.this, getResources().getString(R.string.internet_error) +
                        "\n" + getResources().getString(R.string.offline_mode), Toast.LENGTH_SHORT).show();
            }
        };
        Sync.execute();
    }

    /**
     * Same as GetProduct but requests every product without a category; its callbacks follow the
     * same paging rules, so changes to one usually belong in both.
     */
    void GetAllProduct() {
        snackBar.show();
        AsyncDataNet Sync = new AsyncDataNet(this, LinkMaker.getProductLINK(getBaseContext(), COUNT_POST, Page));
        Sync.myonDone = new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {
                snackBar.dismiss();
                progressherzontal.stop();
                List<ObjProduct> lsttmp = new ArrayList<>();
                Log.i("Product", "result<>" + result);
                try {
                    lsttmp = Parse.getProduct(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Lst_Product.addAll(lsttmp);
                Adp.notifyDataSetChanged();
                if (Lst_Product.size() == 0) {
                    txt_alarm.setVisibility(View.VISIBLE);
                } else {
                    txt_alarm.setVisibility(View.GONE);
                }
                Act_Plist.sizeChecker = lsttmp.size();
                Act_Plist.Loading = false;
                Page++;
            }

            @Override
            public void onError(Exception e, int token) {
                snackBar.dismiss();
                progressherzontal.stop();
                Act_Plist.Loading = false;
                Toast.makeText(Act_Plist.this, getResources().getString(R.string.internet_error) +
                        "\n" + getResources().getString(R.string.offline_mode), Toast.LENGTH_SHORT).show();
            }
        };
        Sync.execute();
    }


    /**
     * Column count for the product grid: 3 on large screens, 2 on normal and small, and the
     * default 2 for any other size class.
     */
    public int GetWidthPager() {
        int width = 2;
        // Masking keeps only the size bits of screenLayout, so it can be compared against the
        // SCREENLAYOUT_SIZE constants.
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                width = 3;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                width = 2;
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                width = 2;
                break;
        }
        Log.i("Place3", "<><>" + width);
        return width;
    }


    /**
     * Callback for the outcome of matching the sheet's selected options against the product's
     * variations.
     */
    interface OnIsProductVarible {
        void OndoExsit(ObjVProduct Obj);

        void OndoNotExsit();
    }

    /**
     * OndoExsit stores the match, shows its price with the unit from preferences and enables
     * adding; OndoNotExsit shows the not-available text and disables adding. Both act on the sheet
     * views held in fields, which belong to the sheet opened most recently.
     */
    OnIsProductVarible isproduct = new OnIsProductVarible() {
        @Override
        public void OndoExsit(ObjVProduct Obj) {
            Log.i("Place", "OndoExsit");
            Objvproduct = Obj;
            SheetDialog_txt_price.setText(String.format("%s%s", Obj.getPrice(), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            SheetDialog_AddBasket.setEnabled(true);
        }

        @Override
        public void OndoNotExsit() {
            Log.i("Place", "OndoNotExsit");
            SheetDialog_txt_price.setText(getResources().getString(R.string.product_notexist));
            SheetDialog_AddBasket.setEnabled(false);

        }

    };

    /**
     * Opens a bottom sheet for a variable product: one option grid per variation attribute, a
     * price line and an add button that puts the matched variation into the cart.
     */
    private void Aleart_Select_VProduct(ObjProduct Objproduct, Adp_Product Adp, int position) {
        List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);
        try {
            // If the variations cannot be parsed the list is empty, nothing matches, and
            // OndoNotExsit keeps the add button disabled.
            LstVproduct = ObjVProduct.GetVProducts(Objproduct.getVariations().toString(), Objproduct);
        } catch (JSONException e) {
            LstVproduct = new ArrayList<>();

            e.printStackTrace();
        }
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.Material_App_BottomSheetDialog);
        final View v = LayoutInflater.from(context).inflate(R.layout.view_dialog_sheet, null);
        TextView txt_product = (TextView) v.findViewById(R.id.dialog_sheet_txtproduct);
        txt_product.setTypeface(TF);
        txt_product.setText(Objproduct.getTitle());
        // Kept in fields so the shared isproduct callback can update this sheet's price and
        // button.
        SheetDialog_txt_price = (TextView) v.findViewById(R.id.dialog_sheet_txt_price);
        SheetDialog_txt_price.setTypeface(TF);


        SheetDialog_AddBasket = (RelativeLayout) v.findViewById(R.id.dialog_sheet_addbuy);
        RelativeLayout Rl_spctor = (RelativeLayout) v.findViewById(R.id.dialog_sheet_spector_buy);
        Rl_spctor.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));
        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));
        final LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);
        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add handler: checks the matched variation's stock and purchaseable flag, then
                // adds it or raises its quantity like the simple-product path.
                int stockcount = 0;
                if (!Objvproduct.getStockcount().trim().equals(null) && !Objvproduct.getStockcount().trim().equals("") && !Objvproduct.getStockcount().trim().equals("null"))
                    stockcount = Integer.parseInt(Objvproduct.getStockcount());
                int In_Stock = 0, M_Stock = 0;
                if (Objvproduct.getinstock()) {
                    In_Stock = 1;
                } else {
                    In_Stock = 0;
                }
                if (Objvproduct.getManageStock()) {
                    M_Stock = 1;
                } else {
                    M_Stock = 0;
                }

                if (!CheckExistProduct(In_Stock, M_Stock)) {
                    Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                    return;
                } else {

                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    // A variation is recorded by its own id as the entry's variation string, so
                    // each variation of one product is a separate cart entry.
                    Obj_Factor objbuy = new Obj_Factor(Objproduct.getProductId(), 0, Integer.parseInt(Objvproduct.getPrice()), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle());
                    if (Objvproduct.getPurchaseable()) {
                        boolean IsExist = false;
                        for (Obj_Factor i : lstbuy) {
                            // Matches on both parent product id and variation id, unlike the
                            // simple path, which matches on product id only.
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
                            // A new entry needs the variation in stock and, when stock is managed,
                            // at least one unit, e.g. managed with a count of 0 is refused.
                            if ((M_Stock == 1 && In_Stock == 1 && stockcount > 0) || (M_Stock == 0 && In_Stock == 1)) {
                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle()));
                                SqlSourceCnt db = new SqlSourceCnt(context);
                                db.open();
                                // The parent product is stored, since OnClickPlus looks it up by
                                // parent id and then finds the variation.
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

                        // The sheet closes only after a successful add; refused adds return early
                        // and leave it open.
                        mBottomSheetDialog.dismiss();
                        RefCountBuy();
                        Adp.notifyItemChanged(position);
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

            }
        });
        // Reset before building so Compare_Attribute reads only this sheet's selections.
        lst_adp_variation = new ArrayList<>();
        // Disabled unless at least one variation attribute exists; the matching pass below then
        // sets the final state.
        SheetDialog_AddBasket.setEnabled(false);
        for (ObjAttributes obj : lst_attributes) {
            // Only attributes marked as used for variations get an option grid.
            if (obj.Get_AttVariation() == 1) {
                SheetDialog_AddBasket.setEnabled(true);
                View relview = getLayoutInflater().inflate(R.layout.view_child_sheet, null);
                TextView txt = (TextView) relview.findViewById(R.id.view_child_sheet_txt);
                txt.setTypeface(TF);
                txt.setText(obj.Get_AttName());
                GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, 4);
                RecyclerView res = (RecyclerView) relview.findViewById(R.id.view_child_sheet_reclist);
                res.setLayoutManager(gridlayoutmanager);
                // Nested scrolling is turned off so the option grid scrolls with the sheet instead
                // of on its own.
                res.setNestedScrollingEnabled(false);
                Adp_Variation adp = new Adp_Variation(this, R.layout.cell_adp_variation, obj.Get_AttOptions());
                res.setAdapter(adp);
                lst_adp_variation.add(adp);
                res.addOnItemTouchListener(new RecyclerItemClickListener_Variation(context, new RecyclerItemClickListener_Variation.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(View view, int position, List<String> lst, Adp_Variation Adp) {
                        try {
                            // Options are JSON strings; their slug becomes the adapter's
                            // selection, which Compare_Attribute compares against variation
                            // options.
                            Adp.selected = new JSONObject(lst.get(position)).getString("slug");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Boolean Flag = false;
                        // Every variation is checked; if several match, the last one passed to
                        // OndoExsit becomes Objvproduct.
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
        // Match the preselected options once before showing, so the add button never reads a
        // missing or earlier sheet's variation.
        Boolean Flag = false;
        for (ObjVProduct obj : LstVproduct) {
            if (Compare_Attribute(obj.getAttributes())) {
                Flag = true;
                isproduct.OndoExsit(obj);
            }
        }
        if (!Flag) {
            isproduct.OndoNotExsit();
        }

        mBottomSheetDialog.contentView(v).show();
    }

    /**
     * Returns true when each attribute of the variation either has an empty option, meaning any
     * value, or equals the selection of some adapter in lst_adp_variation, trimmed and ignoring
     * case. For example, options "red" and "" match selections "RED" and "l", while an option
     * "blue" with no such selection returns false. An option may match any adapter's selection,
     * not only the one for the same attribute. An empty array returns true, and a JSON error stops
     * the checks and also returns true.
     */
    Boolean Compare_Attribute(JSONArray jsarry) {
        Boolean Flag = false;
        try {
            for (int i = 0; i < jsarry.length(); i++) {
                for (Adp_Variation obj : lst_adp_variation) {
                    if (jsarry.getJSONObject(i).getString("option").trim().toUpperCase().equals(obj.selected.trim().toUpperCase()) || jsarry.getJSONObject(i).getString("option").trim().equals("")) {
                        Flag = true;
                    }
                }
                if (Flag) {
                    Flag = false;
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
     * The result depends only on In_Stock: true when it is nonzero and false when it is 0, for
     * either M_Stock value, e.g. (1, 0) gives true and (0, 1) gives false. Stock counts are
     * checked separately by the callers.
     */
    public Boolean CheckExistProduct(int In_Stock, int M_Stock) {
        if (M_Stock == 0) {
            if (In_Stock == 0)
                return (false);
            else
                return (true);
        } else {
            if (In_Stock == 0)
                return (false);
            else
                return (true);
        }

    }
}
