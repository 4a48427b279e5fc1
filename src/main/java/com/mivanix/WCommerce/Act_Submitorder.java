/*
 * Collects a shipping address for the basket stored in preferences and submits it as an order,
 * either as a plain order post or through an account-creating registration call. onCreate themes
 * the window, then FindView binds the views, Listiner wires the handlers and SetSetting colours
 * them. onResume runs Intealiz every time, which rereads the shipping info, customer, basket JSON
 * and login flag from Pref, fills the ostan and city spinners from the city database and
 * recomputes SumPrice. The register button validates the form, saves the shipping info back to
 * Pref, then branches. The coupon dialog stores an accepted coupon in Pref, and Submit_Order reads
 * it from there when it posts.
 */
package com.mivanix.WCommerce;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNetPost;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.Api.Register_Login_Submit;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjCustomer;
import com.mivanix.database.ObjOrder;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database_city.Ostan;
import com.mivanix.database_city.SQLsource_City;
import com.mivanix.pref.Pref;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_Submitorder extends AppCompatActivity {
    /**
     * Result_Act_Login is the request code used when the login screen is opened from txt_isacount.
     * On success this activity returns result code 1 through setResult.
     */
    public final static  int Result_Act_Basket =1;
    public final static  int Result_Act_Login =2;
    EditText edt_name,edt_family,edt_email,edt_tel,edt_addres,edt_codeposti,edt_pass,edt_des;
    LinearLayout Ln_Pass,btn_back;
    TextView txt_isacount,txt_sumpricem,txt_takhfif,txt_finishprice,txt_back,txt_title;
    Button btn_register,btn_copen;
    CheckBox ch_create;
    //------------------------------------------------>Obj State
    Spinner spn_ostan,spn_city;
    /**
     * Kept index-aligned with spn_ostan's adapter, because spinner positions are used directly as
     * indexes into this list. The list and the adapter must therefore be rebuilt together.
     */
    List<String>lst_ostan =new ArrayList<String>();
    /**
     * Index-aligned with spn_city's adapter in the same way. It is replaced whenever a different
     * ostan is selected.
     */
    List<String>lst_city=new ArrayList<String>();
    ArrayAdapter<String> adp_city,adp_Ostan;
    //------------------------------------------------>
    int SumPrice=0;
    /**
     * Parsed form of the basket, used only to compute SumPrice.
     */
    List<Obj_Factor> lstbuy=new ArrayList<>();
    /**
     * Obj_Shiping holds the delivery address, which may be null until the form is first submitted.
     * Objcustomer is the billing customer: the logged-in customer from pref_infologin, or a guest
     * rebuilt from the form in Submit_Order.
     */
    ObjCustomer Obj_Shiping,Objcustomer;
    /**
     * Raw basket array from pref_jsonbuy. It is sent as the line items of both the order post and
     * the coupon check, and stored in the local order record.
     */
    JSONArray JsonItem;
    Pref pref;
    Typeface TF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locked to portrait, so the activity is not recreated by rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_submitorder);
        pref=new Pref(getBaseContext());
        // setStatusBarColor exists only from API 21. The pref stores colours as hex without the
        // leading '#', so it is prepended before parsing.
        if(Build.VERSION.SDK_INT>=21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_STATUSBAR_BG","f53600")));
        }
        // FindView must run first, because Listiner and SetSetting dereference the fields it
        // assigns. Data loading happens later, in onResume.
        FindView();
        Listiner();
        SetSetting();
    }
    //=============================================================>Intealiz
    private void Intealiz(){
        // Parsed from the saved JSON string. When it is null the form fields stay empty, and the
        // state lookup below fails.
        Obj_Shiping=ObjCustomer.GetShipping_Costomer(pref.GetValue("pref_shipinginfo",""));
        Objcustomer=ObjCustomer.GetCustomer(pref.GetValue("pref_infologin",""));
        try {
            // The basket is read twice: once as a raw array kept for the network calls, and once
            // parsed into Obj_Factor items for the total. A JSONException leaves both fields with
            // their previous values.
            JsonItem=new JSONArray(pref.GetValue("pref_jsonbuy","[]"));
            lstbuy=Parse.getFactor(pref.GetValue("pref_jsonbuy","null"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //------------------------------------------------------------->get ViewValue
        if (Obj_Shiping!=null){
            edt_name.setText(Obj_Shiping.GetFirst_Name());
            edt_family.setText(Obj_Shiping.GetLast_Name());
            edt_addres.setText(Obj_Shiping.GetAddress());
            edt_codeposti.setText(Obj_Shiping.GetPostcode());
        }

        // This branch restores the saved ostan and city. If Obj_Shiping is null, GetState throws,
        // so the catch block rebuilds the spinners from the full ostan list and the cities of
        // id_ostan 1, with no saved selection.
        try {
            SQLsource_City db_city=new SQLsource_City(getBaseContext());
            db_city.open();
            try {
                lst_ostan=db_city.GetOstan("");
                // The first ostan row whose name matches the saved state supplies the id that
                // selects the city list. With no match, lst_city keeps whatever it held before.
                List<Ostan> lsttmp=db_city.GetOstan2("name like '"+Obj_Shiping.GetState()+"'");
                if(lsttmp.size()>0){
                    lst_city=db_city.GetCity("id_ostan = "+lsttmp.get(0).Get_Id());
                }
            } finally {
                // Closed in finally, so a failed query still releases this connection before the
                // catch opens its own.
                db_city.close();
            }

            // Finds the last entry whose trimmed name equals the trimmed saved state, or stays at
            // 0 when none matches. For example, with ["A","B"] and a saved " B", pos_ostan becomes
            // 1.
            int pos_ostan=0;
            for (int i=0; i<lst_ostan.size();i++){
                if(lst_ostan.get(i).trim().equals(Obj_Shiping.GetState().trim())){
                    pos_ostan=i;
                }
            }
            // Same trimmed match against the saved city, defaulting to the first city.
            int pos_city=0;
            for (int i=0; i<lst_city.size();i++){
                if(lst_city.get(i).trim().equals(Obj_Shiping.GetCity().trim()))
                {
                    pos_city=i;
                }
            }
            //--------------------->adapter city
            adp_city=new ArrayAdapter<String>(Act_Submitorder.this,R.layout.cell_spn,lst_city);
            adp_city.setDropDownViewResource(R.layout.cell_spn_dropdown);
            spn_city.setAdapter(adp_city);
            //---------------------->adapter ostan
            adp_Ostan=new ArrayAdapter<String>(Act_Submitorder.this,R.layout.cell_spn,lst_ostan);
            adp_Ostan.setDropDownViewResource(R.layout.cell_spn_dropdown);
            spn_ostan.setAdapter(adp_Ostan);
            //-------------------->set soloction
            spn_ostan.setSelection(pos_ostan);
            spn_city.setSelection(pos_city);
        }catch (Exception ex){

            // Fallback when the saved address cannot be restored. It shows all ostan entries and
            // the cities for id_ostan 1, leaving both spinners at their default selection.
            SQLsource_City db_city=new SQLsource_City(getBaseContext());
            db_city.open();
            lst_ostan=db_city.GetOstan("");
            lst_city=db_city.GetCity("id_ostan = 1");
            db_city.close();
            //--------------------->adapter city
            adp_city=new ArrayAdapter<String>(Act_Submitorder.this,R.layout.cell_spn,lst_city);
            adp_city.setDropDownViewResource(R.layout.cell_spn_dropdown);
            spn_city.setAdapter(adp_city);
            //---------------------->adapter ostan
            adp_Ostan=new ArrayAdapter<String>(Act_Submitorder.this,R.layout.cell_spn,lst_ostan);
            adp_Ostan.setDropDownViewResource(R.layout.cell_spn_dropdown);
            spn_ostan.setAdapter(adp_Ostan);
        }


        //----------------------------------------------------------------------------<

        if(pref.GetValue("pref_islogin",false)){
                ch_create.setVisibility(View.GONE);
                Ln_Pass.setVisibility(View.GONE);
                txt_isacount.setVisibility(View.GONE);
                edt_tel.setVisibility(View.GONE);
                edt_email.setVisibility(View.GONE);
        }

        //---------------------------------------------------------------------------><
        SumPrice=0;
        for(Obj_Factor obj:
                lstbuy){
            SumPrice+=obj.get_Price()*obj.get_quantity();

        }
        // Shows the label, a space, the total and the unit suffix from DEFAULT_UNIT_APP, which has
        // a built-in default.
        txt_sumpricem.setText(String.format("%s%s",getResources().getString(R.string.sum_price_order)+" ",String.valueOf(SumPrice)+pref.GetValue("DEFAULT_UNIT_APP"," تومان")));




    }
    //=============================================================>SetSetting
    private void SetSetting(){
        // Every colour comes from a pref hex string with a fallback. Color.parseColor throws
        // IllegalArgumentException for a malformed stored value.
        RelativeLayout Rl_Bar=(RelativeLayout)findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG","f5363e")));
        RelativeLayout rl_Main=(RelativeLayout)findViewById(R.id.act_submitorder);
        rl_Main.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_MAIN_BG","eeeeee")));
        btn_register.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_SUBTMIORDER_BG","1aac1a")));
        btn_register.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_SUBMITORDER_TEXT","ffffff")));
        txt_isacount.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_SUBMITORDER_ACCONT_TEXT","f5363e")));
        txt_sumpricem.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_SUBMITORDER_TOTAL_TEXT","1d89e4")));
    }
    //=============================================================>On Resume
    @Override
    protected void onResume() {
        // Runs on first start, right after onCreate, and again whenever the activity returns to
        // the front, for example after the login screen. This is how a changed pref_islogin or
        // basket is picked up.
        Intealiz();
        super.onResume();
    }

    //=============================================================>Find View
    private void FindView(){
        // The app font is kept in TF, because the coupon dialog also applies it later.
        TF=Pref.GetFontApp(getBaseContext());
        Ln_Pass=(LinearLayout)findViewById(R.id.act_submitorder_ln_pas);
        btn_back=(LinearLayout)findViewById(R.id.bar_rl_back);
        txt_back=(TextView)findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);
        txt_title=(TextView)findViewById(R.id.bar_txt_confirm);
        txt_title.setTypeface(TF);
        //-----------------------------> init input
        TextInputLayout In_name=(TextInputLayout)findViewById(R.id.act_submitorder_input_name);
        In_name.setTypeface(TF);
        edt_name=(EditText)findViewById(R.id.act_submitorder_edt_name);
        edt_name.setTypeface(TF);

        TextInputLayout In_family=(TextInputLayout)findViewById(R.id.act_submitorder_input_family);
        In_family.setTypeface(TF);
        edt_family=(EditText)findViewById(R.id.act_submitorder_edt_family);
        edt_family.setTypeface(TF);

        TextInputLayout In_email=(TextInputLayout)findViewById(R.id.act_submitorder_input_email);
        In_email.setTypeface(TF);
        edt_email=(EditText)findViewById(R.id.act_submitorder_edt_email);
        edt_email.setTypeface(TF);

        TextInputLayout In_tel=(TextInputLayout)findViewById(R.id.act_submitorder_input_tel);
        In_tel.setTypeface(TF);
        edt_tel=(EditText)findViewById(R.id.act_submitorder_edt_tel);
        edt_tel.setTypeface(TF);

        TextInputLayout In_addres=(TextInputLayout)findViewById(R.id.act_submitorder_input_addres);
        In_addres.setTypeface(TF);
        edt_addres=(EditText)findViewById(R.id.act_submitorder_edt_addres);
        edt_addres.setTypeface(TF);

        TextInputLayout In_codeposti=(TextInputLayout)findViewById(R.id.act_submitorder_input_codeposti);
        In_codeposti.setTypeface(TF);
        edt_codeposti=(EditText)findViewById(R.id.act_submitorder_edt_codeposti);
        edt_codeposti.setTypeface(TF);

        TextInputLayout In_pass=(TextInputLayout)findViewById(R.id.act_submitorder_input_pass);
        In_pass.setTypeface(TF);
        edt_pass=(EditText)findViewById(R.id.act_submitorder_edt_pass);
        edt_pass.setTypeface(TF);

        TextInputLayout In_des=(TextInputLayout)findViewById(R.id.act_submitorder_input_des);
        In_des.setTypeface(TF);
        edt_des=(EditText)findViewById(R.id.act_submitorder_edt_des);
        edt_des.setTypeface(TF);
        //------------------------------------------->init Button / text
        txt_isacount=(TextView)findViewById(R.id.act_submitorder_txt_isaccount);
        txt_isacount.setTypeface(TF);
        txt_sumpricem=(TextView)findViewById(R.id.act_submitorder_txt_sumprice);
        txt_sumpricem.setTypeface(TF);
        txt_takhfif=(TextView)findViewById(R.id.act_submitorder_txt_takhfif);
        txt_takhfif.setTypeface(TF);
        txt_finishprice=(TextView)findViewById(R.id.act_submitorder_txt_finishprice);
        txt_finishprice.setTypeface(TF);
        btn_register=(Button)findViewById(R.id.act_submitorder_btn_register);
        btn_register.setTypeface(TF);
        btn_copen=(Button)findViewById(R.id.act_submitorder_btn_copen);
        btn_copen.setTypeface(TF);
        ch_create=(CheckBox)findViewById(R.id.act_submitorder_ch_create);
        ch_create.setTypeface(TF);
        spn_city=(Spinner)findViewById(R.id.act_submitorder_spn_city);
        spn_ostan=(Spinner)findViewById(R.id.act_submitorder_spn_ostan);
    }
    //=============================================================>Listiner
    private void Listiner(){
        btn_copen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Aleart_Copen();
            }
        });
        txt_isacount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the login screen. When it closes, onResume reruns Intealiz, which rereads
                // the login state.
                startActivityForResult(new Intent(Act_Submitorder.this,Act_LoginCustomer.class),Result_Act_Login);
            }
        });
        ch_create.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The password row is needed only when an account is being created. Unchecking
                // uses INVISIBLE rather than GONE, so the row keeps its space in the layout.
                if(isChecked){
                    Ln_Pass.setVisibility(View.VISIBLE);
                }else {
                    Ln_Pass.setVisibility(View.INVISIBLE);
                }
            }
        });
        //-------------------------------------------------------------> select item spinner
        spn_city.setOnItemSelectedListener(new com.rey.material.widget.Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(com.rey.material.widget.Spinner parent, View view, int position, long id) {

            }
        });
        spn_ostan.setOnItemSelectedListener(new com.rey.material.widget.Spinner.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(com.rey.material.widget.Spinner parent, View view, int position, long id) {
                                                    // reload the cities of the selected province
                                                    SQLsource_City db_city=new SQLsource_City(getBaseContext());
                                                    db_city.open();
                                                    // position indexes lst_ostan, which backs the ostan
                                                    // adapter. With no matching row, lst_city is left
                                                    // unchanged, yet the city adapter below is still
                                                    // rebuilt.
                                                    List<Ostan> lsttmp=db_city.GetOstan2("name like '"+lst_ostan.get(position)+"'");
                                                    if(lsttmp.size()>0){
                                                        lst_city=db_city.GetCity("id_ostan = "+lsttmp.get(0).Get_Id());
                                                    }
                                                    db_city.close();
                                                    //---------------------->
                                                    adp_city=new ArrayAdapter<String>(Act_Submitorder.this,R.layout.cell_spn,lst_city);
                                                    adp_city.setDropDownViewResource(R.layout.cell_spn_dropdown);
                                                    spn_city.setAdapter(adp_city);

                                                }
                                            });
        //--------------------------------------------------------------->Listiner be button submit
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //--------------------------------->Validation
                if(edt_name.getText().toString().equals("")){
                    Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.alarm_register_customer_name),Toast.LENGTH_SHORT).show();
                }else if(edt_family.getText().toString().equals("")){
                    Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.alarm_register_customer_family),Toast.LENGTH_SHORT).show();
                }else if(edt_email.getText().toString().equals("")&&!pref.GetValue("pref_islogin",false)){
                    Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.alarm_register_customer_email),Toast.LENGTH_SHORT).show();
                }else if(edt_tel.getText().toString().equals("")&&!pref.GetValue("pref_islogin",false)){
                    Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.alarm_register_customer_tel),Toast.LENGTH_SHORT).show();
                }else if(edt_addres.getText().toString().equals("")){
                    Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.alarm_register_customer_addres),Toast.LENGTH_SHORT).show();
                }else if(edt_codeposti.getText().toString().equals("")){
                    Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.alarm_register_customer_codeposti),Toast.LENGTH_SHORT).show();
                }else{
                    // The shipping info is saved before either network path runs, so a failed
                    // submission still leaves the next resume with a prefilled form.
                    if(Obj_Shiping==null) Obj_Shiping=new ObjCustomer();
                    Obj_Shiping.First_Name=edt_name.getText().toString();
                    Obj_Shiping.Last_Name=edt_family.getText().toString();
                    // The selected spinner positions index the parallel lists to get the chosen
                    // names.
                    Obj_Shiping.State=lst_ostan.get(spn_ostan.getSelectedItemPosition());
                    Obj_Shiping.City=lst_city.get(spn_city.getSelectedItemPosition());
                    Obj_Shiping.Address=edt_addres.getText().toString();
                    Obj_Shiping.Postcode=edt_codeposti.getText().toString();

                    // The object is serialised back through the GetShipping_Costomer overload.
                    // Intealiz parses this value on its next run.
                    pref.SetValue("pref_shipinginfo",ObjCustomer.GetShipping_Costomer(Obj_Shiping).toString());

                    // A checked box sends the form through Register_Login_Submit together with the
                    // password. Otherwise the order is posted directly by Submit_Order.
                    if(ch_create.isChecked()){ //===============>Upadate
                        if(edt_pass.getText().toString().equals("")){
                            Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.alarm_register_customer_pas),Toast.LENGTH_SHORT).show();
                        }else {
                            Register_Login_Submit upd=new Register_Login_Submit(Act_Submitorder.this);
                            // On completion, the callback dismisses the progress dialog, reports
                            // success, returns result code 1 and closes. On error, the server's
                            // message is shown and the form stays open.
                            upd.setOndone(new Register_Login_Submit.onDone() {
                                @Override
                                public void complete(String order, Dialog_Async dialog) {
                                    Log.i("Place","Order:"+order);
                                    dialog.dismiss();
                                    Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.alarm_async_Act_SubMitOrder_valid),Toast.LENGTH_SHORT).show();

                                    Intent i=getIntent();
                                    setResult(1,i);
                                    finish();
                                }

                                @Override
                                public void Error(String Err, Dialog_Async dialog) {
                                    Toast.makeText(Act_Submitorder.this,Err,Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();

                                }
                            });
                            // Start takes eleven positional strings, numbered in the trailing
                            // comments, so their order must not change. The amount is the
                            // undiscounted SumPrice.
                            upd.Start(
                                    edt_email.getText().toString(),//0
                                    edt_name.getText().toString(),//1
                                    edt_family.getText().toString(),//2
                                    edt_pass.getText().toString(),//3
                                    edt_tel.getText().toString(),//4
                                    edt_addres.getText().toString(),//5
                                    lst_city.get(spn_city.getSelectedItemPosition()),//6
                                    lst_ostan.get(spn_ostan.getSelectedItemPosition()),//7
                                    edt_codeposti.getText().toString(),//8
                                    edt_des.getText().toString(),//9
                                    String.valueOf(SumPrice));//10
                        }
                    }else{ //==============>Submit Order

                        Submit_Order();

                    }

                }
            }
        });
        //------------------------------------------------------------------>Listiner be button back Action
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity without calling setResult.
                finish();
            }
        });
    }

    /**
     * Posts the order. Billing comes from the stored customer when logged in, or from the form for
     * a guest, and shipping comes from Obj_Shiping, which was filled just before this call.
     */
    private void Submit_Order(){
        //....................................>Objs
        AsyncDataNetPost sync=null;
        // -1 marks a guest order. It is sent as the customer id and later checked to decide
        // whether the saved shipping info is cleared.
        int CustomerId=-1;

        if(pref.GetValue("pref_islogin",false)){
            // For a logged-in user, the billing fields also come from the stored customer, not
            // from the form.
            CustomerId=Objcustomer.GetId();
        }else {
            // A guest's billing details are copied from the same form fields as the shipping
            // details, adding the phone.
            Objcustomer=new ObjCustomer();
            Objcustomer.Id=-1;
            Objcustomer.First_Name=edt_name.getText().toString();
            Objcustomer.Last_Name=edt_family.getText().toString();
            Objcustomer.Address=edt_addres.getText().toString();
            Objcustomer.State=lst_ostan.get(spn_ostan.getSelectedItemPosition());
            Objcustomer.City=lst_city.get(spn_city.getSelectedItemPosition());
            Objcustomer.Phone=edt_tel.getText().toString();
            Objcustomer.Postcode=edt_codeposti.getText().toString();
        }
        try {
            // The request carries, in order: the customer id, pref_state_id, the raw basket, the
            // billing address with an empty value between postcode and phone, and the shipping
            // address. It also carries a fixed flat_rate shipping line of "10", the edt_des note,
            // three empty strings, and the coupon saved by SetCopen.
            sync=new AsyncDataNetPost(Act_Submitorder.this,
                    LinkMaker.Link_POST_Order(getBaseContext()),
                    LinkMaker.ValuePair_SubmitOrder(
                            String.valueOf(CustomerId),
                            pref.GetValue("pref_state_id",""),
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
                                     Obj_Shiping.GetPostcode()
                            ),
                            LinkMaker.GetShipping_Lines("flat_rate", "Flat Rate", "10"),
                            edt_des.getText().toString(),
                            "",
                            "",
                            "",
                            LinkMaker.GetJsonCoupon(pref.GetValue("pref_jsoncoupon",""))),true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the variants that receive the progress dialog do work on success. The token-only
        // onDone is empty, and the token-only onError just reports offline mode.
        sync.myonDone=new AsyncDataNetPost.onComplete() {
            @Override
            public void onDone(String result, int token) {

            }

            @Override
            public void onDone(String result, int token, Dialog_Async bar) {
                // The progress dialog is dismissed first, so it closes whatever the server
                // answered.
                bar.dismiss();
                Log.i("Place", "result:" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    // An error field of 1 means the order was created, -2 gets its own message,
                    // and any other value or unparsable reply shows the generic server error.
                    if (obj.getInt("error") == 1) {
                        // Builds a local order record from the server's id, key and status plus
                        // the current time, SumPrice, the shipping address and the basket. The
                        // record is passed as JSON to the detail screen.
                        JSONObject json_Order = ObjOrder.GetOrder(
                                new ObjOrder(obj.getInt("order_id"),
                                        obj.getString("order_key"),
                                        Objcustomer.GetId(),
                                        edt_des.getText().toString(),
                                        obj.getString("order_status"),
                                        System.currentTimeMillis(),
                                        String.valueOf(SumPrice),
                                        ObjOrder.GetShipping_Address(
                                                Obj_Shiping.GetFirst_Name(),
                                                Obj_Shiping.GetLast_Name(),
                                                Obj_Shiping.GetAddress(),
                                                Obj_Shiping.GetCity(),
                                                Obj_Shiping.GetState(),
                                                Obj_Shiping.GetPostcode()),
                                        JsonItem
                                )
                        );

                        // A guest's saved shipping info is cleared so the next guest starts with
                        // an empty form. A logged-in user keeps theirs.
                        if (Objcustomer.GetId() == -1) {
                            pref.SetValue("pref_shipinginfo", "");

                        }
                        // The basket and coupon are emptied only after the server confirms the order.
                        // On any failure they stay intact so the order can be retried.
                        pref.SetValue("pref_jsonbuy", "[]");
                        pref.SetValue("pref_jsoncoupon", "");

                        Toast.makeText(Act_Submitorder.this, getResources().getString(R.string.alarm_async_Act_SubMitOrder_valid), Toast.LENGTH_SHORT).show();
                        // The detail screen is started before finish, so it replaces this one on
                        // top of the caller.
                        startActivity(new Intent(Act_Submitorder.this, Act_Orderdetail.class).putExtra(Act_Orderdetail.Ext_Json_Order, json_Order.toString()));

                        Intent i = getIntent();
                        // Result code 1 tells the caller that the order went through.
                        setResult(1, i);
                        finish();
                    } else if (obj.getInt("error") == -2) {
                        Toast.makeText(Act_Submitorder.this, getResources().getString(R.string.alarm_async_Act_SubMitOrder_ivalid), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(Act_Submitorder.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception ex) {
                    Toast.makeText(Act_Submitorder.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e, int token) {
                Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.offline_mode),Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
            @Override
            public void onError(Exception e, int token, Dialog_Async bar) {
                bar.dismiss();
                Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.offline_mode),Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        };
        sync.execute();
    }

    private void Aleart_Copen()   {
        // Bottom sheet holding a coupon code field and an apply button. It is rebuilt on each tap
        // of btn_copen.
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(this,R.style.Material_App_BottomSheetDialog);
        View v = LayoutInflater.from(this).inflate(R.layout.view_dialog_copen, null);
        LinearLayout l1=(LinearLayout)v.findViewById(R.id.view_dialog_copen_rl);
        //<--------------------------->init
        TextView Txt_Title_Copen=(TextView)v.findViewById(R.id.view_dialog_copen_takhfiftitle);
        Txt_Title_Copen.setTypeface(TF);
        TextInputLayout Inpt_TakhfifCopen=(TextInputLayout)v.findViewById(R.id.view_dialog_copen_input_codtakhfif);
        final EditText Edt_TakhfifCopen=(EditText)v.findViewById(R.id.view_dialog_copen_edt_codtakhfif);
        Edt_TakhfifCopen.setTypeface(TF);
        Edt_TakhfifCopen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        Button Btn_EmalTakhfif=(Button)v.findViewById(R.id.view_dialog_copen_btn_emal);
        Btn_EmalTakhfif.setTypeface(TF);
        // Uses the same colour prefs as the register button.
        Btn_EmalTakhfif.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_SUBTMIORDER_BG","1aac1a")));
        Btn_EmalTakhfif.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_SUBMITORDER_TEXT","ffffff")));

        //<--------------------------->Listiners
        Btn_EmalTakhfif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //---------------------------------------------------------------------------------------------------> activity sync

                AsyncDataNetPost sync=new AsyncDataNetPost(Act_Submitorder.this,
                        LinkMaker.Link_POST_Copen(getBaseContext()),
                        LinkMaker.ValuePair_Copen(Edt_TakhfifCopen.getText().toString(), JsonItem), true);
                sync.myonDone=new AsyncDataNetPost.onComplete() {
                    @Override
                    public void onDone(String result, int token, Dialog_Async bar) {
                        // The sheet closes on any server reply, including a rejected code. A
                        // network error, handled below, leaves it open for another try.
                        mBottomSheetDialog.dismiss();
                        bar.dismiss();
                        Log.i("Place","Copen<>"+result);
                        try {
                            JSONObject json=new JSONObject(result);
                            // On success, data is an object handed to SetCopen. On failure, data
                            // is a message string shown as-is.
                            if(json.getBoolean("success")){
                                //-------------------------------->
                                SetCopen(json.getJSONObject("data"));

                            }else{
                                Toast.makeText(Act_Submitorder.this,json.getString("data"),Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDone(String result, int token) {

                    }

                    @Override
                    public void onError(Exception e, int token, Dialog_Async bar) {
                        // Only the progress dialog is closed here, so the sheet and its entered
                        // code remain.
                        bar.dismiss();
                        Toast.makeText(Act_Submitorder.this,getResources().getString(R.string.offline_mode),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Exception e, int token) {

                    }
                };
                sync.execute();

            }
        });

        //-------------------------------------------------------------------------->
        mBottomSheetDialog.contentView(v).show();
    }

    /**
     * Stores the coupon, as the basket does, so that Submit_Order sends it, and switches the price
     * area to discount mode. The coupon button is hidden, and the discount amount and the final
     * price are shown.
     */
    private void SetCopen(JSONObject json){
        // Saved before the try, so the coupon is still sent by Submit_Order even if reading amount
        // fails.
        pref.SetValue("pref_jsoncoupon", json.toString());
        try {
            btn_copen.setVisibility(View.GONE);
            txt_takhfif.setVisibility(View.VISIBLE);
            txt_finishprice.setVisibility(View.VISIBLE);
            // The amount is shown exactly as the server sent it, followed by the unit suffix.
            txt_takhfif.setText(json.getString("amount") +pref.GetValue("DEFAULT_UNIT_APP"," تومان"));
            // Final price = SumPrice minus the integer amount. For example, 13000 - 2000 shows
            // 11000.
            txt_finishprice.setText(
                    String.valueOf(SumPrice-Integer.parseInt( json.getString("amount")))+pref.GetValue("DEFAULT_UNIT_APP"," تومان")
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
