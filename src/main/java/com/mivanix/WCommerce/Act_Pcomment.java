/*
 * Shows the comments of one post in a vertical list and lets the user send a new comment through a
 * dialog. onCreate reads the post id and title from the launching intent, builds the views, then
 * CheckComment attaches an adapter to a shared list. GetMyComment fetches one page from the server
 * with AsyncDataNet, and Parse appends the rows to that list. The floating button opens the send
 * dialog only when Net.Is reports a connection, and a scroll listener slides that button away or
 * back. Status bar, toolbar and background colours come from hex strings stored in Pref.
 */
package com.mivanix.WCommerce;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNet;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Net;
import com.mivanix.Api.Parse;
import com.mivanix.Api.SpacingItemDecoration;
import com.mivanix.adp.AdpComment;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjComment;
import com.mivanix.fab_pro.FloatingActionButton;
import com.mivanix.fab_pro.TextDrawer;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

public class Act_Pcomment extends AppCompatActivity {
    private Context context;
    private Typeface fontApp;
    /**
     * Read from the intent extras in onCreate. It goes into both the fetch and send links and is
     * also passed to the comment parser.
     */
    private int post_id;
    Typeface TF;
    public static String Ext_Id_Post = "id_post";
    public static String Ext_Title_Product = "title_product";
    /**
     * Page size asked for on each fetch. The current list size is sent with it as the offset, so a
     * repeated call asks for the next 100 rows.
     */
    private static int COMMENT_COUNT = 100;
    private RecyclerView list;
    private AdpComment adpComment;
    /**
     * Same instance the adapter holds. It is filled by appending and never reassigned after
     * CheckComment, so notifyDataSetChanged is enough to show new rows.
     */
    private List<ObjComment> lstComment;
    private ProgressBar progress;
    private FloatingActionButton fab_send;
    Pref pref;
    /**
     * Kept in a field so the async callbacks can dismiss the indefinite loading bar that
     * GetMyComment shows.
     */
    private Snackbar snackBar;
    TextView txt_error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {//اجرای اولیه ی برنامه از اینجا انجام میشه
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_pcomment);//انتخاب فایل نمایش داده ی شده در این صفحه
        context = this;
        pref = new Pref(context);
        //get Statusbar ready for 5.0 or etc
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The stored value is a bare hex string, so "#" is prepended for Color.parseColor. The
            // default "f53600" becomes "#f53600".
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }
//get Font App and ...
        fontApp = Pref.GetFontApp(context);//فراخوانی فونت موردنظر
        // Requires extras to be present. If the key is absent, getInt returns 0 and that id is
        // used in the links.
        post_id = getIntent().getExtras().getInt(Ext_Id_Post);
        // findView must run first, because CheckComment and listener use list, progress, txt_error
        // and fab_send, which it assigns.
        findView();
        CheckComment();
        listener();
    }


    private void listener() {
        fab_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked here before the dialog opens, and again when Send is
                // pressed.
                if (Net.Is(context))
                    NewComment();
                else
                    OfflineSnackBar();
            }
        });
        list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The check runs before dy is added. With the button visible and dy of 8 on each
                // callback, the distance goes 8, 16, 24, and the fourth callback hides the button
                // and resets the count to 0.
                if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
                    hideViews();
                    controlsVisible = false;
                    scrolledDistance = 0;
                } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
                    showViews();
                    controlsVisible = true;
                    scrolledDistance = 0;
                }

                // Only scrolling that would change the current state is counted. Downward dy
                // counts while the button is shown, upward while it is hidden, and scrolling the
                // other way leaves the count unchanged.
                if ((controlsVisible && dy > 0) || (!controlsVisible && dy < 0)) {
                    scrolledDistance += dy;
                }
            }
        });
    }

    /**
     * Pixels of scrolling in one direction that must build up before the button is toggled.
     */
    private static final int HIDE_THRESHOLD = 20;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    private void hideViews() {

        if (Build.VERSION.SDK_INT >= 12) {
            // View.animate was added in API 12, hence the guard. Moving by the button's height
            // plus 50 pixels puts it fully past its resting edge.
            fab_send.animate()

                    .translationY(fab_send.getHeight() + 50)
                    .setInterpolator(new AccelerateInterpolator(2));

        }

    }


    private void showViews() {

        if (Build.VERSION.SDK_INT >= 12) {
            // Translation 0 puts the button back at its layout position. The decelerating
            // interpolator mirrors the accelerating one used when hiding.
            fab_send.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(2));
        }
    }

    public boolean isColorDark(int color) {
        // Weighted luminance: white gives darkness 0 and returns false. Pure red gives 1 -
        // 0.299*255/255 = 0.701, which is at least 0.5, so it returns true.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        if (darkness < 0.5) {
            return false; // It's a light color
        } else {
            return true; // It's a dark color
        }
    }


    private void findView() {
//get Font app
        TF = Pref.GetFontApp(context);

        list = (RecyclerView) findViewById(R.id.recyclerview_comment);

        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        // Tells RecyclerView that adapter changes do not alter its own size, so appending rows
        // does not trigger a relayout of the list itself.
        list.setHasFixedSize(true);
        list.setLayoutManager(lm);
        list.addItemDecoration(new SpacingItemDecoration(20));
//find floating button   يعنی همون دکمه ارسال نظر
        fab_send = (FloatingActionButton) findViewById(R.id.fab_sendcomment_act_comment);
        fab_send.setImageDrawable(getResources().getDrawable(R.drawable.ic_border_color));
        fab_send.setColorNormal(getResources().getColor(R.color.color_btn_blue));
        // Subtracting 1000 (0x3E8) from the packed ARGB int lowers the low green and blue bytes,
        // which gives a nearby shade for the pressed state.
        fab_send.setColorPressed(getResources().getColor(R.color.color_btn_blue) - 1000);

        //toolbar set
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_act_comment);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        toolbar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));

        //txt eroor commentproduct nadare
        txt_error = (TextView) findViewById(R.id.txterror_comment);
        txt_error.setTypeface(TF);

//Title set
        TextView toolbar_title = (TextView) findViewById(R.id.toolbar_title_act_comment);
        // The title extra is read the same way as the post id, so the intent must carry both keys.
        String title = getIntent().getExtras().getString(Ext_Title_Product);
        toolbar_title.setText(title);
        toolbar_title.setTextColor(Color.parseColor("#ffffff"));
        toolbar_title.setTypeface(fontApp);


        findViewById(R.id.act_comment_main_layout).setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));
        //progressbar

        progress = (ProgressBar) findViewById(R.id.progressBar_load_comments);
    }

    private void CheckComment() {
        lstComment = new ArrayList<>();
        // The adapter receives the same list object that GetMyComment later appends to.
        adpComment = new AdpComment(context, lstComment,findViewById(R.id.act_comment_main_layout));
        list.setAdapter(adpComment);
        GetMyComment();

    }

    public void GetMyComment() {
        progress.setVisibility(View.VISIBLE);
        // Size before fetching, used as the offset. It is 0 on the first call, so the first 100
        // comments are requested.
        int lastCount = lstComment.size();

        snackBar = Snackbar.make(findViewById(R.id.act_comment_main_layout), getResources().getString(R.string.loading),
                Snackbar.LENGTH_INDEFINITE);
        TextView tv = (TextView) snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(TF);
        snackBar.show();


        // The link carries page size, offset and post id. The callbacks below run after execute
        // returns.
        AsyncDataNet AsyncComment = new AsyncDataNet(context, LinkMaker.getCommentLINK(getBaseContext(), COMMENT_COUNT, lastCount, post_id));
        AsyncComment.setonDone(new AsyncDataNet.onComplete() {
            @Override
            public void onDone(String result, int token) {//if net is ok then return result
                Log.i("Place2", "result-Comment<>" + result);
                try {//in here send result to parse to find data you need
                    // New rows are appended, not replaced. If parsing throws, the list keeps its
                    // earlier rows and the empty-state check below still runs.
                    lstComment.addAll(Parse.getCommentPost(result, post_id));
                    adpComment.notifyDataSetChanged();


                } catch (Exception e) {
                    // The progress bar and snackbar are also cleared at the end of onDone, so
                    // hiding them here repeats that without harm.
                    e.printStackTrace();
                    progress.setVisibility(View.INVISIBLE);
                    snackBar.dismiss();

                }
                // The error text only shows when nothing has loaded at all. A later empty page
                // after earlier rows keeps it hidden.
                if (lstComment.size() == 0) {
                    txt_error.setVisibility(View.VISIBLE);

                } else {
                    txt_error.setVisibility(View.GONE);
                }
                progress.setVisibility(View.INVISIBLE);
                snackBar.dismiss();
            }

            @Override
            public void onError(Exception e, int token) {//if there is any problem in connection this method run
                // On a connection failure the list is left untouched and the empty-state text is
                // not changed.
                OfflineSnackBar();
                progress.setVisibility(View.INVISIBLE);
                snackBar.dismiss();
            }
        });
        AsyncComment.execute();
    }

    private void NewComment() {
        final Dialog sendComment;
        sendComment = new Dialog(context);
        sendComment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sendComment.setContentView(R.layout.dlg_comment);
        // Back and outside taps do not close the dialog. Only Cancel or a Send that passes every
        // check closes it.
        sendComment.setCancelable(false);
        final Button send, cancel;
        send = (Button) sendComment.findViewById(R.id.button_comment_send);
        cancel = (Button) sendComment.findViewById(R.id.button_comment_cancel);
        send.setHighlightColor(Color.parseColor("#ffffff"));
        cancel.setHighlightColor(Color.parseColor("#000000"));

        //links and hooks
        final EditText name = (EditText) sendComment.findViewById(R.id.editText_comment_dialog_name);
        final TextInputLayout lName = (TextInputLayout) sendComment.findViewById(R.id.input_layout_name);

        final EditText email = (EditText) sendComment.findViewById(R.id.editText_comment_dialog_email);
        final TextInputLayout lImail = (TextInputLayout) sendComment.findViewById(R.id.input_layout_email);

        final EditText message = (EditText) sendComment.findViewById(R.id.editText_comment_dialog_commentContent);
        final TextInputLayout lMessage = (TextInputLayout) sendComment.findViewById(R.id.input_layout_textLongMessage);

        TextView title = (TextView) sendComment.findViewById(R.id.textView_dlg_title);
        title.setText(getResources().getString(R.string.sendNewComment));
        title.setTypeface(fontApp);
//set font title and buttons
        send.setTypeface(fontApp);
        cancel.setTypeface(fontApp);
        //set font EditText
        name.setTypeface(fontApp);
        email.setTypeface(fontApp);
        message.setTypeface(fontApp);
        //set fontapp in input text layout err
        lName.setTypeface(fontApp);
        lImail.setTypeface(fontApp);
        lMessage.setTypeface(fontApp);
        //add Listener in button Cancel

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment.dismiss();
            }
        });
        //add listener in button send
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mName = name.getText().toString();
                String mEmail = email.getText().toString();
                String mMessage = message.getText().toString();
                // Checks run in order and the first failure shows its toast while the dialog stays
                // open. For example, a two-letter name is rejected before the email is even looked
                // at.
                if (mName.length() < 3) {
                    Toast.makeText(context, getResources().getString(R.string.incorrectName), Toast.LENGTH_SHORT).show();
                } else if (checkEmail(mEmail) != true) {
                    Toast.makeText(context, getResources().getString(R.string.incorrectEmail), Toast.LENGTH_SHORT).show();
                } else if (mMessage.length() < 3) {
                    Toast.makeText(context, getResources().getString(R.string.incorrectText), Toast.LENGTH_SHORT).show();
                } else if (!Net.Is(context)) {
                    OfflineSnackBar();
                } else {

                    //in correct data must send
                    String url = LinkMaker.sendCommentLINK(getBaseContext(), post_id, mName, mEmail, "url", mMessage, 0, 0, "", "");
                    // The fixed "url", 0, 0 and empty-string arguments go into the link unchanged
                    // alongside the typed fields.
                    AsyncDataNet AsyncSendComment = new AsyncDataNet(context, url);
                    AsyncSendComment.setonDone(new AsyncDataNet.onComplete() {
                        @Override
                        public void onDone(String result, int token) {
                            // Stays 0 if parsing throws, so a reply that cannot be parsed shows
                            // the error toast, the same as any value other than 1.
                            int mResult = 0;
                            try {
                                mResult = Parse.SendComment(result);
                            } catch (Exception e) {
                            }

                            if (mResult == 1) {
                                Toast.makeText(context, getResources().getString(R.string.sendSuccessfully), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, getResources().getString(R.string.sendError), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(Exception e, int token) {
                            sendComment.dismiss();
                            OfflineSnackBar();
                        }
                    });
                    AsyncSendComment.execute();
                    // The dialog closes as soon as the request starts, without waiting for it. The
                    // outcome is reported only by the toasts above, and onError also calls
                    // dismiss.
                    sendComment.dismiss();

                }
            }
        });

        sendComment.show();
    }

    /**
     * Returns true only when the text has at least 4 characters and contains an "@" anywhere. For
     * example "a@b" (3 chars) is false and "ab@c" is true, and the loop stops at the first "@".
     */
    private boolean checkEmail(String email) {boolean f = false;
        int s = email.length();
        if (s >= 4) {
            for (int i = 0; i < s; i++) {
                String temp = String.valueOf(email.charAt(i));
                if (temp.equals("@")) {
                    f = true;
                    return f;
                }
            }
        }
        return f;

    }

    private void OfflineSnackBar() {
        // LENGTH_LONG lets it close by itself, unlike the indefinite loading bar, and it shares
        // the same anchor layout.
        Snackbar e_snackBar = Snackbar.make(findViewById(R.id.act_comment_main_layout), getResources().getString(R.string.offline_mode),
                Snackbar.LENGTH_LONG);
        TextView tv = (TextView) e_snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(fontApp);
        e_snackBar.show();
    }

    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_back, menu);

        // The icon font is loaded from assets each time the menu is built. The toolbar icon is
        // drawn as a glyph of this font, not as an image.
        Typeface materialIcon = Typeface.createFromAsset(getAssets(), "font/material.ttf");

        TextDrawer textDrawer = new TextDrawer(context);
        textDrawer.setTypeface(materialIcon);
        textDrawer.setTextColor(Color.parseColor("#ffffff"));
        textDrawer.setTextSize(25f);
        // The drawable is white at size 25 to match the toolbar title. It is set as the icon of
        // the first item from menu_back.
        textDrawer.setText(getResources().getString(R.string.material_right));

        (menu.getItem(0)).setIcon(textDrawer);


        return true;
    }

    /****
     * Back Button in toolbar
     ****/

    public boolean onOptionsItemSelected(MenuItem item) {


        // The toolbar back item behaves like the system back button.
        if (item.getItemId() == R.id.action_back) {
            onBackPressed();

        }
        // Every item, including back, is still passed to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }


}
