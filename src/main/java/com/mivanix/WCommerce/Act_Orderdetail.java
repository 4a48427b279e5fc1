/*
 * Shows the details of one order passed in as a JSON string under the Ext_Json_Order intent extra.
 * onCreate runs four steps in a fixed order: Findview binds the views and sets the app font,
 * SetSetting colors them from Pref values, PrePare parses the order, its item list and its
 * shipping customer and fills the texts and the RecyclerView, and Lestiner wires the pay button.
 * The pay button opens the order's payment link only while the order status equals
 * ObjOrder.Bill_status_Payment_DarEntezarPardakht. The link opens in the in-app Act_Webview or in
 * an external browser, depending on a preference; any other status shows a toast instead.
 */
package com.mivanix.WCommerce;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.adp.Adp_ItemDetail;
import com.mivanix.aftab8.R;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjCustomer;
import com.mivanix.database.ObjOrder;
import com.mivanix.database.Obj_Factor;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

public class Act_Orderdetail extends AppCompatActivity {

    /**
     * Intent extra key for the order's JSON string; Act_Orders writes it and PrePare reads it.
     */
    public static String Ext_Json_Order="ext_order";
    TextView txt_nameproduct,txt_price,txt_count,txt_back,txt_title,txt_numorder,txt_status,txt_sumorder,
            txt_pay,txt_itemorder,txt_codeposti,txt_recivedorder,txt_datecreate;
    RelativeLayout Rl_pay;
    RecyclerView lstview;
    ObjOrder obj_Order;
    ObjCustomer Obj_Shoping;
    Pref pref;//pref share
    Typeface TF;//font
    /**
     * Starts as an empty list and is replaced by the parsed items in PrePare before the adapter is
     * built.
     */
    List<Obj_Factor>Lst_Item=new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_orderdetail);
        pref=new Pref(getBaseContext());
        //status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Preferences store colors as hex without the '#', so it is prefixed here.
            // Color.parseColor throws IllegalArgumentException if the stored value is not a valid
            // color.
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG","f53600")));
        }
        // Order matters: SetSetting and PrePare use the view fields bound by Findview. The pay
        // click handler reads obj_Order, which PrePare sets.
        Findview();
        SetSetting();
        PrePare();
        Lestiner();

    }

    private void Lestiner(){
        Rl_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The payment URL is built from the order id and order key on every click, before
                // the status is checked.
                String url= LinkMaker.Link_GET_Orderpay(getBaseContext(),String.valueOf(obj_Order.GetId())
                        ,obj_Order.Get_Orderkey(), LinkMaker.Ver_Pelagin1_3);

                if (obj_Order.Get_Status().equals(ObjOrder.Bill_status_Payment_DarEntezarPardakht)){
                    // The default "YES" keeps payment inside the app unless the preference holds
                    // some other value.
                    if (pref.GetValue("DEFAULT_BROWSER_IN","YES").equals("YES"))
                    {
                        startActivity(new Intent(Act_Orderdetail.this,Act_Webview.class)
                                .putExtra(Act_Webview.Ext_Url,url));
                    }else
                    {
                        //outlocal brwoser
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        // ACTION_VIEW with an http(s) URI hands the link to whatever browser the
                        // system picks.
                        i.setData(Uri.parse(url));
                        startActivity(i);

                    }
                }else
                {
                    // The string resource holds a '#' placeholder, which is replaced with the
                    // display label of the awaiting-payment status. This tells the user which
                    // state allows payment.
                    String Str= getResources().getString(R.string.orderdetail_no_statePardakht)
                            .replaceAll("#",ObjOrder.GetState(ObjOrder.Bill_status_Payment_DarEntezarPardakht));

                    Toast.makeText(Act_Orderdetail.this, Str, Toast.LENGTH_SHORT).show();

                }



            }
        });

    }

    private void PrePare(){
        // The extra must be present, otherwise getExtras() or getString yields null before
        // parsing.
        obj_Order=ObjOrder.GetOrder(getIntent().getExtras().getString(Ext_Json_Order));
        // Items and shipping are stored as nested JSON inside the order, so their string forms are
        // parsed separately into the item list and the shipping customer.
        Lst_Item= Parse.getFactor(obj_Order.Get_Items().toString());
        Obj_Shoping=ObjCustomer.GetShipping_Costomer(obj_Order.Get_Shipping().toString());
        Adp_ItemDetail adp=new Adp_ItemDetail(this,R.layout.cell_item_detail,Lst_Item);
        lstview.setAdapter(adp);
        if (obj_Order!=null){
            txt_numorder.setText(String.format("%s%s",getResources().getString(R.string.orderdetail_numberorder) ,String.valueOf(obj_Order.GetId())));
            txt_status.setText(String.format("%s%s",getResources().getString(R.string.orderdetail_status),ObjOrder.GetState(obj_Order.Get_Status())));
            // The created date is in seconds and is multiplied into milliseconds for getShortDate.
            // The 1000L literal makes the product a long, so for example 1600000000 becomes
            // 1600000000000 without int overflow.
            txt_datecreate.setText(String.format("%s%s",getResources().getString(R.string.orderdetail_datecreate),ObjOrder.getShortDate(obj_Order.Get_DateCreated() * 1000L)));
            // Total and unit are joined directly, e.g. total "250000" plus the default unit string
            // gives "250000" followed by that unit.
            txt_sumorder.setText(String.format("%s",obj_Order.Get_Total()+pref.GetValue("DEFAULT_UNIT_APP"," تومان")));
        }
        if (Obj_Shoping!=null){
            // Only the label and first name go through format; last name, state, city and address
            // are appended with " - " separators, giving "label + first - last - state - city -
            // address".
            txt_recivedorder.setText(String.format("%s%s",getResources().getString(R.string.orderdetail_recivedorder),Obj_Shoping.GetFirst_Name())+" - "+Obj_Shoping.GetLast_Name()+" - "
                    +Obj_Shoping.GetState()+" - "+Obj_Shoping.GetCity()+" - "+Obj_Shoping.GetAddress());
            txt_codeposti.setText(String.format("%s%s",getResources().getString(R.string.orderdetail_codeposti),Obj_Shoping.GetPostcode()));
        }

    }

    private void SetSetting(){
        RelativeLayout Rl_Bar=(RelativeLayout)findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG","f5363e")));
        RelativeLayout rl_Main=(RelativeLayout)findViewById(R.id.act_orderdetail);
        rl_Main.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_MAIN_BG","eeeeee")));
        // These keys contain spaces and must match the stored preference keys exactly. The same
        // key colors the pay text, the total text and the separator background.
        txt_pay.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_ PAYBUTTON _TEXT","ffffff")));
        txt_sumorder.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_ PAYBUTTON _TEXT","ffffff")));
        RelativeLayout Rl_spector = (RelativeLayout) findViewById(R.id.product_spector_buy);
        Rl_spector.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_ PAYBUTTON _TEXT","ffffff")));
        Rl_pay.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYBUTTON_BG","1aac1a")));
        LinearLayout ln_paydetail=(LinearLayout)findViewById(R.id.act_orderdetail_ln_paydetail);
        // Two colors are passed: the configured one and that packed ARGB int minus 10. For
        // "ffffff" that is 0xFFFFFFFF - 10 = 0xFFFFFFF5, which lowers only the blue channel when
        // blue is at least 10.
        ln_paydetail.setBackgroundDrawable( StyleShape.StrockShape(2
                ,2
                ,Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYDES_BG","ffffff"))-10
                ,Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYDES_BG","ffffff"))));

        LinearLayout ln_payitem=(LinearLayout)findViewById(R.id.act_orderdetail_ln_payitem);
        ln_payitem.setBackgroundDrawable( StyleShape.StrockShape(2
                ,2
                ,Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYITEM_BG","ffffff"))-10
                ,Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYITEM_BG","ffffff"))));

        // All five order-description texts share one text color; the four item texts below share
        // another.
        txt_numorder.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYDES_TEXT",
                "000000")));
        txt_status.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYDES_TEXT",
                "000000")));
        txt_datecreate.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYDES_TEXT",
                "000000")));
        txt_recivedorder.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYDES_TEXT",
                "000000")));
        txt_codeposti.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYDES_TEXT",
                "000000")));
        txt_itemorder.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYITEM_TEXT",
                "000000")));
        txt_price.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYITEM_TEXT",
                "000000")));
        txt_count.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYITEM_TEXT",
                "000000")));
        txt_nameproduct.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_DETAILO_PAYITEM_TEXT",
                "000000")));

    }

    private void Findview(){
        // The font is loaded before any TextView is bound so each one can get it right away.
        TF= Pref.GetFontApp(getBaseContext());
        LinearLayout Ln_Back =(LinearLayout)findViewById(R.id.bar_rl_back);
        Ln_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back bar just closes this screen and returns to the order list.
                finish();
            }
        });
        txt_nameproduct=(TextView)findViewById(R.id.act_orderdetail_txt_nameproduct);
        txt_nameproduct.setTypeface(TF);
        txt_price=(TextView)findViewById(R.id.act_orderdetail_txt_price);
        txt_price.setTypeface(TF);
        txt_count=(TextView)findViewById(R.id.act_orderdetail_txt_count);
        txt_count.setTypeface(TF);
        txt_back=(TextView)findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);
        txt_title=(TextView)findViewById(R.id.bar_txt_title);
        txt_title.setTypeface(TF);
        txt_numorder=(TextView)findViewById(R.id.act_orderdetail_txt_numberorder);
        txt_numorder.setTypeface(TF);
        txt_status=(TextView)findViewById(R.id.act_orderdetail_txt_status);
        txt_status.setTypeface(TF);
        txt_sumorder=(TextView)findViewById(R.id.act_orderdetail_txt_sumprice);
        txt_sumorder.setTypeface(TF);
        txt_pay=(TextView)findViewById(R.id.act_orderdetail_txt_pay);
        txt_pay.setTypeface(TF);
        txt_itemorder=(TextView)findViewById(R.id.act_orderdetail_txt_itemorder);
        txt_itemorder.setTypeface(TF);
        txt_codeposti=(TextView)findViewById(R.id.act_orderdetail_txt_codeposti);
        txt_codeposti.setTypeface(TF);
        txt_recivedorder=(TextView)findViewById(R.id.act_orderdetail_txt_reciverorder);
        txt_recivedorder.setTypeface(TF);
        txt_datecreate=(TextView)findViewById(R.id.act_orderdetail_txt_createdate);
        txt_datecreate.setTypeface(TF);
        lstview=(RecyclerView) findViewById(R.id.act_orderdetail_rec_itemorder);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // A RecyclerView shows nothing without a layout manager, so it is set here before PrePare
        // attaches the adapter.
        lstview.setLayoutManager(linearLayoutManager);
        Rl_pay=(RelativeLayout)findViewById(R.id.act_orderdetail_btn_pay);

    }
}
