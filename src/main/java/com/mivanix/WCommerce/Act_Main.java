/*
 * Builds and runs a storefront home screen. onCreate binds the views, styles them from saved
 * preferences and creates the drawer and floating menus. It then turns the saved main-page
 * settings into rows appended to one vertical container: either a paged all-product grid, or
 * banners, horizontal product lists and fixed twelve-slot product grids. Product rows offer plus,
 * minus and add-to-basket controls that check stock, rewrite the stored basket and refresh the
 * badge in the top bar; variable products first go through a bottom sheet that matches the chosen
 * options against the product's variations. Horizontal lists and grids register themselves in
 * lstadp_h and lstadp_v, and onResume calls RefItem so they re-read counts that other screens may
 * have changed. The calls in onCreate must keep their order, because later steps read the views,
 * fonts and Pref set by earlier ones, and a Timer drives the header slider by posting back to the
 * UI thread.
 */
package com.mivanix.WCommerce;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import com.mivanix.Api.AsyncDataNet;
import com.mivanix.Api.AsyncDataNet2;
import com.mivanix.Api.AsyncDataNet_VerticalList;
import com.mivanix.Api.ImageLoader_fab;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.ObjCollection;
import com.mivanix.Api.Parse;
import com.mivanix.Frg.FragmentCreator;
import com.mivanix.Lestiner.ImageViewClickListener;
import com.mivanix.Lestiner.RecyclerItemClickListener;
import com.mivanix.Lestiner.RecyclerItemClickListener_Variation;
import com.mivanix.View.ScrollViewExt;
import com.mivanix.adp.AdpGalleryPager;
import com.mivanix.adp.Adp_BuyBasket;
import com.mivanix.adp.Adp_ItemMenu;
import com.mivanix.adp.Adp_Product;
import com.mivanix.adp.Adp_Variation;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.cachepic.ImageLoader_Product;
import com.mivanix.custom.CircularTextView;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjAttributes;
import com.mivanix.database.ObjCustomer;
import com.mivanix.database.ObjMainPage;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database.Obj_IMenu;
import com.mivanix.database.Obj_Menu;
import com.mivanix.database.Obj_Slider;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.fab_pro.FloatingActionButton;
import com.mivanix.fab_pro.FloatingActionMenu;
import com.mivanix.indicator.CirclePageIndicator;
import com.mivanix.pref.Pref;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.drawable.ThemeDrawable;
import com.rey.material.util.ViewUtil;
import com.rey.material.widget.ProgressView;
import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main activity (home). Renders the saved main-page layout (banner, product
 * lists, category grid) and the right and floating menus.
 * The buy basket is kept as a JSON array in the pref "pref_jsonbuy". Every basket change reads
 * that list, edits it and writes the whole list back.
 */

public class Act_Main extends AppCompatActivity {

    /**
     * The page's scrolling container. Listener and AddAllProduct each give it a scroll listener.
     * Both move the floating menu according to scroll direction, and the AddAllProduct one also
     * asks for the next product page when the bottom of the content is reached.
     */
    ScrollViewExt scroll;

    /**
     * Each AddListHorizontal or AddViewBannerOne call appends its views to Rl_Main, so rows
     * appear in the order of the calls.
     */
    LinearLayout Rl_Main;

    /**
     * Right-hand drawer panel. Every openDrawer, closeDrawer and isDrawerOpen call on drawerlayout
     * in this class passes this view, so the drawer's state always means this panel.
     */
    LinearLayout Lin_menu_right;
    /**
     * Top bar, painted by SetSetting with COLOR_GENERAL_ACTIONBAR_BG. The drawer header Rl_Login
     * shares the same color.
     */
    RelativeLayout Rl_Bar;
    DrawerLayout drawerlayout;

    /**
     * Shows either the fixed login/register text or the stored customer's first and last name.
     * onResume and the logout dialog keep it in step with pref_islogin.
     */
    TextView txt_Login;
    /**
     * Header of the drawer. Tapping it opens the login screen when logged out, or toggles the
     * account popup when logged in.
     */
    RelativeLayout Rl_Login;

    /**
     * Vertical list of right-menu items. MenuRight gives it its adapter and a tap handler that
     * reads Lst_RMenu by position.
     */
    RecyclerView resmenuright;

    /**
     * Grid of all products. Only AddAllProduct creates it, so it stays null whenever the main page
     * is built from configured rows instead.
     */
    RecyclerView resallProduct;

    /**
     * Header slider. headerGallery fills it with one fragment per slide, and RemindTask advances
     * it from the Timer.
     */
    ViewPager pager;

    /**
     * Search entry in the top bar; its click handler opens Act_Psearch.
     */
    LinearLayout btn_find;

    /**
     * Floating menu. Setup_Fb colors it and sets its icon animation, MenuFloting adds one button
     * per floating item, and hideViews and showViews slide it with the scroll.
     */
    private FloatingActionMenu fb_menu;

    /**
     * Button to Act_Pcat under the slider. SetSetting hides it when SHOW_BTN_CATLST is "0".
     */
    RelativeLayout btn_listcat;

    TextView txt_listcat;

    /**
     * Title text in the top bar; only its font is set in this class.
     */
    TextView txt_NameApp;

    /**
     * Basket badge. RefCountBuy and RefCountBuy2 write the number of basket entries into it, or
     * make it invisible when the basket is empty.
     */
    CircularTextView txt_countbuy;

    /**
     * Top-bar button that opens or closes the right drawer depending on its current state.
     */
    LinearLayout btn_menu;

    /**
     * Top-bar button that opens Act_Basket.
     */
    RelativeLayout btn_buy;

    /**
     * Wrapper of the slider. FindView sets its height to a third of the screen height, and
     * headerGallery hides it when there are no slides or setup fails.
     */
    RelativeLayout rl_pager;

    /**
     * Dot indicator bound to pager. It is made invisible when fewer than two slides exist, since
     * there is nothing to page through.
     */
    CirclePageIndicator ViewPagerIndicator;

    /**
     * Spinner below the all-product grid. Only AddAllProduct assigns it, and both GetProduct
     * callbacks stop it, so GetProduct depends on AddAllProduct having run.
     */
    ProgressView progresview;

    /**
     * Arrow in the drawer header. AnimImgPoint turns it to 90 degrees when logged in and to 180
     * degrees when logged out.
     */
    ImageView img_point;

    /**
     * Account popup with logout, edit-profile and change-password rows. ShowPopup builds it once
     * from Listener; afterwards the code only shows or dismisses it.
     */
    PopupWindow popupwindows;

    /**
     * Add button and price text of the variation bottom sheet. Both are reassigned whenever a
     * sheet opens, so the isproduct callbacks always update the sheet opened most recently.
     */
    RelativeLayout SheetDialog_AddBasket;
    TextView SheetDialog_txt_price;

    /**
     * Icon font read from the assets. Compile_List2 and Compile_List3 use it to draw the plus and
     * minus glyphs in white.
     */
    Typeface IconFont;
    /**
     * App text font from Pref.GetFontApp. FindView sets it before any view, the popup or the
     * snackbar uses it.
     */
    Typeface TF;

    /**
     * Indefinite loading bar shown while GetProduct waits. AddAllProduct creates it before its
     * first GetProduct call, because GetProduct calls show() on it at once.
     */
    private Snackbar snackBar;

    /**
     * Slider entries read by headerGallery. RemindTask compares the page counter against this
     * list's size to decide when to wrap around.
     */
    List<Obj_Slider> images;


    // Callback to refresh the product items shown in the lists
    public interface OnRefItemProduct {
        /**
         * Refreshes every row whose basket counts may have changed since it was drawn.
         */
        void Ondo();
    }

    /**
     * Result of matching the current option choices of a bottom sheet against a variable product's
     * variations.
     */
    interface OnIsProductVarible {
        /**
         * Called with a variation whose attributes fit every current selection.
         */
        void OndoExsit(ObjVProduct Obj);

        /**
         * Called when no variation fits the current selections.
         */
        void OndoNotExsit();
    }

    /**
     * Set to this at the start of onCreate. Pref, the icon font in FindView, and every adapter,
     * loader and database helper in this class use it.
     */
    Context context;
    /**
     * Preference store behind every color, flag and the settings JSON read on this screen, as well
     * as the basket JSON that every basket handler reads and writes.
     */
    Pref pref;
    /**
     * Page size of the all-product feed. GetProduct passes the same number 30 as a literal instead
     * of this constant.
     */
    public static final int CountPage = 30;


    /**
     * Created at the end of onCreate, before onResume first calls it. It notifies every adapter in
     * lstadp_h and refreshes every list in lstadp_v.
     */
    OnRefItemProduct RefItem;

    /**
     * Main-thread handler that Setup_Fb uses to show the floating menu button after a delay.
     */
    private Handler mUiHandler = new Handler();

    /**
     * Adapter of the all-product grid, built over lstproduct. It is not put into lstadp_h, so
     * RefItem does not refresh it.
     */
    Adp_Product AdpAllProduct;

    /**
     * All products loaded so far. Each GetProduct page is appended here, and AdpAllProduct, which
     * was built over this list, is then notified.
     */
    List<ObjProduct> lstproduct = new ArrayList<>();
    public static String Tag = "Act_Main";

    /**
     * Next page number GetProduct requests. It starts at 1 and rises after every response, even an
     * empty one, but not after an error.
     */
    public int Page = 1;

    /**
     * Paging gate: while true, reaching the bottom requests nothing. It starts true so that no
     * scroll can request a page before the first page arrives. It stays true after an empty page,
     * which ends paging for good.
     */
    private boolean Loading = true;

    /**
     * Main-page rows parsed from pref_jsonsetting. PrePare builds one block per entry, in list
     * order.
     */
    List<ObjMainPage> lstmainpage = new ArrayList<>();
    /**
     * Items of the right drawer menu. Its tap handler reads them by position.
     */
    List<Obj_IMenu> Lst_RMenu = new ArrayList<>();
    /**
     * Left-menu items. MenuLeft has an empty body, so this list stays empty.
     */
    List<Obj_IMenu> Lst_LMenu = new ArrayList<>();
    /**
     * Items of the floating menu, each turned into one button.
     */
    List<Obj_IMenu> Lst_FMenu = new ArrayList<>();
    /**
     * Adapters of the horizontal lists, added when each list's data arrives. RefItem calls
     * notifyDataSetChanged on each of them.
     */
    List<Adp_Product> lstadp_h = new ArrayList<>();
    /**
     * Product lists of the twelve-slot grids, added when each grid's data arrives. RefItem passes
     * each one to NotifiDataChengedVertical, which looks the list up in ArrVertical.
     */
    List<List<ObjProduct>> lstadp_v = new ArrayList<>();

    /**
     * Variation last matched in a bottom sheet, set by isproduct.OndoExsit and read by both
     * sheets' add buttons. It is null until the first sheet finds a match.
     */
    ObjVProduct Objvproduct = null;
    /**
     * One adapter per variation attribute of the open sheet. The list is replaced each time a
     * sheet opens, and Compare_Attribute reads each adapter's selected value.
     */
    public static List<Adp_Variation> lst_adp_variation;
    /**
     * Variations of the product in the open sheet. They are rebuilt from the product's variations
     * JSON each time a sheet opens, and the list is empty when that JSON fails to parse.
     */
    public List<ObjVProduct> LstVproduct = new ArrayList<>();

    //region ----------------------------------- IsProduct In Listener ------------------------------

    OnIsProductVarible isproduct = new OnIsProductVarible() {
        @Override
        public void OndoExsit(ObjVProduct Obj) {
            Log.i("Place", "OndoExsit");
            // Stored so that the add button, which runs later, buys exactly this variation.
            Objvproduct = Obj;
            // Price followed by the unit suffix. With price "1500" and no DEFAULT_UNIT_APP saved,
            // the text is "1500" followed by the default suffix, which begins with a space.
            SheetDialog_txt_price.setText(String.format("%s%s", Obj.getPrice(), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            // Enabling here re-arms the add button after an earlier failed match disabled it.
            SheetDialog_AddBasket.setEnabled(true);
        }

        @Override
        public void OndoNotExsit() {
            Log.i("Place", "OndoNotExsit");
            // Replaces the price with the not-available text. Objvproduct keeps its previous
            // value, so the button is disabled rather than left to act on that older variation.
            SheetDialog_txt_price.setText(getResources().getString(R.string.product_notexist));
            // Disabling blocks the add handler until a later selection finds a match again.
            SheetDialog_AddBasket.setEnabled(false);
        }
    };

    //endregion -----------------------------------------------------------------------------------

    ViewPager.OnPageChangeListener Listener_ChengePage = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the auto-advance counter at the page the user reached, then restarts the Timer
            // through pageSwitcher. The new Timer's first run is immediate and targets the page
            // already shown, so the next visible move comes one full period later.
            page = position;
            // Four seconds, the same period headerGallery starts with.
            pageSwitcher(4);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * The four lists hold views of one cell in slot order and are replaced each time Compile_List2
     * or Compile_List3 runs. They start as empty lists, so they are non-null before the first call.
     * ArrVertical keeps each cell's ArrRl, Arrbtn and ArrTXTCount under the cell's own product
     * list, and NotifiDataChengedVertical points the fields back at them.
     */
    ArrayList<RelativeLayout> ArrRl_Main = new ArrayList<>();
    ArrayList<RelativeLayout> ArrRl = new ArrayList<>();
    ArrayList<Button> Arrbtn = new ArrayList<>();
    ArrayList<TextView> ArrTXTCount = new ArrayList<>();
    /**
     * Keyed by list identity rather than equality. An ArrayList's equals and hashCode follow its
     * elements, so two grids holding equal product lists would share one entry in a HashMap. Here
     * each grid's own list object keeps its own views.
     */
    IdentityHashMap<List<ObjProduct>, ArrayList[]> ArrVertical = new IdentityHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait. The slider, banner and four-banner sizes below are
        // computed once from the display metrics when they are built.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_main);


        // Fresh lists, so RefItem only walks rows that were built during this onCreate.
        lstadp_h = new ArrayList<>();
        lstadp_v = new ArrayList<>();

        context = this;
        // Pref must exist before FindView, because Setup_Fb inside FindView reads the
        // floating-menu color from it.
        pref = new Pref(context);

        // setStatusBarColor exists from Lollipop on; on older versions the status bar keeps its
        // theme color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The pref holds six hex digits without '#': "f53600" becomes #f53600. A malformed
            // value makes Color.parseColor throw IllegalArgumentException, which is not caught
            // here.
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }

        // FindView must run first, because Listener, SetSetting and PrePare all use the views,
        // fonts and floating menu it binds.
        FindView();
        // Listener also builds the account popup, which applies TF from FindView to its text
        // views.
        Listener();


        // SetSetting colors the views and creates the menus. PrePare then appends the main-page
        // rows to the container.
        SetSetting();
        try {
            // A JSONException here keeps whatever rows were added before it and is only logged.
            PrePare();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A JSONException from the slider setup is only logged. headerGallery already hides
            // the slider area on other exceptions.
            headerGallery();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Handler h = new Handler();
        // Posted 100 ms later instead of run now, so the scroll to the top happens after onCreate
        // has returned and the rows added above are already in the hierarchy.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 100);


        // Assigned last in onCreate. onResume, which always follows onCreate, calls it without a
        // null check.
        RefItem = new OnRefItemProduct() {
            @Override
            public void Ondo() {
                // Each horizontal list's adapter is told to redraw all of its items.
                for (Adp_Product obj : lstadp_h
                        ) {
                    obj.notifyDataSetChanged();
                }
                // The grids are plain views rather than adapters, so each grid's counters and add
                // buttons are reset by NotifiDataChengedVertical from the stored basket.
                for (List<ObjProduct> obj : lstadp_v
                        ) {
                    NotifiDataChengedVertical(obj);
                }
            }


        };
    }

    /**
     * Applies pref colors and visibility flags to the views bound by FindView, then builds the
     * menus. Every color key has a six-digit hex default that is used when the key is missing.
     */
    private void SetSetting() {
        // Loads the splash picture into an ImageView that is never added to the layout.
        ImageLoader2 loder = new ImageLoader2(context);
        ImageView img = new ImageView(context);
        loder.DisplayImage(pref.GetValue("URL_SPLASH_PIC", ""), img, 4);

        // The top bar and the drawer header share the action-bar color, defaulting to f5363e.
        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        Rl_Login.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));


        // A local variable of a different type that hides the Rl_Main field for the rest of this
        // method. It is the activity's main content view, while the field is the row container
        // assigned in PrePare.
        RelativeLayout Rl_Main = (RelativeLayout) findViewById(R.id.main_content);
        Rl_Main.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));


        // The badge text and its stroke use the action-bar color on the white fill set in
        // FindView.
        txt_countbuy.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_countbuy.setStrokeColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));


        // The third argument is the color int minus 10, which lowers the blue byte: the default
        // 1aac1a yields 1aac10. A blue byte below 10 borrows from the green byte.
        btn_listcat.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_CATLISTBUTTON_BG", "1aac1a")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_CATLISTBUTTON_BG", "1aac1a"))));
        txt_listcat.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_CATLISTBUTTON_TEXT", "ffffff")));

        // Only the exact string "0" hides the button. A missing key falls back to "1", and any
        // other value shows it.
        if (pref.GetValue("SHOW_BTN_CATLST", "1").equals("0")) {
            btn_listcat.setVisibility(View.GONE);
        } else {
            btn_listcat.setVisibility(View.VISIBLE);
        }


        // Drawer panel background, defaulting to eeeeee.
        Lin_menu_right.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_MENU_BG", "eeeeee")));

        // Builds the drawer and floating menus from the settings JSON.
        CreateMenu();


    }

    // Create RIGHT, LEFT and FLOAT menus (positions 1, 2, 3/4)
    private void CreateMenu() {
        // Menu groups parsed from the same settings JSON that PrePare and headerGallery read.
        List<Obj_Menu> lstMenu = Obj_Menu.GetMenu(pref.GetValue("pref_jsonsetting", ""));
        for (Obj_Menu obj : lstMenu
                ) {

            // Position 1 fills the drawer list, 2 goes to MenuLeft, and 3 and 4 both build the
            // floating menu, differing only in its corner. Two floating groups would add buttons
            // to the same fb_menu, and the later group's corner applies. Codes other than 1 to 4
            // are ignored.
            if (obj.GetPositon() == 1) {
                MenuRight(obj);
            } else if (obj.GetPositon() == 2) {
                MenuLeft(obj);
            } else if (obj.GetPositon() == 3 || obj.GetPositon() == 4) {
                MenuFloting(obj);
            }
        }
    }

    // Right menu
    private void MenuRight(Obj_Menu obj) {

        // Kept in the field so that the tap handler reads the list by position at tap time.
        Lst_RMenu = obj.GetItems();

        Adp_ItemMenu Adp_Imenu = new Adp_ItemMenu(Act_Main.this, R.layout.cell_item_menu, Lst_RMenu);
        resmenuright.setAdapter(Adp_Imenu);
        // Tap on a drawer item. The item's action code picks the target: 10 Act_Pcat, 3
        // StartLinkActivity, 5 Act_Plist with Static_All_Product, 1 Act_Pview by product id, 4
        // Act_Orders when logged in or the login prompt otherwise, 6 Act_Basket, 7 Act_Psearch, 8
        // shareItSelf, 9 Act_Pfav, 2 Act_Plist with the item's value.
        resmenuright.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                if (Lst_RMenu.get(position).GetAction() == 10) {
                    startActivity(new Intent(Act_Main.this, Act_Pcat.class));
                } else if (Lst_RMenu.get(position).GetAction() == 3) {
                    // The item's value is the link itself, routed by StartLinkActivity.
                    StartLinkActivity(Act_Main.this, Lst_RMenu.get(position).GetValue());
                } else if (Lst_RMenu.get(position).GetAction() == 5) {


                    // Act_Plist gets the Static_All_Product marker instead of a category value.
                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, Act_Plist.Static_All_Product));
                } else if (Lst_RMenu.get(position).GetAction() == 1) {


                    Intent i = new Intent(Act_Main.this, Act_Pview.class);
                    // The item's value is passed as the product id string, with Ext_Call_Baneer as
                    // the caller kind.
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(Lst_RMenu.get(position).GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                    startActivity(i);
                } else if (Lst_RMenu.get(position).GetAction() == 4) {


                    // Without a stored login the orders screen is not opened; AleartDialog offers
                    // the login screen instead.
                    if (pref.GetValue("pref_islogin", Pref.Pref_IsLogin_Defult)) {
                        startActivity(new Intent(Act_Main.this, Act_Orders.class));
                    } else {
                        AleartDialog();
                    }
                } else if (Lst_RMenu.get(position).GetAction() == 6) {
                    startActivity(new Intent(Act_Main.this, Act_Basket.class));
                } else if (Lst_RMenu.get(position).GetAction() == 7) {
                    startActivity(new Intent(Act_Main.this, Act_Psearch.class));
                } else if (Lst_RMenu.get(position).GetAction() == 8) {
                    shareItSelf();
                } else if (Lst_RMenu.get(position).GetAction() == 9) {
                    startActivity(new Intent(Act_Main.this, Act_Pfav.class));
                } else if (Lst_RMenu.get(position).GetAction() == 2) {
                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, Lst_RMenu.get(position).GetValue()));
                }

                // Runs after every tap, including taps on items whose action code matched no
                // branch.
                drawerlayout.closeDrawer(Lin_menu_right);

            }
        }));
    }

    // Left menu
    private void MenuLeft(Obj_Menu obj) {
    }

    //Floting menu
    private void MenuFloting(final Obj_Menu obj) {

        // Icon loader for the floating buttons, kept in a field and reused for every item.
        imageLoader = new ImageLoader_fab(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Lst_FMenu = obj.GetItems();

        // With no items the menu keeps the visibility it has in the layout.
        if (Lst_FMenu.size() > 0) {
            fb_menu.setVisibility(View.VISIBLE);
        }

        // Position 4 anchors the menu bottom-left with label position 1, and position 3
        // bottom-right with label position 0; both open in direction 0. The params fill the
        // parent, so only the gravity places the menu.
        if (obj.GetPositon() == 4) {
            params.gravity = Gravity.BOTTOM | Gravity.LEFT;
            fb_menu.setLayoutParams(params);
            fb_menu.setLabelPosition(1);
            fb_menu.setOpenDirection(0);
        } else if (obj.GetPositon() == 3) {
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            fb_menu.setLayoutParams(params);
            fb_menu.setLabelPosition(0);
            fb_menu.setOpenDirection(0);
        }

        for (Obj_IMenu objitem : Lst_FMenu
                ) {
            // One button per item; its icon comes from the item's picture through imageLoader.
            final FloatingActionButton fab = new FloatingActionButton(context);

            imageLoader.ImageLoader_fab(objitem.GetPic(), fab);

            // Background, pressed and normal colors all use COLOR_MENU_FLOT_BG, defaulting to
            // f5363e.
            fab.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
            fab.setColorPressed(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
            fab.setColorNormal(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
            fab.setLabelText(objitem.GetTitle());
            fab.setShowShadow(true);
            fb_menu.setButtonSpacing(10);
            fb_menu.addMenuButton(fab);
            // The item rides on the button as its tag; the click handler reads it back from the
            // tapped view.
            fab.setTag(objitem);

            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same action codes as the drawer menu, checked in a different order. Unknown
                    // codes start nothing, but the menu still closes.
                    Obj_IMenu obj = (Obj_IMenu) v.getTag();
                    if (obj.GetAction() == 2) {
                        startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
                    } else if (obj.GetAction() == 3) {
                        StartLinkActivity(Act_Main.this, obj.GetValue());
                    } else if (obj.GetAction() == 5) {


                        startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, Act_Plist.Static_All_Product));
                    } else if (obj.GetAction() == 1) {


                        Intent i = new Intent(Act_Main.this, Act_Pview.class);
                        i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj.GetValue()));
                        i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                        startActivity(i);
                    } else if (obj.GetAction() == 4) {


                        if (pref.GetValue("pref_islogin", Pref.Pref_IsLogin_Defult)) {
                            startActivity(new Intent(Act_Main.this, Act_Orders.class));
                        } else {
                            AleartDialog();
                        }
                    } else if (obj.GetAction() == 6) {
                        startActivity(new Intent(Act_Main.this, Act_Basket.class));
                    } else if (obj.GetAction() == 7) {
                        startActivity(new Intent(Act_Main.this, Act_Psearch.class));
                    } else if (obj.GetAction() == 8) {
                        shareItSelf();
                    } else if (obj.GetAction() == 9) {
                        startActivity(new Intent(Act_Main.this, Act_Pfav.class));
                    } else if (obj.GetAction() == 10) {
                        startActivity(new Intent(Act_Main.this, Act_Pcat.class));
                    }
                    // Closes the open menu with animation after the action has started.
                    fb_menu.toggle(true);

                }
            });
        }
    }

    //Prepare Content (Top banner , List HORIZONTAL , List CAT , four banners)
    private void PrePare() throws JSONException {

        // Must be assigned before any Add* call below, since each of them appends its views to it.
        Rl_Main = (LinearLayout) findViewById(R.id.act_main_content_lnmain);

        // Entries of the main page, in the order they will be stacked on screen.
        lstmainpage = ObjMainPage.GetMainPage(pref.GetValue("pref_jsonsetting", ""));

        // With no main-page entries the page becomes the paged all-product grid, and the loop
        // below then adds nothing.
        if (lstmainpage.size() == 0) {
            AddAllProduct();
        }
        for (ObjMainPage obj : lstmainpage
                ) {
            // Types are compared as trimmed strings: "1" a single banner, "2" a horizontal list,
            // "3" a category grid, "4" a four-banner block. Entries of any other type are skipped.
            if (obj.GetType().trim().equals(String.valueOf(1))) {
                AddViewBannerOne(obj);
            } else if (obj.GetType().trim().equals(String.valueOf(2))) {
                AddListHorizontal(obj);
            } else if (obj.GetType().trim().equals(String.valueOf(3))) {
                AddListCatVertical(obj);
            } else if (obj.GetType().trim().equals(String.valueOf(4))) {
                // getBannerFure turns the entry's value into the banner entries that
                // AddViewBannerFure reads by index 0 to 3. Fewer than four make it throw
                // IndexOutOfBoundsException.
                AddViewBannerFure(Parse.getBannerFure(obj.GetValue()));
            }
        }


    }

    /**
     * Auto-advance timer of the slider; pageSwitcher cancels and replaces it.
     */
    Timer timer;
    /**
     * Slider page counter shared by RemindTask and the page-change listener.
     */
    int page = 0;

    /**
     * Loader for the floating-button icons, created in MenuFloting.
     */
    private ImageLoader_fab imageLoader;

    /**
     * Wires the scroll, drawer, top-bar and drawer-header listeners, then builds the account
     * popup. It runs after FindView and before PrePare.
     */
    private void Listener() {
        pager.addOnPageChangeListener(Listener_ChengePage);
        scroll.setScrollViewListener(new ScrollViewExt.ScrollViewListener() {
                                         @Override
                                         public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {

                                             // Moving down while past the top hides the floating
                                             // menu, and any upward move shows it again. An
                                             // unchanged position changes nothing.
                                             if (y > oldy) {
                                                 //scroll down: hide the bars
                                                 if (y > 0) {
                                                     // The view animate() calls used by hideViews and
                                                     // showViews need API level 12.
                                                     if (Build.VERSION.SDK_INT >= 12) {
                                                         hideViews();
                                                     }
                                                 }


                                             }
                                             if (y < oldy) {
                                                 // Up: show the bars again
                                                 if (Build.VERSION.SDK_INT >= 12) {
                                                     showViews();
                                                 }

                                             }
                                         }
                                     }
        );
        // Opens Act_Pcat.
        btn_listcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Main.this, Act_Pcat.class));
            }
        });
        // Any touch on the drawer layout dismisses the account popup. Returning false leaves the
        // touch unconsumed.
        drawerlayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    popupwindows.dismiss();
                } catch (Exception ex) {
                }

                return false;
            }
        });
        drawerlayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    popupwindows.dismiss();
                } catch (Exception ex) {
                }

                return false;
            }
        });
        // Opens the right drawer when it is closed and closes it when it is open.
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerlayout.isDrawerOpen(Lin_menu_right))
                    drawerlayout.closeDrawer(Lin_menu_right);
                else drawerlayout.openDrawer(Lin_menu_right);
            }
        });
        // Opens Act_Basket.
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Act_Main.this, Act_Basket.class));
            }
        });
        // Opens Act_Psearch.
        btn_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Main.this, Act_Psearch.class));
            }
        });
        // Logged out: open the login screen and close the drawer. Logged in: toggle the account
        // popup, anchored under the header and offset 100 px right and 30 px up.
        Rl_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pref.GetValue("pref_islogin", Pref.Pref_IsLogin_Defult)) {
                    startActivity(new Intent(Act_Main.this, Act_LoginCustomer.class));
                    drawerlayout.closeDrawer(Lin_menu_right);
                } else {
                    if (popupwindows.isShowing())
                        popupwindows.dismiss();
                    else popupwindows.showAsDropDown(Rl_Login, 100, -30);
                }

            }
        });
        // Build the account popup menu
        ShowPopup(Rl_Login);

    }

    /**
     * Inflates the account menu into a PopupWindow 240 dp wide and gives each of its three rows a
     * click handler that performs its action and then dismisses the popup.
     */
    private void ShowPopup(View v) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View Popupview = layoutInflater.inflate(R.layout.dlg_menu_logout, null);

        // The width comes from ImageLoader_Product.pxFromDp with 240, and the height wraps the
        // content.
        popupwindows = new PopupWindow(
                Popupview, (int) ImageLoader_Product.pxFromDp(this, 240), ViewGroup.LayoutParams.WRAP_CONTENT);

        popupwindows.setTouchable(true);
        // The popup also receives touches outside its window. The drawer's touch listener and
        // onBackPressed dismiss it as well.
        popupwindows.setOutsideTouchable(true);

        //animation
        popupwindows.setAnimationStyle(R.anim.fab_roll_from_right);

        // Popup items
        RelativeLayout Dlg_Rl_Logout = (RelativeLayout) Popupview.findViewById(R.id.dlg_menu_logout_rl_logout);
        RelativeLayout Dlg_Rl_edit = (RelativeLayout) Popupview.findViewById(R.id.dlg_menu_logout_rl_edituser);
        RelativeLayout Dlg_Rl_chengepas = (RelativeLayout) Popupview.findViewById(R.id.dlg_menu_logout_rl_chengepass);

        TextView Dlg_Txt_Logout = (TextView) Popupview.findViewById(R.id.dlg_menu_logout_txt_logout);
        // The three row labels use the app font TF, which FindView has already loaded.
        Dlg_Txt_Logout.setTypeface(TF);
        TextView Dlg_Txt_chengepas = (TextView) Popupview.findViewById(R.id.dlg_menu_logout_txt_chengepass);
        Dlg_Txt_chengepas.setTypeface(TF);
        TextView Dlg_Txt_Edit = (TextView) Popupview.findViewById(R.id.dlg_menu_logout_txt_edituser);
        Dlg_Txt_Edit.setTypeface(TF);
        // Logout asks for confirmation in AlertLogOut; the popup closes straight away either way.
        Dlg_Rl_Logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertLogOut();
                popupwindows.dismiss();
            }
        });
        // Opens Act_EditCustomer and closes the popup.
        Dlg_Rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Main.this, Act_EditCustomer.class));
                popupwindows.dismiss();
            }
        });
        // Opens Act_ChengePass and closes the popup.
        Dlg_Rl_chengepas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Main.this, Act_ChengePass.class));
                popupwindows.dismiss();
            }
        });
    }

    /**
     * Confirmation dialog for logging out. Only the positive button acts; dismissing the dialog
     * changes nothing.
     */
    private void AlertLogOut() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("خروج از حساب کاربری");
        alertDialogBuilder.setPositiveButton("تائید",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Clears the login flag, the stored customer JSON and the shipping info.
                        // The basket under pref_jsonbuy is left untouched.
                        pref.SetValue("pref_islogin", false);
                        pref.SetValue("pref_infologin", "");
                        pref.SetValue("pref_shipinginfo", "");
                        // Restores the logged-out label text; the popup is not rebuilt.
                        txt_Login.setText(String.format("%s%s%s", "ورود", "/", "ثبت نام"));
                        // Turns the drawer arrow to its logged-out angle, since pref_islogin is
                        // now false.
                        AnimImgPoint();
                    }
                });


        alertDialogBuilder.create().show();

    }

    /**
     * Binds the views of the layout, loads the fonts and sets up the floating menu. The later
     * setup steps rely on everything assigned here.
     */
    private void FindView() {
        new ObjCollection(getBaseContext());
        TF = Pref.GetFontApp(this);
        // Read from the app's assets; createFromAsset fails if the file is absent.
        IconFont = Typeface.createFromAsset(context.getAssets(), "font/fontawesome-webfont.ttf");
        Rl_Bar = (RelativeLayout) findViewById(R.id.bar);

        fb_menu = (FloatingActionMenu) findViewById(R.id.act_main_content_fab_menu);
        // Styled right after the lookup; this needs pref, which onCreate creates before calling
        // FindView.
        Setup_Fb();

        rl_pager = (RelativeLayout) findViewById(R.id.act_main_content_rl_pager);
        // The height is set before the first layout pass to a third of the screen height, e.g. 640
        // px on a 1920 px tall display.
        rl_pager.getLayoutParams().height = GetHeightPager();


        scroll = (ScrollViewExt) findViewById(R.id.act_main_content_scroll);
        pager = (ViewPager) findViewById(R.id.act_main_content_pager);
        ViewPagerIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // Bar
        txt_countbuy = (CircularTextView) findViewById(R.id.bar_txt_countbuy);
        // Stroke width 2 on a white fill. SetSetting later gives the stroke and the text the
        // action-bar color.
        txt_countbuy.setStrokeWidth(2);
        txt_countbuy.setSolidColor("#ffffff");

        // Bar Menu
        drawerlayout= (DrawerLayout) findViewById(R.id.main_drawer_layout);
        Lin_menu_right= (LinearLayout) findViewById(R.id.act_main_menu_ln);
        btn_buy= (RelativeLayout) findViewById(R.id.bar_rl_buy);
        btn_find= (LinearLayout) findViewById(R.id.bar_rl_search);
        btn_menu= (LinearLayout) findViewById(R.id.bar_rl_menu);
        txt_NameApp= (TextView) findViewById(R.id.bar_txt_name);
        txt_NameApp.setTypeface(TF);

        btn_listcat= (RelativeLayout) findViewById(R.id.act_main_content_btn_listcat);
        txt_listcat= (TextView) findViewById(R.id.act_main_content_txt_listcat);
        txt_listcat.setTypeface(TF);

        // Right Menu
        img_point= (ImageView) findViewById(R.id.menu_img_point);
        Rl_Login= (RelativeLayout) findViewById(R.id.menu_rl_login);
        txt_Login= (TextView) findViewById(R.id.menu_txt_login);
        txt_Login.setTypeface(TF);

        resmenuright= (RecyclerView) findViewById(R.id.menu_recy);
        // Vertical list layout for the drawer items.
        RecyclerView.LayoutManager liman = new LinearLayoutManager(this);
        ((LinearLayoutManager) liman).setOrientation(LinearLayoutManager.VERTICAL);
        resmenuright.setLayoutManager(liman);

    }

    /**
     * Colors the menu button, installs the icon animation, and hides the button so that it can
     * animate in 400 ms later.
     */
    private void Setup_Fb() {
        // Set color of button
        fb_menu.setMenuButtonColorNormal(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
        // The pressed color is the normal color int plus 1000, which raises the low two bytes: the
        // default f5363e becomes f53a26.
        fb_menu.setMenuButtonColorPressed(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")) + 1000);
        // Touching outside an open menu closes it.
        fb_menu.setClosedOnTouchOutside(true);
        //  set icon
        fb_menu.getMenuIconView().setImageResource(R.drawable.fab_add);
        createCustomAnimation();
        // Hidden without animation now, then shown with animation by mUiHandler after the delay
        // below.
        fb_menu.hideMenuButton(false);
        int delay = 400;
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fb_menu.showMenuButton(true);
            }
        }, delay);

    }

    /**
     * Builds the icon toggle animation: both axes shrink from full size to 0.2 in 50 ms, then grow
     * back in 150 ms with overshoot.
     */
    private void createCustomAnimation() {
        AnimatorSet set = new AnimatorSet();

        ObjectAnimator scaleOutX = ObjectAnimator.ofFloat(fb_menu.getMenuIconView(), "scaleX", 1.0f, 0.2f);
        ObjectAnimator scaleOutY = ObjectAnimator.ofFloat(fb_menu.getMenuIconView(), "scaleY", 1.0f, 0.2f);

        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(fb_menu.getMenuIconView(), "scaleX", 0.2f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(fb_menu.getMenuIconView(), "scaleY", 0.2f, 1.0f);

        scaleOutX.setDuration(50);
        scaleOutY.setDuration(50);

        scaleInX.setDuration(150);
        scaleInY.setDuration(150);

        // The icon is swapped when the grow phase starts, while it is at its smallest: fab_add
        // when the menu reports itself open, fab_close otherwise.
        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                fb_menu.getMenuIconView().setImageResource(fb_menu.isOpened()
                        ? R.drawable.fab_add : R.drawable.fab_close);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        // Grow starts after shrink ends. The overshoot interpolator with tension 2 applies to all
        // four animators.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        fb_menu.setIconToggleAnimatorSet(set);
    }

    /**
     * Opens a link. Links containing "telegram" in any letter case go to an ACTION_VIEW intent for
     * whichever app handles them; all others load in Act_Webview. The method is static and starts
     * from the context it is given; a null link throws NullPointerException.
     */
    public static void StartLinkActivity(Context context, String Link) {
        if (Link.toLowerCase().contains("telegram")) {
            Intent i = new Intent(android.content.Intent.ACTION_VIEW);
            i.setData(Uri.parse(Link));
            context.startActivity(i);

        } else {
            context.startActivity(new Intent(context, Act_Webview.class).putExtra(Act_Webview.Ext_Url, Link));

        }
    }

    /**
     * Requests one page of all products and appends it to the grid. Page and Loading carry the
     * paging state between calls, and AddAllProduct must already have created snackBar,
     * progresview and AdpAllProduct.
     */
    private void GetProduct() {
        snackBar.show();
        // Asks for 30 products of page Page: the first call requests page 1, and after any
        // response Page is 2.
        AsyncDataNet Sync = new AsyncDataNet(this, LinkMaker.getProductLINK(getBaseContext(), 30, Page));
        Sync.myonDone = new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {
                progresview.stop();
                snackBar.dismiss();
                List<ObjProduct> lsttmp = new ArrayList<ObjProduct>();
                try {
                    // Unparsable JSON leaves an empty list, which is then treated like an empty
                    // page.
                    lsttmp = Parse.getProduct(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only a non-empty page opens the gate again. An empty page leaves Loading true,
                // so later scrolls to the bottom request nothing more.
                if (lsttmp.size() != 0)
                    Loading = false;

                if (lsttmp.size() != 0) {
                    // The new products are appended after those already shown.
                    lstproduct.addAll(lsttmp);
                    AdpAllProduct.notifyDataSetChanged();
                }
                // Advances even after an empty page.
                Page++;
            }

            @Override
            public void onError(Exception e, int token) {
                snackBar.dismiss();
                progresview.stop();
                // An error opens the gate again without advancing Page, so the next scroll to the
                // bottom asks for the same page once more.
                Loading = false;
                Toast.makeText(Act_Main.this, getResources().getString(R.string.internet_error) + "\n" + getResources().getString(R.string.offline_mode), Toast.LENGTH_SHORT).show();
            }
        };
        Sync.execute();

    }


    /**
     * Back closes, in order, the account popup, then the right drawer, and only finishes the
     * activity when neither is open.
     */
    @Override
    public void onBackPressed() {
        try {
            if (popupwindows.isShowing()) {
                popupwindows.dismiss();
                return;
            }
        } catch (Exception ex) {

        }
        // Reached when the popup was not showing or the check above threw.
        if (drawerlayout.isDrawerOpen(Lin_menu_right))
            drawerlayout.closeDrawer(Lin_menu_right);
        else finish();

    }

    /**
     * Refreshes state that other screens may have changed: the login label, the basket badge, the
     * drawer arrow, the drawer itself and the row counters.
     */
    @Override
    protected void onResume() {
        if (!pref.GetValue("pref_islogin", Pref.Pref_IsLogin_Defult)){
            txt_Login.setText(String.format("%s%s%s", "ورود", "/", "ثبت نام"));
        }
        else{
            // Logged in: the label shows the first and last name from the stored customer JSON.
            ObjCustomer Objcustomer=ObjCustomer.GetCustomer(pref.GetValue("pref_infologin",""));
            txt_Login.setText(String.format("%s", Objcustomer.GetFirst_Name()+" " + Objcustomer.GetLast_Name()));
        }
        // The badge reads the basket fresh from the pref.
        RefCountBuy();
        AnimImgPoint();
        // Returning to this screen always starts with the drawer closed.
        drawerlayout.closeDrawer(Lin_menu_right);
        // RefItem is set at the end of onCreate, which always runs before the first onResume.
        RefItem.Ondo();
        super.onResume();
    }

    /**
     * The badge shows the number of basket entries, not the sum of quantities: two products with
     * quantities 3 and 1 show 2. When the pref is missing, the string "null" is passed to
     * Parse.getFactor.
     */
    private void RefCountBuy() {
        String json = pref.GetValue("pref_jsonbuy", "null");
        List<Obj_Factor> lstcount = Parse.getFactor(json);

        if (lstcount.size() == 0)
            txt_countbuy.setVisibility(View.INVISIBLE);
        else {
            txt_countbuy.setVisibility(View.VISIBLE);
            txt_countbuy.setText(String.format("%d", lstcount.size()));
        }

    }

    /**
     * Fills the header slider from the settings JSON. It hides the slider area when there are no
     * slides or setup throws, and starts auto-advance when there are two or more slides.
     */
    private void headerGallery() throws JSONException {
        List<String> images2 = new ArrayList<String>();
        try {
            // Stored in the field because RemindTask reads its size.
            images = Obj_Slider.GetSlider(pref.GetValue("pref_jsonsetting", ""));
            if (images.size() == 0) {
                rl_pager.setVisibility(View.GONE);
            } else {
                // All picture URLs are collected first, since every slide fragment receives the
                // full list.
                for (Obj_Slider obj : images) {
                    images2.add(obj.getPic());
                }
                // Fragments are managed through the activity's support fragment manager.
                AdpGalleryPager adpPager = new AdpGalleryPager(getSupportFragmentManager());

                for (Obj_Slider i : images) {
                    // One fragment per slide, each given the slide's title, picture, action and
                    // value, the full picture list and the slide layout.
                    adpPager.addFragment(FragmentCreator.newInstance(i.getTitle(), i.getPic(), i.getAction(), i.getValue(), 4, images2, R.layout.fragment_main_slider));
                }
                pager.setAdapter(adpPager);
                ViewPagerIndicator.setViewPager(pager);
                // With one slide the dots are hidden and no timer starts. With two or more,
                // pageSwitcher advances the pager every 4 seconds.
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
            // Any exception, including one from the parse above, hides the whole slider area.
            rl_pager.setVisibility(View.GONE);
        }
    }

    /**
     * Login prompt shown when an action needs a logged-in customer. The positive button opens
     * Act_LoginCustomer and closes the drawer; the negative one only dismisses.
     */
    void AleartDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // Login action
        alertDialogBuilder.setMessage(getResources().getString(R.string.alert_login));

        alertDialogBuilder.setPositiveButton("ورود",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        Intent i = new Intent(Act_Main.this, Act_LoginCustomer.class);
                        startActivity(i);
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

    /**
     * Sets the arrow angle from the login state: 90 degrees when logged in, 180 when logged out.
     */
    void AnimImgPoint() {
        if (pref.GetValue("pref_islogin", false)) {
            img_point.setRotation(90);
        } else {
            img_point.setRotation(180);
        }
    }

    /**
     * Slider height: a third of the display height, e.g. 1920 / 3 = 640 px.
     */
    public int GetHeightPager() {
        int height;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels / 3;
        return height;
    }

    /**
     * Column count for the grids by screen size class: 2 for small and normal, 3 for large, and
     * the initial value 2 for every other class, xlarge included.
     */
    public int GetWidthPager() {
        int width = 2;
        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK;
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

    /**
     * Single-banner height: a quarter of the display height, e.g. 1920 / 4 = 480 px.
     */
    public int GetHeightBanner() {
        int height;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels / 4;
        return height;
    }

    /**
     * Display width in pixels. AddViewBannerFure uses it as the block's height, so the four-banner
     * block is as tall as the screen is wide.
     */
    public int GetwidthScreen() {
        int width;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        return width;
    }

    /**
     * Fallback main page: a title row and a paged grid of all products, with plus, minus and add
     * handlers on each cell. It loads page 1 now and another page each time the scroll reaches the
     * bottom.
     */
    public void AddAllProduct() {


        scroll.setScrollViewListener(new ScrollViewExt.ScrollViewListener() {
            public void onScrollChanged(ScrollViewExt scrollView,
                                        int x, int y, int oldx, int oldy) {
                // Looks the grid up by id on every scroll event and lets its parent intercept
                // touches again, so the outer scroll view keeps handling drags.
                findViewById(R.id.inflate_recyclerview_reclist).getParent().requestDisallowInterceptTouchEvent(false);
                // The last child of the scroll view is its content, whose bottom edge marks the
                // end of the page.
                View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);
                // Distance from the bottom of the content to the bottom of the visible area. With
                // a content bottom of 3000, a view height of 1800 and scrollY 1200, it is 0,
                // meaning the end has been reached.
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                        .getScrollY()));

                // Only an exact 0 triggers a request. Loading is set before the request, so
                // further scroll events at the bottom do not start a second one.
                if (diff == (0)) {
                    if (!Loading) {
                        Loading = true;
                        GetProduct();
                    }
                }
                // Hides or shows the floating menu by direction, as the listener set in Listener
                // does.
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
        // Inflated without a parent; it is added to Rl_Main at the end of this method, after the
        // title row.
        View RecView = getLayoutInflater().inflate(R.layout.inflate_recyclerview, null);
        resallProduct = (RecyclerView) RecView.findViewById(R.id.inflate_recyclerview_reclist);
        // Nested scrolling is off, so the grid moves with the outer scroll view instead of
        // scrolling on its own.
        resallProduct.setNestedScrollingEnabled(false);
        progresview = (ProgressView) RecView.findViewById(R.id.inflate_recyclerview_pview);
        progresview.start();
        // Columns from GetWidthPager: 2 or 3.
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, GetWidthPager());
        resallProduct.setLayoutManager(gridlayoutmanager);
        View relview = getLayoutInflater().inflate(R.layout.inflate_liner, null);

        Button btn = (Button) relview.findViewById(R.id.inflate_liner_btnmore);
        btn.setTypeface(TF);
        btn.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
        // The more button is made invisible, which keeps its space in the title row.
        btn.setVisibility(View.INVISIBLE);
        TextView txt = (TextView) relview.findViewById(R.id.inflate_liner_txt);
        txt.setText(String.valueOf("همه محصولات"));
        txt.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(TF);
        // Cell callbacks of the grid. Each basket callback rereads the whole basket from the pref
        // and writes the whole list back.
        AdpAllProduct = new Adp_Product(context, R.layout.cell_list_product_2, lstproduct, new Adp_Product.OnClickLestiner() {
            @Override
            public void OnClickItem(ObjProduct obj) {
                // Passes the product serialised by ObjProduct.GetProduct. If serialisation throws
                // JSONException, the screen still opens without the product extra.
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
                Boolean In_stock = false;
                Boolean M_stock = false;
                int CountExist = 0;
                // Basket entry for this product id as found by Adp_Product.GetObjFactor; its
                // quantity is the one being raised.
                Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);
                SqlSourceCnt db = new SqlSourceCnt(context);
                db.open();
                // Stored copy of the product. The add handlers save it with db.InsProduct when a
                // product first enters the basket, and get(0) requires that row to exist.
                final ObjProduct objproduct = db.GetProduct("id_ = " + Obj_Factor.get_Idproduct()).get(0);
                db.close();
                // Variable products take their stock data from the variation matching the entry's
                // variation key; simple products take it from the stored product.
                if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
                    try {
                        ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().toString(), objproduct), Obj_Factor.get_Variations());
                        if (Objv != null) {
                            // stock count is empty or "null" when stock is not managed
                            String stock = Objv.getStockcount().trim();
                            if (!stock.equals("") && !stock.equals("null")) {
                                CountExist = Integer.parseInt(stock);
                            }
                            // The variation's boolean flags are copied into the local flags used
                            // by the rules below.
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
                    // Simple products store the flags as ints, where 1 means yes.
                    In_stock = (objproduct.getinstock() == 1) ? true : false;
                    M_stock = (objproduct.getManaging_stock() == 1) ? true : false;
                }
                // Unmanaged stock that is in stock always goes up by one. Managed stock stops at
                // the stock count: with stock 5 and quantity 5 a toast names 5 and nothing is
                // saved, while quantity 4 becomes 5. Out of stock changes nothing, yet the
                // unchanged basket is still written back below.
                if (M_stock == false && In_stock == true) {
                    Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                    TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));

                } else if (M_stock == true && In_stock == true) {
                    if (Obj_Factor.get_quantity() >= CountExist) {

                        // Every "#" in the message is replaced by the stock count.
                        String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                        Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                        TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                    }
                }
                // Rewrites the basket with this entry's new quantity. Entries match on both
                // product id and variation string, so other variations of the same product keep
                // their counts.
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
                // At quantity 1 a minus removes the entry, redraws the cell and updates the badge.
                // Otherwise the quantity drops by one, the label shows it, and the basket is
                // rewritten.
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

                // Variable products first pick a variation in the bottom sheet, which then does
                // the adding itself.
                if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
                    Aleart_Select_VProduct(obj, Adp, position);
                } else {
                    // The stock count stays 0 when the field is empty or "null"; any other value
                    // must be an integer string or Integer.parseInt throws.
                    int stockcount = 0;
                    if (obj.getStockcount().trim().equals(null) || obj.getStockcount().trim().equals("") || obj.getStockcount().trim().equals("null")) {

                    } else {
                        stockcount = Integer.parseInt(obj.getStockcount());
                    }
                    // CheckExistProduct looks only at the in-stock flag, so an out-of-stock
                    // product stops here with a toast.
                    if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                        Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A product whose purchaseable value is 0 is refused with a toast.
                    if (obj.getPurchaseable() != 0) {
                        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                        // Template entry: quantity 0, the product's price, which must be an
                        // integer string, and variation "0" for a simple product.
                        Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());
                        boolean IsExist = false;
                        // An existing entry with the same product id gets one more, within the
                        // stock count when stock is managed. Reaching the count shows a toast and
                        // saves nothing. Entries are matched on product id alone here.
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

                        // Not yet in the basket: a new entry with quantity 0 + 1 = 1 is appended,
                        // and the product is stored in the local database, where the plus handlers
                        // later read it. Managed stock of 0 shows the limit toast with 0 instead.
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
                        // The whole basket is saved, then the badge and the tapped cell are
                        // refreshed.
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
        // The adapter is attached before any product has loaded; GetProduct fills its list later.
        resallProduct.setAdapter(AdpAllProduct);

        // Title row first, then the grid, so the title sits above it.
        Rl_Main.addView(relview);
        Rl_Main.addView(RecView);

        // Indefinite snackbar anchored on the drawer layout. It must exist before GetProduct below
        // calls show() on it.
        snackBar = Snackbar.make(findViewById(R.id.main_drawer_layout), getResources().getString(R.string.loading), Snackbar.LENGTH_INDEFINITE);
        // snackbar_text is the design library's text view inside the snackbar, restyled here with
        // the app font.
        TextView tv = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(TF);
        // First page. Loading is still true from its initial value, so scrolling cannot request a
        // page until this one returns.
        GetProduct();

    }

	/**
	 * Appends a titled horizontal product row for one category. The title row and an empty list
	 * are added at once, so the row keeps its place in the page. The products arrive later through
	 * AsyncDataNet2, whose callback receives the adapter, list and spinner given to it here.
	 */
	@SuppressWarnings("unchecked")

	public void AddListHorizontal(ObjMainPage obj) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v_box = inflater.inflate(com.mivanix.aftab8.R.layout.inflate_liner,
				null);
		Button btnMore = (Button) v_box
				.findViewById(com.mivanix.aftab8.R.id.inflate_liner_btnmore);
		btnMore.setText("بیشتر");
		btnMore.setTypeface(TF);
		// Same stroke-shape styling as the category button, using COLOR_MOREBUTTON_BG and its
		// value minus 10.
		btnMore.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
				Color.parseColor("#"
						+ pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")) - 10,
				Color.parseColor("#"
						+ pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))));
		btnMore.setTextColor(Color.parseColor("#"
				+ pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
		TextView txtTitle = (TextView) v_box
				.findViewById(com.mivanix.aftab8.R.id.inflate_liner_txt);
		txtTitle.setText(String.valueOf(obj.GetTitle()));
		txtTitle.setTextColor(Color.parseColor("#"
				+ pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
		txtTitle.setTypeface(TF);

		// The more button opens Act_Plist for the entry's value.
		btnMore.setOnClickListener(new ImageViewClickListener(context,
				new ImageViewClickListener.OnImageClickListener() {

					@Override
					public void onItemClick(View v_box, ObjMainPage obj) {
						startActivity(new Intent(Act_Main.this, Act_Plist.class)
								.putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));

					}
				}, obj));
		// The title row is added before the list so that it sits above it.
		Rl_Main.addView(v_box);

		v_box = inflater.inflate(
				com.mivanix.aftab8.R.layout.inflate_recyclerview, null);
		RecyclerView RecListCollection = (RecyclerView) v_box
				.findViewById(com.mivanix.aftab8.R.id.inflate_recyclerview_reclist);
		ProgressView PviewProgress = (ProgressView) v_box
				.findViewById(com.mivanix.aftab8.R.id.inflate_recyclerview_pview);
		PviewProgress.start();

		// Horizontal layout manager, so the row scrolls sideways.
		LinearLayoutManager inearLayoutManager = new LinearLayoutManager(
				context);
		inearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		RecListCollection.setLayoutManager(inearLayoutManager);

		// Placeholder adapter with no products and no callbacks, replaced when the data arrives.
		Adp_Product adp = new Adp_Product(context,
				com.mivanix.aftab8.R.layout.cell_list_product,
				new ArrayList<ObjProduct>(), null);
		RecListCollection.setAdapter(adp);

		Rl_Main.addView(v_box);

		// Requests 12 products of page 1 for the entry's category value. The entry's type is
		// passed along as ShowType and decides the cell layout, so the type string must parse as
		// an integer.
		AsyncDataNet2 sync = new AsyncDataNet2(context,
				LinkMaker.getProductCatsLINK(context, 12, 1, obj.GetValue()),
				adp, RecListCollection, PviewProgress, Integer.parseInt(obj
				.GetType()));
		sync.myonDone = new AsyncDataNet2.onComplete() {

			@Override
			public void onDone(String Result, int tokin, Adp_Product adp,
							   RecyclerView RecView, ProgressView pview, int ShowType) {
				// Stops the spinner. The response is parsed into a new list, which stays empty on
				// bad JSON.
				pview.stop();
				List<ObjProduct> lst = new ArrayList<ObjProduct>();
				try {
					lst = Parse.getProduct(Result);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// ShowType 2 gets full basket callbacks and cell_list_product; 3 gets
				// cell_list_product_2 with callbacks that only open the product; any other value
				// keeps the placeholder adapter.
				if (ShowType == 2) {

					adp = new Adp_Product(context,
							com.mivanix.aftab8.R.layout.cell_list_product, lst,
							new Adp_Product.OnClickLestiner() {

								@Override
								public void OnClickItem(ObjProduct obj) {
									Intent i = new Intent(context,
											Act_Pview.class);
									try {
										i.putExtra(Act_Pview.Ext_Product,
												ObjProduct.GetProduct(obj)
														.toString());
									} catch (JSONException e) {
										e.printStackTrace();
									}
									i.putExtra(Act_Pview.Ext_Call_Activity,
											4);
									startActivity(i);
								}

								@Override
								public void OnClickPlus(ObjProduct obj,
														TextView TxtCount) {
									// Stock flags are held as ints here, 1 meaning yes, so they
									// compare directly with the simple product's getters.
									int In_stock = 0;
									int M_stock = 0;

									Obj_Factor Obj_Factor1 = Adp_Product
											.GetObjFactor(obj.getProductId(),
													context);

									/// Init Stock Exist Count
									SqlSourceCnt db = new SqlSourceCnt(context);
									db.open();
									// Stored copy of the product; get(0) needs the row saved when
									// the product was first added.
									ObjProduct objproduct = (ObjProduct) db.GetProduct(
											"id_ = "
													+ Obj_Factor1
													.get_Idproduct()).get(
											0);
									db.close();
									int CountExist = 0;
									if (objproduct.getType().equals(
											ObjProduct.Type_Varible)) {
										try {
											ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(
													ObjVProduct.GetVProducts(
															objproduct.getVariations().toString(),
															objproduct), Obj_Factor1.get_Variations());

											if (Objv != null) {
												CountExist = Integer.parseInt(Objv.getStockcount());
												if (Objv.getinstock()) In_stock = 1;
												else In_stock = 0;
												if (Objv.getManageStock()) M_stock = 1;
												else M_stock = 0;
											}
										} catch (JSONException e2) {
											e2.printStackTrace();
										}


									} else {
										// For a simple product the stock count must be an integer
										// string here.
										CountExist = Integer.parseInt(objproduct
												.getStockcount());
										In_stock = objproduct.getinstock();
										M_stock = objproduct.getManaging_stock();
									}
									/// Manage
									if (M_stock == 0 && In_stock == 1) {
										Obj_Factor1.Set_Count(Obj_Factor1
												.get_quantity() + 1);
										TxtCount.setText(String
												.valueOf(Obj_Factor1
														.get_quantity()));
									} else if (M_stock == 1 && In_stock == 1) {
										// Same rule as in the grid: managed stock stops at the
										// stock count, so quantity 5 of stock 5 shows the limit
										// toast and returns without saving.
										if (Obj_Factor1.get_quantity() >= CountExist) {

											String Str = getResources()
													.getString(
															R.string.product_alert_count);
											Str = Str.replaceAll("#",
													String.valueOf(CountExist));
											Toast.makeText(
													context,
													String.format(
															"%s",
															Str),
													Toast.LENGTH_SHORT)
													.show();
											return;
										} else {
											Obj_Factor1.Set_Count(Obj_Factor1
													.get_quantity() + 1);
											TxtCount.setText(String
													.valueOf(Obj_Factor1
															.get_quantity()));
										}
									}
									//// Edit
									List<Obj_Factor> lstbuy = Parse
											.getFactor(pref.GetValue(
													"pref_jsonbuy", "null"));
									JSONArray jsonarray = new JSONArray();
									for (Obj_Factor obj2 : lstbuy) {
										if (obj2.get_Idproduct() == Obj_Factor1.get_Idproduct() &&
												obj2.get_Variations().equals(Obj_Factor1.get_Variations())){
											obj2.Set_Count(Obj_Factor1.get_quantity());
										}
										jsonarray.put(obj2.getJSONObject());
									}
									// Saves the updated basket; the badge does not change because
									// the number of entries is the same.
									pref.SetValue("pref_jsonbuy",jsonarray.toString());

								}

								@SuppressWarnings("unchecked")
								@Override
								public void OnClickMines(ObjProduct obj, TextView Txt, Adp_Product Adp, int position) {
									Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
									// A minus at quantity 1 removes the entry, redraws the cell
									// and refreshes the badge through this activity.
									if (Obj_Factor1.get_quantity() ==1) {
										Del_Item_Buybasket(context,Obj_Factor1);
										Adp.notifyItemChanged(position);
										///Ref Basket
										Act_Main.this.RefCountBuy2();
									}else {
										Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() - 1);
										Txt.setText(String.valueOf(Obj_Factor1.get_quantity()));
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

								@SuppressWarnings({"unchecked"})
								@Override
								public void OnClickAddBasket(ObjProduct obj,
															 Adp_Product Adp, int position) {
									////Get Exist Count Or Exist Product
									if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
										Aleart_Select_VProduct(obj, Adp, position);
									}else {
										// Count stays 0 unless the stock field holds an integer
										// string.
										int Count = 0;
										if (!obj.getStockcount().trim()
												.equals(null)
												&& !obj.getStockcount().trim()
												.equals("")
												&& !obj.getStockcount().trim()
												.equals("null")) {
											Count = Integer.parseInt(obj
													.getStockcount());
										}
										if (!CheckExistProduct(obj.getinstock(),
												obj.getManaging_stock())) {
											Toast.makeText(
													context,
													getResources()
															.getString(
																	R.string.product_enoughexist),
													Toast.LENGTH_SHORT).show();
											return;
										}

										//// Not Purchaseable
										if (obj.getPurchaseable() == 0) {
											Toast.makeText(
													context,
													getResources()
															.getString(
																	R.string.product_purchaseable),
													Toast.LENGTH_SHORT).show();
											return;
										}
										List<Obj_Factor> lstbuy = Parse
												.getFactor(pref.GetValue(
														"pref_jsonbuy", "null"));
										// Template for a new entry: quantity 0, raised to 1 when
										// appended, and variation "0".
										Obj_Factor objbuy = new Obj_Factor(
												obj.getProductId(), 0, Integer
												.parseInt(obj.getPrice()),
												"0", obj.getTitle());
										/// IsExist > add_One
										Boolean IsExist = false;
										// An existing entry for this id gets one more, capped at
										// Count when stock is managed.
										for (Obj_Factor i : lstbuy) {
											if (i.get_Idproduct() == obj.getProductId()) {
												if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
													i.Set_Count(i.get_quantity() + 1);
													IsExist = true;
												} else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
													if (i.get_quantity() < Count) {
														i.Set_Count(i.get_quantity() + 1);
														IsExist = true;
													} else {
														String Str = getResources()
																.getString(
																		R.string.product_alert_count);
														Str = Str.replaceAll(
																"#",
																String.valueOf(Count));
														Toast.makeText(
																context,
																String.format(
																		"%s",
																		Str),
																Toast.LENGTH_SHORT)
																.show();
														return;
													}

												}
											}
										}
										/// Not Exist
										if (!IsExist) {
											if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
												lstbuy.add(new Obj_Factor(
														objbuy.get_Idproduct(),
														objbuy.get_quantity() + 1,
														objbuy.get_Price(),
														objbuy.get_Variations(),
														obj.getTitle()));
												///Ins To Recent
												SqlSourceCnt db = new SqlSourceCnt(context);
												db.open();
												db.InsProduct(obj);
												db.close();

											} else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
												if (Count > 0) {
													lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
													///Ins To Recent
													SqlSourceCnt db = new SqlSourceCnt(context);
													db.open();
													db.InsProduct(obj);
													db.close();

												} else {
													String Str = getResources()
															.getString(
																	R.string.product_alert_count);
													Str = Str.replaceAll("#",
															String.valueOf(0));
													Toast.makeText(
															context,
															String.format("%s",
																	Str),
															Toast.LENGTH_SHORT)
															.show();
													return;
												}
											}
										}
										// Saves the basket, refreshes the badge and redraws the
										// tapped cell.
										JSONArray jsonarray = new JSONArray();

										for (Obj_Factor obj2 : lstbuy) {
											jsonarray.put(obj2.getJSONObject());
										}
										pref.SetValue("pref_jsonbuy",jsonarray.toString());

										Act_Main.this.RefCountBuy2();
										Adp.notifyItemChanged(position);

									}
								}
							});
				} else if (ShowType == 3) {

					// Display-only cells: of the callbacks below, only the item tap does anything.
					adp = new Adp_Product(context,
							com.mivanix.aftab8.R.layout.cell_list_product_2, lst,
							new Adp_Product.OnClickLestiner() {

								@Override
								public void OnClickItem(ObjProduct obj) {
									Intent i = new Intent(context,
											Act_Pview.class);
									try {
										i.putExtra(Act_Pview.Ext_Product,
												ObjProduct.GetProduct(obj)
														.toString());
									} catch (JSONException e) {
										e.printStackTrace();
									}
									i.putExtra(Act_Pview.Ext_Call_Activity,
											4);
									startActivity(i);
								}

								// Left empty, so taps on plus, minus or add do nothing in this
								// layout.
								@Override
								public void OnClickPlus(ObjProduct obj,
														TextView TxtCount) {
								}

								@SuppressWarnings("unchecked")
								@Override
								public void OnClickMines(ObjProduct obj, TextView Txt, Adp_Product Adp, int position) {
								}

								@Override
								public void OnClickAddBasket(ObjProduct obj,
															 Adp_Product adp, int position) {
								}
							});
				}
				(Act_Main.this.lstadp_h).add(adp);
				// Attaches the adapter that was just registered in lstadp_h for RefItem, replacing
				// the placeholder.
				RecView.setAdapter(adp);

			}

			// Errors are ignored; the list keeps its empty placeholder adapter.
			@Override
			public void onError(Exception ex, int tokin) {
			}
		};
		sync.execute();

	}

	/**
	 * Appends a full-width banner a quarter of the screen tall, whose tap runs the entry's action.
	 */
	public void AddViewBannerOne(ObjMainPage obj) {
		View v_box = getLayoutInflater().inflate(R.layout.inflate_imageview,
				null);
		RelativeLayout.LayoutParams lp_ln = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		// Height from GetHeightBanner, e.g. 480 px on a 1920 px display.
		lp_ln.height = GetHeightBanner();
		RelativeLayout Rl = (RelativeLayout) v_box
				.findViewById(R.id.inflate_imageview_ln);
		Rl.setLayoutParams(lp_ln);

		ImageView Img = (ImageView) v_box
				.findViewById(R.id.inflate_imageview_img);
		ImageLoader2 loder = new ImageLoader2(Act_Main.this);
		loder.FlagAnim = false;
		loder.DisplayImage(obj.GetPic(), Img, 4);

		Img.setOnClickListener(new ImageViewClickListener(context,
				new ImageViewClickListener.OnImageClickListener() {

					@Override
					public void onItemClick(View v_box, ObjMainPage obj) {
						// Action 1 opens a product by id with caller kind 1, 2 opens a category
						// list, and 3 opens a link; any other action does nothing.
						if (obj.GetAction() == 1) {
							Intent i = new Intent(Act_Main.this, Act_Pview.class);
							i.putExtra(Act_Pview.Ext_Id_Product,
									String.valueOf(obj.GetValue()));
							i.putExtra(Act_Pview.Ext_Call_Activity,
									1);
							startActivity(i);
						} else if (obj.GetAction() == 2) {
							startActivity(new Intent(Act_Main.this,
									Act_Plist.class).putExtra(
									Act_Plist.Ext_Cat_Name, obj.GetValue()));
						} else if (obj.GetAction() == 3) {
							StartLinkActivity(Act_Main.this, obj.GetValue());
						}
					}
				}, obj));
		// Added at the current end of the container, so banners appear in PrePare's order.
		Rl_Main.addView(v_box);
	}

    /**
     * Appends a square block of four image banners with titles, each with its own tap action.
     * lstobj must hold at least four entries, which are read by index 0 to 3.
     */
    public void AddViewBannerFure(List<ObjMainPage> lstobj) {
        View imgbanerview = getLayoutInflater().inflate(R.layout.inflate_baner_main, null);

        LinearLayout.LayoutParams lp_ln = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height equals the screen width, e.g. 1080 px on a display 1080 px wide.
        lp_ln.height = GetwidthScreen();
        LinearLayout baner_lnmain = (LinearLayout) imgbanerview.findViewById(R.id.inflate_baner_main_lnmain);
        baner_lnmain.setLayoutParams(lp_ln);

        TextView banertxt1 = (TextView) imgbanerview.findViewById(R.id.inflate_baner_main_txt1);
        banertxt1.setTypeface(TF);
        banertxt1.setText(lstobj.get(0).GetTitle());
        ImageView img1 = (ImageView) imgbanerview.findViewById(R.id.inflate_baner_main_img1);
        ImageLoader2 loder1 = new ImageLoader2(this);
        loder1.FlagAnim = false;
        // These loaders use neither the default picture nor the animation.
        loder1.Defult_Pic = false;
        loder1.DisplayImage(lstobj.get(0).GetPic(), img1, 1);
        // Action 1 opens a product, 2 a category list, 3 a link
        img1.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                if (obj.GetAction() == 1) {
                    Intent i = new Intent(Act_Main.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                    startActivity(i);
                } else if (obj.GetAction() == 2) {
                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
                } else if (obj.GetAction() == 3) {
                    Act_Main.StartLinkActivity(Act_Main.this, obj.GetValue());
                }
            }

        }, lstobj.get(0)));


        // Second banner: the same setup with entry 1.
        TextView banertxt2 = (TextView) imgbanerview.findViewById(R.id.inflate_baner_main_txt2);
        banertxt2.setTypeface(TF);
        banertxt2.setText(lstobj.get(1).GetTitle());
        ImageView img2 = (ImageView) imgbanerview.findViewById(R.id.inflate_baner_main_img2);
        ImageLoader2 loder2 = new ImageLoader2(this);
        loder2.FlagAnim = false;
        loder2.Defult_Pic = false;
        loder2.DisplayImage(lstobj.get(1).GetPic(), img2, 1);
        img2.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                if (obj.GetAction() == 1) {
                    Intent i = new Intent(Act_Main.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                    startActivity(i);
                } else if (obj.GetAction() == 2) {
                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
                } else if (obj.GetAction() == 3) {
                    Act_Main.StartLinkActivity(Act_Main.this, obj.GetValue());
                }
            }
        }, lstobj.get(1)));


        // Third banner, from entry 2.
        TextView banertxt3 = (TextView) imgbanerview.findViewById(R.id.inflate_baner_main_txt3);
        banertxt3.setTypeface(TF);
        banertxt3.setText(lstobj.get(2).GetTitle());
        ImageView img3 = (ImageView) imgbanerview.findViewById(R.id.inflate_baner_main_img3);
        ImageLoader2 loder3 = new ImageLoader2(this);
        loder3.FlagAnim = false;
        loder3.Defult_Pic = false;
        loder3.DisplayImage(lstobj.get(2).GetPic(), img3, 1);
        img3.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                if (obj.GetAction() == 1) {
                    Intent i = new Intent(Act_Main.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                    startActivity(i);
                } else if (obj.GetAction() == 2) {
                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
                } else if (obj.GetAction() == 3) {
                    Act_Main.StartLinkActivity(Act_Main.this, obj.GetValue());
                }
            }
        }, lstobj.get(2)));


        // Fourth banner, from entry 3; a list shorter than four has already thrown by this point.
        TextView banertxt4 = (TextView) imgbanerview.findViewById(R.id.inflate_baner_main_txt4);
        banertxt4.setTypeface(TF);
        banertxt4.setText(lstobj.get(3).GetTitle());
        ImageView img4 = (ImageView) imgbanerview.findViewById(R.id.inflate_baner_main_img4);
        ImageLoader2 loder4 = new ImageLoader2(this);
        loder4.FlagAnim = false;
        loder4.Defult_Pic = false;
        loder4.DisplayImage(lstobj.get(3).GetPic(), img4, 1);
        img4.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                if (obj.GetAction() == 1) {
                    Intent i = new Intent(Act_Main.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                    startActivity(i);
                } else if (obj.GetAction() == 2) {
                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
                } else if (obj.GetAction() == 3) {
                    Act_Main.StartLinkActivity(Act_Main.this, obj.GetValue());
                }
            }
        }, lstobj.get(3)));


        // Added only once all four slots are set.
        Rl_Main.addView(imgbanerview);


    }

    /**
     * Appends a titled category block laid out as a fixed grid of up to twelve products. The grid
     * container is added right away and is filled by Compile_List2 or Compile_List3 when the
     * products arrive.
     */
    public void AddListCatVertical(ObjMainPage obj) {

        View relview = getLayoutInflater().inflate(R.layout.inflate_liner, null);

        Button btn = (Button) relview.findViewById(R.id.inflate_liner_btnmore);
        btn.setText("بیشتر");
        btn.setTypeface(TF);
        btn.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))
        ));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));

        TextView txt = (TextView) relview.findViewById(R.id.inflate_liner_txt);
        txt.setText(String.valueOf(obj.GetTitle()));
        txt.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(TF);

        // The more button opens Act_Plist for this entry's value.
        btn.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));

            }
        }, obj));
        Rl_Main.addView(relview);


        // Grid container with its own spinner; it is added to Rl_Main at the end of this method,
        // after the title row.
        View resview = getLayoutInflater().inflate(R.layout.inflate_lstvertical, null);
        ProgressView pview = (ProgressView) resview.findViewById(R.id.inflate_lstvertical_pview);
        pview.start();

        // Requests 12 products of page 1, with the column count from GetWidthPager passed to the
        // task.
        AsyncDataNet_VerticalList sync = new AsyncDataNet_VerticalList(context, LinkMaker.getProductCatsLINK(getBaseContext(), 12, 1, obj.GetValue()), resview, pview, GetWidthPager());

        sync.myonDone = new AsyncDataNet_VerticalList.onComplete() {
            @Override
            public void onError(Exception ex, int token) {

            }

            @Override
            public void onDone(String response, int token, View RecView, ProgressView pview, int Column) {

                // The spinner is hidden rather than stopped.
                pview.setVisibility(View.GONE);
                List<ObjProduct> lst = new ArrayList<ObjProduct>();
                try {
                    lst = Parse.getProduct(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Registered for RefItem before the grid is built. Compile_List2 or Compile_List3
                // then maps this same list object to its views in ArrVertical.
                lstadp_v.add(lst);

                // Column 3 builds the large cell layout and 2 the medium one; other values build
                // nothing.
                if (Column == 3) {
                    Compile_List3(RecView, lst);
                } else if (Column == 2) {
                    Compile_List2(RecView, lst);
                }

            }
        };

        sync.execute();
        // Added right after the request starts, so the block keeps its place in the page order
        // while it loads.
        Rl_Main.addView(resview);
    }


    /**
     * Fills one medium twelve-slot cell layout from lst. It collects each slot's views, registers
     * the counter views for lst in ArrVertical, colors the slots, then binds the products in
     * order. The nested branch for product n wires slot n, and when lst has exactly n items it
     * hides the later slots and adds the cell to Ln.
     */
    void Compile_List2(View view, final List<ObjProduct> lst) {
        LinearLayout Ln = (LinearLayout) view.findViewById(R.id.inflate_lstvertical_lnmain);

        LayoutInflater layoutinflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One inflated layout holds all twelve slots; slot k is addressed by ids ending in k.
        View cellview = layoutinflate.inflate(R.layout.cell_inflate_lstvertical_medium, null);
        //********************************************************************
        //******************product_Medium
        //********************************************************************
        RelativeLayout Rl_AddPlus1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus1);
        RelativeLayout Rl_AddPlus2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus2);
        RelativeLayout Rl_AddPlus3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus3);
        RelativeLayout Rl_AddPlus4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus4);
        RelativeLayout Rl_AddPlus5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus5);
        RelativeLayout Rl_AddPlus6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus6);
        RelativeLayout Rl_AddPlus7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus7);
        RelativeLayout Rl_AddPlus8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus8);
        RelativeLayout Rl_AddPlus9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus9);
        RelativeLayout Rl_AddPlus10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus10);
        RelativeLayout Rl_AddPlus11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus11);
        RelativeLayout Rl_AddPlus12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus12);
        // Counter rows (minus, count, plus), one per slot; NotifiDataChengedVertical shows them
        // for products that are in the basket.
        ArrRl = new ArrayList<RelativeLayout>();
        ArrRl.add(Rl_AddPlus1);
        ArrRl.add(Rl_AddPlus2);
        ArrRl.add(Rl_AddPlus3);
        ArrRl.add(Rl_AddPlus4);
        ArrRl.add(Rl_AddPlus5);
        ArrRl.add(Rl_AddPlus6);
        ArrRl.add(Rl_AddPlus7);
        ArrRl.add(Rl_AddPlus8);
        ArrRl.add(Rl_AddPlus9);
        ArrRl.add(Rl_AddPlus10);
        ArrRl.add(Rl_AddPlus11);
        ArrRl.add(Rl_AddPlus12);

        TextView TXT_Mines1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines1);
        TextView TXT_Mines2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines2);
        TextView TXT_Mines3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines3);
        TextView TXT_Mines4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines4);
        TextView TXT_Mines5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines5);
        TextView TXT_Mines6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines6);
        TextView TXT_Mines7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines7);
        TextView TXT_Mines8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines8);
        TextView TXT_Mines9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines9);
        TextView TXT_Mines10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines10);
        TextView TXT_Mines11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines11);
        TextView TXT_Mines12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines12);

        // Minus and plus are glyphs of the icon font, drawn in white below.
        TXT_Mines1.setTypeface(IconFont);
        TXT_Mines2.setTypeface(IconFont);
        TXT_Mines3.setTypeface(IconFont);
        TXT_Mines4.setTypeface(IconFont);
        TXT_Mines5.setTypeface(IconFont);
        TXT_Mines6.setTypeface(IconFont);
        TXT_Mines7.setTypeface(IconFont);
        TXT_Mines8.setTypeface(IconFont);
        TXT_Mines9.setTypeface(IconFont);
        TXT_Mines10.setTypeface(IconFont);
        TXT_Mines11.setTypeface(IconFont);
        TXT_Mines12.setTypeface(IconFont);

        TXT_Mines1.setTextColor(Color.WHITE);
        TXT_Mines1.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines2.setTextColor(Color.WHITE);
        TXT_Mines2.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines3.setTextColor(Color.WHITE);
        TXT_Mines3.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines4.setTextColor(Color.WHITE);
        TXT_Mines4.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines5.setTextColor(Color.WHITE);
        TXT_Mines5.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines6.setTextColor(Color.WHITE);
        TXT_Mines6.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines7.setTextColor(Color.WHITE);
        TXT_Mines7.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines8.setTextColor(Color.WHITE);
        TXT_Mines8.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines9.setTextColor(Color.WHITE);
        TXT_Mines9.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines10.setTextColor(Color.WHITE);
        TXT_Mines10.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines11.setTextColor(Color.WHITE);
        TXT_Mines11.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines12.setTextColor(Color.WHITE);
        TXT_Mines12.setText(context.getResources().getString(R.string.material_minus));
        TextView TXT_Plus1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus1);
        TextView TXT_Plus2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus2);
        TextView TXT_Plus3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus3);
        TextView TXT_Plus4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus4);
        TextView TXT_Plus5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus5);
        TextView TXT_Plus6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus6);
        TextView TXT_Plus7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus7);
        TextView TXT_Plus8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus8);
        TextView TXT_Plus9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus9);
        TextView TXT_Plus10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus10);
        TextView TXT_Plus11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus11);
        TextView TXT_Plus12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus12);

        TXT_Plus1.setTypeface(IconFont);
        TXT_Plus2.setTypeface(IconFont);
        TXT_Plus3.setTypeface(IconFont);
        TXT_Plus4.setTypeface(IconFont);
        TXT_Plus5.setTypeface(IconFont);
        TXT_Plus6.setTypeface(IconFont);
        TXT_Plus7.setTypeface(IconFont);
        TXT_Plus8.setTypeface(IconFont);
        TXT_Plus9.setTypeface(IconFont);
        TXT_Plus10.setTypeface(IconFont);
        TXT_Plus11.setTypeface(IconFont);
        TXT_Plus12.setTypeface(IconFont);

        TXT_Plus1.setTextColor(Color.WHITE);
        TXT_Plus1.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus2.setTextColor(Color.WHITE);
        TXT_Plus2.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus3.setTextColor(Color.WHITE);
        TXT_Plus3.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus4.setTextColor(Color.WHITE);
        TXT_Plus4.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus5.setTextColor(Color.WHITE);
        TXT_Plus5.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus6.setTextColor(Color.WHITE);
        TXT_Plus6.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus7.setTextColor(Color.WHITE);
        TXT_Plus7.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus8.setTextColor(Color.WHITE);
        TXT_Plus8.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus9.setTextColor(Color.WHITE);
        TXT_Plus9.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus10.setTextColor(Color.WHITE);
        TXT_Plus10.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus11.setTextColor(Color.WHITE);
        TXT_Plus11.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus12.setTextColor(Color.WHITE);
        TXT_Plus12.setText(context.getResources().getString(R.string.material_pluse));
//*****************Button
        Button Btn_AddBasket1 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket1);
        Button Btn_AddBasket2 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket2);
        Button Btn_AddBasket3 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket3);
        Button Btn_AddBasket4 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket4);
        Button Btn_AddBasket5 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket5);
        Button Btn_AddBasket6 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket6);
        Button Btn_AddBasket7 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket7);
        Button Btn_AddBasket8 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket8);
        Button Btn_AddBasket9 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket9);
        Button Btn_AddBasket10 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket10);
        Button Btn_AddBasket11 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket11);
        Button Btn_AddBasket12 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket12);

        Btn_AddBasket1.setTypeface(TF);
        Btn_AddBasket2.setTypeface(TF);
        Btn_AddBasket3.setTypeface(TF);
        Btn_AddBasket4.setTypeface(TF);
        Btn_AddBasket5.setTypeface(TF);
        Btn_AddBasket6.setTypeface(TF);
        Btn_AddBasket7.setTypeface(TF);
        Btn_AddBasket8.setTypeface(TF);
        Btn_AddBasket9.setTypeface(TF);
        Btn_AddBasket10.setTypeface(TF);
        Btn_AddBasket11.setTypeface(TF);
        Btn_AddBasket12.setTypeface(TF);

        // Add-to-basket buttons, one per slot; NotifiDataChengedVertical shows them for products
        // not in the basket.
        Arrbtn = new ArrayList<Button>();
        Arrbtn.add(Btn_AddBasket1);
        Arrbtn.add(Btn_AddBasket2);
        Arrbtn.add(Btn_AddBasket3);
        Arrbtn.add(Btn_AddBasket4);
        Arrbtn.add(Btn_AddBasket5);
        Arrbtn.add(Btn_AddBasket6);
        Arrbtn.add(Btn_AddBasket7);
        Arrbtn.add(Btn_AddBasket8);
        Arrbtn.add(Btn_AddBasket9);
        Arrbtn.add(Btn_AddBasket10);
        Arrbtn.add(Btn_AddBasket11);
        Arrbtn.add(Btn_AddBasket12);
//***********************TextView count********************************************

        TextView TXT_CountBuy1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount1);
        TextView TXT_CountBuy2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount2);
        TextView TXT_CountBuy3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount3);
        TextView TXT_CountBuy4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount4);
        TextView TXT_CountBuy5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount5);
        TextView TXT_CountBuy6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount6);
        TextView TXT_CountBuy7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount7);
        TextView TXT_CountBuy8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount8);
        TextView TXT_CountBuy9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount9);
        TextView TXT_CountBuy10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount10);
        TextView TXT_CountBuy11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount11);
        TextView TXT_CountBuy12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount12);

        TXT_CountBuy1.setTypeface(TF);
        TXT_CountBuy2.setTypeface(TF);
        TXT_CountBuy3.setTypeface(TF);
        TXT_CountBuy4.setTypeface(TF);
        TXT_CountBuy5.setTypeface(TF);
        TXT_CountBuy6.setTypeface(TF);
        TXT_CountBuy7.setTypeface(TF);
        TXT_CountBuy8.setTypeface(TF);
        TXT_CountBuy9.setTypeface(TF);
        TXT_CountBuy10.setTypeface(TF);
        TXT_CountBuy11.setTypeface(TF);
        TXT_CountBuy12.setTypeface(TF);
        // Count labels, one per slot, written by NotifiDataChengedVertical.
        ArrTXTCount = new ArrayList<TextView>();
        ArrTXTCount.add(TXT_CountBuy1);
        ArrTXTCount.add(TXT_CountBuy2);
        ArrTXTCount.add(TXT_CountBuy3);
        ArrTXTCount.add(TXT_CountBuy4);
        ArrTXTCount.add(TXT_CountBuy5);
        ArrTXTCount.add(TXT_CountBuy6);
        ArrTXTCount.add(TXT_CountBuy7);
        ArrTXTCount.add(TXT_CountBuy8);
        ArrTXTCount.add(TXT_CountBuy9);
        ArrTXTCount.add(TXT_CountBuy10);
        ArrTXTCount.add(TXT_CountBuy11);
        ArrTXTCount.add(TXT_CountBuy12);
        // Stores this cell's three view lists under lst, so later refreshes reach this cell even
        // after another grid has reassigned the fields.
        ArrVertical.put(lst, new ArrayList[]{ArrRl, Arrbtn, ArrTXTCount});
//*****************RelativeLayout product main*************************************

        RelativeLayout RlMain_Product1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product1);
        RelativeLayout RlMain_Product2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product2);
        RelativeLayout RlMain_Product3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product3);
        RelativeLayout RlMain_Product4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product4);
        RelativeLayout RlMain_Product5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product5);
        RelativeLayout RlMain_Product6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product6);
        RelativeLayout RlMain_Product7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product7);
        RelativeLayout RlMain_Product8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product8);
        RelativeLayout RlMain_Product9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product9);
        RelativeLayout RlMain_Product10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product10);
        RelativeLayout RlMain_Product11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product11);
        RelativeLayout RlMain_Product12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product12);
        // Outer view of each slot, shown or hidden below according to the list size.
        ArrRl_Main = new ArrayList<>();
        ArrRl_Main.add(RlMain_Product1);
        ArrRl_Main.add(RlMain_Product2);
        ArrRl_Main.add(RlMain_Product3);
        ArrRl_Main.add(RlMain_Product4);
        ArrRl_Main.add(RlMain_Product5);
        ArrRl_Main.add(RlMain_Product6);
        ArrRl_Main.add(RlMain_Product7);
        ArrRl_Main.add(RlMain_Product8);
        ArrRl_Main.add(RlMain_Product9);
        ArrRl_Main.add(RlMain_Product10);
        ArrRl_Main.add(RlMain_Product11);
        ArrRl_Main.add(RlMain_Product12);

        //Set background of the product cells
        RlMain_Product1.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        // Every slot gets the same shape from COLOR_PRODUCTCELL_BG and that int minus 10; the
        // default ffffff also yields fffff5.
        RlMain_Product2.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product3.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product4.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product5.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product6.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product7.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product8.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product9.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product10.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product11.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product12.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        //*****************LinearLayout Spector********************************************
        LinearLayout Rl_spector1 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector1);
        LinearLayout Rl_spector2 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector2);
        LinearLayout Rl_spector3 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector3);
        LinearLayout Rl_spector4 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector4);
        LinearLayout Rl_spector5 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector5);
        LinearLayout Rl_spector6 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector6);
        LinearLayout Rl_spector7 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector7);
        LinearLayout Rl_spector8 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector8);
        LinearLayout Rl_spector9 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector9);
        LinearLayout Rl_spector10 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector10);
        LinearLayout Rl_spector11 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector11);
        LinearLayout Rl_spector12 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector12);

        // The divider color string is the opacity resource text followed by the six hex digits
        // from COLOR_LIST_PRICE_DEVIDER_BG.
        Rl_spector1.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector2.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector3.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector4.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector5.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector6.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector7.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector8.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector9.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector10.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector11.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector12.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        // No products: every slot is hidden and the cell is never added to Ln, so the block shows
        // only its title.
        if (lst.size() == 0) {
            RlMain_Product1.setVisibility(View.GONE);
            RlMain_Product2.setVisibility(View.GONE);
            RlMain_Product3.setVisibility(View.GONE);
            RlMain_Product4.setVisibility(View.GONE);
            RlMain_Product5.setVisibility(View.GONE);
            RlMain_Product6.setVisibility(View.GONE);
            RlMain_Product7.setVisibility(View.GONE);
            RlMain_Product8.setVisibility(View.GONE);
            RlMain_Product9.setVisibility(View.GONE);
            RlMain_Product10.setVisibility(View.GONE);
            RlMain_Product11.setVisibility(View.GONE);
            RlMain_Product12.setVisibility(View.GONE);
        } else {

            // Sets the counter or add-button state of every product before any listener is bound.
            NotifiDataChengedVertical(lst);
            // Minus changes the stored quantity, then the whole cell is refreshed so that a
            // removed product gets its add button back.
            TXT_Mines1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                    NotifiDataChengedVertical(lst);
                }
            });
            // Plus writes the count label itself and does not refresh the cell.
            TXT_Plus1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy1, lst.get(0));

                }
            });
            // Add may open the variation sheet. In that case the refresh right after runs before
            // anything is added, and the sheet refreshes the cell again after its own add.
            Btn_AddBasket1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Add_BuyBasket_Vertical(lst.get(0), lst);
                    NotifiDataChengedVertical(lst);

                }
            });
            // Slot 1 is shown and, when tapped, opens the product screen with the product
            // serialised as JSON.
            RlMain_Product1.setVisibility(View.VISIBLE);
            RlMain_Product1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, Act_Pview.class);
                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(0)).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });

            ImageView img_Product1 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product1);
            ImageLoader2 loder1 = new ImageLoader2(context);
            loder1.Defult_Pic = false;
            loder1.FlagAnim = false;
            loder1.DisplayImage(lst.get(0).getIndexImg(), img_Product1, 5);
            TextView txt_name1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name1);
            txt_name1.setTypeface(TF);
            txt_name1.setText(lst.get(0).getTitle());
            TextView txt_price11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price11);
            txt_price11.setTypeface(TF);
            TextView txt_price12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price12);
            txt_price12.setTypeface(TF);
            // price holds the regular price and priceoff the current price. Each stays 0 when its
            // text does not parse: " 2500 " trims to 2500, while "" gives 0.
            int price, priceoff;
            price = 0;
            priceoff = 0;

            try {
                price = Integer.parseInt(lst.get(0).getPrice_regular().trim());
            } catch (Exception e) {
            }
            try {
                priceoff = Integer.parseInt(lst.get(0).getPrice().trim());
            } catch (Exception e) {
            }

            // Number followed by the unit suffix, without digit grouping: 2500 shows as "2500"
            // plus the suffix.
            txt_price11.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price12.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            //Set Font Color OffPrice Text
            txt_price11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            //Set Font Color Title TExt
            txt_name1.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            //Set Font Color Price
            txt_price12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


            // Without a sale price the struck-through regular price is hidden and only the current
            // price shows.
            if (lst.get(0).getPrice_sale().equals(null) || lst.get(0).getPrice_sale().equals("null") || lst.get(0).getPrice_sale().equals("") || lst.get(0).getPrice_sale() == null) {
                txt_price11.setVisibility(View.GONE);
            } else {
                txt_price11.setVisibility(View.VISIBLE);
            }
            // The regular price is drawn struck through.
            txt_price11.setPaintFlags(txt_price11.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            // Exactly one product: slots 3 to 12 are hidden and the cell is added, while slot 2 is
            // neither shown nor bound.
            if (lst.size() == 1) {
                RlMain_Product3.setVisibility(View.GONE);
                RlMain_Product4.setVisibility(View.GONE);
                RlMain_Product5.setVisibility(View.GONE);
                RlMain_Product6.setVisibility(View.GONE);
                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
            } else {
                // Slot 2 is wired like slot 1, using lst.get(1).
                TXT_Mines2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        SetMinesBuyCount_Vertical(TXT_CountBuy2, lst.get(1));
                        NotifiDataChengedVertical(lst);
                    }
                });
                TXT_Plus2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        SetPlusBuyCount_Vertical(TXT_CountBuy2, lst.get(1));

                    }
                });
                Btn_AddBasket2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Add_BuyBasket_Vertical(lst.get(1), lst);
                        NotifiDataChengedVertical(lst);

                    }
                });
                // Shown only once lst has a second product.
                RlMain_Product2.setVisibility(View.VISIBLE);
                RlMain_Product2.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, Act_Pview.class);
                        try {
                            i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(1)).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                        startActivity(i);
                    }
                });

                ImageView img_Product2 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product2);
                ImageLoader2 loder2 = new ImageLoader2(context);
                loder2.Defult_Pic = false;
                loder2.FlagAnim = false;
                loder2.DisplayImage(lst.get(1).getIndexImg(), img_Product2, 5);
                TextView txt_name2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name2);
                txt_name2.setTypeface(TF);
                txt_name2.setText(lst.get(1).getTitle());
                TextView txt_price21 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price21);
                txt_price21.setTypeface(TF);
                TextView txt_price22 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price22);
                txt_price22.setTypeface(TF);

                price = 0;
                priceoff = 0;

                try {
                    price = Integer.parseInt(lst.get(1).getPrice_regular().trim());
                } catch (Exception e) {
                }
                try {
                    priceoff = Integer.parseInt(lst.get(1).getPrice().trim());
                } catch (Exception e) {
                }

                txt_price21.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                txt_price22.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                //Set Font Color OffPrice Text
                txt_price21.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                //Set Font Color Title TExt
                txt_name2.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                //Set Font Color Price
                txt_price22.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                if (lst.get(1).getPrice_sale().equals(null) || lst.get(1).getPrice_sale().equals("null") || lst.get(1).getPrice_sale().equals("") || lst.get(1).getPrice_sale() == null) {
                    txt_price21.setVisibility(View.GONE);
                } else {
                    txt_price22.setVisibility(View.VISIBLE);
                }
                txt_price21.setPaintFlags(txt_price21.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // Two products: slots 3 to 12 are hidden.
                if (lst.size() == 2) {
                    RlMain_Product3.setVisibility(View.GONE);
                    RlMain_Product4.setVisibility(View.GONE);
                    RlMain_Product5.setVisibility(View.GONE);
                    RlMain_Product6.setVisibility(View.GONE);
                    RlMain_Product7.setVisibility(View.GONE);
                    RlMain_Product8.setVisibility(View.GONE);
                    RlMain_Product9.setVisibility(View.GONE);
                    RlMain_Product10.setVisibility(View.GONE);
                    RlMain_Product11.setVisibility(View.GONE);
                    RlMain_Product12.setVisibility(View.GONE);

                    Ln.addView(cellview);
                } else {
                    // Slot 3, using lst.get(2).
                    TXT_Mines3.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            SetMinesBuyCount_Vertical(TXT_CountBuy3, lst.get(2));
                            NotifiDataChengedVertical(lst);
                        }
                    });
                    TXT_Plus3.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            SetPlusBuyCount_Vertical(TXT_CountBuy3, lst.get(2));

                        }
                    });
                    Btn_AddBasket3.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Add_BuyBasket_Vertical(lst.get(2), lst);
                            NotifiDataChengedVertical(lst);

                        }
                    });
                    RlMain_Product3.setVisibility(View.VISIBLE);
                    RlMain_Product3.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, Act_Pview.class);
                            try {
                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(2)).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                            startActivity(i);
                        }
                    });

                    ImageView img_Product3 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product3);
                    ImageLoader2 loder3 = new ImageLoader2(context);
                    loder3.Defult_Pic = false;
                    loder3.FlagAnim = false;
                    loder3.DisplayImage(lst.get(2).getIndexImg(), img_Product3, 5);
                    TextView txt_name3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name3);
                    txt_name3.setTypeface(TF);
                    txt_name3.setText(lst.get(2).getTitle());
                    TextView txt_price31 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price31);
                    txt_price31.setTypeface(TF);
                    TextView txt_price32 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price32);
                    txt_price32.setTypeface(TF);

                    price = 0;
                    priceoff = 0;

                    try {
                        price = Integer.parseInt(lst.get(2).getPrice_regular().trim());

                    } catch (Exception e) {
                    }
                    try {
                        priceoff = Integer.parseInt(lst.get(2).getPrice().trim());
                    } catch (Exception e) {
                    }

                    txt_price31.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                    txt_price32.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                    //Set Font Color OffPrice Text
                    txt_price31.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                    //Set Font Color Title TExt
                    txt_name3.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                    //Set Font Color Price
                    txt_price32.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                    if (lst.get(2).getPrice_sale().equals(null) || lst.get(2).getPrice_sale().equals("null") || lst.get(2).getPrice_sale().equals("") || lst.get(2).getPrice_sale() == null) {
                        txt_price31.setVisibility(View.GONE);
                    } else {
                        txt_price32.setVisibility(View.VISIBLE);
                    }
                    txt_price31.setPaintFlags(txt_price31.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                    // Three products: slot 4 stays unbound, and slots 5 to 12 are hidden.
                    if (lst.size() == 3) {

                        RlMain_Product5.setVisibility(View.GONE);
                        RlMain_Product6.setVisibility(View.GONE);
                        RlMain_Product7.setVisibility(View.GONE);
                        RlMain_Product8.setVisibility(View.GONE);
                        RlMain_Product9.setVisibility(View.GONE);
                        RlMain_Product10.setVisibility(View.GONE);
                        RlMain_Product11.setVisibility(View.GONE);
                        RlMain_Product12.setVisibility(View.GONE);

                        Ln.addView(cellview);
                    } else {
                        // Slot 4, using lst.get(3).
                        TXT_Mines4.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                SetMinesBuyCount_Vertical(TXT_CountBuy4, lst.get(3));
                                NotifiDataChengedVertical(lst);
                            }
                        });
                        TXT_Plus4.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                SetPlusBuyCount_Vertical(TXT_CountBuy4, lst.get(3));

                            }
                        });
                        Btn_AddBasket4.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Add_BuyBasket_Vertical(lst.get(3), lst);
                                NotifiDataChengedVertical(lst);

                            }
                        });
                        RlMain_Product4.setVisibility(View.VISIBLE);
                        RlMain_Product4.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(context, Act_Pview.class);
                                try {
                                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(3)).toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                                startActivity(i);
                            }
                        });

                        ImageView img_Product4 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product4);
                        ImageLoader2 loder4 = new ImageLoader2(context);
                        loder4.Defult_Pic = false;
                        loder4.FlagAnim = false;
                        loder4.DisplayImage(lst.get(3).getIndexImg(), img_Product4, 5);
                        TextView txt_name4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name4);
                        txt_name4.setTypeface(TF);
                        txt_name4.setText(lst.get(3).getTitle());
                        TextView txt_price41 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price41);
                        txt_price41.setTypeface(TF);
                        TextView txt_price42 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price42);
                        txt_price42.setTypeface(TF);

                        price = 0;
                        priceoff = 0;

                        try {
                            price = Integer.parseInt(lst.get(3).getPrice_regular().trim());

                        } catch (Exception e) {
                        }
                        try {
                            priceoff = Integer.parseInt(lst.get(3).getPrice().trim());
                        } catch (Exception e) {
                        }

                        txt_price41.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                        txt_price42.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                        //Set Font Color OffPrice Text
                        txt_price41.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                        //Set Font Color Title TExt
                        txt_name4.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                        //Set Font Color Price
                        txt_price42.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                        if (lst.get(3).getPrice_sale().equals(null) || lst.get(3).getPrice_sale().equals("null") || lst.get(3).getPrice_sale().equals("") || lst.get(3).getPrice_sale() == null) {
                            txt_price41.setVisibility(View.GONE);
                        } else {
                            txt_price42.setVisibility(View.VISIBLE);
                        }
                        txt_price41.setPaintFlags(txt_price41.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Four products: slots 5 to 12 are hidden.
                        if (lst.size() == 4) {

                            RlMain_Product5.setVisibility(View.GONE);
                            RlMain_Product6.setVisibility(View.GONE);
                            RlMain_Product7.setVisibility(View.GONE);
                            RlMain_Product8.setVisibility(View.GONE);
                            RlMain_Product9.setVisibility(View.GONE);
                            RlMain_Product10.setVisibility(View.GONE);
                            RlMain_Product11.setVisibility(View.GONE);
                            RlMain_Product12.setVisibility(View.GONE);

                            Ln.addView(cellview);
                        } else {
                            // Slot 5, using lst.get(4).
                            TXT_Mines5.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    SetMinesBuyCount_Vertical(TXT_CountBuy5, lst.get(4));
                                    NotifiDataChengedVertical(lst);
                                }
                            });
                            TXT_Plus5.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    SetPlusBuyCount_Vertical(TXT_CountBuy5, lst.get(4));

                                }
                            });
                            Btn_AddBasket5.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Add_BuyBasket_Vertical(lst.get(4), lst);
                                    NotifiDataChengedVertical(lst);

                                }
                            });
                            RlMain_Product5.setVisibility(View.VISIBLE);
                            RlMain_Product5.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(context, Act_Pview.class);
                                    try {
                                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(4)).toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                                    startActivity(i);
                                }
                            });

                            ImageView img_Product5 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product5);
                            ImageLoader2 loder5 = new ImageLoader2(context);
                            loder5.Defult_Pic = false;
                            loder5.FlagAnim = false;
                            loder5.DisplayImage(lst.get(4).getIndexImg(), img_Product5, 5);
                            TextView txt_name5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name5);
                            txt_name5.setTypeface(TF);
                            txt_name5.setText(lst.get(4).getTitle());
                            TextView txt_price51 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price51);
                            txt_price51.setTypeface(TF);
                            TextView txt_price52 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price52);
                            txt_price52.setTypeface(TF);

                            price = 0;
                            priceoff = 0;

                            try {
                                price = Integer.parseInt(lst.get(4).getPrice_regular().trim());

                            } catch (Exception e) {
                            }
                            try {
                                priceoff = Integer.parseInt(lst.get(4).getPrice().trim());
                            } catch (Exception e) {
                            }

                            txt_price51.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                            txt_price52.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                            //Set Font Color OffPrice Text
                            txt_price51.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                            //Set Font Color Title TExt
                            txt_name5.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                            //Set Font Color Price
                            txt_price52.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                            if (lst.get(4).getPrice_sale().equals(null) || lst.get(4).getPrice_sale().equals("null") || lst.get(4).getPrice_sale().equals("") || lst.get(4).getPrice_sale() == null) {
                                txt_price51.setVisibility(View.GONE);
                            } else {
                                txt_price52.setVisibility(View.VISIBLE);
                            }
                            txt_price51.setPaintFlags(txt_price51.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                            // Five products: slot 6 stays unbound, and slots 7 to 12 are hidden.
                            if (lst.size() == 5) {

                                RlMain_Product7.setVisibility(View.GONE);
                                RlMain_Product8.setVisibility(View.GONE);
                                RlMain_Product9.setVisibility(View.GONE);
                                RlMain_Product10.setVisibility(View.GONE);
                                RlMain_Product11.setVisibility(View.GONE);
                                RlMain_Product12.setVisibility(View.GONE);

                                Ln.addView(cellview);
                            } else {
                                // Slot 6, using lst.get(5).
                                TXT_Mines6.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        SetMinesBuyCount_Vertical(TXT_CountBuy6, lst.get(5));
                                        NotifiDataChengedVertical(lst);
                                    }
                                });
                                TXT_Plus6.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        SetPlusBuyCount_Vertical(TXT_CountBuy6, lst.get(5));

                                    }
                                });
                                Btn_AddBasket6.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        Add_BuyBasket_Vertical(lst.get(5), lst);
                                        NotifiDataChengedVertical(lst);

                                    }
                                });
                                RlMain_Product6.setVisibility(View.VISIBLE);
                                RlMain_Product6.setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(context, Act_Pview.class);
                                        try {
                                            i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(5)).toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                                        startActivity(i);
                                    }
                                });

                                ImageView img_Product6 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product6);
                                ImageLoader2 loder6 = new ImageLoader2(context);
                                loder6.Defult_Pic = false;
                                loder6.FlagAnim = false;
                                loder6.DisplayImage(lst.get(5).getIndexImg(), img_Product6, 5);
                                TextView txt_name6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name6);
                                txt_name6.setTypeface(TF);
                                txt_name6.setText(lst.get(5).getTitle());
                                TextView txt_price61 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price61);
                                txt_price61.setTypeface(TF);
                                TextView txt_price62 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price62);
                                txt_price62.setTypeface(TF);

                                price = 0;
                                priceoff = 0;

                                try {
                                    price = Integer.parseInt(lst.get(5).getPrice_regular().trim());

                                } catch (Exception e) {
                                }
                                try {
                                    priceoff = Integer.parseInt(lst.get(5).getPrice().trim());
                                } catch (Exception e) {
                                }

                                txt_price61.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                txt_price62.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                //Set Font Color OffPrice Text
                                txt_price61.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                //Set Font Color Title TExt
                                txt_name6.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                //Set Font Color Price
                                txt_price62.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                if (lst.get(5).getPrice_sale().equals(null) || lst.get(5).getPrice_sale().equals("null") || lst.get(5).getPrice_sale().equals("") || lst.get(5).getPrice_sale() == null) {
                                    txt_price61.setVisibility(View.GONE);
                                } else {
                                    txt_price62.setVisibility(View.VISIBLE);
                                }
                                txt_price61.setPaintFlags(txt_price61.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                // Six products: slots 7 to 12 are hidden.
                                if (lst.size() == 6) {

                                    RlMain_Product7.setVisibility(View.GONE);
                                    RlMain_Product8.setVisibility(View.GONE);
                                    RlMain_Product9.setVisibility(View.GONE);
                                    RlMain_Product10.setVisibility(View.GONE);
                                    RlMain_Product11.setVisibility(View.GONE);
                                    RlMain_Product12.setVisibility(View.GONE);

                                    Ln.addView(cellview);
                                } else {
                                    // Slot 7, using lst.get(6).
                                    TXT_Mines7.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            SetMinesBuyCount_Vertical(TXT_CountBuy7, lst.get(6));
                                            NotifiDataChengedVertical(lst);
                                        }
                                    });
                                    TXT_Plus7.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            SetPlusBuyCount_Vertical(TXT_CountBuy7, lst.get(6));

                                        }
                                    });
                                    Btn_AddBasket7.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            Add_BuyBasket_Vertical(lst.get(6), lst);
                                            NotifiDataChengedVertical(lst);

                                        }
                                    });
                                    RlMain_Product7.setVisibility(View.VISIBLE);
                                    RlMain_Product7.setOnClickListener(new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            Intent i = new Intent(context, Act_Pview.class);
                                            try {
                                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(6)).toString());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                                            startActivity(i);
                                        }
                                    });

                                    ImageView img_Product7 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product7);
                                    ImageLoader2 loder7 = new ImageLoader2(context);
                                    loder7.Defult_Pic = false;
                                    loder7.FlagAnim = false;
                                    loder7.DisplayImage(lst.get(6).getIndexImg(), img_Product7, 5);
                                    TextView txt_name7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name7);
                                    txt_name7.setTypeface(TF);
                                    txt_name7.setText(lst.get(6).getTitle());
                                    TextView txt_price71 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price71);
                                    txt_price71.setTypeface(TF);
                                    TextView txt_price72 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price72);
                                    txt_price72.setTypeface(TF);

                                    price = 0;
                                    priceoff = 0;

                                    try {
                                        price = Integer.parseInt(lst.get(6).getPrice_regular().trim());

                                    } catch (Exception e) {
                                    }
                                    try {
                                        priceoff = Integer.parseInt(lst.get(6).getPrice().trim());
                                    } catch (Exception e) {
                                    }

                                    txt_price71.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                    txt_price72.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                    //Set Font Color OffPrice Text
                                    txt_price71.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                    //Set Font Color Title TExt
                                    txt_name7.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                    //Set Font Color Price
                                    txt_price72.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                    if (lst.get(6).getPrice_sale().equals(null) || lst.get(6).getPrice_sale().equals("null") || lst.get(6).getPrice_sale().equals("") || lst.get(6).getPrice_sale() == null) {
                                        txt_price71.setVisibility(View.GONE);
                                    } else {
                                        txt_price72.setVisibility(View.VISIBLE);
                                    }
                                    txt_price71.setPaintFlags(txt_price71.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                    // Seven products: slot 8 stays unbound, and slots 9 to 12 are
                                    // hidden.
                                    if (lst.size() == 7) {

                                        RlMain_Product9.setVisibility(View.GONE);
                                        RlMain_Product10.setVisibility(View.GONE);
                                        RlMain_Product11.setVisibility(View.GONE);
                                        RlMain_Product12.setVisibility(View.GONE);

                                        Ln.addView(cellview);
                                    } else {
                                        // Slot 8, using lst.get(7).
                                        TXT_Mines8.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                SetMinesBuyCount_Vertical(TXT_CountBuy8, lst.get(7));
                                                NotifiDataChengedVertical(lst);
                                            }
                                        });
                                        TXT_Plus8.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                SetPlusBuyCount_Vertical(TXT_CountBuy8, lst.get(7));

                                            }
                                        });
                                        Btn_AddBasket8.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                Add_BuyBasket_Vertical(lst.get(7), lst);
                                                NotifiDataChengedVertical(lst);

                                            }
                                        });
                                        RlMain_Product8.setVisibility(View.VISIBLE);
                                        RlMain_Product8.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                Intent i = new Intent(context, Act_Pview.class);
                                                try {
                                                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(7)).toString());
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                                                startActivity(i);
                                            }
                                        });

                                        ImageView img_Product8 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product8);
                                        ImageLoader2 loder8 = new ImageLoader2(context);
                                        loder8.Defult_Pic = false;
                                        loder8.FlagAnim = false;
                                        loder8.DisplayImage(lst.get(7).getIndexImg(), img_Product8, 5);
                                        TextView txt_name8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name8);
                                        txt_name8.setTypeface(TF);
                                        txt_name8.setText(lst.get(7).getTitle());
                                        TextView txt_price81 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price81);
                                        txt_price81.setTypeface(TF);
                                        TextView txt_price82 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price82);
                                        txt_price82.setTypeface(TF);

                                        price = 0;
                                        priceoff = 0;

                                        try {
                                            price = Integer.parseInt(lst.get(7).getPrice_regular().trim());

                                        } catch (Exception e) {
                                        }
                                        try {
                                            priceoff = Integer.parseInt(lst.get(7).getPrice().trim());
                                        } catch (Exception e) {
                                        }

                                        txt_price81.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                        txt_price82.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                        //Set Font Color OffPrice Text
                                        txt_price81.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                        //Set Font Color Title TExt
                                        txt_name8.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                        //Set Font Color Price
                                        txt_price82.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));
                                        if (lst.get(7).getPrice_sale().equals(null) || lst.get(7).getPrice_sale().equals("null") || lst.get(7).getPrice_sale().equals("") || lst.get(7).getPrice_sale() == null) {
                                            txt_price81.setVisibility(View.GONE);
                                        } else {
                                            txt_price82.setVisibility(View.VISIBLE);
                                        }
                                        txt_price81.setPaintFlags(txt_price81.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                        // Eight products: slots 9 to 12 are hidden.
                                        if (lst.size() == 8) {

                                            RlMain_Product9.setVisibility(View.GONE);
                                            RlMain_Product10.setVisibility(View.GONE);
                                            RlMain_Product11.setVisibility(View.GONE);
                                            RlMain_Product12.setVisibility(View.GONE);

                                            Ln.addView(cellview);
                                        } else {
                                            // Slot 9, using lst.get(8).
                                            TXT_Mines9.setOnClickListener(new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    SetMinesBuyCount_Vertical(TXT_CountBuy9, lst.get(8));
                                                    NotifiDataChengedVertical(lst);
                                                }
                                            });
                                            TXT_Plus9.setOnClickListener(new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    SetPlusBuyCount_Vertical(TXT_CountBuy9, lst.get(8));

                                                }
                                            });
                                            Btn_AddBasket9.setOnClickListener(new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    Add_BuyBasket_Vertical(lst.get(8), lst);
                                                    NotifiDataChengedVertical(lst);

                                                }
                                            });
                                            RlMain_Product9.setVisibility(View.VISIBLE);
                                            RlMain_Product9.setOnClickListener(new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    Intent i = new Intent(context, Act_Pview.class);
                                                    try {
                                                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(8)).toString());
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                                                    startActivity(i);
                                                }
                                            });

                                            ImageView img_Product9 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product9);
                                            ImageLoader2 loder9 = new ImageLoader2(context);
                                            loder9.Defult_Pic = false;
                                            loder9.FlagAnim = false;
                                            loder9.DisplayImage(lst.get(8).getIndexImg(), img_Product9, 5);
                                            TextView txt_name9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name9);
                                            txt_name9.setTypeface(TF);
                                            txt_name9.setText(lst.get(8).getTitle());
                                            TextView txt_price91 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price91);
                                            txt_price91.setTypeface(TF);
                                            TextView txt_price92 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price92);
                                            txt_price92.setTypeface(TF);

                                            price = 0;
                                            priceoff = 0;

                                            try {
                                                price = Integer.parseInt(lst.get(8).getPrice_regular().trim());

                                            } catch (Exception e) {
                                            }
                                            try {
                                                priceoff = Integer.parseInt(lst.get(8).getPrice().trim());
                                            } catch (Exception e) {
                                            }

                                            txt_price91.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                            txt_price92.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                            //Set Font Color OffPrice Text
                                            txt_price91.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                            //Set Font Color Title TExt
                                            txt_name9.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                            //Set Font Color Price
                                            txt_price92.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                            if (lst.get(8).getPrice_sale().equals(null) || lst.get(8).getPrice_sale().equals("null") || lst.get(8).getPrice_sale().equals("") || lst.get(8).getPrice_sale() == null) {
                                                txt_price91.setVisibility(View.GONE);
                                            } else {
                                                txt_price92.setVisibility(View.VISIBLE);
                                            }
                                            txt_price91.setPaintFlags(txt_price91.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                            // Nine products: slot 10 stays unbound, and slots 11
                                            // and 12 are hidden.
                                            if (lst.size() == 9) {

                                                RlMain_Product11.setVisibility(View.GONE);
                                                RlMain_Product12.setVisibility(View.GONE);

                                                Ln.addView(cellview);
                                            } else {
                                                // Slot 10, using lst.get(9).
                                                TXT_Mines10.setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        SetMinesBuyCount_Vertical(TXT_CountBuy10, lst.get(9));
                                                        NotifiDataChengedVertical(lst);
                                                    }
                                                });
                                                TXT_Plus10.setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        SetPlusBuyCount_Vertical(TXT_CountBuy10, lst.get(9));

                                                    }
                                                });
                                                Btn_AddBasket10.setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        Add_BuyBasket_Vertical(lst.get(9), lst);
                                                        NotifiDataChengedVertical(lst);

                                                    }
                                                });
                                                RlMain_Product10.setVisibility(View.VISIBLE);
                                                RlMain_Product10.setOnClickListener(new View.OnClickListener() {

                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent i = new Intent(context, Act_Pview.class);
                                                        try {
                                                            i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(9)).toString());
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                                                        startActivity(i);
                                                    }
                                                });

                                                ImageView img_Product10 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product10);
                                                ImageLoader2 loder10 = new ImageLoader2(context);
                                                loder10.Defult_Pic = false;
                                                loder10.FlagAnim = false;
                                                loder10.DisplayImage(lst.get(9).getIndexImg(), img_Product10, 5);
                                                TextView txt_name10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name10);
                                                txt_name10.setTypeface(TF);
                                                txt_name10.setText(lst.get(9).getTitle());
                                                TextView txt_price101 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price101);
                                                txt_price101.setTypeface(TF);
                                                TextView txt_price102 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price102);
                                                txt_price102.setTypeface(TF);

                                                price = 0;
                                                priceoff = 0;

                                                try {
                                                    price = Integer.parseInt(lst.get(9).getPrice_regular().trim());

                                                } catch (Exception e) {
                                                }
                                                try {
                                                    priceoff = Integer.parseInt(lst.get(9).getPrice().trim());
                                                } catch (Exception e) {
                                                }

                                                txt_price101.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                txt_price102.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                //Set Font Color OffPrice Text
                                                txt_price101.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                //Set Font Color Title TExt
                                                txt_name10.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                //Set Font Color Price
                                                txt_price102.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                if (lst.get(9).getPrice_sale().equals(null) || lst.get(9).getPrice_sale().equals("null") || lst.get(9).getPrice_sale().equals("") || lst.get(9).getPrice_sale() == null) {
                                                    txt_price101.setVisibility(View.GONE);
                                                } else {
                                                    txt_price102.setVisibility(View.VISIBLE);
                                                }
                                                txt_price101.setPaintFlags(txt_price101.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                                // Ten products: slots 11 and 12 are hidden.
                                                if (lst.size() == 10) {

                                                    RlMain_Product11.setVisibility(View.GONE);
                                                    RlMain_Product12.setVisibility(View.GONE);

                                                    Ln.addView(cellview);
                                                } else {
                                                    // Slot 11, using lst.get(10).
                                                    TXT_Mines11.setOnClickListener(new View.OnClickListener() {

                                                        @Override
                                                        public void onClick(View v) {
                                                            SetMinesBuyCount_Vertical(TXT_CountBuy11, lst.get(10));
                                                            NotifiDataChengedVertical(lst);
                                                        }
                                                    });
                                                    TXT_Plus11.setOnClickListener(new View.OnClickListener() {

                                                        @Override
                                                        public void onClick(View v) {
                                                            SetPlusBuyCount_Vertical(TXT_CountBuy11, lst.get(10));

                                                        }
                                                    });
                                                    Btn_AddBasket11.setOnClickListener(new View.OnClickListener() {

                                                        @Override
                                                        public void onClick(View v) {
                                                            Add_BuyBasket_Vertical(lst.get(10), lst);
                                                            NotifiDataChengedVertical(lst);

                                                        }
                                                    });
                                                    RlMain_Product11.setVisibility(View.VISIBLE);
                                                    RlMain_Product11.setOnClickListener(new View.OnClickListener() {

                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent i = new Intent(context, Act_Pview.class);
                                                            try {
                                                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(10)).toString());
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                                                            startActivity(i);
                                                        }
                                                    });

                                                    ImageView img_Product11 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product11);
                                                    ImageLoader2 loder11 = new ImageLoader2(context);
                                                    loder11.Defult_Pic = false;
                                                    loder11.FlagAnim = false;
                                                    loder11.DisplayImage(lst.get(10).getIndexImg(), img_Product11, 5);
                                                    TextView txt_name11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name11);
                                                    txt_name11.setTypeface(TF);
                                                    txt_name11.setText(lst.get(10).getTitle());
                                                    TextView txt_price111 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price111);
                                                    txt_price111.setTypeface(TF);
                                                    TextView txt_price112 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price112);
                                                    txt_price112.setTypeface(TF);

                                                    price = 0;
                                                    priceoff = 0;

                                                    try {
                                                        price = Integer.parseInt(lst.get(10).getPrice_regular().trim());

                                                    } catch (Exception e) {
                                                    }
                                                    try {
                                                        priceoff = Integer.parseInt(lst.get(10).getPrice().trim());
                                                    } catch (Exception e) {
                                                    }

                                                    txt_price111.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                    txt_price112.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                    //Set Font Color OffPrice Text
                                                    txt_price111.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                    //Set Font Color Title TExt
                                                    txt_name11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                    //Set Font Color Price
                                                    txt_price112.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                    if (lst.get(10).getPrice_sale().equals(null) || lst.get(10).getPrice_sale().equals("null") || lst.get(10).getPrice_sale().equals("") || lst.get(10).getPrice_sale() == null) {
                                                        txt_price111.setVisibility(View.GONE);
                                                    } else {
                                                        txt_price112.setVisibility(View.VISIBLE);
                                                    }
                                                    txt_price111.setPaintFlags(txt_price111.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                                    // Eleven products: slot 12 stays unbound and nothing
                                                    // is hidden.
                                                    if (lst.size() == 11) {
                                                        Ln.addView(cellview);
                                                    } else {
                                                        // Slot 12, the last one; products past the twelfth
                                                        // are never bound.
                                                        TXT_Mines12.setOnClickListener(new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {
                                                                SetMinesBuyCount_Vertical(TXT_CountBuy12, lst.get(11));
                                                                NotifiDataChengedVertical(lst);
                                                            }
                                                        });
                                                        TXT_Plus12.setOnClickListener(new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {
                                                                SetPlusBuyCount_Vertical(TXT_CountBuy12, lst.get(11));

                                                            }
                                                        });
                                                        Btn_AddBasket12.setOnClickListener(new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {
                                                                Add_BuyBasket_Vertical(lst.get(11), lst);
                                                                NotifiDataChengedVertical(lst);

                                                            }
                                                        });
                                                        RlMain_Product12.setVisibility(View.VISIBLE);
                                                        RlMain_Product12.setOnClickListener(new View.OnClickListener() {

                                                            @Override
                                                            public void onClick(View v) {
                                                                Intent i = new Intent(context, Act_Pview.class);
                                                                try {
                                                                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(11)).toString());
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                                                                startActivity(i);
                                                            }
                                                        });


                                                        ImageView img_Product12 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product12);
                                                        ImageLoader2 loder12 = new ImageLoader2(context);
                                                        loder12.Defult_Pic = false;
                                                        loder12.FlagAnim = false;
                                                        // Picture of the twelfth product, loaded like the
                                                        // others without a default image or animation.
                                                        loder12.DisplayImage(lst.get(11).getIndexImg(), img_Product12, 5);
                                                        TextView txt_name12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name12);
                                                        txt_name12.setTypeface(TF);
                                                        txt_name12.setText(lst.get(11).getTitle());
                                                        TextView txt_price121 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price121);
                                                        txt_price121.setTypeface(TF);
                                                        TextView txt_price122 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price122);
                                                        txt_price122.setTypeface(TF);

                                                        price = 0;
                                                        priceoff = 0;

                                                        try {
                                                            price = Integer.parseInt(lst.get(11).getPrice_regular().trim());

                                                        } catch (Exception e) {
                                                        }
                                                        try {
                                                            priceoff = Integer.parseInt(lst.get(11).getPrice().trim());
                                                        } catch (Exception e) {
                                                        }

                                                        txt_price121.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                        txt_price122.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                        //Set Font Color OffPrice Text
                                                        txt_price121.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                        //Set Font Color Title TExt
                                                        txt_name12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                        //Set Font Color Price
                                                        txt_price122.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                        if (lst.get(11).getPrice_sale().equals(null) || lst.get(11).getPrice_sale().equals("null") || lst.get(11).getPrice_sale().equals("") || lst.get(11).getPrice_sale() == null) {
                                                            txt_price121.setVisibility(View.GONE);
                                                        } else {
                                                            txt_price122.setVisibility(View.VISIBLE);
                                                        }
                                                        txt_price121.setPaintFlags(txt_price121.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                        if (lst.size() == 12) {
                                                            Ln.addView(cellview);
                                                        }
                                                    }


                                                }

                                            }

                                        }

                                    }

                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Large-cell counterpart of Compile_List2 for three columns. It uses the same slot setup and
     * ArrVertical registration, but each size check returns right after adding the cell, prices go
     * through Adp_Product.getFormatedAmount, and a list of more than twelve products still adds
     * the cell showing the first twelve.
     */
    void Compile_List3(View v, final List<ObjProduct> lst) {
        final LinearLayout Ln = (LinearLayout) v.findViewById(R.id.inflate_lstvertical_lnmain);

        LayoutInflater layoutinflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Large layout; its slot ids end in 1 to 12, as in the medium one.
        final View cellview = layoutinflate.inflate(R.layout.cell_inflate_lstvertical_larg, null);

        RelativeLayout Rl_AddPlus1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus1);
        RelativeLayout Rl_AddPlus2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus2);
        RelativeLayout Rl_AddPlus3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus3);
        RelativeLayout Rl_AddPlus4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus4);
        RelativeLayout Rl_AddPlus5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus5);
        RelativeLayout Rl_AddPlus6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus6);
        RelativeLayout Rl_AddPlus7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus7);
        RelativeLayout Rl_AddPlus8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus8);
        RelativeLayout Rl_AddPlus9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus9);
        RelativeLayout Rl_AddPlus10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus10);
        RelativeLayout Rl_AddPlus11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus11);
        RelativeLayout Rl_AddPlus12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus12);
        // Counter rows for this cell, replacing the field lists.
        ArrRl = new ArrayList<>();
        ArrRl.add(Rl_AddPlus1);
        ArrRl.add(Rl_AddPlus2);
        ArrRl.add(Rl_AddPlus3);
        ArrRl.add(Rl_AddPlus4);
        ArrRl.add(Rl_AddPlus5);
        ArrRl.add(Rl_AddPlus6);
        ArrRl.add(Rl_AddPlus7);
        ArrRl.add(Rl_AddPlus8);
        ArrRl.add(Rl_AddPlus9);
        ArrRl.add(Rl_AddPlus10);
        ArrRl.add(Rl_AddPlus11);
        ArrRl.add(Rl_AddPlus12);

        final TextView TXT_Mines1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines1);
        final TextView TXT_Mines2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines2);
        final TextView TXT_Mines3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines3);
        final TextView TXT_Mines4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines4);
        final TextView TXT_Mines5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines5);
        final TextView TXT_Mines6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines6);
        final TextView TXT_Mines7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines7);
        final TextView TXT_Mines8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines8);
        final TextView TXT_Mines9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines9);
        final TextView TXT_Mines10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines10);
        final TextView TXT_Mines11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines11);
        final TextView TXT_Mines12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines12);

        // Minus and plus glyphs use the icon font, drawn in white.
        TXT_Mines1.setTypeface(IconFont);
        TXT_Mines2.setTypeface(IconFont);
        TXT_Mines3.setTypeface(IconFont);
        TXT_Mines4.setTypeface(IconFont);
        TXT_Mines5.setTypeface(IconFont);
        TXT_Mines6.setTypeface(IconFont);
        TXT_Mines7.setTypeface(IconFont);
        TXT_Mines8.setTypeface(IconFont);
        TXT_Mines9.setTypeface(IconFont);
        TXT_Mines10.setTypeface(IconFont);
        TXT_Mines11.setTypeface(IconFont);
        TXT_Mines12.setTypeface(IconFont);

        TXT_Mines1.setTextColor(Color.WHITE);
        TXT_Mines1.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines2.setTextColor(Color.WHITE);
        TXT_Mines2.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines3.setTextColor(Color.WHITE);
        TXT_Mines3.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines4.setTextColor(Color.WHITE);
        TXT_Mines4.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines5.setTextColor(Color.WHITE);
        TXT_Mines5.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines6.setTextColor(Color.WHITE);
        TXT_Mines6.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines7.setTextColor(Color.WHITE);
        TXT_Mines7.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines8.setTextColor(Color.WHITE);
        TXT_Mines8.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines9.setTextColor(Color.WHITE);
        TXT_Mines9.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines10.setTextColor(Color.WHITE);
        TXT_Mines10.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines11.setTextColor(Color.WHITE);
        TXT_Mines11.setText(context.getResources().getString(R.string.material_minus));

        TXT_Mines12.setTextColor(Color.WHITE);
        TXT_Mines12.setText(context.getResources().getString(R.string.material_minus));

        final TextView TXT_Plus1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus1);
        final TextView TXT_Plus2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus2);
        final TextView TXT_Plus3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus3);
        final TextView TXT_Plus4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus4);
        final TextView TXT_Plus5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus5);
        final TextView TXT_Plus6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus6);
        final TextView TXT_Plus7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus7);
        final TextView TXT_Plus8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus8);
        final TextView TXT_Plus9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus9);
        final TextView TXT_Plus10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus10);
        final TextView TXT_Plus11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus11);
        final TextView TXT_Plus12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus12);

        TXT_Plus1.setTypeface(IconFont);
        TXT_Plus2.setTypeface(IconFont);
        TXT_Plus3.setTypeface(IconFont);
        TXT_Plus4.setTypeface(IconFont);
        TXT_Plus5.setTypeface(IconFont);
        TXT_Plus6.setTypeface(IconFont);
        TXT_Plus7.setTypeface(IconFont);
        TXT_Plus8.setTypeface(IconFont);
        TXT_Plus9.setTypeface(IconFont);
        TXT_Plus10.setTypeface(IconFont);
        TXT_Plus11.setTypeface(IconFont);
        TXT_Plus12.setTypeface(IconFont);

        TXT_Plus1.setTextColor(Color.WHITE);
        TXT_Plus1.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus2.setTextColor(Color.WHITE);
        TXT_Plus2.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus3.setTextColor(Color.WHITE);
        TXT_Plus3.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus4.setTextColor(Color.WHITE);
        TXT_Plus4.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus5.setTextColor(Color.WHITE);
        TXT_Plus5.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus6.setTextColor(Color.WHITE);
        TXT_Plus6.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus7.setTextColor(Color.WHITE);
        TXT_Plus7.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus8.setTextColor(Color.WHITE);
        TXT_Plus8.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus9.setTextColor(Color.WHITE);
        TXT_Plus9.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus10.setTextColor(Color.WHITE);
        TXT_Plus10.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus11.setTextColor(Color.WHITE);
        TXT_Plus11.setText(context.getResources().getString(R.string.material_pluse));

        TXT_Plus12.setTextColor(Color.WHITE);
        TXT_Plus12.setText(context.getResources().getString(R.string.material_pluse));

        final Button Btn_AddBasket1 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket1);
        final Button Btn_AddBasket2 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket2);
        final Button Btn_AddBasket3 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket3);
        final Button Btn_AddBasket4 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket4);
        final Button Btn_AddBasket5 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket5);
        final Button Btn_AddBasket6 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket6);
        final Button Btn_AddBasket7 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket7);
        final Button Btn_AddBasket8 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket8);
        final Button Btn_AddBasket9 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket9);
        final Button Btn_AddBasket10 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket10);
        final Button Btn_AddBasket11 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket11);
        final Button Btn_AddBasket12 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket12);

        Btn_AddBasket1.setTypeface(TF);
        Btn_AddBasket2.setTypeface(TF);
        Btn_AddBasket3.setTypeface(TF);
        Btn_AddBasket4.setTypeface(TF);
        Btn_AddBasket5.setTypeface(TF);
        Btn_AddBasket6.setTypeface(TF);
        Btn_AddBasket7.setTypeface(TF);
        Btn_AddBasket8.setTypeface(TF);
        Btn_AddBasket9.setTypeface(TF);
        Btn_AddBasket10.setTypeface(TF);
        Btn_AddBasket11.setTypeface(TF);
        Btn_AddBasket12.setTypeface(TF);

        // Add buttons for the twelve slots.
        Arrbtn = new ArrayList<>();
        Arrbtn.add(Btn_AddBasket1);
        Arrbtn.add(Btn_AddBasket2);
        Arrbtn.add(Btn_AddBasket3);
        Arrbtn.add(Btn_AddBasket4);
        Arrbtn.add(Btn_AddBasket5);
        Arrbtn.add(Btn_AddBasket6);
        Arrbtn.add(Btn_AddBasket7);
        Arrbtn.add(Btn_AddBasket8);
        Arrbtn.add(Btn_AddBasket9);
        Arrbtn.add(Btn_AddBasket10);
        Arrbtn.add(Btn_AddBasket11);
        Arrbtn.add(Btn_AddBasket12);

        final TextView TXT_CountBuy1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount1);
        final TextView TXT_CountBuy2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount2);
        final TextView TXT_CountBuy3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount3);
        final TextView TXT_CountBuy4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount4);
        final TextView TXT_CountBuy5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount5);
        final TextView TXT_CountBuy6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount6);
        final TextView TXT_CountBuy7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount7);
        final TextView TXT_CountBuy8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount8);
        final TextView TXT_CountBuy9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount9);
        final TextView TXT_CountBuy10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount10);
        final TextView TXT_CountBuy11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount11);
        final TextView TXT_CountBuy12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount12);

        TXT_CountBuy1.setTypeface(TF);
        TXT_CountBuy2.setTypeface(TF);
        TXT_CountBuy3.setTypeface(TF);
        TXT_CountBuy4.setTypeface(TF);
        TXT_CountBuy5.setTypeface(TF);
        TXT_CountBuy6.setTypeface(TF);
        TXT_CountBuy7.setTypeface(TF);
        TXT_CountBuy8.setTypeface(TF);
        TXT_CountBuy9.setTypeface(TF);
        TXT_CountBuy10.setTypeface(TF);
        TXT_CountBuy11.setTypeface(TF);
        TXT_CountBuy12.setTypeface(TF);

        // Count labels for the twelve slots.
        ArrTXTCount = new ArrayList<>();
        ArrTXTCount.add(TXT_CountBuy1);
        ArrTXTCount.add(TXT_CountBuy2);
        ArrTXTCount.add(TXT_CountBuy3);
        ArrTXTCount.add(TXT_CountBuy4);
        ArrTXTCount.add(TXT_CountBuy5);
        ArrTXTCount.add(TXT_CountBuy6);
        ArrTXTCount.add(TXT_CountBuy7);
        ArrTXTCount.add(TXT_CountBuy8);
        ArrTXTCount.add(TXT_CountBuy9);
        ArrTXTCount.add(TXT_CountBuy10);
        ArrTXTCount.add(TXT_CountBuy11);
        ArrTXTCount.add(TXT_CountBuy12);
        // Registered under lst before any refresh, so that NotifiDataChengedVertical below finds
        // this cell's views.
        ArrVertical.put(lst, new ArrayList[]{ArrRl, Arrbtn, ArrTXTCount});

        RelativeLayout RlMain_Product1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product1);
        RelativeLayout RlMain_Product2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product2);
        RelativeLayout RlMain_Product3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product3);
        RelativeLayout RlMain_Product4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product4);
        RelativeLayout RlMain_Product5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product5);
        RelativeLayout RlMain_Product6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product6);
        RelativeLayout RlMain_Product7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product7);
        RelativeLayout RlMain_Product8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product8);
        RelativeLayout RlMain_Product9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product9);
        RelativeLayout RlMain_Product10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product10);
        RelativeLayout RlMain_Product11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product11);
        RelativeLayout RlMain_Product12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product12);

        // Outer views of the slots, shown or hidden according to the list size.
        ArrRl_Main = new ArrayList<>();
        ArrRl_Main.add(RlMain_Product1);
        ArrRl_Main.add(RlMain_Product2);
        ArrRl_Main.add(RlMain_Product3);
        ArrRl_Main.add(RlMain_Product4);
        ArrRl_Main.add(RlMain_Product5);
        ArrRl_Main.add(RlMain_Product6);
        ArrRl_Main.add(RlMain_Product7);
        ArrRl_Main.add(RlMain_Product8);
        ArrRl_Main.add(RlMain_Product9);
        ArrRl_Main.add(RlMain_Product10);
        ArrRl_Main.add(RlMain_Product11);
        ArrRl_Main.add(RlMain_Product12);

        // Slot backgrounds: the shape gets the cell color and that int minus 10, e.g. ffffff and
        // fffff5 with the default.
        RlMain_Product1.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product2.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product3.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product4.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product5.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product6.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product7.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product8.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product9.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product10.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product11.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product12.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));

        LinearLayout  Rl_spector1 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_larg_spector1);
        LinearLayout  Rl_spector2 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector2);
        LinearLayout  Rl_spector3 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector3);
        LinearLayout  Rl_spector4 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_larg_spector4);
        LinearLayout  Rl_spector5 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector5);
        LinearLayout  Rl_spector6 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector6);
        LinearLayout  Rl_spector7 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_larg_spector7);
        LinearLayout  Rl_spector8 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector8);
        LinearLayout  Rl_spector9 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector9);
        LinearLayout  Rl_spector10 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_larg_spector10);
        LinearLayout  Rl_spector11 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector11);
        LinearLayout  Rl_spector12 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector12);

        // Dividers: the opacity resource text followed by COLOR_LIST_PRICE_DEVIDER_BG.
        Rl_spector1.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector2.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector3.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector4.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector5.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector6.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector7.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector8.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector9.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector10.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector11.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector12.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));

        // No products: all slots are hidden and the cell is not added.
        if (lst.size() == 0) {
            RlMain_Product1.setVisibility(View.GONE);
            RlMain_Product2.setVisibility(View.GONE);
            RlMain_Product3.setVisibility(View.GONE);
            RlMain_Product4.setVisibility(View.GONE);
            RlMain_Product5.setVisibility(View.GONE);
            RlMain_Product6.setVisibility(View.GONE);
            RlMain_Product7.setVisibility(View.GONE);
            RlMain_Product8.setVisibility(View.GONE);
            RlMain_Product9.setVisibility(View.GONE);
            RlMain_Product10.setVisibility(View.GONE);
            RlMain_Product11.setVisibility(View.GONE);
            RlMain_Product12.setVisibility(View.GONE);

        } else {

            // Initial counter or add-button state for every product.
            NotifiDataChengedVertical(lst);
            // Minus changes the quantity, then the whole cell is refreshed.
            TXT_Mines1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                    NotifiDataChengedVertical(lst);
                }
            });
            // Plus writes its own count label.
            TXT_Plus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                }
            });
            // Add, then refresh; a variable product is refreshed again from its sheet after the
            // actual add.
            Btn_AddBasket1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(0), lst);
                    NotifiDataChengedVertical(lst);
                }
            });

            RlMain_Product1.setVisibility(View.VISIBLE);
            // Opens the product screen with the product serialised as JSON.
            RlMain_Product1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(0)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });
            ImageView img_Product1 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product1);

            ImageLoader2 loder1 = new ImageLoader2(context);

            loder1.Defult_Pic = false;
            loder1.FlagAnim = false;
            loder1.DisplayImage(lst.get(0).getIndexImg(), img_Product1, 5);

            TextView txt_name1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name1);

            txt_name1.setTypeface(TF);

            txt_name1.setText(lst.get(0).getTitle());

            TextView txt_price11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price11);

            txt_price11.setTypeface(TF);
            TextView txt_price12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price12);

            txt_price12.setTypeface(TF);
            // Regular and current price, each 0 when its text does not parse.
            int price = 0;
            try{
                price = Integer.parseInt(lst.get(0).getPrice_regular().trim());
            }catch (Exception ex){}
            int priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(0).getPrice().trim());
            }catch (Exception ex){}
            // The amounts are formatted by Adp_Product.getFormatedAmount before the unit suffix is
            // appended.
            txt_price11.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price12.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            // With no sale price the struck regular price is hidden.
            if (lst.get(0).getPrice_sale().equals(null) || lst.get(0).getPrice_sale().equals("null") || lst.get(0).getPrice_sale().equals("") || lst.get(0).getPrice_sale() == null) {
                txt_price11.setVisibility(View.GONE);

            } else {
                txt_price11.setVisibility(View.VISIBLE);

            }

            txt_price11.setPaintFlags(txt_price12.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txt_price11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name1.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            // One product: slots 4 to 12 are hidden, and slots 2 and 3 stay unbound.
            if (lst.size() == 1) {
                RlMain_Product4.setVisibility(View.GONE);
                RlMain_Product5.setVisibility(View.GONE);
                RlMain_Product6.setVisibility(View.GONE);
                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            // Slot 2, using lst.get(1).
            TXT_Mines2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy2, lst.get(1));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy2, lst.get(1));
                }
            });
            Btn_AddBasket2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(1), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product2.setVisibility(View.VISIBLE);
            RlMain_Product2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(1)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });

            ImageView img_Product2 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product2);

            ImageLoader2 loder2 = new ImageLoader2(context);

            loder2.Defult_Pic = false;
            loder2.FlagAnim = false;
            loder2.DisplayImage(lst.get(1).getIndexImg(), img_Product2, 5);

            TextView txt_name2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name2);

            txt_name2.setTypeface(TF);
            txt_name2.setText(lst.get(1).getTitle());

            TextView txt_price21 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price21);

            txt_price21.setTypeface(TF);
            TextView txt_price22 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price22);

            txt_price22.setTypeface(TF);

            price = 0;
            try{
                price = Integer.parseInt(lst.get(1).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(1).getPrice().trim());
            }catch (Exception ex){}
            txt_price21.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price22.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price21.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name2.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price22.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(1).getPrice_sale().equals(null) || lst.get(1).getPrice_sale().equals("null") || lst.get(1).getPrice_sale().equals("") || lst.get(1).getPrice_sale() == null) {
                txt_price21.setVisibility(View.GONE);

            } else {
                txt_price21.setVisibility(View.VISIBLE);

            }

            txt_price21.setPaintFlags(txt_price22.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Two products: slot 3 stays unbound, and slots 4 to 12 are hidden.
            if (lst.size() == 2) {
                RlMain_Product4.setVisibility(View.GONE);
                RlMain_Product5.setVisibility(View.GONE);
                RlMain_Product6.setVisibility(View.GONE);
                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            // Slot 3, using lst.get(2).
            TXT_Mines3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy3, lst.get(2));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy3, lst.get(2));
                }
            });
            Btn_AddBasket3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(2), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product3.setVisibility(View.VISIBLE);
            RlMain_Product3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(2)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });

            ImageView img_Product3 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product3);

            ImageLoader2 loder3 = new ImageLoader2(context);

            loder3.Defult_Pic = false;
            loder3.FlagAnim = false;
            loder3.DisplayImage(lst.get(2).getIndexImg(), img_Product3, 5);

            TextView txt_name3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name3);

            txt_name3.setTypeface(TF);
            txt_name3.setText(lst.get(2).getTitle());

            TextView txt_price31 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price31);

            txt_price31.setTypeface(TF);

            TextView txt_price32 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price32);

            txt_price32.setTypeface(TF);

            price = 0;
            try{
                price = Integer.parseInt(lst.get(2).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(2).getPrice().trim());
            }catch (Exception ex){}
            txt_price31.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price32.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price31.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name3.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price32.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(2).getPrice_sale().equals(null) || lst.get(2).getPrice_sale().equals("null") || lst.get(2).getPrice_sale().equals("") || lst.get(2).getPrice_sale() == null) {
                txt_price31.setVisibility(View.GONE);

            } else {
                txt_price31.setVisibility(View.VISIBLE);

            }

            txt_price31.setPaintFlags(txt_price32.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Three products: slots 4 to 12 are hidden.
            if (lst.size() == 3) {
                RlMain_Product4.setVisibility(View.GONE);
                RlMain_Product5.setVisibility(View.GONE);
                RlMain_Product6.setVisibility(View.GONE);
                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            // Slot 4, using lst.get(3).
            TXT_Mines4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy4, lst.get(3));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy4, lst.get(3));
                }
            });
            Btn_AddBasket4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(3), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product4.setVisibility(View.VISIBLE);
            RlMain_Product4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(3)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });

            ImageView img_Product4 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product4);

            ImageLoader2 loder4 = new ImageLoader2(context);

            loder4.Defult_Pic = false;
            loder4.FlagAnim = false;
            loder4.DisplayImage(lst.get(3).getIndexImg(), img_Product4, 5);

            TextView txt_name4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name4);

            txt_name4.setTypeface(TF);
            txt_name4.setText(lst.get(3).getTitle());

            TextView txt_price41 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price41);

            txt_price41.setTypeface(TF);

            TextView txt_price42 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price42);

            txt_price42.setTypeface(TF);
            price = 0;
            try{
                price = Integer.parseInt(lst.get(3).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(3).getPrice().trim());
            }catch (Exception ex){}
            txt_price41.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price42.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price41.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name4.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price42.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(3).getPrice_sale().equals(null) || lst.get(3).getPrice_sale().equals("null") || lst.get(3).getPrice_sale().equals("") || lst.get(3).getPrice_sale() == null) {
                txt_price41.setVisibility(View.GONE);

            } else {
                txt_price41.setVisibility(View.VISIBLE);

            }

            txt_price41.setPaintFlags(txt_price42.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Four products: slots 5 and 6 stay unbound, and slots 7 to 12 are hidden.
            if (lst.size() == 4) {

                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            // Slot 5, using lst.get(4).
            TXT_Mines5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy5, lst.get(4));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy5, lst.get(4));
                }
            });
            Btn_AddBasket5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(4), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product5.setVisibility(View.VISIBLE);
            RlMain_Product5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(4)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });
            ImageView img_Product5 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product5);

            ImageLoader2 loder5 = new ImageLoader2(context);

            loder5.Defult_Pic = false;
            loder5.FlagAnim = false;
            loder5.DisplayImage(lst.get(4).getIndexImg(), img_Product5, 5);

            TextView txt_name5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name5);

            txt_name5.setTypeface(TF);
            txt_name5.setText(lst.get(4).getTitle());

            TextView txt_price51 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price51);

            txt_price51.setTypeface(TF);

            TextView txt_price52 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price52);

            txt_price52.setTypeface(TF);

            price = 0;
            try{
                price = Integer.parseInt(lst.get(4).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(4).getPrice().trim());
            }catch (Exception ex){}
            txt_price51.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price52.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price51.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name5.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price52.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(4).getPrice_sale().equals(null) || lst.get(4).getPrice_sale().equals("null") || lst.get(4).getPrice_sale().equals("") || lst.get(4).getPrice_sale() == null) {
                txt_price51.setVisibility(View.GONE);

            } else {
                txt_price51.setVisibility(View.VISIBLE);

            }

            txt_price51.setPaintFlags(txt_price52.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Five products: slot 6 stays unbound, and slots 7 to 12 are hidden.
            if (lst.size() == 5) {

                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            // Slot 6, using lst.get(5).
            TXT_Mines6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy6, lst.get(5));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy6, lst.get(5));
                }
            });
            Btn_AddBasket6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(5), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product6.setVisibility(View.VISIBLE);
            RlMain_Product6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(5)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });
            ImageView img_Product6 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product6);

            ImageLoader2 loder6 = new ImageLoader2(context);

            loder6.Defult_Pic = false;
            loder6.FlagAnim = false;
            loder6.DisplayImage(lst.get(5).getIndexImg(), img_Product6, 5);

            TextView txt_name6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name6);

            txt_name6.setTypeface(TF);
            txt_name6.setText(lst.get(5).getTitle());

            TextView txt_price61 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price61);

            txt_price61.setTypeface(TF);

            TextView txt_price62 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price62);

            txt_price62.setTypeface(TF);
            price = 0;
            try{
                price = Integer.parseInt(lst.get(5).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(5).getPrice().trim());
            }catch (Exception ex){}
            txt_price61.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price62.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price61.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name6.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price62.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(5).getPrice_sale().equals(null) || lst.get(5).getPrice_sale().equals("null") || lst.get(5).getPrice_sale().equals("") || lst.get(5).getPrice_sale() == null) {
                txt_price61.setVisibility(View.GONE);

            } else {
                txt_price61.setVisibility(View.VISIBLE);

            }

            txt_price61.setPaintFlags(txt_price62.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Six products: slots 7 to 12 are hidden.
            if (lst.size() == 6) {

                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            // Slot 7, using lst.get(6).
            TXT_Mines7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy7, lst.get(6));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy7, lst.get(6));
                }
            });
            Btn_AddBasket7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(6), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product7.setVisibility(View.VISIBLE);
            RlMain_Product7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(6)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });
            ImageView img_Product7 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product7);

            ImageLoader2 loder7 = new ImageLoader2(context);

            loder7.Defult_Pic = false;
            loder7.FlagAnim = false;
            loder7.DisplayImage(lst.get(6).getIndexImg(), img_Product7, 5);

            TextView txt_name7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name7);

            txt_name7.setTypeface(TF);
            txt_name7.setText(lst.get(6).getTitle());

            TextView txt_price71 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price71);

            txt_price71.setTypeface(TF);
            TextView txt_price72 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price72);

            txt_price72.setTypeface(TF);
            price = 0;
            try{
                price = Integer.parseInt(lst.get(6).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(6).getPrice().trim());
            }catch (Exception ex){}
            txt_price71.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price72.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price71.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name7.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price72.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(6).getPrice_sale().equals(null) || lst.get(6).getPrice_sale().equals("null") || lst.get(6).getPrice_sale().equals("") || lst.get(6).getPrice_sale() == null) {
                txt_price71.setVisibility(View.GONE);

            } else {
                txt_price71.setVisibility(View.VISIBLE);

            }

            txt_price71.setPaintFlags(txt_price72.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Seven products: slots 8 and 9 stay unbound, and slots 10 to 12 are hidden.
            if (lst.size() == 7) {

                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            // Slot 8, using lst.get(7).
            TXT_Mines8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy8, lst.get(7));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy8, lst.get(7));
                }
            });
            Btn_AddBasket8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(7), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product8.setVisibility(View.VISIBLE);
            RlMain_Product8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(7)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });
            ImageView img_Product8 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product8);

            ImageLoader2 loder8 = new ImageLoader2(context);

            loder8.Defult_Pic = false;
            loder8.FlagAnim = false;
            loder8.DisplayImage(lst.get(7).getIndexImg(), img_Product8, 5);

            TextView txt_name8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name8);

            txt_name8.setTypeface(TF);
            txt_name8.setText(lst.get(7).getTitle());

            TextView txt_price81 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price81);

            txt_price81.setTypeface(TF);
            TextView txt_price82 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price82);

            txt_price82.setTypeface(TF);
            price = 0;
            try{
                price = Integer.parseInt(lst.get(7).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(7).getPrice().trim());
            }catch (Exception ex){}
            txt_price81.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price82.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price81.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name8.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price82.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(7).getPrice_sale().equals(null) || lst.get(7).getPrice_sale().equals("null") || lst.get(7).getPrice_sale().equals("") || lst.get(7).getPrice_sale() == null) {
                txt_price81.setVisibility(View.GONE);

            } else {
                txt_price81.setVisibility(View.VISIBLE);

            }

            txt_price81.setPaintFlags(txt_price82.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Eight products: slot 9 stays unbound, and slots 10 to 12 are hidden.
            if (lst.size() == 8) {

                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            // Slot 9, using lst.get(8).
            TXT_Mines9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy9, lst.get(8));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy9, lst.get(8));
                }
            });
            Btn_AddBasket9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(8), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product9.setVisibility(View.VISIBLE);
            RlMain_Product9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(8)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });
            ImageView img_Product9 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product9);

            ImageLoader2 loder9 = new ImageLoader2(context);

            loder9.Defult_Pic = false;
            loder9.FlagAnim = false;
            loder9.DisplayImage(lst.get(8).getIndexImg(), img_Product9, 5);

            TextView txt_name9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name9);

            txt_name9.setTypeface(TF);
            txt_name9.setText(lst.get(8).getTitle());

            TextView txt_price91 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price91);

            txt_price91.setTypeface(TF);
            TextView txt_price92 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price92);

            txt_price92.setTypeface(TF);
            price = 0;
            try{
                price = Integer.parseInt(lst.get(8).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(8).getPrice().trim());
            }catch (Exception ex){}
            txt_price91.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price92.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price91.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name9.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price92.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(8).getPrice_sale().equals(null) || lst.get(8).getPrice_sale().equals("null") || lst.get(8).getPrice_sale().equals("") || lst.get(8).getPrice_sale() == null) {
                txt_price91.setVisibility(View.GONE);

            } else {
                txt_price91.setVisibility(View.VISIBLE);

            }

            txt_price91.setPaintFlags(txt_price92.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Nine products: slots 10 to 12 are hidden.
            if (lst.size() == 9) {

                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            // Slot 10, using lst.get(9).
            TXT_Mines10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy10, lst.get(9));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy10, lst.get(9));
                }
            });
            Btn_AddBasket10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(9), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product10.setVisibility(View.VISIBLE);
            RlMain_Product10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(9)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });
            ImageView img_Product10 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product10);

            ImageLoader2 loder10 = new ImageLoader2(context);

            loder10.Defult_Pic = false;
            loder10.FlagAnim = false;
            loder10.DisplayImage(lst.get(9).getIndexImg(), img_Product10, 5);

            TextView txt_name10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name10);

            txt_name10.setTypeface(TF);
            txt_name10.setText(lst.get(9).getTitle());

            TextView txt_price101 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price101);

            txt_price101.setTypeface(TF);
            TextView txt_price102 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price102);

            txt_price102.setTypeface(TF);
            price = 0;
            try{
                price = Integer.parseInt(lst.get(9).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(9).getPrice().trim());
            }catch (Exception ex){}
            txt_price101.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price102.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price101.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name10.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price102.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(9).getPrice_sale().equals(null) || lst.get(9).getPrice_sale().equals("null") || lst.get(9).getPrice_sale().equals("") || lst.get(9).getPrice_sale() == null) {
                txt_price101.setVisibility(View.GONE);

            } else {
                txt_price101.setVisibility(View.VISIBLE);

            }

            txt_price101.setPaintFlags(txt_price102.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Ten products: slots 11 and 12 stay unbound but are not hidden.
            if (lst.size() == 10) {

                Ln.addView(cellview);
                return;
            }
            // Slot 11, using lst.get(10).
            TXT_Mines11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy11, lst.get(10));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy11, lst.get(10));
                }
            });
            Btn_AddBasket11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(10), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product11.setVisibility(View.VISIBLE);
            RlMain_Product11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(10)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });
            ImageView img_Product11 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product11);

            ImageLoader2 loder11= new ImageLoader2(context);

            loder11.Defult_Pic = false;
            loder11.FlagAnim = false;
            loder11.DisplayImage(lst.get(10).getIndexImg(), img_Product11, 5);

            TextView txt_name11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name11);

            txt_name11.setTypeface(TF);
            txt_name11.setText(lst.get(10).getTitle());

            TextView txt_price111 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price111);

            txt_price111.setTypeface(TF);

            TextView txt_price112 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price112);

            txt_price112.setTypeface(TF);
            price = 0;
            try{
                price = Integer.parseInt(lst.get(10).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(10).getPrice().trim());
            }catch (Exception ex){}
            txt_price111.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price112.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price111.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price112.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(10).getPrice_sale().equals(null) || lst.get(10).getPrice_sale().equals("null") || lst.get(10).getPrice_sale().equals("") || lst.get(10).getPrice_sale() == null) {
                txt_price111.setVisibility(View.GONE);

            } else {
                txt_price111.setVisibility(View.VISIBLE);

            }

            txt_price111.setPaintFlags(txt_price112.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Eleven products: slot 12 stays unbound.
            if (lst.size() == 11) {

                Ln.addView(cellview);
                return;
            }
            // Slot 12, using lst.get(11).
            TXT_Mines12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy12, lst.get(11));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy12, lst.get(11));
                }
            });
            Btn_AddBasket12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(11), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product12.setVisibility(View.VISIBLE);
            RlMain_Product12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(11)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });
            ImageView img_Product12 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product12);

            ImageLoader2 loder12= new ImageLoader2(context);

            loder12.Defult_Pic = false;
            loder12.FlagAnim = false;
            loder12.DisplayImage(lst.get(11).getIndexImg(), img_Product12, 5);

            TextView txt_name12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name12);

            txt_name12.setTypeface(TF);
            txt_name12.setText(lst.get(11).getTitle());

            TextView txt_price121 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price121);

            txt_price121.setTypeface(TF);

            TextView txt_price122 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price122);

            txt_price122.setTypeface(TF);
            price = 0;
            try{
                price = Integer.parseInt(lst.get(11).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(11).getPrice().trim());
            }catch (Exception ex){}
            txt_price121.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price122.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price121.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price122.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(11).getPrice_sale().equals(null) || lst.get(11).getPrice_sale().equals("null") || lst.get(11).getPrice_sale().equals("") || lst.get(11).getPrice_sale() == null) {
                txt_price121.setVisibility(View.GONE);

            } else {
                txt_price121.setVisibility(View.VISIBLE);

            }

            txt_price121.setPaintFlags(txt_price122.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (lst.size() == 12) {

                Ln.addView(cellview);
                return;
            }
            // More than twelve products: the cell is added showing the first twelve.
            Ln.addView(cellview);

        }
    }

    /**
     * Timer task that advances the slider. It runs on the Timer's own thread, so the pager change
     * is posted to the UI thread.
     */
    class RemindTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // page++ passes the current value and then advances it. With 3 slides the
                    // values 0 to 3 reach setCurrentItem, and at 4 the counter resets to 0 without
                    // moving the pager.
                    if (page > images.size()) {
                        page = 0;
                    } else {
                        pager.setCurrentItem(page++);
                    }
                }
            });

        }
    }

    void shareItSelf() {
        ApplicationInfo app = getApplicationContext().getApplicationInfo();
        // sourceDir is the path of the installed package file.
        String filePath = app.sourceDir;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        // setPackage limits the send to com.android.bluetooth.
        intent.setPackage("com.android.bluetooth");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(filePath)));
        startActivity(Intent.createChooser(intent, "Share app"));
    }

    // Hiding FAB
    private void hideViews() {
        // Slides the floating menu down by its own height over 200 ms, accelerating.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            fb_menu.animate().setDuration(500);
            fb_menu.animate().translationY(fb_menu.getHeight()).setInterpolator(new AccelerateInterpolator(1)).setDuration(200);
        }
    }

    // Show FAB
    private void showViews() {
        // Slides the floating menu back to its resting place over 200 ms, decelerating.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) {
            fb_menu.animate().translationY(0).setInterpolator(new DecelerateInterpolator(1)).setDuration(200);
        }
    }


    //Del Items Alert Buy
    public static void Del_Item_Buybasket(Context context, Obj_Factor Obj_Factor1) {
        // Removes the basket entry that matches the given product id and variation, comparing the
        // variations trimmed, then saves the remaining entries. It is static and takes any
        // context.
        Pref pref = new Pref(context);
        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        Iterator i = lstbuy.iterator();
        while (i.hasNext()) {
            Obj_Factor Obj_F = (Obj_Factor) i.next();
            // Swaps in the list's own matching object so that remove() gets the instance held in
            // the list. If several entries match, the last one found is the one removed. With no
            // match, the object passed in is handed to remove().
            if (Obj_F.get_Idproduct() == Obj_Factor1.get_Idproduct() && Obj_F.get_Variations().trim().equals(Obj_Factor1.get_Variations().trim())) {
                Obj_Factor1 = Obj_F;
            }
        }
        lstbuy.remove(Obj_Factor1);
        JSONArray jsonarray = new JSONArray();
        // The remaining entries are saved as a new JSON array.
        for (Obj_Factor obj : lstbuy) {
            jsonarray.put(obj.getJSONObject());
        }
        pref.SetValue("pref_jsonbuy", jsonarray.toString());
    }


    /**
     * Both branches return the same values, so the result depends only on In_Stock: (1, 0) and (1,
     * 1) give true, while (0, 0) and (0, 1) give false.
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
        // Opens the bottom sheet for a variable product shown by an adapter. It holds one option
        // chooser per variation attribute, a price line, and an add button that saves the matched
        // variation and redraws the adapter item at position.
        List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);

        // On a JSONException, LstVproduct starts empty.
        try {
            // The product's variations, each with its own attributes, price and stock, to be
            // matched against the choices.
            LstVproduct = ObjVProduct.GetVProducts(Objproduct.getVariations().toString(), Objproduct);
        } catch (JSONException e) {
            LstVproduct = new ArrayList<>();
            e.printStackTrace();
        }
        // The sheet's views are assigned to the shared fields so that isproduct updates this
        // sheet.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.Material_App_BottomSheetDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.view_dialog_sheet, null);
        TextView txt_product = (TextView) v.findViewById(R.id.dialog_sheet_txtproduct);
        txt_product.setTypeface(TF);
        txt_product.setText(Objproduct.getTitle());

        SheetDialog_txt_price = (TextView) v.findViewById(R.id.dialog_sheet_txt_price);
        SheetDialog_txt_price.setTypeface(TF);
        SheetDialog_AddBasket = (RelativeLayout) v.findViewById(R.id.dialog_sheet_addbuy);
        RelativeLayout Rl_spctor = (RelativeLayout) v.findViewById(R.id.dialog_sheet_spector_buy);
        // The spacer and price text use COLOR_ADDCARD_TEXT, and the add button COLOR_ADDCARD_BG.
        Rl_spctor.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));  //change Color
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));  //change Color
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));  //change Color
        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));
        LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);

        // Objvproduct holds the variation matched when the sheet opened or at the last tap.
        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stock count of the matched variation, 0 when the field is empty or "null".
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
                    // Entry template priced from the variation; the price must be an integer
                    // string.
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    Obj_Factor objbuy = new Obj_Factor(
                            Objproduct.getProductId(),
                            0,
                            Integer.parseInt(Objvproduct.getPrice()),
                            String.valueOf(Objvproduct.getProductId()),
                            Objproduct.getTitle());
                    // Purchaseability comes from the variation, not from the parent product.
                    if (Objvproduct.getPurchaseable()) {
                        boolean IsExist = false;
                        for (Obj_Factor i : lstbuy) {
                            // Variable entries match on both the product id and the variation id
                            // string, so two variations of one product are separate basket lines.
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
                            // A new line needs the variation in stock and either unmanaged or with
                            // stock above 0; otherwise a not-available toast shows and nothing is
                            // saved.
                            if ((M_Stock == 1 && In_Stock == 1 && stockcount > 0) || (M_Stock == 0 && In_Stock == 1)) {
                                lstbuy.add(new Obj_Factor(
                                        objbuy.get_Idproduct(),
                                        objbuy.get_quantity() + 1,
                                        objbuy.get_Price(),
                                        String.valueOf(Objvproduct.getProductId()),
                                        Objproduct.getTitle()));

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
                        // After saving: close the sheet, update the badge and redraw the tapped
                        // item.
                        mBottomSheetDialog.dismiss();
                        RefCountBuy2();
                        Adp.notifyItemChanged(position);
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                    }

                }
            }

        });
        // Fresh chooser list for this sheet.
        lst_adp_variation = new ArrayList<>();
        // Disabled until an attribute with variations is found, so a product without such
        // attributes keeps a disabled button.
        SheetDialog_AddBasket.setEnabled(false);
        for (final ObjAttributes obj : lst_attributes) {
            // Only attributes whose Get_AttVariation() is 1 get a chooser.
            if (obj.Get_AttVariation() == 1) {
                SheetDialog_AddBasket.setEnabled(true);
                View relview = getLayoutInflater().inflate(R.layout.view_child_sheet, null);
                TextView txt = (TextView) relview.findViewById(R.id.view_child_sheet_txt);
                txt.setTypeface(TF);
                txt.setText(obj.Get_AttName());
                // Options are shown four per row.
                GridLayoutManager gridlayoutmanager = new GridLayoutManager(context, 4);
                RecyclerView res = (RecyclerView) relview.findViewById(R.id.view_child_sheet_reclist);
                res.setLayoutManager(gridlayoutmanager);
                res.setNestedScrollingEnabled(false);
                Adp_Variation adp = new Adp_Variation(context, R.layout.cell_adp_variation, obj.Get_AttOptions());
                res.setAdapter(adp);
                // Registered so that Compare_Attribute sees this chooser's selection.
                lst_adp_variation.add(adp);
                res.addOnItemTouchListener(new RecyclerItemClickListener_Variation(context, new RecyclerItemClickListener_Variation.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {


                    }

                    @Override
                    public void onItemClick(View view, int position, List<String> lst, Adp_Variation Adp) {
                        try {
                            // Each option is a JSON string, and its slug becomes the chooser's
                            // selection.
                            JSONObject obj_json = new JSONObject(lst.get(position));
                            Adp.selected = obj_json.getString("slug");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Boolean Flag = false;
                        // Every variation is tested, and each match calls OndoExsit, so when
                        // several match, the last one in LstVproduct is kept.
                        for (ObjVProduct obj : LstVproduct) {
                            if (Compare_Attribute(obj.getAttributes())) {
                                Flag = true;
                                isproduct.OndoExsit(obj);
                            }
                        }

                        if (!Flag) {
                            isproduct.OndoNotExsit();
                        }
                        // Redraws the chooser so that the new selection shows.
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
        // contentView sets the sheet's view before it is shown.
        mBottomSheetDialog.contentView(v).show();

    }

    /**
     * Same badge update as RefCountBuy, used after basket edits.
     */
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
     * Tests one variation's attribute array against the current chooser selections. Each
     * attribute's option must equal some chooser's selected value, trimmed and ignoring case, or
     * be empty, which fits any selection.
     */
    Boolean Compare_Attribute(JSONArray jsarry) {
        Boolean Flag = false;
        try {
            for (int i = 0; i < jsarry.length(); i++) {
                for (Adp_Variation obj : lst_adp_variation) {
                    // Example: options "Red" and "" with selections "red" and "L" match, while an
                    // option "Blue" does not. An option may match the selection of any chooser,
                    // not only the chooser for its own attribute.
                    if (jsarry.getJSONObject(i).getString("option").trim().toUpperCase().equals(obj.selected.trim().toUpperCase())
                            || jsarry.getJSONObject(i).getString("option").trim().equals("")) {
                        Flag = true;
                    }
                }
                // Resets the flag for the next attribute; one attribute without a match ends the
                // test with false.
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
        // Reached for an empty array, when every attribute matched, or after a JSONException.
        return true;
    }

    /**
     * Restarts slider auto-advance. It cancels the previous Timer, so that one schedules nothing
     * further, and runs RemindTask at once and then every seconds * 1000 ms, e.g. every 4000 ms
     * for 4.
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
        // Plus for a grid slot: the same stock rules as the list adapters' plus, applied to the
        // basket entry for obj's product id.
        Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);

        SqlSourceCnt db = new SqlSourceCnt(context);
        db.open();
        // Stored product by id; get(0) needs the row that was saved when the product was added.
        ObjProduct objproduct = (ObjProduct) db.GetProduct("id_ = " + Obj_Factor1.get_Idproduct()).get(0);
        db.close();

        int CountExist = 0;

        int In_stock = 0, M_stock = 0;
        // Variable products read their stock from the variation matching the entry's variation
        // key.
        if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
            try {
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

        // Unmanaged in-stock products always go up by one. Managed ones stop at the stock count: 5
        // of 5 gives the limit toast and saves nothing.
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
        // Rewrites the basket with the new quantity for the entry with the same id and variation.
        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        JSONArray jsonarray = new JSONArray();
        for (Obj_Factor factor : lstbuy) {
            if (factor.get_Idproduct() == Obj_Factor1.get_Idproduct() && factor.get_Variations().equals(Obj_Factor1.get_Variations()))
                factor.Set_Count(Obj_Factor1.get_quantity());
            jsonarray.put(factor.getJSONObject());
        }
        pref.SetValue("pref_jsonbuy", jsonarray.toString());
    }

    /**
     * Minus for a grid slot. At quantity 1 the entry is removed and the badge updated; otherwise
     * one less is saved. The caller then refreshes the cell.
     */
    private void SetMinesBuyCount_Vertical(TextView TXT_CountBuy, ObjProduct obj) {
        Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
        // Quantity 1 is the last unit, so the whole entry goes instead of dropping to 0.
        if (Obj_Factor1.get_quantity() == 1) {
            Del_Item_Buybasket(context, Obj_Factor1);
            RefCountBuy2();
        } else {
            Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() - 1);
            TXT_CountBuy.setText(String.valueOf(Obj_Factor1.get_quantity()));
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

    /**
     * ArrRl, Arrbtn and ArrTXTCount are first set to the views of lstproduct's own cell. They are
     * indexed in step with lstproduct and need at least as many
     * entries, or get(i) throws IndexOutOfBoundsException. A count above zero shows the counter
     * and hides the add button.
     */
    private void NotifiDataChengedVertical(List<ObjProduct> lstproduct) {
        // The list must have been registered by Compile_List2 or Compile_List3; for any other
        // list, views is null.
        ArrayList[] views = ArrVertical.get(lstproduct);
        ArrRl = views[0];
        Arrbtn = views[1];
        ArrTXTCount = views[2];
        for (int i = 0; i < lstproduct.size(); i++) {
            // Count in the basket for this product id, as reported by Adp_Product.GetCountBuy.
            int countbuy = Adp_Product.GetCountBuy(lstproduct.get(i).getProductId(), context);
            if (countbuy > 0) {
                ArrRl.get(i).setVisibility(View.VISIBLE);
                Arrbtn.get(i).setVisibility(View.GONE);
                ArrTXTCount.get(i).setText(String.valueOf(countbuy));
            } else {
                // No count: the counter row is hidden and the add button comes back.
                ArrRl.get(i).setVisibility(View.GONE);
                Arrbtn.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    //vertical
    void Add_BuyBasket_Vertical(ObjProduct obj, List<ObjProduct> lstp) {
        // Add from a grid slot. Variable products open the grid's own sheet; simple ones follow
        // the same stock and purchaseability rules as the list adapters. The caller refreshes the
        // cell afterwards.
        if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
            Aleart_Select_VProduct_Vertical(obj, lstp);
        } else {
            int stockcount = 0;
            if (!(obj.getStockcount().trim().equals(null) || obj.getStockcount().trim().equals("") || obj.getStockcount().trim().equals("null"))) {
                stockcount = Integer.parseInt(obj.getStockcount());
            }
            if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                return;
            }

            // A product whose purchaseable value is 0 is refused with a toast.
            if (obj.getPurchaseable() != 0) {
                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());
                boolean IsExist = false;
                // Matched on product id alone, as for simple products elsewhere.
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
                // New simple entry with quantity 1, and the product saved locally for later plus
                // taps.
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
                JSONArray jsonarray = new JSONArray();

                for (Obj_Factor obj2 : lstbuy) {
                    jsonarray.put(obj2.getJSONObject());
                }
                // Only the badge is refreshed here; refreshing the slot is the caller's job.
                pref.SetValue("pref_jsonbuy", jsonarray.toString());
                RefCountBuy2();
            } else {
                Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Grid version of the variation sheet. It uses the same choosers and add rules, but after
     * adding it refreshes lst's cell instead of an adapter item.
     */
    private void Aleart_Select_VProduct_Vertical(final ObjProduct Objproduct, final List<ObjProduct> lst) {
        List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);
        // On a JSONException, LstVproduct starts empty.
        try {
            LstVproduct = ObjVProduct.GetVProducts(Objproduct.getVariations().toString(), Objproduct);
        } catch (JSONException e) {
            LstVproduct = new ArrayList<>();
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

        Rl_spctor.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));
        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));
        final LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);
        // The add handler reads Objvproduct, which the matching below and each chooser tap set.
        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Objvproduct holds the variation matched when the sheet opened or at the last tap.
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
                // Entry template priced from the matched variation; the price must be an integer
                // string.
                Obj_Factor objbuy = new Obj_Factor(Objproduct.getProductId(), 0, Integer.parseInt(Objvproduct.getPrice()), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle());
                if (Objvproduct.getPurchaseable()) {
                    boolean IsExist = false;

                    for (Obj_Factor i : lstbuy) {
                        // Same line matching as the adapter sheet: product id plus variation id
                        // string.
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
                        // A new line needs the variation in stock and either unmanaged or with
                        // stock above 0.
                        if ((M_Stock == 1 && In_Stock == 1 && stockcount > 0) || (M_Stock == 0 && In_Stock == 1)) {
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
                    mBottomSheetDialog.dismiss();
                    RefCountBuy2();
                    // Refreshes the grid cell after the sheet's add, since the slot's own refresh
                    // ran when the sheet opened.
                    NotifiDataChengedVertical(lst);
                } else {
                    Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Fresh chooser list for this sheet.
        lst_adp_variation = new ArrayList<Adp_Variation>();
        SheetDialog_AddBasket.setEnabled(false);
        // Only attributes whose Get_AttVariation() is 1 get a chooser and enable the add button.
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
                            // The tapped option's slug becomes this chooser's selection.
                            Adp.selected = new JSONObject(lst.get(position)).getString("slug");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Boolean Flag = false;
                        // Each matching variation calls OndoExsit, so the last match wins.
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
        // The sheet opens with the price or not-available state already set by the matching above.
        mBottomSheetDialog.contentView(v).show();
    }
}
