/*
 * Tests the shop's favourites, basket, coupon and checkout screens end to end against the stub
 * server, then the rules those flows rest on: stock caps, coupon minimums, ordering hours,
 * per-state minimums and server-side stock checks. Each test starts from a fresh AppRun whose
 * Update has already stored settings and categories, and it drives screens through the private
 * helpers below. Those helpers either open the activity the app asked for or press the widgets a
 * user would press. Results are read three ways: from the JSON basket in Pref, from toasts and
 * on-screen text, and from the orders and customers the stub server recorded.
 */
package com.mivanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivanix.WCommerce.Act_Basket;
import com.mivanix.WCommerce.Act_FPay;
import com.mivanix.WCommerce.Act_Pfav;
import com.mivanix.WCommerce.Act_Pview;
import com.mivanix.WCommerce.Act_Submitorder;
import com.mivanix.WCommerce.Act_Submitorder2;
import com.mivanix.WCommerce.Act_Webview;
import com.mivanix.aftab8.R;
import com.mivanix.pref.Pref;
import com.rey.material.widget.Spinner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Favourites, the basket with its coupon, checkout to the payment page, against the stub shop
 * server; then the rules they rest on. The splash's Update runs first (settings, states, categories),
 * then each screen is opened with the intent the app builds for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class BasketCheckoutTest {
    /**
     * The suffix every price on the basket screen ends with; expected totals are written as the
     * bare number plus this.
     */
    private static final String UNIT = " تومان";
    /**
     * A new server and app per test, so no stored basket, coupon or order carries over between
     * tests.
     */
    private AppRun run;
    private Pref pref;

    /**
     * Update runs here, before any screen opens; the ordering-hours test calls it again after
     * changing settings so the app sees the new hours.
     */
    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        pref = new Pref(run.app);
        run.update();
    }

    /**
     * Stops the stub server this test's AppRun started.
     */
    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void favouritesListRemoveAndAddToBasket() throws Exception {
        // Clicking the heart on a product page is what puts the product into the favourites list
        // read next.
        Activity page = productPage("101", "Red Shirt");
        page.findViewById(R.id.product_img_fav).performClick();
        // Built through a controller rather than AppRun.open so the test can pause and resume the
        // same instance later.
        ActivityController<Act_Pfav> fav = Robolectric.buildActivity(Act_Pfav.class, new Intent(run.app, Act_Pfav.class)).setup();
        AppRun.run(300);
        assertTrue(AppRun.texts(fav.get()).contains("Red Shirt"));
        RecyclerView list = fav.get().findViewById(R.id.act_pfav_lstview);
        // A finger on the picture opens the page once; a quick one on Add adds without opening it.
        AppRun.tap(list.getChildAt(0).findViewById(R.id.cell_list_product_img_product), 200);
        // started() drains the queue of started intents, so later checks see only activities
        // started after this point.
        List<Intent> opened = started();
        assertEquals(1, opened.size());
        assertNotNull(of(opened, Act_Pview.class));
        AppRun.tap(list.getChildAt(0).findViewById(R.id.cell_list_product_btn_addbasket), 50);
        // The quick 50 ms tap adds one unit to the stored basket and, as the next check shows,
        // starts no activity.
        assertEquals("101x1", basket());
        assertTrue(started().isEmpty());
        // Plus works on the basket entry already there: quantity 1 becomes 2, both in Pref and in
        // the row's count.
        list.getChildAt(0).findViewById(R.id.cell_list_product_btn_plus).performClick();
        assertEquals("101x2", basket());
        assertEquals("2", text(list.getChildAt(0), R.id.cell_list_product_txtcount));

        // Removing one: its page, opened from the list, un-marks it; back on the list it is gone.
        list.getChildAt(0).findViewById(R.id.cell_list_product_rlmain).performClick();
        Activity again = run.next(3000);
        assertTrue(again instanceof Act_Pview);
        again.findViewById(R.id.product_img_fav).performClick();
        // Pausing and resuming makes the list read favourites again, after the product page
        // un-marked the shirt.
        fav.pause().resume();
        AppRun.run(300);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, fav.get().findViewById(R.id.act_pfav_txtalarm).getVisibility());
    }

    @Test
    public void basketItemsCountsDeleteTotalsCouponThenCheckout() throws Exception {
        // Red Shirt alone totals 19000 (see the coupon test), so the 31000 below puts Phone
        // Charger at 12000.
        basketFrom("111", "Phone Charger");
        Activity basket = basketFrom("101", "Red Shirt");
        ListView rows = basket.findViewById(R.id.buy_basket_lstview);
        // Row 0 is the charger, added first; row 1 is the shirt.
        assertEquals(2, rows.getChildCount());
        assertEquals("31000" + UNIT, text(basket, R.id.buy_basket_txt_valprice));
        View red = rows.getChildAt(1);
        assertEquals("Red Shirt", text(red, R.id.cell_buy_basket_txt_product));
        // Waits up to 5000 ms for the row's picture to be set before its arrows are pressed.
        waitFor(() -> ((ImageView) red.findViewById(R.id.cell_buy_basket_img_product)).getDrawable() != null, 5000);
        // Add, add, subtract takes the shirt from 1 to 2: 2 × 19000 + 12000 = 50000.
        red.findViewById(R.id.cell_buy_basket_img_arrow_point_add).performClick();
        red.findViewById(R.id.cell_buy_basket_img_arrow_point_add).performClick();
        red.findViewById(R.id.cell_buy_basket_img_arrow_point_sub).performClick();
        assertEquals("111x1,101x2", basket());
        assertEquals("50000" + UNIT, text(basket, R.id.buy_basket_txt_valprice));

        // OFF10 takes 10%: 5000 off 50000, leaving 45000.
        coupon(basket, "OFF10");
        assertEquals("5000" + UNIT, text(basket, R.id.buy_basket_txt_valtakhfif));
        assertEquals("45000" + UNIT, text(basket, R.id.buy_basket_txt_valpricekol));

        // Deleting a row asks the server to check the coupon again against what is left.
        rows.getChildAt(0).findViewById(R.id.cell_buy_basket_txt_del).performClick();
        // With the charger gone, 38000 remains, so the discount becomes 3800 and the total 34200.
        waitFor(() -> text(basket, R.id.buy_basket_txt_valtakhfif).equals("3800" + UNIT), 5000);
        assertEquals("101x2", basket());
        assertEquals(1, rows.getChildCount());
        assertEquals("34200" + UNIT, text(basket, R.id.buy_basket_txt_valpricekol));

        basket.findViewById(R.id.buy_basket_btnfinish).performClick();
        // Finish opens the stepped order screen, not the one-page Act_Submitorder.
        assertTrue(run.next(2000) instanceof Act_Submitorder2);
    }

    @Test
    public void guestCheckoutOnlineEndsOnThePaymentPage() throws Exception {
        // Two shirts (38000) clear the coupon's 20000 minimum, so OFF10 gives 34200 before
        // shipping.
        Activity basket = basketFrom("101", "Red Shirt");
        ((ListView) basket.findViewById(R.id.buy_basket_lstview)).getChildAt(0)
                .findViewById(R.id.cell_buy_basket_img_arrow_point_add).performClick();
        coupon(basket, "OFF10");
        // State index 1 is the one the stored shipping address reads back as Isfahan.
        Activity order = checkout(basket, "Ali", 1);
        // Shipping rate 0 and payment method 1; the stored order below records the latter as
        // online.
        payAndSubmit(order, 0, 1);

        JSONObject stored = run.server.orders().getJSONObject(0);
        // A guest order carries customer_id -1.
        assertEquals(-1, stored.getInt("customer_id"));
        // 39200 is 5000 above the 34200 the basket showed after the coupon.
        assertEquals("39200", stored.getString("total"));
        assertEquals("OFF10", stored.getString("coupon_code"));
        assertEquals("online", stored.getString("payment_method"));
        assertEquals("Isfahan", stored.getJSONObject("shipping").getString("state"));
        assertEquals("Kashan", stored.getJSONObject("shipping").getString("city"));
        assertEquals("Kashan", stored.getJSONObject("billing").getString("city"));
        assertEquals("09120000000", stored.getJSONObject("billing").getString("phone"));
        assertEquals("No 5, Main St", stored.getJSONObject("billing").getString("address_1"));
        // After a successful order, both the stored basket and the stored coupon are emptied.
        assertEquals("", basket());
        assertEquals("", pref.GetValue("pref_jsoncoupon", "x"));

        List<Intent> started = started();
        // An online payment starts two screens: the order-placed screen and the web view carrying
        // the payment page.
        assertEquals(2, started.size());
        Activity done = AppRun.open(of(started, Act_FPay.class));
        assertTrue(text(done, R.id.act_fpay_txt).contains(String.valueOf(stored.getInt("id"))));
        assertFalse(text(done, R.id.act_fpay_txt).contains("delivery"));
        Activity pay = AppRun.open(of(started, Act_Webview.class));
        String url = shadowOf((WebView) pay.findViewById(R.id.actWebview)).getLastLoadedUrl();
        // The payment URL is built from the server's base URL, the new order's id and its
        // order_key.
        assertTrue(url, url.startsWith(run.server.baseUrl() + "/?GET_orderpay&order_id=" + stored.getInt("id")
                + "&order_key=" + stored.getString("order_key")));
        // Fetches that URL straight from the stub to check the page names the order, its total and
        // a pay control.
        String page = fetch(url);
        assertTrue(page, page.contains("Order #" + stored.getInt("id")) && page.contains("39200") && page.contains("id=\"pay\""));
    }

    @Test
    public void basketQuantityIsCappedByStock() throws Exception {
        // The jacket goes in first, so it is row 0 and the shirt variation is row 1.
        basketFrom("104", "Winter Jacket");
        // A variation (Blue, M: stock 2) is chosen on the product page's sheet.
        productPage("103", "Cotton T-Shirt").findViewById(R.id.product_addbuy).performClick();
        AppRun.run(300);
        // The variation sheet is a dialog, so its views are looked up through the latest dialog's
        // window.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        LinearLayout attributes = sheet.findViewById(R.id.dialog_sheet_ln);
        // Entry 1 in each attribute's list is chosen; per the comment above, that gives Blue and
        // M.
        tap(attributes.getChildAt(0).findViewById(R.id.view_child_sheet_reclist), 1);
        tap(attributes.getChildAt(1).findViewById(R.id.view_child_sheet_reclist), 1);
        sheet.findViewById(R.id.dialog_sheet_addbuy).performClick();
        Activity basket = run.next(3000);
        AppRun.run(300);
        ListView rows = basket.findViewById(R.id.buy_basket_lstview);
        assertEquals("Color : Blue , Size : M ,", text(rows.getChildAt(1), R.id.cell_buy_basket_txt_attribute).trim());
        for (int row = 0; row < 2; row++) {
            // Toasts are reset per row so the check reads the toast raised by this row's presses.
            ShadowToast.reset();
            // From quantity 1, the first press reaches the stock of 2 and the next two are refused
            // with a toast.
            for (int i = 0; i < 3; i++) rows.getChildAt(row).findViewById(R.id.cell_buy_basket_img_arrow_point_add).performClick();
            assertEquals("Only 2 in stock.", ShadowToast.getTextOfLatestToast());
        }
        assertEquals("104x2,103x2", basket());
        // Both rows capped at 2: 2 × (jacket + shirt) = 182000, so the two prices add up to 91000.
        assertEquals("182000" + UNIT, text(basket, R.id.buy_basket_txt_valprice));
    }

    @Test
    public void couponRefusedWithTheServersTextAndDroppedBelowItsMinimum() throws Exception {
        Activity basket = basketFrom("101", "Red Shirt");
        // A code the server does not know stores no coupon, and the toast repeats the server's own
        // message.
        coupon(basket, "NOPE");
        assertEquals("Coupon \"NOPE\" does not exist", ShadowToast.getTextOfLatestToast());
        assertEquals("", pref.GetValue("pref_jsoncoupon", "x"));
        assertEquals("19000" + UNIT, text(basket, R.id.buy_basket_txt_valpricekol));
        coupon(basket, "OFF10");
        // One shirt, 19000, is under OFF10's 20000 minimum.
        assertEquals("The minimum spend for this coupon is 20000", ShadowToast.getTextOfLatestToast());

        View row = ((ListView) basket.findViewById(R.id.buy_basket_lstview)).getChildAt(0);
        row.findViewById(R.id.cell_buy_basket_img_arrow_point_add).performClick();
        coupon(basket, "OFF10");
        // Two shirts, 38000, qualify: 38000 − 3800 = 34200.
        assertEquals("34200" + UNIT, text(basket, R.id.buy_basket_txt_valpricekol));
        // Back under the minimum: the basket asks the server again and the discount goes.
        row.findViewById(R.id.cell_buy_basket_img_arrow_point_sub).performClick();
        // Dropping to one shirt makes the basket ask the server again; the stored coupon is
        // cleared, then the total falls back.
        waitFor(() -> pref.GetValue("pref_jsoncoupon", "").isEmpty(), 5000);
        AppRun.run(300);
        assertEquals("19000" + UNIT, text(basket, R.id.buy_basket_txt_valpricekol));
    }

    @Test
    public void noCheckoutOutsideTheOrderingHours() throws Exception {
        Activity basket = basketFrom("101", "Red Shirt");
        // Twelve hours from now, e.g. 14 gives 2. Start and end both set to that hour give a
        // window the present hour is outside.
        String other = String.valueOf((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24);
        run.server.setSetting("DEFAULT_START_APP", other);
        run.server.setSetting("DEFAULT_END_APP", other);
        // Update again so the app stores the changed hours before Finish is pressed.
        run.update();
        basket.findViewById(R.id.buy_basket_btnfinish).performClick();
        assertEquals("Orders are not taken at this hour.", ShadowToast.getTextOfLatestToast());
        // Refused at the basket: no order screen is started.
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

    @Test
    public void ordersRefusedForZanjanUnder30000AndByTheServerWhenStockIsGone() throws Exception {
        Activity basket = basketFrom("111", "Phone Charger");
        basket.findViewById(R.id.buy_basket_btnfinish).performClick();
        Activity info = run.next(3000);
        // State index 4 with a 12000 charger. The register step is refused with a toast naming
        // 30.000, and the invoice step never appears.
        fillInfo(info, "Sara", 4);
        info.findViewById(R.id.frg_info_btn_register).performClick();
        AppRun.run(300);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("30.000"));
        assertNull(info.findViewById(R.id.frg_factor_btn));

        ((ListView) basket.findViewById(R.id.buy_basket_lstview)).getChildAt(0).findViewById(R.id.cell_buy_basket_txt_del).performClick();
        // The charger is deleted first, so the new basket holds only the jacket.
        basket = basketFrom("104", "Winter Jacket");
        ((ListView) basket.findViewById(R.id.buy_basket_lstview)).getChildAt(0)
                .findViewById(R.id.cell_buy_basket_img_arrow_point_add).performClick();
        // Two jackets, the whole stock of 2 seen in the stock test, with state 0.
        Activity order = checkout(basket, "Sara", 0);
        // Someone else buys a jacket first; the server checks the stock again and refuses.
        post("POST_order", "{\"customer_id\":-1,\"items\":[{\"product_id\":104,\"quantity\":1,\"variation_id\":\"0\"}]}");
        payAndSubmit(order, 0, 0);
        assertEquals("The order could not be placed.", ShadowToast.getTextOfLatestToast());
        // Only the other buyer's order is stored. The basket is kept, and the order screen stays
        // open for another try.
        assertEquals(1, run.server.orders().length());
        assertEquals("104x2", basket());
        assertFalse(order.isFinishing());
    }

    @Test
    public void registerOnTheWayPaysCashOnDeliveryWithoutThePaymentPage() throws Exception {
        Activity basket = basketFrom("107", "Java Cookbook");
        basket.findViewById(R.id.buy_basket_btnfinish).performClick();
        Activity order = run.next(3000);
        // State 0; email, the create-account box and a password make the register step sign up as
        // well.
        fillInfo(order, "Reza", 0);
        ((TextView) order.findViewById(R.id.frg_info_edt_email)).setText("reza@example.com");
        ((android.widget.CompoundButton) order.findViewById(R.id.frg_info_ch_create)).setChecked(true);
        ((TextView) order.findViewById(R.id.frg_info_edt_pass)).setText("secret1");
        order.findViewById(R.id.frg_info_btn_register).performClick();
        // Registering goes to the server, so the test waits for the invoice step to appear before
        // reading the login flag.
        waitFor(() -> order.findViewById(R.id.frg_factor_btn) != null, 5000);
        assertTrue(pref.GetValue("pref_islogin", false));
        order.findViewById(R.id.frg_factor_btn).performClick();
        // Shipping rate 1 and payment method 0, stored below as courier and cod.
        payAndSubmit(order, 1, 0);

        // The newest customer is the one created during checkout, and the order is tied to its id
        // instead of -1.
        JSONObject customer = run.server.customers().getJSONObject(run.server.customers().length() - 1);
        assertEquals("reza@example.com", customer.getString("email"));
        JSONObject stored = run.server.orders().getJSONObject(0);
        assertEquals(customer.getInt("id"), stored.getInt("customer_id"));
        assertEquals("cod", stored.getString("payment_method"));
        assertEquals("processing", stored.getString("status"));
        assertEquals("courier", stored.getString("shipping_method"));
        assertEquals("42000", stored.getString("total"));
        List<Intent> started = started();
        // Cash on delivery starts only the order-placed screen, with no payment web view.
        assertEquals(1, started.size());
        assertNotNull(of(started, Act_FPay.class));
    }

    // Turned or restored on the invoice or the payment step, the order screen comes back at the address step.
    @Test
    public void orderScreenRecreatedStartsOverAtTheAddress() throws Exception {
        basketFrom("101", "Red Shirt");
        // Opened through a controller so recreate() can stand in for a rotation or restore.
        ActivityController<Act_Submitorder2> screen = Robolectric.buildActivity(Act_Submitorder2.class).setup();
        // The first round recreates on the invoice step, the second on the payment step; each time
        // the address form must come back.
        for (int step : new int[]{R.id.frg_factor_btn, R.id.frg_pay_btn}) {
            fillInfo(screen.get(), "Ali", 1);
            screen.get().findViewById(R.id.frg_info_btn_register).performClick();
            AppRun.run(300);
            // Only the payment round goes past the invoice step.
            if (step == R.id.frg_pay_btn) screen.get().findViewById(R.id.frg_factor_btn).performClick();
            AppRun.run(300);
            assertNotNull(screen.get().findViewById(step));
            screen.recreate();
            AppRun.run(300);
            assertNotNull(screen.get().findViewById(R.id.frg_info_btn_register));
        }
    }

    /** Act_Submitorder, the one-page order screen: a coupon applied there goes with the order. */
    @Test
    public void onePageOrderScreenSendsTheCouponItApplied() throws Exception {
        Activity basket = basketFrom("101", "Red Shirt");
        ((ListView) basket.findViewById(R.id.buy_basket_lstview)).getChildAt(0)
                .findViewById(R.id.cell_buy_basket_img_arrow_point_add).performClick();
        // Opened directly; the basket's Finish button opens Act_Submitorder2 instead.
        Activity order = AppRun.open(new Intent(run.app, Act_Submitorder.class));
        ((TextView) order.findViewById(R.id.act_submitorder_edt_name)).setText("Ali");
        ((TextView) order.findViewById(R.id.act_submitorder_edt_family)).setText("Rezaei");
        ((TextView) order.findViewById(R.id.act_submitorder_edt_email)).setText("ali@example.com");
        ((TextView) order.findViewById(R.id.act_submitorder_edt_tel)).setText("09120000000");
        ((TextView) order.findViewById(R.id.act_submitorder_edt_addres)).setText("No 5, Main St");
        ((TextView) order.findViewById(R.id.act_submitorder_edt_codeposti)).setText("1234567890");
        // The coupon is typed into a dialog this button opens, then sent from the dialog's own
        // button.
        order.findViewById(R.id.act_submitorder_btn_copen).performClick();
        AppRun.run(300);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.view_dialog_copen_edt_codtakhfif)).setText("OFF10");
        sheet.findViewById(R.id.view_dialog_copen_btn_emal).performClick();
        // The discount line showing is the sign the coupon was accepted.
        waitFor(() -> order.findViewById(R.id.act_submitorder_txt_takhfif).getVisibility() == View.VISIBLE, 5000);
        order.findViewById(R.id.act_submitorder_btn_register).performClick();
        waitFor(() -> run.server.orders().length() > 0, 5000);
        assertEquals("OFF10", run.server.orders().getJSONObject(0).getString("coupon_code"));
        // As with the stepped screen, a placed order clears the stored coupon.
        waitFor(() -> pref.GetValue("pref_jsoncoupon", "x").isEmpty(), 5000);
    }

    // ---- the steps, as a user takes them

    /** The product page as the home screen's menus open it (by id). */
    private Activity productPage(String id, String title) throws Exception {
        // Ext_Call_Baneer tells the product page which kind of screen opened it; only the id is
        // needed to load the product.
        Activity page = AppRun.open(new Intent(run.app, Act_Pview.class).putExtra(Act_Pview.Ext_Id_Product, id)
                .putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer));
        // The title appears once the product has loaded from the stub, within 10000 ms.
        waitFor(() -> AppRun.texts(page).contains(title), 10000);
        return page;
    }

    /** Adds the product from its page, which opens the basket. */
    private Activity basketFrom(String id, String title) throws Exception {
        // Adding from the page both stores the item and starts the basket, which next() then
        // opens.
        productPage(id, title).findViewById(R.id.product_addbuy).performClick();
        Activity basket = run.next(3000);
        assertTrue(basket instanceof Act_Basket);
        // Gives the basket's rows and totals time to draw before callers read them.
        AppRun.run(300);
        return basket;
    }

    /**
     * Fills the basket's coupon box, presses Apply, and waits for a stored coupon or a toast,
     * whichever comes first.
     */
    private void coupon(Activity basket, String code) throws Exception {
        ((TextView) basket.findViewById(R.id.buy_basket_edt_coupen)).setText(code);
        // Reset first, so a toast count above 0 means this press raised one.
        ShadowToast.reset();
        basket.findViewById(R.id.buy_basket_btn_coupen).performClick();
        waitFor(() -> !pref.GetValue("pref_jsoncoupon", "").isEmpty() || ShadowToast.shownToastCount() > 0, 5000);
        AppRun.run(300);
    }

    /**
     * A negative state leaves the state spinner untouched; 0 and up pick that entry.
     */
    private void fillInfo(Activity order, String name, int state) {
        ((TextView) order.findViewById(R.id.frg_info_edt_name)).setText(name);
        ((TextView) order.findViewById(R.id.frg_info_edt_family)).setText("Rezaei");
        ((TextView) order.findViewById(R.id.frg_info_edt_tel)).setText("09120000000");
        ((TextView) order.findViewById(R.id.frg_info_edt_addres)).setText("No 5, Main St");
        ((TextView) order.findViewById(R.id.frg_info_edt_city)).setText("Kashan");
        if (state >= 0) ((Spinner) order.findViewById(R.id.frg_info_spn_ostan)).setSelection(state);
    }

    /** From the basket through the address step (as a guest) to the invoice, then on to payment. */
    private Activity checkout(Activity basket, String name, int state) throws Exception {
        // Goes from Finish through the address step as a guest and on to the invoice; pressing the
        // invoice button leads toward the payment step payAndSubmit waits for.
        basket.findViewById(R.id.buy_basket_btnfinish).performClick();
        Activity order = run.next(3000);
        assertTrue(order instanceof Act_Submitorder2);
        fillInfo(order, name, state);
        order.findViewById(R.id.frg_info_btn_register).performClick();
        AppRun.run(300);
        order.findViewById(R.id.frg_factor_btn).performClick();
        return order;
    }

    /** On the payment step: picks a shipping rate and a payment method by tapping them, submits. */
    private void payAndSubmit(Activity order, int shipping, int payment) throws Exception {
        // The pay button can exist before it is enabled, so both are awaited.
        waitFor(() -> order.findViewById(R.id.frg_pay_btn) != null && order.findViewById(R.id.frg_pay_btn).isEnabled(), 5000);
        AppRun.run(300);
        tap(order.findViewById(R.id.frg_pay_lst_shline), shipping);
        tap(order.findViewById(R.id.frg_pay_lst_peyment), payment);
        ShadowToast.reset();
        order.findViewById(R.id.frg_pay_btn).performClick();
        // Success and refusal both end in a toast, so a toast is the sign the server answered.
        waitFor(() -> ShadowToast.shownToastCount() > 0, 5000);
        AppRun.run(300);
    }

    /**
     * position is the child index among laid-out rows, not the adapter position; with few rows on
     * a 1000dp-tall screen they match.
     */
    private static void tap(RecyclerView list, int position) {
        AppRun.tapRow(list, list.getChildAt(position));
        AppRun.run(100);
    }

    // ---- reading what happened

    /** The stored basket as "id x quantity" items. */
    private String basket() throws Exception {
        // For example [{"product_id":111,"quantity":1},{"product_id":101,"quantity":2}] gives
        // "111x1,101x2", and an empty basket gives "".
        JSONArray items = new JSONArray(pref.GetValue("pref_jsonbuy", "[]"));
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < items.length(); i++)
            out.append(i > 0 ? "," : "").append(items.getJSONObject(i).getInt("product_id")).append("x")
                    .append(items.getJSONObject(i).getInt("quantity"));
        return out.toString();
    }

    /** The activities the app has started and nothing has opened yet. */
    private List<Intent> started() {
        // Lets pending work start its activities first, then drains the started-activity queue so
        // each intent is returned once.
        AppRun.run(300);
        List<Intent> out = new ArrayList<Intent>();
        for (Intent i; (i = shadowOf(run.app).getNextStartedActivity()) != null; ) out.add(i);
        return out;
    }

    /**
     * The first started intent whose component is the given class, or null when none is.
     */
    private static Intent of(List<Intent> started, Class<? extends Activity> type) {
        for (Intent i : started)
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) return i;
        return null;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Checks the condition, then runs the app 50 ms at a time; with ms 5000 it fails as timed out
     * after 100 steps.
     */
    private static void waitFor(Callable<Boolean> condition, long ms) throws Exception {
        for (long t = 0; !condition.call(); t += 50) {
            assertTrue("timed out", t < ms);
            AppRun.run(50);
        }
    }

    /**
     * Reads a page straight from the stub over HTTP, outside the app.
     */
    private String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Another buyer's order, sent to the server as the app sends one. */
    private void post(String action, String in) throws Exception {
        // Same form as the app's requests: the action as the query string and the JSON in a form
        // field named "in".
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(run.server.baseUrl() + "/?" + action).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("in=" + java.net.URLEncoder.encode(in, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        try (InputStream body = c.getInputStream()) {
            // The reply must contain "error":1.
            assertTrue(new String(body.readAllBytes(), StandardCharsets.UTF_8).contains("\"error\":1"));
        }
    }
}
