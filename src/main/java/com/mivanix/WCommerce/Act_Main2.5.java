package com.mivanix.WCommerce;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mivanix.Api.AsyncDataNet_VerticalList;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.Lestiner.ImageViewClickListener;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjMainPage;
import com.mivanix.pref.Pref;
import com.rey.material.widget.ProgressView;
import java.util.List;
import org.json.JSONException;

/**
 * Builds the main page by appending blocks to Rl_Main; blocks appear in the order the Add methods
 * are called.
 */
public class Act_Main2 extends AppCompatActivity {

    Typeface TF;
    Pref pref;
    LinearLayout Rl_Main;
    Context context;


    public void AddViewBannerOne(ObjMainPage obj) {

        // Inflating with a null root drops the layout's own root params, so the size is set
        // explicitly below.
        View view = getLayoutInflater().inflate(R.layout.inflate_imageview, null);

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is overwritten on the next line.
        RelativeLayout.LayoutParams lp_ln = new RelativeLayout.LayoutParams(-1, -2);
        lp_ln.height = GetHeightBanner();

        RelativeLayout Rl = (RelativeLayout) view.findViewById(R.id.inflate_imageview_ln);
        Rl.setLayoutParams(lp_ln);
        ImageView img = (ImageView) view.findViewById(R.id.inflate_imageview_img);
        ImageLoader2 loder = new ImageLoader2(this);
        loder.FlagAnim = false;

        loder.DisplayImage(obj.GetPic(), img,4);
        // Action codes: 1 opens the product view with the value as a string id, 2 opens the
        // category list for the value, 3 goes through StartLinkActivity. Any other code does
        // nothing on tap.
        img.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                if (obj1.GetAction() == 1) {
                    Intent i = new Intent(Act_Main2.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj1.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, 1);
                    startActivity(i);
                }else if(obj1.GetAction() == 2){
                    startActivity(new Intent(Act_Main2.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
                }else if(obj1.GetAction() == 3){
                    StartLinkActivity(Act_Main2.this,obj1.GetValue());
                }

            }
        }, obj));
        Rl_Main.addView(view);


    }

    /**
     * Needs at least four items: indexes 0 to 3 are read directly, so a shorter list throws
     * IndexOutOfBoundsException and items past the fourth are ignored.
     */
    public void AddViewBannerFure(List<ObjMainPage> lstobj) {

        View imgbanerview = getLayoutInflater().inflate(R.layout.inflate_baner_main,  null);

        LinearLayout.LayoutParams lp_ln = new LinearLayout.LayoutParams(-1, -2);
        // The height comes from GetwidthScreen(), so the block's height follows that width value
        // rather than its content.
        lp_ln.height = GetwidthScreen();

        LinearLayout baner_lnmain =(LinearLayout)imgbanerview.findViewById(R.id.inflate_baner_main_lnmain);
        baner_lnmain.setLayoutParams(lp_ln);

        TextView banertxt1 =(TextView)imgbanerview.findViewById(R.id.inflate_baner_main_txt1);
        banertxt1.setTypeface(TF);
        banertxt1.setText(lstobj.get(0).GetTitle());
        ImageView img1 = (ImageView)imgbanerview.findViewById(R.id.inflate_baner_main_img1);
        ImageLoader2 loder1 = new ImageLoader2(this);
        loder1.FlagAnim = false;
        loder1.Defult_Pic = false;
        loder1.DisplayImage(lstobj.get(0).GetPic(), img1,1);
        // Each of the four tiles repeats the same action dispatch as the single banner, so a
        // change to the codes must be made in all of them.
        img1.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                if (obj1.GetAction() == 1) {
                    Intent i = new Intent(Act_Main2.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj1.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, 1);
                    startActivity(i);
                }else if(obj1.GetAction() == 2) {
                    startActivity(new Intent(Act_Main2.this , Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
                }else if(obj1.GetAction() == 3){
                    StartLinkActivity(Act_Main2.this,obj1.GetValue());
                }

            }
        }, lstobj.get(0)));


        TextView banertxt2 =(TextView)imgbanerview.findViewById(R.id.inflate_baner_main_txt2);
        banertxt2.setTypeface(TF);
        banertxt2.setText(lstobj.get(1).GetTitle());
        ImageView img2 = (ImageView)imgbanerview.findViewById(R.id.inflate_baner_main_img2);
        ImageLoader2 loder2 = new ImageLoader2(this);
        loder2.FlagAnim = false;
        loder2.Defult_Pic = false;
        loder2.DisplayImage(lstobj.get(1).GetPic(), img2,1);
        img2.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                if (obj1.GetAction() == 1) {
                    Intent i = new Intent(Act_Main2.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj1.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, 1);
                    startActivity(i);
                }else if(obj1.GetAction() == 2){
                    startActivity(new Intent(Act_Main2.this,Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
                }else if(obj1.GetAction() == 3){
                    StartLinkActivity(Act_Main2.this,obj1.GetValue());
                }

            }
        }, lstobj.get(1)));


        TextView banertxt3 =(TextView)imgbanerview.findViewById(R.id.inflate_baner_main_txt3);
        banertxt3.setTypeface(TF);
        banertxt3.setText(lstobj.get(2).GetTitle());


        ImageView img3 = (ImageView)imgbanerview.findViewById(R.id.inflate_baner_main_img3);
        ImageLoader2 loder3 = new ImageLoader2(this);
        loder3.FlagAnim = false;
        loder3.Defult_Pic = false;
        loder3.DisplayImage(lstobj.get(2).GetPic(), img3,1);
        img3.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                if (obj1.GetAction() == 1) {
                    Intent i = new Intent(Act_Main2.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj1.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, 1);
                    startActivity(i);
                }else if(obj1.GetAction() == 2){
                    startActivity(new Intent(Act_Main2.this,Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
                }else if(obj1.GetAction() == 3){
                    StartLinkActivity(Act_Main2.this,obj1.GetValue());
                }

            }
        }, lstobj.get(2)));


        TextView banertxt4 =(TextView)imgbanerview.findViewById(R.id.inflate_baner_main_txt4);
        banertxt4.setTypeface(TF);
        banertxt4.setText(lstobj.get(3).GetTitle());

        ImageView img4 = (ImageView)imgbanerview.findViewById(R.id.inflate_baner_main_img4);
        ImageLoader2 loder4 = new ImageLoader2(this);
        loder4.FlagAnim = false;
        loder4.Defult_Pic = false;
        loder4.DisplayImage(lstobj.get(3).GetPic(), img4,1);
        img4.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                if (obj1.GetAction() == 1) {
                    Intent i = new Intent(Act_Main2.this, Act_Pview.class);
                    i.putExtra(Act_Pview.Ext_Id_Product, String.valueOf(obj1.GetValue()));
                    i.putExtra(Act_Pview.Ext_Call_Activity, 1);
                    startActivity(i);
                }else if(obj1.GetAction() == 2){
                    startActivity(new Intent(Act_Main2.this,Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
                }else if(obj1.GetAction() == 3){
                    StartLinkActivity(Act_Main2.this,obj1.GetValue());
                }

            }
        }, lstobj.get(3)));



        Rl_Main.addView(imgbanerview);

    }


    /**
     * Appends two views in order: first the title row with its more button, then the product list
     * container, so the list sits below its header.
     */
    public void AddListCatVertical(ObjMainPage obj) {

        View relview = getLayoutInflater().inflate(R.layout.inflate_liner, null);

        final Button btn = (Button) relview.findViewById(R.id.inflate_liner_btnmore);
        btn.setText("بیشتر");
        btn.setTypeface(TF);
        // Subtracting 10 from the packed ARGB int lowers only the blue byte when it is at least
        // 10, so the default f5363e gives an f53634 stroke. A smaller blue byte borrows from
        // green. Both preference values must be six hex digits without '#', or parseColor throws.
        btn.setBackgroundDrawable(StyleShape.StrockShape(2, 1, (Color.parseColor("#"+pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))-10), Color.parseColor("#"+pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))));
        // Missing preferences fall back to white button text and black title text.
        btn.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
        final TextView txt = (TextView) relview.findViewById(R.id.inflate_liner_txt);
        txt.setText(String.valueOf(obj.GetTitle()));

        txt.setTextColor(Color.parseColor("#"+pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(TF);
        btn.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View v, ObjMainPage obj1) {

                // The more button ignores the action code and always opens the category list for
                // this entry's value.
                startActivity(new Intent(Act_Main2.this, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name, obj1.GetValue()));
            }
        }, obj));
        Rl_Main.addView(relview);

        View resview = getLayoutInflater().inflate(R.layout.inflate_lstvertical, null);
        ProgressView pview = (ProgressView) resview.findViewById(R.id.inflate_lstvertical_pview);
        pview.start();
        //Call Api Rest
        AsyncDataNet_VerticalList sync = new AsyncDataNet_VerticalList(context, LinkMaker.getProductCatsLINK(this.getBaseContext(), 12, 1, obj.GetValue()), resview, pview, GetWidthPager());

        sync.myonDone = new AsyncDataNet_VerticalList.onComplete() {

            @Override
            public void onDone(String result, int token, View RecView, ProgressView pview, int Column) {
                // The progress view is hidden before parsing, so it disappears even when the JSON
                // fails to parse.
                pview.setVisibility(View.GONE);
                try {
                    Parse.getProduct(result);
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Exception e, int token) {

            }
        };
        sync.execute();
        // The container is added at once, while loading, so the blocks keep their call order on
        // the page regardless of when each request finishes.
        Rl_Main.addView(resview);

    }

}
