/*
 * Shows comments in a RecyclerView with a round letter avatar and, for replies, a short snippet of
 * the parent comment, and lets the user post a reply through a dialog. The constructor sets the
 * static context and font, and the static viewholder reads that font, so an adapter must exist
 * before any holder is created. When a row is bound, the parent is resolved by scanning the whole
 * list. When the reply button is tapped, a dialog validates name, email and message and sends them
 * with AsyncDataNet to a URL built by LinkMaker, and Parse.SendComment reads the result.
 */
package com.mivanix.adp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNet;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Net;
import com.mivanix.Api.Parse;
import com.mivanix.Api.TextDrawer.TextDrawable;
import com.mivanix.Api.TextDrawer.util.ColorGenerator;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjComment;
import com.mivanix.fab_pro.FloatingActionButton;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

public class AdpComment extends RecyclerView.Adapter<AdpComment.viewholder> {
    // Font App
    private static Typeface FontApp;
    private static Context context;
    private List<ObjComment> lst;
    private boolean net;


    /**
     * The given view is kept as the anchor for the offline Snackbar.
     */
    public AdpComment(Context mcontext, List<ObjComment> list, View view) {
        viewById = view;
        lst = list;
        context = mcontext;
        FontApp = Pref.GetFontApp(context);
        // Connectivity is read once here, while the reply button checks it again at tap time and
        // sending checks it again at submit time.
        net = Net.Is(context);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.list_comment, parent, false);
        viewholder pvh = new viewholder(v);
        return pvh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(viewholder view, final int position) {
        // The author name must be non-empty, because its first character becomes the avatar
        // letter.
        String letter = String.valueOf(lst.get(position).getComment_author().charAt(0));

        // A new random colour is picked on every bind, so a row's avatar colour can change when it
        // is scrolled back into view.
        int cColor = generator.getRandomColor();
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()

                .useFont(FontApp)
                .width(100)
                .height(100)
                .endConfig()
                .buildRound(letter, cColor);
        view.iv_letter.setImageDrawable(drawable);


        view.author.setText(lst.get(position).getComment_author());
        view.date.setText(lst.get(position).getComment_date());
        view.content.setText(lst.get(position).getComment_content());
        // A parent id of 0 marks a top-level comment, so the quoted-reply block is hidden.
        if (lst.get(position).getComment_parent() == 0) {
            view.replayContent_layout.setVisibility(View.GONE);
            view.content.setText(lst.get(position).getComment_content());
            myparent = 0;
        } else {

            view.replayContent_layout.setVisibility(View.VISIBLE);
            myparent = lst.get(position).getComment_parent();
            // Every comment whose id equals the parent id is collected, but only the first match
            // is shown.
            question = new ArrayList<>();
            for (ObjComment obj : lst) {
                if (obj.getComment_id() == myparent) {

                    question.add(obj);

                }
            }
            if (question.size() > 0) {

                // Only the first six words of the parent are quoted; see getWords.
                contentReplay = getWords(question.get(0).getComment_content());
                // The built quote is also stored on the item's replay field, so the model carries
                // the text currently displayed.
                lst.get(position).replay = context.getResources().getString(R.string.ansTo)
                        + " : " + question.get(0).getComment_author() + "\n" + contentReplay;

                view.replayContent.setText(lst.get(position).replay);
            } else {
                // If the parent is not in the loaded list, a "removed" message is shown instead of
                // a quote.
                lst.get(position).replay = context.getResources().getString(R.string.textRemoved) + "\n";
                view.replayContent.setText(lst.get(position).replay);
            }
        }
        // A new listener is attached on every bind; it captures this bind's position to find the
        // post id and the comment being answered.
        view.replayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Connectivity is checked again at tap time rather than trusting the value read in
                // the constructor.
                if (Net.Is(context)) {
                    NewRepalyComment(lst.get(position).getComment_post_id(), position);
                } else {
                    OfflineSnackBar();
                }
            }
        });
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class viewholder extends RecyclerView.ViewHolder {
        TextView author;
        TextView date;
        TextView content;
        TextView replayContent;
        ImageView iv_letter;

        FloatingActionButton replayIcon;
        RelativeLayout replayContent_layout;

        /**
         * The typeface applied below comes from the static FontApp, which the adapter constructor
         * has already set.
         */
        viewholder(View itemView) {
            super(itemView);
            author = (TextView) itemView.findViewById(R.id.textView_comment_author);
            date = (TextView) itemView.findViewById(R.id.textView_comment_date);
            content = (TextView) itemView.findViewById(R.id.textView_CommentContent);
            replayContent = (TextView) itemView.findViewById(R.id.textView_ReplayCommentContent);

            replayIcon = (FloatingActionButton) itemView.findViewById(R.id.fab_replayIcon);
            iv_letter = (ImageView) itemView.findViewById(R.id.show_letter_author);

            replayContent_layout = (RelativeLayout) itemView.findViewById(R.id.replay_layout_comment);

            author.setTypeface(FontApp);
            date.setTypeface(FontApp);
            content.setTypeface(FontApp);
            replayContent.setTypeface(FontApp);

            // The reply button is visible on every row, top-level or reply.
            replayIcon.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Anchor view for OfflineSnackBar, set in the constructor.
     */
    private View viewById;

    @Override
    public int getItemCount() {
        return lst.size();
    }

    private void OfflineSnackBar() {
        // A duration of 0 is the Snackbar long-duration constant.
        Snackbar e_snackBar = Snackbar.make(viewById, context.getResources().getString(R.string.offline_mode), 0);
        // The Snackbar's own message view is looked up by the support library's id so that the app
        // font can be applied to it.
        TextView tv = (TextView) e_snackBar.getView().findViewById(R.id.snackbar_text);
        tv.setTypeface(FontApp);
        e_snackBar.show();
    }

    private ColorGenerator generator = ColorGenerator.MATERIAL;
    //Get Answer
    private List<ObjComment> question;
    private int myparent;
    private String contentReplay;

    /**
     * The text is split on single spaces and each word is appended with a trailing space; after
     * the sixth word (index 5) "..." is added and the loop stops. For example, "a b c d e f g"
     * gives "a b c d e f ...", and "one two" gives "one two " with no ellipsis. A text of exactly
     * six words still gets "...", and repeated spaces produce empty tokens that count as words.
     */
    public String getWords(String Statement) {
        String str = "";
        String spt = " ";
        String[] split = Statement.split(spt);
        for (int i = 0; i < split.length; i++) {
            str += split[i] + " ";
            if (i == 5) {
                str += "...";
                break;
            }
        }
        return str;
    }

    /**
     * The reply's parent is the id of the tapped comment, not that comment's own parent, so
     * replies to replies nest under the reply.
     */
    public void NewRepalyComment(int PostID, int position) {
        final int postID = PostID;
        final int CommentParent = lst.get(position).getComment_id();
        // Reply dialog
        final Dialog sendComment = new Dialog(context);
        sendComment.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sendComment.setContentView(R.layout.dlg_comment);
        // The dialog cannot be dismissed by back or outside touch; only Cancel or a started send
        // closes it.
        sendComment.setCancelable(false);
        Button send = (Button) sendComment.findViewById(R.id.button_comment_send);
        Button cancel = (Button) sendComment.findViewById(R.id.button_comment_cancel);
        final EditText name = (EditText) sendComment.findViewById(R.id.editText_comment_dialog_name);
        TextInputLayout lName = (TextInputLayout) sendComment.findViewById(R.id.input_layout_name);
        final EditText email = (EditText) sendComment.findViewById(R.id.editText_comment_dialog_email);
        TextInputLayout lImail = (TextInputLayout) sendComment.findViewById(R.id.input_layout_email);
        final EditText message = (EditText) sendComment.findViewById(R.id.editText_comment_dialog_commentContent);
        TextInputLayout lMessage = (TextInputLayout) sendComment.findViewById(R.id.input_layout_textLongMessage);
        TextView title = (TextView) sendComment.findViewById(R.id.textView_dlg_title);
        title.setText(context.getResources().getString(R.string.ansTo) + " : " + lst.get(position).getComment_author());
        title.setTypeface(FontApp);
        sendComment.setTitle(": " + title);

        lName.setTypeface(FontApp);
        lImail.setTypeface(FontApp);
        lMessage.setTypeface(FontApp);
        send.setTypeface(FontApp);
        cancel.setTypeface(FontApp);
        name.setTypeface(FontApp);
        email.setTypeface(FontApp);
        message.setTypeface(FontApp);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendComment.dismiss();
            }
        });

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mName = name.getText().toString();
                String mEmail = email.getText().toString();
                String mMessage = message.getText().toString();

                // The checks run in order and stop at the first failure, showing a toast and
                // leaving the dialog open so the user can correct the input.
                if (mName.length() < 3) {
                    Toast.makeText(context, context.getResources().getString(R.string.incorrectName), Toast.LENGTH_SHORT).show();
                } else if (!checkEmail(mEmail)) {
                    Toast.makeText(context, context.getResources().getString(R.string.incorrectEmail), Toast.LENGTH_SHORT).show();
                } else if (mMessage.length() < 3) {
                    Toast.makeText(context, context.getResources().getString(R.string.incorrectText), Toast.LENGTH_SHORT).show();
                } else {
                    if (Net.Is(context)) {
                        // The literal "url" and the trailing 0, "", "" are passed as shown for
                        // every reply; postID and CommentParent tie the reply to the post and the
                        // tapped comment.
                        String url = LinkMaker.sendCommentLINK(context, postID,
                                mName, mEmail, "url", mMessage, CommentParent, 0, "", "");
                        AsyncDataNet AsyncSendComment = new AsyncDataNet(context, url);
                        AsyncSendComment.setonDone(new AsyncDataNet.onComplete() {
                            @Override
                            public void onDone(String result, int token) {
                                // Starting at 0 means a parse exception is reported as a send
                                // error; only a parsed value of 1 counts as success.
                                int mResult = 0;
                                try {
                                    mResult = Parse.SendComment(result);
                                } catch (Exception e) {

                                }
                                if (mResult == 1) {
                                    Toast.makeText(context, context.getResources().getString(R.string.sendSuccessfully), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.sendError), Toast.LENGTH_SHORT).show();
                                }

                            }

                            @Override
                            public void onError(Exception e, int token) {
                                // Any request failure is reported with the offline Snackbar,
                                // whatever the exception was.
                                OfflineSnackBar();
                            }
                        });
                        AsyncSendComment.execute();
                        // The dialog closes as soon as the request starts, so the outcome appears
                        // only as a later toast.
                        sendComment.dismiss();
                    } else {
                        // When offline, the dialog stays open so the typed text is kept.
                        OfflineSnackBar();
                    }
                }
            }
        });
        sendComment.show();
    }

    /**
     * Input shorter than 4 characters is rejected; otherwise the result is true whenever an '@'
     * appears anywhere. For example, "a@b" gives false (too short), "ab@c" gives true and "abcd"
     * gives false.
     */
    private boolean checkEmail(String email) {
        boolean h = false;
        int length = email.length();
        if (length < 4) {
            return false;
        }
        for (int i = 0; i < length; i++) {

            if (String.valueOf(email.charAt(i)).equals("@")) {
                h = true;
            }
        }
        return h;
    }
}
