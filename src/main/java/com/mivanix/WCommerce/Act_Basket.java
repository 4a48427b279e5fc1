/*
 * Shows the shopping basket kept as JSON in preferences under "pref_jsonbuy", lets items be edited
 * through the list adapter, applies a server-checked coupon discount, and opens order submission
 * only inside an allowed hour window. onCreate binds views, applies colours from preferences,
 * restores any saved coupon into pricetakhfif, loads the items, and then computes totals. RefPrice
 * recomputes the subtotal, writes the basket back to preferences, and re-sends any saved coupon to
 * the server. The server reply stores or clears "pref_jsoncoupon", which InitCoupon reads back
 * into the coupon UI and discount. Price, pricetakhfif and lstbuy are the state these steps share.
 */
package com.mivanix.WCommerce;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNetPost;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.adp.Adp_BuyBasket;
import com.mivanix.aftab8.R;
import com.mivanix.custom.CircularTextView;
import com.mivanix.database.Obj_Factor;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_Basket extends AppCompatActivity {
    Pref pref;
    ListView LstView;
    Adp_BuyBasket adp;
    /**
     * Replaced in PrePare by the parsed basket; the adapter is given this same list instance, and
     * RefPrice reads it whenever the adapter's callback fires.
     */
    List<Obj_Factor> lstbuy = new ArrayList<Obj_Factor>();
    TextView txt_pricekol, txt_valpricekol;
    TextView txt_price, txt_valprice;
    Button btn_buyfinish;
    TextView txt_buy, txt_back;
    CircularTextView txt_countbuy;
    RelativeLayout Rl_Coupon;
    EditText Edt_Coupon;
    Typeface TF;
    RelativeLayout Rl_Takhfif;
    TextView txt_takhfif;
    TextView txt_valtakhfif;

    Button Btn_coupon;
    LinearLayout img_back, img_buy;
    TextView txt_empty;
    /**
     * Coupon discount taken from the saved coupon's "amount"; it is set back to 0 when the coupon
     * is removed or rejected, and is subtracted from Price for the final total.
     */
    int pricetakhfif = 0;
    /**
     * Subtotal kept as a field so the coupon callback can redisplay totals without running
     * RefPrice again.
     */
    int Price = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_basket);
        pref = new Pref(getBaseContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.parseColor("#"+ pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        }


        // pref must already exist because FindView writes unit texts from it, and InitCoupon runs
        // before RefPrice so the saved discount is loaded before the final total is computed.
        FindView();
        Listener();
        SetSetting();
        InitCoupon();
        try {
            // If PrePare throws, RefPrice is skipped and the totals keep the "0" texts set in
            // FindView.
            PrePare();
            RefPrice();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the badge each time the screen returns to the front, for example after coming
        // back from the order screen.
        RefCountBuy();
        super.onResume();
    }

    /**
     * Sums price times quantity over lstbuy; for items 12000×2 and 5000×1 Price is 29000, and with
     * pricetakhfif 3000 the final total shows 26000.
     */
    private void RefPrice() {
        Price = 0;
        for (Obj_Factor obj : lstbuy) {
            Price += obj.get_Price() * obj.get_quantity();
        }
        txt_valprice.setText(String.format("%s%s", String.valueOf(Price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        txt_valpricekol.setText(String.format("%s%s", String.valueOf(Price - pricetakhfif), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        //Save Factor
        JSONArray jsonarray = new JSONArray();
        for (Obj_Factor obj : lstbuy) {
            jsonarray.put(obj.getJSONObject());
        }
        // Saved so that RefCountBuy and Check_Coupon, which both read the basket from preferences,
        // see the edited contents.
        pref.SetValue("pref_jsonbuy", jsonarray.toString());
        //Save Factor
        if (!pref.GetValue("pref_jsoncoupon", "").trim().toString().equals("")) {
            try {
                Check_Coupon(new JSONObject(pref.GetValue("pref_jsoncoupon", "")).getString("code"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void PrePare() throws JSONException {


        // When nothing is saved, the string "null" is handed to the parser, and the list it
        // returns decides whether the empty message shows.
        lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        if (lstbuy.size() == 0) {
            txt_empty.setVisibility(View.VISIBLE);
        } else {
            txt_empty.setVisibility(View.GONE);
        }
        // The adapter calls ondo after an item changes, which refreshes totals, saves the basket
        // and updates the badge.
        adp = new Adp_BuyBasket(Act_Basket.this, R.layout.cell_buy_basket, lstbuy, new Adp_BuyBasket.Ref() {
            @Override
            public void ondo() {
                RefPrice();
                RefCountBuy();
            }
        });
        LstView.setAdapter(adp);
    }

    private void Listener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        LstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        btn_buyfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks an empty basket first, then the hour window; only when both pass does the
                // order screen open.
                if (lstbuy.size() == 0) {
                    Toast.makeText(Act_Basket.this, getResources().getString(R.string.basket_no_select_product), Toast.LENGTH_SHORT).show();
                } else if (CheckTimeSubmit(getBaseContext())) {
                    Intent i = new Intent(Act_Basket.this, Act_Submitorder2.class);
                    // Request code 1; onActivityResult closes this screen when the order screen
                    // reports result code 1.
                    startActivityForResult(i, 1);
                } else {
                    Toast.makeText(Act_Basket.this, getResources().getString(R.string.basket_no_submitorder), Toast.LENGTH_SHORT).show();
                }
            }
        });
        Btn_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button toggles: with no saved coupon it validates the typed code, otherwise
                // it removes the coupon, resets the discount and refreshes the UI and totals.
                if (pref.GetValue("pref_jsoncoupon", "").trim().equals("")) {
                    Check_Coupon(Edt_Coupon.getText().toString());
                } else {
                    pref.SetValue("pref_jsoncoupon", "");
                    pricetakhfif = 0;
                    InitCoupon();
                    RefPrice();
                }

            }
        });
    }
    /**
     * Accepts the current hour when it lies between the start and end hours, both inclusive; with
     * the defaults 13 and 15, any time from 13:00 to 15:59 passes, because HOUR_OF_DAY is 15 until
     * 16:00.
     */
    public static  Boolean CheckTimeSubmit(Context context)
    {
        Boolean Result = false;
        Pref pref=new Pref(context);
        Calendar cal = Calendar.getInstance();
        Log.i("Place", "Hurs:" + cal.get(Calendar.HOUR_OF_DAY));
        int HourNow=cal.get(Calendar.HOUR_OF_DAY);
        int HourStart=Integer.parseInt(pref.GetValue("DEFAULT_START_APP","13"));
        int HourEnd=Integer.parseInt(pref.GetValue("DEFAULT_END_APP","15"));
        if(HourStart<=HourNow && HourEnd>=HourNow)
        {
            Result=true;
        }
        return  Result;
    }

    /**
     * Binds every view, applies the app font and shows a zero amount with the unit suffix until
     * totals are computed.
     */
    private void FindView() {
        TF = Pref.GetFontApp(this);
        Rl_Coupon = (RelativeLayout) findViewById(R.id.buy_basket_rl_coupon);
        Rl_Takhfif = (RelativeLayout) findViewById(R.id.buy_basket_rl_takhfif);
        Btn_coupon = (Button) findViewById(R.id.buy_basket_btn_coupen);
        Btn_coupon.setTypeface(TF);
        txt_takhfif = (TextView) findViewById(R.id.buy_basket_txt_takhfif);
        txt_takhfif.setTypeface(TF);
        txt_valtakhfif = (TextView) findViewById(R.id.buy_basket_txt_valtakhfif);
        txt_valtakhfif.setTypeface(TF);
        txt_valtakhfif.setText(String.format("%s%s", "0", pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        Edt_Coupon = (EditText) findViewById(R.id.buy_basket_edt_coupen);
        Edt_Coupon.setTypeface(TF);
        txt_countbuy = (CircularTextView) findViewById(R.id.bar_txt_countbuy);
        txt_countbuy.setStrokeWidth(2);
        txt_countbuy.setSolidColor("#ffffff");
        img_back = (LinearLayout) findViewById(R.id.bar_rl_back);
        img_buy = (LinearLayout) findViewById(R.id.bar_rl_buy);
        txt_empty = (TextView) findViewById(R.id.buy_basket_txt_empty);
        txt_empty.setTypeface(TF);
        txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);
        txt_buy = (TextView) findViewById(R.id.bar_txt_buy);
        txt_buy.setTypeface(TF);
        btn_buyfinish = (Button) findViewById(R.id.buy_basket_btnfinish);
        btn_buyfinish.setTypeface(TF);
        LstView = (ListView) findViewById(R.id.buy_basket_lstview);
        txt_valpricekol = (TextView) findViewById(R.id.buy_basket_txt_valpricekol);
        txt_valpricekol.setTypeface(TF);
        txt_valpricekol.setText(String.format("%s%s", "0", pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        txt_pricekol = (TextView) findViewById(R.id.buy_basket_txt_pricekol);
        txt_pricekol.setTypeface(TF);
        txt_valprice = (TextView) findViewById(R.id.buy_basket_txt_valprice);
        txt_valprice.setTypeface(TF);
        txt_valprice.setText(String.format("%s%s", "0", pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        txt_price = (TextView) findViewById(R.id.buy_basket_txt_price);
        txt_price.setTypeface(TF);
    }

    /**
     * Counts entries in the saved basket rather than summing quantities, so three units of one
     * product show as 1; INVISIBLE keeps the badge's layout space when the basket is empty.
     */
    private void RefCountBuy() {
        List<Obj_Factor> lst = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        if (lst.size() == 0) {
            txt_countbuy.setVisibility(View.INVISIBLE);
        } else {
            txt_countbuy.setVisibility(View.VISIBLE);
            txt_countbuy.setText(String.format("%d", lst.size()));
        }
    }

    /**
     * Mirrors the saved coupon in the UI: with a coupon, the code field is locked, the button
     * becomes a delete action and the discount is shown. Without one, the field is cleared and
     * unlocked. This branch leaves pricetakhfif unchanged, so callers set it to 0 themselves.
     */
    void InitCoupon() {
        JSONObject JsonCoupon = null;
        try {
            if (!pref.GetValue("pref_jsoncoupon", "").trim().equals("")) {
                JsonCoupon = new JSONObject(pref.GetValue("pref_jsoncoupon", ""));
                Edt_Coupon.setText(JsonCoupon.getString("code"));
                // If the JSON lacks "code" or "amount", the exception is caught and any fields
                // already set stay as they are.
                pricetakhfif = JsonCoupon.getInt("amount");
                txt_valtakhfif.setText(String.format("%s%s", String.valueOf(pricetakhfif), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                Edt_Coupon.setEnabled(false);
                Btn_coupon.setText(getResources().getString(R.string.submitorder_del));
                Btn_coupon.setTextColor(getResources().getColor(R.color.color_actionbar));
            } else {
                Edt_Coupon.setText("");
                Edt_Coupon.setEnabled(true);
                Btn_coupon.setText(getResources().getString(R.string.submitorder_emal));
                Btn_coupon.setTextColor(getResources().getColor(R.color.color_btn_green));
                txt_valtakhfif.setText(String.format("%s%s", "0", pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Colour preferences are hex strings without the leading '#', which is added here before
     * parsing.
     */
    private void SetSetting() {
        RelativeLayout Rl_Bar = (RelativeLayout) findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        btn_buyfinish.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_COMPLETEORDER_BG", "1aac1a")));
        btn_buyfinish.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_COMPLETEORDER_TEXT", "ffffff")));
        txt_countbuy.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        txt_countbuy.setStrokeColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e"));
        txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_TOTAL_TEXT", "1aac1a")));
        txt_valprice.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_TOTAL_TEXT", "1aac1a")));
        LinearLayout rl_Total = (LinearLayout) findViewById(R.id.bar2);
        rl_Total.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_TOTAL_BG", "ffffff")));
        RelativeLayout rl_Main = (RelativeLayout) findViewById(R.id.main_basket);
        rl_Main.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than 1 leaves the basket open.
        if (resultCode == 1) {
            finish();
        }
    }

    /**
     * Posts the coupon code together with the current basket read from preferences. If that JSON
     * fails to parse, jsonarr stays null and is passed as is. Only a reply whose "success" is true
     * and whose "data" has a null "error" saves the coupon; every other reply clears it and shows
     * data.error as a toast.
     */
    public void Check_Coupon(final String CodeCoupon) {
        JSONArray jsonarr=null;
        try {
            jsonarr=new JSONArray(pref.GetValue("pref_jsonbuy", "[]"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AsyncDataNetPost sync = new AsyncDataNetPost(Act_Basket.this, LinkMaker.Link_POST_Copen(getBaseContext()), LinkMaker.ValuePair_Copen(CodeCoupon,jsonarr), true);
        sync.setonDone(new AsyncDataNetPost.onComplete() {
            @Override
            public void onDone(String result, int token, Dialog_Async bar) {
                // Dismissed first so the progress dialog closes even when the reply cannot be
                // parsed.
                bar.dismiss();
                JSONObject Json = null;
                Log.i("Place", "result:" + result);
                try {
                    Json = new JSONObject(result);
                    if (Json.getBoolean("success")) {
                        Json = Json.getJSONObject("data");
                        if (Json.isNull("error")) {
                            // Stores the whole "data" object, which InitCoupon later reads for
                            // "code" and "amount".
                            pref.SetValue("pref_jsoncoupon", Json.toString());
                        } else {
                            pricetakhfif = 0;
                            pref.SetValue("pref_jsoncoupon", "");
                            Toast.makeText(Act_Basket.this, Json.getString("error"), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        pref.SetValue("pref_jsoncoupon", "");
                        pricetakhfif = 0;
                        Json = Json.getJSONObject("data");
                        Toast.makeText(Act_Basket.this, Json.getString("error"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after a parse failure as well, so the UI always reflects whatever coupon is
                // now saved.
                InitCoupon();
                // Uses the stored Price instead of calling RefPrice, because RefPrice would call
                // Check_Coupon again and repeat the request without end.
                txt_valprice.setText(String.format("%s%s", String.valueOf(Price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                txt_valpricekol.setText(String.format("%s%s", String.valueOf(Price - pricetakhfif), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            }

            @Override
            public void onError(Exception ex, int token, Dialog_Async bar) {
                // A network failure only closes the dialog; the saved coupon and the totals stay
                // unchanged.
                bar.dismiss();
            }

            // The overloads without a dialog do nothing here.
            @Override
            public void onDone(String result, int token) {

            }

            @Override
            public void onError(Exception ex, int token) {

            }


        });
        sync.execute();

    }

}
