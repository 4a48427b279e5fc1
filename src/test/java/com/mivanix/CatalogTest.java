/*
 * Drives the shop's catalog screens end to end under Robolectric with native graphics. Each test
 * gets a fresh AppRun with its stub server and runs the update, then opens an activity by intent,
 * clicks views and polls with AppRun.run until the expected texts appear. Basket, favourites and
 * search history are checked by reading the JSON and lists that Pref stores. Screens are saved as
 * PNG files under target/catalog. The helpers walk the view tree depth first, so tapOption, first
 * and texts depend on the order in which views sit in the layout.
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
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.mivanix.View.HamiViewPager.HamiViewPager;
import com.mivanix.View.TouchView.HamiTouchImageView;
import com.mivanix.WCommerce.Act_Basket;
import com.mivanix.WCommerce.Act_Main2;
import com.mivanix.WCommerce.Act_Pcat;
import com.mivanix.WCommerce.Act_Pcomment;
import com.mivanix.WCommerce.Act_Pgallery;
import com.mivanix.WCommerce.Act_Plist;
import com.mivanix.WCommerce.Act_Psearch;
import com.mivanix.WCommerce.Act_Pview;
import com.mivanix.aftab8.R;
import com.mivanix.pref.Pref;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Against the stub shop: categories, product lists, the product page with its gallery, and
 * search, each opened the way the app opens it, after the splash's Update has stored the shop's
 * settings and categories.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CatalogTest {
    /**
     * Made in setUp and stopped in tearDown, one per test; it holds the app context (run.app) and
     * the stub server (run.server).
     */
    private AppRun run;
    /**
     * Reads the preferences the app writes, so basket, favourites and history are checked in
     * storage and not only on screen.
     */
    private Pref pref;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        pref = new Pref(run.app);
        // Runs once pref exists and before any screen opens, so every test starts from the stored
        // shop settings and categories.
        run.update();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the next test never shares this AppRun.
        run.stop();
    }

    // The home button opens the stored categories; a tap opens that category's products.
    @Test
    public void categoriesOpenTheirProductList() throws Exception {
        Activity home = AppRun.open(new Intent(run.app, Act_Main2.class));
        // Lets the home screen settle before its button is clicked.
        AppRun.run(1000);
        home.findViewById(R.id.act_main_content_btn_listcat).performClick();
        Activity cats = run.next(3000);
        assertTrue(cats instanceof Act_Pcat);
        save(cats, "pcat");
        // The first two texts are the bar's back button and title. The five category rows follow
        // in alphabetical order.
        assertEquals(Arrays.asList("Back", "Categories", "Books", "Clothing", "Electronics", "Shirts", "Shoes"), AppRun.texts(cats));

        ListView list = (ListView) cats.findViewById(R.id.act_pcat_lstview);
        // Child 3 is the fourth laid-out row, Shirts. The product list receives the lower-case
        // name through its intent extra.
        list.getChildAt(3).findViewById(R.id.cell_cat_selected).performClick();
        Activity products = run.next(3000);
        assertEquals("shirts", products.getIntent().getStringExtra(Act_Plist.Ext_Cat_Name));
        waitFor(products, "Cotton T-Shirt");
        save(products, "plist_shirts");
        // Only the three shirts are listed. USB Cable, from another category, must not appear.
        assertEquals(3, list(products).getAdapter().getItemCount());
        assertFalse(AppRun.texts(products).contains("USB Cable"));
    }

    // All products, +/- and add to basket from the list, the variation sheet, a tap opens the product.
    @Test
    public void productListFillsBasketAndOpensProduct() throws Exception {
        Activity screen = openAllProducts();
        save(screen, "plist_all");
        RecyclerView rv = list(screen);
        // All twelve stub products arrive in the first page at the default page size.
        assertEquals(12, rv.getAdapter().getItemCount());

        // Row 0 is product 101, which has no variations, so add puts it straight into the basket
        // and the bar counter reads 1.
        row(rv, 0).findViewById(R.id.cell_list_product_btn_addbasket).performClick();
        assertEquals("[101x1]", basket());
        assertEquals("1", ((TextView) screen.findViewById(R.id.bar_txt_countbuy)).getText().toString());
        row(rv, 0).findViewById(R.id.cell_list_product_btn_plus).performClick();
        assertEquals("[101x2]", basket());
        // Two minus presses from 2 reach 0. That removes the line from the basket and brings the
        // add button back.
        row(rv, 0).findViewById(R.id.cell_list_product_btn_mines).performClick();
        row(rv, 0).findViewById(R.id.cell_list_product_btn_mines).performClick();
        assertEquals("[]", basket());
        assertTrue(row(rv, 0).findViewById(R.id.cell_list_product_btn_addbasket).isShown());

        // Row 2 is product 103, which has variations, so add opens the variation sheet instead of
        // adding.
        row(rv, 2).findViewById(R.id.cell_list_product_btn_addbasket).performClick();
        View sheet = sheet();
        // The second option of the first attribute plus the second option of the second attribute
        // pick variation 1034 at 16000.
        tapOption(sheet, 0, 1);
        tapOption(sheet, 1, 1);
        assertTrue(texts(sheet).contains("16000 تومان"));
        sheet.findViewById(R.id.dialog_sheet_addbuy).performClick();
        assertEquals("[103/1034x1]", basket());
        // A successful add from the sheet closes it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Tapping the row body, not a button, opens the product page. Waiting for the
        // similar-products heading makes sure the related list has loaded.
        row(rv, 1).findViewById(R.id.cell_list_product_rlmain).performClick();
        Activity page = run.next(2000);
        assertTrue(page instanceof Act_Pview);
        waitFor(page, getString(R.string.product_similar));
        assertTrue(AppRun.texts(page).contains("Blue Shirt"));
    }

    // Act_Plist asks for the next page on scrolling to the end, only after a full page.
    @Test
    public void pagingStopsAfterShortPage() throws Exception {
        // COUNT_POST is a private static page size. Setting it to 5 through reflection splits the
        // twelve products into pages of 5, 5 and 2.
        Field count = Act_Plist.class.getDeclaredField("COUNT_POST");
        count.setAccessible(true);
        count.setInt(null, 5);
        try {
            Act_Plist screen = (Act_Plist) openAllProducts();
            RecyclerView rv = list(screen);
            List<Integer> sizes = new ArrayList<>();
            sizes.add(rv.getAdapter().getItemCount());
            // A page that fails, the shop being unreachable, is asked for again on the next scroll.
            int port = Integer.parseInt(run.server.baseUrl().replaceAll(".*:", ""));
            ShadowToast.reset();
            run.server.stop();
            scrollToEnd(rv);
            // Polls for up to a hundred 100 ms steps for the error toast. startsWith allows extra
            // text after the error message.
            for (int k = 0; k < 100 && ShadowToast.shownToastCount() == 0; k++) AppRun.run(100);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith(getString(R.string.internet_error)));
            // From here the failed page must be asked for again, not skipped.
            run.server.start(port);
            // The first round reaches 10 and the short third page brings 12. The third round waits
            // all hundred steps, which shows that no further page is requested.
            for (int i = 0; i < 3; i++) {
                int before = rv.getAdapter().getItemCount();
                // Scrolled again each second, in case pictures arriving late moved the end.
                for (int k = 0; k < 100 && rv.getAdapter().getItemCount() == before; k++) {
                    if (k % 10 == 0) scrollToEnd(rv);
                    AppRun.run(100);
                }
                sizes.add(rv.getAdapter().getItemCount());
            }
            // 5, 10, 12, 12 means the failed request lost no page and the short page ended paging.
            assertEquals(Arrays.asList(5, 10, 12, 12), sizes);
            // Page is the list's public page counter. After three loaded pages it reads 4.
            assertEquals(4, screen.Page);
            save(screen, "plist_paged");
            assertTrue(AppRun.texts(screen).contains("Bluetooth Speaker"));
        } finally {
            // The static outlives this test, so it is set back to 30 whether the test passes or
            // fails.
            count.setInt(null, 30);
        }
    }

    // + stops at the stock count; managed stock 0 and a variation without stock are refused.
    @Test
    public void stockLimitsOnPlus() throws Exception {
        Activity screen = openAllProducts();
        RecyclerView rv = list(screen);
        row(rv, 0).findViewById(R.id.cell_list_product_btn_addbasket).performClick();
        // One add plus eight presses is nine tries, but stock stops the count at 8. The alert
        // names the limit by putting 8 in place of #.
        for (int i = 0; i < 8; i++) row(rv, 0).findViewById(R.id.cell_list_product_btn_plus).performClick();
        assertEquals("[101x8]", basket());
        assertEquals(getString(R.string.product_alert_count).replace("#", "8"), ShadowToast.getTextOfLatestToast());
        assertEquals("8", ((TextView) row(rv, 0).findViewById(R.id.cell_list_product_txtcount)).getText().toString());

        // Row 5 has managed stock 0, so add is refused with the not-enough toast.
        row(rv, 5).findViewById(R.id.cell_list_product_btn_addbasket).performClick();
        assertEquals(getString(R.string.product_enoughexist), ShadowToast.getTextOfLatestToast());

        row(rv, 2).findViewById(R.id.cell_list_product_btn_addbasket).performClick();
        // Adding on the preselected options gives variation 1031. Three presses try to reach 4,
        // but its stock caps the count at 3.
        sheet().findViewById(R.id.dialog_sheet_addbuy).performClick();
        for (int i = 0; i < 3; i++) row(rv, 2).findViewById(R.id.cell_list_product_btn_plus).performClick();
        assertEquals("[101x8, 103/1031x3]", basket());
        assertEquals(getString(R.string.product_alert_count).replace("#", "3"), ShadowToast.getTextOfLatestToast());
        // The bar counts basket lines, not units: two lines here.
        assertEquals("2", ((TextView) screen.findViewById(R.id.bar_txt_countbuy)).getText().toString());
    }

    // The sheet starts on the preselected options; each choice picks the variation with those attributes.
    @Test
    public void variationChosenByItsAttributes() throws Exception {
        Activity screen = openAllProducts();
        row(list(screen), 2).findViewById(R.id.cell_list_product_btn_addbasket).performClick();
        View sheet = sheet();
        // Before any tap, the sheet shows the preselected variation's price of 15000, which adds
        // as 1031.
        assertTrue(texts(sheet).contains("15000 تومان"));
        sheet.findViewById(R.id.dialog_sheet_addbuy).performClick();
        assertEquals("[103/1031x1]", basket());

        // The same sheet opened from the product page, which is reached by id.
        Activity page = AppRun.open(productIntent("103"));
        waitFor(page, "Cotton T-Shirt");
        page.findViewById(R.id.product_addbuy).performClick();
        sheet = sheet();
        assertTrue(texts(sheet).contains("15000 تومان"));
        tapOption(sheet, 0, 1);
        // Changing only the first attribute moves the price to 13000, so each tap re-picks the
        // variation from both choices.
        assertTrue(texts(sheet).contains("13000 تومان"));
        tapOption(sheet, 0, 0);
        tapOption(sheet, 1, 1);
        // The first option of the first attribute with the second option of the second gives a
        // 16000 variation with no stock. It is refused and the basket stays unchanged.
        assertTrue(texts(sheet).contains("16000 تومان"));
        sheet.findViewById(R.id.dialog_sheet_addbuy).performClick();
        assertEquals(getString(R.string.product_enoughexist), ShadowToast.getTextOfLatestToast());
        assertEquals("[103/1031x1]", basket());
        // The first attribute goes back to its second option while the second attribute stays on
        // its second. That gives 1034, which has stock.
        tapOption(sheet, 0, 1);
        sheet.findViewById(R.id.dialog_sheet_addbuy).performClick();
        assertEquals("[103/1031x1, 103/1034x1]", basket());
        // Adding from the product page also starts the basket screen.
        assertEquals(Act_Basket.class.getName(), shadowOf(run.app).getNextStartedActivity().getComponent().getClassName());

        page.findViewById(R.id.product_btn_moredetails).performClick();
        // On a product with variations, the details button opens a sheet listing each attribute's
        // values above its name.
        assertEquals(Arrays.asList("Specifications", "Red - Blue -", "Color", "S - M -", "Size"), texts(sheet()));
    }

    // The page by id (as the home menu opens it): pictures, prices, description, related,
    // favourite, share, comments, gallery with zoom, add to basket.
    @Test
    public void productPageShowsAndActs() throws Exception {
        Activity page = AppRun.open(productIntent("101"));
        waitFor(page, "Blue Shirt");
        save(page, "pview_101");
        List<String> texts = AppRun.texts(page);
        // Both prices show (25000 and 19000), along with the similar-products heading and a
        // related product.
        assertTrue(texts.containsAll(Arrays.asList("Red Shirt", "25000 تومان", "19000 تومان", "Similar products", "Cotton T-Shirt")));
        // The description is loaded into the WebView as data, so the shadow's last
        // loadDataWithBaseURL call holds it.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.act_product_content)).getLastLoadDataWithBaseURL().data.contains("A red cotton shirt."));
        ViewPager pager = (ViewPager) page.findViewById(R.id.product_pager);
        // Three pictures in the pager, and the page indicator is shown.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(page.findViewById(R.id.product_indicator).isShown());

        page.findViewById(R.id.product_img_fav).performClick();
        // The first tap stores the product in pref_jsonfav with id_ 101. The second tap removes
        // it, leaving an empty array.
        assertEquals(101, new JSONArray(pref.GetValue("pref_jsonfav", "")).getJSONObject(0).getInt("id_"));
        page.findViewById(R.id.product_img_fav).performClick();
        assertEquals("[]", pref.GetValue("pref_jsonfav", ""));

        page.findViewById(R.id.product_btn_moredetails).performClick();
        // For product 101 the details button only shows the specification toast.
        assertEquals(getString(R.string.product_specification), ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.product_img_share).performClick();
        // Share starts a chooser. The intent wrapped in its EXTRA_INTENT carries the product link
        // built on the shop's base URL.
        Intent share = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(run.server.baseUrl() + "/product/101", share.getStringExtra(Intent.EXTRA_TEXT));
        page.findViewById(R.id.product_btn_nazar).performClick();
        // Comments open for post 101, passed as an int extra.
        Intent comments = shadowOf(run.app).getNextStartedActivity();
        assertEquals(Act_Pcomment.class.getName(), comments.getComponent().getClassName());
        assertEquals(101, comments.getIntExtra(Act_Pcomment.Ext_Id_Post, 0));
        // Add on a variable product among the similar ones opens that product's page, to choose its variation.
        RecyclerView similar = (RecyclerView) page.findViewById(R.id.inflate_recyclerview_reclist);
        // Row 1 of the similar list is product 103. It is passed on as JSON in Ext_Product rather
        // than by id.
        row(similar, 1).findViewById(R.id.cell_list_product_btn_addbasket).performClick();
        Intent other = shadowOf(run.app).getNextStartedActivity();
        assertEquals(103, new JSONObject(other.getStringExtra(Act_Pview.Ext_Product)).getInt("id_"));

        // Robolectric's AbsSpinner shadow calls the selection listener on every setSelection, which a
        // device does not: Act_Pgallery's gallery and pager would keep answering each other.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            // Tapping the first picture opens the gallery.
            pager.getChildAt(0).findViewById(R.id.iv_icon).performClick();
            Activity gallery = run.next(2000);
            assertTrue(gallery instanceof Act_Pgallery);
            ViewPager pages = (ViewPager) gallery.findViewById(R.id.actgallery_view_pager);
            Gallery thumbs = (Gallery) gallery.findViewById(R.id.actgallery_gallery);
            assertEquals(3, pages.getAdapter().getCount());
            // Selecting the third thumbnail must move the pager to page 2, and only once the real
            // spinner selection is on.
            thumbs.setSelection(2);
            AppRun.run(500);
            assertEquals(2, pages.getCurrentItem());
            AppRun.run(1000);
            save(gallery, "pgallery");
            // Two fingers spread sideways zoom the picture and leave the page where it is.
            HamiTouchImageView image = ((HamiViewPager) pages).findViewFromObject(2).findViewById(R.id.imageView_zoomable);
            float scale = image.getScale();
            AppRun.spread(image, 100);
            assertEquals(2, pages.getCurrentItem());
            assertTrue(image.getScale() > scale);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }

        // Product 101 goes straight into the basket, and the basket screen is started.
        page.findViewById(R.id.product_addbuy).performClick();
        assertEquals("[101x1]", basket());
        assertEquals(Act_Basket.class.getName(), shadowOf(run.app).getNextStartedActivity().getComponent().getClassName());
    }

    // An id the shop does not know: the error toast, and the page closes.
    @Test
    public void unknownProductClosesPage() throws Exception {
        Activity page = AppRun.open(productIntent("999"));
        // Polls for up to fifty 100 ms steps until the page finishes itself after the failed load.
        for (int i = 0; i < 50 && !page.isFinishing(); i++) AppRun.run(100);
        assertTrue(page.isFinishing());
        assertEquals(getString(R.string.ErrorConnection), ShadowToast.getTextOfLatestToast());
    }

    // A query shows the shop's matches (any case), is kept in the history, and results go to the
    // basket (a variable one through its sheet, on the preselected options).
    @Test
    public void searchShowsResultsAndAddsToBasket() throws Exception {
        Activity screen = AppRun.open(new Intent(run.app, Act_Psearch.class));
        submit(screen, "SHIRT");
        waitFor(screen, "Cotton T-Shirt");
        save(screen, "psearch");
        RecyclerView results = (RecyclerView) screen.findViewById(R.id.recyclerview_search);
        // Three matches for an upper-case query show that matching ignores case.
        assertEquals(3, results.getAdapter().getItemCount());
        // The query is kept as typed, upper case included.
        assertEquals(Arrays.asList("SHIRT"), new ArrayList<>(pref.GetLastSearch(run.app)));
        // Row 1 is added at once. Row 2 has variations and opens the sheet, whose preselected
        // options give 1031.
        row(results, 1).findViewById(R.id.cell_list_product_btn_addbasket).performClick();
        row(results, 2).findViewById(R.id.cell_list_product_btn_addbasket).performClick();
        sheet().findViewById(R.id.dialog_sheet_addbuy).performClick();
        assertEquals("[102x1, 103/1031x1]", basket());
    }

    // A blank query searches nothing and is not kept; kept queries come back as suggestions on
    // the next visit, filtered by the typed text, and a tapped one searches again.
    @Test
    public void emptySearchAndHistoryKept() throws Exception {
        Activity screen = AppRun.open(new Intent(run.app, Act_Psearch.class));
        submit(screen, "   ");
        AppRun.run(500);
        // A query of spaces leaves the history empty, and no adapter is ever set on the results
        // list.
        assertTrue(pref.GetLastSearch(run.app).isEmpty());
        assertNull(((RecyclerView) screen.findViewById(R.id.recyclerview_search)).getAdapter());
        submit(screen, "book");
        waitFor(screen, "Java Cookbook");
        submit(screen, "cable");
        waitFor(screen, "USB Cable");
        // The screen is finished and a new one opened, which checks that the history is kept in
        // preferences.
        screen.finish();

        Activity again = AppRun.open(new Intent(run.app, Act_Psearch.class));
        EditText edit = edit(again);
        // Clicking the field shows the kept queries as suggestions, in the order they were
        // searched.
        edit.performClick();
        AppRun.run(300);
        RecyclerView suggestions = first(again.findViewById(R.id.searchView_search), RecyclerView.class);
        assertEquals(Arrays.asList("book", "cable"), texts(suggestions));
        // Typing BO keeps only book, so the filter ignores case.
        edit.setText("BO");
        AppRun.run(300);
        save(again, "psearch_history");
        assertEquals(Arrays.asList("book"), texts(suggestions));
        // Tapping a suggestion fills the field, runs the search and hides the list.
        suggestions.getChildAt(0).performClick();
        waitFor(again, "Java Cookbook");
        assertEquals("book", edit.getText().toString());
        assertFalse(suggestions.isShown());
    }

    // ---- helpers

    private Activity openAllProducts() throws Exception {
        Activity screen = AppRun.open(new Intent(run.app, Act_Plist.class)
                .putExtra(Act_Plist.Ext_Cat_Name, Act_Plist.Static_All_Product));
        // Red Shirt is the first row, so seeing its text means the first page has loaded.
        waitFor(screen, "Red Shirt");
        return screen;
    }

    /** The page as the home menu and banners open it: an id. */
    private Intent productIntent(String id) {
        return new Intent(run.app, Act_Pview.class).putExtra(Act_Pview.Ext_Id_Product, id)
                .putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Baneer);
    }

    /** From the top down to the last row, as a finger scrolls; the list asks for a page when it stops at the end. */
    private static void scrollToEnd(RecyclerView rv) {
        // Going to the top first makes sure a real scroll to the end follows, even when the list
        // already sits at its end.
        rv.smoothScrollToPosition(0);
        AppRun.run(500);
        rv.smoothScrollToPosition(rv.getAdapter().getItemCount() - 1);
    }

    private static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.act_list_product_lstview);
    }

    /** The cell at position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the row
        // is scrolled to and given time for layout first.
        rv.scrollToPosition(position);
        AppRun.run(200);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void waitFor(Activity a, String text) {
        // Up to a hundred 100 ms steps. A failing assert lists every text on screen, to show what
        // was there instead.
        for (int i = 0; i < 100 && !AppRun.texts(a).contains(text); i++) AppRun.run(100);
        assertTrue(text + " in " + AppRun.texts(a), AppRun.texts(a).contains(text));
    }

    /** The basket as product[/variation]xquantity. */
    private String basket() throws Exception {
        // Lets pending work finish, so clicks made just before have reached the stored basket.
        AppRun.run(200);
        List<String> out = new ArrayList<>();
        JSONArray items = new JSONArray(pref.GetValue("pref_jsonbuy", "[]"));
        for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.getJSONObject(i);
            String v = o.getString("variation_id");
            // A variation_id of "0" is left out. For example, product 103, variation "1034",
            // quantity 1 gives 103/1034x1, and product 101, variation "0", quantity 2 gives 101x2.
            out.add(o.getInt("product_id") + (v.equals("0") ? "" : "/" + v) + "x" + o.getInt("quantity"));
        }
        return out.toString();
    }

    private static View sheet() {
        // Gives the dialog half a second to appear. Returning its decor view lets later searches
        // cover the whole dialog window.
        AppRun.run(500);
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** Taps the option at position of the attribute at index in a variation sheet. */
    private static void tapOption(View sheet, int attribute, int position) {
        List<RecyclerView> lists = new ArrayList<>();
        // RecyclerViews are collected in depth-first layout order, so index 0 is the first
        // attribute's option list.
        find(sheet, RecyclerView.class, lists);
        RecyclerView rv = lists.get(attribute);
        // The option row must already be laid out, or findViewHolderForAdapterPosition returns
        // null.
        AppRun.tapRow(rv, rv.findViewHolderForAdapterPosition(position).itemView);
        AppRun.run(300);
    }

    private static EditText edit(Activity a) {
        // The first EditText inside the search view is taken as its input field.
        return first(a.findViewById(R.id.searchView_search), EditText.class);
    }

    /** Types the query and presses the keyboard's search key. */
    private static void submit(Activity a, String query) {
        EditText edit = edit(a);
        edit.setText(query);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRun.run(200);
    }

    private static <T extends View> void find(View v, Class<T> type, List<T> out) {
        // Pre-order walk: v itself is checked before its children, so matches come out in layout
        // order.
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
    }

    private static <T extends View> T first(View v, Class<T> type) {
        List<T> out = new ArrayList<>();
        find(v, type, out);
        // Throws IndexOutOfBoundsException when no view of that type exists under v.
        return out.get(0);
    }

    /** The visible texts under v (a dialog's or a list's views). */
    private static List<String> texts(View v) {
        List<TextView> views = new ArrayList<>();
        find(v, TextView.class, views);
        List<String> out = new ArrayList<>();
        for (TextView t : views)
            if (t.isShown() && t.getText().toString().trim().length() > 0) out.add(t.getText().toString().trim());
        return out;
    }

    private String getString(int id) {
        return run.app.getString(id);
    }

    private static void save(Activity a, String name) throws Exception {
        // The PNG is named after the screen and written under target/catalog, to be looked at
        // after the run.
        AppRun.savePng(a, new File("target/catalog/" + name + ".png"));
    }
}
