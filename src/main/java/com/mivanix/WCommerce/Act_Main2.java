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

    Context context;

    LinearLayout btn_menu;
    LinearLayout Lin_menu_right;

    LinearLayout btn_find;
    RelativeLayout rl_pager;
    ImageView img_point;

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

    ArrayList<RelativeLayout> ArrRl_Main=new ArrayList<RelativeLayout>();
    ArrayList<RelativeLayout> ArrRl=new ArrayList<RelativeLayout>();
    ArrayList<Button> Arrbtn=new ArrayList<Button>();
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
                    p.putExtra(Act_Pview.Ext_Call_Activity,1);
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
                        p.putExtra(Act_Pview.Ext_Call_Activity,1);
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



}
