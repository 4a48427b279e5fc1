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

/**
 * Main screen: the drawer with the login row, the top bar, the pager with its indicator, the paged
 * product list and the floating menu.
 */
public class Act_Main2 extends AppCompatActivity {
    Context context;
    Typeface TF, IconFont;
    Adp_Product AdpAllProduct;
    Pref pref;
    RecyclerView resmenuright;
    List<ObjProduct> lstproduct = new ArrayList<ObjProduct>();
    TextView txt_Login, txt_NameApp, txt_listcat;
    ProgressView progresview;
    private boolean Loading = true;
    public int Page = 1;
    private Handler mUiHandler = new Handler();
    PopupWindow popupwindows;
    ImageView img_point;
    RelativeLayout Rl_Bar, Rl_Login;
    private Snackbar snackBar;
    private FloatingActionMenu fb_menu;
    LinearLayout Lin_menu_right;
    OnRefItemProduct RefItem;
    CirclePageIndicator ViewPagerIndicator;
    RelativeLayout btn_buy;
    LinearLayout btn_find;
    RelativeLayout btn_listcat;
    LinearLayout btn_menu;
    DrawerLayout drawerlayout;
    ViewPager pager;
    RelativeLayout rl_pager;
    ScrollViewExt scroll;
    CircularTextView txt_countbuy;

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
                    // Loading is cleared only when a non-empty batch arrives.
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

}
