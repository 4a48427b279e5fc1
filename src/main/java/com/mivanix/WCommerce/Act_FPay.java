/*
 * Shows a portrait screen whose notice text has the order value from the launching intent inserted
 * in red, and a back bar that closes the screen. onCreate inflates the layout and then runs
 * FindView before Lestiner, because the listener needs the back view that FindView looks up.
 */
package com.mivanix.WCommerce;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivanix.aftab8.R;
import com.mivanix.pref.Pref;

public class Act_FPay extends AppCompatActivity {
    LinearLayout ln_back;
    TextView txt_back, txt_fpay, txt_alarm;

    Pref pref;
    Context context;
    /**
     * Extras key whose string value is inserted into the notice text, so a caller must put a
     * string under this key before starting the screen.
     */
    public static String Ext_ = "ext_id_order";
    Typeface TF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.frg_fpay);
        context = this;
        pref = new Pref(context);
        FindView();
        Lestiner();
    }

    private void FindView() {
        TF = Pref.GetFontApp(getBaseContext());
        txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_fpay = (TextView) findViewById(R.id.bar_txt_fpay);
        txt_alarm = (TextView) findViewById(R.id.act_fpay_txt);

        txt_back.setTypeface(TF);
        txt_fpay.setTypeface(TF);
        txt_alarm.setTypeface(TF);

        ln_back = (LinearLayout) findViewById(R.id.bar_rl_back);
        // Each '#' in the resource becomes a red font span around " ## ". For example, "Order #
        // paid" becomes "Order <font color="#ff0000"> ## </font> paid", and the next line turns it
        // into "... 57 ..." for an extra of 57.
        String Str = getResources().getString(R.string.Act_Fpay_Alarm).replaceAll("#", "<font color=\"#ff0000\"> ## </font>");
        // getExtras() must not be null here, so the screen can only be opened by an intent that
        // carries extras.
        Str = Str.replaceAll("##", getIntent().getExtras().getString(Ext_));

        txt_alarm.setText(Html.fromHtml(Str));
    }

    private void Lestiner() {

        ln_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
