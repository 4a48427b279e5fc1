/*
 * Runs the customer login screen: it colours the views from Pref values, checks the input, and
 * sends the login request through ACT_AsyncDataNet with a LinkMaker URL. On a successful reply it
 * writes the customer JSON, the derived shipping JSON, a matching local state id, the login flag
 * and the typed credentials into Pref, then closes. A forgotten-password dialog sends its own
 * request, and the register link opens Act_RegisterCustomer. onCreate runs FindView before
 * Listener and SetSetting, since both use the views and the typeface FindView stores in the
 * fields.
 */
package com.mivanix.WCommerce;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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
import com.mivanix.database.ObjCustomer;
import com.mivanix.database_states.SQLsource_State;
import com.mivanix.database_states.State;
import com.mivanix.pref.Pref;
import com.rey.material.widget.CheckBox;

import java.util.List;

import org.json.JSONObject;

public class Act_LoginCustomer extends AppCompatActivity {

    LinearLayout Rl_Back;
    LinearLayout Rl_Login;
    EditText edt_mail, edt_pas;
    TextView txt_forget, txt_register, txt_back, txt_title;

    Typeface TF;
    Button btn_login;
    CheckBox ch_showpas;
    Pref pref;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_logincustomer);
        pref = new Pref(getBaseContext());
        // setStatusBarColor exists only from API 21. Color.parseColor throws
        // IllegalArgumentException unless "#" plus the stored value forms a valid hex colour, so
        // the stored value must be bare hex digits such as the default "f53600".
        if (Build.VERSION.SDK_INT >= 21)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }

        FindView();
        Listener();

        SetSetting();
    }

    private void Listener() {
        txt_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap builds a new dialog. DG is final so the inner callbacks can dismiss it
                // after a successful reset.
                final Dialog DG;

                DG = new Dialog(Act_LoginCustomer.this);
                DG.setTitle("فراموشی رمز");
                DG.setContentView(R.layout.dlg_forget_password);
                final EditText edt = (EditText) DG.findViewById(R.id.dlg_forget_edt_mail);
                edt.setTypeface(TF);

                Button btn = (Button) DG.findViewById(R.id.dlg_forget_btnforget);
                btn.setTypeface(TF);

                btn.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_FORGETBUTTON_BG", "1aac1a")));
                btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_FORGETBUTTON_TEXT", "ffffff")));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is built from the dialog text as typed. No empty check is made,
                        // unlike the login button.
                        ACT_AsyncDataNet sync = new ACT_AsyncDataNet(Act_LoginCustomer.this, LinkMaker.getForgetPassLink(getBaseContext(), edt.getText().toString()), true);
                        // The callback has two onDone and two onError overloads, with and without
                        // the progress bar. Both onDone versions read the reply in the same way,
                        // and the bar versions dismiss the bar first.
                        sync.myonDone = new ACT_AsyncDataNet.onComplete() {
                            @Override
                            public void onDone(String result, int token, Dialog_Async bar) {
                                bar.dismiss();
                                // A trimmed "-1" shows an invalid-username toast and keeps the
                                // dialog open. "1" asks the user to check their email and closes
                                // the dialog. Any other text shows the server error. A null result
                                // throws on trim and lands in the catch below, which also shows
                                // the server error.
                                try {
                                    if (result.trim().equals("-1"))
                                        Toast.makeText(Act_LoginCustomer.this, "نام کاربری صحیح نمی باشد", Toast.LENGTH_SHORT).show();
                                    else if (result.trim().equals("1")) {
                                        Toast.makeText(Act_LoginCustomer.this, "ایمیل خود را بررسی نمائید", Toast.LENGTH_SHORT).show();
                                        DG.dismiss();
                                    } else
                                        Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Exception ex, int token, Dialog_Async bar) {
                                bar.dismiss();
                                Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.ErrorConnection), Toast.LENGTH_SHORT).show();
                                ex.printStackTrace();
                            }

                            @Override
                            public void onDone(String result, int token) {
                                try {
                                    if (result.trim().equals("-1"))
                                        Toast.makeText(Act_LoginCustomer.this, "نام کاربری صحیح نمی باشد", Toast.LENGTH_SHORT).show();
                                    else if (result.trim().equals("1")) {
                                        Toast.makeText(Act_LoginCustomer.this, "ایمیل خود را بررسی نمائید", Toast.LENGTH_SHORT).show();
                                        DG.dismiss();
                                    } else
                                        Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                                } catch (Exception ex) {
                                    Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Exception ex, int token) {
                                Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.ErrorConnection), Toast.LENGTH_SHORT).show();
                                ex.printStackTrace();
                            }
                        };
                        sync.execute();
                    }
                });
                DG.show();
            }
        });
        txt_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Act_LoginCustomer.this, Act_RegisterCustomer.class));
            }
        });
        // The two raw input-type values are switched by the checkbox state. setInputType can
        // change the field's typeface, so TF is applied again after each switch.
        ch_showpas.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    edt_pas.setInputType(144);
                else
                    edt_pas.setInputType(129);
                edt_pas.setTypeface(TF);
            }
        });
        Rl_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected, so input made of spaces passes and is
                // sent to the server.
                if (edt_mail.getText().toString().equals("")) {
                    Toast.makeText(Act_LoginCustomer.this, "نام کاربری را وارد نمائید", Toast.LENGTH_SHORT).show();
                } else if (edt_pas.getText().toString().equals("")) {
                    Toast.makeText(Act_LoginCustomer.this, "رمز عبور را وارد نمائید", Toast.LENGTH_SHORT).show();
                } else {

                    String Email = edt_mail.getText().toString();
                    String Pass = edt_pas.getText().toString();
                    ACT_AsyncDataNet sync = new ACT_AsyncDataNet(Act_LoginCustomer.this, LinkMaker.Link_GetLogin(
                            getBaseContext(), Email, Pass
                    ), true);
                    // The server replies with JSON whose "error" field selects the outcome. Here 1
                    // means success, -2 and -3 show the two rejection messages, and any other
                    // value shows the server error.
                    sync.myonDone = new ACT_AsyncDataNet.onComplete() {
                        @Override
                        public void onDone(String result, int token, Dialog_Async bar) {
                            Log.i("Place", "result:" + result);
                            bar.dismiss();
                            try {
                                // A reply that is not valid JSON, or has no "error" or "customer"
                                // field, throws here and is reported as a server error by the
                                // catch.
                                JSONObject obj = new JSONObject(result);
                                if (obj.getInt("error") == 1) {
                                    // The raw customer object is stored first. The shipping JSON
                                    // is derived from that same object through ObjCustomer and
                                    // stored under its own key, so later screens can read either
                                    // one.
                                    pref.SetValue("pref_infologin", obj.getJSONObject("customer").toString());
                                    JSONObject JsonShiping = ObjCustomer.GetShipping_Costomer(ObjCustomer.GetCustomer(obj.getJSONObject("customer").toString()));
                                    pref.SetValue("pref_shipinginfo", JsonShiping.toString());
                                    // The state name from the shipping data is matched against the
                                    // local state table. The database is opened only for this one
                                    // query and closed right after it.
                                    SQLsource_State db = new SQLsource_State(getBaseContext());
                                    db.open();
                                    // quotes in the server-supplied state name are escaped for the SQL literal
                                    List<State> lst = db.GetState2("name like '" + JsonShiping.getString("state").replace("'", "''") + "'");
                                    db.close();
                                    // Only the first match is used. If no state matches,
                                    // pref_state_id keeps whatever value it held before.
                                    if (lst.size() > 0)
                                        pref.SetValue("pref_state_id", lst.get(0).Get_Id());
                                    // The login flag is set only after the customer and shipping
                                    // data are saved. The credentials are taken again from the
                                    // fields at the time the reply arrives.
                                    pref.SetValue("pref_islogin", true);
                                    pref.SetValue("pref_passlogin", edt_pas.getText().toString());
                                    pref.SetValue("pref_userlogin", edt_mail.getText().toString());
                                    Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.alarm_async_LoginCustomer_valid_user), Toast.LENGTH_SHORT).show();
                                    // Closing the activity returns to the caller, which can then
                                    // read the new login state from Pref.
                                    finish();

                                } else if (obj.getInt("error") == -2) {
                                    Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.alarm_async_LoginCustomer_ivalid_user), Toast.LENGTH_SHORT).show();
                                } else if (obj.getInt("error") == -3) {
                                    Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.alarm_async_LoginCustomer_invalid_pass), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception ex) {
                                Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                ex.printStackTrace();
                            }
                        }

                        // Connection failures dismiss the bar and show the connection error. They
                        // change no Pref values, so any earlier login data stays as it was.
                        @Override
                        public void onError(Exception ex, int token, Dialog_Async bar) {
                            Log.i("Place", "Error:" + ex.toString());
                            bar.dismiss();
                            Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.ErrorConnection), Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }

                        // On this overload the reply is only logged. No login data is saved, and
                        // the screen stays open.
                        @Override
                        public void onDone(String result, int token) {
                            Log.i("Place", "result:" + result);

                        }

                        @Override
                        public void onError(Exception ex, int token) {
                            Toast.makeText(Act_LoginCustomer.this, getResources().getString(R.string.ErrorConnection), Toast.LENGTH_SHORT).show();
                            ex.printStackTrace();
                        }
                    };
                    sync.execute();
                }
            }
        });
    }

    /**
     * Each colour comes from Pref with a hex default used when the key is missing. The same "#"
     * plus value rule as the status bar applies, so a bad stored value throws during onCreate.
     */
    private void SetSetting() {
        RelativeLayout Rl_Bar = (RelativeLayout) findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        RelativeLayout rl_Main = (RelativeLayout) findViewById(R.id.act_logincustomer);
        rl_Main.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));

        btn_login.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_LOGINBUTTON_BG", "1aac1a")));
        btn_login.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LOGINBUTTON_TEXT", "ffffff")));

        txt_forget.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LOGIN_FORGETPPASS_TEXT", "000000")));
        txt_register.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LOGIN_REGISTER_TEXT", "1d89e4")));
    }

    /**
     * Looks up every view and applies the app font to it. It must run before Listener and
     * SetSetting, which would throw on null fields otherwise.
     */
    void FindView() {
        TF = Pref.GetFontApp(getBaseContext());

        Rl_Back = (LinearLayout) findViewById(R.id.bar_rl_back);
        Rl_Login = (LinearLayout) findViewById(R.id.bar_rl_login);

        txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);

        txt_title = (TextView) findViewById(R.id.bar_txt_login);
        // The title is fixed in code as two words joined with "/" and does not come from a string
        // resource.
        txt_title.setText("ورود" + "/" + "ثبت نام");
        txt_title.setTypeface(TF);

        txt_forget = (TextView) findViewById(R.id.login_txt_forgetpas);
        txt_forget.setTypeface(TF);

        txt_register = (TextView) findViewById(R.id.login_txt_txtregister);
        txt_register.setTypeface(TF);

        ch_showpas = (CheckBox) findViewById(R.id.login_ch_showpas);
        ch_showpas.setTypeface(TF);

        // The hint layouts get the font as well as the edit texts, so the floating labels match
        // the typed text.
        TextInputLayout TImail = (TextInputLayout) findViewById(R.id.login_input_layout_mail);
        TImail.setTypeface(TF);
        edt_mail = (EditText) findViewById(R.id.login_edt_mail);
        edt_mail.setTypeface(TF);

        edt_pas = (EditText) findViewById(R.id.login_edt_pas);
        edt_pas.setTypeface(TF);

        TextInputLayout TIpas = (TextInputLayout) findViewById(R.id.login_input_layout_pas);
        TIpas.setTypeface(TF);

        btn_login = (Button) findViewById(R.id.login_btn_login);
        btn_login.setTypeface(TF);

    }

}
