/*
 * Shows the order summary step of checkout. It reads the basket JSON and the coupon JSON from
 * Pref, lists the basket items through Adp_BuyBasket and shows the subtotal, the coupon discount
 * and the amount due with the app's currency unit. onCreateView runs FindView first, since it
 * creates pref and looks up every view the later steps use, then Listiner, PrePare and SetSetting.
 * The submit button reports the State_Frg_Buy state to the Act_Submitorder2.OnState callback,
 * which only the one-argument constructor sets.
 */
package com.mivanix.Frg;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mivanix.Api.Parse;
import com.mivanix.WCommerce.Act_Submitorder2;
import com.mivanix.adp.Adp_BuyBasket;
import com.mivanix.aftab8.R;
import com.mivanix.database.Obj_Factor;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Frg_Buy extends Fragment {
View view;
    /*wiget*/
TextView txt_price;
TextView txt_valprice;
TextView txt_takhfif;
TextView txt_valtakhfif;
TextView txt_pricekol;
TextView txt_valpricekol;
Button btn;
ListView LstView;
    Typeface TF;
    Context context;
    Pref pref;
    Adp_BuyBasket adp;
/**
 * Basket items parsed from the pref_jsonbuy preference; PrePare replaces this list and hands it to
 * the adapter.
 */
List<Obj_Factor> lstbuy=new ArrayList<Obj_Factor>();
    Act_Submitorder2.OnState ondo;

    public Frg_Buy(){
    }

    public Frg_Buy(Act_Submitorder2.OnState ondo1){
        ondo=ondo1;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.frg_buy, container,false);
        context=getActivity();
        FindView();
        Listiner();
        // A JSONException from PrePare is only printed, so the view is still styled and returned,
        // possibly with totals or list left unset.
        try {
            PrePare();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SetSetting();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() is available to supply the window token for hiding
        // the soft keyboard.
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                getActivity().INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    private void SetSetting() {
        // Stored colors are hex digits without the leading #, for example 1aac1a becomes #1aac1a;
        // a malformed stored value makes Color.parseColor throw IllegalArgumentException.
        btn.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a")));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));

    }

    private void FindView() {
        pref=new Pref(getActivity());
        TF= Pref.GetFontApp(context);
        txt_valprice=(TextView)view.findViewById(R.id.frg_factor_txt_valprice);
        txt_valprice.setTypeface(TF);
        txt_price=(TextView)view.findViewById(R.id.frg_factor_txt_price);
        txt_price.setTypeface(TF);
        txt_takhfif=(TextView)view.findViewById(R.id.frg_factor_txt_takhfif);
        txt_takhfif.setTypeface(TF);
        txt_valtakhfif=(TextView)view.findViewById(R.id.frg_factor_txt_valtakhfif);
        txt_valtakhfif.setTypeface(TF);
        txt_valpricekol=(TextView)view.findViewById(R.id.frg_factor_txt_valpricekol);
        txt_valpricekol.setTypeface(TF);
        txt_pricekol=(TextView)view.findViewById(R.id.frg_factor_txt_pricekol);
        txt_pricekol.setTypeface(TF);
        btn=(Button)view.findViewById(R.id.frg_factor_btn);
        btn.setTypeface(TF);
        btn.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a")));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));
        LstView=(ListView)view.findViewById(R.id.frg_factor_lstview);
    }

    private void PrePare() throws JSONException {
        int pricetakhfif=0;
        int Price=0;
        try {
             // If the coupon preference is not valid JSON or has no amount, the exception is
             // caught here and the discount stays 0.
             pricetakhfif =new JSONObject(pref.GetValue("pref_jsoncoupon","")).getInt("amount");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        txt_valtakhfif.setText(String.format("%s%s",String.valueOf(pricetakhfif),pref.GetValue("DEFAULT_UNIT_APP"," تومان")));


        lstbuy= Parse.getFactor(pref.GetValue("pref_jsonbuy","null"));
        for (Obj_Factor obj:lstbuy) {
            // The subtotal sums price times quantity over all items, for example 1000 x 2 plus 500
            // x 1 gives 2500.
            Price += obj.get_Price()*obj.get_quantity();
        }
        txt_valprice.setText(String.format("%s%s",String.valueOf(Price),pref.GetValue("DEFAULT_UNIT_APP"," تومان")));

        // Amount due is the subtotal minus the discount with no lower bound, for example 2500 -
        // 300 shows 2200.
        txt_valpricekol.setText(String.format("%s%s",String.valueOf(Price-pricetakhfif),pref.GetValue("DEFAULT_UNIT_APP"," تومان")));

        adp=new Adp_BuyBasket(getActivity(),R.layout.cell_buy_basket,lstbuy);
        LstView.setAdapter(adp);
    }
    private void Listiner(){
        // Needs ondo from the one-argument constructor; the no-argument constructor leaves it
        // null.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports State_Frg_Buy to the callback passed to the constructor, with no extra data.
                ondo.ondo(Act_Submitorder2.State_Frg_Buy,null,null);
            }
        });
    }
}
