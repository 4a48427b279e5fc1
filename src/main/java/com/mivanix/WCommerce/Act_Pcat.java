/*
 * Shows the category screen. onCreate locks portrait, tints the status bar, finds the views, wires
 * the back button and colours the bar and background. It then loads every stored category from the
 * local database into a ListView through Adp_Cat. Colours are read from Pref as hex without the
 * leading #, with a built-in default when a key is absent.
 */
package com.mivanix.WCommerce;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivanix.adp.Adp_Cat;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjCats;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the categories the splash stored. A cell's selection label opens Act_Plist for that
 * category (Adp_Cat does that).
 */
public class Act_Pcat extends AppCompatActivity {
    LinearLayout btn_Back;
    TextView txt_back,txt_title;
    ListView LstView;
    Typeface TF;//font
    Pref pref;
    //adapter
    Adp_Cat Adp;
    /**
     * Starts empty; PrePare replaces it with the list read from the database.
     */
    List<ObjCats> lstcat=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_pcat);
        pref=new Pref(getBaseContext());
        //status bar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The stored value has "#" put in front of it and must then parse as a colour, or
            // parseColor throws and the screen does not open.
            window.setStatusBarColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_STATUSBAR_BG","f53600")));
        }
        // FindView must run first, because Listiner and PrePare use the fields that it assigns.
        FindView();

        Listiner();

        SetSetting();

        PrePare();
    }

    private void SetSetting(){
        RelativeLayout Rl_Bar=(RelativeLayout)findViewById(R.id.bar);
        Rl_Bar.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_ACTIONBAR_BG","f5363e")));
        RelativeLayout rl_Main=(RelativeLayout)findViewById(R.id.act_pcat);
        rl_Main.setBackgroundColor(Color.parseColor("#"+pref.GetValue("COLOR_GENERAL_MAIN_BG","eeeeee")));
    }

    void PrePare(){
        // null selection: every stored category.
        SqlSourceCnt db=new SqlSourceCnt(this);
        // The database is opened only for this one read and closed before the adapter is built.
        db.open();
        lstcat=db.GetCats(null);
        db.close();
        Adp=new Adp_Cat(this,R.layout.cell_cat,lstcat);
        LstView.setAdapter(Adp);
    }

    private void Listiner(){
        btn_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void FindView(){
        // The app font is loaded once here and set on both bar texts.
        TF= Pref.GetFontApp(this);
        txt_back=(TextView)findViewById(R.id.bar_txt_back); txt_back.setTypeface(TF);
        txt_title=(TextView)findViewById(R.id.bar_txt_title); txt_title.setTypeface(TF);
        btn_Back=(LinearLayout)findViewById(R.id.bar_rl_back);
        LstView=(ListView)findViewById(R.id.act_pcat_lstview);
    }
}
