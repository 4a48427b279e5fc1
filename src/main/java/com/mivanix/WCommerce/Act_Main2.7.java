package com.mivanix.WCommerce;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.mivanix.adp.Adp_Product;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjProduct;
import com.mivanix.pref.Pref;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Activity that builds a block of up to twelve product slots and keeps the views of the most
 * recently built block in the four lists below.
 */
public class Act_Main2 extends AppCompatActivity {

    /**
     * Source of every color and of the currency unit used here. Each read passes a default, so a
     * missing key falls back to that default.
     */
    Pref pref;
    Typeface IconFont;
    Typeface TF;
    Context context;
     /**
      * The four lists are replaced with new instances on every Compile_List3 call, so they only
      * ever refer to the views of the last block built. In each list, index i belongs to slot i +
      * 1 and to lst.get(i).
      */
     ArrayList<RelativeLayout> ArrRl_Main=new ArrayList<RelativeLayout>();
    ArrayList<RelativeLayout> ArrRl=new ArrayList<RelativeLayout>();
     ArrayList<Button> Arrbtn=new ArrayList<Button>();
     ArrayList<TextView> ArrTXTCount=new ArrayList<TextView>();


    // Builds the large vertical cell, fills up to twelve product slots and adds it to the list container.
    void Compile_List3(View view, List<ObjProduct> lst) {
        // Preconditions: context, pref, TF and IconFont must already be set, view must contain
        // inflate_lstvertical_lnmain, and lst must not be null because lst.size() is called
        // unconditionally.
        LinearLayout Ln = (LinearLayout) view.findViewById(R.id.inflate_lstvertical_lnmain);
        LayoutInflater layoutinflate;

        // The inflater comes from the stored context field, not from this activity, so context
        // must be assigned before the first call.
        layoutinflate = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The cell is inflated with a null root, so it gets its layout params only when it is
        // later added to Ln.
        View cellview = layoutinflate.inflate(R.layout.cell_inflate_lstvertical_larg, null);

        RelativeLayout Rl_AddPlus1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus1);
        RelativeLayout Rl_AddPlus2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus2);
        RelativeLayout Rl_AddPlus3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus3);
        RelativeLayout Rl_AddPlus4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus4);
        RelativeLayout Rl_AddPlus5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus5);
        RelativeLayout Rl_AddPlus6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus6);
        RelativeLayout Rl_AddPlus7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus7);
        RelativeLayout Rl_AddPlus8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus8);
        RelativeLayout Rl_AddPlus9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus9);
        RelativeLayout Rl_AddPlus10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus10);
        RelativeLayout Rl_AddPlus11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus11);
        RelativeLayout Rl_AddPlus12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rl_addplus12);
        // A new list is assigned rather than cleared, so a list reference handed out by an earlier
        // call keeps pointing at the previous block's views.
        ArrRl=new ArrayList<>();
        ArrRl.add(Rl_AddPlus1);
        ArrRl.add(Rl_AddPlus2);
        ArrRl.add(Rl_AddPlus3);
        ArrRl.add(Rl_AddPlus4);
        ArrRl.add(Rl_AddPlus5);
        ArrRl.add(Rl_AddPlus6);
        ArrRl.add(Rl_AddPlus7);
        ArrRl.add(Rl_AddPlus8);
        ArrRl.add(Rl_AddPlus9);
        ArrRl.add(Rl_AddPlus10);
        ArrRl.add(Rl_AddPlus11);
        ArrRl.add(Rl_AddPlus12);

        // These ids are named btn, but the views are only treated as TextViews here. Any View
        // subclass of TextView in the layout will satisfy the cast.
        TextView TXT_Mines1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines1);
        TextView TXT_Mines2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines2);
        TextView TXT_Mines3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines3);
        TextView TXT_Mines4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines4);
        TextView TXT_Mines5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines5);
        TextView TXT_Mines6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines6);
        TextView TXT_Mines7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines7);
        TextView TXT_Mines8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines8);
        TextView TXT_Mines9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines9);
        TextView TXT_Mines10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines10);
        TextView TXT_Mines11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines11);
        TextView TXT_Mines12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines12);

        // The minus and plus labels are glyph strings from resources, so they need IconFont to
        // render. Giving them TF would show the raw characters instead of icons.
        TXT_Mines1.setTypeface(IconFont);
        TXT_Mines2.setTypeface(IconFont);
        TXT_Mines3.setTypeface(IconFont);
        TXT_Mines4.setTypeface(IconFont);
        TXT_Mines5.setTypeface(IconFont);
        TXT_Mines6.setTypeface(IconFont);
        TXT_Mines7.setTypeface(IconFont);
        TXT_Mines8.setTypeface(IconFont);
        TXT_Mines9.setTypeface(IconFont);
        TXT_Mines10.setTypeface(IconFont);
        TXT_Mines11.setTypeface(IconFont);
        TXT_Mines12.setTypeface(IconFont);

        // All twelve minus labels get the same white color and the same material_minus glyph,
        // whether or not their slot is filled.
        TXT_Mines1.setTextColor(Color.WHITE);
        TXT_Mines1.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines2.setTextColor(Color.WHITE);
        TXT_Mines2.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines3.setTextColor(Color.WHITE);
        TXT_Mines3.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines4.setTextColor(Color.WHITE);
        TXT_Mines4.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines5.setTextColor(Color.WHITE);
        TXT_Mines5.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines6.setTextColor(Color.WHITE);
        TXT_Mines6.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines7.setTextColor(Color.WHITE);
        TXT_Mines7.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines8.setTextColor(Color.WHITE);
        TXT_Mines8.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines9.setTextColor(Color.WHITE);
        TXT_Mines9.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines10.setTextColor(Color.WHITE);
        TXT_Mines10.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines11.setTextColor(Color.WHITE);
        TXT_Mines11.setText(context.getResources().getString(R.string.material_minus));
        TXT_Mines12.setTextColor(Color.WHITE);
        TXT_Mines12.setText(context.getResources().getString(R.string.material_minus));

        // The plus labels mirror the minus labels: IconFont, white, and the material_pluse glyph.
        TextView TXT_Plus1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus1);
        TextView TXT_Plus2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus2);
        TextView TXT_Plus3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus3);
        TextView TXT_Plus4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus4);
        TextView TXT_Plus5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus5);
        TextView TXT_Plus6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus6);
        TextView TXT_Plus7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus7);
        TextView TXT_Plus8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus8);
        TextView TXT_Plus9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus9);
        TextView TXT_Plus10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus10);
        TextView TXT_Plus11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus11);
        TextView TXT_Plus12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus12);

        TXT_Plus1.setTypeface(IconFont);
        TXT_Plus2.setTypeface(IconFont);
        TXT_Plus3.setTypeface(IconFont);
        TXT_Plus4.setTypeface(IconFont);
        TXT_Plus5.setTypeface(IconFont);
        TXT_Plus6.setTypeface(IconFont);
        TXT_Plus7.setTypeface(IconFont);
        TXT_Plus8.setTypeface(IconFont);
        TXT_Plus9.setTypeface(IconFont);
        TXT_Plus10.setTypeface(IconFont);
        TXT_Plus11.setTypeface(IconFont);
        TXT_Plus12.setTypeface(IconFont);

        TXT_Plus1.setTextColor(Color.WHITE);
        TXT_Plus1.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus2.setTextColor(Color.WHITE);
        TXT_Plus2.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus3.setTextColor(Color.WHITE);
        TXT_Plus3.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus4.setTextColor(Color.WHITE);
        TXT_Plus4.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus5.setTextColor(Color.WHITE);
        TXT_Plus5.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus6.setTextColor(Color.WHITE);
        TXT_Plus6.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus7.setTextColor(Color.WHITE);
        TXT_Plus7.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus8.setTextColor(Color.WHITE);
        TXT_Plus8.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus9.setTextColor(Color.WHITE);
        TXT_Plus9.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus10.setTextColor(Color.WHITE);
        TXT_Plus10.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus11.setTextColor(Color.WHITE);
        TXT_Plus11.setText(context.getResources().getString(R.string.material_pluse));
        TXT_Plus12.setTextColor(Color.WHITE);
        TXT_Plus12.setText(context.getResources().getString(R.string.material_pluse));

        // Basket buttons and count labels use the text font TF, not IconFont, because they show
        // ordinary text.
        Button Btn_AddBasket1 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket1);
        Button Btn_AddBasket2 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket2);
        Button Btn_AddBasket3 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket3);
        Button Btn_AddBasket4 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket4);
        Button Btn_AddBasket5 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket5);
        Button Btn_AddBasket6 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket6);
        Button Btn_AddBasket7 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket7);
        Button Btn_AddBasket8 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket8);
        Button Btn_AddBasket9 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket9);
        Button Btn_AddBasket10 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket10);
        Button Btn_AddBasket11 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket11);
        Button Btn_AddBasket12 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket12);

        Btn_AddBasket1.setTypeface(TF);
        Btn_AddBasket2.setTypeface(TF);
        Btn_AddBasket3.setTypeface(TF);
        Btn_AddBasket4.setTypeface(TF);
        Btn_AddBasket5.setTypeface(TF);
        Btn_AddBasket6.setTypeface(TF);
        Btn_AddBasket7.setTypeface(TF);
        Btn_AddBasket8.setTypeface(TF);
        Btn_AddBasket9.setTypeface(TF);
        Btn_AddBasket10.setTypeface(TF);
        Btn_AddBasket11.setTypeface(TF);
        Btn_AddBasket12.setTypeface(TF);

        // Arrbtn keeps slot order, so Arrbtn.get(i) is the basket button for lst.get(i).
        Arrbtn=new ArrayList<>();
        Arrbtn.add(Btn_AddBasket1);
        Arrbtn.add(Btn_AddBasket2);
        Arrbtn.add(Btn_AddBasket3);
        Arrbtn.add(Btn_AddBasket4);
        Arrbtn.add(Btn_AddBasket5);
        Arrbtn.add(Btn_AddBasket6);
        Arrbtn.add(Btn_AddBasket7);
        Arrbtn.add(Btn_AddBasket8);
        Arrbtn.add(Btn_AddBasket9);
        Arrbtn.add(Btn_AddBasket10);
        Arrbtn.add(Btn_AddBasket11);
        Arrbtn.add(Btn_AddBasket12);

        // One count label per slot. The minus and plus handlers receive the label of their own
        // slot, so the label and the product index must stay paired (TXT_CountBuyN with lst.get(N
        // - 1)).
        TextView TXT_CountBuy1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount1);
        TextView TXT_CountBuy2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount2);
        TextView TXT_CountBuy3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount3);
        TextView TXT_CountBuy4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount4);
        TextView TXT_CountBuy5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount5);
        TextView TXT_CountBuy6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount6);
        TextView TXT_CountBuy7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount7);
        TextView TXT_CountBuy8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount8);
        TextView TXT_CountBuy9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount9);
        TextView TXT_CountBuy10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount10);
        TextView TXT_CountBuy11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount11);
        TextView TXT_CountBuy12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount12);

        TXT_CountBuy1.setTypeface(TF);
        TXT_CountBuy2.setTypeface(TF);
        TXT_CountBuy3.setTypeface(TF);
        TXT_CountBuy4.setTypeface(TF);
        TXT_CountBuy5.setTypeface(TF);
        TXT_CountBuy6.setTypeface(TF);
        TXT_CountBuy7.setTypeface(TF);
        TXT_CountBuy8.setTypeface(TF);
        TXT_CountBuy9.setTypeface(TF);
        TXT_CountBuy10.setTypeface(TF);
        TXT_CountBuy11.setTypeface(TF);
        TXT_CountBuy12.setTypeface(TF);

        // ArrTXTCount keeps the same slot order as ArrRl, Arrbtn and ArrRl_Main.
        ArrTXTCount=new ArrayList<>();
        ArrTXTCount.add(TXT_CountBuy1);
        ArrTXTCount.add(TXT_CountBuy2);
        ArrTXTCount.add(TXT_CountBuy3);
        ArrTXTCount.add(TXT_CountBuy4);
        ArrTXTCount.add(TXT_CountBuy5);
        ArrTXTCount.add(TXT_CountBuy6);
        ArrTXTCount.add(TXT_CountBuy7);
        ArrTXTCount.add(TXT_CountBuy8);
        ArrTXTCount.add(TXT_CountBuy9);
        ArrTXTCount.add(TXT_CountBuy10);
        ArrTXTCount.add(TXT_CountBuy11);
        ArrTXTCount.add(TXT_CountBuy12);

        // The RlMain_Product containers are the units that are shown, hidden and made clickable
        // for each product.
        RelativeLayout RlMain_Product1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product1);
        RelativeLayout RlMain_Product2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product2);
        RelativeLayout RlMain_Product3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product3);
        RelativeLayout RlMain_Product4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product4);
        RelativeLayout RlMain_Product5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product5);
        RelativeLayout RlMain_Product6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product6);
        RelativeLayout RlMain_Product7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product7);
        RelativeLayout RlMain_Product8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product8);
        RelativeLayout RlMain_Product9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product9);
        RelativeLayout RlMain_Product10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product10);
        RelativeLayout RlMain_Product11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product11);
        RelativeLayout RlMain_Product12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_rlmain_product12);

        // ArrRl_Main.get(i) is the container for lst.get(i).
        ArrRl_Main=new ArrayList<>();
        ArrRl_Main.add(RlMain_Product1);
        ArrRl_Main.add(RlMain_Product2);
        ArrRl_Main.add(RlMain_Product3);
        ArrRl_Main.add(RlMain_Product4);
        ArrRl_Main.add(RlMain_Product5);
        ArrRl_Main.add(RlMain_Product6);
        ArrRl_Main.add(RlMain_Product7);
        ArrRl_Main.add(RlMain_Product8);
        ArrRl_Main.add(RlMain_Product9);
        ArrRl_Main.add(RlMain_Product10);
        ArrRl_Main.add(RlMain_Product11);
        ArrRl_Main.add(RlMain_Product12);

        // The first color is the packed ARGB int minus 10, which lowers the lowest (blue) byte.
        // With the default "ffffff", #FFFFFFFF - 10 = #FFFFFFF5. If the blue byte is below 10, the
        // subtraction borrows from green; for example #FF102005 - 10 = #FF101FFB. The stored value
        // must be six or eight hex digits without '#', or Color.parseColor throws
        // IllegalArgumentException.
        RlMain_Product1.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product2.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product3.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product4.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product5.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product6.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product7.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product8.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product9.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product10.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product11.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product12.setBackgroundDrawable(StyleShape.StrockShape(2, 1,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10,
                Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));

        // Divider views, one per slot. They are colored regardless of how many products are in
        // lst.
        LinearLayout Rl_spector1 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_spector1);
        LinearLayout Rl_spector2 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector2);
        LinearLayout Rl_spector3 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector3);
        LinearLayout Rl_spector4 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_spector4);
        LinearLayout Rl_spector5 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector5);
        LinearLayout Rl_spector6 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector6);
        LinearLayout Rl_spector7 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_spector7);
        LinearLayout Rl_spector8 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector8);
        LinearLayout Rl_spector9 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector9);
        LinearLayout Rl_spector10 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_larg_spector10);
        LinearLayout Rl_spector11 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector11);
        LinearLayout Rl_spector12 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_spector12);

        // No '#' is added here. The opacity_cell_product_divider string is put in front of the
        // stored hex, so that resource must supply the leading '#' (and any alpha pair) for
        // Color.parseColor to accept the result.
        Rl_spector1.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector2.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector3.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector4.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector5.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector6.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector7.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector8.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector9.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector10.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector11.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector12.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider)+pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        //حالت بدون محصول
        if (lst.size() == 0) {
            // With an empty list every slot is hidden and no branch calls Ln.addView, so the
            // inflated cell is never attached.
            RlMain_Product1.setVisibility(View.GONE);
            RlMain_Product2.setVisibility(View.GONE);
            RlMain_Product3.setVisibility(View.GONE);
            RlMain_Product4.setVisibility(View.GONE);
            RlMain_Product5.setVisibility(View.GONE);
            RlMain_Product6.setVisibility(View.GONE);
            RlMain_Product7.setVisibility(View.GONE);
            RlMain_Product8.setVisibility(View.GONE);
            RlMain_Product9.setVisibility(View.GONE);
            RlMain_Product10.setVisibility(View.GONE);
            RlMain_Product11.setVisibility(View.GONE);
            RlMain_Product12.setVisibility(View.GONE);
        } else {
            // Runs once with the full list before any listener is set, and runs again after each
            // minus click and each basket click.
            NotifiDataChengedVertical(lst);
            // The handlers read lst.get(i) when they are clicked, not when they are built. lst
            // must still hold at least that many items at click time, or get throws
            // IndexOutOfBoundsException.
            TXT_Mines1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is changed first and the refresh runs after it, so the refresh
                    // sees the new count.
                    SetMinesBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                    NotifiDataChengedVertical(lst);
                }
            });
            // Plus clicks only update the count. Unlike minus and basket clicks, they do not call
            // NotifiDataChengedVertical.
            TXT_Plus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                }
            });
            // The whole list is passed along with the chosen product, then the refresh runs on the
            // same list.
            Btn_AddBasket1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Add_BuyBasket_Vertical(lst.get(0), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            // Slot 1 is made visible explicitly because the empty-list branch is the only other
            // place that touches its visibility.
            RlMain_Product1.setVisibility(View.VISIBLE);
            RlMain_Product1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the product as a JSON string built from the
                    // ObjProduct, not as an object reference.
                    Intent i = new Intent(context, Act_Pview.class);
                    // If serialization throws JSONException, Ext_Product is left out but the
                    // detail activity is still started.
                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(0)).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every slot passes the same value 4 for Ext_Call_Activity.
                    i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                    startActivity(i);
                }
            });
            ImageView img_Product1 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product1);
            // Each slot gets its own ImageLoader2. Defult_Pic and FlagAnim are set before
            // DisplayImage so they apply to this load.
            ImageLoader2 loder1 = new ImageLoader2(context);
            loder1.Defult_Pic = false;
            loder1.FlagAnim = false;
            loder1.DisplayImage(lst.get(0).getIndexImg(), img_Product1, 5);
            TextView txt_name1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name1);
            txt_name1.setTypeface(TF);
            txt_name1.setText(lst.get(0).getTitle());
            // In each slot, the view ending in 1 shows the regular price (struck through) and the
            // view ending in 2 shows the current price.
            TextView txt_price11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price11);
            txt_price11.setTypeface(TF);
            TextView txt_price12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price12);
            txt_price12.setTypeface(TF);

            // Both prices default to 0, so a value that cannot be parsed is displayed as a
            // formatted zero rather than stopping the build.
            int i_PriceOff = 0;
            int i_Price = 0;
            // Integer.parseInt accepts only an optional sign followed by digits, after trim. Text
            // such as "12.5", an empty string, a value above 2147483647, or a null getter result
            // all end in the empty catch.
            try {
                i_PriceOff = Integer.parseInt(lst.get(0).getPrice_regular().trim());
            } catch (Exception e) {
            }
            try {
                i_Price = Integer.parseInt(lst.get(0).getPrice().trim());
            } catch (Exception e) {
            }


            // "%s%s" joins the amount and the unit with nothing in between. Any space has to come
            // from the unit value itself, and the default unit starts with one.
            txt_price11.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price12.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            // The struck-through regular price is shown only when getPrice_sale holds real text.
            // The literal string "null" and the empty string both count as no sale.
            if (lst.get(0).getPrice_sale().equals(null) || lst.get(0).getPrice_sale().equals("null") || lst.get(0).getPrice_sale().equals("") || lst.get(0).getPrice_sale() == null) {
                txt_price11.setVisibility(View.GONE);
            } else {
                txt_price11.setVisibility(View.VISIBLE);
            }

            // The flags are copied from the current-price view and strike-through is added, so
            // only the regular-price view gets the line through it.
            txt_price11.setPaintFlags(txt_price12.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The text colors come from pref as six-digit hex without '#'. Defaults: ff0000 for
            // the regular price, 000000 for the title, 1aac1a for the current price.
            txt_price11.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name1.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price12.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            // Each nesting level fills slot k + 1 from lst.get(k) and stops once lst.size() equals
            // k + 1. Every stopping branch calls Ln.addView exactly once. Slots past the list size
            // never get click listeners, so their minus, plus and basket views do nothing when
            // tapped.
            if (lst.size() == 1) {
                RlMain_Product4.setVisibility(View.GONE);
                RlMain_Product5.setVisibility(View.GONE);
                RlMain_Product6.setVisibility(View.GONE);
                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);
                // This is the only addView for a one-item list. Later slots are not bound.
                Ln.addView(cellview);
            } else {
                // Reached only when lst has at least two items, so index 1 is in range when the
                // block is built.
                TXT_Mines2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SetMinesBuyCount_Vertical(TXT_CountBuy2, lst.get(1));
                        NotifiDataChengedVertical(lst);
                    }
                });
                TXT_Plus2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SetPlusBuyCount_Vertical(TXT_CountBuy2, lst.get(1));
                    }
                });
                Btn_AddBasket2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Add_BuyBasket_Vertical(lst.get(1), lst);
                        NotifiDataChengedVertical(lst);
                    }
                });
                // Visibility is set before the click listener, matching slot 1.
                RlMain_Product2.setVisibility(View.VISIBLE);
                RlMain_Product2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, Act_Pview.class);
                        try {
                            i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(1)).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                        startActivity(i);
                    }
                });
                ImageView img_Product2 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product2);
                ImageLoader2 loder2 = new ImageLoader2(context);
                loder2.Defult_Pic = false;
                loder2.FlagAnim = false;
                loder2.DisplayImage(lst.get(1).getIndexImg(), img_Product2, 5);
                TextView txt_name2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name2);
                txt_name2.setTypeface(TF);
                txt_name2.setText(lst.get(1).getTitle());
                TextView txt_price21 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price21);
                txt_price21.setTypeface(TF);
                TextView txt_price22 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price22);
                txt_price22.setTypeface(TF);

                // The same parse-and-default rules as slot 1 apply here. Unparsable text leaves 0.
                int i_PriceOff1 = 0;
                int i_Price1 = 0;
                try {
                    i_PriceOff1 = Integer.parseInt(lst.get(1).getPrice_regular().trim());
                } catch (Exception e) {
                }
                try {
                    i_Price1 = Integer.parseInt(lst.get(1).getPrice().trim());
                } catch (Exception e) {
                }

                // The same unit rule as slot 1: the unit text is appended directly after the
                // formatted amount.
                txt_price21.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff1), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                txt_price22.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price1), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                txt_price21.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                txt_name2.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                txt_price22.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                // The same sale-presence rule as slot 1 decides whether the struck price is shown.
                if (lst.get(1).getPrice_sale().equals(null) || lst.get(1).getPrice_sale().equals("null") || lst.get(1).getPrice_sale().equals("") || lst.get(1).getPrice_sale() == null) {
                    txt_price21.setVisibility(View.GONE);
                } else {
                    txt_price21.setVisibility(View.VISIBLE);
                }
                // Strike-through is added on top of the current-price view's flags, as in slot 1.
                txt_price21.setPaintFlags(txt_price22.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                if (lst.size() == 2) {
                    RlMain_Product4.setVisibility(View.GONE);
                    RlMain_Product5.setVisibility(View.GONE);
                    RlMain_Product6.setVisibility(View.GONE);
                    RlMain_Product7.setVisibility(View.GONE);
                    RlMain_Product8.setVisibility(View.GONE);
                    RlMain_Product9.setVisibility(View.GONE);
                    RlMain_Product10.setVisibility(View.GONE);
                    RlMain_Product11.setVisibility(View.GONE);
                    RlMain_Product12.setVisibility(View.GONE);
                    Ln.addView(cellview);
                } else {
                    // Reached only when lst has at least three items. Slot 3 binds lst.get(2).
                    TXT_Mines3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SetMinesBuyCount_Vertical(TXT_CountBuy3, lst.get(2));
                            NotifiDataChengedVertical(lst);
                        }
                    });
                    TXT_Plus3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SetPlusBuyCount_Vertical(TXT_CountBuy3, lst.get(2));
                        }
                    });
                    Btn_AddBasket3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Add_BuyBasket_Vertical(lst.get(2), lst);
                            NotifiDataChengedVertical(lst);
                        }
                    });
                    // Slot 3 becomes visible only in this branch. Earlier stopping branches do not
                    // set its visibility.
                    RlMain_Product3.setVisibility(View.VISIBLE);
                    RlMain_Product3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, Act_Pview.class);
                            try {
                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(2)).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                            startActivity(i);
                        }
                    });
                    ImageView img_Product3 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product3);
                    ImageLoader2 loder3 = new ImageLoader2(context);
                    loder3.Defult_Pic = false;
                    loder3.FlagAnim = false;
                    loder3.DisplayImage(lst.get(2).getIndexImg(), img_Product3, 5);
                    TextView txt_name3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name3);
                    txt_name3.setTypeface(TF);
                    txt_name3.setText(lst.get(2).getTitle());
                    TextView txt_price31 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price31);
                    txt_price31.setTypeface(TF);
                    TextView txt_price32 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price32);
                    txt_price32.setTypeface(TF);

                    // A failed parse of either price leaves 0 for that price only. The other price
                    // is parsed independently.
                    int i_PriceOff3 = 0;
                    int i_Price3 = 0;
                    try {
                        i_PriceOff3 = Integer.parseInt(lst.get(2).getPrice_regular().trim());
                    } catch (Exception e) {
                    }
                    try {
                        i_Price3 = Integer.parseInt(lst.get(2).getPrice().trim());
                    } catch (Exception e) {
                    }

                    txt_price31.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff3), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                    txt_price32.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price3), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                    txt_price31.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                    txt_name3.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                    txt_price32.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                    if (lst.get(2).getPrice_sale().equals(null) || lst.get(2).getPrice_sale().equals("null") || lst.get(2).getPrice_sale().equals("") || lst.get(2).getPrice_sale() == null) {
                        txt_price31.setVisibility(View.GONE);
                    } else {
                        txt_price31.setVisibility(View.VISIBLE);
                    }
                    txt_price31.setPaintFlags(txt_price32.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    // A three-item list stops here and attaches the cell.
                    if (lst.size() == 3) {
                        RlMain_Product4.setVisibility(View.GONE);
                        RlMain_Product5.setVisibility(View.GONE);
                        RlMain_Product6.setVisibility(View.GONE);
                        RlMain_Product7.setVisibility(View.GONE);
                        RlMain_Product8.setVisibility(View.GONE);
                        RlMain_Product9.setVisibility(View.GONE);
                        RlMain_Product10.setVisibility(View.GONE);
                        RlMain_Product11.setVisibility(View.GONE);
                        RlMain_Product12.setVisibility(View.GONE);
                        Ln.addView(cellview);
                    } else {
                        // Reached only when lst has at least four items. Slot 4 binds lst.get(3).
                        TXT_Mines4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SetMinesBuyCount_Vertical(TXT_CountBuy4, lst.get(3));
                                NotifiDataChengedVertical(lst);
                            }
                        });
                        TXT_Plus4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SetPlusBuyCount_Vertical(TXT_CountBuy4, lst.get(3));
                            }
                        });
                        Btn_AddBasket4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Add_BuyBasket_Vertical(lst.get(3), lst);
                                NotifiDataChengedVertical(lst);
                            }
                        });
                        // The hide lists in the earlier branches include slot 4, so this VISIBLE
                        // call is what shows it when a fourth item exists.
                        RlMain_Product4.setVisibility(View.VISIBLE);
                        RlMain_Product4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(context, Act_Pview.class);
                                try {
                                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(3)).toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                startActivity(i);
                            }
                        });
                        ImageView img_Product4 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product4);
                        ImageLoader2 loder4 = new ImageLoader2(context);
                        loder4.Defult_Pic = false;
                        loder4.FlagAnim = false;
                        loder4.DisplayImage(lst.get(3).getIndexImg(), img_Product4, 5);
                        TextView txt_name4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name4);
                        txt_name4.setTypeface(TF);
                        txt_name4.setText(lst.get(3).getTitle());
                        TextView txt_price41 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price41);
                        txt_price41.setTypeface(TF);
                        TextView txt_price42 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price42);
                        txt_price42.setTypeface(TF);

                        // The same zero-on-failure parsing as the earlier slots.
                        int i_PriceOff4 = 0;
                        int i_Price4 = 0;
                        try {
                            i_PriceOff4 = Integer.parseInt(lst.get(3).getPrice_regular().trim());
                        } catch (Exception e) {
                        }
                        try {
                            i_Price4 = Integer.parseInt(lst.get(3).getPrice().trim());
                        } catch (Exception e) {
                        }

                        txt_price41.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff4), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                        txt_price42.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price4), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                        txt_price41.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                        txt_name4.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                        txt_price42.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                        if (lst.get(3).getPrice_sale().equals(null) || lst.get(3).getPrice_sale().equals("null") || lst.get(3).getPrice_sale().equals("") || lst.get(3).getPrice_sale() == null) {
                            txt_price41.setVisibility(View.GONE);
                        } else {
                            txt_price41.setVisibility(View.VISIBLE);
                        }
                        txt_price41.setPaintFlags(txt_price42.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        // A four-item list stops here and attaches the cell.
                        if (lst.size() == 4) {
                            RlMain_Product7.setVisibility(View.GONE);
                            RlMain_Product8.setVisibility(View.GONE);
                            RlMain_Product9.setVisibility(View.GONE);
                            RlMain_Product10.setVisibility(View.GONE);
                            RlMain_Product11.setVisibility(View.GONE);
                            RlMain_Product12.setVisibility(View.GONE);
                            Ln.addView(cellview);
                        } else {
                            // Reached only when lst has at least five items. Slot 5 binds
                            // lst.get(4).
                            TXT_Mines5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SetMinesBuyCount_Vertical(TXT_CountBuy5, lst.get(4));
                                    NotifiDataChengedVertical(lst);
                                }
                            });
                            TXT_Plus5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    SetPlusBuyCount_Vertical(TXT_CountBuy5, lst.get(4));
                                }
                            });
                            Btn_AddBasket5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Add_BuyBasket_Vertical(lst.get(4), lst);
                                    NotifiDataChengedVertical(lst);
                                }
                            });
                            RlMain_Product5.setVisibility(View.VISIBLE);
                            RlMain_Product5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(context, Act_Pview.class);
                                    try {
                                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(4)).toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                    startActivity(i);
                                }
                            });
                            ImageView img_Product5 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product5);
                            ImageLoader2 loder5 = new ImageLoader2(context);
                            loder5.Defult_Pic = false;
                            loder5.FlagAnim = false;
                            loder5.DisplayImage(lst.get(4).getIndexImg(), img_Product5, 5);
                            TextView txt_name5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name5);
                            txt_name5.setTypeface(TF);
                            txt_name5.setText(lst.get(4).getTitle());
                            TextView txt_price51 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price51);
                            txt_price51.setTypeface(TF);
                            TextView txt_price52 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price52);
                            txt_price52.setTypeface(TF);

                            // The same zero-on-failure parsing as the earlier slots.
                            int i_PriceOff5 = 0;
                            int i_Price5 = 0;
                            try {
                                i_PriceOff5 = Integer.parseInt(lst.get(4).getPrice_regular().trim());
                            } catch (Exception e) {
                            }
                            try {
                                i_Price5 = Integer.parseInt(lst.get(4).getPrice().trim());
                            } catch (Exception e) {
                            }

                            txt_price51.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff5), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                            txt_price52.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price5), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                            txt_price51.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                            txt_name5.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                            txt_price52.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                            if (lst.get(4).getPrice_sale().equals(null) || lst.get(4).getPrice_sale().equals("null") || lst.get(4).getPrice_sale().equals("") || lst.get(4).getPrice_sale() == null) {
                                txt_price51.setVisibility(View.GONE);
                            } else {
                                txt_price51.setVisibility(View.VISIBLE);
                            }
                            txt_price51.setPaintFlags(txt_price52.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            // A five-item list stops here and attaches the cell.
                            if (lst.size() == 5) {
                                RlMain_Product7.setVisibility(View.GONE);
                                RlMain_Product8.setVisibility(View.GONE);
                                RlMain_Product9.setVisibility(View.GONE);
                                RlMain_Product10.setVisibility(View.GONE);
                                RlMain_Product11.setVisibility(View.GONE);
                                RlMain_Product12.setVisibility(View.GONE);
                                Ln.addView(cellview);
                            } else {
                                // Reached only when lst has at least six items. Slot 6 binds
                                // lst.get(5).
                                TXT_Mines6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SetMinesBuyCount_Vertical(TXT_CountBuy6, lst.get(5));
                                        NotifiDataChengedVertical(lst);
                                    }
                                });
                                TXT_Plus6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SetPlusBuyCount_Vertical(TXT_CountBuy6, lst.get(5));
                                    }
                                });
                                Btn_AddBasket6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Add_BuyBasket_Vertical(lst.get(5), lst);
                                        NotifiDataChengedVertical(lst);
                                    }
                                });
                                RlMain_Product6.setVisibility(View.VISIBLE);
                                RlMain_Product6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(context, Act_Pview.class);
                                        try {
                                            i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(5)).toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                        startActivity(i);
                                    }
                                });
                                ImageView img_Product6 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product6);
                                ImageLoader2 loder6 = new ImageLoader2(context);
                                loder6.Defult_Pic = false;
                                loder6.FlagAnim = false;
                                loder6.DisplayImage(lst.get(5).getIndexImg(), img_Product6, 5);
                                TextView txt_name6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name6);
                                txt_name6.setTypeface(TF);
                                txt_name6.setText(lst.get(5).getTitle());
                                TextView txt_price61 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price61);
                                txt_price61.setTypeface(TF);
                                TextView txt_price62 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price62);
                                txt_price62.setTypeface(TF);

                                // The same zero-on-failure parsing as the earlier slots.
                                int i_PriceOff6 = 0;
                                int i_Price6 = 0;
                                try {
                                    i_PriceOff6 = Integer.parseInt(lst.get(5).getPrice_regular().trim());
                                } catch (Exception e) {
                                }
                                try {
                                    i_Price6 = Integer.parseInt(lst.get(5).getPrice().trim());
                                } catch (Exception e) {
                                }

                                txt_price61.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff6), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                txt_price62.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price6), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                txt_price61.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                txt_name6.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                txt_price62.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                if (lst.get(5).getPrice_sale().equals(null) || lst.get(5).getPrice_sale().equals("null") || lst.get(5).getPrice_sale().equals("") || lst.get(5).getPrice_sale() == null) {
                                    txt_price61.setVisibility(View.GONE);
                                } else {
                                    txt_price61.setVisibility(View.VISIBLE);
                                }
                                txt_price61.setPaintFlags(txt_price62.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                // A six-item list stops here and attaches the cell.
                                if (lst.size() == 6) {
                                    RlMain_Product7.setVisibility(View.GONE);
                                    RlMain_Product8.setVisibility(View.GONE);
                                    RlMain_Product9.setVisibility(View.GONE);
                                    RlMain_Product10.setVisibility(View.GONE);
                                    RlMain_Product11.setVisibility(View.GONE);
                                    RlMain_Product12.setVisibility(View.GONE);
                                    Ln.addView(cellview);
                                } else {
                                    // Reached only when lst has at least seven items. Slot 7 binds
                                    // lst.get(6).
                                    TXT_Mines7.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SetMinesBuyCount_Vertical(TXT_CountBuy7, lst.get(6));
                                            NotifiDataChengedVertical(lst);
                                        }
                                    });
                                    TXT_Plus7.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            SetPlusBuyCount_Vertical(TXT_CountBuy7, lst.get(6));
                                        }
                                    });
                                    Btn_AddBasket7.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Add_BuyBasket_Vertical(lst.get(6), lst);
                                            NotifiDataChengedVertical(lst);
                                        }
                                    });
                                    // Slot 7 is hidden by every earlier stopping branch from size
                                    // 1 to 6, so it is shown only here.
                                    RlMain_Product7.setVisibility(View.VISIBLE);
                                    RlMain_Product7.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent i = new Intent(context, Act_Pview.class);
                                            try {
                                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(6)).toString());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                            startActivity(i);
                                        }
                                    });
                                    ImageView img_Product7 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product7);
                                    ImageLoader2 loder7 = new ImageLoader2(context);
                                    loder7.Defult_Pic = false;
                                    loder7.FlagAnim = false;
                                    loder7.DisplayImage(lst.get(6).getIndexImg(), img_Product7, 5);
                                    TextView txt_name7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name7);
                                    txt_name7.setTypeface(TF);
                                    txt_name7.setText(lst.get(6).getTitle());
                                    TextView txt_price71 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price71);
                                    txt_price71.setTypeface(TF);
                                    TextView txt_price72 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price72);
                                    txt_price72.setTypeface(TF);

                                    // The same zero-on-failure parsing as the earlier slots.
                                    int i_PriceOff7 = 0;
                                    int i_Price7 = 0;
                                    try {
                                        i_PriceOff7 = Integer.parseInt(lst.get(6).getPrice_regular().trim());
                                    } catch (Exception e) {
                                    }
                                    try {
                                        i_Price7 = Integer.parseInt(lst.get(6).getPrice().trim());
                                    } catch (Exception e) {
                                    }

                                    txt_price71.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff7), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                    txt_price72.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price7), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                    txt_price71.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                    txt_name7.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                    txt_price72.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                    if (lst.get(6).getPrice_sale().equals(null) || lst.get(6).getPrice_sale().equals("null") || lst.get(6).getPrice_sale().equals("") || lst.get(6).getPrice_sale() == null) {
                                        txt_price71.setVisibility(View.GONE);
                                    } else {
                                        txt_price71.setVisibility(View.VISIBLE);
                                    }
                                    txt_price71.setPaintFlags(txt_price72.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                    // A seven-item list stops here and attaches the cell.
                                    if (lst.size() == 7) {
                                        RlMain_Product10.setVisibility(View.GONE);
                                        RlMain_Product11.setVisibility(View.GONE);
                                        RlMain_Product12.setVisibility(View.GONE);
                                        Ln.addView(cellview);
                                    } else {
                                        // Reached only when lst has at least eight items. Slot 8
                                        // binds lst.get(7).
                                        TXT_Mines8.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SetMinesBuyCount_Vertical(TXT_CountBuy8, lst.get(7));
                                                NotifiDataChengedVertical(lst);
                                            }
                                        });
                                        TXT_Plus8.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                SetPlusBuyCount_Vertical(TXT_CountBuy8, lst.get(7));
                                            }
                                        });
                                        Btn_AddBasket8.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Add_BuyBasket_Vertical(lst.get(7), lst);
                                                NotifiDataChengedVertical(lst);
                                            }
                                        });
                                        RlMain_Product8.setVisibility(View.VISIBLE);
                                        RlMain_Product8.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = new Intent(context, Act_Pview.class);
                                                try {
                                                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(7)).toString());
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                                startActivity(i);
                                            }
                                        });
                                        ImageView img_Product8 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product8);
                                        ImageLoader2 loder8 = new ImageLoader2(context);
                                        loder8.Defult_Pic = false;
                                        loder8.FlagAnim = false;
                                        loder8.DisplayImage(lst.get(7).getIndexImg(), img_Product8, 5);
                                        TextView txt_name8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name8);
                                        txt_name8.setTypeface(TF);
                                        txt_name8.setText(lst.get(7).getTitle());
                                        TextView txt_price81 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price81);
                                        txt_price81.setTypeface(TF);
                                        TextView txt_price82 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price82);
                                        txt_price82.setTypeface(TF);

                                        // The same zero-on-failure parsing as the earlier slots.
                                        int i_PriceOff8 = 0;
                                        int i_Price8 = 0;
                                        try {
                                            i_PriceOff8 = Integer.parseInt(lst.get(7).getPrice_regular().trim());
                                        } catch (Exception e) {
                                        }
                                        try {
                                            i_Price8 = Integer.parseInt(lst.get(7).getPrice().trim());
                                        } catch (Exception e) {
                                        }


                                        txt_price81.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff8), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                        txt_price82.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price8), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                        txt_price81.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                        txt_name8.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                        txt_price82.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                        if (lst.get(7).getPrice_sale().equals(null) || lst.get(7).getPrice_sale().equals("null") || lst.get(7).getPrice_sale().equals("") || lst.get(7).getPrice_sale() == null) {
                                            txt_price81.setVisibility(View.GONE);
                                        } else {
                                            txt_price81.setVisibility(View.VISIBLE);
                                        }
                                        txt_price81.setPaintFlags(txt_price82.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                        // An eight-item list stops here and attaches the cell.
                                        if (lst.size() == 8) {
                                            RlMain_Product10.setVisibility(View.GONE);
                                            RlMain_Product11.setVisibility(View.GONE);
                                            RlMain_Product12.setVisibility(View.GONE);
                                            Ln.addView(cellview);
                                        } else {
                                            // Reached only when lst has at least nine items. Slot
                                            // 9 binds lst.get(8).
                                            TXT_Mines9.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SetMinesBuyCount_Vertical(TXT_CountBuy9, lst.get(8));
                                                    NotifiDataChengedVertical(lst);
                                                }
                                            });
                                            TXT_Plus9.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    SetPlusBuyCount_Vertical(TXT_CountBuy9, lst.get(8));
                                                }
                                            });
                                            Btn_AddBasket9.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Add_BuyBasket_Vertical(lst.get(8), lst);
                                                    NotifiDataChengedVertical(lst);
                                                }
                                            });
                                            RlMain_Product9.setVisibility(View.VISIBLE);
                                            RlMain_Product9.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent i = new Intent(context, Act_Pview.class);
                                                    try {
                                                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(8)).toString());
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                                    startActivity(i);
                                                }
                                            });
                                            ImageView img_Product9 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product9);
                                            ImageLoader2 loder9 = new ImageLoader2(context);
                                            loder9.Defult_Pic = false;
                                            loder9.FlagAnim = false;
                                            loder9.DisplayImage(lst.get(8).getIndexImg(), img_Product9, 5);
                                            TextView txt_name9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name9);
                                            txt_name9.setTypeface(TF);
                                            txt_name9.setText(lst.get(8).getTitle());
                                            TextView txt_price91 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price91);
                                            txt_price91.setTypeface(TF);
                                            TextView txt_price92 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price92);
                                            txt_price92.setTypeface(TF);

                                            // The same zero-on-failure parsing as the earlier
                                            // slots.
                                            int i_PriceOff9 = 0;
                                            int i_Price9 = 0;
                                            try {
                                                i_PriceOff9 = Integer.parseInt(lst.get(8).getPrice_regular().trim());
                                            } catch (Exception e) {
                                            }
                                            try {
                                                i_Price9 = Integer.parseInt(lst.get(8).getPrice().trim());
                                            } catch (Exception e) {
                                            }

                                            txt_price91.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff9), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                            txt_price92.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price9), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                            txt_price91.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                            txt_name9.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                            txt_price92.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                            if (lst.get(8).getPrice_sale().equals(null) || lst.get(8).getPrice_sale().equals("null") || lst.get(8).getPrice_sale().equals("") || lst.get(8).getPrice_sale() == null) {
                                                txt_price91.setVisibility(View.GONE);
                                            } else {
                                                txt_price91.setVisibility(View.VISIBLE);
                                            }
                                            txt_price91.setPaintFlags(txt_price92.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                            // A nine-item list stops here and attaches the cell.
                                            if (lst.size() == 9) {
                                                RlMain_Product10.setVisibility(View.GONE);
                                                RlMain_Product11.setVisibility(View.GONE);
                                                RlMain_Product12.setVisibility(View.GONE);
                                                Ln.addView(cellview);
                                            } else {
                                                // Reached only when lst has at least ten items. Slot
                                                // 10 binds lst.get(9).
                                                TXT_Mines10.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        SetMinesBuyCount_Vertical(TXT_CountBuy10, lst.get(9));
                                                        NotifiDataChengedVertical(lst);
                                                    }
                                                });
                                                TXT_Plus10.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        SetPlusBuyCount_Vertical(TXT_CountBuy10, lst.get(9));
                                                    }
                                                });
                                                Btn_AddBasket10.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Add_BuyBasket_Vertical(lst.get(9), lst);
                                                        NotifiDataChengedVertical(lst);
                                                    }
                                                });
                                                RlMain_Product10.setVisibility(View.VISIBLE);
                                                RlMain_Product10.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent i = new Intent(context, Act_Pview.class);
                                                        try {
                                                            i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(9)).toString());
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                                        startActivity(i);
                                                    }
                                                });
                                                ImageView img_Product10 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product10);
                                                ImageLoader2 loder10 = new ImageLoader2(context);
                                                loder10.Defult_Pic = false;
                                                loder10.FlagAnim = false;
                                                loder10.DisplayImage(lst.get(9).getIndexImg(), img_Product10, 5);
                                                TextView txt_name10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name10);
                                                txt_name10.setTypeface(TF);
                                                txt_name10.setText(lst.get(9).getTitle());
                                                TextView txt_price101 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price101);
                                                txt_price101.setTypeface(TF);
                                                TextView txt_price102 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price102);
                                                txt_price102.setTypeface(TF);

                                                // The same zero-on-failure parsing as the earlier
                                                // slots.
                                                int i_PriceOff10 = 0;
                                                int i_Price10 = 0;
                                                try {
                                                    i_PriceOff10 = Integer.parseInt(lst.get(9).getPrice_regular().trim());
                                                } catch (Exception e) {
                                                }
                                                try {
                                                    i_Price10 = Integer.parseInt(lst.get(9).getPrice().trim());
                                                } catch (Exception e) {
                                                }

                                                txt_price101.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff10), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                txt_price102.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price10), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                txt_price101.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                txt_name10.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                txt_price102.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                if (lst.get(9).getPrice_sale().equals(null) || lst.get(9).getPrice_sale().equals("null") || lst.get(9).getPrice_sale().equals("") || lst.get(9).getPrice_sale() == null) {
                                                    txt_price101.setVisibility(View.GONE);
                                                } else {
                                                    txt_price101.setVisibility(View.VISIBLE);
                                                }
                                                txt_price101.setPaintFlags(txt_price102.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                                if (lst.size() == 10) {
                                                    RlMain_Product10.setVisibility(View.GONE);
                                                    RlMain_Product11.setVisibility(View.GONE);
                                                    RlMain_Product12.setVisibility(View.GONE);
                                                    Ln.addView(cellview);
                                                } else {
                                                    // Reached only when lst has at least eleven items.
                                                    // Slot 11 binds lst.get(10).
                                                    TXT_Mines11.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            SetMinesBuyCount_Vertical(TXT_CountBuy11, lst.get(10));
                                                            NotifiDataChengedVertical(lst);
                                                        }
                                                    });
                                                    TXT_Plus11.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            SetPlusBuyCount_Vertical(TXT_CountBuy11, lst.get(10));
                                                        }
                                                    });
                                                    Btn_AddBasket11.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Add_BuyBasket_Vertical(lst.get(10), lst);
                                                            NotifiDataChengedVertical(lst);
                                                        }
                                                    });
                                                    RlMain_Product11.setVisibility(View.VISIBLE);
                                                    RlMain_Product11.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent i = new Intent(context, Act_Pview.class);
                                                            try {
                                                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(10)).toString());
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                                            startActivity(i);
                                                        }
                                                    });
                                                    ImageView img_Product11 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product11);
                                                    ImageLoader2 loder11 = new ImageLoader2(context);
                                                    loder11.Defult_Pic = false;
                                                    loder11.FlagAnim = false;
                                                    loder11.DisplayImage(lst.get(10).getIndexImg(), img_Product11, 5);
                                                    TextView txt_name11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name11);
                                                    txt_name11.setTypeface(TF);
                                                    txt_name11.setText(lst.get(10).getTitle());
                                                    TextView txt_price111 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price111);
                                                    txt_price111.setTypeface(TF);
                                                    TextView txt_price112 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price112);
                                                    txt_price112.setTypeface(TF);

                                                    // The same zero-on-failure parsing as the earlier
                                                    // slots.
                                                    int i_PriceOff11 = 0;
                                                    int i_Price11 = 0;
                                                    try {
                                                        i_PriceOff11 = Integer.parseInt(lst.get(10).getPrice_regular().trim());
                                                    } catch (Exception e) {
                                                    }
                                                    try {
                                                        i_Price11 = Integer.parseInt(lst.get(10).getPrice().trim());
                                                    } catch (Exception e) {
                                                    }

                                                    txt_price111.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff11), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                    txt_price112.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price11), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                    txt_price111.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                    txt_name11.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                    txt_price112.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                    if (lst.get(10).getPrice_sale().equals(null) || lst.get(10).getPrice_sale().equals("null") || lst.get(10).getPrice_sale().equals("") || lst.get(10).getPrice_sale() == null) {
                                                        txt_price111.setVisibility(View.GONE);
                                                    } else {
                                                        txt_price111.setVisibility(View.VISIBLE);
                                                    }
                                                    txt_price111.setPaintFlags(txt_price112.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                                    if (lst.size() == 11) {
                                                        RlMain_Product10.setVisibility(View.GONE);
                                                        RlMain_Product11.setVisibility(View.GONE);
                                                        RlMain_Product12.setVisibility(View.GONE);
                                                        Ln.addView(cellview);
                                                    } else {
                                                        // Reached only when lst has at least twelve items.
                                                        // Slot 12 binds lst.get(11), the last index this
                                                        // method reads.
                                                        TXT_Mines12.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                SetMinesBuyCount_Vertical(TXT_CountBuy12, lst.get(11));
                                                                NotifiDataChengedVertical(lst);
                                                            }
                                                        });
                                                        TXT_Plus12.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                SetPlusBuyCount_Vertical(TXT_CountBuy12, lst.get(11));
                                                            }
                                                        });
                                                        Btn_AddBasket12.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Add_BuyBasket_Vertical(lst.get(11), lst);
                                                                NotifiDataChengedVertical(lst);
                                                            }
                                                        });
                                                        RlMain_Product12.setVisibility(View.VISIBLE);
                                                        RlMain_Product12.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Intent i = new Intent(context, Act_Pview.class);
                                                                try {
                                                                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(11)).toString());
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                                                startActivity(i);
                                                            }
                                                        });
                                                        ImageView img_Product12 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product12);
                                                        ImageLoader2 loder12 = new ImageLoader2(context);
                                                        loder12.Defult_Pic = false;
                                                        loder12.FlagAnim = false;
                                                        loder12.DisplayImage(lst.get(11).getIndexImg(), img_Product12, 5);
                                                        TextView txt_name12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name12);
                                                        txt_name12.setTypeface(TF);
                                                        txt_name12.setText(lst.get(11).getTitle());
                                                        TextView txt_price121 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price121);
                                                        txt_price121.setTypeface(TF);
                                                        TextView txt_price122 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price122);
                                                        txt_price122.setTypeface(TF);

                                                        // Slot 12's locals carry the suffix 13. They hold
                                                        // lst.get(11)'s regular and current prices.
                                                        int i_PriceOff13 = 0;
                                                        int i_Price13 = 0;
                                                        try {
                                                            i_PriceOff13 = Integer.parseInt(lst.get(11).getPrice_regular().trim());
                                                        } catch (Exception e) {
                                                        }
                                                        try {
                                                            i_Price13 = Integer.parseInt(lst.get(11).getPrice().trim());
                                                        } catch (Exception e) {
                                                        }

                                                        txt_price121.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_PriceOff13), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                        txt_price122.setText(String.format("%s%s", Adp_Product.getFormatedAmount(i_Price13), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                        txt_price121.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                        txt_name12.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                        txt_price122.setTextColor(Color.parseColor("#"+ pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                        // The same sale-presence rule as the other slots,
                                                        // applied to lst.get(11).
                                                        if (lst.get(11).getPrice_sale().equals(null) || lst.get(11).getPrice_sale().equals("null") || lst.get(11).getPrice_sale().equals("") || lst.get(11).getPrice_sale() == null) {
                                                            txt_price121.setVisibility(View.GONE);
                                                        }
                                                        else {
                                                            txt_price121.setVisibility(View.VISIBLE);
                                                        }
                                                        txt_price121.setPaintFlags(txt_price122.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                                        if (lst.size() == 12) {
                                                            RlMain_Product10.setVisibility(View.GONE);
                                                            RlMain_Product11.setVisibility(View.GONE);
                                                            RlMain_Product12.setVisibility(View.GONE);
                                                            Ln.addView(cellview);
                                                        } else {
                                                            // Lists longer than twelve items also attach the
                                                            // cell here. Items from index 12 on are never read,
                                                            // so they get no slot, listener or image.
                                                            Ln.addView(cellview);
                                                        }
                                                    }
                                                }


                                            }
                                        }


                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }


}
