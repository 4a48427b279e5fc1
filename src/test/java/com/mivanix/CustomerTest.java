/*
 * Drives the customer account screens under Robolectric: each test opens the home screen or the
 * login screen, types into fields, clicks, and reads the toast that answers. It then checks what
 * the server holds through run.server.customers() and what Pref stored under keys such as
 * pref_islogin, pref_infologin and pref_passlogin. setUp builds a new AppRun and Pref and calls
 * run.update() before every test, and tearDown stops the run, so each test starts from its own
 * AppRun. The order, postCustomer and post helpers write orders and customers to the server over
 * HTTP before the screens read them.
 */
package com.mivanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mivanix.WCommerce.Act_LoginCustomer;
import com.mivanix.WCommerce.Act_Main2;
import com.mivanix.WCommerce.Act_Orderdetail;
import com.mivanix.WCommerce.Act_Orders;
import com.mivanix.WCommerce.Act_Webview;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjOrder;
import com.mivanix.pref.Pref;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Login and forgotten password, registration, profile, password change, log out, orders and
 * their detail, through the screens the home screen opens, against the stub shop server; then the
 * rules they rest on (error paths and field checks).
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {
    /**
     * Built anew in setUp and stopped in tearDown; every test and helper reaches the app, the
     * server and the run's helpers through it.
     */
    private AppRun run;
    /**
     * Reads the app's preferences, where the screens store login state, the customer JSON and the
     * password.
     */
    private Pref pref;
    /**
     * Controller of the last home screen openHome built, kept so tests can pause and resume that
     * screen before reading its account row again.
     */
    private ActivityController<Act_Main2> home;

    /** Settings, states and categories stored as the splash's Update stores them. */
    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        pref = new Pref(run.app);
        // Runs before any screen opens, so the settings every screen reads are already stored when
        // a test starts.
        run.update();
    }

    @After
    public void tearDown() {
        // JUnit runs this after each test whether it passed or failed.
        run.stop();
    }

    // ---- the jobs, from the home screen

    @Test
    public void loginFromHomeStoresCustomer() {
        // fromHome clicks the account row of a new home screen; while logged out that row starts
        // Act_LoginCustomer, as the next line asserts.
        Activity login = fromHome(R.id.menu_rl_login);
        assertEquals(Act_LoginCustomer.class, login.getClass());
        assertEquals("You are logged in.", login(login, "demo@shop.test", "demo123"));
        assertTrue(login.isFinishing());
        // A successful login stores four keys: the flag, the customer JSON, the shipping JSON and
        // the password, each checked in turn.
        assertTrue(pref.GetValue("pref_islogin", false));
        assertTrue(pref.GetValue("pref_infologin", "").contains("\"first_name\":\"Sara\""));
        assertTrue(pref.GetValue("pref_shipinginfo", "").contains("\"address_1\":\"1 Test Street\""));
        assertEquals("demo123", pref.GetValue("pref_passlogin", ""));
        // Pausing and resuming the home controller comes before its account row is read, which
        // then shows first and last name together.
        home.pause().resume();
        assertEquals("Sara Demo", text(home.get(), R.id.menu_txt_login));
    }

    @Test
    public void registerThenLogIn() throws Exception {
        Activity login = fromHome(R.id.menu_rl_login);
        // The register link on the login screen opens the registration screen, read back with
        // run.next.
        login.findViewById(R.id.login_txt_txtregister).performClick();
        Activity reg = run.next(5000);
        // fill sets the six fields the registration checks require; last name, city and postal
        // code are typed separately because fill has no parameters for them.
        fill(reg, "new@shop.test", "pw1234", "pw1234", "Ali", "0912", "2 Road");
        type(reg, R.id.register_edt_lname, "New");
        type(reg, R.id.register_edt_city, "Shiraz");
        type(reg, R.id.register_edt_codposti, "555");
        assertEquals("Your account has been created.", click(reg, R.id.register_btn_register));
        assertTrue(reg.isFinishing());
        // Index 1, because index 0 is the customer the server starts with
        // (registrationChecksAndUsedEmail counts a length of 1 before any registration).
        JSONObject c = run.server.customers().getJSONObject(1);
        assertEquals("new@shop.test", c.getString("email"));
        assertEquals("pw1234", c.getString("password"));
        assertEquals("Ali", c.getString("first_name"));
        assertEquals("2 Road", c.getString("address"));
        assertEquals("Shiraz", c.getString("city"));
        // No state field is typed in this test, yet the server record holds Tehran, so the value
        // comes from the registration screen itself.
        assertEquals("Tehran", c.getString("state"));
        // back on the login screen the new customer logs in
        assertEquals("You are logged in.", login(login, "new@shop.test", "pw1234"));
        // The login stores the server's record, so the city typed at registration appears in
        // pref_infologin.
        assertTrue(pref.GetValue("pref_infologin", "").contains("\"city\":\"Shiraz\""));
    }

    @Test
    public void editProfileFromAccountPopup() throws Exception {
        // loggedIn logs in on a login screen opened directly, so the home screen fromPopup builds
        // afterwards shows the account popup instead of starting the login screen.
        loggedIn();
        Activity edit = fromPopup(R.id.dlg_menu_logout_rl_edituser);
        // The edit screen opens filled from the stored customer, Sara and Tehran from the record
        // the server starts with.
        assertEquals("Sara", ((EditText) edit.findViewById(R.id.editregister_edt_fname)).getText().toString());
        assertEquals("Tehran", ((EditText) edit.findViewById(R.id.editregister_edt_city)).getText().toString());
        type(edit, R.id.editregister_edt_fname, "Zahra");
        type(edit, R.id.editregister_edt_city, "Karaj");
        // One save updates both the server record at index 0 and pref_infologin, each checked
        // below.
        assertEquals("Your profile has been saved.", click(edit, R.id.editregister_btn_register));
        assertTrue(edit.isFinishing());
        JSONObject c = run.server.customers().getJSONObject(0);
        assertEquals("Zahra", c.getString("first_name"));
        assertEquals("Karaj", c.getString("city"));
        JSONObject stored = new JSONObject(pref.GetValue("pref_infologin", ""));
        assertEquals("Zahra", stored.getString("first_name"));
        assertEquals("Karaj", stored.getString("city"));
        home.pause().resume();
        // The account row then joins the new first name with the unchanged last name.
        assertEquals("Zahra Demo", text(home.get(), R.id.menu_txt_login));
    }

    @Test
    public void changePasswordFromAccountPopup() throws Exception {
        loggedIn();
        Activity change = fromPopup(R.id.dlg_menu_logout_rl_chengepass);
        // changePass discards click's result, so the toast is read separately on the next line.
        changePass(change, "demo@shop.test", "demo123", "fresh99", "fresh99");
        assertEquals("تغییر رمز عبور با موفقیت", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // The new password reaches both the server record and pref_passlogin.
        assertEquals("fresh99", run.server.customers().getJSONObject(0).getString("password"));
        assertEquals("fresh99", pref.GetValue("pref_passlogin", ""));
    }

    @Test
    public void logOutFromAccountPopup() {
        loggedIn();
        // While logged in, the account row shows a popup rather than starting a screen; the
        // popup's logout row then asks for confirmation in an AlertDialog.
        openHome().findViewById(R.id.menu_rl_login).performClick();
        PopupWindow popup = shadowOf(run.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.dlg_menu_logout_rl_logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits through AppRun.run before Pref is read, so the logout has finished.
        AppRun.run(200);
        assertFalse(pref.GetValue("pref_islogin", true));
        // The default "x" would come back if the key were missing, so this passes only when
        // pref_infologin holds the empty string.
        assertEquals("", pref.GetValue("pref_infologin", "x"));
        assertEquals("ورود/ثبت نام", text(home.get(), R.id.menu_txt_login));
        // the account row now opens the login screen again
        home.get().findViewById(R.id.menu_rl_login).performClick();
        assertEquals(Act_LoginCustomer.class, run.next(3000).getClass());
    }

    @Test
    public void ordersAndDetailWithPay() throws Exception {
        // Three orders are posted before any screen opens: two for customer 1 (one of product 109
        // paid on delivery, then two of product 101 paid online) and one for the second customer
        // the next line creates, who has id 2.
        order(1, 109, 1, "cod");
        JSONObject mine = order(1, 101, 2, "online");
        postCustomer("other@shop.test");
        order(2, 109, 1, "online");
        loggedIn();
        Activity orders = fromRightMenu("My orders");
        assertEquals(Act_Orders.class, orders.getClass());
        ListView list = (ListView) orders.findViewById(R.id.history_order_lstview);
        // Polls up to 100 times, AppRun.run(100) between polls, until the order list has an
        // adapter, since the orders arrive from the server.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) AppRun.run(100);
        // only this customer's orders, newest first: the other customer's is not listed
        assertEquals(2, list.getCount());
        // Row 0 holds mine, the later of customer 1's two orders.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("شماره فاکتور:" + mine.getInt("order_id"), text(row, R.id.cell_history_order_txt_valfactor));
        assertEquals("در انتظار پرداخت", text(row, R.id.cell_history_order_txt_valstate));
        assertEquals("43000 تومان", text(row, R.id.cell_history_order_txt_valprice));
        String date = text(row, R.id.cell_history_order_txt_valdate);
        // The date text is passed as the assertion message so a failure prints it; it is kept to
        // check the detail screen's date below.
        assertFalse(date, date.startsWith("1348/"));

        // Clicking the row opens Act_Orderdetail for that order, read back with run.next.
        list.performItemClick(row, 0, 0);
        Activity detail = run.next(3000);
        assertEquals(Act_Orderdetail.class, detail.getClass());
        // AppRun.texts collects the detail screen's texts, so each line below is checked only for
        // presence.
        List<String> texts = AppRun.texts(detail);
        assertTrue(texts.toString(), texts.contains("Order number:" + mine.getInt("order_id")));
        assertTrue(texts.contains("Status:در انتظار پرداخت"));
        assertTrue(texts.toString(), texts.contains("Date:" + date));
        assertTrue(texts.contains("Recipient:Sara - Demo - Tehran - Tehran - 1 Test Street"));
        assertTrue(texts.contains("Red Shirt"));
        assertTrue(texts.contains("19000 تومان"));
        assertTrue(texts.contains("43000 تومان"));

        // For this order, which awaits payment, the pay button starts Act_Webview with the
        // orderpay URL built from the order_id and order_key that POST_order returned.
        detail.findViewById(R.id.act_orderdetail_btn_pay).performClick();
        Intent pay = shadowOf(run.app).getNextStartedActivity();
        String url = run.server.baseUrl() + "/?GET_orderpay&order_id=" + mine.getInt("order_id")
                + "&order_key=" + mine.getString("order_key") + "&order_ver=1.3";
        assertEquals(url, pay.getStringExtra(Act_Webview.Ext_Url));
        // Opening that intent makes the WebView load exactly the URL in the extra.
        Activity web = AppRun.open(pay);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.actWebview)).getLastLoadedUrl());

        // The cash-on-delivery order is already processing: its detail does not open the pay page.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Activity cod = run.next(3000);
        // The expected status text is taken from ObjOrder.GetState("processing") rather than
        // written as a literal.
        assertTrue(AppRun.texts(cod).contains("Status:" + ObjOrder.GetState("processing")));
        cod.findViewById(R.id.act_orderdetail_btn_pay).performClick();
        // No activity starts, so the pay button does nothing for an order that is already
        // processing.
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

    // ---- the rules the jobs rest on

    @Test
    public void loginErrorPathsAndForgottenPassword() {
        // The login screen is opened directly, without the home screen.
        Activity login = AppRun.open(new Intent(run.app, Act_LoginCustomer.class));
        // The first two attempts each leave one field empty; the next two reach the server with an
        // unknown user, then with the user name demo and a wrong password.
        assertEquals("نام کاربری را وارد نمائید", login(login, "", "x"));
        assertEquals("رمز عبور را وارد نمائید", login(login, "demo", ""));
        assertEquals("No account with this user name.", login(login, "nobody", "demo123"));
        assertEquals("Wrong password.", login(login, "demo", "wrong"));
        // None of the four attempts closes the screen or stores a login.
        assertFalse(login.isFinishing());
        assertFalse(pref.GetValue("pref_islogin", false));

        Activity again = AppRun.open(new Intent(run.app, Act_LoginCustomer.class));
        // The forgotten-password link opens a dialog, read back as the latest dialog.
        again.findViewById(R.id.login_txt_forgetpas).performClick();
        Dialog forget = ShadowDialog.getLatestDialog();
        ((EditText) forget.findViewById(R.id.dlg_forget_edt_mail)).setText("nobody");
        // An unknown name keeps the dialog showing; the registered email then closes it.
        assertEquals("نام کاربری صحیح نمی باشد", click(forget.findViewById(R.id.dlg_forget_btnforget)));
        assertTrue(forget.isShowing());
        ((EditText) forget.findViewById(R.id.dlg_forget_edt_mail)).setText("demo@shop.test");
        assertEquals("ایمیل خود را بررسی نمائید", click(forget.findViewById(R.id.dlg_forget_btnforget)));
        assertFalse(forget.isShowing());
    }

    @Test
    public void registrationChecksAndUsedEmail() throws Exception {
        Activity login = AppRun.open(new Intent(run.app, Act_LoginCustomer.class));
        login.findViewById(R.id.login_txt_txtregister).performClick();
        Activity reg = run.next(3000);
        // Each case leaves exactly one field wrong, in field order, and its last entry is the
        // toast expected; the fourth case sets p and q, two different passwords.
        String[][] cases = {
                {"", "p", "p", "A", "1", "a", "Enter your email."},
                {"a@b.c", "", "p", "A", "1", "a", "Enter a password."},
                {"a@b.c", "p", "", "A", "1", "a", "Repeat the password."},
                {"a@b.c", "p", "q", "A", "1", "a", "The passwords do not match."},
                {"a@b.c", "p", "p", "", "1", "a", "Enter your first name."},
                {"a@b.c", "p", "p", "A", "", "a", "Enter your phone number."},
                {"a@b.c", "p", "p", "A", "1", "", "Enter your address."},
        };
        for (String[] c : cases) {
            fill(reg, c[0], c[1], c[2], c[3], c[4], c[5]);
            reg.findViewById(R.id.register_btn_register).performClick();
            // The toast is read straight after the click, without click's waiting loop.
            assertEquals(c[6], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected forms reached the server, which still holds only the customer it
        // started with.
        assertEquals(1, run.server.customers().length());
        // Every field is valid, but the email belongs to the existing customer.
        fill(reg, "demo@shop.test", "p", "p", "A", "1", "a");
        assertEquals("This email is already registered.", click(reg, R.id.register_btn_register));
        assertFalse(reg.isFinishing());
        // The refused registration leaves the server with one customer.
        assertEquals(1, run.server.customers().length());
    }

    @Test
    public void changePasswordChecksAndWrongCurrentPassword() throws Exception {
        loggedIn();
        Activity change = fromPopup(R.id.dlg_menu_logout_rl_chengepass);
        // A repeated password that differs from the new one is rejected first; the next call sends
        // a matching pair with a wrong current password.
        changePass(change, "demo@shop.test", "demo123", "fresh99", "fresh98");
        assertEquals("رمز جدید و تکرار رمز جدید باید یکی باشد", ShadowToast.getTextOfLatestToast());
        changePass(change, "demo@shop.test", "wrong", "fresh99", "fresh99");
        assertEquals("رمز عبور فعلی صحیح نمی باشد", ShadowToast.getTextOfLatestToast());
        // Neither attempt closes the screen or changes the password, on the server or in Pref.
        assertFalse(change.isFinishing());
        assertEquals("demo123", run.server.customers().getJSONObject(0).getString("password"));
        assertEquals("demo123", pref.GetValue("pref_passlogin", ""));
    }

    // ---- helpers

    /** Logs in as the seeded customer on the login screen the home screen opens. */
    private void loggedIn() {
        Activity login = AppRun.open(new Intent(run.app, Act_LoginCustomer.class));
        // Logs in with the user name demo, not the email.
        assertEquals("You are logged in.", login(login, "demo", "demo123"));
    }

    private Activity openHome() {
        // setup() takes the activity through create, start and resume, and the controller is kept
        // in home so tests can pause and resume it.
        home = Robolectric.buildActivity(Act_Main2.class, new Intent(run.app, Act_Main2.class)).setup();
        AppRun.run(500);
        return home.get();
    }

    private Activity fromHome(int id) {
        openHome().findViewById(id).performClick();
        return run.next(3000);
    }

    /** The account popup the logged-in account row shows, and one of its rows. */
    private Activity fromPopup(int row) {
        // Logged in, the account row shows a popup; the chosen row's click starts a screen, read
        // back with run.next.
        openHome().findViewById(R.id.menu_rl_login).performClick();
        PopupWindow popup = shadowOf(run.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(row).performClick();
        return run.next(3000);
    }

    /** Taps the right drawer's row with that title. */
    private Activity fromRightMenu(String title) {
        // Only rows the RecyclerView has laid out as children are searched; if several contain the
        // title, the last one is tapped.
        RecyclerView menu = (RecyclerView) openHome().findViewById(R.id.menu_recy);
        View row = null;
        for (int i = 0; i < menu.getChildCount(); i++)
            if (collect(menu.getChildAt(i)).contains(title)) row = menu.getChildAt(i);
        assertNotNull(title, row);
        AppRun.tapRow(menu, row);
        return run.next(3000);
    }

    /**
     * Joins texts depth first, one line per child; a TextView returns its text alone, so contains
     * matches a title anywhere in a row.
     */
    private static String collect(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(collect(((ViewGroup) v).getChildAt(i))).append('\n');
        return out.toString();
    }

    /**
     * Fills both login fields and returns the toast that answers the login button.
     */
    private static String login(Activity login, String user, String pass) {
        type(login, R.id.login_edt_mail, user);
        type(login, R.id.login_edt_pas, pass);
        return click(login, R.id.login_btn_login);
    }

    private static void fill(Activity reg, String mail, String pass, String pass2, String name, String mobile, String address) {
        type(reg, R.id.register_edt_mail, mail);
        type(reg, R.id.register_edt_pas, pass);
        type(reg, R.id.register_edt_pas2, pass2);
        type(reg, R.id.register_edt_fname, name);
        type(reg, R.id.register_edt_mobile, mobile);
        type(reg, R.id.register_edt_addres, address);
    }

    private static void changePass(Activity change, String user, String old, String fresh, String again) {
        type(change, R.id.chengepas_edt_mail, user);
        type(change, R.id.chengepas_edt_pasold, old);
        type(change, R.id.chengepas_edt_pasnew, fresh);
        type(change, R.id.chengepas_edt_pasnew2, again);
        click(change, R.id.chengepas_btn_chengepas);
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Finds the view by id and hands it to click(View).
     */
    private static String click(Activity a, int id) {
        return click(a.findViewById(id));
    }

    /** Clicks and waits for the toast that answers (a field check or the server's reply). */
    private static String click(View v) {
        // Toasts are counted before the click, then polled up to 150 times with AppRun.run(100)
        // between polls; if two toasts arrive only the latest is returned, and if none arrives the
        // assertion fails.
        int before = ShadowToast.shownToastCount();
        v.performClick();
        for (int i = 0; i < 150 && ShadowToast.shownToastCount() == before; i++) AppRun.run(100);
        assertNotEquals("a toast answers", before, ShadowToast.shownToastCount());
        return ShadowToast.getTextOfLatestToast();
    }

    // ---- the stub server, over HTTP as the app talks to it

    private JSONObject order(int customer, int product, int quantity, String payment) throws Exception {
        // Builds an order in the JSON shape POST_order takes: one item with price 0 and an empty
        // name, a shipping address, flat_rate shipping and the payment method; the address is sent
        // with plus signs and the detail screen later shows it with spaces.
        JSONObject in = new JSONObject().put("customer_id", customer)
                .put("items", new JSONArray().put(new JSONObject().put("product_id", product).put("quantity", quantity)
                        .put("price", 0).put("variation_id", "0").put("name", "")))
                .put("shipping", new JSONObject().put("first_name", "Sara").put("last_name", "Demo")
                        .put("address_1", "1+Test+Street").put("city", "Tehran").put("state", "Tehran").put("postcode", "1234567890"))
                .put("shipping_lines", new JSONArray().put(new JSONObject().put("method_id", "flat_rate")))
                .put("payment_method", payment);
        JSONObject out = new JSONObject(post("POST_order", in));
        // An error field of 1 marks a created order; the whole reply, with order_id and order_key,
        // is returned.
        assertEquals(1, out.getInt("error"));
        return out;
    }

    private void postCustomer(String email) throws Exception {
        // Creates a second customer directly on the server; the reply is not checked.
        post("POST_customer", new JSONObject().put("email", email).put("user_name", email).put("password", "x")
                .put("first_name", "O").put("last_name", "").put("phone", "").put("address", "").put("city", "")
                .put("state", "").put("postcode", ""));
    }

    private String post(String action, JSONObject in) throws Exception {
        // The action is the whole query string, as the app sends it.
        HttpURLConnection c = (HttpURLConnection) new URL(run.server.baseUrl() + "/?" + action).openConnection();
        // With output enabled, HttpURLConnection sends a POST once its output stream is used.
        c.setDoOutput(true);
        OutputStream out = c.getOutputStream();
        // The JSON goes in one form field named in, URL-encoded as UTF-8.
        out.write(("in=" + URLEncoder.encode(in.toString(), "UTF-8")).getBytes("UTF-8"));
        out.close();
        // Reads the whole reply body as UTF-8 text.
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }
}
