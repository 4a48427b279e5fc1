/*
 * Checkout screen that leads the buyer through three steps shown in one frame (info, buy, pay) and
 * then posts the order to the server. Each step fragment receives the Ondo callback; when a
 * fragment reports its state number, Ondo recolors the three step icons and swaps in the next
 * fragment. The pay step's report carries the chosen payment and shipping methods into
 * Submit_Order. Submit_Order gathers customer, shipping, cart and coupon data from Pref, sends
 * them through AsyncDataNetPost, and on success clears the stored cart, opens Act_FPay and, for
 * payment methods other than "cod", the order's payment page.
 */
package com.mivanix.WCommerce;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNetPost;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.Frg.Frg_Buy;
import com.mivanix.Frg.Frg_Info;
import com.mivanix.Frg.Frg_Pay;
import com.mivanix.aftab8.R;
import com.mivanix.custom.CircularTextView;
import com.mivanix.database.ObjCustomer;
import com.mivanix.database.ObjPayMethod;
import com.mivanix.database.ObjShipingLine;
import com.mivanix.database.Obj_Factor;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_Submitorder2 extends FragmentActivity {
    /**
     * Step numbers shared by ondo and Chenge_Fragment: a fragment reporting step 1 leads to step
     * 2, step 2 leads to step 3, and step 3 leads to submission.
     */
    public static final int State_Frg_Info = 1;
    public static final int State_Frg_Buy = 2;
    public static final int State_Frg_Pay = 3;
    Pref pref;
    CircularTextView txt_Pay, txt_Buy, txt_Info;
    /**
     * Static, so one value is shared by all instances and outlives the activity; it is sent as-is
     * in the order request.
     */
    public static String Des_Order = "";
    TextView txt_back, txt_title;
    LinearLayout btn_back;
    /**
     * Set once in onCreate and handed to each step fragment; a fragment calls ondo to report that
     * its step is done.
     */
    public OnState Ondo;
    Typeface TF;

    /**
     * Refilled from the stored cart JSON on each Submit_Order call.
     */
    List<Obj_Factor> lstbuy = new ArrayList<>();
    /**
     * Both are reloaded from prefs on each submission; onDone checks Objcustomer's id against -1
     * to tell a guest order.
     */
    ObjCustomer Obj_Shiping, Objcustomer;
    JSONArray JsonItem;
    Typeface FontIcon;

    int SumPrice = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_submitorder2);

        pref = new Pref(getBaseContext());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }

        FindView();
        Listiner();
        SetSetting();
        // Ondo must be assigned before the first Chenge_Fragment runs, because each fragment receives it
        // in its constructor.
        Ondo = new OnState() {
            @Override
            public void ondo(int State, ObjPayMethod obj_pay, ObjShipingLine obj_post) {
                // Info step done: the info icon gets the active colors, the buy icon a white fill,
                // the pay icon the inactive color, and the buy fragment replaces the info
                // fragment.
                if (State == State_Frg_Info) {
                    txt_Info.setSolidColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a"));
                    txt_Info.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));
                    txt_Buy.setSolidColor("#ffffff");
                    txt_Pay.setSolidColor(getResources().getString(R.string.color_state_noactive));
                    Chenge_Fragment(State_Frg_Buy);
                    txt_title.setText(getResources().getString(R.string.submitorder_state_factor_title));
                } else if (State == State_Frg_Buy) {
                    txt_Info.setSolidColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a"));
                    txt_Info.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));
                    txt_Buy.setSolidColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a"));
                    txt_Buy.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));
                    txt_Pay.setSolidColor("#ffffff");
                    txt_title.setText(getResources().getString(R.string.submitorder_state_submit_title));
                    Chenge_Fragment(State_Frg_Pay);
                } else if (State == State_Frg_Pay) {
                    txt_Info.setSolidColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a"));
                    txt_Info.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));
                    txt_Buy.setSolidColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a"));
                    txt_Buy.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));
                    txt_Pay.setSolidColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a"));
                    txt_Pay.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));
                    // The payment and shipping method objects are read only in this branch; the
                    // other two steps ignore them.
                    Submit_Order(obj_pay, obj_post);
                }
            }
        };
        // Starts the flow at the info step; Ondo is already set, so the first fragment gets a
        // non-null callback.
        Chenge_Fragment(State_Frg_Info);

    }

    /**
     * Paints the bars and main background from saved hex colors without '#'; a malformed stored
     * value makes Color.parseColor throw IllegalArgumentException.
     */
    private void SetSetting() {
        LinearLayout Ln1 = (LinearLayout) findViewById(R.id.submitorder_ln1);
        Ln1.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        LinearLayout Ln2 = (LinearLayout) findViewById(R.id.submitorder_ln2);
        Ln2.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));

        RelativeLayout Rl_Bar = (RelativeLayout) findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));

        LinearLayout rl_Main = (LinearLayout) findViewById(R.id.act_submitorder);
        rl_Main.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));
    }

    /**
     * Must run before Ondo fires, since ondo recolors these views. All three step icons start
     * outlined and labeled in the action bar color; info has a white fill and the other two the
     * inactive color.
     */
    private void FindView() {
        TF = Pref.GetFontApp(getBaseContext());
        // Typeface.createFromAsset throws if this asset file is missing, so the screen would fail
        // to open.
        FontIcon = Typeface.createFromAsset(getAssets(), "font/fontawesome-webfont.ttf");
        btn_back = (LinearLayout) findViewById(R.id.bar_rl_back);
        txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);

        txt_title = (TextView) findViewById(R.id.bar_txt_confirm);
        txt_title.setTypeface(TF);

        txt_Buy = (CircularTextView) findViewById(R.id.submitorder_txtfactor);
        txt_Buy.setStrokeWidth(1);
        txt_Buy.setSolidColor(getResources().getString(R.string.color_state_noactive));
        txt_Buy.setTypeface(FontIcon);
        txt_Buy.setText(getResources().getString(R.string.submitorder_awesome_buy));

        txt_Pay = (CircularTextView) findViewById(R.id.submitorder_txtsubmiit);
        txt_Pay.setStrokeWidth(1);
        txt_Pay.setSolidColor(getResources().getString(R.string.color_state_noactive));
        txt_Pay.setTypeface(FontIcon);
        txt_Pay.setText(getResources().getString(R.string.submitorder_awesome_payment));


        txt_Info = (CircularTextView) findViewById(R.id.submitorder_txtinfo);
        txt_Info.setStrokeWidth(1);
        txt_Info.setSolidColor("#ffffff");
        txt_Info.setTypeface(FontIcon);
        txt_Info.setText(getResources().getString(R.string.submitorder_awesome_sendorder));


        txt_Buy.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_Buy.setStrokeColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));
        txt_Info.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_Info.setStrokeColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));
        txt_Pay.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_Pay.setStrokeColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));

    }

    /**
     * Back only closes the screen; nothing is submitted and the stored cart stays in prefs.
     */
    private void Listiner() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    /**
     * replace keeps a single step fragment in the frame, tagged with its class name; a state other
     * than the three constants changes nothing. commit is applied asynchronously.
     */
    void Chenge_Fragment(int state) {

        if (state == State_Frg_Info) {
            getFragmentManager().beginTransaction().replace(R.id.submitorder_mainframe, new Frg_Info(Ondo), "Frg_Info").commit();

        } else if (state == State_Frg_Buy) {
            getFragmentManager().beginTransaction().replace(R.id.submitorder_mainframe, new Frg_Buy(Ondo), "Frg_Buy").commit();

        } else if (state == State_Frg_Pay) {

            getFragmentManager().beginTransaction().replace(R.id.submitorder_mainframe, new Frg_Pay(Ondo), "Frg_Pay").commit();
        }
    }


    /**
     * Builds and sends the order request, then handles the server reply. obj_pey supplies the
     * payment id, title and paid flag, obj_post the shipping line id, title and cost.
     */
    private void Submit_Order(final ObjPayMethod obj_pey, final ObjShipingLine obj_post) {
        AsyncDataNetPost sync = null;
        Obj_Shiping = ObjCustomer.GetShipping_Costomer(pref.GetValue("pref_shipinginfo", ""));
        Objcustomer = ObjCustomer.GetCustomer(pref.GetValue("pref_infologin", ""));
        try {
            // The same stored cart is parsed twice: as a JSONArray sent in the request and into
            // lstbuy. If parsing throws, both fields keep their previous values.
            JsonItem = new JSONArray(pref.GetValue("pref_jsonbuy", "[]"));
            lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Guest checkout: build the billing customer from the shipping info
        if (!(pref.GetValue("pref_islogin", false))) {
            // Id -1 marks a guest customer; onDone uses it to decide whether to clear the stored
            // shipping info.
            Objcustomer = new ObjCustomer();
            Objcustomer.Id = -1;
            Objcustomer.First_Name = Obj_Shiping.GetFirst_Name();
            Objcustomer.Last_Name = Obj_Shiping.GetLast_Name();
            Objcustomer.Address = Obj_Shiping.GetAddress();
            Objcustomer.State = Obj_Shiping.GetState();
            Objcustomer.City = Obj_Shiping.GetCity();
            Objcustomer.Phone = Obj_Shiping.GetPhone();
            Objcustomer.Postcode = Obj_Shiping.GetPostcode();
        }
        try {
            // Any exception while building the request shows server_error and returns, so no
            // request is sent.
            sync = new AsyncDataNetPost(Act_Submitorder2.this, LinkMaker.Link_POST_Order(getBaseContext()),
                    LinkMaker.ValuePair_SubmitOrder(
                            String.valueOf(Objcustomer.GetId()),
                            pref.GetValue("pref_state_id", ""),
                            JsonItem,
                            LinkMaker.GetBilling_Address(
                                    Objcustomer.GetFirst_Name(),
                                    Objcustomer.GetLast_Name(),
                                    Objcustomer.GetAddress(),
                                    Objcustomer.GetCity(),
                                    Objcustomer.GetState(),
                                    Objcustomer.GetPostcode(),
                                    "",
                                    Objcustomer.GetPhone()),
                            LinkMaker.GetShipping_Address(
                                    Obj_Shiping.GetFirst_Name(),
                                    Obj_Shiping.GetLast_Name(),
                                    Obj_Shiping.GetAddress(),
                                    Obj_Shiping.GetCity(),
                                    Obj_Shiping.GetState(),
                                    Obj_Shiping.GetPostcode()),
                            LinkMaker.GetShipping_Lines(
                                    obj_post.getMethod_Id(),
                                    obj_post.getMethod_Title(),
                                    obj_post.getCost()),
                            Des_Order,
                            obj_pey.getMethod_Id(),
                            obj_pey.getMethod_Title(),
                            obj_pey.getPayd(),
                            LinkMaker.GetJsonCoupon(pref.GetValue("pref_jsoncoupon", ""))
                    ), true);


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(Act_Submitorder2.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
            return;
        }

        // The variants with a Dialog_Async argument dismiss that progress dialog first; the
        // two-argument variants only show toasts or do nothing.
        sync.myonDone = new AsyncDataNetPost.onComplete() {
            @Override
            public void onDone(String result, int Token, Dialog_Async bar) {

                bar.dismiss();
                Log.i("Place", "result:" + result);
                try {

                    JSONObject obj = new JSONObject(result);
                    // Here error == 1 is the success case, -2 is the rejected-order case, and any
                    // other value shows server_error.
                    if ((obj.getInt("error") == 1)) {
                        // Only guest orders clear the stored shipping info; cart and coupon are
                        // cleared for every successful order.
                        if ((Objcustomer.GetId() == -1))
                            pref.SetValue("pref_shipinginfo", "");
                        pref.SetValue("pref_jsonbuy", "[]");
                        pref.SetValue("pref_jsoncoupon", "");

                        Toast.makeText(Act_Submitorder2.this, getResources().getString(R.string.alarm_async_Act_SubMitOrder_valid), Toast.LENGTH_SHORT).show();
                        // Passes the server's order_id to Act_FPay as a string extra.
                        startActivity(new Intent(Act_Submitorder2.this, Act_FPay.class).putExtra(Act_FPay.Ext_, String.valueOf(obj.getInt("order_id"))));
                        setResult(1, getIntent());
                        // finish only schedules the close, so the code below still runs and can
                        // start the payment page on top of Act_FPay.
                        finish();

                        // Every method id except "cod" gets a payment page URL built from order_id
                        // and order_key. With DEFAULT_BROWSER_IN at its default "YES" it opens in
                        // Act_Webview; any other value sends it to an external browser.
                        if (!obj_pey.getMethod_Id().trim().equals("cod")) {
                            String url = LinkMaker.Link_GET_Orderpay(getBaseContext(), String.valueOf(obj.getInt("order_id")), obj.getString("order_key"), LinkMaker.Ver_Pelagin1_3);
                            if ((pref.GetValue("DEFAULT_BROWSER_IN", "YES").equals("YES"))) {
                                startActivity(new Intent(Act_Submitorder2.this, Act_Webview.class)
                                        .putExtra(Act_Webview.Ext_Url, url));
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(url));
                                startActivity(intent);
                            }
                        }

                    } else if ((obj.getInt("error") == -2))
                        Toast.makeText(Act_Submitorder2.this, getResources().getString(R.string.alarm_async_Act_SubMitOrder_ivalid), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(Act_Submitorder2.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // A reply that is not JSON or lacks error, order_id or order_key ends here
                    // with the server_error toast.
                    Toast.makeText(Act_Submitorder2.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, int Token, Dialog_Async bar) {
                // A network failure shows the offline_mode toast after closing the progress
                // dialog.
                Log.i("Place", "Error<>" + e.toString());
                bar.dismiss();
                Toast.makeText(Act_Submitorder2.this, getResources().getString(R.string.offline_mode), Toast.LENGTH_SHORT).show();
                e.printStackTrace();

            }

            // Left empty.
            @Override
            public void onDone(String result, int Token) {

            }

            @Override
            public void onError(Exception e, int Token) {
                Toast.makeText(Act_Submitorder2.this, getResources().getString(R.string.offline_mode), Toast.LENGTH_SHORT).show();
                e.printStackTrace();

            }
        };
        sync.execute();
    }

    /**
     * Callback a step fragment uses to report which step it finished; obj_pay and obj_post are
     * read only for State_Frg_Pay.
     */
    public interface OnState {
        void ondo(int State, ObjPayMethod obj_pay, ObjShipingLine obj_post);
    }
}
