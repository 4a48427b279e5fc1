/*
 * Sets up a portrait screen for one product's variations: it colours the status bar, action bar
 * and background from stored preference colours, and wires the back button to close the screen. It
 * then parses the product JSON passed in the intent and builds its variation list. FindView must
 * run before Listener and SetSetting, because both use the views it looks up. A bad product JSON
 * is caught in onCreate, which leaves LstVproduct as the empty list it was created with.
 */
package com.mivanix.WCommerce;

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

import com.mivanix.aftab8.R;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Act_VProduct extends AppCompatActivity {
    LinearLayout Ln_back;
    TextView txt_back;
    TextView txt_title;
    Pref pref;


    //find view
    ListView LstView;

    Typeface TF;
    /**
     * Intent extra key; the caller stores the product as a JSON string under it, and PrePare reads
     * it back.
     */
    public static String Ext_Product="ext_product";

    List<ObjVProduct> LstVproduct=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_vproduct);
        pref = new Pref(getBaseContext());
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The stored value is a hex colour without '#', so the default "f53600" becomes
            // "#f53600"; Color.parseColor throws IllegalArgumentException if the stored text is
            // not a valid colour.
            window.setStatusBarColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600")));
        } FindView();
        Listener();
        SetSetting();

        // Runs last so the screen is already themed and wired if the JSON fails to parse; the
        // exception is only printed.
        try {
            PrePare();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    private void PrePare() throws JSONException {

        //get product object
        JSONObject Jproduct=new JSONObject(this.getIntent().getExtras().getString(Ext_Product));


        //get list of variation
        LstVproduct=ObjVProduct.GetVProducts(ObjProduct.GetProduct(Jproduct).getVariations().toString(),ObjProduct.GetProduct(Jproduct));



        Log.i("Place","LstVproduct<>"+LstVproduct.size());


    }
    private void Listener() {
        Ln_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LstView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }



    private void FindView() {
        TF = Pref.GetFontApp(Act_VProduct.this);
        Ln_back = (LinearLayout) findViewById(R.id.bar_rl_back);
        txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);
        txt_title = (TextView) findViewById(R.id.bar_txt_title);
        txt_title.setTypeface(TF);



        LstView=(ListView)findViewById(R.id.act_vproduct_lst);
    }


    private void SetSetting() {
        RelativeLayout Rl_Bar = (RelativeLayout) this.findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG", "f5363e")));
        LinearLayout rl_Main=(LinearLayout)this.findViewById(R.id.main_vproduct);
        rl_Main.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_GENERAL_MAIN_BG", "eeeeee")));
    }
}
