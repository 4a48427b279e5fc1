/*
 * Lets a user change their account password: the form takes an email, the current password and the
 * new password twice, checks them locally, then sends them through ACT_AsyncDataNet to a link
 * built by LinkMaker. onCreate must run FindView before Lestiner and SetSetting, because both use
 * the view fields that FindView fills. Server replies are compared as trimmed text. "-1" means the
 * current password was rejected, and "1" means success, after which the activity closes and the
 * new password is stored under pref_passlogin. Colours come from Pref keys with hex defaults, each
 * prefixed with '#' before parsing.
 */
package com.mivanix.WCommerce;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.ACT_AsyncDataNet;
import com.mivanix.Api.LinkMaker;
import com.mivanix.aftab8.R;
import com.mivanix.pref.Pref;
import com.rey.material.widget.CheckBox;

public class Act_ChengePass extends AppCompatActivity {
    //General Var
    EditText edt_username;
    EditText edt_pasold;
    EditText edt_pasnew;
    EditText edt_pasnew2;
    Button btn_chenge;
    Pref pref;
     /**
      * Switches the three password fields between hidden and visible text; edt_username is not
      * affected.
      */
     CheckBox ch_show;

    //Vars
    Typeface TF;
    TextView txt_title;
    TextView txt_back;
    LinearLayout Rl_Login;
    LinearLayout Rl_Back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_chengepass);
        pref = new Pref(getBaseContext());
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar;
        // pref must already exist because the colour is read from it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }
        // Order matters: Lestiner and SetSetting dereference fields that FindView assigns, so
        // calling either first would throw a NullPointerException.
        this.FindView();
        this.Lestiner();
        SetSetting();
    }

    /**
     * Each colour is stored without '#', e.g. the default "1aac1a" becomes "#1aac1a" for
     * Color.parseColor; a stored value that is not valid hex makes parseColor throw
     * IllegalArgumentException, and onCreate fails.
     */
    private void SetSetting() {
        RelativeLayout Rl_Bar = (RelativeLayout) findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#"+pref.GetValue( "COLOR_GENERAL_ACTIONBAR_BG","f5363e")));
        btn_chenge.setBackgroundColor(Color.parseColor("#"+pref.GetValue( "COLOR_CHANGEPASS_BG","1aac1a")));
        btn_chenge.setTextColor(Color.parseColor("#"+pref.GetValue( "COLOR_CHANGEPASS_TEXT","ffffff")));
        RelativeLayout rl_Main=(RelativeLayout)findViewById(R.id.act_chengepass);
        rl_Main.setBackgroundColor(Color.parseColor("#"+pref.GetValue( "COLOR_GENERAL_MAIN_BG","eeeeee")));
    }

    private void Lestiner() {
        Rl_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_ChengePass.this.finish();
            }
        });
        btn_chenge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so one tap shows only one
                // message; empty means exactly "", so a field holding only spaces passes.
                if (edt_username.getText().toString().equals("")) {
                    Toast.makeText(Act_ChengePass.this, "پست الکترونیک را وارد نمائید", Toast.LENGTH_SHORT).show();
                } else if (edt_pasold.getText().toString().equals("")) {
                    Toast.makeText(Act_ChengePass.this, "رمز عبور فعلی را وارد کنید", Toast.LENGTH_SHORT).show();
                } else if (edt_pasnew.getText().toString().equals("")) {
                    Toast.makeText(Act_ChengePass.this, "رمز جدید را وارد کنید", Toast.LENGTH_SHORT).show();
                } else if (edt_pasnew.getText().toString().equals(edt_pasnew2.getText().toString()) == false) {
                    Toast.makeText(Act_ChengePass.this, "رمز جدید و تکرار رمز جدید باید یکی باشد", Toast.LENGTH_SHORT).show();
                } else {
                    // Username and passwords are read from the fields at tap time and built into
                    // the request link; nothing is sent until execute below, after myonDone is
                    // set.
                    ACT_AsyncDataNet sync = new ACT_AsyncDataNet(Act_ChengePass.this, LinkMaker.getChengePassLink(getBaseContext(), edt_username.getText().toString(),
                            edt_pasold.getText().toString(), edt_pasnew.getText().toString()), true);
                    // The handler must be assigned before execute so the reply has somewhere to
                    // go; it implements two onDone/onError pairs, one receiving a Dialog_Async and
                    // one without.
                    sync.myonDone = new ACT_AsyncDataNet.onComplete() {
                        @Override
                        public void onDone(String result, int token, Dialog_Async bar) {
                            // The progress dialog is dismissed before the result is examined, so
                            // it closes even when the checks below throw.
                            bar.dismiss();
                            try {
                                // Trimming drops surrounding whitespace and newlines, so "1\n"
                                // still counts as success; any other text, e.g. "0", falls through
                                // to the generic server error.
                                if (result.trim().equals("-1")) {
                                    Toast.makeText(Act_ChengePass.this, "رمز عبور فعلی صحیح نمی باشد", Toast.LENGTH_SHORT).show();
                                } else if (result.trim().equals("1")) {
                                    Toast.makeText(Act_ChengePass.this, "تغییر رمز عبور با موفقیت", Toast.LENGTH_SHORT).show();
                                    Act_ChengePass.this.finish();
                                    // finish only schedules closing, so this still runs; later
                                    // requests that read pref_passlogin, such as the customer
                                    // update in Act_EditCustomer, then send the new password.
                                    pref.SetValue("pref_passlogin", edt_pasnew.getText().toString());
                                } else {
                                    Toast.makeText(Act_ChengePass.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // A null result throws on trim and ends here with the same server
                                // error message as an unknown reply.
                                Toast.makeText(Act_ChengePass.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception e, int token, Dialog_Async bar) {
                            bar.dismiss();
                            Toast.makeText(Act_ChengePass.this, getResources().getString(R.string.ErrorConnection), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                        @Override
                        public void onDone(String result, int token) {
                            // The variant without a dialog handles the same two codes but shows
                            // nothing for any other reply and has no try block.
                            if (result.trim().equals("-1")) {
                                Toast.makeText(Act_ChengePass.this, "رمز عبور فعلی صحیح نمی باشد", Toast.LENGTH_SHORT).show();
                            } else if (result.trim().equals("1")) {
                                Toast.makeText(Act_ChengePass.this, "تغییر رمز عبور با موفقیت", Toast.LENGTH_SHORT).show();
                                Act_ChengePass.this.finish();
                                pref.SetValue("pref_passlogin", edt_pasnew.getText().toString());
                            }
                        }

                        @Override
                        public void onError(Exception e, int token) {
                            // Network failure shows the connection error; this variant has no
                            // dialog to dismiss.
                            Toast.makeText(Act_ChengePass.this, getResources().getString(R.string.ErrorConnection), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    };
                    sync.execute();
                }
            }
        });
        ch_show.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    // The visible-password variation keeps TYPE_CLASS_TEXT, so the keyboard stays
                    // a text keyboard while the characters are shown.
                    edt_pasold.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edt_pasnew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edt_pasnew2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    edt_pasold.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edt_pasnew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edt_pasnew2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // changing the input type resets the typeface
                edt_pasold.setTypeface(TF);
                edt_pasnew.setTypeface(TF);
                edt_pasnew2.setTypeface(TF);
            }
        });
    }

    /**
     * Loads the app font into TF and applies it to the bar texts, the input fields, their
     * TextInputLayouts, the button and the checkbox; the checkbox listener reuses TF after each
     * input type change.
     */
    private void FindView() {
        TF = Pref.GetFontApp(getBaseContext());
        Rl_Back = (LinearLayout) findViewById(R.id.bar_rl_back);
        Rl_Login = (LinearLayout) findViewById(R.id.bar_rl_login);
        txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);
        txt_title = (TextView) findViewById(R.id.bar_txt_login);
        // Formatting with "%s" returns the literal unchanged, so the title is simply that text.
        txt_title.setText(String.format("%s", "تغییر رمز عبور"));
        txt_title.setTypeface(TF);
        edt_username = (EditText) findViewById(R.id.chengepas_edt_mail);
        edt_username.setTypeface(TF);
        TextInputLayout TImail = (TextInputLayout) findViewById(R.id.chengepas_input_layout_mail);
        TImail.setTypeface(TF);
        edt_pasold = (EditText) findViewById(R.id.chengepas_edt_pasold);
        edt_pasold.setTypeface(TF);
        TextInputLayout TIpasold = (TextInputLayout) findViewById(R.id.chengepas_input_layout_pasold);
        TIpasold.setTypeface(TF);
        edt_pasnew = (EditText) findViewById(R.id.chengepas_edt_pasnew);
        edt_pasnew.setTypeface(TF);
        TextInputLayout TIpasnew = (TextInputLayout) findViewById(R.id.chengepas_input_layout_pasnew);
        TIpasnew.setTypeface(TF);
        edt_pasnew2 = (EditText) findViewById(R.id.chengepas_edt_pasnew2);
        edt_pasnew2.setTypeface(TF);
        TextInputLayout TIpasnew2 = (TextInputLayout) findViewById(R.id.chengepas_input_layout_pasnew2);
        TIpasnew2.setTypeface(TF);
        btn_chenge = (Button) findViewById(R.id.chengepas_btn_chengepas);
        btn_chenge.setTypeface(TF);
        ch_show = (CheckBox) findViewById(R.id.chengepas_ch_showpas);
        ch_show.setTypeface(TF);
    }
}
