package com.mivanix.WCommerce;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNet;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.ObjCollection;
import com.mivanix.Api.Parse;
import com.mivanix.View.ScrollViewExt;
import com.mivanix.adp.Adp_Product;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader_Product;
import com.mivanix.custom.CircularTextView;
import com.mivanix.database.ObjCustomer;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.fab_pro.FloatingActionMenu;
import com.mivanix.indicator.CirclePageIndicator;
import com.mivanix.pref.Pref;
import com.rey.material.widget.ProgressView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class Act_Main extends AppCompatActivity {
    public int Page = 1;
    Adp_Product AdpAllProduct;
    RecyclerView resmenuright;
    TextView txt_listcat;
    RelativeLayout btn_listcat;
    LinearLayout Lin_menu_right;
    OnRefItemProduct RefItem;
    CirclePageIndicator ViewPagerIndicator;
    TextView txt_Login;
    ImageView img_point;
    RelativeLayout Rl_Login;
    ProgressView progresview;
    LinearLayout btn_find;
    Typeface TF;
    CircularTextView txt_countbuy;
    TextView txt_NameApp;
    Typeface IconFont;
    RelativeLayout Rl_Bar;
    private FloatingActionMenu fb_menu;
    private Handler mUiHandler = new Handler();
    RelativeLayout btn_buy;
    private Snackbar snackBar;
    DrawerLayout drawerlayout;
    LinearLayout btn_menu;
    Pref pref;
    Context context;
    RelativeLayout rl_pager;
    ScrollViewExt scroll;
    PopupWindow popupwindows;
    ViewPager pager;

    private void Listener() {
        pager.addOnPageChangeListener(Listener_ChengePage);
        scroll.setScrollViewListener(new ScrollViewExt.ScrollViewListener() {
                                         @Override
                                         public void onScrollChanged(ScrollViewExt scrollView, int x, int y, int oldx, int oldy) {

                                             // Scrolling down past the top hides the bars. The y >
                                             // 0 check keeps them from hiding on an overscroll
                                             // bounce at the top.
                                             if (y > oldy) {
                                                 //scroll down: hide the bars
                                                 if (y > 0) {
                                                     // Below API 12 the bars are never hidden or shown
                                                     // here; they stay as laid out.
                                                     if (Build.VERSION.SDK_INT >= 12) {
                                                         hideViews();
                                                     }
                                                 }


                                             }
                                             // Any upward scroll shows the bars again, even when
                                             // they are already visible.
                                             if (y < oldy) {
                                                 // Up: show the bars again
                                                 if (Build.VERSION.SDK_INT >= 12) {
                                                     showViews();
                                                 }

                                             }
                                         }
                                     }
        );
        btn_listcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Main.this, Act_Pcat.class));
            }
        });
        drawerlayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    popupwindows.dismiss();
                } catch (Exception ex) {
                }

                // Returning false leaves the touch unconsumed, so the drawer still handles it
                // after the popup is dismissed.
                return false;
            }
        });
        // Same listener as above; setting it again replaces the earlier one on the same view.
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
        btn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawerlayout.isDrawerOpen(Lin_menu_right))
                    drawerlayout.closeDrawer(Lin_menu_right);
                else drawerlayout.openDrawer(Lin_menu_right);
            }
        });
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Act_Main.this, Act_Basket.class));
            }
        });
        btn_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Main.this, Act_Psearch.class));
            }
        });
        Rl_Login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged out, this opens the login screen and closes the drawer. When logged
                // in, it toggles the account popup, offset 100 px right and 30 px up from the
                // login row.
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
     * Builds the popup once. It must run before Rl_Login clicks or onBackPressed use popupwindows,
     * or those see null.
     */
    private void ShowPopup(View v) {
        LayoutInflater layoutInflater
                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View Popupview = layoutInflater.inflate(R.layout.dlg_menu_logout, null);

        // The width is 240 dp converted to pixels so it stays the same physical size on every
        // density. The height wraps the three items.
        popupwindows = new PopupWindow(
                Popupview, (int) ImageLoader_Product.pxFromDp(this, 240), ViewGroup.LayoutParams.WRAP_CONTENT);

        popupwindows.setTouchable(true);
        popupwindows.setOutsideTouchable(true);

        //animation
        popupwindows.setAnimationStyle(R.anim.fab_roll_from_right);

        // Popup items
        RelativeLayout Dlg_Rl_Logout = (RelativeLayout) Popupview.findViewById(R.id.dlg_menu_logout_rl_logout);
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
            public void onClick(View v) {
                // The dialog is shown first and the popup is dismissed after; the dialog does not
                // depend on the popup staying open.
                AlertLogOut();
                popupwindows.dismiss();
            }
        });
        Dlg_Rl_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Main.this, Act_EditCustomer.class));
                popupwindows.dismiss();
            }
        });
        Dlg_Rl_chengepas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_Main.this, Act_ChengePass.class));
                popupwindows.dismiss();
            }
        });
    }

    private void AlertLogOut() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("خروج از حساب کاربری");
        alertDialogBuilder.setPositiveButton("تائید",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Logout clears the login flag, the stored customer info and the shipping
                        // info, then resets the label to the same text onResume shows when logged
                        // out.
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
        new ObjCollection(getBaseContext());
        TF = Pref.GetFontApp(this);
        // context must already be assigned before FindView runs, or this throws
        // NullPointerException.
        IconFont = Typeface.createFromAsset(context.getAssets(), "font/fontawesome-webfont.ttf");
        Rl_Bar = (RelativeLayout) findViewById(R.id.bar);

        fb_menu = (FloatingActionMenu) findViewById(R.id.act_main_content_fab_menu);
        // Setup_Fb reads pref, so pref must also be set before FindView.
        Setup_Fb();

        rl_pager = (RelativeLayout) findViewById(R.id.act_main_content_rl_pager);
        rl_pager.getLayoutParams().height = GetHeightPager();


        scroll = (ScrollViewExt) findViewById(R.id.act_main_content_scroll);
        pager = (ViewPager) findViewById(R.id.act_main_content_pager);
        ViewPagerIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // Bar
        txt_countbuy = (CircularTextView) findViewById(R.id.bar_txt_countbuy);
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
        RecyclerView.LayoutManager liman = new LinearLayoutManager(this);
        ((LinearLayoutManager) liman).setOrientation(LinearLayoutManager.VERTICAL);
        resmenuright.setLayoutManager(liman);

    }

    private void Setup_Fb() {
        // Set color of button
        fb_menu.setMenuButtonColorNormal(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")));
        // The pressed colour is the normal ARGB int plus 1000, for example 0xFFF5363E + 1000 =
        // 0xFFF53A26. A carry can spill into the higher channels.
        fb_menu.setMenuButtonColorPressed(Color.parseColor("#" + pref.GetValue("COLOR_MENU_FLOT_BG", "f5363e")) + 1000);
        fb_menu.setClosedOnTouchOutside(true);
        //  set icon
        fb_menu.getMenuIconView().setImageResource(R.drawable.fab_add);
        createCustomAnimation();
        // The button is hidden without animation, then shown animated 400 ms later, so it pops in
        // after the screen appears.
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
     * On toggle, the icon shrinks to 20% in 50 ms, then grows back in 150 ms. The overshoot
     * interpolator with tension 2 applies to both phases.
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

        scaleInX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // isOpened still holds the state from before the toggle when the grow phase
                // starts. An open menu (about to close) gets fab_add; a closed one gets fab_close.
                fb_menu.getMenuIconView().setImageResource(fb_menu.isOpened()
                        ? R.drawable.fab_add : R.drawable.fab_close);
            }
        });

        set.play(scaleOutX).with(scaleOutY);
        // Growth starts only after the shrink ends, so the icon swap happens while the icon is at
        // its smallest.
        set.play(scaleInX).with(scaleInY).after(scaleOutX);
        set.setInterpolator(new OvershootInterpolator(2));

        fb_menu.setIconToggleAnimatorSet(set);
    }

    /**
     * Any link containing "telegram", in any case, goes to an external ACTION_VIEW handler; every
     * other link opens in Act_Webview. A null Link throws NullPointerException.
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

    List<ObjProduct> lstproduct = new ArrayList<>();

    /**
     * Starts true and is set false only after a page with at least one product; nothing here sets
     * it back to true.
     */
    private boolean Loading = true;

    private void GetProduct() {
        snackBar.show();
        // Requests 30 products per page. Page is 1-based and starts at 1.
        AsyncDataNet Sync = new AsyncDataNet(this, LinkMaker.getProductLINK(getBaseContext(), 30, Page));
        Sync.myonDone = new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {
                progresview.stop();
                snackBar.dismiss();
                List<ObjProduct> lsttmp = new ArrayList<ObjProduct>();
                try {
                    // If parsing fails, lsttmp stays the empty list and the page counts as empty.
                    lsttmp = Parse.getProduct(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (lsttmp.size() != 0)
                    Loading = false;

                if (lsttmp.size() != 0) {
                    lstproduct.addAll(lsttmp);
                    AdpAllProduct.notifyDataSetChanged();
                }
                // Page advances even on an empty or unparsable result, so the next call asks for
                // the following page. onError leaves Page unchanged, so a retry asks for the same
                // page.
                Page++;
            }

            @Override
            public void onError(Exception e, int token) {
                snackBar.dismiss();
                progresview.stop();
                Toast.makeText(Act_Main.this, getResources().getString(R.string.internet_error) + "\n" + getResources().getString(R.string.offline_mode), Toast.LENGTH_SHORT).show();
            }
        };
        Sync.execute();

    }


    /**
     * Back closes the popup first, then the drawer, and only finishes the activity when neither is
     * open.
     */
    @Override
    public void onBackPressed() {
        // The catch also covers popupwindows being null before ShowPopup has run.
        try {
            if (popupwindows.isShowing()) {
                popupwindows.dismiss();
                return;
            }
        } catch (Exception ex) {

        }
        if (drawerlayout.isDrawerOpen(Lin_menu_right))
            drawerlayout.closeDrawer(Lin_menu_right);
        else finish();

    }

    @Override
    protected void onResume() {
        if (!pref.GetValue("pref_islogin", Pref.Pref_IsLogin_Defult)){
            txt_Login.setText(String.format("%s%s%s", "ورود", "/", "ثبت نام"));
        }
        else{
            // Rebuilds the customer from the stored JSON on every resume, so edits made on other
            // screens show here.
            ObjCustomer Objcustomer=ObjCustomer.GetCustomer(pref.GetValue("pref_infologin",""));
            txt_Login.setText(String.format("%s", Objcustomer.GetFirst_Name()+" " + Objcustomer.GetLast_Name()));
        }
        RefCountBuy();
        AnimImgPoint();
        drawerlayout.closeDrawer(Lin_menu_right);
        RefItem.Ondo();
        super.onResume();
    }

    private void RefCountBuy() {
        // The default "null" string stands for an empty basket when nothing has been stored yet.
        String json = pref.GetValue("pref_jsonbuy", "null");
        List<Obj_Factor> lstcount = Parse.getFactor(json);

        // INVISIBLE rather than GONE keeps the badge's space, so the bar layout does not shift.
        if (lstcount.size() == 0)
            txt_countbuy.setVisibility(View.INVISIBLE);
        else {
            txt_countbuy.setVisibility(View.VISIBLE);
            // %d formats with the default locale, so the digits follow that locale's numerals.
            txt_countbuy.setText(String.format("%d", lstcount.size()));
        }

    }

}
