/*
 * Lists the signed-in customer's orders and opens one in Act_Orderdetail when tapped. The customer
 * is rebuilt from the "pref_infologin" preference, and its id is posted to the orders link through
 * AsyncDataNetPost. Because this runs in onResume, the list reloads each time the screen returns
 * to the front. The reply's "out" object carries an "error" code: 1 means success and fills the
 * ListView, -2 shows an invalid-request toast, and other codes show a server-error toast. A parse
 * exception shows the offline toast.
 */
package com.mivanix.WCommerce;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.AsyncDataNetPost;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.adp.Adp_Order;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjCustomer;
import com.mivanix.database.ObjOrder;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Act_Orders extends AppCompatActivity {
    LinearLayout btn_Back,btn_History;
    TextView txt_back,txt_hisbuy,txt_alarm;
    ListView LstView;
    Typeface TF;//font
    Pref pref;
    ObjCustomer Objcustomer;
    //adapter
    Adp_Order Adp;
    /**
     * Replaced on each successful response. Item clicks index into it, so it must stay the same
     * list the adapter was built from.
     */
    List<ObjOrder> lstorder=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_orders);
        pref=new Pref(getBaseContext());
        //status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_STATUSBAR_BG","f53600")));
        }
        FindView();

        Listiner();

        SetSetting();


    }

    @Override
    protected void onResume() {
        // Loading here instead of onCreate refreshes the orders after returning from the detail
        // screen.
        PrePare();
        super.onResume();
    }

    private void SetSetting(){
        RelativeLayout Rl_Bar=(RelativeLayout)findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG","f5363e")));
        RelativeLayout rl_Main=(RelativeLayout)findViewById(R.id.act_orders);
        rl_Main.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_MAIN_BG","eeeeee")));
    }

    void PrePare(){
        Objcustomer= ObjCustomer.GetCustomer(pref.GetValue("pref_infologin",""));
        Log.i("Place","ValuePair_GetOrder:"+LinkMaker.ValuePair_GetOrder(String.valueOf(Objcustomer.GetId())));
        //try Asynctask network
        AsyncDataNetPost sync=new AsyncDataNetPost(this
                , LinkMaker.Link_GET_order(getBaseContext())
                , LinkMaker.ValuePair_GetOrder(String.valueOf(Objcustomer.GetId()))
                ,true);
        // Only the overloads that receive the progress dialog do any work; the two without it are
        // empty.
        sync.myonDone= new AsyncDataNetPost.onComplete() {
            @Override
            public void onDone(String result, int token, Dialog_Async bar) {
                // The dialog is dismissed first, so it closes whatever the parsing below does.
                bar.dismiss();
                Log.i("Place","result:"+result);
                //parse json listorder
                try{
                    JSONObject obj=new JSONObject(result);
                    JSONObject Obj2=obj.getJSONObject("out");
                    // Here an "error" value of 1 marks success; the orders arrive as a JSON string
                    // under "orders".
                    if (Obj2.getInt("error")==1){
                        //parser
                        lstorder = Parse.getOrder(Obj2.getString("orders"));
                        // The empty-list notice is shown only when the server returns zero orders,
                        // and hidden again after a later non-empty load.
                        if (lstorder.size()==0){txt_alarm.setVisibility(View.VISIBLE);}
                        else {txt_alarm.setVisibility(View.GONE);}
                        //adapter
                        Adp=new Adp_Order(Act_Orders.this,R.layout.cell_history_order,lstorder);
                        LstView.setAdapter(Adp);
                    }else if (Obj2.getInt("error")==-2){
                        Toast.makeText(Act_Orders.this
                                , getResources().getString(R.string.alarm_async_Act_Order_ivalid)
                                , Toast.LENGTH_SHORT).show();
                    }else
                    {
                        Toast.makeText(Act_Orders.this, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    Toast.makeText(Act_Orders.this, getResources().getString(R.string.offline_mode), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }



            }

            @Override
            public void onError(Exception e, int token, Dialog_Async bar) {
                // Network failures only close the dialog; no message is shown and the previous
                // list stays.
                bar.dismiss();
            }

            @Override
            public void onDone(String result, int token) {

            }

            @Override
            public void onError(Exception e, int token) {

            }
        };
        sync.execute();


    }

    private void Listiner(){
        btn_History.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btn_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent i=new Intent(Act_Orders.this,Act_Orderdetail.class);
                // The tapped order is turned back into a string through ObjOrder.GetOrder and
                // passed as the extra, which Act_Orderdetail parses again. The position matches
                // lstorder because the adapter was built from that list.
                i.putExtra(Act_Orderdetail.Ext_Json_Order,String.valueOf(ObjOrder.GetOrder(lstorder.get(position))));
                startActivity(i);
            }
        });
    }

    private void FindView(){
        // The app font is loaded once and applied to the three text views bound below.
        TF= Pref.GetFontApp(this);
        //alarm
        txt_alarm=(TextView)findViewById(R.id.history_order_txt) ; txt_alarm.setTypeface(TF);
        txt_back=(TextView)findViewById(R.id.bar_txt_back); txt_back.setTypeface(TF);
        txt_hisbuy=(TextView)findViewById(R.id.bar_txt_history) ;   txt_hisbuy.setTypeface(TF);
        btn_Back=(LinearLayout)findViewById(R.id.bar_rl_back);
        btn_History=(LinearLayout)findViewById(R.id.bar_rl_history);
        LstView=(ListView)findViewById(R.id.history_order_lstview);
    }
}
