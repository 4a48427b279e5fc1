package com.mivanix.WCommerce;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.mivanix.Api.ImageLoader_fab;
import com.mivanix.Api.Parse;
import com.mivanix.Lestiner.RecyclerItemClickListener;
import com.mivanix.View.ScrollViewExt;
import com.mivanix.adp.Adp_ItemMenu;
import com.mivanix.adp.Adp_Product;
import com.mivanix.adp.Adp_Variation;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.custom.CircularTextView;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjMainPage;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_IMenu;
import com.mivanix.database.Obj_Menu;
import com.mivanix.database.Obj_Slider;
import com.mivanix.fab_pro.FloatingActionButton;
import com.mivanix.fab_pro.FloatingActionMenu;
import com.mivanix.indicator.CirclePageIndicator;
import com.mivanix.pref.Pref;
import com.rey.material.widget.ProgressView;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import org.json.JSONException;

/**
 * Main activity (home). Renders the saved main-page layout (banner, product
 * lists, category grid) and the right and floating menus.
 */

public class Act_Main extends AppCompatActivity {

    ScrollViewExt scroll;

    LinearLayout Rl_Main;

    LinearLayout Lin_menu_right;
    RelativeLayout Rl_Bar;
    DrawerLayout drawerlayout;

    TextView txt_Login;
    RelativeLayout Rl_Login;

    RecyclerView resmenuright;

    RecyclerView resallProduct;

    ViewPager pager;

    LinearLayout btn_find;

    private FloatingActionMenu fb_menu;

    RelativeLayout btn_listcat;

    TextView txt_listcat;

    TextView txt_NameApp;

    CircularTextView txt_countbuy;

    LinearLayout btn_menu;

    RelativeLayout btn_buy;

    RelativeLayout rl_pager;

    CirclePageIndicator ViewPagerIndicator;

    ProgressView progresview;

    ImageView img_point;

    PopupWindow popupwindows;

    RelativeLayout SheetDialog_AddBasket;
    TextView SheetDialog_txt_price;

    Typeface IconFont;
    Typeface TF;

    private Snackbar snackBar;

    List<Obj_Slider> images;


    // Callback to refresh the product items shown in the lists
    public interface OnRefItemProduct {
        void Ondo();
    }

    /**
     * OndoExsit receives the matching variation. OndoNotExsit is called when there is none.
     */
    interface OnIsProductVarible {
        void OndoExsit(ObjVProduct Obj);

        void OndoNotExsit();
    }

    Context context;
    Pref pref;
    public static final int CountPage = 30;


    OnRefItemProduct RefItem;

    private Handler mUiHandler = new Handler();

    Adp_Product AdpAllProduct;

    List<ObjProduct> lstproduct = new ArrayList<>();
    public static String Tag = "Act_Main";

    public int Page = 1;

    private boolean Loading = true;

    List<ObjMainPage> lstmainpage = new ArrayList<>();
    List<Obj_IMenu> Lst_RMenu = new ArrayList<>();
    List<Obj_IMenu> Lst_LMenu = new ArrayList<>();
    List<Obj_IMenu> Lst_FMenu = new ArrayList<>();
    List<Adp_Product> lstadp_h = new ArrayList<>();
    List<List<ObjProduct>> lstadp_v = new ArrayList<>();

    ObjVProduct Objvproduct = null;
    public static List<Adp_Variation> lst_adp_variation;
    public List<ObjVProduct> LstVproduct = new ArrayList<>();

    //region ----------------------------------- IsProduct In Listener ------------------------------

    OnIsProductVarible isproduct = new OnIsProductVarible() {
        @Override
        public void OndoExsit(ObjVProduct Obj) {
            Log.i("Place", "OndoExsit");
            Objvproduct = Obj;
            // Keeps the chosen variation and shows its price followed by the unit from
            // preferences. The default unit begins with a space so it stands apart from the
            // number.
            SheetDialog_txt_price.setText(String.format("%s%s", Obj.getPrice(), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            SheetDialog_AddBasket.setEnabled(true);
        }

        @Override
        public void OndoNotExsit() {
            Log.i("Place", "OndoNotExsit");
            // With no matching variation, the add-to-basket button is disabled until OndoExsit
            // enables it again.
            SheetDialog_txt_price.setText(getResources().getString(R.string.product_notexist));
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
            // Records the index the user swiped to, then calls pageSwitcher(4) again, so the
            // slider continues from the page now shown.
            page = position;
            pageSwitcher(4);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    ArrayList<RelativeLayout> ArrRl_Main = new ArrayList<>();
    ArrayList<RelativeLayout> ArrRl = new ArrayList<>();
    ArrayList<Button> Arrbtn = new ArrayList<>();
    ArrayList<TextView> ArrTXTCount = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the activity is not recreated on rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_main);


        // Cleared on each create so adapters from an earlier instance are not refreshed.
        lstadp_h = new ArrayList<>();
        lstadp_v = new ArrayList<>();

        context = this;
        pref = new Pref(context);

        // setStatusBarColor exists only from API 21. The flag is needed for the window to draw the
        // status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Preference colours are stored as hex without "#", for example "f53600" becomes
            // "#f53600". A malformed value makes Color.parseColor throw IllegalArgumentException.
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }

        FindView();
        Listener();


        SetSetting();
        // Separate try blocks, so a JSON error in the main-page layout still lets the header
        // gallery build.
        try {
            PrePare();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            headerGallery();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posted 100 ms later so the views added by PrePare and headerGallery are laid out before
        // scrolling back to the top.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        }, 100);


        // Set after PrePare has filled lstadp_h and lstadp_v. Ondo refreshes every horizontal
        // adapter and every vertical list.
        RefItem = new OnRefItemProduct() {
            @Override
            public void Ondo() {
                for (Adp_Product obj : lstadp_h
                        ) {
                    obj.notifyDataSetChanged();
                }
                for (List<ObjProduct> obj : lstadp_v
                        ) {
                    NotifiDataChengedVertical(obj);
                }
            }


        };
    }

    private void SetSetting() {
        ImageLoader2 loder = new ImageLoader2(context);
        ImageView img = new ImageView(context);
        // The ImageView is never attached to the layout, so nothing from this call is shown on
        // screen here.
        loder.DisplayImage(pref.GetValue("URL_SPLASH_PIC", ""), img, 4);

        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        Rl_Login.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));


        // This local RelativeLayout shadows the LinearLayout field of the same name, which PrePare
        // assigns to a different view.
        RelativeLayout Rl_Main = (RelativeLayout) findViewById(R.id.main_content);
        Rl_Main.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));


        txt_countbuy.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_countbuy.setStrokeColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));


        // Subtracting 10 from the packed ARGB int changes only the low byte while the blue value
        // is 10 or more. For example, 1aac1a becomes 1aac10 for the stroke, and the fill keeps the
        // full colour.
        btn_listcat.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_CATLISTBUTTON_BG", "1aac1a")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_CATLISTBUTTON_BG", "1aac1a"))));
        txt_listcat.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_CATLISTBUTTON_TEXT", "ffffff")));

        // Only the exact value "0" hides the button. Any other value, or the default, shows it.
        if (pref.GetValue("SHOW_BTN_CATLST", "1").equals("0")) {
            btn_listcat.setVisibility(View.GONE);
        } else {
            btn_listcat.setVisibility(View.VISIBLE);
        }


        Lin_menu_right.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_MENU_BG", "eeeeee")));

        CreateMenu();


    }

    // Create RIGHT, LEFT and FLOAT menus (positions 1, 2, 3/4)
    private void CreateMenu() {
        // Positions other than 1 to 4 are skipped. Positions 3 and 4 share one fb_menu, so if both
        // exist, the later one sets the corner and both add their buttons.
        List<Obj_Menu> lstMenu = Obj_Menu.GetMenu(pref.GetValue("pref_jsonsetting", ""));
        for (Obj_Menu obj : lstMenu
                ) {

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

        // The click listener reads Lst_RMenu at tap time, so a position that has no item in this
        // list throws.
        Lst_RMenu = obj.GetItems();

        Adp_ItemMenu Adp_Imenu = new Adp_ItemMenu(Act_Main.this, R.layout.cell_item_menu, Lst_RMenu);
        resmenuright.setAdapter(Adp_Imenu);
        resmenuright.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Action codes: 1 product by id, 2 category from the value, 3 link, 4 orders
                // (login needed), 5 all products, 6 basket, 7 search, 8 share, 9 favourites, 10
                // category screen. Any other code does nothing.
                if (Lst_RMenu.get(position).GetAction() == 10) {
                    startActivity(new Intent(Act_Main.this, Act_Pcat.class));
                } else if (Lst_RMenu.get(position).GetAction() == 3) {
                    StartLinkActivity(Act_Main.this, Lst_RMenu.get(position).GetValue());
                } else if (Lst_RMenu.get(position).GetAction() == 5) {


                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, Act_Plist.Static_All_Product));
                } else if (Lst_RMenu.get(position).GetAction() == 1) {


                    Intent i = new Intent(Act_Main.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(Lst_RMenu.get(position).GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, 1);
                    startActivity(i);
                } else if (Lst_RMenu.get(position).GetAction() == 4) {


                    // Without a login, orders are not opened and an alert is shown instead.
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

                // Closes the drawer after every tap, including taps with an unknown action.
                drawerlayout.closeDrawer(Lin_menu_right);

            }
        }));
    }

    // Left menu
    private void MenuLeft(Obj_Menu obj) {
    }

    //Floting menu
    private void MenuFloting(final Obj_Menu obj) {

        // A new loader is made for each floating menu passed in.
        imageLoader = new ImageLoader_fab(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Lst_FMenu = obj.GetItems();

        // Only makes the menu visible. With no items it keeps the visibility set by the layout.
        if (Lst_FMenu.size() > 0) {
            fb_menu.setVisibility(View.VISIBLE);
        }

        // Position 4 anchors the menu bottom-left and position 3 bottom-right, each with its own
        // label side.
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
            final FloatingActionButton fab = new FloatingActionButton(context);

            imageLoader.ImageLoader_fab(objitem.GetPic(), fab);

            fab.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
            fab.setColorPressed(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
            fab.setColorNormal(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
            fab.setLabelText(objitem.GetTitle());
            fab.setShowShadow(true);
            fb_menu.setButtonSpacing(10);
            fb_menu.addMenuButton(fab);
            // The click handler reads the item back from the tag instead of from the loop
            // variable.
            fab.setTag(objitem);

            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Uses the same action codes as the right menu.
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
                        i.putExtra(Act_Pview.Ext_Call_Activity, 1);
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
                    // Toggles the menu after every tap, whatever the action was.
                    fb_menu.toggle(true);

                }
            });
        }
    }

    //Prepare Content (Top banner , List HORIZONTAL , List CAT , four banners)
    private void PrePare() throws JSONException {

        // From here the field points at the content LinearLayout that the sections below are added
        // to.
        Rl_Main = (LinearLayout) findViewById(R.id.act_main_content_lnmain);

        lstmainpage = ObjMainPage.GetMainPage(pref.GetValue("pref_jsonsetting", ""));

        // With no saved main-page entries, the all-product list is shown and the loop below has
        // nothing to add.
        if (lstmainpage.size() == 0) {
            AddAllProduct();
        }
        for (ObjMainPage obj : lstmainpage
                ) {
            // Types are compared as trimmed strings "1" to "4". Entries of any other type are
            // skipped.
            if (obj.GetType().trim().equals(String.valueOf(1))) {
                AddViewBannerOne(obj);
            } else if (obj.GetType().trim().equals(String.valueOf(2))) {
                AddListHorizontal(obj);
            } else if (obj.GetType().trim().equals(String.valueOf(3))) {
                AddListCatVertical(obj);
            } else if (obj.GetType().trim().equals(String.valueOf(4))) {
                AddViewBannerFure(Parse.getBannerFure(obj.GetValue()));
            }
        }


    }

    Timer timer;
    /**
     * Index of the slider page last selected, updated from onPageSelected.
     */
    int page = 0;

    private ImageLoader_fab imageLoader;
}
