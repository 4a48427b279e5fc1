/*
 * Lets the customer whose data is cached under pref_infologin edit their profile. Intealiz parses
 * that cache into objCustomer, fills the form, and loads state names from the local
 * SQLsource_State database into the spinner. On submit, after local checks, the fields plus the
 * customer id and the password under pref_passlogin go through AsyncDataNetPost to the update link
 * LinkMaker builds. A JSON reply with error 1 copies the form back into objCustomer and rewrites
 * pref_infologin, while -2 and -3 show specific messages. onCreate runs FindView, Intealiz,
 * Lestiner, then SetSetting, since all use FindView's fields and the submit handler reads
 * objCustomer and lst_ostan set by Intealiz.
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
import com.mivanix.database.ObjCustomer;
import com.mivanix.database_states.SQLsource_State;
import com.mivanix.database_states.State;
import com.mivanix.pref.Pref;
import com.rey.material.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Act_EditCustomer extends AppCompatActivity {
    //Vars General
    EditText edt_fname, edt_lname, edt_mobile, edt_codposti, edt_addres,edt_city;
    Button btn_EditRegister;

    /**
     * Lists state names from lst_ostan; a selected position is used directly as an index into
     * lst_ostan when submitting.
     */
    Spinner spn_ostan;

    //Text_items
    Typeface TF;
    TextView txt_back;
    LinearLayout btn_back;
    //Objects & Collection
    List<String> lst_ostan = new ArrayList<String>();
    /**
     * Parsed from pref_infologin in Intealiz; the submit handler reads its id, and a successful
     * update overwrites its fields.
     */
    ObjCustomer objCustomer;
    /**
     * Backs the spinner with lst_ostan, which is why a spinner position doubles as an index into
     * that list.
     */
    ArrayAdapter<String> adp_Ostan;
    /**
     * Filled by GetState2 alongside lst_ostan; Intealiz uses only its size, as the loop bound when
     * matching the saved state.
     */
    List<State> lst_states=new ArrayList<State>();
    Pref pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_editcustomer);
        pref = new Pref(getBaseContext());
        // The status bar colour needs API 21 and is read from pref, so pref is created just before
        // this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_STATUSBAR_BG","f53600")));
        }
        // FindView must come first because every later step dereferences the views it assigns, and
        // Intealiz must precede the listeners so objCustomer is set before any tap.
        FindView();
        this.Intealiz();
        this.Lestiner();
        SetSetting();
    }
    /**
     * Same '#'-prefixed hex scheme as the other screens, with keys specific to the edit button; an
     * invalid stored colour makes parseColor throw and onCreate fails.
     */
    private void SetSetting() {
        RelativeLayout Rl_Bar=(RelativeLayout)findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG","f5363e")));
        btn_EditRegister.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_EDITUSERBUTTON_BG","1aac1a")));
        btn_EditRegister.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_EDITUSERBUTTON_TEXT","ffffff")));
        RelativeLayout rl_Main=(RelativeLayout)findViewById(R.id.act_editcustomer);
        rl_Main.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_MAIN_BG","eeeeee")));
    }
    /**
     * Text fields are filled before the try, so they stay filled even if the state lookup below
     * fails.
     */
    private void Intealiz() {
        // objCustomer has to be non-null here, because the getters on the next lines run outside
        // any try.
        objCustomer= ObjCustomer.GetCustomer( pref.GetValue("pref_infologin",""));
        edt_fname.setText(objCustomer.GetFirst_Name());
        edt_lname.setText(objCustomer.GetLast_Name());
        edt_mobile.setText(objCustomer.GetPhone());
        edt_codposti.setText(objCustomer.GetPostcode());
        edt_addres.setText(objCustomer.GetAddress());
        try{
            // Both state lists are read over one open connection, which is closed before the
            // spinner is built.
            SQLsource_State db = new SQLsource_State(getBaseContext());
            db.open();
            lst_ostan = db.GetState("");
            lst_states=db.GetState2("");
            db.close();
            // City is set inside the try, so an exception from the database calls above leaves the
            // city field empty.
            edt_city.setText(objCustomer.GetCity());

            // select the customer's saved state in the spinner
            int pos_ostan =0;
            // The last match wins and 0 is kept when none matches; e.g. with names [A, B, C] and a
            // saved state of "B ", the trimmed comparison gives position 1.
            for(int i=0;i<lst_states.size();i++){
                if(lst_ostan.get(i).trim().equals(objCustomer.GetState().trim()))
                    pos_ostan=i;
            }
            adp_Ostan = new ArrayAdapter< String >(this, R.layout.cell_spn, lst_ostan);
            adp_Ostan.setDropDownViewResource(R.layout.cell_spn_dropdown);
            spn_ostan.setAdapter(adp_Ostan);
            // Selection is applied after setAdapter because the spinner has no items to select
            // before it.
            spn_ostan.setSelection(pos_ostan);
        }catch(Exception exc){
            // Reached on any failure above, including a null saved state making trim throw; it
            // reloads only the names, sets no selection, and attaches an adapter only when the
            // list is non-empty.
            SQLsource_State db = new SQLsource_State(getBaseContext());
            db.open();
            lst_ostan = db.GetState("");
            db.close();
            if(lst_ostan.size()!=0){
                adp_Ostan = new ArrayAdapter< String >(this, R.layout.cell_spn, lst_ostan);
                adp_Ostan.setDropDownViewResource(R.layout.cell_spn_dropdown);
                spn_ostan.setAdapter(adp_Ostan);
            }}
    }
    /**
     * Wires the back button to close the screen and the submit button to validate and send the
     * update.
     */
    private void Lestiner() {
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_EditCustomer.this.finish();
            }
        });
        btn_EditRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First name and address are always required; mobile is required only while
                // pref_islogin is false, and last name, city and postcode may be empty. Checks
                // stop at the first failure.
                if (edt_fname.getText().toString().equals("")) {
                    Toast.makeText(Act_EditCustomer.this.getBaseContext(), getResources().getString(R.string.alarm_register_customer_name), Toast.LENGTH_SHORT).show();
                }else if (edt_mobile.getText().toString().equals("")&&pref.GetValue("pref_islogin",false)==false) {
                    Toast.makeText(Act_EditCustomer.this.getBaseContext(), getResources().getString(R.string.alarm_register_customer_tel), Toast.LENGTH_SHORT).show();
                } else if (edt_addres.getText().toString().equals("")) {
                    Toast.makeText(Act_EditCustomer.this.getBaseContext(), getResources().getString(R.string.alarm_register_customer_addres), Toast.LENGTH_SHORT).show();
                }else {
                    // The state sent is the selected name, or "" when the position is negative,
                    // such as -1 when nothing is selected; the password comes from pref_passlogin,
                    // which Act_ChengePass updates after a successful change.
                    AsyncDataNetPost sync = new AsyncDataNetPost(Act_EditCustomer.this, LinkMaker.Link_PUT_Customer_Update(Act_EditCustomer.this), LinkMaker.ValuePair_PUT_Customer_Update(
                            objCustomer.GetId(), pref.GetValue("pref_passlogin", ""), edt_fname.getText().toString(), edt_lname.getText().toString(), edt_mobile.getText().toString(), edt_addres.getText().toString(), edt_city.getText().toString(),
                            (spn_ostan.getSelectedItemPosition()>=0?lst_ostan.get(spn_ostan.getSelectedItemPosition()):""), edt_codposti.getText().toString()), true);
                    sync.myonDone = new AsyncDataNetPost.onComplete() {
                        @Override
                        public void onDone(String result, int token, Dialog_Async bar) {
                            // The dialog is dismissed first so it closes whatever the reply
                            // contains.
                            bar.dismiss();
                            Log.i("Place", "result:" + result);
                            try {
                                JSONObject obj = new JSONObject(result);
                                // A reply that is not JSON or lacks an integer "error" key throws
                                // and lands in the catch, showing the server error message.
                                if (obj.getInt("error") == 1) {
                                    // Form values are copied into objCustomer only on success, so
                                    // a rejected update leaves the cached customer as it was.
                                    objCustomer.First_Name=edt_fname.getText().toString();
                                    objCustomer.Last_Name=edt_lname.getText().toString();
                                    objCustomer.Phone=edt_mobile.getText().toString();
                                    objCustomer.Address=edt_addres.getText().toString();
                                    objCustomer.City=edt_city.getText().toString();
                                    // Uses the same negative-position guard as the request, so the
                                    // cached state matches what was sent.
                                    objCustomer.State=(spn_ostan.getSelectedItemPosition()>=0?lst_ostan.get(spn_ostan.getSelectedItemPosition()):"");
                                    objCustomer.Postcode=edt_codposti.getText().toString();
                                    // The updated customer is re-serialised into pref_infologin,
                                    // which is what Intealiz reads the next time this screen
                                    // opens.
                                    pref.SetValue("pref_infologin", ObjCustomer.GetCustomer(objCustomer).toString());
                                    Toast.makeText(Act_EditCustomer.this,getResources().getString(R.string.alarm_async_editcustomer_update_register),Toast.LENGTH_SHORT).show();
                                    Act_EditCustomer.this.finish();
                                } else if (obj.getInt("error") == -2) {
                                    Toast.makeText(Act_EditCustomer.this, getResources().getString(R.string.alarm_async_editcustomer_invalid_id), Toast.LENGTH_SHORT).show();
                                } else if (obj.getInt("error") == -3) {
                                    Toast.makeText(Act_EditCustomer.this, getResources().getString(R.string.alarm_async_editcustomer_invalid_pas), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(Act_EditCustomer.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                Toast.makeText(Act_EditCustomer.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onDone(String result, int token) {

                        }

                        @Override
                        public void onError(Exception e, int token, Dialog_Async bar) {
                            // Connection failures dismiss the dialog and show the connection
                            // error; the form keeps its contents for a retry.
                            bar.dismiss();
                            Toast.makeText(Act_EditCustomer.this, getResources().getString(R.string.ErrorConnection), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                        @Override
                        public void onError(Exception e, int token) {
                            Toast.makeText(Act_EditCustomer.this, getResources().getString(R.string.ErrorConnection), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    };
                    sync.execute();
                }
            }
        });
    }
    // find view---------------------------------
    private void FindView() {
        //Typeface
        TF = Pref.GetFontApp(getBaseContext());
        // Each TextInputLayout also gets TF, so its floating hint uses the same font as the field
        // inside it.
        TextInputLayout Tfname = (TextInputLayout) findViewById(R.id.editregister_input_layout_fname);
        Tfname.setTypeface(TF);
        edt_fname = (EditText) findViewById(R.id.editregister_edt_fname);
        edt_fname.setTypeface(TF);
        TextInputLayout Tlname = (TextInputLayout) findViewById(R.id.editregister_input_layout_lname);
        Tlname.setTypeface(TF);
        edt_lname = (EditText) findViewById(R.id.editregister_edt_lname);
        edt_lname.setTypeface(TF);
        TextInputLayout Tmobile = (TextInputLayout) findViewById(R.id.editregister_input_layout_mobile);
        Tmobile.setTypeface(TF);
        edt_mobile = (EditText) findViewById(R.id.editregister_edt_mobile);
        edt_mobile.setTypeface(TF);
        TextInputLayout Tcodeposti = (TextInputLayout) findViewById(R.id.editregister_input_layout_codeposti);
        Tcodeposti.setTypeface(TF);
        edt_codposti = (EditText) findViewById(R.id.editregister_edt_codposti);
        edt_codposti.setTypeface(TF);
        TextInputLayout Taddres = (TextInputLayout) findViewById(R.id.editregister_input_layout_addres);
        Taddres.setTypeface(TF);
        edt_addres = (EditText) findViewById(R.id.editregister_edt_addres);
        edt_addres.setTypeface(TF);
        //btn_register
        btn_EditRegister = (Button) findViewById(R.id.editregister_btn_register);
        btn_EditRegister.setTypeface(TF);
        //Layout_back
        btn_back = (LinearLayout) findViewById(R.id.bar_rl_back);
        //Text_back
        txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);
        //Spinner
        spn_ostan=(Spinner)findViewById(R.id.editregister_spn_ostan);
        //city
        TextInputLayout Tcity= (TextInputLayout)findViewById(R.id.editregister_input_layout_city) ;
        Tcity.setTypeface(TF);
        edt_city=(EditText)findViewById(R.id.editregister_edt_city);
        edt_city.setTypeface(TF);
        // The title is built from three literals joined with a slash.
        TextView txt3 = (TextView) findViewById(R.id.bar_txt_login);
        txt3.setText(String.format("%s%s%s", "ویرایش","/","ثبت نام"));
        txt3.setTypeface(TF);
    }
}
