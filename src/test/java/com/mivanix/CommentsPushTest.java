/*
 * Checks the comments screen, opened OneSignal notifications and the new-version notice against
 * AppRun's stub server. Each test builds a fresh AppRun. Most call run.update() first, but the
 * test for unknown or empty pushes does not. A screen is reached either by catching the intent the
 * app started with started() or by building that intent directly. Asynchronous work is awaited by
 * polling AppRun.run in 100 ms steps. Comment rows are flattened into author, date, quote and
 * content strings so whole threads compare as text, and run.server.comments() shows what was
 * actually posted.
 */
package com.mivanix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import com.mivanix.Api.s;
import com.mivanix.WCommerce.Act_Pcomment;
import com.mivanix.WCommerce.Act_Pview;
import com.mivanix.WCommerce.Act_Webview;
import com.mivanix.aftab8.R;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Comments, a push notification opened, and the new-version notice, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CommentsPushTest {
    private AppRun run;

    @Before
    public void start() throws Exception {
        run = new AppRun();
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Polls for up to a hundred 100 ms steps for the next activity the app started. It returns
     * null if none started, and the caller then fails on first use.
     */
    private Intent started() {
        for (int t = 0; t < 100; t++) {
            Intent intent = shadowOf(run.app).getNextStartedActivity();
            if (intent != null) return intent;
            AppRun.run(100);
        }
        return null;
    }

    /** The comment rows on screen: author | date | quoted parent | content; each has its letter avatar. */
    private static List<String> rows(Activity comments) {
        // Reads only laid-out children, so rows that are off screen are not listed.
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.recyclerview_comment);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertNotNull(((ImageView) row.findViewById(R.id.show_letter_author)).getDrawable());
            View quote = row.findViewById(R.id.replay_layout_comment);
            // A row with no visible quote shows - in its place. Line breaks in a quote become /,
            // so each row stays on one line.
            out.add(text(row, R.id.textView_comment_author) + " | " + text(row, R.id.textView_comment_date) + " | "
                    + (quote.getVisibility() == View.VISIBLE ? text(row, R.id.textView_ReplayCommentContent).replace('\n', '/') : "-")
                    + " | " + text(row, R.id.textView_CommentContent));
        }
        return out;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Opens the comments screen as the product page starts it, and waits for the list. */
    private Activity comments(Intent intent) {
        Activity screen = AppRun.open(intent);
        // The first 200 ms lets the progress bar show. Polling then lasts until it hides, and the
        // last 200 ms lets the list bind.
        View progress = screen.findViewById(R.id.progressBar_load_comments);
        AppRun.run(200);
        for (int t = 0; t < 100 && progress.getVisibility() == View.VISIBLE; t++) AppRun.run(100);
        AppRun.run(200);
        return screen;
    }

    /** Fills the send dialog the app shows and taps send; the toast that answers (or null). */
    private String send(String name, String email, String message) {
        Dialog dlg = ShadowDialog.getLatestDialog();
        ((EditText) dlg.findViewById(R.id.editText_comment_dialog_name)).setText(name);
        ((EditText) dlg.findViewById(R.id.editText_comment_dialog_email)).setText(email);
        ((EditText) dlg.findViewById(R.id.editText_comment_dialog_commentContent)).setText(message);
        // Toasts are cleared first, so a null latest toast means the app has not answered yet.
        ShadowToast.reset();
        dlg.findViewById(R.id.button_comment_send).performClick();
        for (int t = 0; t < 100 && ShadowToast.getTextOfLatestToast() == null; t++) AppRun.run(100);
        return ShadowToast.getTextOfLatestToast();
    }

    private void replyTo(Activity comments, int row) {
        RecyclerView list = (RecyclerView) comments.findViewById(R.id.recyclerview_comment);
        // row is an index among laid-out children, not an adapter position.
        list.getChildAt(row).findViewById(R.id.fab_replayIcon).performClick();
    }

    @Test
    public void commentsFromTheProductPage() throws Exception {
        run.update();
        // The product page as the home screen's menu opens it (product 101, "Red Shirt").
        Activity product = AppRun.open(new Intent(run.app, Act_Pview.class)
                .putExtra(Act_Pview.Ext_Id_Product, "101").putExtra(Act_Pview.Ext_Call_Activity, 1));
        // Waits for the title, so the comments button acts on a loaded product.
        for (int t = 0; t < 100 && !AppRun.texts(product).contains("Red Shirt"); t++) AppRun.run(100);
        product.findViewById(R.id.product_btn_nazar).performClick();
        Intent open = started();
        assertEquals(Act_Pcomment.class.getName(), open.getComponent().getClassName());

        Activity comments = comments(open);
        // The comments screen shows the product title it was given.
        assertTrue(AppRun.texts(comments).contains("Red Shirt"));
        assertEquals("[Ali | 2024-05-02 09:30:00 | - | Nice shirt, fits well., "
                + "Shop | 2024-05-02 11:00:00 | Reply to : Ali/Nice shirt, fits well.  | Thank you!]", rows(comments).toString());

        // An empty comment is refused on the spot; a new one is sent.
        comments.findViewById(R.id.fab_sendcomment_act_comment).performClick();
        // An empty message gets the incorrect-text toast. The dialog stays open, and the server's
        // 3 stored comments do not become 4.
        assertEquals(run.app.getString(R.string.incorrectText), send("Sara", "sara@mail.test", ""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, run.server.comments().length());
        assertEquals(run.app.getString(R.string.sendSuccessfully), send("Sara", "sara@mail.test", "Great colour"));
        // A reply to Ali's comment.
        replyTo(comments, 0);
        assertEquals(run.app.getString(R.string.sendSuccessfully), send("Omid", "omid@mail.test", "Mine too"));

        // After reload: the reply under its parent's thread, the new comment after it.
        List<String> rows = rows(comments(open));
        assertEquals(4, rows.size());
        assertTrue(rows.get(2), rows.get(2).matches("Omid \\| 20\\d\\d-.* \\| Reply to : Ali/Nice shirt, fits well.  \\| Mine too"));
        assertTrue(rows.get(3), rows.get(3).matches("Sara \\| 20\\d\\d-.* \\| - \\| Great colour"));
        // The reply is the third stored comment. Its Comment_parent "1" is the id of Ali's
        // comment, and post_id ties it to product 101.
        JSONObject reply = run.server.comments().getJSONObject(2);
        assertEquals("1", reply.getString("Comment_parent"));
        assertEquals(101, reply.getInt("post_id"));
    }

    @Test
    public void replyNesting() throws Exception {
        run.update();
        // Opened directly with the post id and title extras, without going through the product
        // page.
        Intent open = new Intent(run.app, Act_Pcomment.class)
                .putExtra(Act_Pcomment.Ext_Id_Post, 101).putExtra(Act_Pcomment.Ext_Title_Product, "Red Shirt");
        Activity comments = comments(open);
        // A reply to the first comment goes after its thread; a later reply to the reply in that
        // thread goes right under the reply it answers, and quotes it.
        replyTo(comments, 0);
        assertEquals(run.app.getString(R.string.sendSuccessfully), send("Nima", "nima@mail.test", "Mine is blue"));
        // Row 1 on screen is the Shop's reply, as the quote in the result confirms.
        replyTo(comments, 1);
        assertEquals(run.app.getString(R.string.sendSuccessfully), send("Omid", "omid@mail.test", "You are welcome too"));
        List<String> rows = rows(comments(open));
        // Order after reload: Ali, Shop, then Omid under the Shop reply he answered, then Nima's
        // reply to Ali at the end of that thread.
        assertEquals(4, rows.size());
        assertTrue(rows.get(2), rows.get(2).matches("Omid \\| .* \\| Reply to : Shop/Thank you!  \\| You are welcome too"));
        assertTrue(rows.get(3), rows.get(3).matches("Nima \\| .* \\| Reply to : Ali/Nice shirt, fits well.  \\| Mine is blue"));
    }

    private static JSONObject push(String action, String value) throws Exception {
        // The action picks what opens and the value is what it opens. Title, alert and time
        // complete the payload.
        return new JSONObject().put("action", action).put("value", value).put("title", "News")
                .put("alert", "Open me").put("time", 1700000000L);
    }

    @Test
    public void pushNotificationOpensProductOrLink() throws Exception {
        run.update();
        // Action "4" with value "110" starts the product page, flagged to come to the front if it
        // is already running.
        OneSignal.deliverOpened("Open me", push("4", "110"), false);
        Intent product = started();
        assertEquals(Act_Pview.class.getName(), product.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, product.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Opening the caught intent checks that it carries enough to load product 110, Headphones.
        Activity page = AppRun.open(product);
        for (int t = 0; t < 100 && !AppRun.texts(page).contains("Headphones"); t++) AppRun.run(100);
        assertTrue(AppRun.texts(page).toString(), AppRun.texts(page).contains("Headphones"));

        String link = run.server.baseUrl() + "/page/about";
        // A notification without title, alert or time opens all the same.
        OneSignal.deliverOpened("Open me", new JSONObject().put("action", "1").put("value", link), false);
        // Action "1" opens the value as a link in Act_Webview.
        Intent web = started();
        assertEquals(Act_Webview.class.getName(), web.getComponent().getClassName());
        Activity view = AppRun.open(web);
        // The WebView must load exactly the link from the payload.
        assertEquals(link, shadowOf((WebView) view.findViewById(R.id.actWebview)).getLastLoadedUrl());
    }

    @Test
    public void pushWithUnknownActionOrNoDataOpensNothing() throws Exception {
        // Action "2" and a null payload both start nothing, with no update run beforehand.
        OneSignal.deliverOpened("Open me", push("2", "110"), false);
        OneSignal.deliverOpened("Open me", null, false);
        AppRun.run(300);
        assertNull(shadowOf(run.app).getNextStartedActivity());
    }

    private List<Notification> notifications() {
        // Every notification the app has posted, read from the shadow of the NotificationManager.
        return shadowOf((NotificationManager) run.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void newerVersionPostsTheUpdateNotice() throws Exception {
        // With version 2 reported as current, the update posts one notice. Tapping it views the
        // app page on the shop.
        run.server.setSetting("DEFAULT_VER_APP", "2");
        run.update();
        assertEquals(1, notifications().size());
        Intent tap = shadowOf(notifications().get(0).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(run.server.baseUrl() + "/page/app", tap.getDataString());
    }

    @Test
    public void equalVersionPostsNothing() throws Exception {
        // With version 1 reported, the update posts no notice.
        run.server.setSetting("DEFAULT_VER_APP", "1");
        run.update();
        assertEquals(0, notifications().size());
    }
}
