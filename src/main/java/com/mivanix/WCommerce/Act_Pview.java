/*
 * Shows one store product with its title, prices, image gallery and HTML description, plus a row
 * of similar products. From here the user can mark it as a favourite, share its link, read its
 * attributes and comments, and add it to the basket. onCreate either takes the product as JSON
 * from the intent or downloads it by id; PreSimilar then fetches related products and PrePare
 * fills the views, and both need Objproduct to be set first. The basket is a JSON array of
 * Obj_Factor entries kept in Pref under "pref_jsonbuy": every add, plus or minus action reads it,
 * changes it and writes the whole array back. Variable products go through a bottom sheet whose
 * option adapters are matched against the product's variations.
 */
package com.mivanix.WCommerce;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNet;
import com.mivanix.Api.HTMLBuilder;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Net;
import com.mivanix.Api.Parse;
import com.mivanix.Frg.FragmentCreator;
import com.mivanix.Lestiner.RecyclerItemClickListener_Variation;
import com.mivanix.View.HamiWebView;
import com.mivanix.adp.AdpGalleryPager;
import com.mivanix.adp.Adp_BuyBasket;
import com.mivanix.adp.Adp_Product;
import com.mivanix.adp.Adp_Variation;
import com.mivanix.aftab8.R;
import com.mivanix.browser.CustomTabActivityHelper;
import com.mivanix.custom.CircularTextView;
import com.mivanix.database.ObjAttributes;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.indicator.CirclePageIndicator;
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

/**
 * Inner Product
 */

public class Act_Pview extends AppCompatActivity {
    //group: activity
    public static String Ext_Id_Product = "ext_id";
    /**
     * Intent key for the product as a JSON string. It is read only when the caller sets
     * Ext_Call_Activity to Ext_Call_Other, and in that case no download is made for the main
     * product.
     */
    public static String Ext_Product = "ext_product";
    /**
     * Intent key for an int that picks how onCreate gets the product. Any value other than
     * Ext_Call_Other, including a missing key read as 0, makes the screen download the product by
     * the id stored under Ext_Id_Product.
     */
    public static String Ext_Call_Activity = "ext_call";
    //group: constant ext call
    public static final int Ext_Call_Baneer = 1;
    /**
     * Callers may pass this or Ext_Call_Baneer, but onCreate tests only for Ext_Call_Other, so
     * both lead to the download path.
     */
    public static final int Ext_Call_Notification = 3;
    public static final int Ext_Call_Other = 4;
    /**
     * Option adapters of the variation sheet, one per attribute flagged for variations;
     * Compare_Attribute reads their selected slugs. The list is static, so every instance of this
     * activity shares it, and each call to Aleart_Select_VProduct replaces it.
     */
    public static List<Adp_Variation> lst_adp_variation;
    ImageView img_fav, img_share;
    /**
     * The product on show. It is set in onCreate from the intent JSON or in the download callback,
     * and nearly every listener reads it, so it stays null until one of those has run.
     */
    ObjProduct Objproduct = null;
    /**
     * The variation whose attributes match the current sheet selection. isproduct.OndoExsit stores
     * it and the sheet's add-to-basket button reads it.
     */
    ObjVProduct Objvproduct = null;
    //group:View
    HamiWebView webView;
    ViewPager pager;
    Typeface TF;
    CirclePageIndicator ViewPagerIndicator;
    //group: obj
    List<ObjProduct> lstfav = new ArrayList<>();
    /**
     * Variations of Objproduct, parsed when the variation sheet opens and scanned on every option
     * tap to find the matching one.
     */
    public List<ObjVProduct> LstVproduct = new ArrayList<>();
    //group: Element
    RelativeLayout btn_buy, btn_addbuy, rl_fill;
    LinearLayout btn_search, btn_back;
    TextView txt_back, txt_priceoff, txt_price, txt_price3, txt_title, SheetDialog_txt_price;
    CircularTextView txt_countbuy;
    ProgressView pview, pviewliner;
    Button btn_nazar, btn_moredetail;
    LinearLayout lnmain;
    //group:Sheetdialog
    RelativeLayout SheetDialog_AddBasket;
    //group:interface
    OnIsProductVarible isproduct = new OnIsProductVarible() {
        @Override
        public void OndoExsit(ObjVProduct Obj) {
            // Runs once for each variation that matches the selection. When several match, the
            // last call wins, so Objvproduct and the shown price belong to the last match in
            // LstVproduct order.
            Log.i("Place", "OndoExsit");
            Objvproduct = Obj;
            SheetDialog_txt_price.setText(String.format("%s%s",
                    String.valueOf(Obj.getPrice()),
                    pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            SheetDialog_AddBasket.setEnabled(true);
        }

        @Override
        public void OndoNotExsit() {
            // Runs when no variation matches. Disabling the button keeps its handler from acting
            // on an Objvproduct left over from an earlier selection.
            Log.i("Place", "OndoNotExsit");
            SheetDialog_txt_price.setText(getResources().getString(R.string.product_notexist));
            SheetDialog_AddBasket.setEnabled(false);
        }
    };
    private Snackbar snackBar;
    Pref pref;
    Context context;

    /**
     * Callback pair that option taps report through: one call carries the matching variation, the
     * other signals that none matched.
     */
    interface OnIsProductVarible {
        void OndoExsit(ObjVProduct obvj);

        void OndoNotExsit();
    }

    /**
     * ************** Master
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The intent must carry extras, because getExtras() is dereferenced below without a check.
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_pview);
        // pref has to exist before FindView, which reads favourites from it, and before
        // SetSetting, which reads colors.
        pref = new Pref(getBaseContext());
        context = this;
        // setStatusBarColor exists from Lollipop on, so older versions keep the default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }
        // Order matters here: FindView binds the views that Listener attaches handlers to and that
        // SetSetting colors.
        FindView();
        Listener();
        SetSetting();
        // Passed-in product: rl_fill is hidden at once and the product is parsed from the
        // Ext_Product JSON instead of being downloaded.
        if (getIntent().getExtras().getInt(Ext_Call_Activity) == Ext_Call_Other) {
            rl_fill.setVisibility(View.GONE);
            try {
                // If this JSON fails to parse, the exception is only printed and Objproduct stays
                // null for the calls below.
                JSONObject jsontmp = new JSONObject(getIntent().getExtras().getString(Ext_Product));
                Objproduct = ObjProduct.GetProduct(jsontmp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Parse.getProductOne(getIntent().getExtras().getString(Ext_Product));
            try {
                // PreSimilar reads the related ids from Objproduct, so it has to come after the
                // parse; PrePare then fills the views.
                PreSimilar();
                PrePare();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Every other caller gets the product fetched by id, and the views are filled in the
            // network callback.
            GetLoadProduct();
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the basket badge each time the screen returns, because Act_Basket or another
        // screen may have changed the stored basket in the meantime.
        RefCountBuy();
        super.onResume();
    }

    /**
     * ************** Self
     */
    private void SetSetting() {
        //group: Bar Setting
        RelativeLayout Rl_Bar = (RelativeLayout) findViewById(R.id.bar_);
        // Colors are stored in Pref as hex digits without a leading '#', which is added here
        // before Color.parseColor. That call throws IllegalArgumentException for a value it cannot
        // parse.
        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        //group: Sheetdialog Setting
        RelativeLayout Rl_Spector = (RelativeLayout) findViewById(R.id.product_spector_buy);
        // The same COLOR_ADDCARD_TEXT key colors both this strip's background and txt_price3's
        // text.
        Rl_Spector.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        txt_price3.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        btn_addbuy.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));
        //group:count buy Setting
        txt_countbuy.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        // The badge stroke takes the color as a '#'-prefixed string, unlike the parsed int colors
        // around it.
        txt_countbuy.setStrokeColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));
        //group:Main Setting
        RelativeLayout rl_Main = (RelativeLayout) findViewById(R.id.act_product);
        // Both the root layout and the content column take the main background color.
        rl_Main.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));
        LinearLayout ln = (LinearLayout) findViewById(R.id.product_lnmain);
        ln.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));
        //group:Product Title Setting
        txt_title.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUC_TTITLE_TEXT", "000000")));
        //group: price
        txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCT_PRICE_TEXT", "1aac1a")));
        txt_priceoff.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCT_PRICEOFF_TEXT", "f5363e")));
    }

    /**
     * Downloads the product by the id under Ext_Id_Product while an indefinite Snackbar shows a
     * loading message. The Snackbar stays until the request answers, whether it succeeds or fails.
     */
    private void GetLoadProduct() {
        snackBar = Snackbar.make(findViewById(R.id.act_product), getResources().getString(R.string.loading), Snackbar.LENGTH_INDEFINITE);
        TextView tv = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(TF);
        snackBar.show();
        // AsyncDataNet runs the request and reports through myonDone, so the callback has to be
        // assigned before execute().
        AsyncDataNet sync = new AsyncDataNet(this, LinkMaker.getProductOne(getBaseContext(), getIntent().getExtras().getString(Ext_Id_Product)));
        sync.myonDone = new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {
                snackBar.dismiss();
                // Hides rl_fill as soon as a response arrives.
                rl_fill.setVisibility(View.GONE);
                try {
                    //group: Api
                    Objproduct = Parse.getProductOne(result);
                    //group: insert db
                    SqlSourceCnt db = new SqlSourceCnt(Act_Pview.this);
                    db.open();
                    db.InsProduct(Objproduct);
                    db.close();
                    //group: Similar&&Prepare
                    PreSimilar();
                    // Same order as the passed-in path: Objproduct is set before PreSimilar reads
                    // its related ids. On a JSONException neither call runs and the page stays
                    // without content.
                    PrePare();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e, int token) {
                // A failed request closes the screen after the toast, so no half-filled page is
                // left behind.
                snackBar.dismiss();
                Toast.makeText(Act_Pview.this, getResources().getString(R.string.ErrorConnection), Toast.LENGTH_SHORT).show();
                finish();
            }
        };
        sync.execute();

    }

    public void PrePare() throws JSONException {
        // Fills the title, prices, favourite icon and stock state from Objproduct, then hands over
        // to showPost for the description and gallery. It declares JSONException, and both of its
        // callers catch it.
        txt_title.setText(Objproduct.getTitle());
        //group: Set price
        int price = 0, priceoff = 0;
        // price holds the regular price and priceoff the current price. A missing or non-numeric
        // value stays 0, because the parse error is swallowed.
        try {
            price = Integer.parseInt(Objproduct.getPrice_regular().trim());
        } catch (Exception ignored) {
        }
        try {
            priceoff = Integer.parseInt(Objproduct.getPrice().trim());
        } catch (Exception ignored) {
        }
        // txt_priceoff shows the regular price, struck through below, and txt_price shows the
        // current price. For example, a regular "120000" and a price of "99000" give a struck
        // "120000" followed by the unit, then "99000" with the unit.
        txt_priceoff.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        txt_price.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        // The filled heart shows when the product id is already in the favourites list that
        // FindView loaded.
        if (GetFavProduct(Objproduct)) {
            img_fav.setImageResource(R.drawable.img_fav_);
        } else {
            img_fav.setImageResource(R.drawable.img_fav);
        }

        // The struck regular price shows only when a sale price is set; an empty string or the
        // text "null" hides it.
        if (Objproduct.getPrice_sale().equals(null) || Objproduct.getPrice_sale().equals("null") || Objproduct.getPrice_sale().equals("") || Objproduct.getPrice_sale() == null) {
            txt_priceoff.setVisibility(View.GONE);
        } else {
            txt_priceoff.setVisibility(View.VISIBLE);
        }
        // Takes txt_price's paint flags, adds strike-through and applies the result to the regular
        // price line.
        txt_priceoff.setPaintFlags(txt_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //group:Continue
        if (!CheckExistProduct(Objproduct.getinstock(), Objproduct.getManaging_stock())) {
            // Out of stock: the current price is replaced with the not-available text in the title
            // color, and the regular price is hidden, overriding the visibility set above.
            txt_price.setText(getResources().getString(R.string.product_notexist));
            txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUC_TTITLE_TEXT", "000000")));
            txt_priceoff.setVisibility(View.GONE);
        }
        // showPost runs last, after every price view is set.
        showPost();
    }

    /**
     * pview is stopped in AddViewSimilar or on error, and pviewliner on both success and error. A
     * parse failure still reaches AddViewSimilar, with an empty list.
     */
    private void PreSimilar() {
        // pview spins until AddViewSimilar runs. pviewliner, started in FindView, is stopped here
        // at the first answer.
        pview.start();
        // The request is built from Objproduct's related ids, so Objproduct must be non-null here.
        AsyncDataNet Sync = new AsyncDataNet(this, LinkMaker.getProductSimilar(getBaseContext(), Objproduct.getRelated_Ids()));
        Sync.myonDone = new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {
                pviewliner.stop();
                // The list starts empty, so a parse failure still hands a valid list to
                // AddViewSimilar, which then adds nothing.
                List<ObjProduct> LstProduct = new ArrayList<>();
                try {
                    //group: Api
                    LstProduct = Parse.getProduct(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                //group: addview
                AddViewSimilar(LstProduct);

            }

            @Override
            public void onError(Exception e, int token) {
                pviewliner.stop();
                pview.stop();
            }
        };
        Sync.execute();
    }

    private void Listener() {
        // Toggles the favourite state in lstfav in memory, then saves the whole list as a JSON
        // array under "pref_jsonfav", the key FindView loads from.
        img_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GetFavProduct(Objproduct)) {
                    DelFav();
                    img_fav.setImageResource(R.drawable.img_fav);
                } else {
                    // No duplicate check is needed here, since GetFavProduct has just reported the
                    // id as absent.
                    lstfav.add(Objproduct);
                    img_fav.setImageResource(R.drawable.img_fav_);
                }
                try {
                    // If this throws, the list has changed in memory but not in Pref, so the
                    // change does not survive a restart.
                    pref.SetValue("pref_jsonfav", ObjProduct.GetProducts(lstfav).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the product's permalink as plain text, with the title as subject, through
                // a chooser.
                String txtshare = Objproduct.getpermalink();
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                share.putExtra(Intent.EXTRA_SUBJECT, Objproduct.getTitle());
                share.putExtra(Intent.EXTRA_TEXT, txtshare);
                startActivity(Intent.createChooser(share, getResources().getString(R.string.product_share)));

            }
        });

        btn_moredetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An attribute string that is empty, "null" or the empty JSON array "[]" counts as
                // no specification and only shows a toast.
                if (Objproduct.Attributes.equals("") || Objproduct.Attributes.equals(null) || Objproduct.Attributes.equals("null") || Objproduct.Attributes.equals("[]")) {
                    Toast.makeText(Act_Pview.this, getResources().getString(R.string.product_specification), Toast.LENGTH_SHORT).show();
                } else {
                    Aleart_Show_Attibute();
                }
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Pview.this, Act_Basket.class));
            }
        });

        btn_nazar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments open only when Net.Is reports a connection; otherwise the tap does
                // nothing.
                if (Net.Is(Act_Pview.this)) {
                    startActivity(new Intent(Act_Pview.this, Act_Pcomment.class)
                            .putExtra(Act_Pcomment.Ext_Id_Post, Objproduct.getProductId())
                            .putExtra(Act_Pcomment.Ext_Title_Product, Objproduct.getTitle()));
                }
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Pview.this, Act_Psearch.class));
            }
        });

        btn_addbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //group:Valid
                if (Objproduct.getType().trim().equals(ObjProduct.Type_Varible)) {
                    //group: Varible
                    Aleart_Select_VProduct();
                } else {
                    // Simple product path. An empty or "null" stock count is treated as 0; any
                    // other value must be numeric, because Integer.parseInt is not guarded.
                    int stockcount = 0;
                    if (!Objproduct.getStockcount().trim().equals(null)
                            && !Objproduct.getStockcount().trim().equals("")
                            && !Objproduct.getStockcount().trim().equals("null")) {
                        stockcount = Integer.parseInt(Objproduct.getStockcount());
                    }
                    String Exist;
                    //group: Check Exist Product
                    if (!CheckExistProduct(Objproduct.getinstock(), Objproduct.getManaging_stock())) {
                        // Not in stock according to CheckExistProduct, so the basket is left
                        // untouched.
                        Toast.makeText(Act_Pview.this, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                    } else {
                        //group: Check is Can Purchase
                        if (Objproduct.getPurchaseable() != 0) {
                            //group::get lst_buy
                            List<Obj_Factor> lstbuy;
                            // Reads the current basket from Pref, passing "null" as the fallback
                            // for when nothing is stored yet.
                            lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                            // Template entry with quantity 0 and variation "0", the marker used
                            // for products without variations. A new entry takes quantity 0 + 1.
                            Obj_Factor objbuy = new Obj_Factor(Objproduct.getProductId(), 0, Integer.parseInt(Objproduct.getPrice()), "0", Objproduct.getTitle());
                            boolean IsExist = false;
                            //group::check exist product in buy_lst
                            for (Obj_Factor i : lstbuy) {
                                // Simple products match basket entries by product id alone.
                                if (i.get_Idproduct() == Objproduct.getProductId()) {
                                    // Stock not managed but in stock: the quantity grows without a
                                    // limit.
                                    if (Objproduct.getManaging_stock() == 0 && Objproduct.getinstock() == 1) {
                                        i.Set_Count(i.get_quantity() + 1);
                                        IsExist = true;
                                    } else if (Objproduct.getManaging_stock() == 1 && Objproduct.getinstock() == 1) {
                                        // Managed stock: the quantity may rise only while it is
                                        // below stockcount. With stockcount 3, an entry at 2
                                        // becomes 3, and an entry already at 3 triggers the alert
                                        // reporting 3.
                                        if (i.get_quantity() < stockcount) {
                                            i.Set_Count(i.get_quantity() + 1);
                                            IsExist = true;
                                        } else {
                                            // The '#' in the alert text is replaced with the stock
                                            // count.
                                            Exist = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(stockcount));
                                            Toast.makeText(Act_Pview.this, String.format("%s", Exist), Toast.LENGTH_SHORT).show();
                                            // Returns before saving, so the stored basket stays as
                                            // it was.
                                            return;
                                        }
                                    }

                                }
                            }
                            //group:add product in buy_list
                            if (!IsExist) {
                                // Not yet in the basket: a new entry with quantity 1 is added, and
                                // the product is also written to the local database so it can
                                // later be looked up by id.
                                if (Objproduct.getManaging_stock() == 0 && Objproduct.getinstock() == 1) {
                                    lstbuy.add(new Obj_Factor(
                                            objbuy.get_Idproduct(), objbuy.get_quantity() + 1,
                                            objbuy.get_Price(), objbuy.get_Variations(), Objproduct.getTitle())
                                    );
                                    SqlSourceCnt db = new SqlSourceCnt(getBaseContext());
                                    db.open();
                                    db.InsProduct(Objproduct);
                                    db.close();
                                } else if (Objproduct.getManaging_stock() == 1 && Objproduct.getinstock() == 1) {
                                    // Managed stock with a count of 0 refuses even the first add,
                                    // although in stock is set.
                                    if (stockcount > 0) {
                                        lstbuy.add(new Obj_Factor(
                                                objbuy.get_Idproduct(), objbuy.get_quantity() + 1,
                                                objbuy.get_Price(), objbuy.get_Variations(), Objproduct.getTitle())
                                        );
                                        SqlSourceCnt db = new SqlSourceCnt(getBaseContext());
                                        db.open();
                                        db.InsProduct(Objproduct);
                                        db.close();
                                    } else {
                                        Exist = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(0));
                                        Toast.makeText(Act_Pview.this, String.format("%s", Exist), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                            //group:Jsonarray in Json be obj
                            JSONArray jsonarray = new JSONArray();
                            // The whole list, including the changed or new entry, is written as
                            // one JSON array over the old value.
                            for (Obj_Factor obj : lstbuy) {
                                jsonarray.put(obj.getJSONObject());
                            }

                            //group:Save SharedPref
                            pref.SetValue("pref_jsonbuy", jsonarray.toString());
                            // The basket screen opens after a successful add.
                            startActivity(new Intent(Act_Pview.this, Act_Basket.class));
                        } else {
                            // Products whose purchasable flag is 0 are refused before the basket
                            // is touched.
                            Toast.makeText(Act_Pview.this, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    private void DelFav() {
        // Keeps the index of the last entry with the current product's id and removes that one
        // entry. If nothing matches, the list is left alone.
        int ind = -1;
        for (int i = 0; i < lstfav.size(); i++) {
            if (lstfav.get(i).getProductId() == Objproduct.getProductId()) {
                ind = i;
            }
        }
        if (ind != -1) {
            lstfav.remove(ind);
        }
    }

    private void AddViewSimilar(final List<ObjProduct> lstProduct) {
        // Stops pview on every call. When the list is empty, no title and no row are added.
        pview.stop();
        //group: view
        if (lstProduct.size() != 0) {
            //group: title class
            View ResViewSimilar_Title = getLayoutInflater().inflate(R.layout.inflate_liner, null);
            // The title row comes from inflate_liner, and its "more" button is hidden with
            // INVISIBLE.
            TextView TitleSimilar = (TextView) ResViewSimilar_Title.findViewById(R.id.inflate_liner_txt);
            TitleSimilar.setText(getResources().getString(R.string.product_similar));
            TitleSimilar.setTypeface(TF);
            TitleSimilar.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUC_TTITLE_TEXT", "000000")));
            Button btn_similar = (Button) ResViewSimilar_Title.findViewById(R.id.inflate_liner_btnmore);
            btn_similar.setVisibility(View.INVISIBLE);
            lnmain.addView(ResViewSimilar_Title);
            //group: view list product
            View RecView = getLayoutInflater().inflate(R.layout.inflate_recyclerview, null);
            RecyclerView ResViewSimilar_List = (RecyclerView) RecView.findViewById(R.id.inflate_recyclerview_reclist);
            // A horizontal list of similar products, added to lnmain below the title.
            LinearLayoutManager inearLayoutManager = new LinearLayoutManager(this);
            inearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ResViewSimilar_List.setLayoutManager(inearLayoutManager);
            // The adapter reports item, plus, minus and add taps back here, and each of these
            // handlers works on the shared basket in "pref_jsonbuy".
            Adp_Product adp = new Adp_Product(this, R.layout.cell_list_product, lstProduct, new Adp_Product.OnClickLestiner() {
                @Override
                public void OnClickItem(ObjProduct obj) {
                    // Opens another instance of this screen for the tapped product. Its JSON goes
                    // with Ext_Call_Other, so its details are not downloaded again, though its
                    // similar products still are.
                    Intent i = new Intent(Act_Pview.this, Act_Pview.class);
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
                    // Raises the quantity of this similar product's basket entry under the same
                    // stock rules as the main add button, then writes the new count back to Pref.
                    int CountExist = 0, In_stock = 0, M_stock = 0;
                    String Str;
                    //group:Get Obj In Att_Count
                    Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);
                    //group: Product Innner
                    SqlSourceCnt db = new SqlSourceCnt(getBaseContext());
                    db.open();
                    // Takes the first local database row for the entry's product id. The row is
                    // expected to exist because every add path inserts the product, and get(0)
                    // throws on an empty result.
                    ObjProduct objproduct = (ObjProduct) db.GetProduct("id_ = " + Obj_Factor.get_Idproduct()).get(0);
                    db.close();
                    //group: Check Exist Product
                    if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
                        try {
                            // Variable product: the variation is looked up by the id held in the
                            // entry's variation string, and its stock count and boolean flags
                            // become the 0/1 ints used below. If no variation is found, all three
                            // stay 0.
                            ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(
                                    objproduct.getVariations().toString(),
                                    objproduct),
                                    Obj_Factor.get_Variations());
                            if (Objv != null) {
                                CountExist = Integer.parseInt(Objv.getStockcount());
                                In_stock = (Objv.getinstock()) ? 1 : 0;
                                M_stock = (Objv.getManageStock()) ? 1 : 0;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Simple product: the stock count and flags come straight from the stored
                        // product.
                        CountExist = Integer.parseInt(objproduct.getStockcount());
                        In_stock = objproduct.getinstock();
                        M_stock = objproduct.getManaging_stock();
                    }
                    //group:Add Valid Product
                    if (M_stock == 0 && In_stock == 1) {
                        // Unmanaged stock that is in stock: no upper limit applies.
                        Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                        TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                    } else if (M_stock == 1 && In_stock == 1) {
                        // Managed stock: with CountExist 5, a quantity of 4 becomes 5, and at 5
                        // the alert shows 5 and nothing is saved.
                        if (Obj_Factor.get_quantity() < CountExist) {
                            Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                            TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                        } else {
                            Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                            Toast.makeText(getBaseContext(), String.format("%s", Str), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    //group:Get lst_buy
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    // If neither stock case applied, the quantity is unchanged, but the list is
                    // still rewritten below.
                    JSONArray jsonarray = new JSONArray();
                    //group:replace obj_buy
                    for (Obj_Factor obj2 : lstbuy) {
                        // Entries match on both product id and variation string, so only the count
                        // for this exact variation is replaced.
                        if (obj2.get_Idproduct() == Obj_Factor.get_Idproduct() && obj2.get_Variations().equals(Obj_Factor.get_Variations())) {
                            obj2.Set_Count(Obj_Factor.get_quantity());
                        }
                        jsonarray.put(obj2.getJSONObject());
                    }
                    //group:SaveSharepref
                    pref.SetValue("pref_jsonbuy", jsonarray.toString());
                }

                @Override
                public void OnClickMines(ObjProduct obj, TextView TxtCount, Adp_Product Adp, int position) {
                    //group:Get Obj In Att_Count
                    Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);
                    //group: Erase Product
                    if (Obj_Factor.get_quantity() == 1) {
                        // At quantity 1 the tap removes the entry entirely. The badge is refreshed
                        // because it counts entries, and the cell is redrawn.
                        Act_Main.Del_Item_Buybasket(getBaseContext(), Obj_Factor);
                        Adp.notifyItemChanged(position);
                        RefCountBuy();
                    } else {
                        // Otherwise one is taken off, and the new count is written into the
                        // matching id-and-variation entry of the stored list.
                        Obj_Factor.Set_Count(Obj_Factor.get_quantity() - 1);
                        TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                        //group:Get lst_buy
                        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                        JSONArray jsonarray = new JSONArray();
                        //group:replace obj_buy
                        for (Obj_Factor obj2 : lstbuy) {
                            if (obj2.get_Idproduct() == Obj_Factor.get_Idproduct() && obj2.get_Variations().equals(Obj_Factor.get_Variations())) {
                                obj2.Set_Count(Obj_Factor.get_quantity());
                            }
                            jsonarray.put(obj2.getJSONObject());
                        }
                        //group:SaveSharepref
                        pref.SetValue("pref_jsonbuy", jsonarray.toString());
                    }
                }

                @Override
                public void OnClickAddBasket(ObjProduct obj, Adp_Product Adp, int position) {
                    //group:Valid
                    if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
                        // A variable product is opened on its own page, where its variation is chosen.
                        OnClickItem(obj);
                    } else {
                        // Mirrors the main add button for the tapped similar product, but on
                        // success it refreshes the badge and the cell instead of opening the
                        // basket.
                        int stockcount = 0;
                        if (!obj.getStockcount().trim().equals(null)
                                && !obj.getStockcount().trim().equals("")
                                && !obj.getStockcount().trim().equals("null")) {
                            stockcount = Integer.parseInt(obj.getStockcount());
                        }
                        String Exist;
                        //group: Check Exist Product
                        if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                            Toast.makeText(getBaseContext(), getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                        } else {
                            //group: Check is Can Purchase
                            if (obj.getPurchaseable() != 0) {
                                //group::get lst_buy
                                List<Obj_Factor> lstbuy;
                                lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                                // New entries use variation "0" and the price parsed from
                                // obj.getPrice(), which must be numeric.
                                Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());
                                boolean IsExist = false;
                                //group::check exist product in buy_lst
                                for (Obj_Factor i : lstbuy) {
                                    // Matched by id alone; increments follow the same stock rules
                                    // as the main button.
                                    if (i.get_Idproduct() == obj.getProductId()) {
                                        if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                                            i.Set_Count(i.get_quantity() + 1);
                                            IsExist = true;
                                        } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
                                            if (i.get_quantity() < stockcount) {
                                                i.Set_Count(i.get_quantity() + 1);
                                                IsExist = true;
                                            } else {
                                                Exist = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(stockcount));
                                                Toast.makeText(getBaseContext(), String.format("%s", Exist), Toast.LENGTH_SHORT).show();
                                                return;
                                            }
                                        }

                                    }
                                }
                                //group:add product in buy_list
                                if (!IsExist) {
                                    if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                                        lstbuy.add(new Obj_Factor(
                                                objbuy.get_Idproduct(), objbuy.get_quantity() + 1,
                                                objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle())
                                        );
                                        SqlSourceCnt db = new SqlSourceCnt(getBaseContext());
                                        db.open();
                                        db.InsProduct(obj);
                                        db.close();
                                    } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
                                        if (stockcount > 0) {
                                            lstbuy.add(new Obj_Factor(
                                                    objbuy.get_Idproduct(), objbuy.get_quantity() + 1,
                                                    objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle())
                                            );
                                            SqlSourceCnt db = new SqlSourceCnt(getBaseContext());
                                            db.open();
                                            db.InsProduct(obj);
                                            db.close();
                                        } else {
                                            Exist = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(0));
                                            Toast.makeText(getBaseContext(), String.format("%s", Exist), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                }
                                //group:Jsonarray in Json be obj
                                JSONArray jsonarray = new JSONArray();
                                for (Obj_Factor obj2 : lstbuy) {
                                    jsonarray.put(obj2.getJSONObject());
                                }
                                //group:Save SharedPref
                                pref.SetValue("pref_jsonbuy", jsonarray.toString());
                                // The badge and the cell are refreshed so that a newly added entry
                                // shows at once.
                                RefCountBuy();
                                Adp.notifyItemChanged(position);
                            } else {
                                Toast.makeText(getBaseContext(), getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
            ResViewSimilar_List.setAdapter(adp);
            lnmain.addView(RecView);
        }

    }

    private void FindView() {
        // Binds the views, applies the app font and configures the WebView. It must run after pref
        // is set and before Listener and SetSetting.
        TF = Pref.GetFontApp(getBaseContext());
        pviewliner = (ProgressView) findViewById(R.id.act_product_pviewlinear);
        // The linear progress bar runs until PreSimilar's request answers.
        pviewliner.start();
        try {
            // Favourites are loaded once, here, from Pref. On a parse error lstfav keeps its empty
            // initial list.
            lstfav = ObjProduct.GetProducts(pref.GetValue("pref_jsonfav", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        rl_fill = (RelativeLayout) findViewById(R.id.product_rl_fill);
        lnmain = (LinearLayout) findViewById(R.id.product_lnmain);
        pview = (ProgressView) findViewById(R.id.product_pview);
        pview.start();
        RelativeLayout rl_pager = (RelativeLayout) findViewById(R.id.product_rl_pager);
        // The gallery area is sized to a third of the screen height before layout.
        rl_pager.getLayoutParams().height = GetHeightPager();
        txt_countbuy = (CircularTextView) findViewById(R.id.bar_txt_countbuy);
        txt_countbuy.setStrokeWidth(2);
        txt_countbuy.setSolidColor("#ffffff");
        //group:slider
        pager = (ViewPager) findViewById(R.id.product_pager);
        ViewPagerIndicator = (CirclePageIndicator) findViewById(R.id.product_indicator);
        btn_back = (LinearLayout) findViewById(R.id.bar_rl_back_);
        btn_buy = (RelativeLayout) findViewById(R.id.bar_rl_buy_);
        btn_search = (LinearLayout) findViewById(R.id.bar_rl_search_);
        btn_addbuy = (RelativeLayout) findViewById(R.id.product_addbuy);
        txt_back = (TextView) findViewById(R.id.bar_txt_name_);
        txt_back.setTypeface(TF);
        txt_title = (TextView) findViewById(R.id.product_txt_title);
        txt_title.setTypeface(TF);
        txt_priceoff = (TextView) findViewById(R.id.product_txt_price);
        txt_priceoff.setTypeface(TF);
        txt_price = (TextView) findViewById(R.id.product_txt_price2);
        txt_price.setTypeface(TF);
        txt_price3 = (TextView) findViewById(R.id.product_txt_price3);
        txt_price3.setTypeface(TF);
        btn_nazar = (Button) findViewById(R.id.product_btn_nazar);
        btn_nazar.setTypeface(TF);
        btn_moredetail = (Button) findViewById(R.id.product_btn_moredetails);
        btn_moredetail.setTypeface(TF);
        img_share = (ImageView) findViewById(R.id.product_img_share);
        img_fav = (ImageView) findViewById(R.id.product_img_fav);
        webView = (HamiWebView) findViewById(R.id.act_product_content);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are turned on for the product description HTML, while file
        // access is turned off.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.clearHistory();
        webView.clearFormData();
        // Description text is shown at 80% of its normal size.
        webView.getSettings().setTextZoom(80);
        webView.clearCache(true);
        // History, form data and cache are cleared and caching is switched off, so resources
        // referenced by the description are not served from cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // MyWebViewClient keeps link taps from loading inside this WebView.
        webView.setWebViewClient(new MyWebViewClient());
    }

    private void headerGallery() {
        // Builds one gallery fragment per image. When the product has no gallery images, its index
        // image is appended to the returned list and shown alone.
        List<String> images = Objproduct.getGalleryProduct();
        AdpGalleryPager adpPager = new AdpGalleryPager(getSupportFragmentManager());
        if (images.size() == 0) images.add(Objproduct.getIndexImg());

        for (int i = 0; i < images.size(); i++) {
            // Each fragment gets the title, its own image and the full list of images.
            adpPager.addFragment(
                    FragmentCreator.newInstance(Objproduct.getTitle(), images.get(i),
                            0, "", 5, images, R.layout.fragment_main));
        }

        pager.setAdapter(adpPager);
        ViewPagerIndicator.setViewPager(pager);
        // The dot indicator shows only when there are two or more images.
        if (images.size() < 2) ViewPagerIndicator.setVisibility(View.INVISIBLE);
        if (images.size() == 0) pager.setVisibility(View.GONE);
    }

    private void BuildBrowser(String url) {
        // Opens the URL in a Custom Tab with a white toolbar and a back arrow as the close icon.
        Uri mUrl = Uri.parse(url);
        CustomTabsIntent.Builder b = new CustomTabsIntent.Builder();
        b.setToolbarColor(Color.parseColor("#ffffff"));
        prepareActionButton(b, mUrl.toString());
        b.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_back));
        // start customTabIntent
        CustomTabsIntent customTabsIntent = b.build();
        // When a Custom Tab cannot be used, the fallback given here opens the link with a plain
        // ACTION_VIEW intent.
        CustomTabActivityHelper.openCustomTab(this, customTabsIntent, mUrl,
                new CustomTabActivityHelper.CustomTabFallback() {
                    @Override
                    public void openUri(Activity activity, Uri uri) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
    }

    private void prepareActionButton(CustomTabsIntent.Builder builder, String url) {
        Intent actionIntent = new Intent(Intent.ACTION_SEND);
        actionIntent.setType("text/plain");
        actionIntent.putExtra(Intent.EXTRA_TEXT, url);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, actionIntent, 0);

        Bitmap launchIcon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_back);
        // Shows the page title in the Custom Tab toolbar.
        builder.setShowTitle(true);
    }

    /**
     * Sends link taps inside the description out of the WebView.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // URLs containing ".png" or ".jpg" after the first character are ignored; every other
            // link goes to an outside browser.
            if (url.indexOf(".png") > 0 || url.indexOf(".jpg") > 0) {
                //group:Image Holder
            } else {
                // Custom Tabs are used from Jelly Bean on; older versions get a plain ACTION_VIEW
                // intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    BuildBrowser(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
            }
            // Returning true stops the WebView from loading the URL itself, so the description
            // stays in place.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    /**
     * Wraps the description in HTML with the app's font name through HTMLBuilder, loads it as
     * UTF-8 with an empty base URL, then builds the gallery.
     */
    private void showPost() {
        //group:html
        String str_ = HTMLBuilder.SetFontHtml(Pref.GetNameFontApp(getBaseContext()), Objproduct.getDescription());
        //group:html by webview
        webView.loadDataWithBaseURL("", str_, "text/html", "utf-8", "");
        //group:headerGallery
        headerGallery();
    }

    private void RefCountBuy() {
        // The badge shows the number of basket entries, not the sum of their quantities. For
        // example, entries with quantities 3 and 1 show "2", and an empty basket hides the badge
        // with INVISIBLE.
        List<Obj_Factor> lst = new ArrayList<>();
        lst = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        if (lst.size() == 0)
            txt_countbuy.setVisibility(View.INVISIBLE);
        else {
            txt_countbuy.setVisibility(View.VISIBLE);
            txt_countbuy.setText(String.format("%d", lst.size()));
        }
    }

    public int GetHeightPager() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A third of the screen height in pixels; for example, a 1920-pixel screen gives 640.
        return metrics.heightPixels / 3;
    }

    Boolean GetFavProduct(ObjProduct product) {
        // Scans every favourite and compares product ids, with no early exit.
        boolean Fav = false;
        for (ObjProduct obj : lstfav) {
            if (obj.getProductId() == product.getProductId()) {
                Fav = true;
            }
        }
        return Fav;
    }

    /**
     * ***** sheetdialog_product
     */
    private void Aleart_Select_VProduct() {
        // Builds the variation bottom sheet: one option grid per attribute flagged for variations,
        // a price line, and an add button that acts on the variation matching the current
        // selection.
        List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);

        Log.i("Place", "getVariations<>" + Objproduct.Attributes);
        try {
            // On a JSON error, LstVproduct keeps its earlier contents.
            LstVproduct = ObjVProduct.GetVProducts(Objproduct.getVariations().toString(), Objproduct);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //group: Create view Dialog Sheet botom
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(Act_Pview.this, R.style.Material_App_BottomSheetDialog);
        final View v = LayoutInflater.from(this).inflate(R.layout.view_dialog_sheet, null);
        TextView txt_product = (TextView) v.findViewById(R.id.dialog_sheet_txtproduct);
        txt_product.setTypeface(TF);
        txt_product.setText(Objproduct.getTitle());
        // The price text is kept in a field because isproduct updates it from option taps; the add
        // button at 899 is kept the same way.
        SheetDialog_txt_price = (TextView) v.findViewById(R.id.dialog_sheet_txt_price);
        SheetDialog_txt_price.setTypeface(TF);
        SheetDialog_AddBasket = (RelativeLayout) v.findViewById(R.id.dialog_sheet_addbuy);
        //group:Color
        RelativeLayout Rl_spctor = (RelativeLayout) v.findViewById(R.id.dialog_sheet_spector_buy);
        Rl_spctor.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));
        // Gives the sheet's content view the themed window background.
        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));
        final LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);
        //group: add Product In BuyList
        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on Objvproduct, the last matched variation. The button is enabled only by a
                // match, so the field has been set by the time a tap reaches here.
                int stockcount = 0;
                if (!Objvproduct.getStockcount().trim().equals(null)
                        && !Objvproduct.getStockcount().trim().equals("")
                        && !Objvproduct.getStockcount().trim().equals("null")) {
                    stockcount = Integer.parseInt(Objvproduct.getStockcount());
                }
                int In_Stock = 0, M_Stock = 0;
                // The variation's boolean flags become 0/1, so CheckExistProduct and the stock
                // rules work the same way as for simple products.
                In_Stock = (Objvproduct.getinstock()) ? 1 : 0;
                M_Stock = (Objvproduct.getManageStock()) ? 1 : 0;
                String Exist;
                //group: Check Exist Product
                if (!CheckExistProduct(In_Stock, M_Stock)) {
                    Toast.makeText(Act_Pview.this, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                } else {
                    List<Obj_Factor> lstbuy;
                    lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    // The entry keeps the parent product id and the variation's price, with the
                    // variation id as its variation string.
                    Obj_Factor objbuy = new Obj_Factor(Objproduct.getProductId(), 0, Integer.parseInt(Objvproduct.getPrice()),
                            String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle());

                    // For variations, the purchasable check comes after the stock check.
                    if (Objvproduct.getPurchaseable()) {
                        boolean IsExist = false;
                        for (Obj_Factor i : lstbuy) {
                            // Variation entries match on both parent id and variation id, so
                            // different variations of one product stay separate entries.
                            if (i.get_Idproduct() == Objproduct.getProductId() && i.get_Variations().equals(String.valueOf(Objvproduct.getProductId()))) {
                                if (M_Stock == 0 && In_Stock == 1) {
                                    i.Set_Count(i.get_quantity() + 1);
                                    IsExist = true;
                                } else if (M_Stock == 1 && In_Stock == 1) {
                                    if (i.get_quantity() < stockcount) {
                                        i.Set_Count(i.get_quantity() + 1);
                                        IsExist = true;
                                    } else {
                                        Exist = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(stockcount));
                                        Toast.makeText(Act_Pview.this, String.format("%s", Exist), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }

                            }
                        }
                        if (!IsExist) {
                            // A new entry is added only when stock is managed with a count above
                            // 0, or is not managed at all. Otherwise the not-enough toast shows
                            // and nothing is saved.
                            if ((M_Stock == 1 && In_Stock == 1 && stockcount > 0) || (M_Stock == 0 && In_Stock == 1)) {
                                lstbuy.add(new Obj_Factor(
                                        objbuy.get_Idproduct(), objbuy.get_quantity() + 1,
                                        objbuy.get_Price(), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle())
                                );
                                SqlSourceCnt db = new SqlSourceCnt(getBaseContext());
                                db.open();
                                db.InsProduct(Objproduct);
                                db.close();
                            } else {
                                Toast.makeText(Act_Pview.this, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        JSONArray jsonarray = new JSONArray();
                        for (Obj_Factor obj : lstbuy) {
                            jsonarray.put(obj.getJSONObject());
                        }

                        // Saves the basket, closes the sheet and opens the basket screen.
                        pref.SetValue("pref_jsonbuy", jsonarray.toString());
                        mBottomSheetDialog.dismiss();
                        startActivity(new Intent(Act_Pview.this, Act_Basket.class));
                    } else {
                        Toast.makeText(Act_Pview.this, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        //group: make view dialog sheet Dynamic
        lst_adp_variation = new ArrayList<>();
        // The button starts disabled and is enabled if any attribute offers variations; the match
        // check at the end decides its final state.
        SheetDialog_AddBasket.setEnabled(false);
        for (ObjAttributes obj : lst_attributes) {
            // Only attributes whose variation flag is 1 get an option grid.
            if (obj.Get_AttVariation() == 1) {
                SheetDialog_AddBasket.setEnabled(true);
                View relview = getLayoutInflater().inflate(R.layout.view_child_sheet, null);
                TextView txt = (TextView) relview.findViewById(R.id.view_child_sheet_txt);
                txt.setTypeface(TF);
                txt.setText(obj.Get_AttName());
                // Four options per row.
                GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, 4);
                RecyclerView res = (RecyclerView) relview.findViewById(R.id.view_child_sheet_reclist);
                res.setLayoutManager(gridlayoutmanager);
                res.setNestedScrollingEnabled(false);
                Adp_Variation adp = new Adp_Variation(
                        Act_Pview.this, R.layout.cell_adp_variation, obj.Get_AttOptions()
                );
                res.setAdapter(adp);
                lst_adp_variation.add(adp);
                // The touch listener receives the options and adapter of this attribute, so a tap
                // sets this attribute's selection.
                res.addOnItemTouchListener(new RecyclerItemClickListener_Variation(Act_Pview.this, new RecyclerItemClickListener_Variation.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(View view, int position, List<String> lst, Adp_Variation Adp) {
                        try {
                            // The tapped option is a JSON string, and its "slug" becomes the
                            // adapter's selection that Compare_Attribute checks.
                            Adp.selected = new JSONObject(lst.get(position)).getString("slug");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Boolean Flag = false;
                        // Every variation is tested. A match reports through OndoExsit; if none
                        // matches, OndoNotExsit disables the add button and shows the
                        // not-available text.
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
        // Runs the same match once with the adapters' initial selections, so the price and button
        // state are right when the sheet opens.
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
     * ***** dialog_attribute
     */
    public void AddViewParent2(ObjAttributes obj, LinearLayout ln) {
        // One row per attribute, showing its name and its options text, added to the given layout.
        View view = getLayoutInflater().inflate(R.layout.cell_spici_child, null);
        TextView txt = (TextView) view.findViewById(R.id.cell_spici_child_txt);
        TextView txt_val = (TextView) view.findViewById(R.id.cell_spici_child_txtval);
        txt.setText(obj.Get_AttName());
        txt.setTypeface(TF);
        txt_val.setText(obj.Get_AttOptions2());
        txt_val.setTypeface(TF);
        ln.addView(view);
    }

    private void Aleart_Show_Attibute() {
        // Lists only attributes whose visible flag is 1.
        List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);
        //group: Create view Dialog Sheet botom
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(Act_Pview.this, R.style.Material_App_BottomSheetDialog);
        View v = LayoutInflater.from(this).inflate(R.layout.view_dialog_attribute, null);
        TextView txt_product = (TextView) v.findViewById(R.id.view_dialog_attribute_txt);
        txt_product.setTypeface(TF);
        txt_product.setText(getResources().getString(R.string.title_act_spici));
        LinearLayout ln = (LinearLayout) v.findViewById(R.id.view_dialog_attribute_ln);
        for (ObjAttributes obj : lst_attributes) {
            if (obj.Get_AttVisible() == 1) {
                AddViewParent2(obj, ln);
            }
        }
        mBottomSheetDialog.contentView(v).show();
    }


    /**
     * Returns true when every attribute of a variation is satisfied. An attribute is satisfied
     * when its "option" equals the selected slug of at least one option adapter, ignoring case and
     * outer spaces, or when it is empty, which matches any selection. For example,
     * [{"option":"red"},{"option":""}] matches selections "RED" and "xl", while
     * [{"option":"blue"}] does not; an empty array gives true.
     */
    Boolean Compare_Attribute(JSONArray jsarry) {
        Boolean Flag = false;
        try {
            for (int i = 0; i < jsarry.length(); i++) {
                for (Adp_Variation obj : lst_adp_variation) {

                    // Each attribute is compared against every adapter, not only the one for the
                    // same attribute name.
                    if (jsarry.getJSONObject(i).getString("option").trim().toUpperCase().equals(obj.selected.trim().toUpperCase()) || jsarry.getJSONObject(i).getString("option").trim().equals("")) {
                        Flag = true;
                    }
                }
                if (!Flag) {
                    return false;
                }
                // Reset before checking the next attribute.
                Flag = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException is printed and falls through to here, so the variation then counts as
        // matching.
        return true;
    }

    public Boolean CheckExistProduct(int In_Stock, int M_Stock) {
        // Both branches give the same answer: the result is true exactly when In_Stock is nonzero,
        // whatever M_Stock holds. So (1,1) and (1,0) give true, while (0,1) and (0,0) give false.
        return (M_Stock == 0) ? ((In_Stock == 0) ? false : true) : ((In_Stock == 0) ? false : true);
    }
}
