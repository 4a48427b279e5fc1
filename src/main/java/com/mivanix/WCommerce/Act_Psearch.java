/*
 * Runs a product search screen. A query submitted in the SearchView, or a tapped suggestion, is
 * saved to the search history, fetched over the network with AsyncDataNet, parsed into ObjProduct
 * items and shown in a grid by Adp_Product. The cart is a JSON array kept in the preference
 * "pref_jsonbuy". The plus, minus and add callbacks read that array, change one entry and write
 * the whole array back, and they store newly added products in the local SqlSourceCnt database.
 * Variable products open a bottom sheet where option choices are matched against the product's
 * variations through Compare_Attribute and the isproduct callback. onCreate must bind the views in
 * findView before PrepareList and setSearchView use them.
 */
package com.mivanix.WCommerce;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNet;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.Api.SpacingItemDecoration;
import com.mivanix.Lestiner.RecyclerItemClickListener_Variation;
import com.mivanix.adp.Adp_BuyBasket;
import com.mivanix.adp.Adp_Product;
import com.mivanix.adp.Adp_Variation;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjAttributes;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.pref.Pref;
import com.mivanix.searchview.SearchAdapter;
import com.mivanix.searchview.SearchHistoryTable;
import com.mivanix.searchview.SearchItem;
import com.mivanix.searchview.SearchView;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.drawable.ThemeDrawable;
import com.rey.material.util.ViewUtil;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_Psearch extends AppCompatActivity {

    private static final String TAG = "HamiSearch";

    private SearchHistoryTable mHistoryDatabase;
    private RecyclerView recyclerViewSearch;

    private ProgressView pview;
    /**
     * Backs the result grid; search replaces it with a fresh list both before the request and when
     * results arrive, and SetupPost builds the adapter over whatever list is current.
     */
    private List<ObjProduct> listProduct;
    /**
     * Replaced by every SetupPost call, so it always wraps the latest listProduct.
     */
    Adp_Product adp;

    private SearchView mSearchView;
    private Context context;
    /**
     * fontApp and FontApp are both loaded from Pref.GetFontApp; only OfflineError reads FontApp,
     * while the title bar, search view and bottom sheet use fontApp.
     */
    private Typeface fontApp;
    private Typeface FontApp;
    Pref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked, so the grid column count from GetWidthPager, computed once in
        // PrepareList, does not need recomputing on rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_psearch);
        pref = new Pref(getBaseContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Theme colours are stored as hex without the leading "#", so it is prefixed here;
            // Color.parseColor throws IllegalArgumentException if the stored value is not a valid
            // colour.
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }
        // context and fontApp must be set before findView, setSearchView and the adapter
        // callbacks, which all read them.
        context = this;
        fontApp = Pref.GetFontApp(getBaseContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        FontApp = Pref.GetFontApp(getBaseContext());
        // Order matters: findView binds recyclerViewSearch and pview, PrepareList then sets its
        // layout manager, setSearchView wires the query listeners, and SetSetting paints the bars.
        findView();
        PrepareList();
        setSearchView();
        listener();
        SetSetting();
    }

    /**
     * Applies the action bar and main background colours from preferences, using the same "#" +
     * hex pattern as the status bar.
     */
    private void SetSetting()
    {
        RelativeLayout Rl_Bar = (RelativeLayout) findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));

        RelativeLayout rl_Main = (RelativeLayout) findViewById(R.id.relativeLayout_search);
        rl_Main.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));

    }

    private void listener() {
    }


    /**
     * Installs an empty adapter first so old results disappear while loading, then starts the
     * progress view and runs the request built by LinkMaker.getSearch. On success the parsed
     * products replace the list and a new adapter is built; if parsing throws, the empty adapter
     * stays and only the progress view stops.
     */
    private void search(String text) {
        listProduct = new ArrayList<>();
        SetupPost();
        pview.start();

        AsyncDataNet AsyncSearch = new AsyncDataNet(context, LinkMaker.getSearch(getBaseContext(),text));
        AsyncSearch.setonDone(new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {
                Log.i("Act_Psearch", "result:" + result);
                pview.stop();
                listProduct = new ArrayList<>();
                try {
                    // If Parse.getProduct throws, nothing is added and SetupPost below is skipped,
                    // leaving the grid empty.
                    listProduct.addAll(Parse.getProduct(result));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                    SetupPost();
                } catch (Exception e) {
                    e.printStackTrace();
                    pview.stop();
                }
            }

            @Override
            public void onError(Exception e, int token) {
                // A network failure stops the spinner and shows the internet error snackbar; the
                // grid keeps the empty adapter set at the start of search.
                pview.stop();
                OfflineError();
            }
        });
        AsyncSearch.execute();
    }

    /**
     * Binds the custom title bar, whose back row finishes the activity, plus the progress view and
     * the result grid, and creates listProduct so it is never null before the first search.
     */
    private void findView() {

        //Define Font & Custom Title_bar
        TextView txtback = (TextView) findViewById(R.id.bar_txt_back);
        txtback.setTypeface(fontApp);
        TextView txttitle = (TextView) findViewById(R.id.bar_txt_title);
        txttitle.setTypeface(fontApp);
        LinearLayout Ln_Back = (LinearLayout) findViewById(R.id.bar_rl_back);
        Ln_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        pview = (ProgressView) findViewById(R.id.searchView_pview);
        recyclerViewSearch = (RecyclerView) findViewById(R.id.recyclerview_search);
        // setHasFixedSize tells RecyclerView that its own size does not change with the adapter's
        // content, which avoids a full layout pass on each update.
        recyclerViewSearch.setHasFixedSize(true);
        recyclerViewSearch.addItemDecoration(new SpacingItemDecoration(10));
        listProduct = new ArrayList<>();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles speech recogniser results for request code 4000: the first candidate in
        // EXTRA_RESULTS becomes the search query, while a missing, empty or blank result is
        // ignored.
        if (requestCode == 4000 && resultCode == Activity.RESULT_OK) {
            List<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null && results.size() > 0) {
                String searchWrd = results.get(0);

                if (!TextUtils.isEmpty(searchWrd)) {
                    mSearchView.setQuery(searchWrd);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets a grid whose column count comes from GetWidthPager, so small and normal screens get 2
     * columns and large screens get 3.
     */
    private void PrepareList() {

        GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, GetWidthPager());
        recyclerViewSearch.setLayoutManager(gridlayoutmanager);


    }

    /**
     * Builds a new Adp_Product over the current listProduct with the item, plus, minus and
     * add-to-cart callbacks below, and attaches it to the grid, replacing any previous adapter.
     */
    private void SetupPost() {


        adp = new Adp_Product(context, R.layout.cell_list_product_2, listProduct, new Adp_Product.OnClickLestiner() {


            @Override
            public void OnClickItem(ObjProduct obj) {
                // Opens the product view with the product serialised as JSON; if serialisation
                // throws, the activity still starts without the product extra.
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
                int M_stock = 0 , In_stock = 0;
                int CountExist = 0 ;
                //check in basket
                Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);
                //get first object product
                SqlSourceCnt db = new SqlSourceCnt(context);
                db.open();
                ObjProduct objproduct = db.GetProduct("id_ = " + Obj_Factor.get_Idproduct()).get(0);
                db.close();

                if(objproduct.getType().equals(ObjProduct.Type_Varible))
                {
                    try {
                        ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().toString(),objproduct),Obj_Factor.get_Variations());
                        // If no variation matches, the three stock values stay 0, so neither
                        // branch below changes the quantity and the cart is rewritten unchanged.
                        if(Objv != null)
                        {
                            CountExist = Integer.parseInt(Objv.getStockcount());
                            In_stock = Objv.getinstock() ? 1:0;
                            M_stock = Objv.getManageStock()? 1:0;
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                else
                {
                    CountExist = Integer.parseInt(objproduct.getStockcount());
                    In_stock = objproduct.getinstock();
                    M_stock = objproduct.getManaging_stock();

                }


                //add to basket
                if (M_stock == 0 && In_stock == 1) {
                    // Stock is not managed but the item is in stock, so the quantity rises with no
                    // upper limit.
                    Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                    TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                } else if (M_stock == 1 && In_stock == 1) {
                    // Managed stock allows an increase only while the quantity is strictly below
                    // the count; for example, with stock 5 a quantity of 4 becomes 5, and the next
                    // click shows the toast.
                    if (Obj_Factor.get_quantity() < CountExist) {
                        Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                        TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));

                    } else {
                        // The "#" placeholder in the alert string is replaced by the available
                        // count, and the return skips saving the cart.
                        String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                        Toast.makeText(context, String.format("%s",Str), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reparses the stored cart and copies the new quantity onto the entry that matches
                // both the product id and the variation string, then serialises every entry in the
                // original order and saves the array.
                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                JSONArray jsonarray = new JSONArray();
                for (Obj_Factor obj2 : lstbuy) {

                    if(obj2.get_Idproduct() == Obj_Factor.get_Idproduct() && obj2.get_Variations().equals(Obj_Factor.get_Variations()))
                    {
                        obj2.Set_Count(Obj_Factor.get_quantity());

                    }

                    jsonarray.put(obj2.getJSONObject());
                }

                pref.SetValue("pref_jsonbuy", jsonarray.toString());
            }

            @Override
            public void OnClickMines(ObjProduct obj, TextView TxtCount, Adp_Product Adp, int position) {
                //check in basket
                Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);
                if (Obj_Factor.get_quantity() == 1)
                {
                    Act_Main.Del_Item_Buybasket(context, Obj_Factor);
                    Adp.notifyItemChanged(position);
                }
                else {
                    Obj_Factor.Set_Count(Obj_Factor.get_quantity() - 1);
                    TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                    //get pref json
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    JSONArray jsonarray = new JSONArray();
                    for (Obj_Factor obj2 : lstbuy) {

                        if(obj2.get_Idproduct() == Obj_Factor.get_Idproduct() && obj2.get_Variations().equals(Obj_Factor.get_Variations()))
                        {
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
                    // A blank count or the literal text "null" leaves the stock count at 0.
                    if (!obj.getStockcount().trim().equals(null) && !obj.getStockcount().trim().equals("") && !obj.getStockcount().trim().equals("null")) {
                        stockcount = Integer.parseInt(obj.getStockcount());
                    }

                    // CheckExistProduct depends only on the in-stock flag, so an out-of-stock
                    // product is refused here whatever its stock management setting.
                    if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                        Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                    } else {
                        if (obj.getPurchaseable() == 0) {
                            Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                        } else {
                            //get pref json
                            List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                            // Serves as a template with quantity 0, variation "0" and the price
                            // parsed as an integer; new lines are created from it with quantity 0
                            // + 1 = 1.
                            Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());
                            boolean IsExist = false;
                            for (Obj_Factor i : lstbuy) {
                                // Simple products match cart lines by product id alone. A managed
                                // product already at its stock count, for example stock 2 with
                                // quantity 2, shows the count alert and returns without saving.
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
                                            Toast.makeText(context, String.format("%s",Str), Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                }
                            }
                            // The product was not in the cart. It is appended and also stored in
                            // the local database, which is where OnClickPlus reloads it from
                            // later.
                            if (!IsExist) {
                                if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                                    lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));

                                    SqlSourceCnt db = new SqlSourceCnt(context);
                                    db.open();
                                    db.InsProduct(obj);
                                    db.close();
                                } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {

                                    // With managed stock a count of 0 refuses the add and shows
                                    // the alert with 0.
                                    if (stockcount > 0) {
                                        lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                        SqlSourceCnt db = new SqlSourceCnt(context);
                                        db.open();
                                        db.InsProduct(obj);
                                        db.close();

                                    } else {
                                        String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(0));
                                        Toast.makeText(context, String.format("%s",Str), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }

                            // Rebuilds the JSON from the whole list, including the incremented or
                            // appended line, saves it, and refreshes only the tapped row.
                            JSONArray jsonarray = new JSONArray();

                            for (Obj_Factor obj2 : lstbuy) {
                                jsonarray.put(obj2.getJSONObject());
                            }

                            pref.SetValue("pref_jsonbuy", jsonarray.toString());

                            Adp.notifyItemChanged(position);

                        }
                    }

                }
            }

        });

        recyclerViewSearch.setAdapter(adp);
    }


    /**
     * Records the query in the history table before searching, then writes the text back into the
     * search view so it stays visible.
     */
    private void getData(final String text, int position) {
        //Add entry to history
        mHistoryDatabase.addItem(new SearchItem(text));
        //handle search
        search(text);


        mSearchView.setText(text);
    }

    /**
     * Configures the search view's look and behaviour. Submitting a query closes the view and
     * searches, and tapping a suggestion searches with that row's text. If the layout has no
     * search view, nothing is configured.
     */
    protected void setSearchView() {

        mHistoryDatabase = new SearchHistoryTable(this);


        mSearchView = (SearchView) findViewById(R.id.searchView_search);
        if (mSearchView != null) {
            mSearchView.setVersion(1000);
            mSearchView.setVersionMargins(2000);
            mSearchView.setTheme(3000, true);
            mSearchView.setTypeFace(fontApp);
            mSearchView.setHint(R.string.search_title);
            mSearchView.setTextSize(16);
            mSearchView.setDivider(false);
            // Voice input is turned off in the view, although onActivityResult still accepts
            // recogniser results.
            mSearchView.setVoice(false);
            mSearchView.setVoiceText("Set permission on Android 6+ !");
            mSearchView.setAnimationDuration(300);
            mSearchView.setShadowColor(ContextCompat.getColor(this, R.color.search_shadow_layout));
            mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {

                    mSearchView.close(false);
                    getData(query, 0);
                    // Returning true marks the submit as handled; onQueryTextChange returns false,
                    // so typing starts no filtering or search here.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    return false;
                }
            });
            mSearchView.setOnOpenCloseListener(new SearchView.OnOpenCloseListener() {
                @Override
                public void onOpen() {
                }

                @Override
                public void onClose() {
                }
            });

            // The suggestion adapter starts with an empty list here.
            List<SearchItem> suggestionsList = new ArrayList<>();

            SearchAdapter searchAdapter = new SearchAdapter(this, suggestionsList, fontApp);
            searchAdapter.setOnItemClickListener(new SearchAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View view, int position) {
                    mSearchView.close(false);
                    // The query is read from the clicked row's text view rather than looked up by
                    // position.
                    TextView textView = (TextView) view.findViewById(R.id.textView_item_text);
                    String query = textView.getText().toString();
                    getData(query, position);
                }
            });


            mSearchView.setAdapter(searchAdapter);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_search:
                mSearchView.open(true);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu, menu);

        return true;
    }

    /**
     * Shows a short internet-error snackbar on the main layout and applies the app font to the
     * snackbar's internal text view, found by the design library id snackbar_text.
     */
    private void OfflineError() {

        Snackbar e_snackBar = Snackbar
                .make(findViewById(R.id.relativeLayout_search),getResources().getString(R.string.internet_error), Snackbar.LENGTH_SHORT);
        TextView tv = (TextView) e_snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(FontApp);
        e_snackBar.show();
    }

    /**
     * Masks screenLayout down to its size bucket; small and normal give 2 columns, large gives 3,
     * and any other bucket, such as extra large or undefined, keeps the initial 2.
     */
    public int GetWidthPager() {
        int width = 2;
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:

                width = 2;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:

                width = 2;
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:

                width = 3;
                break;
            default:

                break;
        }
        return width;
    }

    /************************* Alert Variation Prudoct ***************************************/
    public static List<Adp_Variation> lst_adp_variation;
    /**
     * The price text and add button of the current sheet, updated by the isproduct callbacks.
     */
    TextView SheetDialog_txt_price;
    RelativeLayout SheetDialog_AddBasket;
    /**
     * The variation last matched by the option selection, read by the sheet's add button; only
     * OndoExsit assigns it.
     */
    ObjVProduct Objvproduct = null;
    /**
     * All variations of the product shown in the sheet, which the matching loops search.
     */
    public List<ObjVProduct> LstVproduct = new ArrayList<>();

    /**
     * Builds the option sheet for a variable product. It shows the title, a price area and an add
     * button coloured from preferences, plus one option grid per variation attribute. Tapping an
     * option updates the match and the add button, and the button applies the same stock rules as
     * the simple add, keyed on product id plus variation id.
     */
    private void Aleart_Select_VProduct(final ObjProduct Objproduct, final Adp_Product Adp, final int position) {


        final List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);
        try {
            // If the variations cannot be parsed, the list is empty, so nothing ever matches and
            // the sheet shows the not-available text.
            LstVproduct = ObjVProduct.GetVProducts(Objproduct.getVariations().toString(), Objproduct);
        } catch (JSONException e) {
            LstVproduct = new ArrayList<>();
            e.printStackTrace();
        }
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.Material_App_BottomSheetDialog);
        //Link View
        View v = LayoutInflater.from(context).inflate(R.layout.view_dialog_sheet, null);

        final TextView txt_product = (TextView) v.findViewById(R.id.dialog_sheet_txtproduct);
        txt_product.setTypeface(fontApp);
        txt_product.setText(Objproduct.getTitle());

        SheetDialog_txt_price = (TextView) v.findViewById(R.id.dialog_sheet_txt_price);
        SheetDialog_txt_price.setTypeface(fontApp);
        SheetDialog_AddBasket = (RelativeLayout) v.findViewById(R.id.dialog_sheet_addbuy);
        RelativeLayout Rl_spctor = (RelativeLayout) v.findViewById(R.id.dialog_sheet_spector_buy);

        // COLOR_ADDCARD_TEXT colours both the separator background and the price text.
        Rl_spctor.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));

        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));
        final LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);

        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stock values come from the matched variation; a blank or "null" count counts as
                // 0, and the booleans become 0 or 1 for CheckExistProduct.
                int stockcount = 0;
                if (!Objvproduct.getStockcount().trim().equals(null) && !Objvproduct.getStockcount().trim().equals("") && !Objvproduct.getStockcount().trim().equals("null")) {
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
                } else {
                    //get pref json
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));

                    // The template takes its price from the variation and stores the variation's
                    // id as the variation string, which is what cart lines are later matched on.
                    Obj_Factor objbuy = new Obj_Factor(Objproduct.getProductId(), 0, Integer.parseInt(Objvproduct.getPrice()), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle());
                    // Purchasability is checked only after the stock check has passed.
                    if (Objvproduct.getPurchaseable()) {

                        boolean IsExist = false;
                        for (Obj_Factor i : lstbuy) {
                            // Lines match on both product id and variation id, so each variation
                            // of a product is a separate cart line.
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
                                        Toast.makeText(context, String.format("%s",Str), Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                }
                            }
                        }
                        //New Belanja
                        if (!IsExist) {
                            // A managed variation with a count of 0, or any out-of-stock case, is
                            // refused with the generic not-enough-stock message rather than the
                            // count alert.
                            if (M_Stock == 1 && In_Stock == 1 && stockcount > 0) {
                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle()));
                                SqlSourceCnt db = new SqlSourceCnt(context);
                                db.open();
                                // The parent product, not the variation, is stored locally;
                                // OnClickPlus reloads it and resolves the variation from the cart
                                // line's variation id.
                                db.InsProduct(Objproduct);
                                db.close();
                            } else if (M_Stock == 0 && In_Stock == 1) {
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

                        // The sheet closes and the row refreshes only after the cart has been
                        // saved; the early returns keep it open.
                        mBottomSheetDialog.dismiss();
                        Adp.notifyItemChanged(position);
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        // View Product Variation
        lst_adp_variation = new ArrayList<>();

        // The button starts disabled and is enabled as soon as any attribute is used for
        // variations; the matching below may disable it again.
        SheetDialog_AddBasket.setEnabled(false);


        for (final ObjAttributes obj : lst_attributes) {

            // Only attributes flagged with Get_AttVariation() == 1 get an option grid; the others
            // are not shown.
            if (obj.Get_AttVariation() == 1) {
                SheetDialog_AddBasket.setEnabled(true);
                View relview = getLayoutInflater().inflate(R.layout.view_child_sheet, null);
                TextView txt = (TextView) relview.findViewById(R.id.view_child_sheet_txt);
                txt.setTypeface(fontApp);
                txt.setText(obj.Get_AttName());

                // Options are laid out four per row, and nested scrolling is off so the grid moves
                // with the sheet instead of scrolling on its own.
                GridLayoutManager gridlayoutmanager = new GridLayoutManager(context, 4);
                RecyclerView res = (RecyclerView) relview.findViewById(R.id.view_child_sheet_reclist);
                res.setLayoutManager(gridlayoutmanager);
                res.setNestedScrollingEnabled(false);

                final Adp_Variation adp = new Adp_Variation(context, R.layout.cell_adp_variation, obj.Get_AttOptions());
                res.setAdapter(adp);

                //Set Adapter in list
                lst_adp_variation.add(adp);
                res.addOnItemTouchListener(new RecyclerItemClickListener_Variation(context,
                        new RecyclerItemClickListener_Variation.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                            }

                            @Override
                            public void onItemClick(View view, int position, List<String> lst, Adp_Variation Adp) {
                                try {
                                    // Each option is a JSON string whose "slug" becomes this
                                    // adapter's selection; on a JSON error the previous selection
                                    // stays.
                                    Adp.selected = new JSONObject(lst.get(position)).getString("slug");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Boolean Flag = false;
                                // Every variation is tested, and each match calls OndoExsit, so
                                // the last matching variation in the list sets the price and
                                // Objvproduct.
                                for (ObjVProduct obj : LstVproduct) {
                                    if (Compare_Attribute(obj.getAttributes())) {
                                        Flag = true;

                                        isproduct.OndoExsit(obj);

                                    }
                                }
                                if (!Flag)
                                    isproduct.OndoNotExsit();
                                // Redraws the grid so the newly selected option shows.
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
        if (!Flag)
            isproduct.OndoNotExsit();

        //set View and Dialog
        mBottomSheetDialog
                .contentView(v)
                .show();
    }

    //Compare Atrribute product change
    OnIsProductVarible isproduct = new OnIsProductVarible() {
        // Stores the matched variation for the add button, shows its price followed by the unit
        // text from DEFAULT_UNIT_APP, and enables the button.
        @Override
        public void OndoExsit(ObjVProduct Obj) {
            Log.i("Place", "OndoExsit");
            Objvproduct = Obj;
            SheetDialog_txt_price.setText(String.format("%s%s", Obj.getPrice(),pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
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
     * The two outcomes of matching the selected options against the variations, implemented by
     * isproduct.
     */
    interface OnIsProductVarible {
        void OndoExsit(ObjVProduct Obj);

        void OndoNotExsit();
    }

    /**
     * Returns true when each attribute entry of a variation is satisfied by at least one adapter's
     * selection, compared trimmed and case-insensitively, or when the entry's option is empty,
     * which matches anything. Entries are not tied to a particular attribute adapter. Example:
     * entries "Red" and "L" with selections "red" and "m" give false, because no selection equals
     * "L". An empty array gives true.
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
                if (!Flag)
                    return false;
                else
                    Flag = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Both branches are identical, so the result is true exactly when In_Stock is non-zero and
     * M_Stock has no effect; (1, 0) and (1, 1) give true, (0, 1) gives false.
     */
    public Boolean CheckExistProduct(int In_Stock, int M_Stock) {

        Boolean Flag_finish = true;
        if (M_Stock == 0) {

            Flag_finish = In_Stock == 0 ? false : true;

        }
        else
        {
            Flag_finish = In_Stock == 0 ? false : true;
        }
        return Flag_finish;
    }
}
