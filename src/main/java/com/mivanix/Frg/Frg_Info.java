/*
 * Collects the customer's name, phone, address, province, city and postcode as one step of order
 * submission, and can optionally register a new account. onCreateView binds the views, attaches
 * listeners and applies colours, and every onResume refills the form from saved preferences and
 * loads the province list from the local database. On a valid register click the form is saved
 * back into preferences as shipping info, and the host is told to advance through the ondo
 * callback, either directly or after the account registration succeeds.
 */
package com.mivanix.Frg;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.Parse;
import com.mivanix.Api.Register_Login;
import com.mivanix.WCommerce.Act_LoginCustomer;
import com.mivanix.WCommerce.Act_Submitorder2;
import com.mivanix.WCommerce.Dialog_Async;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjCustomer;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database_states.SQLsource_State;
import com.mivanix.database_states.State;
import com.mivanix.pref.Pref;
import com.rey.material.widget.CheckBox;
import com.rey.material.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Frg_Info extends Fragment {

    public static final int Result_Act_Basket = 1;
    /**
     * Request code passed when the login activity is opened from the account link.
     */
    public static final int Result_Act_Login = 2;

    Context context;
    View view;
    EditText edt_name, edt_family, edt_email, edt_tel, edt_addres, edt_codeposti, edt_pass, edt_city, edt_des;
    TextView txt_isacount;
    LinearLayout Ln_Pass;
    Button btn_register;
    CheckBox ch_create;
    Typeface TF;
    Spinner spn_ostan;
    ArrayAdapter<String> adp_Ostan;
    List<String> lst_ostan = new ArrayList<>();
    List<State> lst_states = new ArrayList<>();
    public Act_Submitorder2.OnState ondo;
    Pref pref;
    JSONArray JsonItem;
    List<Obj_Factor> lstbuy = new ArrayList<>();
    ObjCustomer Obj_Shiping;
    ObjCustomer Objcustomer;

    /**
     * The public no-argument constructor is what Android uses to recreate a fragment, and it
     * leaves ondo unset.
     */
    public Frg_Info() {
    }

    /**
     * ondo is called with State_Frg_Info once the entered details are accepted.
     */
    public Frg_Info(Act_Submitorder2.OnState ondo) {
        this.ondo = ondo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: FindView creates pref and binds every field that Listiner and
        // SetSetting then use. Form contents are filled later, in onResume.
        view = inflater.inflate(R.layout.frg_info, container, false);
        context = getActivity();
        FindView();
        Listiner();
        SetSetting();
        return view;
    }

    private void FindView() {
        pref = new Pref(context);
        TF = Pref.GetFontApp(getActivity());
        btn_register = (Button) view.findViewById(R.id.frg_info_btn_register);
        btn_register.setTypeface(TF);
        // Stored colours are hex digits without the '#', so it is prepended. The default "1aac1a"
        // becomes "#1aac1a". Color.parseColor throws on a malformed stored value.
        btn_register.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a")));
        Ln_Pass = (LinearLayout) view.findViewById(R.id.frg_info_ln_pas);
        TextInputLayout In_name = (TextInputLayout) view.findViewById(R.id.frg_info_input_name);
        In_name.setTypeface(TF);
        edt_name = (EditText) view.findViewById(R.id.frg_info_edt_name);
        edt_name.setTypeface(TF);
        TextInputLayout In_family = (TextInputLayout) view.findViewById(R.id.frg_info_input_family);
        In_family.setTypeface(TF);
        edt_family = (EditText) view.findViewById(R.id.frg_info_edt_family);
        edt_family.setTypeface(TF);
        TextInputLayout In_email = (TextInputLayout) view.findViewById(R.id.frg_info_input_email);
        In_email.setTypeface(TF);
        edt_email = (EditText) view.findViewById(R.id.frg_info_edt_email);
        edt_email.setTypeface(TF);
        TextInputLayout In_tel = (TextInputLayout) view.findViewById(R.id.frg_info_input_tel);
        In_tel.setTypeface(TF);
        edt_tel = (EditText) view.findViewById(R.id.frg_info_edt_tel);
        edt_tel.setTypeface(TF);
        TextInputLayout In_addres = (TextInputLayout) view.findViewById(R.id.frg_info_input_addres);
        In_addres.setTypeface(TF);
        edt_addres = (EditText) view.findViewById(R.id.frg_info_edt_addres);
        edt_addres.setTypeface(TF);
        TextInputLayout In_codeposti = (TextInputLayout) view.findViewById(R.id.frg_info_input_codeposti);
        In_codeposti.setTypeface(TF);
        edt_codeposti = (EditText) view.findViewById(R.id.frg_info_edt_codeposti);
        edt_codeposti.setTypeface(TF);
        TextInputLayout In_pass = (TextInputLayout) view.findViewById(R.id.frg_info_input_pass);
        In_pass.setTypeface(TF);
        edt_pass = (EditText) view.findViewById(R.id.frg_info_edt_pass);
        edt_pass.setTypeface(TF);
        TextInputLayout In_des = (TextInputLayout) view.findViewById(R.id.frg_info_input_des);
        In_des.setTypeface(TF);
        edt_des = (EditText) view.findViewById(R.id.frg_info_edt_des);
        edt_des.setTypeface(TF);
        txt_isacount = (TextView) view.findViewById(R.id.frg_info_txt_isaccount);
        txt_isacount.setTypeface(TF);
        ch_create = (CheckBox) view.findViewById(R.id.frg_info_ch_create);
        ch_create.setTypeface(TF);
        spn_ostan = (Spinner) view.findViewById(R.id.frg_info_spn_ostan);
        TextInputLayout Tcity = (TextInputLayout) view.findViewById(R.id.frg_info_input_layout_city);
        Tcity.setTypeface(TF);
        edt_city = (EditText) view.findViewById(R.id.frg_info_edt_city);
        edt_city.setTypeface(TF);
    }

    private void Listiner() {
        btn_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is copied to the shared order field before validation, so it is
                // stored even when the click is rejected.
                Act_Submitorder2.Des_Order = edt_des.getText().toString();
                //check name
                if (edt_name.getText().toString().equals("")) {
                    // Checks run in order and only the first failing one shows a toast. The phone
                    // is required only when the user is not logged in.
                    Toast.makeText(context, getResources().getString(R.string.alarm_register_customer_name), Toast.LENGTH_SHORT).show();
                } else if (edt_tel.getText().toString().equals("") && !pref.GetValue("pref_islogin", false)) {
                    //check tel
                    Toast.makeText(context, getResources().getString(R.string.alarm_register_customer_tel), Toast.LENGTH_SHORT).show();
                } else if (edt_addres.getText().toString().equals("")) {
                    //check addres
                    Toast.makeText(context, getResources().getString(R.string.alarm_register_customer_addres), Toast.LENGTH_SHORT).show();
                } else if (GetPriceBuy() < 30000 && spn_ostan.getSelectedItemPosition() >= 0 && spn_ostan.getSelectedItemPosition() < lst_states.size() && lst_states.get(spn_ostan.getSelectedItemPosition()).Get_Id().equals("ZA")) {
                    // Blocks low-value orders to one province. The bounds check keeps the
                    // lst_states lookup inside the list. For example, a cart totalling 25000 with
                    // the selected state's id equal to "ZA" is refused, while 30000 or more
                    // passes.
                    Toast.makeText(context, "به سایر مناطق کمتر از 30.000 تومان ارسال نمی شود.", Toast.LENGTH_SHORT).show();
                } else if (ch_create.isChecked() && edt_pass.getText().toString().equals("")) {
                    Toast.makeText(context, getResources().getString(R.string.alarm_register_customer_pas), Toast.LENGTH_SHORT).show();
                } else {
                    // The validated fields are written into the shipping object that Intealiz
                    // loaded from preferences.
                    Obj_Shiping.First_Name = edt_name.getText().toString();
                    Obj_Shiping.Last_Name = edt_family.getText().toString();
                    // With no provinces loaded, the spinner is hidden and the state is stored as
                    // an empty string.
                    if (lst_ostan.size() > 0)
                        Obj_Shiping.State = lst_ostan.get(spn_ostan.getSelectedItemPosition());
                    else
                        Obj_Shiping.State = "";
                    Obj_Shiping.City = edt_city.getText().toString();
                    Obj_Shiping.Phone = edt_tel.getText().toString();
                    Obj_Shiping.Address = edt_addres.getText().toString();
                    Obj_Shiping.Postcode = edt_codeposti.getText().toString();
                    // Saved here so that the next Intealiz call refills the form with these
                    // values.
                    pref.SetValue("pref_shipinginfo", ObjCustomer.GetShipping_Costomer(Obj_Shiping).toString());
                    // The spinner shows lst_ostan, but its selected position also indexes
                    // lst_states, so the two database lists must line up entry for entry.
                    if (lst_ostan.size() > 0)
                        pref.SetValue("pref_state_id", lst_states.get(spn_ostan.getSelectedItemPosition()).Get_Id());

                    if (ch_create.isChecked()) {
                        if (edt_pass.getText().toString().equals("")) {
                            Toast.makeText(context, getResources().getString(R.string.alarm_register_customer_pas), Toast.LENGTH_SHORT).show();
                        } else {
                            // Registers the account remotely. Only a successful completion
                            // advances the order flow, while an error shows the message and leaves
                            // the user on this form.
                            Register_Login upd = new Register_Login(context);
                            upd.setOndone(new Register_Login.onDone() {
                                @Override
                                public void complete(ObjCustomer obj, Dialog_Async dialog) {
                                    dialog.dismiss();
                                    ondo.ondo(Act_Submitorder2.State_Frg_Info, null, null);
                                    Toast.makeText(context, getResources().getString(R.string.alarm_async_register_customer_create_register), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void Error(String Err, Dialog_Async dialog) {
                                    Toast.makeText(context, Err, Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                            });
                            // Argument order is email, first name, last name, password, phone,
                            // address, city, state, postcode. The state is the name just written
                            // into Obj_Shiping.
                            upd.Start(edt_email.getText().toString(), edt_name.getText().toString(),
                                    edt_family.getText().toString(), edt_pass.getText().toString(),
                                    edt_tel.getText().toString(), edt_addres.getText().toString(),
                                    edt_city.getText().toString(), Obj_Shiping.State,
                                    edt_codeposti.getText().toString());
                        }
                    } else {
                        // Without account creation the step completes immediately with the
                        // shipping info already saved.
                        ondo.ondo(Act_Submitorder2.State_Frg_Info, null, null);
                    }

                }
            }
        });

        txt_isacount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the customer login screen with request code Result_Act_Login.
                startActivityForResult(new Intent(context, Act_LoginCustomer.class), Result_Act_Login);
            }
        });
        ch_create.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // INVISIBLE hides the password row but keeps its space in the layout, so the form
                // does not shift when the box is toggled.
                if (isChecked)
                    Ln_Pass.setVisibility(View.VISIBLE);
                else
                    Ln_Pass.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * Applies the submit button and account-link colours from preferences, each with a default hex
     * value when nothing is stored.
     */
    private void SetSetting() {
        btn_register.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a")));
        btn_register.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));
        txt_isacount.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_ACCONT_TEXT", "f5363e")));
    }

    /**
     * Runs on every resume, so values saved elsewhere, such as after returning from login, are
     * reloaded into the form.
     */
    private void Intealiz() {
        Obj_Shiping = ObjCustomer.GetShipping_Costomer(pref.GetValue("pref_shipinginfo", ""));
        Objcustomer = ObjCustomer.GetCustomer(pref.GetValue("pref_infologin", ""));
        try {
            // The cart JSON defaults to "[]" here and to "null" for Parse.getFactor. If parsing
            // throws, the trace is printed and the earlier JsonItem or lstbuy values remain.
            JsonItem = new JSONArray(pref.GetValue("pref_jsonbuy", "[]"));
            lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only fills the fields when saved shipping info could be read back.
        if (Obj_Shiping != null) {
            edt_name.setText(Obj_Shiping.GetFirst_Name());
            edt_family.setText(Obj_Shiping.GetLast_Name());
            edt_addres.setText(Obj_Shiping.GetAddress());
            edt_codeposti.setText(Obj_Shiping.GetPostcode());
            edt_tel.setText(Obj_Shiping.GetPhone());
        }
        // Any exception in this block, including one from reading the city while Obj_Shiping is
        // null, falls to the catch. The catch rebuilds the spinner from province names only,
        // without restoring the selection.
        try {
            SQLsource_State db = new SQLsource_State(context);
            db.open();
            lst_ostan = db.GetState("");
            lst_states = db.GetState2("");
            db.close();
            edt_city.setText(Obj_Shiping.GetCity());
            if (lst_ostan.size() == 0) {
                spn_ostan.setVisibility(View.GONE);
            }
            // Finds the index of the saved state id, trimmed on both sides. The last match wins,
            // and 0 is used when none matches. For example, a saved id found at index 3 selects
            // the fourth province.
            int pos_ostan = 0;
            for (int i = 0; i < lst_states.size(); i++) {
                if (lst_states.get(i).Get_Id().trim().equals(pref.GetValue("pref_state_id", "").trim()))
                    pos_ostan = i;
            }
            adp_Ostan = new ArrayAdapter<>(context, R.layout.cell_spn, lst_ostan);
            adp_Ostan.setDropDownViewResource(R.layout.cell_spn_dropdown);
            spn_ostan.setAdapter(adp_Ostan);
            spn_ostan.setSelection(pos_ostan);
        } catch (Exception ex) {
            // Fallback path: lst_states is not reloaded here, and the selection stays at the
            // spinner's default.
            SQLsource_State db = new SQLsource_State(context);
            db.open();
            lst_ostan = db.GetState("");
            db.close();
            if (lst_ostan.size() == 0) {
                // Returning here also skips the logged-in hiding below.
                return;
            }
            adp_Ostan = new ArrayAdapter<>(context, R.layout.cell_spn, lst_ostan);
            adp_Ostan.setDropDownViewResource(R.layout.cell_spn_dropdown);
            spn_ostan.setAdapter(adp_Ostan);
        }

        // A logged-in user needs no account creation, password, login link or email, so those are
        // removed from the layout.
        if (pref.GetValue("pref_islogin", false)) {
            ch_create.setVisibility(View.GONE);
            Ln_Pass.setVisibility(View.GONE);
            txt_isacount.setVisibility(View.GONE);
            edt_email.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Intealiz();
    }

    /**
     * Re-parses the stored cart on each call, replaces lstbuy, and sums price times quantity. For
     * example, items at 12000 × 2 and 5000 × 1 total 29000, which is below the 30000 threshold
     * used on register.
     */
    public int GetPriceBuy() {
        int Price = 0;
        lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        for (Obj_Factor obj : lstbuy) {
            Price += obj.get_Price() * obj.get_quantity();
        }
        return Price;
    }
}
