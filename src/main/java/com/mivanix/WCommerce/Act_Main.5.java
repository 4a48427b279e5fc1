package com.mivanix.WCommerce;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mivanix.Api.AsyncDataNet_VerticalList;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.Lestiner.ImageViewClickListener;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjMainPage;
import com.mivanix.database.ObjProduct;
import com.mivanix.pref.Pref;
import com.rey.material.widget.ProgressView;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

public class Act_Main extends AppCompatActivity {

    LinearLayout Rl_Main;
    Typeface TF;
    Pref pref;
    /**
     * Holds one product list per vertical row loaded on this screen.
     */
    List<List<ObjProduct>> lstadp_v = new ArrayList<>();
    Context context;

    /**
     * Needs at least four entries; indices 0 to 3 are read unguarded, so a shorter list throws
     * IndexOutOfBoundsException and any extra entries are ignored.
     */
    public void AddViewBannerFure(List<ObjMainPage> lstobj) {
        View imgbanerview = getLayoutInflater().inflate(R.layout.inflate_baner_main, null);

        LinearLayout.LayoutParams lp_ln = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The WRAP_CONTENT height is replaced by the value from GetwidthScreen().
        lp_ln.height = GetwidthScreen();
        LinearLayout baner_lnmain = (LinearLayout) imgbanerview.findViewById(R.id.inflate_baner_main_lnmain);
        baner_lnmain.setLayoutParams(lp_ln);

        TextView banertxt1 = (TextView) imgbanerview.findViewById(R.id.inflate_baner_main_txt1);
        banertxt1.setTypeface(TF);
        banertxt1.setText(lstobj.get(0).GetTitle());
        ImageView img1 = (ImageView) imgbanerview.findViewById(R.id.inflate_baner_main_img1);
        // Each of the four slots gets its own loader with the same settings.
        ImageLoader2 loder1 = new ImageLoader2(this);
        loder1.FlagAnim = false;
        loder1.Defult_Pic = false;
        loder1.DisplayImage(lstobj.get(0).GetPic(), img1, 1);
        // Action 1 opens a product, 2 a category list, 3 a link
        img1.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                // Any action other than 1, 2 or 3 makes the click do nothing.
                if (obj.GetAction() == 1) {
                    Intent i = new Intent(Act_Main.this, Act_Pview.class);
                    // The product id is always sent as a String, whatever type GetValue returns.
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, 1);
                    startActivity(i);
                } else if (obj.GetAction() == 2) {
                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
                } else if (obj.GetAction() == 3) {
                    Act_Main.StartLinkActivity(Act_Main.this, obj.GetValue());
                }
            }

        }, lstobj.get(0)));


        TextView banertxt2 = (TextView) imgbanerview.findViewById(R.id.inflate_baner_main_txt2);
        banertxt2.setTypeface(TF);
        banertxt2.setText(lstobj.get(1).GetTitle());
        ImageView img2 = (ImageView) imgbanerview.findViewById(R.id.inflate_baner_main_img2);
        ImageLoader2 loder2 = new ImageLoader2(this);
        loder2.FlagAnim = false;
        loder2.Defult_Pic = false;
        loder2.DisplayImage(lstobj.get(1).GetPic(), img2, 1);
        img2.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                if (obj.GetAction() == 1) {
                    Intent i = new Intent(Act_Main.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, 1);
                    startActivity(i);
                } else if (obj.GetAction() == 2) {
                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
                } else if (obj.GetAction() == 3) {
                    Act_Main.StartLinkActivity(Act_Main.this, obj.GetValue());
                }
            }
        }, lstobj.get(1)));


        TextView banertxt3 = (TextView) imgbanerview.findViewById(R.id.inflate_baner_main_txt3);
        banertxt3.setTypeface(TF);
        banertxt3.setText(lstobj.get(2).GetTitle());
        ImageView img3 = (ImageView) imgbanerview.findViewById(R.id.inflate_baner_main_img3);
        ImageLoader2 loder3 = new ImageLoader2(this);
        loder3.FlagAnim = false;
        loder3.Defult_Pic = false;
        loder3.DisplayImage(lstobj.get(2).GetPic(), img3, 1);
        img3.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                if (obj.GetAction() == 1) {
                    Intent i = new Intent(Act_Main.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, 1);
                    startActivity(i);
                } else if (obj.GetAction() == 2) {
                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
                } else if (obj.GetAction() == 3) {
                    Act_Main.StartLinkActivity(Act_Main.this, obj.GetValue());
                }
            }
        }, lstobj.get(2)));


        TextView banertxt4 = (TextView) imgbanerview.findViewById(R.id.inflate_baner_main_txt4);
        banertxt4.setTypeface(TF);
        banertxt4.setText(lstobj.get(3).GetTitle());
        ImageView img4 = (ImageView) imgbanerview.findViewById(R.id.inflate_baner_main_img4);
        ImageLoader2 loder4 = new ImageLoader2(this);
        loder4.FlagAnim = false;
        loder4.Defult_Pic = false;
        loder4.DisplayImage(lstobj.get(3).GetPic(), img4, 1);
        img4.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                if (obj.GetAction() == 1) {
                    Intent i = new Intent(Act_Main.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, 1);
                    startActivity(i);
                } else if (obj.GetAction() == 2) {
                    startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
                } else if (obj.GetAction() == 3) {
                    Act_Main.StartLinkActivity(Act_Main.this, obj.GetValue());
                }
            }
        }, lstobj.get(3)));


        Rl_Main.addView(imgbanerview);


    }

    /**
     * Adds a titled row whose button opens the full category list, then a container filled
     * asynchronously with that category's products.
     */
    public void AddListCatVertical(ObjMainPage obj) {

        View relview = getLayoutInflater().inflate(R.layout.inflate_liner, null);

        Button btn = (Button) relview.findViewById(R.id.inflate_liner_btnmore);
        btn.setText("بیشتر");
        btn.setTypeface(TF);
        // The first colour is the fill minus 10 on the packed ARGB int, which darkens only the
        // blue byte. With the default f5363e, 0xFFF5363E - 10 = 0xFFF53634. A blue byte below 10
        // borrows from green instead.
        btn.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))
        ));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));

        TextView txt = (TextView) relview.findViewById(R.id.inflate_liner_txt);
        // String.valueOf turns a null title into the text "null" instead of throwing.
        txt.setText(String.valueOf(obj.GetTitle()));
        txt.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(TF);

        btn.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                startActivity(new Intent(Act_Main.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));

            }
        }, obj));
        // The header row is added before the list container, so the title and button sit above
        // their products.
        Rl_Main.addView(relview);


        View resview = getLayoutInflater().inflate(R.layout.inflate_lstvertical, null);
        ProgressView pview = (ProgressView) resview.findViewById(R.id.inflate_lstvertical_pview);
        pview.start();

        // The request captures resview and pview, so the callback fills the container already
        // added below.
        AsyncDataNet_VerticalList sync = new AsyncDataNet_VerticalList(context, LinkMaker.getProductCatsLINK(getBaseContext(), 12, 1, obj.GetValue()), resview, pview, GetWidthPager());

        sync.myonDone = new AsyncDataNet_VerticalList.onComplete() {
            @Override
            public void onError(Exception ex, int token) {

            }

            @Override
            public void onDone(String response, int token, View RecView, ProgressView pview, int Column) {

                pview.setVisibility(View.GONE);
                List<ObjProduct> lst = new ArrayList<ObjProduct>();
                // A JSONException leaves lst as the empty list, so the row is rendered empty
                // rather than skipped.
                try {
                    lst = Parse.getProduct(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Every finished request adds one entry, even an empty list after a parse failure.
                // Entries follow completion order, not the order the rows were added to Rl_Main.
                lstadp_v.add(lst);

                // Any column count other than 2 or 3 renders nothing, but the list is still stored
                // above.
                if (Column == 3) {
                    Compile_List3(RecView, lst);
                } else if (Column == 2) {
                    Compile_List2(RecView, lst);
                }

            }
        };

        // The container is added right after the request starts; it shows the running progress
        // view until onDone hides it.
        sync.execute();
        Rl_Main.addView(resview);
    }

}
