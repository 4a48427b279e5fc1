/*
 * Checks the two home screens, Act_Main2 and Act_Main, as they are built from the shop settings
 * the server gives: their sections and lists, the drawer and floating menus, links that end in
 * Act_Webview or a custom tab, paging of all products, adding to the basket, and the account popup
 * with back handling. Tests that change a server section with setSection store the change with
 * run.update(), directly or through home(), before the screen opens, so the screen reads the new
 * settings. Started screens are mostly read from Robolectric's record of started intents through
 * started, linkIntent and opens; a test opens an intent itself with AppRun.open only when it needs
 * that screen's views. The waitFor, tap and settle helpers move pending work on through
 * AppRun.run, and the NATIVE graphics mode lets settle draw the window into real bitmaps.
 */
package com.mivanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivanix.WCommerce.Act_Basket;
import com.mivanix.WCommerce.Act_ChengePass;
import com.mivanix.WCommerce.Act_EditCustomer;
import com.mivanix.WCommerce.Act_LoginCustomer;
import com.mivanix.WCommerce.Act_Main;
import com.mivanix.WCommerce.Act_Main2;
import com.mivanix.WCommerce.Act_Orders;
import com.mivanix.WCommerce.Act_Pcat;
import com.mivanix.WCommerce.Act_Pfav;
import com.mivanix.WCommerce.Act_Plist;
import com.mivanix.WCommerce.Act_Psearch;
import com.mivanix.WCommerce.Act_Pview;
import com.mivanix.WCommerce.Act_Webview;
import com.mivanix.adp.AdpGalleryPager;
import com.mivanix.aftab8.R;
import com.mivanix.fab_pro.FloatingActionButton;
import com.mivanix.pref.Pref;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home screen (Act_Main2) and its links, and Act_Main, the other home screen, against the stub shop server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class HomeTest {
    /**
     * Built anew for each test and stopped after it.
     */
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** The splash opens the home screen built from the stub's settings; a drawer action and adding from a row. */
    @Test
    public void homeFromTheSplash() throws Exception {
        // Starts from the splash; the first screen after it must be Act_Main2, given a longer
        // limit than the other screens.
        run.launch();
        Activity screen = run.next(20000);
        assertTrue(screen instanceof Act_Main2);
        final Act_Main2 home = (Act_Main2) screen;
        final ViewGroup main = home.findViewById(R.id.act_main_content_lnmain);
        // USB Cable is in the grid list, so once it appears that list has been filled.
        waitFor(new Check() {
            public boolean ok() {
                return texts(main).contains("USB Cable");
            }
        });
        assertEquals(0xff3f51b5, ((ColorDrawable) home.findViewById(R.id.bar).getBackground()).getColor());
        // The slider: four slides and the indicator.
        ViewPager pager = home.findViewById(R.id.act_main_content_pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.indicator).getVisibility());
        // Sections in the stub's order: banner, row "Shirts", four banners, grid "Electronics", two banners.
        assertEquals(Arrays.asList("banner", "title", "list", "banner4", "title", "list", "banner", "banner"), sections(main));
        // The first RecyclerView in section order is the horizontal row and the second the grid.
        RecyclerView row = lists(main).get(0), grid = lists(main).get(1);
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) row.getLayoutManager()).getOrientation());
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Arrays.asList("Red Shirt", "Blue Shirt", "Cotton T-Shirt"), names(row));
        assertEquals(Arrays.asList("USB Cable", "Headphones", "Phone Charger", "Bluetooth Speaker"), names(grid));
        // The texts of the other sections are checked by presence alone.
        assertTrue(texts(main).containsAll(Arrays.asList("Red Shirt", "Books", "About us", "Shoes")));
        // The menus: ten drawer rows, four floating buttons (positions 3 and 4).
        RecyclerView drawer = home.findViewById(R.id.menu_recy);
        assertEquals(10, drawer.getAdapter().getItemCount());
        // fabs counts only tagged FloatingActionButtons, so untagged children of the floating menu
        // are left out.
        assertEquals(4, fabs(home).size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.act_main_content_fab_menu).getVisibility());
        // Scrolled back to the top (the start leaves the first row in full view, which hides the
        // floating menu), the screen is saved for a look.
        home.findViewById(R.id.act_main_content_scroll).scrollTo(0, 0);
        // Drawing lets the scroll finish before the image is saved.
        settle(home);
        AppRun.savePng(home, new File("target/home.png"));

        // A drawer row opens its screen.
        home.findViewById(R.id.bar_rl_menu).performClick();
        settle(home);
        AppRun.savePng(home, new File("target/home_drawer.png"));
        // Drawer row 0 starts Act_Pcat; started() reads the intent without opening the screen.
        tap(drawer, 0);
        assertEquals(Act_Pcat.class.getName(), started().getComponent().getClassName());

        // Adding from a row raises the basket badge; a variable product goes through its sheet.
        TextView badge = home.findViewById(R.id.bar_txt_countbuy);
        // The badge stays INVISIBLE while the basket is empty and shows the count after the first
        // add.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        addButton(row, 0).performClick();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        // Position 2 is the variable product, so its add button opens the option sheet instead of
        // adding at once.
        addButton(row, 2).performClick();
        AppRun.run(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The preselected options (Red, S) are matched as the sheet opens.
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("15000" + new Pref(home).GetValue("DEFAULT_UNIT_APP", "")));
        // The sheet holds one option grid per attribute: colour first, size second.
        List<View> grids = find(sheet.getWindow().getDecorView(), R.id.view_child_sheet_reclist);
        tap((RecyclerView) grids.get(0), 1); // Blue
        tap((RecyclerView) grids.get(1), 1); // M
        // Blue with M gives a price of 16000, which is also what the basket stores below.
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("16000" + new Pref(home).GetValue("DEFAULT_UNIT_APP", "")));
        sheet.findViewById(R.id.dialog_sheet_addbuy).performClick();
        AppRun.run(200);
        assertFalse(sheet.isShowing());
        assertEquals("2", badge.getText().toString());
        // pref_jsonbuy holds the first add at index 0 and this variation at index 1: product 103,
        // variation 1034, price 16000.
        JSONArray basket = new JSONArray(new Pref(home).GetValue("pref_jsonbuy", ""));
        assertEquals(103, basket.getJSONObject(1).getInt("product_id"));
        assertEquals("1034", basket.getJSONObject(1).getString("variation_id"));
        assertEquals(16000, basket.getJSONObject(1).getInt("price"));
    }

    /** Every menu action (drawer, position 1; floating, positions 3 and 4) opens its screen. */
    @Test
    public void everyMenuActionOpensItsScreen() throws Exception {
        // The floating menus carry the drawer's ten actions too, five each.
        JSONArray items = new JSONObject(new String(Files.readAllBytes(new File("stubs/server/data/shop.json").toPath()),
                StandardCharsets.UTF_8)).getJSONArray("menu").getJSONObject(0).getJSONArray("items");
        // Items 0 to 4 go to menu three and 5 to 9 to menu four, so ten items give each floating
        // menu five.
        JSONArray three = new JSONArray(), four = new JSONArray();
        for (int i = 0; i < items.length(); i++) (i < 5 ? three : four).put(items.get(i));
        // Serves three menus at positions 1, 3 and 4 in the same item order, so drawer row i and
        // floating button i stand for the same action.
        run.server.setSection("menu", new JSONArray().put(new JSONObject().put("position", "1").put("items", items))
                .put(new JSONObject().put("position", "3").put("items", three))
                .put(new JSONObject().put("position", "4").put("items", four)));
        Act_Main2 home = home();
        RecyclerView drawer = home.findViewById(R.id.menu_recy);
        List<FloatingActionButton> fabs = fabs(home);
        // Five buttons in each of the two floating menus make ten.
        assertEquals(10, fabs.size());
        // Each row gives the class expected to start, the extra's key and its value; a null class
        // stands for orders while logged out, and Intent.ACTION_CHOOSER for share.
        Object[][] rows = {
                {Act_Pcat.class, null, null}, {Act_Plist.class, Act_Plist.Ext_Cat_Name, "all_product"},
                {Act_Plist.class, Act_Plist.Ext_Cat_Name, "books"}, {Act_Pview.class, Act_Pview.Ext_Id_Product, "101"},
                {null, null, null}, {Act_Basket.class, null, null}, {Act_Psearch.class, null, null},
                {Act_Pfav.class, null, null}, {Intent.ACTION_CHOOSER, null, null},
                {Act_Webview.class, Act_Webview.Ext_Url, run.server.baseUrl() + "/page/about"}};
        // Each action is tried from the drawer, opened anew every time, and from the matching
        // floating button, and both must meet the same expectation.
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(R.id.bar_rl_menu).performClick();
            tap(drawer, i);
            opens(rows[i]);
            fabs.get(i).performClick();
            opens(rows[i]);
        }
        // Orders, logged in.
        logIn();
        // The login is stored after the screen opened, and action 4 now starts Act_Orders directly
        // instead of asking, so the login state is read when the action is tapped.
        tap(drawer, 4);
        assertEquals(Act_Orders.class.getName(), started().getComponent().getClassName());
        fabs.get(4).performClick();
        assertEquals(Act_Orders.class.getName(), started().getComponent().getClassName());
        // The bar's buttons and the category button.
        home.findViewById(R.id.bar_rl_buy).performClick();
        assertEquals(Act_Basket.class.getName(), started().getComponent().getClassName());
        home.findViewById(R.id.bar_rl_search).performClick();
        assertEquals(Act_Psearch.class.getName(), started().getComponent().getClassName());
        home.findViewById(R.id.act_main_content_btn_listcat).performClick();
        assertEquals(Act_Pcat.class.getName(), started().getComponent().getClassName());
    }

    /** Link actions (drawer, slider, banner) open Act_Webview: HamiWebView, or a custom tab when a browser serves them. */
    @Test
    public void linksOpenThePage() throws Exception {
        Act_Main2 home = home();
        // The page every link in this test leads to.
        String url = run.server.baseUrl() + "/page/about";
        // Drawer action 3, no custom-tab browser: the page in the app's own HamiWebView.
        home.findViewById(R.id.bar_rl_menu).performClick();
        // Row 9 of the drawer is the link to the about page.
        tap((RecyclerView) home.findViewById(R.id.menu_recy), 9);
        // linkIntent checks the intent and AppRun.open starts it, so the WebView can be inspected.
        Activity web = AppRun.open(linkIntent(url));
        WebView view = web.findViewById(R.id.actWebview);
        assertTrue(view instanceof com.mivanix.View.HamiWebView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // The slider's link slide.
        ViewPager pager = home.findViewById(R.id.act_main_content_pager);
        // Slide 3 is the link slide; it is shown without smooth scrolling, then a short run lets
        // its page view exist.
        pager.setCurrentItem(3, false);
        AppRun.run(100);
        ((AdpGalleryPager) pager.getAdapter()).getItem(3).getView().findViewById(R.id.iv_icon).performClick();
        // Only the intent is checked; this time the page is not opened.
        linkIntent(url);

        // The banner link, with a browser that serves custom tabs: a custom tab opens the page.
        ResolveInfo browser = new ResolveInfo();
        // Two ResolveInfo entries make the package manager report a browser for http VIEW intents
        // and a CustomTabsService in the same package, which together serve custom tabs.
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        shadowOf(run.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")), browser);
        ResolveInfo tabs = new ResolveInfo();
        tabs.serviceInfo = new ServiceInfo();
        tabs.serviceInfo.packageName = "org.example.browser";
        tabs.serviceInfo.name = "org.example.browser.Tabs";
        shadowOf(run.app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.support.customtabs.action.CustomTabsService").setPackage("org.example.browser"), tabs);
        // Banners are found by their image id in section order; index 2 is the third.
        List<View> banners = find(home.findViewById(R.id.act_main_content_lnmain), R.id.inflate_imageview_img);
        banners.get(2).performClick();
        // With such a browser present, Act_Webview finishes at once and starts the custom tab.
        web = AppRun.open(linkIntent(url));
        assertTrue(web.isFinishing());
        Intent tab = started();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals("org.example.browser", tab.getPackage());
        assertEquals(url, tab.getDataString());
        // EXTRA_SESSION is present on every intent a CustomTabsIntent builds.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    /** Sections follow their "order"; an empty main_page shows all products, the next page asked at the bottom. */
    @Test
    public void mainPageRules() throws Exception {
        // main_page is read back from pref_jsonsetting, reversed and served again; the sections
        // still come out in the same sequence, so the screen orders them by each entry's order
        // field, not by array position.
        JSONArray reversed = new JSONArray();
        Act_Main2 home = home();
        JSONArray mainPage = new JSONObject(new Pref(home).GetValue("pref_jsonsetting", "")).getJSONArray("main_page");
        for (int i = mainPage.length() - 1; i >= 0; i--) reversed.put(mainPage.get(i));
        // The first screen is finished before the reversed settings are stored and the next one is
        // built.
        home.finish();
        run.server.setSection("main_page", reversed);
        home = home();
        assertEquals(Arrays.asList("banner", "title", "list", "banner4", "title", "list", "banner", "banner"),
                sections((ViewGroup) home.findViewById(R.id.act_main_content_lnmain)));
        home.finish();

        // With an empty main_page the screen shows one list of all products under a heading,
        // checked here as the escaped text.
        run.server.setSection("main_page", new JSONArray());
        final Act_Main2 all = home();
        final ViewGroup main = all.findViewById(R.id.act_main_content_lnmain);
        assertTrue(texts(main).contains("\u0647\u0645\u0647 \u0645\u062d\u0635\u0648\u0644\u0627\u062a"));
        final RecyclerView list = lists(main).get(0);
        // After the first page the list holds twelve products and Page has moved to 2, the page to
        // ask for next.
        waitFor(new Check() {
            public boolean ok() {
                return list.getAdapter().getItemCount() == 12 && all.Page == 2;
            }
        });
        // Every product is laid out inside the scroll, so its bottom is the list's end.
        assertEquals(12, list.getChildCount());
        final com.mivanix.View.ScrollViewExt scroll = all.findViewById(R.id.act_main_content_scroll);
        // Scrolls so the bottom of the scroll's only child meets the bottom of the view: the
        // child's height minus the view's height.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        // Reaching the bottom asks for page 2 and moves Page to 3; the adapter still holds twelve
        // items after that.
        waitFor(new Check() {
            public boolean ok() {
                return all.Page == 3;
            }
        });
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * Act_Main, the other home screen, on a large screen: a grid of twelve shows all twelve, adding
     * keeps the count in the row tapped, and the variation sheet adds its preselected choice at once.
     */
    @Test
    @Config(qualifiers = "large")
    public void otherHomeScreenGrids() throws Exception {
        // Two sections of type 3, all_product and electronics, replace main_page, and run.update()
        // stores them before Act_Main opens.
        run.server.setSection("main_page", new JSONArray()
                .put(new JSONObject("{\"title\":\"All\",\"type\":\"3\",\"value\":\"all_product\",\"action\":\"0\",\"pic\":\"\",\"order\":\"1\"}"))
                .put(new JSONObject("{\"title\":\"Electronics\",\"type\":\"3\",\"value\":\"electronics\",\"action\":\"0\",\"pic\":\"\",\"order\":\"2\"}")));
        run.update();
        Act_Main home = (Act_Main) AppRun.open(new Intent(run.app, Act_Main.class));
        // Each section's product layout; both are waited on until they have children.
        final List<View> rows = find(home.findViewById(R.id.act_main_content_lnmain), R.id.inflate_lstvertical_lnmain);
        waitFor(new Check() {
            public boolean ok() {
                return ((ViewGroup) rows.get(0)).getChildCount() > 0 && ((ViewGroup) rows.get(1)).getChildCount() > 0;
            }
        });
        View all = rows.get(0), electronics = rows.get(1);
        // Slots 10 to 12 of the all section are VISIBLE, so on a large screen all twelve products
        // show.
        for (int id : new int[]{R.id.inflate_lstvertical_larg_rlmain_product10, R.id.inflate_lstvertical_larg_rlmain_product11, R.id.inflate_lstvertical_larg_rlmain_product12})
            assertEquals(View.VISIBLE, all.findViewById(id).getVisibility());

        // Adding the first product in each section shows the plus control in that section's own
        // slot, not only in the first section.
        all.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket1).performClick();
        electronics.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket1).performClick();
        assertEquals(View.VISIBLE, all.findViewById(R.id.inflate_lstvertical_larg_rl_addplus1).getVisibility());
        assertEquals(View.VISIBLE, electronics.findViewById(R.id.inflate_lstvertical_larg_rl_addplus1).getVisibility());

        all.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket3).performClick(); // Cotton T-Shirt
        AppRun.run(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The add button is pressed with no choice made, so the preselected variation at 15000
        // goes in as basket index 2, after the two earlier adds.
        sheet.findViewById(R.id.dialog_sheet_addbuy).performClick();
        JSONArray basket = new JSONArray(new Pref(home).GetValue("pref_jsonbuy", ""));
        assertEquals(103, basket.getJSONObject(2).getInt("product_id"));
        assertEquals(15000, basket.getJSONObject(2).getInt("price"));
    }

    /** Act_Main with an empty main page: after a page that fails, the next scroll to the bottom asks again. */
    @Test
    public void otherHomeScreenPagesAgainAfterAFailedPage() throws Exception {
        // An empty main_page makes Act_Main page through all products, as Act_Main2 does in
        // mainPageRules.
        run.server.setSection("main_page", new JSONArray());
        run.update();
        final Act_Main all = (Act_Main) AppRun.open(new Intent(run.app, Act_Main.class));
        waitFor(new Check() {
            public boolean ok() {
                return all.Page == 2;
            }
        });
        final com.mivanix.View.ScrollViewExt scroll = all.findViewById(R.id.act_main_content_scroll);
        // The port is whatever follows the last colon of baseUrl, kept so the server can be
        // started again on it.
        int port = Integer.parseInt(run.server.baseUrl().replaceAll(".*:", ""));
        // With the server stopped the next page request fails; resetting the toasts makes the
        // failure toast the first one counted.
        run.server.stop();
        ShadowToast.reset();
        // Each check scrolls from the top to the bottom again, as the rows may still grow while images arrive.
        waitFor(new Check() {
            public boolean ok() {
                scroll.scrollTo(0, 0);
                scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
                return ShadowToast.shownToastCount() > 0;
            }
        });
        // The failed page leaves Page at 2, so the same page is asked for again.
        assertEquals(2, all.Page);
        // Restarting on the same port lets the next scroll to the bottom load page 2 and move Page
        // to 3.
        run.server.start(port);
        waitFor(new Check() {
            public boolean ok() {
                scroll.scrollTo(0, 0);
                scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
                return all.Page == 3;
            }
        });
    }

    /** Back closes the popup, then the drawer, then leaves; the account popup edits, changes the password and logs out. */
    @Test
    public void backAndTheAccountPopup() throws Exception {
        // Login state is stored before the screen opens, so the account row shows the name and
        // opens the popup.
        logIn();
        Act_Main2 home = home();
        DrawerLayout drawerLayout = home.findViewById(R.id.main_drawer_layout);
        View drawer = home.findViewById(R.id.act_main_menu_ln);
        home.findViewById(R.id.bar_rl_menu).performClick();
        settle(home);
        assertTrue(drawerLayout.isDrawerOpen(drawer));
        assertEquals("Sara Demo", ((TextView) home.findViewById(R.id.menu_txt_login)).getText().toString());

        home.findViewById(R.id.menu_rl_login).performClick();
        // Reads Act_Main2's private popupwindows field; the test keeps this reference for every
        // later opening of the popup.
        PopupWindow popup = popup(home);
        assertTrue(popup.isShowing());
        // texts lists only non-empty TextViews, giving the popup's three row labels in order.
        assertEquals(Arrays.asList("Edit profile", "Change password", "Log out"), texts(popup.getContentView()));
        popup.getContentView().findViewById(R.id.dlg_menu_logout_rl_edituser).performClick();
        assertEquals(Act_EditCustomer.class.getName(), started().getComponent().getClassName());
        // Choosing a row both starts its screen and closes the popup.
        assertFalse(popup.isShowing());
        home.findViewById(R.id.menu_rl_login).performClick();
        popup.getContentView().findViewById(R.id.dlg_menu_logout_rl_chengepass).performClick();
        assertEquals(Act_ChengePass.class.getName(), started().getComponent().getClassName());

        home.findViewById(R.id.menu_rl_login).performClick();
        // The first back closes the popup and the second closes the drawer; neither finishes the
        // activity.
        home.onBackPressed();
        assertFalse(popup.isShowing());
        home.onBackPressed();
        assertFalse(home.isFinishing());
        settle(home);
        assertFalse(drawerLayout.isDrawerOpen(drawer));

        home.findViewById(R.id.menu_rl_login).performClick();
        popup.getContentView().findViewById(R.id.dlg_menu_logout_rl_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Lets the logout finish before Pref is read.
        AppRun.run(100);
        Pref pref = new Pref(home);
        assertFalse(pref.GetValue("pref_islogin", true));
        assertEquals("", pref.GetValue("pref_infologin", "x"));
        // Logged out, the account row starts the login screen again instead of showing the popup.
        home.findViewById(R.id.menu_rl_login).performClick();
        assertEquals(Act_LoginCustomer.class.getName(), started().getComponent().getClassName());

        // With no popup or drawer open, back finishes the home screen.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    // ---- helpers

    interface Check {
        boolean ok();
    }

    /**
     * Polls up to 150 times with AppRun.run(100) between checks, then asserts once more, so ok()
     * runs at most 151 times; checks that scroll repeat the scroll on every call.
     */
    private static void waitFor(Check check) {
        for (int i = 0; i < 150 && !check.ok(); i++) AppRun.run(100);
        assertTrue(check.ok());
    }

    /** The settings stored as the splash stores them, then the home screen as the splash opens it. */
    private Act_Main2 home() {
        // Stores the current server settings first, so any setSection made before this call takes
        // effect.
        run.update();
        final Act_Main2 home = (Act_Main2) AppRun.open(new Intent(run.app, Act_Main2.class));
        // Waits until every product list on the screen has at least one item; a screen without
        // lists passes at once.
        waitFor(new Check() {
            public boolean ok() {
                for (RecyclerView list : lists((ViewGroup) home.findViewById(R.id.act_main_content_lnmain)))
                    if (list.getAdapter().getItemCount() == 0) return false;
                return true;
            }
        });
        return home;
    }

    /** Stores a customer as the login screen does. */
    private void logIn() {
        // Writes the customer JSON and the flag straight into Pref, without the server and without
        // pref_passlogin.
        Pref pref = new Pref(run.app);
        pref.SetValue("pref_infologin", "{\"id\":1,\"first_name\":\"Sara\",\"last_name\":\"Demo\",\"phone\":\"09120000000\","
                + "\"address\":\"1 Test Street\",\"city\":\"Tehran\",\"state\":\"Tehran\",\"postcode\":\"1234567890\"}");
        pref.SetValue("pref_islogin", true);
    }

    private Intent started() {
        // Runs pending work, then takes the next started intent from Robolectric's record; each
        // call consumes one, so intents are checked in the order they were started.
        AppRun.run(100);
        Intent intent = shadowOf(run.app).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private Intent linkIntent(String url) {
        Intent intent = started();
        // Every link leads to Act_Webview with the page URL in its Ext_Url extra.
        assertEquals(Act_Webview.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(Act_Webview.Ext_Url));
        return intent;
    }

    /** The screen a menu row opens: {activity, extra, value}, the chooser's action (share), or null (orders, logged out). */
    private void opens(Object[] row) {
        AppRun.run(100);
        Intent intent = shadowOf(run.app).getNextStartedActivity();
        if (row[0] == null) { // orders ask for a login first
            assertEquals(null, intent);
            // The AlertDialog asking for a login must be showing, and its positive button starts
            // the login screen.
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(ask.isShowing());
            ask.getButton(Dialog.BUTTON_POSITIVE).performClick();
            assertEquals(Act_LoginCustomer.class.getName(), started().getComponent().getClassName());
        } else if (row[0] instanceof String) { // share: the app itself offered to send
            assertEquals(row[0], intent.getAction());
            // The chooser wraps an ACTION_SEND intent that must carry a stream extra.
            Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        } else {
            // An activity row compares the started class and, when an extra key is given, its
            // string value.
            assertEquals(((Class<?>) row[0]).getName(), intent.getComponent().getClassName());
            if (row[1] != null) assertEquals(row[2], intent.getStringExtra((String) row[1]));
        }
    }

    /** A single tap on a list's row, as the finger gives it (apart from the last tap: no double tap). */
    private static void tap(RecyclerView list, int position) {
        // The wait before the tap keeps taps on the same list apart.
        AppRun.run(350);
        AppRun.tapRow(list, list.getLayoutManager().findViewByPosition(position));
        AppRun.run(100);
    }

    /** Drawing lets running scrolls and animations (the drawer, the floating menu) move on. */
    private static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 10; i++) {
            // Each round draws the window into a bitmap of its own size, so the window must be
            // laid out, as createBitmap rejects a width or height of 0.
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            AppRun.run(100);
        }
    }

    private static PopupWindow popup(Act_Main2 home) throws Exception {
        // popupwindows is private, so it is read by reflection after setAccessible.
        java.lang.reflect.Field field = Act_Main2.class.getDeclaredField("popupwindows");
        field.setAccessible(true);
        return (PopupWindow) field.get(home);
    }

    /** The kind of each view the home screen appended, in order. */
    private static List<String> sections(ViewGroup main) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < main.getChildCount(); i++) {
            View v = main.getChildAt(i);
            // Each child is named by the first of four view ids found in it, checked in this
            // order; a child with none of them is "?".
            out.add(v.findViewById(R.id.inflate_imageview_img) != null ? "banner"
                    : v.findViewById(R.id.inflate_baner_main_img4) != null ? "banner4"
                    : v.findViewById(R.id.inflate_liner_txt) != null ? "title"
                    : v.findViewById(R.id.inflate_recyclerview_reclist) != null ? "list" : "?");
        }
        return out;
    }

    private static List<RecyclerView> lists(ViewGroup main) {
        List<RecyclerView> out = new ArrayList<>();
        // Every RecyclerView with the list id, in depth-first order, which is section order.
        for (View v : find(main, R.id.inflate_recyclerview_reclist)) out.add((RecyclerView) v);
        return out;
    }

    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (View v : find(list, R.id.cell_list_product_txt_name)) out.add(((TextView) v).getText().toString());
        return out;
    }

    private static View addButton(RecyclerView list, int position) {
        // findViewByPosition returns only positions that are laid out, so the position must be on
        // screen.
        return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.cell_list_product_btn_addbasket);
    }

    private static List<FloatingActionButton> fabs(Activity home) {
        List<FloatingActionButton> out = new ArrayList<>();
        ViewGroup menu = home.findViewById(R.id.act_main_content_fab_menu);
        // Only tagged FloatingActionButtons count as menu actions.
        for (int i = 0; i < menu.getChildCount(); i++)
            if (menu.getChildAt(i) instanceof FloatingActionButton && menu.getChildAt(i).getTag() != null)
                out.add((FloatingActionButton) menu.getChildAt(i));
        return out;
    }

    private static List<View> find(View v, int id) {
        List<View> out = new ArrayList<>();
        // Depth first, the view itself before its children, so matches come back in layout order.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(find(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        for (View t : findTexts(v)) out.add(((TextView) t).getText().toString());
        return out;
    }

    private static List<View> findTexts(View v) {
        List<View> out = new ArrayList<>();
        // Empty TextViews are skipped, so only labels that show text are listed.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(findTexts(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
