/*
 * Collects a new customer's details in a form, checks the required fields on the device, and posts
 * them to the store's customer endpoint, closing itself once the server reports that the account
 * was created. onCreate first binds every field and applies the app font in FindView. It then
 * attaches click handlers in Listener, fills the province spinner from the local state database in
 * PrePare, and applies colours from Pref in SetSetting; each later step depends on the views
 * FindView sets. The network call runs through AsyncDataNetPost, whose callback interprets the
 * "error" code in the JSON reply.
 */
package com.mivanix.WCommerce;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNetPost;
import com.mivanix.Api.LinkMaker;
import com.mivanix.aftab8.R;
import com.mivanix.database_states.SQLsource_State;
import com.mivanix.database_states.State;
import com.mivanix.pref.Pref;
import com.rey.material.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Act_RegisterCustomer extends AppCompatActivity {

    LinearLayout btn_back;
    TextView  txt_back;
    EditText edt_username, edt_pass,edt_pass2,edt_fname,edt_lname,edt_mail,edt_mobile,edt_addres,edt_city,edt_codposti;
    Button btn_register;
    Spinner spn_ostan;
    /**
     * Province names shown in the spinner; each index matches a spinner position, so the selected
     * name is read back by position when registering.
     */
    List<String>  lst_ostan=new ArrayList<>();
    /**
     * Full State records from the same database, loaded in PrePare alongside the names.
     */
    List<State> lst_states=new ArrayList<>();
    ArrayAdapter<String> adp_Ostan;
    Pref pref;
    Typeface TF;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_registercustomer);

        pref=new Pref(getBaseContext());
        // Status bar colouring needs Lollipop or later; the stored colour is hex digits without
        // '#', and an invalid value makes Color.parseColor throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            String s=pref.GetValue("COLOR_GENERAL_STATUSBAR_BG","f53600");
            window.setStatusBarColor(Color.parseColor("#"+s));
        }
        // FindView has to come first, because Listener, PrePare and SetSetting all use the views
        // it assigns.
        FindView();
        Listener();
        PrePare();
        SetSetting();
    }
    /**
     * Applies the colours of the bar, the page background and the register button's background and
     * text, each read from Pref under its own key as hex digits that get '#' prepended.
     */
    private void SetSetting()
    {
        RelativeLayout Rl_Bar= (RelativeLayout) findViewById(R.id.bar);
        String s;
        s=pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG","f5363e");
        Rl_Bar.setBackgroundColor(Color.parseColor("#"+s));

        RelativeLayout rl_Main= (RelativeLayout) findViewById(R.id.act_registercustomer);
        s=pref.GetValue("COLOR_GENERAL_MAIN_BG","eeeeee");
        rl_Main.setBackgroundColor(Color.parseColor("#"+s));

        s=pref.GetValue("COLOR_REGISTERBUTTON_BG","1aac1a");
        btn_register.setBackgroundColor(Color.parseColor("#"+s));
        s=pref.GetValue("COLOR_REGISTERBUTTON_TEXT","ffffff");
        btn_register.setTextColor(Color.parseColor("#"+s));
    }
    /**
     * Reads province names and State records from the local database and closes it before building
     * the adapter. When no names come back, the spinner gets no adapter at all, and if the spinner
     * then reports a negative position, registering sends an empty province.
     */
    private void PrePare() {
        SQLsource_State db=new SQLsource_State(getBaseContext());
        db.open();
        lst_ostan=db.GetState("");
        lst_states=db.GetState2("");
        db.close();
        if(lst_ostan.size()!=0) {
            adp_Ostan = new ArrayAdapter<>(this, R.layout.cell_spn, lst_ostan);
            adp_Ostan.setDropDownViewResource(R.layout.cell_spn_dropdown);
            spn_ostan.setAdapter(adp_Ostan);
        }
    }

    private void Listener() {
        // Checks fields in a fixed order: email, password, repeated password, matching passwords,
        // first name, mobile and address. It shows the toast for the first check that fails, and
        // sends the request only when all of them pass. Last name, city and postal code are not
        // checked, so they may go out empty.
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(edt_mail.getText().toString().equals(""))
                {
                    Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.alarm_register_customer_email),Toast.LENGTH_SHORT).show();
                }else if (edt_pass.getText().toString().equals("")){
                    Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.alarm_register_customer_pas),Toast.LENGTH_SHORT).show();
                }else if(edt_pass2.getText().toString().equals("")){
                    Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.alarm_register_customer_pas2),Toast.LENGTH_SHORT).show();
                }
                else if(!edt_pass.getText().toString().equals(edt_pass2.getText().toString()))
                {
                    // Both password fields are non-empty by this point; this branch catches a
                    // mismatch such as "abc" against "abd".
                    Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.alarm_register_customer_invalidpas),Toast.LENGTH_SHORT).show();

                }
                else if(edt_fname.getText().toString().equals(""))
                {
                    Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.alarm_register_customer_name),Toast.LENGTH_SHORT).show();

                }
                else if(edt_mobile.getText().toString().equals(""))
                {
                    Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.alarm_register_customer_tel),Toast.LENGTH_SHORT).show();

                }
                else if(edt_addres.getText().toString().equals(""))
                {
                    Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.alarm_register_customer_addres),Toast.LENGTH_SHORT).show();

                }
                else
                {
                    // The email text fills both the first and fourth parameters.
                    final AsyncDataNetPost sync=new AsyncDataNetPost(Act_RegisterCustomer.this,LinkMaker.Link_POST_Customer(getBaseContext()),
                            LinkMaker.ValuePair_POST_customer(edt_mail.getText().toString(),edt_fname.getText().toString(),edt_lname.getText().toString(),
                                    edt_mail.getText().toString(),edt_pass.getText().toString(),edt_mobile.getText().toString(),
                                    edt_addres.getText().toString(),edt_city.getText().toString(),(spn_ostan.getSelectedItemPosition()>=0?lst_ostan.get(spn_ostan.getSelectedItemPosition()):""),edt_codposti.getText().toString()),true);
                    // The callback has two pairs of methods. The pair taking a Dialog_Async
                    // dismisses that dialog before reacting, while the plain onDone does nothing
                    // with the result.
                    sync.myonDone=new AsyncDataNetPost.onComplete() {
                        @Override
                        public void onDone(String result, int token) {

                        }

                        @Override
                        public void onError(Exception error, int token) {
                            Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.ErrorConnection),Toast.LENGTH_SHORT).show();
                            error.printStackTrace();
                        }

                        @Override
                        public void onDone(String result, int token, Dialog_Async bar) {
                            Log.i("Place", "result:" + result);
                            bar.dismiss();
                            try {
                                JSONObject obj=new JSONObject(result);
                                // Reply codes: 1 means the customer was created, so a success
                                // toast is shown and the screen closes. -2 means the email is
                                // already registered, and the form stays open for correction. Any
                                // other code ends in the generic server error toast through the
                                // else branch, while a missing "error" key or a reply that is not
                                // JSON reaches the same toast through the catch.
                                if(obj.getInt("error")==1)
                                {
                                    Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.alarm_async_register_customer_create_register),Toast.LENGTH_SHORT).show();
                                    Act_RegisterCustomer.this.finish();
                                }
                                else if(obj.getInt("error")==-2)
                                {
                                    Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.alarm_async_register_customer_repete_mail),Toast.LENGTH_SHORT).show();
                                }else
                                {
                                    Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Exception error, int token, Dialog_Async bar) {
                            // On a network failure the dialog is dismissed and the form stays
                            // open, so the user can press register again.
                            bar.dismiss();
                            Toast.makeText(Act_RegisterCustomer.this,getResources().getString(R.string.ErrorConnection),Toast.LENGTH_SHORT).show();
                            error.printStackTrace();
                        }
                    };
                    // The request runs asynchronously, so the click handler returns at once and
                    // the outcome arrives through myonDone, which is assigned before this call so
                    // that the reply has a handler.
                    sync.execute();
                }
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the screen without sending anything.
                Act_RegisterCustomer.this.finish();
            }
        });
    }

    /**
     * Looks up each form field with its TextInputLayout and gives both the app font, so the hints
     * and the typed text share one typeface.
     */
    private void FindView() {
        TF= Pref.GetFontApp(getBaseContext());

        TextInputLayout TImail= (TextInputLayout) findViewById(R.id.register_input_layout_mail);
        TImail.setTypeface(TF);
        edt_mail = (EditText) findViewById(R.id.register_edt_mail);
        edt_mail.setTypeface(TF);

        TextInputLayout Tusername= (TextInputLayout) findViewById(R.id.register_input_layout_username);
        Tusername.setTypeface(TF);
        edt_username = (EditText) findViewById(R.id.register_edt_username);
        edt_username.setTypeface(TF);

        TextInputLayout Tpass= (TextInputLayout) findViewById(R.id.register_input_layout_pas);
        Tpass.setTypeface(TF);
        edt_pass = (EditText) findViewById(R.id.register_edt_pas);
        edt_pass.setTypeface(TF);

        TextInputLayout Tpass2= (TextInputLayout) findViewById(R.id.register_input_layout_pas2);
        Tpass2.setTypeface(TF);
        edt_pass2 = (EditText) findViewById(R.id.register_edt_pas2);
        edt_pass2.setTypeface(TF);

        TextView txt1= (TextView) findViewById(R.id.register_txt1);
        txt1.setTypeface(TF);

        TextInputLayout Tlname= (TextInputLayout) findViewById(R.id.register_input_layout_lname);
        Tlname.setTypeface(TF);
        TextInputLayout Tfname= (TextInputLayout) findViewById(R.id.register_input_layout_fname);
        Tfname.setTypeface(TF);

        edt_fname = (EditText) findViewById(R.id.register_edt_fname);
        edt_fname.setTypeface(TF);
        edt_lname = (EditText) findViewById(R.id.register_edt_lname);
        edt_lname.setTypeface(TF);
        TextInputLayout Tmobile= (TextInputLayout) findViewById(R.id.register_input_layout_mobile);
        Tmobile.setTypeface(TF);

        edt_mobile = (EditText) findViewById(R.id.register_edt_mobile);
        edt_mobile.setTypeface(TF);

        TextInputLayout Tcodeposti= (TextInputLayout) findViewById(R.id.register_input_layout_codposti);
        Tcodeposti.setTypeface(TF);
        edt_codposti = (EditText) findViewById(R.id.register_edt_codposti);
        edt_codposti.setTypeface(TF);


        TextInputLayout Taddres= (TextInputLayout) findViewById(R.id.register_input_layout_addres);
        Taddres.setTypeface(TF);
        edt_addres = (EditText) findViewById(R.id.register_edt_addres);
        edt_addres.setTypeface(TF);

        TextInputLayout Tcity= (TextInputLayout) findViewById(R.id.register_input_layout_city);
        Tcity.setTypeface(TF);

        edt_city = (EditText) findViewById(R.id.register_edt_city);
        edt_city.setTypeface(TF);

        btn_register = (Button) findViewById(R.id.register_btn_register);
        btn_register.setTypeface(TF);


        btn_back = (LinearLayout) findViewById(R.id.bar_rl_back);
        txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);
        TextView txt3= (TextView) findViewById(R.id.bar_txt_login);
        // The bar label is made of two fixed strings joined by a slash.
        txt3.setText(String.format("%s%s%s","\u0648\u0631\u0648\u062f","/","\u062b\u0628\u062a \u0646\u0627\u0645"));
        txt3.setTypeface(TF);

        // The spinner is only bound here; PrePare gives it its adapter afterwards.
        spn_ostan = (Spinner) findViewById(R.id.register_spn_ostan);
    }
}
