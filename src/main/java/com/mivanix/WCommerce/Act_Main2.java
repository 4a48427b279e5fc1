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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main screen: the drawer with the login row, the top bar, the pager with its indicator, the paged
 * product list and the floating menu.
 *
 * Builds the main page by appending blocks to Rl_Main; blocks appear in the order the Add methods
 * are called.
 *
 * Activity that builds product list cells. Each cell comes from cell_inflate_lstvertical_medium
 * and has twelve fixed product slots. Compile_List2 fills one slot per list item, in list order,
 * and leaves the rest hidden.
 *
 * Activity that builds a block of up to twelve product slots and keeps the views of the most
 * recently built block in the four lists below.
 */
public class Act_Main2 extends AppCompatActivity {
    public static final int CountPage=30;
    public static String Tag="Act_Main";
    public static List<Adp_Variation> lst_adp_variation;
    public int Page=1;
    Adp_Product AdpAllProduct;
    DrawerLayout drawerlayout;
    ScrollViewExt scroll;
    RecyclerView resallProduct;
    RecyclerView resmenuright;


    List<ObjProduct> lstproduct=new ArrayList<ObjProduct> ();
    private boolean              Loading=true;


    Timer timer;

    RelativeLayout Rl_Bar;
    RelativeLayout Rl_Login;
    TextView       txt_NameApp;
    TextView txt_Login;

    /**
     * Used to inflate the cell, read resources, create the image loaders and build the Act_Pview
     * intents. If it is still null when Compile_List2 runs, the inflater lookup throws
     * NullPointerException before anything is built.
     */
    Context context;

    LinearLayout btn_menu;
    LinearLayout Lin_menu_right;

    LinearLayout btn_find;
    RelativeLayout rl_pager;
    ImageView img_point;

    /**
     * Source of every colour and of the currency unit text. Each read passes a fallback; colour
     * fallbacks are bare hex digits, and the code adds the '#' itself.
     *
     * Source of every color and of the currency unit used here. Each read passes a default, so a
     * missing key falls back to that default.
     */
    Pref pref;
    ViewPager pager;
    CirclePageIndicator ViewPagerIndicator;




    //dialog
    RelativeLayout SheetDialog_AddBasket;
    TextView SheetDialog_txt_price;
    Typeface IconFont;
    CircularTextView txt_countbuy;
    RelativeLayout btn_buy;
    PopupWindow popupwindows;
    /**
     * TF is the text typeface for names, prices, counts and basket buttons. IconFont draws the
     * plus and minus glyphs. Compile_List2 reads both and never assigns them, so they must be set
     * before it runs.
     */
    Typeface TF;
    RelativeLayout btn_listcat;
    TextView       txt_listcat;
    ProgressView  progresview;
    private Snackbar snackBar;
    private Handler mUiHandler = new Handler();
    List<Obj_Slider> images;
    List<ObjMainPage> lstmainpage=new ArrayList<ObjMainPage> ();
    LinearLayout Rl_Main;
    List<Obj_IMenu> Lst_RMenu=new ArrayList<Obj_IMenu>();
    List<Obj_IMenu> Lst_LMenu=new ArrayList<Obj_IMenu>();
    List<Obj_IMenu> Lst_FMenu=new ArrayList<Obj_IMenu>();
    List<Adp_Product> lstadp_h=new ArrayList<Adp_Product> ();
    List<List<ObjProduct>> lstadp_v=new ArrayList<List<ObjProduct>> ();
    private FloatingActionMenu fb_menu;
    private ImageLoader_fab imageLoader;
    ObjVProduct Objvproduct=null;

    /**
     * Callback that refreshes every product list on the page.
     */
    public interface OnRefItemProduct
    {
        public void Ondo();
    }
    OnRefItemProduct RefItem;
    public List<ObjVProduct> LstVproduct=new ArrayList<ObjVProduct>();


    /**
     * Result of looking up a product variation: found with the matching object, or not found.
     */
    interface OnIsProductVarible
    {
        void OndoExsit(ObjVProduct Obj);
        void OndoNotExsit();
    }
    OnIsProductVarible isproduct=new OnIsProductVarible() {
        @Override
        public void OndoExsit(ObjVProduct Obj) {
            Log.i("Place", "OndoExsit");
            Objvproduct=Obj;
            // Store the chosen variation before enabling the add button, so a click on
            // SheetDialog_AddBasket always has Objvproduct to work with. The price is shown with
            // the unit from DEFAULT_UNIT_APP, or the built-in default when that preference is not
            // set.
            SheetDialog_txt_price.setText(String.format("%s%s", Obj.getPrice(),
                    pref.GetValue("DEFAULT_UNIT_APP", " \u062a\u0648\u0645\u0627\u0646")));
            SheetDialog_AddBasket.setEnabled(true);
        }

        @Override
        public void OndoNotExsit() {
            Log.i("Place", "OndoNotExsit");
            // With no matching variation the price is replaced by a message and adding is
            // disabled. Objvproduct keeps its previous value and is not cleared here.
            SheetDialog_txt_price.setText(getResources()
                    .getString(R.string.product_notexist));
            SheetDialog_AddBasket.setEnabled(false);
        }
    };

    ViewPager.OnPageChangeListener Listener_ChengePage = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // The selected slide is kept in page, a separate field from Page.
            page = position;
            pageSwitcher(4);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Each slot's outer rlmain_product layout, in the same order as Arrbtn. Like Arrbtn, it is
     * replaced on every call.
     *
     * The four lists are replaced with new instances on every Compile_List3 call, so they only
     * ever refer to the views of the last block built. In each list, index i belongs to slot i +
     * 1 and to lst.get(i).
     */
    ArrayList<RelativeLayout> ArrRl_Main=new ArrayList<RelativeLayout>();
    /**
     * Each slot's rl_addplus layout, in the same order as Arrbtn. Like Arrbtn, it is replaced on
     * every Compile_List2 call.
     */
    ArrayList<RelativeLayout> ArrRl=new ArrayList<RelativeLayout>();
    /**
     * Add-to-basket buttons of the most recently built cell. Index k is the button bound to
     * lst.get(k). Every Compile_List2 call replaces this with a new list, so buttons of cells
     * built earlier can no longer be reached through this field.
     */
    ArrayList<Button> Arrbtn=new ArrayList<Button>();
    /**
     * Each slot's buy count view, in the same order as Arrbtn. Like Arrbtn, it is replaced on
     * every call.
     */
    ArrayList<TextView> ArrTXTCount=new ArrayList<TextView>();
    int page=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is locked before the layout is inflated.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_main);

        // Both lists start empty on every create; RefItem walks them.
        lstadp_h=new ArrayList<Adp_Product> ();
        lstadp_v=new ArrayList<List<ObjProduct>> ();



        context = this;

        pref = new Pref(context);


        // setStatusBarColor exists only from Lollipop, and it needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect. Stored colours lack the leading '#'.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }
        // SetSetting reads view fields such as Rl_Bar and txt_countbuy, so it runs after FindView
        // and Listener.
        FindView();
        Listener();

        SetSetting();

        // A JSON error is only logged; the activity keeps whatever sections were added before the
        // failure.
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

        // Delayed by 100 ms so the scroll runs after the sections added above have been laid out.
        // Scrolling at once would act on the layout before they existed.
        Handler handler= new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(ScrollView.FOCUS_UP);

            }
        },100);

        // Assigned last in onCreate, so RefItem is null until onCreate has finished. It refreshes
        // every horizontal adapter and every vertical list built by PrePare.
        RefItem=new OnRefItemProduct() {
            @Override
            public void Ondo() {
                for (Adp_Product obj:lstadp_h
                        ){
                    obj.notifyDataSetChanged();
                }
                for (List<ObjProduct> obj:lstadp_v
                        ){
                    NotifiDataChengedVertical(obj);
                }

            }
        };
    }
    /**
     * Applies colours and visibility from Pref. Colour values are hex without '#', and a malformed
     * value makes Color.parseColor throw IllegalArgumentException.
     */
    private void SetSetting() {

        ImageLoader2 loder = new ImageLoader2(context);
        // This ImageView is not added to any layout.
        ImageView img = new ImageView(context);
        loder.DisplayImage(pref.GetValue("URL_SPLASH_PIC", ""), img, 4);
        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        Rl_Login.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));

        RelativeLayout rl_Main = (RelativeLayout) findViewById(R.id.main_content);
        rl_Main.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));


        txt_countbuy.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_countbuy.setStrokeColor("#"+pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));

        // The first colour is the preference colour minus 10 as a plain int. For the default
        // "1aac1a", parseColor gives 0xFF1AAC1A, and subtracting 10 gives 0xFF1AAC10. Only the
        // blue byte drops while it is at least 10; below that the subtraction borrows from green.
        btn_listcat.setBackgroundDrawable(StyleShape.StrockShape(2,1,
                Color.parseColor("#" + pref.GetValue("COLOR_CATLISTBUTTON_BG", "1aac1a"))-10,
                Color.parseColor("#" + pref.GetValue("COLOR_CATLISTBUTTON_BG", "1aac1a"))));

        txt_listcat.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_CATLISTBUTTON_TEXT", "ffffff")));

        // Only the exact value "0" hides the button; any other value, or none, shows it.
        if(pref.GetValue("SHOW_BTN_CATLST","1").equals("0"))
            btn_listcat.setVisibility(View.GONE);
        else btn_listcat.setVisibility(View.VISIBLE);

        Lin_menu_right.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_MENU_BG", "eeeeee")));
        // Menus are built last, after the menu container's colour is set.
        CreateMenu();

    }

    /**
     * Position 1 fills the right drawer, 2 does nothing, and 3 or 4 fill the floating menu; other
     * positions are ignored. Several floating entries all add buttons to the same fb_menu.
     */
    private void CreateMenu() {
        for (Obj_Menu obj:Obj_Menu.GetMenu(pref.GetValue("pref_jsonsetting",""))
             ) {


            if(obj.GetPositon()==1)
            { MenuRight(obj);
            }
            else if(obj.GetPositon()==2)
            { MenuLeft(obj);
            }
            else if(obj.GetPositon()==3 || obj.GetPositon()==4)
            {
                MenuFloting(obj);
            }
        }

    }

    /**
     * Each call replaces Lst_RMenu and sets a new adapter on resmenuright.
     */
    private void MenuRight(Obj_Menu obj) {
        Lst_RMenu=obj.GetItems();

        Adp_ItemMenu  Adp_Imenu = new Adp_ItemMenu(this, R.layout.cell_item_menu, Lst_RMenu);
        resmenuright.setAdapter(Adp_Imenu);

        resmenuright.addOnItemTouchListener(new RecyclerItemClickListener(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Action codes: 10 categories, 3 link, 5 all products, 1 product page (value is
                // the id), 4 orders (login required), 6 basket, 7 search, 8 share, 9 favourites, 2
                // one category. Lst_RMenu is read at click time, so position indexes the current
                // list.
                if (Lst_RMenu.get(position).GetAction()==10) {
                    Intent p = new Intent(Act_Main2.this, Act_Pcat.class);
                    startActivity(p);

                } else if (Lst_RMenu.get(position).GetAction()==3) {
                    StartLinkActivity(Act_Main2.this,Lst_RMenu.get(position).GetValue());
                } else if (Lst_RMenu.get(position).GetAction()==5) {
                    Intent plist = new Intent(Act_Main2.this, Act_Plist.class)
                            .putExtra(Act_Plist.Ext_Cat_Name, Act_Plist.Static_All_Product);
                    startActivity(plist);
                } else if (Lst_RMenu.get(position).GetAction()==1) {
                    Intent p = new Intent(Act_Main2.this, Act_Pview.class);
                    // The menu value is passed as a string product id.
                    p.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(Lst_RMenu.get(position).GetValue()));
                    p.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Baneer);
                    startActivity(p);

                } else if (Lst_RMenu.get(position).GetAction()==4) {
                    if (pref.GetValue("pref_islogin", Pref.Pref_IsLogin_Defult)) {
                        Intent p = new Intent(Act_Main2.this, Act_Orders.class);
                        startActivity(p);
                    } else {
                        AleartDialog();
                    }



                }else if (Lst_RMenu.get(position).GetAction()==6) {
                    Intent p = new Intent(Act_Main2.this, Act_Basket.class);
                    startActivity(p);
                }else if (Lst_RMenu.get(position).GetAction()==7) {
                    Intent p = new Intent(Act_Main2.this, Act_Psearch.class);
                    startActivity(p);
                }else if (Lst_RMenu.get(position).GetAction()==8) {
                    shareItSelf();
                }else if (Lst_RMenu.get(position).GetAction()==9) {
                    Intent p = new Intent(Act_Main2.this, Act_Pfav.class);
                    startActivity(p);
                }
                else if (Lst_RMenu.get(position).GetAction()==2) {
                    Intent p = new Intent(Act_Main2.this, Act_Plist.class).
                            putExtra(Act_Plist.Ext_Cat_Name, Lst_RMenu.get(position).GetValue());
                    startActivity(p);
                }
                // The drawer closes after every tap, including codes not handled above.
                drawerlayout.closeDrawer(Lin_menu_right);
            }
        }));
    }

    private void MenuLeft(Obj_Menu obj) {
    }
    /**
     * Position 4 docks the menu bottom-left with labels on the other side, and 3 docks it
     * bottom-right. The menu is made visible only when there are items; an empty list leaves its
     * visibility unchanged.
     */
    private void MenuFloting(Obj_Menu obj) {
        imageLoader=new ImageLoader_fab(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT);

        Lst_FMenu=obj.GetItems();

        if(Lst_FMenu.size()>0)
        {
            fb_menu.setVisibility(View.VISIBLE);
        }


        if(obj.GetPositon()==4) {
            params.gravity = Gravity.LEFT | Gravity.BOTTOM;
            fb_menu.setLayoutParams(params);
            fb_menu.setLabelPosition(1);
            fb_menu.setOpenDirection(0);

        }
        else if(obj.GetPositon()==3) {
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            fb_menu.setLayoutParams(params);
            fb_menu.setLabelPosition(0);
            fb_menu.setOpenDirection(0);
        }


        // Each item is attached as the button's tag, and the listener reads it back from
        // v.getTag(). That way every click acts on the button's own entry, not on the loop
        // variable.
        for(Obj_IMenu objitem:Lst_FMenu)
        {


            FloatingActionButton fab=new FloatingActionButton(context);
            imageLoader.ImageLoader_fab(objitem.GetPic(),fab);
            fab.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
            fab.setColorPressed(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
            fab.setColorNormal(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
            fab.setLabelText(objitem.GetTitle());
            fab.setShowShadow(true);
            fb_menu.setButtonSpacing(10);
            fb_menu.addMenuButton(fab);
            fab.setTag(objitem);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Obj_IMenu obj=(Obj_IMenu) v.getTag();

                    // Same action codes as the right menu. Unknown codes do nothing except close
                    // the menu below.
                    if (obj.GetAction()==2) {

                        Intent plist = new Intent(Act_Main2.this, Act_Plist.class)
                                .putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue());

                        startActivity(plist);

                    } else if (obj.GetAction()==3) {

                        StartLinkActivity(Act_Main2.this,obj.GetValue());
                    } else if (obj.GetAction()==5) {
                        Intent plist = new Intent(Act_Main2.this, Act_Plist.class)
                                .putExtra(Act_Plist.Ext_Cat_Name, Act_Plist.Static_All_Product);

                        startActivity(plist);
                    } else if (obj.GetAction()==1) {
                        Intent p = new Intent(Act_Main2.this, Act_Pview.class);
                        p.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj.GetValue()));
                        p.putExtra(Act_Pview.Ext_Call_Activity,Act_Pview.Ext_Call_Baneer);
                        startActivity(p);

                    }else if (obj.GetAction()==4) {
                        if (pref.GetValue("pref_islogin", Pref.Pref_IsLogin_Defult)) {
                            Intent p = new Intent(Act_Main2.this, Act_Orders.class);
                            startActivity(p);
                        } else {
                            AleartDialog();
                        }

                    } else if (obj.GetAction()==6) {
                        Intent p = new Intent(Act_Main2.this, Act_Basket.class);
                        startActivity(p);
                    }
                    else if (obj.GetAction()==7) {
                        Intent p = new Intent(Act_Main2.this, Act_Psearch.class);
                        startActivity(p);
                    }else if (obj.GetAction()==8) {
                        shareItSelf();
                    }else if (obj.GetAction()==9) {
                        Intent p = new Intent(Act_Main2.this, Act_Pfav.class);
                        startActivity(p);
                    }
                    else if (obj.GetAction()==10) {
                        Intent p = new Intent(Act_Main2.this, Act_Pcat.class);
                        startActivity(p);
                    }
                    // Collapse the floating menu (animated) after any choice.
                    fb_menu.toggle(true);

                }
            });

        }
    }

    private void PrePare() throws JSONException {


        Rl_Main=(LinearLayout)findViewById(R.id.act_main_content_lnmain);
        lstmainpage=ObjMainPage.GetMainPage(pref.GetValue("pref_jsonsetting",""));

        // An empty main-page config falls back to the full product list; the loop below then adds
        // nothing.
        if(lstmainpage.size()==0)
            AddAllProduct();

        for (ObjMainPage obj:lstmainpage
                ) {
            // Section types are compared as trimmed strings. Types 2 and 3 both build a horizontal
            // list, type 4 expands its value into several banners, and any other type is skipped.
            if(obj.GetType().trim().equals(String.valueOf(1)))
            {
                AddViewBannerOne(obj);
            }
            else if(obj.GetType().trim().equals(String.valueOf(2)))
            {
                AddListHorizontal(obj);
            }
            else if(obj.GetType().trim().equals(String.valueOf(3)))
            {
                AddListHorizontal(obj);
            }
            else if(obj.GetType().trim().equals(String.valueOf(4)))
            {
                List<ObjMainPage> lst =Parse.getBannerFure(obj.GetValue());
                AddViewBannerFure(lst);
            }
        }
    }


    private void ShowPopup(View v) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View Popupview = layoutInflater.inflate(R.layout.dlg_menu_logout, null);
        // The width is 240 dp converted to pixels for this screen, and the height wraps the
        // inflated menu.
        popupwindows = new PopupWindow(Popupview, (int) ImageLoader_Product.pxFromDp(this, (float) 240), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupwindows.setTouchable(true);
        popupwindows.setOutsideTouchable(true);
        popupwindows.setAnimationStyle(R.anim.fab_roll_from_right);
        final RelativeLayout Dlg_Rl_Logout = (RelativeLayout) Popupview.findViewById(R.id.dlg_menu_logout_rl_logout);
        RelativeLayout Dlg_Rl_edit = (RelativeLayout) Popupview.findViewById(R.id.dlg_menu_logout_rl_edituser);
        RelativeLayout Dlg_Rl_chengepas = (RelativeLayout) Popupview.findViewById(R.id.dlg_menu_logout_rl_chengepass);
        TextView Dlg_Txt_Logout = (TextView) Popupview.findViewById(R.id.dlg_menu_logout_txt_logout);
        Dlg_Txt_Logout.setTypeface(TF);
        TextView Dlg_Txt_chengepas = (TextView) Popupview.findViewById(R.id.dlg_menu_logout_txt_chengepass);
        Dlg_Txt_chengepas.setTypeface(TF);
        TextView Dlg_Txt_Edit = (TextView) Popupview.findViewById(R.id.dlg_menu_logout_txt_edituser);
        Dlg_Txt_Edit.setTypeface(TF);
        Dlg_Rl_Logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirmation dialog is opened before the popup is dismissed, and logout
                // happens only on the positive button.
                AlertLogOut();
                popupwindows.dismiss();
            }
        });
        Dlg_Rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Main2.this, Act_EditCustomer.class));
                popupwindows.dismiss();
            }
        });
        Dlg_Rl_chengepas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Main2.this, Act_ChengePass.class));
                popupwindows.dismiss();
            }
        });
    }


    private void AlertLogOut() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("خروج از حساب کاربری");
        alertDialogBuilder.setPositiveButton("تائید", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Logout clears the login flag, the stored customer info and the shipping info.
                // Only after that is the drawer label reset to the guest text.
                pref.SetValue("pref_islogin", false);
                pref.SetValue("pref_infologin", "");
                pref.SetValue("pref_shipinginfo", "");
                txt_Login.setText(String.format("%s%s%s", "ورود", "/", "ثبت نام"));
                AnimImgPoint();

            }
        });
        alertDialogBuilder.create().show();

    }


    private void FindView() {
        new ObjCollection(this.getBaseContext());
        TF = Pref.GetFontApp(this);
        // context must be assigned before FindView runs, or this throws.
        IconFont = Typeface.createFromAsset(context.getAssets(), "font/fontawesome-webfont.ttf");
        Rl_Bar = (RelativeLayout) findViewById(R.id.bar);
        fb_menu = (FloatingActionMenu) findViewById(R.id.act_main_content_fab_menu);
        Setup_Fb();

        // Config Pager
        rl_pager = (RelativeLayout) findViewById(R.id.act_main_content_rl_pager);
        // The pager container height is set before layout, so the first pass already uses the
        // computed height.
        rl_pager.getLayoutParams().height = GetHeightPager();
        scroll = (ScrollViewExt) findViewById(R.id.act_main_content_scroll);
        pager = (ViewPager) findViewById(R.id.act_main_content_pager);
        ViewPagerIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        txt_countbuy = (CircularTextView) findViewById(R.id.bar_txt_countbuy);
        txt_countbuy.setStrokeWidth(2);
        txt_countbuy.setSolidColor("#ffffff");
        drawerlayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        Lin_menu_right = (LinearLayout) findViewById(R.id.act_main_menu_ln);

        //=========================Bar
        btn_buy = (RelativeLayout) findViewById(R.id.bar_rl_buy);
        btn_find = (LinearLayout) findViewById(R.id.bar_rl_search);
        btn_menu = (LinearLayout) findViewById(R.id.bar_rl_menu);
        txt_NameApp = (TextView) findViewById(R.id.bar_txt_name);
        txt_NameApp.setTypeface(TF);
        btn_listcat = (RelativeLayout) findViewById(R.id.act_main_content_btn_listcat);
        txt_listcat = (TextView) findViewById(R.id.act_main_content_txt_listcat);
        txt_listcat.setTypeface(TF);
        img_point = (ImageView) findViewById(R.id.menu_img_point);
        Rl_Login = (RelativeLayout) findViewById(R.id.menu_rl_login);
        txt_Login = (TextView) findViewById(R.id.menu_txt_login);
        txt_Login.setTypeface(TF);
        resmenuright = (RecyclerView) findViewById(R.id.menu_recy);
        LinearLayoutManager res_linearLayoutManager = new LinearLayoutManager(this);
        res_linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resmenuright.setLayoutManager(res_linearLayoutManager);

    }


    private void Setup_Fb() {
        //*****************************Floting menu
        fb_menu.setMenuButtonColorNormal(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
        // The pressed colour is the normal colour's int plus 1000, which carries into the green
        // byte. For the default "f5363e", 0xFFF5363E + 0x3E8 gives 0xFFF53A26. Color.parseColor
        // throws if the stored preference is not valid hex.
        fb_menu.setMenuButtonColorPressed(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")) + 1000);
        fb_menu.setClosedOnTouchOutside(true);
        fb_menu.getMenuIconView().setImageResource(R.drawable.fab_add);
        createCustomAnimation();
        // The button is hidden without animation, then shown with animation 400 ms later on the UI
        // handler.
        fb_menu.hideMenuButton(false);
        int delay = 400;
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fb_menu.showMenuButton(true);
            }
        }, delay);
    }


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
        scaleInX.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                // The drawable is chosen from isOpened() at the moment the scale-in starts, not
                // when the toggle was requested.
                fb_menu.getMenuIconView().setImageResource(fb_menu.isOpened()
                        ? R.drawable.fab_add : R.drawable.fab_close);
            }
        });
        set.play(scaleOutX).with(scaleOutY);
        // The scale-in pair starts only after the 50 ms scale-out finishes, so one toggle takes
        // about 200 ms. The icon swaps at its smallest size.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));
        fb_menu.setIconToggleAnimatorSet(set);
    }



    private void Listener() {
        pager.addOnPageChangeListener(Listener_ChengePage);
        scroll.setScrollViewListener(new ScrollViewExt.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {
                // A downward scroll hides the views only past the top (y > 0). An upward scroll
                // shows them, and an unchanged y does nothing.
                if (y > oldy && y > 0) {
                    // Hiding and showing only run on API 12 (HONEYCOMB_MR1) and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        hideViews();
                    }
                }
                if (y < oldy) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
                        showViews();
                    }
                }
            }
        });

        btn_listcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Act_Main2.this, Act_Pcat.class));
            }
        });

        //*********************************Menu
        drawerlayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Exceptions are swallowed so a touch before the popup exists cannot crash.
                // Returning false lets the drawer still handle the touch.
                try {
                    popupwindows.dismiss();
                } catch (Exception ex) {
                }
                return false;
            }
        });
        //*********************************Drawerleyout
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
        //*********************************btn menu
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu button toggles the right-hand drawer.
                if (drawerlayout.isDrawerOpen(Lin_menu_right)) {
                    drawerlayout.closeDrawer(Lin_menu_right);
                } else {
                    drawerlayout.openDrawer(Lin_menu_right);
                }
            }
        });
        //*********************************btn buy
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Act_Main2.this, Act_Basket.class));
            }
        });
        btn_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startActivity(new Intent(Act_Main2.this, Act_Psearch.class));
            }
        });
        Rl_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pref.GetValue("pref_islogin", Pref.Pref_IsLogin_Defult)) {
                    startActivity(new Intent(Act_Main2.this, Act_LoginCustomer.class));
                    drawerlayout.closeDrawer(Lin_menu_right);
                } else {
                    if (popupwindows.isShowing()) {
                        popupwindows.dismiss();
                    } else {
                        // The offsets are raw pixels, not dp: 100 px right and 30 px up from the
                        // login row.
                        popupwindows.showAsDropDown(Rl_Login, 100, -30);
                    }
                }
            }
        });
        // This only builds the popup and wires its rows; it is shown later from the login row. It
        // must run before any use of popupwindows, or the login click and back press hit a null.
        ShowPopup(Rl_Login);
    }


    public static void StartLinkActivity(Context context, String Link) {
        // The check ignores case. Links containing "telegram" go to whatever app handles
        // ACTION_VIEW, and everything else opens in Act_Webview. A null Link throws here.
        if (Link.toLowerCase().contains("telegram")) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(Link));
            // startActivity throws ActivityNotFoundException if no app can handle the URI.
            context.startActivity(i);
        } else {
            context.startActivity(new Intent(context, Act_Webview.class).putExtra(Act_Webview.Ext_Url, Link));
        }

    }


    private void GetProduct() {
        snackBar.show();
        // Requests 30 products for the current Page, which starts at 1.
        AsyncDataNet Sync = new AsyncDataNet(Act_Main2.this, LinkMaker.getProductLINK(getBaseContext(), 30, Page));
        Sync.myonDone = new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {
                progresview.stop();
                snackBar.dismiss();
                // A JSONException leaves this list empty, so that response is treated the same as
                // an empty page.
                List<ObjProduct> lsttmp = new ArrayList<ObjProduct>();
                try {
                    lsttmp = Parse.getProduct(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (lsttmp.size() != 0) {
                    // On success, Loading is cleared only when a non-empty batch arrives.
                    Loading = false;
                }
                if (lsttmp.size() != 0) {
                    lstproduct.addAll(lsttmp);
                    AdpAllProduct.notifyDataSetChanged();
                }

                // Page advances after every successful response, even an empty one. The error path
                // leaves it unchanged, so the next call asks for the same page again.
                Page++;
            }

            @Override
            public void onError(Exception ex, int token) {
                snackBar.dismiss();
                progresview.stop();
                Loading = false;
                Toast.makeText(Act_Main2.this, getResources().getString(R.string.internet_error) + "\n" + getResources().getString(R.string.offline_mode), Toast.LENGTH_SHORT).show();
            }
        };
        Sync.execute();
    }


    @Override
    public void onBackPressed() {
        // Back closes the popup first, then the drawer, and only then finishes the activity.
        try {
            if (popupwindows.isShowing()) {
                popupwindows.dismiss();
                return;
            }
        } catch (Exception e) {
        }
        if (drawerlayout.isDrawerOpen(Lin_menu_right)) {
            drawerlayout.closeDrawer(Lin_menu_right);
        } else {
            finish();
        }
    }


    @Override
    protected void onResume() {
        // This runs on every return to the screen, so the drawer label and basket badge reflect
        // preferences changed by other screens.
        if (!pref.GetValue("pref_islogin", Pref.Pref_IsLogin_Defult)) {
            txt_Login.setText(String.format("%s%s%s", "ورود", "/", "ثبت نام"));
        } else {
            ObjCustomer Objcustomer = ObjCustomer.GetCustomer(pref.GetValue("pref_infologin", ""));
            txt_Login.setText(String.format("%s", Objcustomer.GetFirst_Name() + " " + Objcustomer.GetLast_Name()));
        }
        RefCountBuy();
        AnimImgPoint();
        drawerlayout.closeDrawer(Lin_menu_right);
        // RefItem must be assigned before the first onResume, or this throws.
        RefItem.Ondo();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }


    private void RefCountBuy() {
        // "null" is passed when no basket is stored. The badge is hidden when the parsed list is
        // empty and otherwise shows the number of entries.
        List<Obj_Factor> lstcount = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        if (lstcount.size() == 0) {
            txt_countbuy.setVisibility(View.INVISIBLE);
        } else {
            txt_countbuy.setVisibility(View.VISIBLE);
            // "%d" uses the default locale, so the digits may be rendered in the device's own
            // numerals.
            txt_countbuy.setText(String.format("%d", lstcount.size()));
        }
    }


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
                i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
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



    /**
     * Adds one main-page section to Rl_Main: a title row with a "more" button, then a product list
     * that fills in once the category request completes.
     */
    public void AddListHorizontal(final ObjMainPage obj) {
        LayoutInflater ress = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View relview = ress.inflate(R.layout.inflate_liner, null, false);
        Button btn = (Button) relview.findViewById(R.id.inflate_liner_btnmore);
        btn.setText("بیشتر");
        btn.setTypeface(TF);
        // The border colour is the background ARGB int minus 10, which lowers the blue byte. With
        // the default f5363e, 0xFFF5363E - 10 gives 0xFFF53634, so the blue byte goes from 62 to
        // 52. If the blue byte is below 10, the borrow reaches the green byte.
        btn.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
        TextView txt = (TextView) relview.findViewById(R.id.inflate_liner_txt);
        txt.setText(String.valueOf(obj.GetTitle()));
        txt.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(TF);
        btn.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                // The obj here is the one ImageViewClickListener hands back, and its value is
                // passed to Act_Plist as the category name.
                startActivity(new Intent(Act_Main2.this, Act_Plist.class)
                        .putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
            }
        }, obj));
        // The header is added before the list so it sits directly above its products in Rl_Main.
        Rl_Main.addView(relview);
        ress = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View resview = ress.inflate(R.layout.inflate_recyclerview, null, false);
        final RecyclerView reclist = (RecyclerView) resview.findViewById(R.id.inflate_recyclerview_reclist);
        // Nested scrolling is turned off so this list does not dispatch nested scroll events to a
        // scrolling parent.
        reclist.setNestedScrollingEnabled(false);
        final ProgressView pview = (ProgressView) resview.findViewById(R.id.inflate_recyclerview_pview);
        pview.start();
        // Type "2" lays products out in one horizontal row. Type "3" uses a grid with
        // GetWidthPager() columns.
        if (obj.GetType().trim().equals(String.valueOf(2))) {
            //*horizental
            LinearLayoutManager inearLayoutManager = new LinearLayoutManager(context);
            inearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            reclist.setLayoutManager(inearLayoutManager);
        } else if (obj.GetType().trim().equals(String.valueOf(3))) {
            //*grid
            GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, GetWidthPager());
            reclist.setLayoutManager(gridlayoutmanager);
        }
        // The empty placeholder adapter is attached so the list has an adapter while the request
        // runs. onDone replaces it.
        Adp_Product adp = new Adp_Product(context, R.layout.cell_list_product, new ArrayList<ObjProduct>(), null);
        reclist.setAdapter(adp);
        Rl_Main.addView(resview);
        // This requests 30 products, page 1, of the category in obj.GetValue(). The type string is
        // parsed to an int and returned as ShowType in onDone, so it must be numeric. The adapter,
        // list and spinner travel with the task and come back as callback arguments.
        AsyncDataNet2 sync = new AsyncDataNet2(context, LinkMaker.getProductCatsLINK(context, 30, 1, obj.GetValue()), adp, reclist, pview, Integer.parseInt(obj.GetType().trim()));
        // The callback is set before execute so it is in place when the result arrives.
        sync.myonDone = new AsyncDataNet2.onComplete() {
            @Override
            public void onDone(String result, int token, Adp_Product adp, RecyclerView RecView, ProgressView pview, int ShowType) {
                // The spinner is stopped before parsing, so it ends even when the result cannot be
                // parsed.
                pview.stop();

                // If parsing fails the list stays empty, so the section shows no products and no
                // error.
                List<ObjProduct> lst = new ArrayList<>();
                try {
                    lst = Parse.getProduct(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // ShowType 2 uses cell_list_product and ShowType 3 uses cell_list_product_2. Any
                // other value keeps the placeholder adapter that came through the callback.
                if (ShowType == 2) {
                    adp = new Adp_Product(context, R.layout.cell_list_product, lst, new Adp_Product.OnClickLestiner() {

                        @Override
                        public void OnClickItem(ObjProduct obj) {
                            Intent i = new Intent(context, Act_Pview.class);
                            try {
                                // If the product cannot be serialized, the activity still opens
                                // without the product extra.
                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(obj).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Act_Pview receives Ext_Call_Other as Ext_Call_Activity from this screen.
                            i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                            startActivity(i);
                        }

                        @Override
                        public void OnClickPlus(ObjProduct obj, TextView TxtCount) {
                            int In_stock = 0;
                            int M_stock = 0;
                            Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
                            SqlSourceCnt db = new SqlSourceCnt(context);
                            db.open();
                            // This reads the product's local row by id, which is stored when it
                            // was added to the basket.
                            ObjProduct objproduct = (ObjProduct) db.GetProduct("id_ = " + Obj_Factor1.get_Idproduct()).get(0);
                            db.close();
                            int CountExist = 0;

                            if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
                                try {
                                    // For variable products, stock comes from the variation whose
                                    // key matches the basket entry. If none matches, In_stock and
                                    // M_stock stay 0, so the count is not raised.
                                    ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().
                                            toString(), objproduct), Obj_Factor1.get_Variations());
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
                            // Unmanaged but in-stock items can grow without limit. Managed
                            // in-stock items are capped at CountExist. When In_stock is 0 the
                            // count is left as it is.
                            if ((M_stock == 0) && (In_stock == 1)) {
                                Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                                TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                            } else if ((M_stock == 1) && (In_stock == 1)) {
                                // Using >= keeps the quantity from ever passing CountExist. For
                                // example, with CountExist 3 and quantity 3 the toast shows 3 and
                                // nothing is saved.
                                if (Obj_Factor1.get_quantity() >= CountExist) {
                                    // replaceAll swaps every "#" in the message for the stock
                                    // count.
                                    String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                                    Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                                    TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                                }
                            }

                            // GetObjFactor returns a separate object, so its new count is copied
                            // onto the matching entry of a fresh read of pref_jsonbuy, matched by
                            // product id and variation string. The whole list is then written back
                            // in its stored order. If neither stock branch ran, the saved count is
                            // unchanged.
                            List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                            JSONArray jsonarray = new JSONArray();
                            for (Obj_Factor obj2 : lstbuy) {
                                if ((obj2.get_Idproduct() == Obj_Factor1.get_Idproduct()) && (obj2.get_Variations().equals(Obj_Factor1.get_Variations()))) {
                                    obj2.Set_Count(Obj_Factor1.get_quantity());
                                }
                                jsonarray.put(obj2.getJSONObject());
                            }
                            pref.SetValue("pref_jsonbuy", jsonarray.toString());
                        }

                        @Override
                        public void OnClickMines(ObjProduct obj, TextView TxtCount, Adp_Product Adp, int position) {
                            Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
                            // At quantity 1 the item is removed from the basket instead of
                            // dropping to 0. The row and the basket counter are then refreshed.
                            if (Obj_Factor1.get_quantity() == 1) {
                                Del_Item_Buybasket(context, Obj_Factor1);
                                Adp.notifyItemChanged(position);
                                RefCountBuy2();
                            } else {
                                Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() - 1);
                                TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                                JSONArray jsonarray = new JSONArray();
                                for (Obj_Factor obj2 : lstbuy) {
                                    if ((obj2.get_Idproduct() == Obj_Factor1.get_Idproduct()) && (obj2.get_Variations().equals(Obj_Factor1.get_Variations()))) {
                                        obj2.Set_Count(Obj_Factor1.get_quantity());
                                    }
                                    jsonarray.put(obj2.getJSONObject());
                                }
                                pref.SetValue("pref_jsonbuy", jsonarray.toString());
                            }
                        }

                        @Override
                        public void OnClickAddBasket(ObjProduct obj, Adp_Product Adp, int position) {
                            if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
                                // Variable products need a variation chosen first, so they go to
                                // the selection dialog and nothing is added here.
                                Aleart_Select_VProduct(obj, Adp, position);
                            } else {
                                int stockcount = 0;
                                // A blank or "null" stock count is treated as 0, which only
                                // matters for managed stock, where 0 blocks the add.
                                if (!(obj.getStockcount().trim().equals(null) || obj.getStockcount().trim().equals("") || obj.getStockcount().trim().equals("null"))) {
                                    stockcount = Integer.parseInt(obj.getStockcount());
                                }
                                // Items that CheckExistProduct rejects are never added. Only a
                                // toast is shown.
                                if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                                    Toast.makeText(
                                            context,
                                            getResources().getString(R.string.product_enoughexist),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // A purchaseable value of 0 blocks adding to the basket.
                                    if (obj.getPurchaseable() != 0) {
                                        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                                        // Simple products always enter the basket with variation
                                        // "0" and an integer price, so getPrice must hold a plain
                                        // integer string. The 0 quantity becomes 1 when the entry
                                        // is added below.
                                        Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());

                                        boolean IsExist = false;
                                        for (Obj_Factor i : lstbuy) {
                                            // Existing basket entries for simple products are
                                            // matched by product id only, since they are saved
                                            // with variation "0".
                                            if (i.get_Idproduct() == obj.getProductId()) {
                                                if ((obj.getManaging_stock() == 0) && (obj.getinstock() == 1)) {
                                                    i.Set_Count(i.get_quantity() + 1);
                                                    IsExist = true;
                                                } else if ((obj.getManaging_stock() == 1) && (obj.getinstock() == 1)) {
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
                                            if ((obj.getManaging_stock() == 0) && (obj.getinstock() == 1)) {
                                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                                SqlSourceCnt db = new SqlSourceCnt(context);
                                                db.open();
                                                // The product row is stored locally here so that
                                                // OnClickPlus can later load it by id with
                                                // GetProduct and read its stock fields; that lookup
                                                // takes get(0), so the row must exist once the item
                                                // is in the basket.
                                                db.InsProduct(obj);
                                                db.close();
                                            } else if ((obj.getManaging_stock() == 1) && (obj.getinstock() == 1)) {
                                                // A managed item with no stock is never added. The
                                                // toast reports 0 available.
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
                                        // The list is saved even when only an existing entry's
                                        // count changed, and RefCountBuy2 runs before the row
                                        // redraws with the new basket state.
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

                        }
                    });
                } else if (ShowType == 3) {
                    // These handlers match the ShowType 2 ones, and only the cell layout differs,
                    // so a change to one set must be made in the other too.
                    adp = new Adp_Product(context, R.layout.cell_list_product_2, lst, new Adp_Product.OnClickLestiner() {

                        @Override
                        public void OnClickItem(ObjProduct obj) {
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
                                    ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().
                                            toString(), objproduct), Obj_Factor1.get_Variations());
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
                            if ((M_stock == 0) && (In_stock == 1)) {
                                Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                                TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                            } else if ((M_stock == 1) && (In_stock == 1)) {
                                if (Obj_Factor1.get_quantity() >= CountExist) {
                                    String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                                    Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                                    TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                                }
                            }

                            List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                            JSONArray jsonarray = new JSONArray();
                            for (Obj_Factor obj2 : lstbuy) {
                                if ((obj2.get_Idproduct() == Obj_Factor1.get_Idproduct()) && (obj2.get_Variations().equals(Obj_Factor1.get_Variations()))) {
                                    obj2.Set_Count(Obj_Factor1.get_quantity());
                                }
                                jsonarray.put(obj2.getJSONObject());
                            }
                            pref.SetValue("pref_jsonbuy", jsonarray.toString());
                        }

                        @Override
                        public void OnClickMines(ObjProduct obj, TextView TxtCount, Adp_Product Adp, int position) {
                            Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
                            if (Obj_Factor1.get_quantity() == 1) {
                                Del_Item_Buybasket(context, Obj_Factor1);
                                Adp.notifyItemChanged(position);
                                RefCountBuy2();
                            } else {
                                Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() - 1);
                                TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                                JSONArray jsonarray = new JSONArray();
                                for (Obj_Factor obj2 : lstbuy) {
                                    if ((obj2.get_Idproduct() == Obj_Factor1.get_Idproduct()) && (obj2.get_Variations().equals(Obj_Factor1.get_Variations()))) {
                                        obj2.Set_Count(Obj_Factor1.get_quantity());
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
                                if (!(obj.getStockcount().trim().equals(null) || obj.getStockcount().trim().equals("") || obj.getStockcount().trim().equals("null"))) {
                                    stockcount = Integer.parseInt(obj.getStockcount());
                                }
                                if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                                    Toast.makeText(
                                            context,
                                            getResources().getString(R.string.product_enoughexist),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    if (obj.getPurchaseable() != 0) {
                                        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                                        Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());

                                        boolean IsExist = false;
                                        for (Obj_Factor i : lstbuy) {
                                            if (i.get_Idproduct() == obj.getProductId()) {
                                                if ((obj.getManaging_stock() == 0) && (obj.getinstock() == 1)) {
                                                    i.Set_Count(i.get_quantity() + 1);
                                                    IsExist = true;
                                                } else if ((obj.getManaging_stock() == 1) && (obj.getinstock() == 1)) {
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
                                            if ((obj.getManaging_stock() == 0) && (obj.getinstock() == 1)) {
                                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                                SqlSourceCnt db = new SqlSourceCnt(context);
                                                db.open();
                                                db.InsProduct(obj);
                                                db.close();
                                            } else if ((obj.getManaging_stock() == 1) && (obj.getinstock() == 1)) {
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

                        }
                    });
                }
                // Every loaded adapter is appended to lstadp_h. Calling this method again for more
                // sections keeps adding to the list.
                lstadp_h.add(adp);
                // RecView is the same list passed to the task, so the new adapter replaces the
                // placeholder in place.
                RecView.setAdapter(adp);
            }

            @Override
            public void onError(Exception e, int token) {
                pview.stop();
                Toast.makeText(Act_Main2.this, getResources().getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
            }
        };
        sync.execute();
    }



    public void AddViewBannerOne(ObjMainPage obj) {

        // Inflating with a null root drops the layout's own root params, so the size is set
        // explicitly below.
        View view = getLayoutInflater().inflate(R.layout.inflate_imageview, null);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is overwritten on the next line.
        RelativeLayout.LayoutParams lp_ln = new RelativeLayout.LayoutParams(-1, -2);
        lp_ln.height = GetHeightBanner();

        RelativeLayout Rl = (RelativeLayout) view.findViewById(R.id.inflate_imageview_ln);
        Rl.setLayoutParams(lp_ln);
        ImageView img = (ImageView) view.findViewById(R.id.inflate_imageview_img);
        ImageLoader2 loder = new ImageLoader2(this);
        loder.FlagAnim = false;

        loder.DisplayImage(obj.GetPic(), img,4);
        // Action codes: 1 opens the product view with the value as a string id, 2 opens the
        // category list for the value, 3 goes through StartLinkActivity. Any other code does
        // nothing on tap.
        img.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                if (obj1.GetAction() == 1) {
                    Intent i = new Intent(Act_Main2.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj1.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                    startActivity(i);
                }else if(obj1.GetAction() == 2){
                    startActivity(new Intent(Act_Main2.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
                }else if(obj1.GetAction() == 3){
                    StartLinkActivity(Act_Main2.this,obj1.GetValue());
                }

            }
        }, obj));
        Rl_Main.addView(view);


    }


    /**
     * Needs at least four items: indexes 0 to 3 are read directly, so a shorter list throws
     * IndexOutOfBoundsException and items past the fourth are ignored.
     */
    public void AddViewBannerFure(List<ObjMainPage> lstobj) {

        View imgbanerview = getLayoutInflater().inflate(R.layout.inflate_baner_main,  null);

        LinearLayout.LayoutParams lp_ln = new LinearLayout.LayoutParams(-1, -2);
        // The height comes from GetwidthScreen(), so the block's height follows that width value
        // rather than its content.
        lp_ln.height = GetwidthScreen();

        LinearLayout baner_lnmain =(LinearLayout)imgbanerview.findViewById(R.id.inflate_baner_main_lnmain);
        baner_lnmain.setLayoutParams(lp_ln);

        TextView banertxt1 =(TextView)imgbanerview.findViewById(R.id.inflate_baner_main_txt1);
        banertxt1.setTypeface(TF);
        banertxt1.setText(lstobj.get(0).GetTitle());
        ImageView img1 = (ImageView)imgbanerview.findViewById(R.id.inflate_baner_main_img1);
        ImageLoader2 loder1 = new ImageLoader2(this);
        loder1.FlagAnim = false;
        loder1.Defult_Pic = false;
        loder1.DisplayImage(lstobj.get(0).GetPic(), img1,1);
        // Each of the four tiles repeats the same action dispatch as the single banner, so a
        // change to the codes must be made in all of them.
        img1.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                if (obj1.GetAction() == 1) {
                    Intent i = new Intent(Act_Main2.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj1.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                    startActivity(i);
                }else if(obj1.GetAction() == 2) {
                    startActivity(new Intent(Act_Main2.this , Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
                }else if(obj1.GetAction() == 3){
                    StartLinkActivity(Act_Main2.this,obj1.GetValue());
                }

            }
        }, lstobj.get(0)));


        TextView banertxt2 =(TextView)imgbanerview.findViewById(R.id.inflate_baner_main_txt2);
        banertxt2.setTypeface(TF);
        banertxt2.setText(lstobj.get(1).GetTitle());
        ImageView img2 = (ImageView)imgbanerview.findViewById(R.id.inflate_baner_main_img2);
        ImageLoader2 loder2 = new ImageLoader2(this);
        loder2.FlagAnim = false;
        loder2.Defult_Pic = false;
        loder2.DisplayImage(lstobj.get(1).GetPic(), img2,1);
        img2.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                if (obj1.GetAction() == 1) {
                    Intent i = new Intent(Act_Main2.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj1.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                    startActivity(i);
                }else if(obj1.GetAction() == 2){
                    startActivity(new Intent(Act_Main2.this,Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
                }else if(obj1.GetAction() == 3){
                    StartLinkActivity(Act_Main2.this,obj1.GetValue());
                }

            }
        }, lstobj.get(1)));


        TextView banertxt3 =(TextView)imgbanerview.findViewById(R.id.inflate_baner_main_txt3);
        banertxt3.setTypeface(TF);
        banertxt3.setText(lstobj.get(2).GetTitle());


        ImageView img3 = (ImageView)imgbanerview.findViewById(R.id.inflate_baner_main_img3);
        ImageLoader2 loder3 = new ImageLoader2(this);
        loder3.FlagAnim = false;
        loder3.Defult_Pic = false;
        loder3.DisplayImage(lstobj.get(2).GetPic(), img3,1);
        img3.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                if (obj1.GetAction() == 1) {
                    Intent i = new Intent(Act_Main2.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj1.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                    startActivity(i);
                }else if(obj1.GetAction() == 2){
                    startActivity(new Intent(Act_Main2.this,Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
                }else if(obj1.GetAction() == 3){
                    StartLinkActivity(Act_Main2.this,obj1.GetValue());
                }

            }
        }, lstobj.get(2)));


        TextView banertxt4 =(TextView)imgbanerview.findViewById(R.id.inflate_baner_main_txt4);
        banertxt4.setTypeface(TF);
        banertxt4.setText(lstobj.get(3).GetTitle());

        ImageView img4 = (ImageView)imgbanerview.findViewById(R.id.inflate_baner_main_img4);
        ImageLoader2 loder4 = new ImageLoader2(this);
        loder4.FlagAnim = false;
        loder4.Defult_Pic = false;
        loder4.DisplayImage(lstobj.get(3).GetPic(), img4,1);
        img4.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                if (obj1.GetAction() == 1) {
                    Intent i = new Intent(Act_Main2.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj1.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
                    startActivity(i);
                }else if(obj1.GetAction() == 2){
                    startActivity(new Intent(Act_Main2.this,Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
                }else if(obj1.GetAction() == 3){
                    StartLinkActivity(Act_Main2.this,obj1.GetValue());
                }

            }
        }, lstobj.get(3)));



        Rl_Main.addView(imgbanerview);

    }



    /**
     * Appends two views in order: first the title row with its more button, then the product list
     * container, so the list sits below its header.
     */
    public void AddListCatVertical(ObjMainPage obj) {

        View relview = getLayoutInflater().inflate(R.layout.inflate_liner, null);

        final Button btn = (Button) relview.findViewById(R.id.inflate_liner_btnmore);
        btn.setText("بیشتر");
        btn.setTypeface(TF);
        // Subtracting 10 from the packed ARGB int lowers only the blue byte when it is at least
        // 10, so the default f5363e gives an f53634 stroke. A smaller blue byte borrows from
        // green. Both preference values must be six hex digits without '#', or parseColor throws.
        btn.setBackgroundDrawable(StyleShape.StrockShape(2, 1, (Color.parseColor("#"+pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))-10), Color.parseColor("#"+pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))));
        // Missing preferences fall back to white button text and black title text.
        btn.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
        final TextView txt = (TextView) relview.findViewById(R.id.inflate_liner_txt);
        txt.setText(String.valueOf(obj.GetTitle()));

        txt.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(TF);
        btn.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                // The more button ignores the action code and always opens the category list for
                // this entry's value.
                startActivity(new Intent(Act_Main2.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
            }
        }, obj));
        Rl_Main.addView(relview);

        View resview = getLayoutInflater().inflate(R.layout.inflate_lstvertical, null);
        final ProgressView pview = (ProgressView) resview.findViewById(R.id.inflate_lstvertical_pview);
        pview.start();
        //Call Api Rest
        AsyncDataNet_VerticalList sync = new AsyncDataNet_VerticalList(context, LinkMaker.getProductCatsLINK(this.getBaseContext(), 12, 1, obj.GetValue()), resview, pview, GetWidthPager());

        sync.myonDone = new AsyncDataNet_VerticalList.onComplete() {

            @Override
            public void onDone(String result, int token, View RecView, ProgressView pview, int Column) {
                // The progress view is hidden before parsing, so it disappears even when the JSON
                // fails to parse.
                pview.setVisibility(View.GONE);
                try {
                    Parse.getProduct(result);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e, int token) {
                pview.stop();
                Toast.makeText(Act_Main2.this, getResources().getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
            }
        };
        sync.execute();
        // The container is added at once, while loading, so the blocks keep their call order on
        // the page regardless of when each request finishes.
        Rl_Main.addView(resview);

    }


    // List2
    void Compile_List2(final View view, final List<ObjProduct> lst) {
        // Fills one newly inflated cell with up to twelve products from lst and appends it to Ln.
        // Slot k shows lst.get(k - 1). lst must not be null, because lst.size() is called without
        // a check. view must contain inflate_lstvertical_lnmain as a LinearLayout, or the cast
        // throws. The cell is added to Ln only inside the branch whose count equals lst.size(),
        // after every used slot is filled, so an empty list adds nothing.
        LinearLayout Ln = (LinearLayout) view.findViewById(R.id.inflate_lstvertical_lnmain);
        LayoutInflater layoutinflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh cell is inflated on every call, so earlier cells keep their own views. It is
        // inflated with a null root, so layout_ attributes on the cell's root element are not
        // applied here. When Ln.addView attaches the cell later, Ln gives it default LinearLayout
        // params.
        View cellview = layoutinflate.inflate(R.layout.cell_inflate_lstvertical_medium, null);

        // Every block of twelve lookups below must stay in slot order. The lists built from them
        // are indexed by position, and position k has to match the slot that shows lst.get(k).
        final RelativeLayout Rl_AddPlus1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus1);
        final RelativeLayout Rl_AddPlus2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus2);
        final RelativeLayout Rl_AddPlus3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus3);
        final RelativeLayout Rl_AddPlus4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus4);
        final RelativeLayout Rl_AddPlus5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus5);
        final RelativeLayout Rl_AddPlus6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus6);
        final RelativeLayout Rl_AddPlus7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus7);
        final RelativeLayout Rl_AddPlus8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus8);
        final RelativeLayout Rl_AddPlus9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus9);
        final RelativeLayout Rl_AddPlus10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus10);
        final RelativeLayout Rl_AddPlus11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus11);
        final RelativeLayout Rl_AddPlus12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus12);

        // The field is reassigned, not cleared, so any reference to the previous list still points
        // at the previous cell's views.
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


        //Minus
        final TextView TXT_Mines1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines1);
        final TextView TXT_Mines2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines2);
        final TextView TXT_Mines3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines3);
        final TextView TXT_Mines4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines4);
        final TextView TXT_Mines5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines5);
        final TextView TXT_Mines6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines6);
        final TextView TXT_Mines7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines7);
        final TextView TXT_Mines8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines8);
        final TextView TXT_Mines9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines9);
        final TextView TXT_Mines10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines10);
        final TextView TXT_Mines11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines11);
        final TextView TXT_Mines12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines12);


        // The minus and plus controls are TextViews drawn with IconFont. Their text comes from
        // material_minus and material_pluse and is set only here, so a change to IconFont changes
        // every one of these glyphs.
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

        // The glyph colour is fixed to white and ignores every pref colour, unlike the product
        // texts further down.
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


        //Plus
        final TextView TXT_Plus1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus1);
        final TextView TXT_Plus2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus2);
        final TextView TXT_Plus3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus3);
        final TextView TXT_Plus4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus4);
        final TextView TXT_Plus5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus5);
        final TextView TXT_Plus6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus6);
        final TextView TXT_Plus7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus7);
        final TextView TXT_Plus8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus8);
        final TextView TXT_Plus9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus9);
        final TextView TXT_Plus10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus10);
        final TextView TXT_Plus11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus11);
        final TextView TXT_Plus12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus12);


        // The plus controls use the same IconFont rule as the minus controls above.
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



        // Plus glyphs are also fixed to white, whatever the stored colours are.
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


        // Basket buttons and count views use TF, not IconFont.
        final Button Btn_AddBasket1 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket1);
        final Button Btn_AddBasket2 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket2);
        final Button Btn_AddBasket3 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket3);
        final Button Btn_AddBasket4 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket4);
        final Button Btn_AddBasket5 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket5);
        final Button Btn_AddBasket6 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket6);
        final Button Btn_AddBasket7 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket7);
        final Button Btn_AddBasket8 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket8);
        final Button Btn_AddBasket9 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket9);
        final Button Btn_AddBasket10 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket10);
        final Button Btn_AddBasket11 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket11);
        final Button Btn_AddBasket12 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket12);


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


        // Built in slot order, so Arrbtn.get(k) is the button bound below to lst.get(k).
        this.Arrbtn = new ArrayList<>();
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


        // Each count view is passed only to its own slot's plus and minus handlers below. A
        // mismatch here would change the count shown beside a different product.
        final TextView TXT_CountBuy1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount1);
        final TextView TXT_CountBuy2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount2);
        final TextView TXT_CountBuy3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount3);
        final TextView TXT_CountBuy4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount4);
        final TextView TXT_CountBuy5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount5);
        final TextView TXT_CountBuy6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount6);
        final TextView TXT_CountBuy7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount7);
        final TextView TXT_CountBuy8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount8);
        final TextView TXT_CountBuy9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount9);
        final TextView TXT_CountBuy10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount10);
        final TextView TXT_CountBuy11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount11);
        final TextView TXT_CountBuy12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount12);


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


        // ArrTXTCount.get(k) is the same view that the plus and minus handlers for lst.get(k)
        // receive.
        this.ArrTXTCount = new ArrayList<>();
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


        // Outer layout of each slot. Its visibility is switched below, and a click on it opens
        // Act_Pview for that slot's product.
        final RelativeLayout RlMain_Product1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product1);
        final RelativeLayout RlMain_Product2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product2);
        final RelativeLayout RlMain_Product3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product3);
        final RelativeLayout RlMain_Product4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product4);
        final RelativeLayout RlMain_Product5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product5);
        final RelativeLayout RlMain_Product6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product6);
        final RelativeLayout RlMain_Product7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product7);
        final RelativeLayout RlMain_Product8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product8);
        final RelativeLayout RlMain_Product9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product9);
        final RelativeLayout RlMain_Product10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product10);
        final RelativeLayout RlMain_Product11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product11);
        final RelativeLayout RlMain_Product12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product12);

        // Indexed like Arrbtn and ArrRl, and rebuilt before the first NotifiDataChengedVertical
        // call below.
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

        // The third StrockShape argument is the parsed ARGB int minus 10, and the fourth is the
        // colour itself. The subtraction works on the whole packed int, not on one channel.
        // Example: "ffffff" parses to 0xFFFFFFFF, and minus 10 gives 0xFFFFFFF5. Example: "000005"
        // parses to 0xFF000005, and the borrow carries up to give 0xFEFFFFFB. A stored value that
        // Color.parseColor cannot read throws IllegalArgumentException here, before any slot is
        // filled.
        RlMain_Product1.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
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


        // These are cast to LinearLayout, unlike the slot layouts. If the XML uses a different
        // view type, the cast throws ClassCastException.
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


        // The colour string is the opacity_cell_product_divider resource followed by the stored
        // value. So the resource must supply the leading '#', and the pref must hold bare hex
        // digits. Color.parseColor accepts only 6 or 8 hex digits after '#' and throws
        // IllegalArgumentException for anything it cannot read.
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


        // With no products every slot is hidden, no listener is set, and the cell is never added
        // to Ln, so this section shows nothing.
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

        } else if (lst.size() >= 1) {
            // First refresh. It runs after all four slot lists above are rebuilt, and it receives
            // the whole list. Slot 1 is filled below whenever lst has at least one item; each
            // deeper branch fills the next slot, and the branch whose count equals lst.size()
            // hides the unused slots and adds the cell.
            this.NotifiDataChengedVertical(lst);
            // lst.get(0) is evaluated when the view is clicked, not when the listener is made. If
            // lst is later changed in place, the slot acts on whatever item then sits at that
            // index. If lst becomes shorter than the slot number, the click throws
            // IndexOutOfBoundsException.
            TXT_Mines1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is changed first, and only then does
                    // NotifiDataChengedVertical(lst) refresh, so the refresh runs after the
                    // change. The basket handler keeps the same order.
                    SetMinesBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                    NotifiDataChengedVertical(lst);
                }
            });

            TXT_Plus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus changes the count only through SetPlusBuyCount_Vertical. No refresh
                    // call follows it in this handler.
                    SetPlusBuyCount_Vertical(TXT_CountBuy1, lst.get(0));

                }
            });

            Btn_AddBasket1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Receives both the tapped product and the whole list.
                    Add_BuyBasket_Vertical(lst.get(0), lst);
                    NotifiDataChengedVertical(lst);
                }
            });

            // Set to VISIBLE explicitly, so a filled slot shows whatever visibility the layout
            // gives it at first.
            RlMain_Product1.setVisibility(View.VISIBLE);

            RlMain_Product1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, Act_Pview.class);
                    try {
                        // The product is sent as a JSON string. If GetProduct throws
                        // JSONException, the trace is printed and Act_Pview still starts, but
                        // without an Ext_Product extra.
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(0)).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every slot in this cell sends the same Ext_Call_Activity value, Ext_Call_Other.
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });

            ImageView img_Product1 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product1);
            // Each slot gets its own loader, and both flags are set before DisplayImage is called.
            ImageLoader2 loder1 = new ImageLoader2(context);
            loder1.Defult_Pic = false;
            loder1.FlagAnim = false;
            loder1.DisplayImage(lst.get(0).getIndexImg(), img_Product1, 5);
            TextView txt_name1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name1);
            txt_name1.setTypeface(TF);
            txt_name1.setText(lst.get(0).getTitle());
            // txt_price11 shows the regular price and is struck through below. txt_price12 shows
            // the current price.
            TextView txt_price11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price11);
            txt_price11.setTypeface(TF);

            TextView txt_price12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price12);
            txt_price12.setTypeface(TF);

            // price and priceoff are reused by every later slot. Each slot resets them to 0 first,
            // so a failed parse shows 0 rather than the previous slot's value.
            int price = 0, priceoff = 0;
            try {
                // Any failure leaves 0 in place: null from the getter, non-digit text, a decimal,
                // or a value past int range. Example: " 150000 " parses to 150000. Example:
                // "150000.00" and "3000000000" both give 0.
                price = Integer.parseInt(lst.get(0).getPrice_regular().trim());
            } catch (Exception ignored) {
            }
            try {
                // priceoff holds getPrice(), the current price, and falls back to 0 in the same
                // way.
                priceoff = Integer.parseInt(lst.get(0).getPrice().trim());
            } catch (Exception ignored) {
            }

            // The number and the unit are joined with no separator. The default unit string begins
            // with its own space, so 150000 shows as "150000" followed by that space and the unit.
            // A stored unit with no leading space runs straight into the number.
            txt_price11.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price12.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


            // Each colour is the stored bare hex with '#' added. The defaults are red for the
            // struck regular price, black for the title and green for the current price.
            txt_price11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name1.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


            // The regular price stays visible only when getPrice_sale() is a non-empty string
            // other than the literal text "null". The text "null" counts as having no sale price.
            if (!lst.get(0).getPrice_sale().equals(null) && !lst.get(0).getPrice_sale().equals("null") && !lst.get(0).getPrice_sale().equals("") && lst.get(0).getPrice_sale() != null) {
                txt_price11.setVisibility(View.VISIBLE);
            } else {
                txt_price11.setVisibility(View.GONE);
            }


            // ORed into the existing paint flags, so other flags already set on the view stay set.
            // It is applied whether or not the view is currently shown.
            txt_price11.setPaintFlags(txt_price11.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // For an odd count, the slot right after the last product is left out of the hidden
            // set; here that is slot 2. It keeps the layout's own visibility and gets no data and
            // no listeners. Even counts hide every unused slot.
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


                // Appended only now, after the used slots are filled and the unused ones hidden.
                // Only one of the addView calls in this method runs per call.
                Ln.addView(cellview);

            } else if (lst.size() >= 2) {

                // Slot 2 handlers use lst.get(1), with the same click-time lookup as slot 1.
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


                // Slot 2 is shown only once lst has a second item.
                RlMain_Product2.setVisibility(View.VISIBLE);

                RlMain_Product2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, Act_Pview.class);
                        try {
                            // A failed JSON build still opens Act_Pview, without the product
                            // extra, as in slot 1.
                            i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(1)).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                        startActivity(i);
                    }
                });

                // Slot 2 gets its own loader instance, configured like slot 1's.
                ImageView img_Product2 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product2);
                ImageLoader2 loder2 = new ImageLoader2(context);
                loder2.Defult_Pic = false;
                loder2.FlagAnim = false;
                loder2.DisplayImage(lst.get(1).getIndexImg(), img_Product2, 5);

                TextView txt_name2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name2);
                txt_name2.setTypeface(TF);
                txt_name2.setText(lst.get(1).getTitle());


                // txt_price21 holds the struck regular price and txt_price22 the current one, the
                // same pairing as slot 1.
                TextView txt_price21 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price21);
                txt_price21.setTypeface(TF);

                TextView txt_price22 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price22);
                txt_price22.setTypeface(TF);


                // Reset so a failed parse for lst.get(1) shows 0 instead of slot 1's price.
                price = 0;
                priceoff = 0;
                try {
                    price = Integer.parseInt(lst.get(1).getPrice_regular().trim());
                } catch (Exception ignored) {
                }
                try {
                    priceoff = Integer.parseInt(lst.get(1).getPrice().trim());
                } catch (Exception ignored) {
                }



                // Uses the same unit joining as slot 1, so the unit's leading space is the only
                // separator.
                txt_price21.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                txt_price22.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                txt_price21.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                txt_name2.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                txt_price22.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                // Same sale-price test as slot 1. When there is no usable sale price, the else
                // branch hides txt_price21, the struck regular price.
                if (!lst.get(1).getPrice_sale().equals(null) && !lst.get(1).getPrice_sale().equals("null") && !lst.get(1).getPrice_sale().equals("") && lst.get(1).getPrice_sale() != null) {
                    txt_price22.setVisibility(View.VISIBLE);
                } else {
                    txt_price21.setVisibility(View.GONE);
                }


                txt_price21.setPaintFlags(txt_price21.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                // With exactly two products, slots 3 to 12 are hidden before the cell is added.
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

                } else if (lst.size() >= 3) {

                    // Slot 3 handlers read lst.get(2) at click time.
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


                    // Slot 3 is shown only once lst has a third item.
                    RlMain_Product3.setVisibility(View.VISIBLE);

                    RlMain_Product3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, Act_Pview.class);
                            try {
                                // A failed JSON build still opens Act_Pview, without the product
                                // extra.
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


                    // Reset so slot 2's values cannot carry over into slot 3.
                    price = 0;
                    priceoff = 0;
                    try {
                        price = Integer.parseInt(lst.get(2).getPrice_regular().trim());
                    } catch (Exception ignored) {
                    }
                    try {
                        priceoff = Integer.parseInt(lst.get(2).getPrice().trim());
                    } catch (Exception ignored) {
                    }



                    txt_price31.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                    txt_price32.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                    txt_price31.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                    txt_name3.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                    txt_price32.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                    // Without a usable sale price, txt_price31, the struck regular price, is
                    // hidden.
                    if (!lst.get(2).getPrice_sale().equals(null) && !lst.get(2).getPrice_sale().equals("null") && !lst.get(2).getPrice_sale().equals("") && lst.get(2).getPrice_sale() != null) {
                        txt_price32.setVisibility(View.VISIBLE);
                    } else {
                        txt_price31.setVisibility(View.GONE);
                    }


                    txt_price31.setPaintFlags(txt_price31.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                    // With three products, slots 5 to 12 are hidden. Slot 4 follows the odd-count
                    // rule from slot 1 and keeps the layout's own visibility, with no data or
                    // listeners.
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

                    } else if (lst.size() >= 4) {

                        // Slot 4 handlers read lst.get(3) at click time.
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

                        // Slot 4 is shown only once lst has a fourth item.
                        RlMain_Product4.setVisibility(View.VISIBLE);

                        RlMain_Product4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(context, Act_Pview.class);
                                try {
                                    // A failed JSON build still opens Act_Pview, without the
                                    // product extra.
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


                        // Reset so slot 3's values cannot carry over into slot 4.
                        price = 0;
                        priceoff = 0;
                        try {
                            price = Integer.parseInt(lst.get(3).getPrice_regular().trim());
                        } catch (Exception ignored) {
                        }
                        try {
                            priceoff = Integer.parseInt(lst.get(3).getPrice().trim());
                        } catch (Exception ignored) {
                        }



                        txt_price41.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                        txt_price42.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                        txt_price41.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                        txt_name4.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                        txt_price42.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                        // Without a usable sale price, txt_price41, the struck regular price, is
                        // hidden.
                        if (!lst.get(3).getPrice_sale().equals(null) && !lst.get(3).getPrice_sale().equals("null") && !lst.get(3).getPrice_sale().equals("") && lst.get(3).getPrice_sale() != null) {
                            txt_price42.setVisibility(View.VISIBLE);
                        } else {
                            txt_price41.setVisibility(View.GONE);
                        }


                        txt_price41.setPaintFlags(txt_price41.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                        // With exactly four products, slots 5 to 12 are hidden before the cell is
                        // added.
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

                        } else if (lst.size() >= 5) {


                            // Slot 5 handlers read lst.get(4) at click time.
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

                            // Slot 5 is shown only once lst has a fifth item.
                            RlMain_Product5.setVisibility(View.VISIBLE);

                            RlMain_Product5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(context, Act_Pview.class);
                                    try {
                                        // A failed JSON build still opens Act_Pview, without the
                                        // product extra.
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

                            // Reset so slot 4's values cannot carry over into slot 5.
                            price = 0;
                            priceoff = 0;
                            try {
                                price = Integer.parseInt(lst.get(4).getPrice_regular().trim());
                            } catch (Exception ignored) {
                            }
                            try {
                                priceoff = Integer.parseInt(lst.get(4).getPrice().trim());
                            } catch (Exception ignored) {
                            }



                            txt_price51.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                            txt_price52.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                            txt_price51.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                            txt_name5.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                            txt_price52.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                            // Without a usable sale price, txt_price51, the struck regular price,
                            // is hidden.
                            if (!lst.get(4).getPrice_sale().equals(null) && !lst.get(4).getPrice_sale().equals("null") && !lst.get(4).getPrice_sale().equals("") && lst.get(4).getPrice_sale() != null) {
                                txt_price52.setVisibility(View.VISIBLE);
                            } else {
                                txt_price51.setVisibility(View.GONE);
                            }


                            txt_price51.setPaintFlags(txt_price51.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                            // With five products, slots 7 to 12 are hidden. Slot 6 follows the
                            // odd-count rule and keeps the layout's own visibility.
                            if (lst.size() == 5) {

                                RlMain_Product7.setVisibility(View.GONE);
                                RlMain_Product8.setVisibility(View.GONE);
                                RlMain_Product9.setVisibility(View.GONE);
                                RlMain_Product10.setVisibility(View.GONE);
                                RlMain_Product11.setVisibility(View.GONE);
                                RlMain_Product12.setVisibility(View.GONE);


                                Ln.addView(cellview);

                            } else if (lst.size() >= 6) {


                                // Slot 6 handlers read lst.get(5) at click time.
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

                                // Slot 6 is shown only once lst has a sixth item.
                                RlMain_Product6.setVisibility(View.VISIBLE);

                                RlMain_Product6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(context, Act_Pview.class);
                                        try {
                                            // A failed JSON build still opens Act_Pview, without
                                            // the product extra.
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


                                // Reset so slot 5's values cannot carry over into slot 6.
                                price = 0;
                                priceoff = 0;
                                try {
                                    price = Integer.parseInt(lst.get(5).getPrice_regular().trim());
                                } catch (Exception ignored) {
                                }
                                try {
                                    priceoff = Integer.parseInt(lst.get(5).getPrice().trim());
                                } catch (Exception ignored) {
                                }



                                txt_price61.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                txt_price62.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                txt_price61.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                txt_name6.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                txt_price62.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                // Without a usable sale price, txt_price61, the struck regular
                                // price, is hidden.
                                if (!lst.get(5).getPrice_sale().equals(null) && !lst.get(5).getPrice_sale().equals("null") && !lst.get(5).getPrice_sale().equals("") && lst.get(5).getPrice_sale() != null) {
                                    txt_price62.setVisibility(View.VISIBLE);
                                } else {
                                    txt_price61.setVisibility(View.GONE);
                                }


                                txt_price61.setPaintFlags(txt_price61.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                // With exactly six products, slots 7 to 12 are hidden before the
                                // cell is added.
                                if (lst.size() == 6) {
                                    RlMain_Product7.setVisibility(View.GONE);
                                    RlMain_Product8.setVisibility(View.GONE);
                                    RlMain_Product9.setVisibility(View.GONE);
                                    RlMain_Product10.setVisibility(View.GONE);
                                    RlMain_Product11.setVisibility(View.GONE);
                                    RlMain_Product12.setVisibility(View.GONE);


                                    Ln.addView(cellview);

                                } else if (lst.size() >= 7) {

                                    // Slot 7 handlers read lst.get(6) at click time.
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

                                    // Slot 7 is shown only once lst has a seventh item.
                                    RlMain_Product7.setVisibility(View.VISIBLE);

                                    RlMain_Product7.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent i = new Intent(context, Act_Pview.class);
                                            try {
                                                // A failed JSON build still opens Act_Pview, without
                                                // the product extra.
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


                                    // Reset so slot 6's values cannot carry over into slot 7.
                                    price = 0;
                                    priceoff = 0;
                                    try {
                                        price = Integer.parseInt(lst.get(6).getPrice_regular().trim());
                                    } catch (Exception ignored) {
                                    }
                                    try {
                                        priceoff = Integer.parseInt(lst.get(6).getPrice().trim());
                                    } catch (Exception ignored) {
                                    }



                                    txt_price71.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                    txt_price72.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                    txt_price71.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                    txt_name7.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                    txt_price72.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                    // Without a usable sale price, txt_price71, the struck regular
                                    // price, is hidden.
                                    if (!lst.get(6).getPrice_sale().equals(null) && !lst.get(6).getPrice_sale().equals("null") && !lst.get(6).getPrice_sale().equals("") && lst.get(6).getPrice_sale() != null) {
                                        txt_price72.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_price71.setVisibility(View.GONE);
                                    }

                                    txt_price71.setPaintFlags(txt_price71.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                    // With seven products, slots 9 to 12 are hidden. Slot 8
                                    // follows the odd-count rule and keeps the layout's own
                                    // visibility.
                                    if (lst.size() == 7) {
                                        RlMain_Product9.setVisibility(View.GONE);
                                        RlMain_Product10.setVisibility(View.GONE);
                                        RlMain_Product11.setVisibility(View.GONE);
                                        RlMain_Product12.setVisibility(View.GONE);

                                        Ln.addView(cellview);

                                    } else if (lst.size() >= 8) {

                                        // Slot 8 handlers read lst.get(7) at click time.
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

                                        // Slot 8 is shown only once lst has an eighth item.
                                        RlMain_Product8.setVisibility(View.VISIBLE);

                                        RlMain_Product8.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = new Intent(context, Act_Pview.class);
                                                try {
                                                    // A failed JSON build still opens Act_Pview, without
                                                    // the product extra.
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


                                        // Reset so slot 7's values cannot carry over into slot 8.
                                        price = 0;
                                        priceoff = 0;
                                        try {
                                            price = Integer.parseInt(lst.get(7).getPrice_regular().trim());
                                        } catch (Exception ignored) {
                                        }
                                        try {
                                            priceoff = Integer.parseInt(lst.get(7).getPrice().trim());
                                        } catch (Exception ignored) {
                                        }



                                        txt_price81.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                        txt_price82.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                        txt_price81.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                        txt_name8.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                        txt_price82.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                        // Without a usable sale price, txt_price81, the struck
                                        // regular price, is hidden.
                                        if (!lst.get(7).getPrice_sale().equals(null) && !lst.get(7).getPrice_sale().equals("null") && !lst.get(7).getPrice_sale().equals("") && lst.get(7).getPrice_sale() != null) {
                                            txt_price82.setVisibility(View.VISIBLE);
                                        } else {
                                            txt_price81.setVisibility(View.GONE);
                                        }


                                        txt_price81.setPaintFlags(txt_price81.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                        // With exactly eight products, slots 9 to 12 are hidden
                                        // before the cell is added.
                                        if (lst.size() == 8) {
                                            RlMain_Product9.setVisibility(View.GONE);
                                            RlMain_Product10.setVisibility(View.GONE);
                                            RlMain_Product11.setVisibility(View.GONE);
                                            RlMain_Product12.setVisibility(View.GONE);


                                            Ln.addView(cellview);

                                        } else if (lst.size() >= 9) {
                                            // Slot 9 handlers read lst.get(8) at click time.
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

                                            // Slot 9 is shown only once lst has a ninth item.
                                            RlMain_Product9.setVisibility(View.VISIBLE);

                                            RlMain_Product9.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent i = new Intent(context, Act_Pview.class);
                                                    try {
                                                        // A failed JSON build still opens Act_Pview, without
                                                        // the product extra.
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


                                            // Reset so slot 8's values cannot carry over into slot
                                            // 9.
                                            price = 0;
                                            priceoff = 0;
                                            try {
                                                price = Integer.parseInt(lst.get(8).getPrice_regular().trim());
                                            } catch (Exception ignored) {
                                            }
                                            try {
                                                priceoff = Integer.parseInt(lst.get(8).getPrice().trim());
                                            } catch (Exception ignored) {
                                            }



                                            txt_price91.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                            txt_price92.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                            txt_price91.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                            txt_name9.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                            txt_price92.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                            // Without a usable sale price, txt_price91, the struck
                                            // regular price, is hidden.
                                            if (!lst.get(8).getPrice_sale().equals(null) && !lst.get(8).getPrice_sale().equals("null") && !lst.get(8).getPrice_sale().equals("") && lst.get(8).getPrice_sale() != null) {
                                                txt_price92.setVisibility(View.VISIBLE);
                                            } else {
                                                txt_price91.setVisibility(View.GONE);
                                            }


                                            txt_price91.setPaintFlags(txt_price91.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                            // With nine products, slots 11 and 12 are hidden. Slot
                                            // 10 follows the odd-count rule and keeps the layout's
                                            // own visibility.
                                            if (lst.size() == 9) {
                                                RlMain_Product11.setVisibility(View.GONE);
                                                RlMain_Product12.setVisibility(View.GONE);


                                                Ln.addView(cellview);

                                            } else if (lst.size() >= 10) {
                                                // Slot 10 handlers read lst.get(9) at click time.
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

                                                // Slot 10 is shown only once lst has a tenth item.
                                                RlMain_Product10.setVisibility(View.VISIBLE);

                                                RlMain_Product10.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent i = new Intent(context, Act_Pview.class);
                                                        try {
                                                            // A failed JSON build still opens Act_Pview, without
                                                            // the product extra.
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


                                                // Reset so slot 9's values cannot carry over into
                                                // slot 10.
                                                price = 0;
                                                priceoff = 0;
                                                try {
                                                    price = Integer.parseInt(lst.get(9).getPrice_regular().trim());
                                                } catch (Exception ignored) {
                                                }
                                                try {
                                                    priceoff = Integer.parseInt(lst.get(9).getPrice().trim());
                                                } catch (Exception ignored) {
                                                }



                                                txt_price101.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                txt_price102.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                                txt_price101.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                txt_name10.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                txt_price102.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                                // Without a usable sale price, txt_price101, the
                                                // struck regular price, is hidden.
                                                if (!lst.get(9).getPrice_sale().equals(null) && !lst.get(9).getPrice_sale().equals("null") && !lst.get(9).getPrice_sale().equals("") && lst.get(9).getPrice_sale() != null) {
                                                    txt_price102.setVisibility(View.VISIBLE);
                                                } else {
                                                    txt_price101.setVisibility(View.GONE);
                                                }


                                                txt_price101.setPaintFlags(txt_price101.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                                // With exactly ten products, slots 11 and 12 are
                                                // hidden before the cell is added.
                                                if (lst.size() == 10) {

                                                    RlMain_Product11.setVisibility(View.GONE);
                                                    RlMain_Product12.setVisibility(View.GONE);
                                                    Ln.addView(cellview);
                                                } else if (lst.size() >= 11) {
                                                    // Slot 11 handlers read lst.get(10) at click time.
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

                                                    // Slot 11 is shown only once lst has an eleventh
                                                    // item.
                                                    RlMain_Product11.setVisibility(View.VISIBLE);

                                                    RlMain_Product11.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent i = new Intent(context, Act_Pview.class);
                                                            try {
                                                                // A failed JSON build still opens Act_Pview, without
                                                                // the product extra.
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

                                                    // Reset so slot 10's values cannot carry over into
                                                    // slot 11.
                                                    price = 0;
                                                    priceoff = 0;
                                                    try {
                                                        price = Integer.parseInt(lst.get(10).getPrice_regular().trim());
                                                    } catch (Exception ignored) {
                                                    }
                                                    try {
                                                        priceoff = Integer.parseInt(lst.get(10).getPrice().trim());
                                                    } catch (Exception ignored) {
                                                    }



                                                    txt_price111.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                    txt_price112.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                                    txt_price111.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                    txt_name11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                    txt_price112.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                                    // Without a usable sale price, txt_price111, the
                                                    // struck regular price, is hidden.
                                                    if (!lst.get(10).getPrice_sale().equals(null) && !lst.get(10).getPrice_sale().equals("null") && !lst.get(10).getPrice_sale().equals("") && lst.get(10).getPrice_sale() != null) {
                                                        txt_price112.setVisibility(View.VISIBLE);
                                                    } else {
                                                        txt_price111.setVisibility(View.GONE);
                                                    }

                                                    txt_price111.setPaintFlags(txt_price111.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                                    // With eleven products nothing is hidden here. Slot
                                                    // 12 follows the odd-count rule and keeps the
                                                    // layout's own visibility, with no data or
                                                    // listeners.
                                                    if (lst.size() == 11) {


                                                        Ln.addView(cellview);

                                                    } else if (lst.size() >= 12) {
                                                        // Slot 12 handlers read lst.get(11), the last index
                                                        // any slot in this cell uses. Items past the twelfth
                                                        // are never shown in this cell.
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

                                                        // Slot 12 is shown only once lst has a twelfth item.
                                                        RlMain_Product12.setVisibility(View.VISIBLE);

                                                        RlMain_Product12.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Intent i = new Intent(context, Act_Pview.class);
                                                                try {
                                                                    // A failed JSON build still opens Act_Pview, without
                                                                    // the product extra.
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
                                                        loder12.DisplayImage(lst.get(11).getIndexImg(), img_Product12, 5);
                                                        TextView txt_name12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name12);
                                                        txt_name12.setTypeface(TF);
                                                        txt_name12.setText(lst.get(11).getTitle());
                                                        TextView txt_price121 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price121);
                                                        txt_price121.setTypeface(TF);
                                                        TextView txt_price122 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price122);
                                                        txt_price122.setTypeface(TF);


                                                        // Reset so slot 11's values cannot carry over into
                                                        // slot 12.
                                                        price = 0;
                                                        priceoff = 0;
                                                        try {
                                                            price = Integer.parseInt(lst.get(11).getPrice_regular().trim());
                                                        } catch (Exception ignored) {
                                                        }
                                                        try {
                                                            priceoff = Integer.parseInt(lst.get(11).getPrice().trim());
                                                        } catch (Exception ignored) {
                                                        }



                                                        txt_price121.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                        txt_price122.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                                        txt_price121.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                        txt_name12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                        txt_price122.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                                        // Without a usable sale price, txt_price121, the
                                                        // struck regular price, is hidden.
                                                        if (!lst.get(11).getPrice_sale().equals(null) && !lst.get(11).getPrice_sale().equals("null") && !lst.get(11).getPrice_sale().equals("") && lst.get(11).getPrice_sale() != null) {
                                                            txt_price122.setVisibility(View.VISIBLE);
                                                        } else {
                                                            txt_price121.setVisibility(View.GONE);
                                                        }

                                                        txt_price121.setPaintFlags(txt_price121.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                                        // Every slot is in use, so nothing is hidden. The
                                                        // cell is added only when the count is exactly 12.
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



    // Builds the large vertical cell, fills up to twelve product slots and adds it to the list container.
    void Compile_List3(View view, List<ObjProduct> lst) {
        // Preconditions: context, pref, TF and IconFont must already be set, view must contain
        // inflate_lstvertical_lnmain, and lst must not be null because lst.size() is called
        // unconditionally.
        LinearLayout Ln = (LinearLayout) view.findViewById(R.id.inflate_lstvertical_lnmain);
        LayoutInflater layoutinflate;

        // The inflater comes from the stored context field, not from this activity, so context
        // must be assigned before the first call.
        layoutinflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cell is inflated with a null root, so it gets its layout params only when it is
        // later added to Ln.
        View cellview = layoutinflate.inflate(R.layout.cell_inflate_lstvertical_larg, null);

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
        // A new list is assigned rather than cleared, so a list reference handed out by an earlier
        // call keeps pointing at the previous block's views.
        ArrRl=new ArrayList<>();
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

        // These ids are named btn, but the views are only treated as TextViews here. Any View
        // subclass of TextView in the layout will satisfy the cast.
        TextView TXT_Mines1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines1);
        TextView TXT_Mines2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines2);
        TextView TXT_Mines3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines3);
        TextView TXT_Mines4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines4);
        TextView TXT_Mines5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines5);
        TextView TXT_Mines6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines6);
        TextView TXT_Mines7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines7);
        TextView TXT_Mines8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines8);
        TextView TXT_Mines9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines9);
        TextView TXT_Mines10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines10);
        TextView TXT_Mines11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines11);
        TextView TXT_Mines12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines12);

        // The minus and plus labels are glyph strings from resources, so they need IconFont to
        // render. Giving them TF would show the raw characters instead of icons.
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

        // All twelve minus labels get the same white color and the same material_minus glyph,
        // whether or not their slot is filled.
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

        // The plus labels mirror the minus labels: IconFont, white, and the material_pluse glyph.
        TextView TXT_Plus1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus1);
        TextView TXT_Plus2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus2);
        TextView TXT_Plus3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus3);
        TextView TXT_Plus4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus4);
        TextView TXT_Plus5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus5);
        TextView TXT_Plus6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus6);
        TextView TXT_Plus7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus7);
        TextView TXT_Plus8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus8);
        TextView TXT_Plus9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus9);
        TextView TXT_Plus10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus10);
        TextView TXT_Plus11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus11);
        TextView TXT_Plus12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus12);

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

        // Basket buttons and count labels use the text font TF, not IconFont, because they show
        // ordinary text.
        Button Btn_AddBasket1 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket1);
        Button Btn_AddBasket2 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket2);
        Button Btn_AddBasket3 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket3);
        Button Btn_AddBasket4 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket4);
        Button Btn_AddBasket5 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket5);
        Button Btn_AddBasket6 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket6);
        Button Btn_AddBasket7 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket7);
        Button Btn_AddBasket8 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket8);
        Button Btn_AddBasket9 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket9);
        Button Btn_AddBasket10 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket10);
        Button Btn_AddBasket11 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket11);
        Button Btn_AddBasket12 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket12);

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

        // Arrbtn keeps slot order, so Arrbtn.get(i) is the basket button for lst.get(i).
        Arrbtn=new ArrayList<>();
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

        // One count label per slot. The minus and plus handlers receive the label of their own
        // slot, so the label and the product index must stay paired (TXT_CountBuyN with lst.get(N
        // - 1)).
        TextView TXT_CountBuy1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount1);
        TextView TXT_CountBuy2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount2);
        TextView TXT_CountBuy3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount3);
        TextView TXT_CountBuy4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount4);
        TextView TXT_CountBuy5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount5);
        TextView TXT_CountBuy6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount6);
        TextView TXT_CountBuy7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount7);
        TextView TXT_CountBuy8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount8);
        TextView TXT_CountBuy9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount9);
        TextView TXT_CountBuy10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount10);
        TextView TXT_CountBuy11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount11);
        TextView TXT_CountBuy12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount12);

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

        // ArrTXTCount keeps the same slot order as ArrRl, Arrbtn and ArrRl_Main.
        ArrTXTCount=new ArrayList<>();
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

        // The RlMain_Product containers are the units that are shown, hidden and made clickable
        // for each product.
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

        // ArrRl_Main.get(i) is the container for lst.get(i).
        ArrRl_Main=new ArrayList<>();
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

        // The first color is the packed ARGB int minus 10, which lowers the lowest (blue) byte.
        // With the default "ffffff", #FFFFFFFF - 10 = #FFFFFFF5. If the blue byte is below 10, the
        // subtraction borrows from green; for example #FF102005 - 10 = #FF101FFB. The stored value
        // must be six or eight hex digits without '#', or Color.parseColor throws
        // IllegalArgumentException.
        RlMain_Product1.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product2.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product3.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product4.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product5.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product6.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product7.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product8.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product9.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product10.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product11.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product12.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));

        // Divider views, one per slot. They are colored regardless of how many products are in
        // lst.
        LinearLayout Rl_spector1 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_spector1);
        LinearLayout Rl_spector2 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector2);
        LinearLayout Rl_spector3 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector3);
        LinearLayout Rl_spector4 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_spector4);
        LinearLayout Rl_spector5 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector5);
        LinearLayout Rl_spector6 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector6);
        LinearLayout Rl_spector7 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_spector7);
        LinearLayout Rl_spector8 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector8);
        LinearLayout Rl_spector9 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector9);
        LinearLayout Rl_spector10 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_spector10);
        LinearLayout Rl_spector11 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector11);
        LinearLayout Rl_spector12 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector12);

        // No '#' is added here. The opacity_cell_product_divider string is put in front of the
        // stored hex, so that resource must supply the leading '#' (and any alpha pair) for
        // Color.parseColor to accept the result.
        Rl_spector1.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector2.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector3.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector4.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector5.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector6.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector7.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector8.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector9.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector10.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector11.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector12.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        //حالت بدون محصول
        if (lst.size() == 0) {
            // With an empty list every slot is hidden and no branch calls Ln.addView, so the
            // inflated cell is never attached.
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
            // Runs once with the full list before any listener is set, and runs again after each
            // minus click and each basket click.
            NotifiDataChengedVertical(lst);
            // The handlers read lst.get(i) when they are clicked, not when they are built. lst
            // must still hold at least that many items at click time, or get throws
            // IndexOutOfBoundsException.
            TXT_Mines1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is changed first and the refresh runs after it, so the refresh
                    // sees the new count.
                    SetMinesBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                    NotifiDataChengedVertical(lst);
                }
            });
            // Plus clicks only update the count. Unlike minus and basket clicks, they do not call
            // NotifiDataChengedVertical.
            TXT_Plus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                }
            });
            // The whole list is passed along with the chosen product, then the refresh runs on the
            // same list.
            Btn_AddBasket1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Add_BuyBasket_Vertical(lst.get(0), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            // Slot 1 is made visible explicitly because the empty-list branch is the only other
            // place that touches its visibility.
            RlMain_Product1.setVisibility(View.VISIBLE);
            RlMain_Product1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the product as a JSON string built from the
                    // ObjProduct, not as an object reference.
                    Intent i = new Intent(context, Act_Pview.class);
                    // If serialization throws JSONException, Ext_Product is left out but the
                    // detail activity is still started.
                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(0)).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every slot passes the same value, Ext_Call_Other, for Ext_Call_Activity.
                    i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                    startActivity(i);
                }
            });
            ImageView img_Product1 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product1);
            // Each slot gets its own ImageLoader2. Defult_Pic and FlagAnim are set before
            // DisplayImage so they apply to this load.
            ImageLoader2 loder1 = new ImageLoader2(context);
            loder1.Defult_Pic = false;
            loder1.FlagAnim = false;
            loder1.DisplayImage(lst.get(0).getIndexImg(), img_Product1, 5);
            TextView txt_name1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name1);
            txt_name1.setTypeface(TF);
            txt_name1.setText(lst.get(0).getTitle());
            // In each slot, the view ending in 1 shows the regular price (struck through) and the
            // view ending in 2 shows the current price.
            TextView txt_price11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price11);
            txt_price11.setTypeface(TF);
            TextView txt_price12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price12);
            txt_price12.setTypeface(TF);

            // Both prices default to 0, so a value that cannot be parsed is displayed as a
            // formatted zero rather than stopping the build.
            int i_PriceOff = 0;
            int i_Price = 0;
            // Integer.parseInt accepts only an optional sign followed by digits, after trim. Text
            // such as "12.5", an empty string, a value above 2147483647, or a null getter result
            // all end in the empty catch.
            try {
                i_PriceOff = Integer.parseInt(lst.get(0).getPrice_regular().trim());
            } catch (Exception e) {
            }
            try {
                i_Price = Integer.parseInt(lst.get(0).getPrice().trim());
            } catch (Exception e) {
            }


            // "%s%s" joins the amount and the unit with nothing in between. Any space has to come
            // from the unit value itself, and the default unit starts with one.
            txt_price11.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price12.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            // The struck-through regular price is shown only when getPrice_sale holds real text.
            // The literal string "null" and the empty string both count as no sale.
            if (lst.get(0).getPrice_sale().equals(null) || lst.get(0).getPrice_sale().equals("null") || lst.get(0).getPrice_sale().equals("") || lst.get(0).getPrice_sale() == null) {
                txt_price11.setVisibility(View.GONE);
            } else {
                txt_price11.setVisibility(View.VISIBLE);
            }

            // The flags are copied from the current-price view and strike-through is added, so
            // only the regular-price view gets the line through it.
            txt_price11.setPaintFlags(txt_price12.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The text colors come from pref as six-digit hex without '#'. Defaults: ff0000 for
            // the regular price, 000000 for the title, 1aac1a for the current price.
            txt_price11.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name1.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price12.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            // Each nesting level fills slot k + 1 from lst.get(k) and stops once lst.size() equals
            // k + 1. Every stopping branch calls Ln.addView exactly once. Slots past the list size
            // never get click listeners, so their minus, plus and basket views do nothing when
            // tapped.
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
                // This is the only addView for a one-item list. Later slots are not bound.
                Ln.addView(cellview);
            } else {
                // Reached only when lst has at least two items, so index 1 is in range when the
                // block is built.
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
                // Visibility is set before the click listener, matching slot 1.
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

                // The same parse-and-default rules as slot 1 apply here. Unparsable text leaves 0.
                int i_PriceOff1 = 0;
                int i_Price1 = 0;
                try {
                    i_PriceOff1 = Integer.parseInt(lst.get(1).getPrice_regular().trim());
                } catch (Exception e) {
                }
                try {
                    i_Price1 = Integer.parseInt(lst.get(1).getPrice().trim());
                } catch (Exception e) {
                }

                // The same unit rule as slot 1: the unit text is appended directly after the
                // formatted amount.
                txt_price21.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff1), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                txt_price22.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price1), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                txt_price21.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                txt_name2.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                txt_price22.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                // The same sale-presence rule as slot 1 decides whether the struck price is shown.
                if (lst.get(1).getPrice_sale().equals(null) || lst.get(1).getPrice_sale().equals("null") || lst.get(1).getPrice_sale().equals("") || lst.get(1).getPrice_sale() == null) {
                    txt_price21.setVisibility(View.GONE);
                } else {
                    txt_price21.setVisibility(View.VISIBLE);
                }
                // Strike-through is added on top of the current-price view's flags, as in slot 1.
                txt_price21.setPaintFlags(txt_price22.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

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
                } else {
                    // Reached only when lst has at least three items. Slot 3 binds lst.get(2).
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
                    // Slot 3 becomes visible only in this branch. Earlier stopping branches do not
                    // set its visibility.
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

                    // A failed parse of either price leaves 0 for that price only. The other price
                    // is parsed independently.
                    int i_PriceOff3 = 0;
                    int i_Price3 = 0;
                    try {
                        i_PriceOff3 = Integer.parseInt(lst.get(2).getPrice_regular().trim());
                    } catch (Exception e) {
                    }
                    try {
                        i_Price3 = Integer.parseInt(lst.get(2).getPrice().trim());
                    } catch (Exception e) {
                    }

                    txt_price31.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff3), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                    txt_price32.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price3), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                    txt_price31.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                    txt_name3.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                    txt_price32.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                    if (lst.get(2).getPrice_sale().equals(null) || lst.get(2).getPrice_sale().equals("null") || lst.get(2).getPrice_sale().equals("") || lst.get(2).getPrice_sale() == null) {
                        txt_price31.setVisibility(View.GONE);
                    } else {
                        txt_price31.setVisibility(View.VISIBLE);
                    }
                    txt_price31.setPaintFlags(txt_price32.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // A three-item list stops here and attaches the cell.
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
                    } else {
                        // Reached only when lst has at least four items. Slot 4 binds lst.get(3).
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
                        // The hide lists in the earlier branches include slot 4, so this VISIBLE
                        // call is what shows it when a fourth item exists.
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

                        // The same zero-on-failure parsing as the earlier slots.
                        int i_PriceOff4 = 0;
                        int i_Price4 = 0;
                        try {
                            i_PriceOff4 = Integer.parseInt(lst.get(3).getPrice_regular().trim());
                        } catch (Exception e) {
                        }
                        try {
                            i_Price4 = Integer.parseInt(lst.get(3).getPrice().trim());
                        } catch (Exception e) {
                        }

                        txt_price41.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff4), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                        txt_price42.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price4), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                        txt_price41.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                        txt_name4.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                        txt_price42.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                        if (lst.get(3).getPrice_sale().equals(null) || lst.get(3).getPrice_sale().equals("null") || lst.get(3).getPrice_sale().equals("") || lst.get(3).getPrice_sale() == null) {
                            txt_price41.setVisibility(View.GONE);
                        } else {
                            txt_price41.setVisibility(View.VISIBLE);
                        }
                        txt_price41.setPaintFlags(txt_price42.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        // A four-item list stops here and attaches the cell.
                        if (lst.size() == 4) {
                            RlMain_Product7.setVisibility(View.GONE);
                            RlMain_Product8.setVisibility(View.GONE);
                            RlMain_Product9.setVisibility(View.GONE);
                            RlMain_Product10.setVisibility(View.GONE);
                            RlMain_Product11.setVisibility(View.GONE);
                            RlMain_Product12.setVisibility(View.GONE);
                            Ln.addView(cellview);
                        } else {
                            // Reached only when lst has at least five items. Slot 5 binds
                            // lst.get(4).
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

                            // The same zero-on-failure parsing as the earlier slots.
                            int i_PriceOff5 = 0;
                            int i_Price5 = 0;
                            try {
                                i_PriceOff5 = Integer.parseInt(lst.get(4).getPrice_regular().trim());
                            } catch (Exception e) {
                            }
                            try {
                                i_Price5 = Integer.parseInt(lst.get(4).getPrice().trim());
                            } catch (Exception e) {
                            }

                            txt_price51.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff5), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                            txt_price52.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price5), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                            txt_price51.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                            txt_name5.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                            txt_price52.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                            if (lst.get(4).getPrice_sale().equals(null) || lst.get(4).getPrice_sale().equals("null") || lst.get(4).getPrice_sale().equals("") || lst.get(4).getPrice_sale() == null) {
                                txt_price51.setVisibility(View.GONE);
                            } else {
                                txt_price51.setVisibility(View.VISIBLE);
                            }
                            txt_price51.setPaintFlags(txt_price52.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            // A five-item list stops here and attaches the cell.
                            if (lst.size() == 5) {
                                RlMain_Product7.setVisibility(View.GONE);
                                RlMain_Product8.setVisibility(View.GONE);
                                RlMain_Product9.setVisibility(View.GONE);
                                RlMain_Product10.setVisibility(View.GONE);
                                RlMain_Product11.setVisibility(View.GONE);
                                RlMain_Product12.setVisibility(View.GONE);
                                Ln.addView(cellview);
                            } else {
                                // Reached only when lst has at least six items. Slot 6 binds
                                // lst.get(5).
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

                                // The same zero-on-failure parsing as the earlier slots.
                                int i_PriceOff6 = 0;
                                int i_Price6 = 0;
                                try {
                                    i_PriceOff6 = Integer.parseInt(lst.get(5).getPrice_regular().trim());
                                } catch (Exception e) {
                                }
                                try {
                                    i_Price6 = Integer.parseInt(lst.get(5).getPrice().trim());
                                } catch (Exception e) {
                                }

                                txt_price61.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff6), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                txt_price62.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price6), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                txt_price61.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                txt_name6.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                txt_price62.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                if (lst.get(5).getPrice_sale().equals(null) || lst.get(5).getPrice_sale().equals("null") || lst.get(5).getPrice_sale().equals("") || lst.get(5).getPrice_sale() == null) {
                                    txt_price61.setVisibility(View.GONE);
                                } else {
                                    txt_price61.setVisibility(View.VISIBLE);
                                }
                                txt_price61.setPaintFlags(txt_price62.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                // A six-item list stops here and attaches the cell.
                                if (lst.size() == 6) {
                                    RlMain_Product7.setVisibility(View.GONE);
                                    RlMain_Product8.setVisibility(View.GONE);
                                    RlMain_Product9.setVisibility(View.GONE);
                                    RlMain_Product10.setVisibility(View.GONE);
                                    RlMain_Product11.setVisibility(View.GONE);
                                    RlMain_Product12.setVisibility(View.GONE);
                                    Ln.addView(cellview);
                                } else {
                                    // Reached only when lst has at least seven items. Slot 7 binds
                                    // lst.get(6).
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
                                    // Slot 7 is hidden by every earlier stopping branch from size
                                    // 1 to 6, so it is shown only here.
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

                                    // The same zero-on-failure parsing as the earlier slots.
                                    int i_PriceOff7 = 0;
                                    int i_Price7 = 0;
                                    try {
                                        i_PriceOff7 = Integer.parseInt(lst.get(6).getPrice_regular().trim());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        i_Price7 = Integer.parseInt(lst.get(6).getPrice().trim());
                                    } catch (Exception e) {
                                    }

                                    txt_price71.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff7), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                    txt_price72.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price7), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                    txt_price71.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                    txt_name7.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                    txt_price72.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                    if (lst.get(6).getPrice_sale().equals(null) || lst.get(6).getPrice_sale().equals("null") || lst.get(6).getPrice_sale().equals("") || lst.get(6).getPrice_sale() == null) {
                                        txt_price71.setVisibility(View.GONE);
                                    } else {
                                        txt_price71.setVisibility(View.VISIBLE);
                                    }
                                    txt_price71.setPaintFlags(txt_price72.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                    // A seven-item list stops here and attaches the cell.
                                    if (lst.size() == 7) {
                                        RlMain_Product10.setVisibility(View.GONE);
                                        RlMain_Product11.setVisibility(View.GONE);
                                        RlMain_Product12.setVisibility(View.GONE);
                                        Ln.addView(cellview);
                                    } else {
                                        // Reached only when lst has at least eight items. Slot 8
                                        // binds lst.get(7).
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

                                        // The same zero-on-failure parsing as the earlier slots.
                                        int i_PriceOff8 = 0;
                                        int i_Price8 = 0;
                                        try {
                                            i_PriceOff8 = Integer.parseInt(lst.get(7).getPrice_regular().trim());
                                        } catch (Exception e) {
                                        }
                                        try {
                                            i_Price8 = Integer.parseInt(lst.get(7).getPrice().trim());
                                        } catch (Exception e) {
                                        }


                                        txt_price81.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff8), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                        txt_price82.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price8), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                        txt_price81.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                        txt_name8.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                        txt_price82.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                        if (lst.get(7).getPrice_sale().equals(null) || lst.get(7).getPrice_sale().equals("null") || lst.get(7).getPrice_sale().equals("") || lst.get(7).getPrice_sale() == null) {
                                            txt_price81.setVisibility(View.GONE);
                                        } else {
                                            txt_price81.setVisibility(View.VISIBLE);
                                        }
                                        txt_price81.setPaintFlags(txt_price82.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                        // An eight-item list stops here and attaches the cell.
                                        if (lst.size() == 8) {
                                            RlMain_Product10.setVisibility(View.GONE);
                                            RlMain_Product11.setVisibility(View.GONE);
                                            RlMain_Product12.setVisibility(View.GONE);
                                            Ln.addView(cellview);
                                        } else {
                                            // Reached only when lst has at least nine items. Slot
                                            // 9 binds lst.get(8).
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

                                            // The same zero-on-failure parsing as the earlier
                                            // slots.
                                            int i_PriceOff9 = 0;
                                            int i_Price9 = 0;
                                            try {
                                                i_PriceOff9 = Integer.parseInt(lst.get(8).getPrice_regular().trim());
                                            } catch (Exception e) {
                                            }
                                            try {
                                                i_Price9 = Integer.parseInt(lst.get(8).getPrice().trim());
                                            } catch (Exception e) {
                                            }

                                            txt_price91.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff9), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                            txt_price92.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price9), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                            txt_price91.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                            txt_name9.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                            txt_price92.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                            if (lst.get(8).getPrice_sale().equals(null) || lst.get(8).getPrice_sale().equals("null") || lst.get(8).getPrice_sale().equals("") || lst.get(8).getPrice_sale() == null) {
                                                txt_price91.setVisibility(View.GONE);
                                            } else {
                                                txt_price91.setVisibility(View.VISIBLE);
                                            }
                                            txt_price91.setPaintFlags(txt_price92.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                            // A nine-item list stops here and attaches the cell.
                                            if (lst.size() == 9) {
                                                RlMain_Product10.setVisibility(View.GONE);
                                                RlMain_Product11.setVisibility(View.GONE);
                                                RlMain_Product12.setVisibility(View.GONE);
                                                Ln.addView(cellview);
                                            } else {
                                                // Reached only when lst has at least ten items. Slot
                                                // 10 binds lst.get(9).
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

                                                // The same zero-on-failure parsing as the earlier
                                                // slots.
                                                int i_PriceOff10 = 0;
                                                int i_Price10 = 0;
                                                try {
                                                    i_PriceOff10 = Integer.parseInt(lst.get(9).getPrice_regular().trim());
                                                } catch (Exception e) {
                                                }
                                                try {
                                                    i_Price10 = Integer.parseInt(lst.get(9).getPrice().trim());
                                                } catch (Exception e) {
                                                }

                                                txt_price101.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff10), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                txt_price102.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price10), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                txt_price101.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                txt_name10.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                txt_price102.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                if (lst.get(9).getPrice_sale().equals(null) || lst.get(9).getPrice_sale().equals("null") || lst.get(9).getPrice_sale().equals("") || lst.get(9).getPrice_sale() == null) {
                                                    txt_price101.setVisibility(View.GONE);
                                                } else {
                                                    txt_price101.setVisibility(View.VISIBLE);
                                                }
                                                txt_price101.setPaintFlags(txt_price102.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                                if (lst.size() == 10) {
                                                    Ln.addView(cellview);
                                                } else {
                                                    // Reached only when lst has at least eleven items.
                                                    // Slot 11 binds lst.get(10).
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
                                                    ImageView img_Product11 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product11);
                                                    ImageLoader2 loder11 = new ImageLoader2(context);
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

                                                    // The same zero-on-failure parsing as the earlier
                                                    // slots.
                                                    int i_PriceOff11 = 0;
                                                    int i_Price11 = 0;
                                                    try {
                                                        i_PriceOff11 = Integer.parseInt(lst.get(10).getPrice_regular().trim());
                                                    } catch (Exception e) {
                                                    }
                                                    try {
                                                        i_Price11 = Integer.parseInt(lst.get(10).getPrice().trim());
                                                    } catch (Exception e) {
                                                    }

                                                    txt_price111.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff11), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                    txt_price112.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price11), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                    txt_price111.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                    txt_name11.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                    txt_price112.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                    if (lst.get(10).getPrice_sale().equals(null) || lst.get(10).getPrice_sale().equals("null") || lst.get(10).getPrice_sale().equals("") || lst.get(10).getPrice_sale() == null) {
                                                        txt_price111.setVisibility(View.GONE);
                                                    } else {
                                                        txt_price111.setVisibility(View.VISIBLE);
                                                    }
                                                    txt_price111.setPaintFlags(txt_price112.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                                    if (lst.size() == 11) {
                                                        Ln.addView(cellview);
                                                    } else {
                                                        // Reached only when lst has at least twelve items.
                                                        // Slot 12 binds lst.get(11), the last index this
                                                        // method reads.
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
                                                        ImageView img_Product12 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product12);
                                                        ImageLoader2 loder12 = new ImageLoader2(context);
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

                                                        // Slot 12's locals carry the suffix 13. They hold
                                                        // lst.get(11)'s regular and current prices.
                                                        int i_PriceOff13 = 0;
                                                        int i_Price13 = 0;
                                                        try {
                                                            i_PriceOff13 = Integer.parseInt(lst.get(11).getPrice_regular().trim());
                                                        } catch (Exception e) {
                                                        }
                                                        try {
                                                            i_Price13 = Integer.parseInt(lst.get(11).getPrice().trim());
                                                        } catch (Exception e) {
                                                        }

                                                        txt_price121.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff13), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                        txt_price122.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price13), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                        txt_price121.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                        txt_name12.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                        txt_price122.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                        // The same sale-presence rule as the other slots,
                                                        // applied to lst.get(11).
                                                        if (lst.get(11).getPrice_sale().equals(null) || lst.get(11).getPrice_sale().equals("null") || lst.get(11).getPrice_sale().equals("") || lst.get(11).getPrice_sale() == null) {
                                                            txt_price121.setVisibility(View.GONE);
                                                        }
                                                        else {
                                                            txt_price121.setVisibility(View.VISIBLE);
                                                        }
                                                        txt_price121.setPaintFlags(txt_price122.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                                        if (lst.size() == 12) {
                                                            Ln.addView(cellview);
                                                        } else {
                                                            // Lists longer than twelve items also attach the
                                                            // cell here. Items from index 12 on are never read,
                                                            // so they get no slot, listener or image.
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
            // If the variations JSON fails to parse, LstVproduct starts empty.
            LstVproduct = ObjVProduct.GetVProducts(Objproduct.getVariations().toString(), Objproduct);
        } catch (JSONException e1) {
            LstVproduct = new ArrayList<>();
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



    /**
     * Variable products open the variation picker. Other products are added straight to the basket
     * stored as JSON under "pref_jsonbuy", after a stock check.
     */
    void Add_BuyBasket_Vertical(ObjProduct obj, List<ObjProduct> lstp) {
        if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
            Aleart_Select_VProduct_Vertical(obj, lstp);//بررسی محصولات متغیر
        } else {
            int stockcount = 0;
            // An empty or "null" stock string leaves stockcount at 0. Any other value must be an
            // integer string, or parseInt throws.
            if (!obj.getStockcount().trim().equals(null) && !obj.getStockcount().trim().equals("") &&
                    !obj.getStockcount().trim().equals("null")) {
                stockcount = Integer.parseInt(obj.getStockcount());
            }

            if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
            } else {
                if (obj.getPurchaseable() != 0) {
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    // The template starts at quantity 0 with variation "0", so a new basket line
                    // is always created with quantity 1. The price must be an integer string.
                    Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());
                    boolean IsExist = false;
                    // A simple product is matched by product id alone, so repeated taps raise one
                    // line's quantity instead of adding lines.
                    for (Obj_Factor i : lstbuy) {
                        if (i.get_Idproduct() == obj.getProductId()) {
                            if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {//IF OBJECT NOT MANAGING STOCK
                                i.Set_Count(i.get_quantity() + 1);
                                IsExist = true;
                            } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {//IF OBJECT STOCK MANAGING
                                // When stock is managed, the quantity may grow only while it is
                                // below stockcount. With stockcount 3 and quantity 3, the alert
                                // shows 3 in place of "#" and nothing is saved.
                                if (i.get_quantity() < (stockcount)) {//IF NUMBER IS STILL ALLOWED AND INSTOCK IS 1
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

                    if (!IsExist)// IF OBJECT NOT EXIST THEN EXECUTE
                    {
                        // A product is written to the local database only the first time it enters
                        // the basket, not when its quantity is raised.
                        if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {//IF OBJECT NOT MANAGING STOCK
                            lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));

                            SqlSourceCnt db = new SqlSourceCnt(context);
                            db.open();
                            db.InsProduct(obj);
                            db.close();

                        } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {//IF OBJECT STOCK MANAGING
                            if (stockcount > 0) {//IF NUMBER IS STILL ALLOWED AND INSTOCK IS 1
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

                    // The whole basket is serialized again and replaces the stored value. Early
                    // returns above skip this, so the stored basket stays unchanged on a refusal.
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
    }


    /**
     * Expects ArrRl, Arrbtn and ArrTXTCount to line up index for index with lstproduct. A shorter
     * view list makes get(i) throw.
     */
    private void NotifiDataChengedVertical(List<ObjProduct> lstproduct) {
        int countbuy;
        for (int i = 0; i < lstproduct.size(); i++) {
            countbuy = Adp_Product.GetCountBuy(lstproduct.get(i).getProductId(), context);
            if (countbuy > 0) {
                ArrRl.get(i).setVisibility(View.VISIBLE);
                Arrbtn.get(i).setVisibility(View.GONE);
                ArrTXTCount.get(i).setText((String.valueOf(countbuy)));
            } else {
                ArrRl.get(i).setVisibility(View.GONE);
                Arrbtn.get(i).setVisibility(View.VISIBLE);
            }
        }

    }


    private void Aleart_Select_VProduct_Vertical(final ObjProduct Objproduct, final List<ObjProduct> lst) {

        List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);
        // On a JSON error LstVproduct starts empty.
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
        // Colours are stored as hex without "#", for example "1aac1a". A malformed stored value
        // makes parseColor throw IllegalArgumentException.
        Rl_spctor.setBackgroundColor(Color.parseColor("#" + this.pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + this.pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + this.pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));
        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));

        final LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);


        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This reads the Objvproduct field at click time. The field is set by the
                // selection callbacks, not by this method.
                int stockcount = 0;
                if (!Objvproduct.getStockcount().trim().equals(null) && !Objvproduct.getStockcount().trim().equals("") &&
                        !Objvproduct.getStockcount().trim().equals("null")) {
                    stockcount = Integer.parseInt(Objvproduct.getStockcount());
                }
                // The variation's boolean flags become 0/1 so they can go through the same
                // CheckExistProduct check and stock rules as simple products.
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
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    // Variation lines are keyed by parent product id plus the variation id kept as
                    // a string. The parent id, not the variation id, is stored as the product id.
                    Obj_Factor objbuy = new Obj_Factor(Objproduct.getProductId(), 0, Integer.parseInt(Objvproduct.getPrice()), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle());

                    if (Objvproduct.getPurchaseable()) {
                        boolean IsExist = false;
                        for (Obj_Factor i : lstbuy) {
                            // Two variations of one product are kept as separate basket lines,
                            // because the variation string must also match.
                            if ((i.get_Idproduct() == Objproduct.getProductId()) && i.get_Variations().equals(String.valueOf(Objvproduct.getProductId()))) {
                                if (M_Stock == 0 && In_Stock == 1) {//IF OBJECT NOT MANAGING STOCK
                                    i.Set_Count(i.get_quantity() + 1);
                                    IsExist = true;
                                } else if (M_Stock == 1 && In_Stock == 1) {//IF OBJECT STOCK MANAGING
                                    if (i.get_quantity() < (stockcount)) {//IF NUMBER IS STILL ALLOWED AND INSTOCK IS 1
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

                        if (!IsExist)// IF OBJECT NOT EXIST THEN EXECUTE
                        {
                            // A new variation line needs the item in stock, and either stock that
                            // is not managed or a stock count above zero.
                            if ((M_Stock == 1 && In_Stock == 1 && stockcount > 0) || (M_Stock == 0 && In_Stock == 1)) {//IF OBJECT IS IN STOCK AND STILL ALLOWED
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
                        // The sheet closes only after a successful save. Every refusal returns
                        // early and leaves it open.
                        mBottomSheetDialog.dismiss();
                        RefCountBuy2();
                        // Redraws the vertical list's counters from the saved basket.
                        NotifiDataChengedVertical(lst);
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // This static list is replaced each time the sheet opens. It holds one adapter per
        // variation attribute, in attribute order.
        lst_adp_variation = new ArrayList<>();
        // Add stays disabled unless at least one attribute is used for variations.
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
                // The grids are nested in the sheet, so the sheet does the scrolling rather than
                // each grid.
                res.setNestedScrollingEnabled(false);
                Adp_Variation adp = new Adp_Variation(context, R.layout.cell_adp_variation, obj.Get_AttOptions());
                res.setAdapter(adp);


                lst_adp_variation.add(adp);

                res.addOnItemTouchListener(new RecyclerItemClickListener_Variation(
                        context, new RecyclerItemClickListener_Variation.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                    }

                    @Override
                    public void onItemClick(View view, int position, List<String> lst, Adp_Variation Adp) {
                        try {
                            // The selection is stored as the option's "slug". If the option is not
                            // valid JSON, the previous selection stays.
                            Adp.selected = new JSONObject(lst.get(position)).getString("slug");
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        Boolean Flag = false;
                        // OndoExsit is called for every variation whose attributes match the
                        // current selections, in list order. OndoNotExsit is called only when none
                        // match.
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



}
