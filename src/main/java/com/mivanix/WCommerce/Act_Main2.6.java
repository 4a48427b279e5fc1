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
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjProduct;
import com.mivanix.pref.Pref;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;

/**
 * Activity that builds product list cells. Each cell comes from cell_inflate_lstvertical_medium
 * and has twelve fixed product slots. Compile_List2 fills one slot per list item, in list order,
 * and leaves the rest hidden.
 */
public class Act_Main2 extends AppCompatActivity {

    /**
     * TF is the text typeface for names, prices, counts and basket buttons. IconFont draws the
     * plus and minus glyphs. Compile_List2 reads both and never assigns them, so they must be set
     * before it runs.
     */
    Typeface TF, IconFont;
    /**
     * Used to inflate the cell, read resources, create the image loaders and build the Act_Pview
     * intents. If it is still null when Compile_List2 runs, the inflater lookup throws
     * NullPointerException before anything is built.
     */
    Context context;
    /**
     * Add-to-basket buttons of the most recently built cell. Index k is the button bound to
     * lst.get(k). Every Compile_List2 call replaces this with a new list, so buttons of cells
     * built earlier can no longer be reached through this field.
     */
    ArrayList<Button> Arrbtn = new ArrayList<>();
    /**
     * Each slot's rl_addplus layout, in the same order as Arrbtn. Like Arrbtn, it is replaced on
     * every Compile_List2 call.
     */
    ArrayList<RelativeLayout> ArrRl = new ArrayList<>();
    /**
     * Each slot's outer rlmain_product layout, in the same order as Arrbtn. Like Arrbtn, it is
     * replaced on every call.
     */
    ArrayList<RelativeLayout> ArrRl_Main = new ArrayList<>();
    /**
     * Each slot's buy count view, in the same order as Arrbtn. Like Arrbtn, it is replaced on
     * every call.
     */
    ArrayList<TextView> ArrTXTCount = new ArrayList<>();
    /**
     * Source of every colour and of the currency unit text. Each read passes a fallback; colour
     * fallbacks are bare hex digits, and the code adds the '#' itself.
     */
    Pref pref;

    // List2
    void Compile_List2(final View view, final List<ObjProduct> lst) {
        // Fills one newly inflated cell with up to twelve products from lst and appends it to Ln.
        // Slot k shows lst.get(k - 1). lst must not be null, because lst.size() is called without
        // a check. view must contain inflate_lstvertical_lnmain as a LinearLayout, or the cast
        // throws. The cell is added to Ln only inside the branch whose count equals lst.size(),
        // after every used slot is filled, so an empty list adds nothing.
        LinearLayout Ln = (LinearLayout) view.findViewById(R.id.inflate_lstvertical_lnmain);
        LayoutInflater layoutinflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh cell is inflated on every call, so earlier cells keep their own views. It is
        // inflated with a null root, so layout_ attributes on the cell's root element are not
        // applied here. When Ln.addView attaches the cell later, Ln gives it default LinearLayout
        // params.
        View cellview = layoutinflate.inflate(R.layout.cell_inflate_lstvertical_medium, null);

        // Every block of twelve lookups below must stay in slot order. The lists built from them
        // are indexed by position, and position k has to match the slot that shows lst.get(k).
        final RelativeLayout Rl_AddPlus1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus1);
        final RelativeLayout Rl_AddPlus2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus2);
        final RelativeLayout Rl_AddPlus3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus3);
        final RelativeLayout Rl_AddPlus4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus4);
        final RelativeLayout Rl_AddPlus5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus5);
        final RelativeLayout Rl_AddPlus6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus6);
        final RelativeLayout Rl_AddPlus7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus7);
        final RelativeLayout Rl_AddPlus8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus8);
        final RelativeLayout Rl_AddPlus9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus9);
        final RelativeLayout Rl_AddPlus10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus10);
        final RelativeLayout Rl_AddPlus11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus11);
        final RelativeLayout Rl_AddPlus12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus12);

        // The field is reassigned, not cleared, so any reference to the previous list still points
        // at the previous cell's views.
        ArrRl = new ArrayList<>();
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


        //Minus
        final TextView TXT_Mines1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines1);
        final TextView TXT_Mines2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines2);
        final TextView TXT_Mines3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines3);
        final TextView TXT_Mines4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines4);
        final TextView TXT_Mines5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines5);
        final TextView TXT_Mines6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines6);
        final TextView TXT_Mines7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines7);
        final TextView TXT_Mines8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines8);
        final TextView TXT_Mines9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines9);
        final TextView TXT_Mines10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines10);
        final TextView TXT_Mines11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines11);
        final TextView TXT_Mines12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines12);


        // The minus and plus controls are TextViews drawn with IconFont. Their text comes from
        // material_minus and material_pluse and is set only here, so a change to IconFont changes
        // every one of these glyphs.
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

        // The glyph colour is fixed to white and ignores every pref colour, unlike the product
        // texts further down.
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


        //Plus
        final TextView TXT_Plus1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus1);
        final TextView TXT_Plus2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus2);
        final TextView TXT_Plus3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus3);
        final TextView TXT_Plus4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus4);
        final TextView TXT_Plus5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus5);
        final TextView TXT_Plus6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus6);
        final TextView TXT_Plus7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus7);
        final TextView TXT_Plus8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus8);
        final TextView TXT_Plus9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus9);
        final TextView TXT_Plus10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus10);
        final TextView TXT_Plus11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus11);
        final TextView TXT_Plus12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus12);


        // The plus controls use the same IconFont rule as the minus controls above.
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



        // Plus glyphs are also fixed to white, whatever the stored colours are.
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


        // Basket buttons and count views use TF, not IconFont.
        final Button Btn_AddBasket1 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket1);
        final Button Btn_AddBasket2 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket2);
        final Button Btn_AddBasket3 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket3);
        final Button Btn_AddBasket4 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket4);
        final Button Btn_AddBasket5 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket5);
        final Button Btn_AddBasket6 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket6);
        final Button Btn_AddBasket7 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket7);
        final Button Btn_AddBasket8 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket8);
        final Button Btn_AddBasket9 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket9);
        final Button Btn_AddBasket10 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket10);
        final Button Btn_AddBasket11 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket11);
        final Button Btn_AddBasket12 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket12);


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


        // Built in slot order, so Arrbtn.get(k) is the button bound below to lst.get(k).
        this.Arrbtn = new ArrayList<>();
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


        // Each count view is passed only to its own slot's plus and minus handlers below. A
        // mismatch here would change the count shown beside a different product.
        final TextView TXT_CountBuy1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount1);
        final TextView TXT_CountBuy2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount2);
        final TextView TXT_CountBuy3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount3);
        final TextView TXT_CountBuy4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount4);
        final TextView TXT_CountBuy5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount5);
        final TextView TXT_CountBuy6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount6);
        final TextView TXT_CountBuy7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount7);
        final TextView TXT_CountBuy8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount8);
        final TextView TXT_CountBuy9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount9);
        final TextView TXT_CountBuy10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount10);
        final TextView TXT_CountBuy11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount11);
        final TextView TXT_CountBuy12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount12);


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


        // ArrTXTCount.get(k) is the same view that the plus and minus handlers for lst.get(k)
        // receive.
        this.ArrTXTCount = new ArrayList<>();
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


        // Outer layout of each slot. Its visibility is switched below, and a click on it opens
        // Act_Pview for that slot's product.
        final RelativeLayout RlMain_Product1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product1);
        final RelativeLayout RlMain_Product2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product2);
        final RelativeLayout RlMain_Product3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product3);
        final RelativeLayout RlMain_Product4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product4);
        final RelativeLayout RlMain_Product5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product5);
        final RelativeLayout RlMain_Product6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product6);
        final RelativeLayout RlMain_Product7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product7);
        final RelativeLayout RlMain_Product8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product8);
        final RelativeLayout RlMain_Product9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product9);
        final RelativeLayout RlMain_Product10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product10);
        final RelativeLayout RlMain_Product11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product11);
        final RelativeLayout RlMain_Product12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product12);

        // Indexed like Arrbtn and ArrRl, and rebuilt before the first NotifiDataChengedVertical
        // call below.
        ArrRl_Main = new ArrayList<>();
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

        // The third StrockShape argument is the parsed ARGB int minus 10, and the fourth is the
        // colour itself. The subtraction works on the whole packed int, not on one channel.
        // Example: "ffffff" parses to 0xFFFFFFFF, and minus 10 gives 0xFFFFFFF5. Example: "000005"
        // parses to 0xFF000005, and the borrow carries up to give 0xFEFFFFFB. A stored value that
        // Color.parseColor cannot read throws IllegalArgumentException here, before any slot is
        // filled.
        RlMain_Product1.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product2.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product3.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product4.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product5.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product6.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product7.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product8.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product9.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product10.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product11.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product12.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));


        // These are cast to LinearLayout, unlike the slot layouts. If the XML uses a different
        // view type, the cast throws ClassCastException.
        LinearLayout Rl_spector1 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector1);
        LinearLayout Rl_spector2 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector2);
        LinearLayout Rl_spector3 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector3);
        LinearLayout Rl_spector4 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector4);
        LinearLayout Rl_spector5 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector5);
        LinearLayout Rl_spector6 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector6);
        LinearLayout Rl_spector7 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector7);
        LinearLayout Rl_spector8 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector8);
        LinearLayout Rl_spector9 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector9);
        LinearLayout Rl_spector10 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector10);
        LinearLayout Rl_spector11 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector11);
        LinearLayout Rl_spector12 = (LinearLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_spector12);


        // The colour string is the opacity_cell_product_divider resource followed by the stored
        // value. So the resource must supply the leading '#', and the pref must hold bare hex
        // digits. Color.parseColor accepts only 6 or 8 hex digits after '#' and throws
        // IllegalArgumentException for anything it cannot read.
        Rl_spector1.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector2.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector3.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector4.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector5.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector6.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector7.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector8.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector9.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector10.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector11.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));
        Rl_spector12.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));


        // With no products every slot is hidden, no listener is set, and the cell is never added
        // to Ln, so this section shows nothing.
        if (lst.size() == 0) {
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

        } else if (lst.size() >= 1) {
            // First refresh. It runs after all four slot lists above are rebuilt, and it receives
            // the whole list. Slot 1 is filled below whenever lst has at least one item; each
            // deeper branch fills the next slot, and the branch whose count equals lst.size()
            // hides the unused slots and adds the cell.
            this.NotifiDataChengedVertical(lst);
            // lst.get(0) is evaluated when the view is clicked, not when the listener is made. If
            // lst is later changed in place, the slot acts on whatever item then sits at that
            // index. If lst becomes shorter than the slot number, the click throws
            // IndexOutOfBoundsException.
            TXT_Mines1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is changed first, and only then does
                    // NotifiDataChengedVertical(lst) refresh, so the refresh runs after the
                    // change. The basket handler keeps the same order.
                    SetMinesBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                    NotifiDataChengedVertical(lst);
                }
            });

            TXT_Plus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus changes the count only through SetPlusBuyCount_Vertical. No refresh
                    // call follows it in this handler.
                    SetPlusBuyCount_Vertical(TXT_CountBuy1, lst.get(0));

                }
            });

            Btn_AddBasket1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Receives both the tapped product and the whole list.
                    Add_BuyBasket_Vertical(lst.get(0), lst);
                    NotifiDataChengedVertical(lst);
                }
            });

            // Set to VISIBLE explicitly, so a filled slot shows whatever visibility the layout
            // gives it at first.
            RlMain_Product1.setVisibility(View.VISIBLE);

            RlMain_Product1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, Act_Pview.class);
                    try {
                        // The product is sent as a JSON string. If GetProduct throws
                        // JSONException, the trace is printed and Act_Pview still starts, but
                        // without an Ext_Product extra.
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(0)).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every slot in this cell sends the same Ext_Call_Activity value, 4.
                    i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                    startActivity(i);
                }
            });

            ImageView img_Product1 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product1);
            // Each slot gets its own loader, and both flags are set before DisplayImage is called.
            ImageLoader2 loder1 = new ImageLoader2(context);
            loder1.Defult_Pic = false;
            loder1.FlagAnim = false;
            loder1.DisplayImage(lst.get(0).getIndexImg(), img_Product1, 5);
            TextView txt_name1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name1);
            txt_name1.setTypeface(TF);
            txt_name1.setText(lst.get(0).getTitle());
            // txt_price11 shows the regular price and is struck through below. txt_price12 shows
            // the current price.
            TextView txt_price11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price11);
            txt_price11.setTypeface(TF);

            TextView txt_price12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price12);
            txt_price12.setTypeface(TF);

            // price and priceoff are reused by every later slot. Each slot resets them to 0 first,
            // so a failed parse shows 0 rather than the previous slot's value.
            int price = 0, priceoff = 0;
            try {
                // Any failure leaves 0 in place: null from the getter, non-digit text, a decimal,
                // or a value past int range. Example: " 150000 " parses to 150000. Example:
                // "150000.00" and "3000000000" both give 0.
                price = Integer.parseInt(lst.get(0).getPrice_regular().trim());
            } catch (Exception ignored) {
            }
            try {
                // priceoff holds getPrice(), the current price, and falls back to 0 in the same
                // way.
                priceoff = Integer.parseInt(lst.get(0).getPrice().trim());
            } catch (Exception ignored) {
            }

            // The number and the unit are joined with no separator. The default unit string begins
            // with its own space, so 150000 shows as "150000" followed by that space and the unit.
            // A stored unit with no leading space runs straight into the number.
            txt_price11.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price12.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


            // Each colour is the stored bare hex with '#' added. The defaults are red for the
            // struck regular price, black for the title and green for the current price.
            txt_price11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name1.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


            // The regular price stays visible only when getPrice_sale() is a non-empty string
            // other than the literal text "null". The text "null" counts as having no sale price.
            if (!lst.get(0).getPrice_sale().equals(null) && !lst.get(0).getPrice_sale().equals("null") && !lst.get(0).getPrice_sale().equals("") && lst.get(0).getPrice_sale() != null) {
                txt_price11.setVisibility(View.VISIBLE);
            } else {
                txt_price11.setVisibility(View.GONE);
            }


            // ORed into the existing paint flags, so other flags already set on the view stay set.
            // It is applied whether or not the view is currently shown.
            txt_price11.setPaintFlags(txt_price11.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // For an odd count, the slot right after the last product is left out of the hidden
            // set; here that is slot 2. It keeps the layout's own visibility and gets no data and
            // no listeners. Even counts hide every unused slot.
            if (lst.size() == 1) {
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


                // Appended only now, after the used slots are filled and the unused ones hidden.
                // Only one of the addView calls in this method runs per call.
                Ln.addView(cellview);

            } else if (lst.size() >= 2) {

                // Slot 2 handlers use lst.get(1), with the same click-time lookup as slot 1.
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


                // Slot 2 is shown only once lst has a second item.
                RlMain_Product2.setVisibility(View.VISIBLE);

                RlMain_Product2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, Act_Pview.class);
                        try {
                            // A failed JSON build still opens Act_Pview, without the product
                            // extra, as in slot 1.
                            i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(1)).toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                        startActivity(i);
                    }
                });

                // Slot 2 gets its own loader instance, configured like slot 1's.
                ImageView img_Product2 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product2);
                ImageLoader2 loder2 = new ImageLoader2(context);
                loder2.Defult_Pic = false;
                loder2.FlagAnim = false;
                loder2.DisplayImage(lst.get(1).getIndexImg(), img_Product2, 5);

                TextView txt_name2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name2);
                txt_name2.setTypeface(TF);
                txt_name2.setText(lst.get(1).getTitle());


                // txt_price21 holds the struck regular price and txt_price22 the current one, the
                // same pairing as slot 1.
                TextView txt_price21 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price21);
                txt_price21.setTypeface(TF);

                TextView txt_price22 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price22);
                txt_price22.setTypeface(TF);


                // Reset so a failed parse for lst.get(1) shows 0 instead of slot 1's price.
                price = 0;
                priceoff = 0;
                try {
                    price = Integer.parseInt(lst.get(1).getPrice_regular().trim());
                } catch (Exception ignored) {
                }
                try {
                    priceoff = Integer.parseInt(lst.get(1).getPrice().trim());
                } catch (Exception ignored) {
                }



                // Uses the same unit joining as slot 1, so the unit's leading space is the only
                // separator.
                txt_price21.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                txt_price22.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                txt_price21.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                txt_name2.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                txt_price22.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                // Same sale-price test as slot 1. When there is no usable sale price, the else
                // branch hides txt_price21, the struck regular price.
                if (!lst.get(1).getPrice_sale().equals(null) && !lst.get(1).getPrice_sale().equals("null") && !lst.get(1).getPrice_sale().equals("") && lst.get(1).getPrice_sale() != null) {
                    txt_price22.setVisibility(View.VISIBLE);
                } else {
                    txt_price21.setVisibility(View.GONE);
                }


                txt_price21.setPaintFlags(txt_price21.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                // With exactly two products, slots 3 to 12 are hidden before the cell is added.
                if (lst.size() == 2) {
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


                    Ln.addView(cellview);

                } else if (lst.size() >= 3) {

                    // Slot 3 handlers read lst.get(2) at click time.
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


                    // Slot 3 is shown only once lst has a third item.
                    RlMain_Product3.setVisibility(View.VISIBLE);

                    RlMain_Product3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(context, Act_Pview.class);
                            try {
                                // A failed JSON build still opens Act_Pview, without the product
                                // extra.
                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(2)).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                            startActivity(i);
                        }
                    });

                    ImageView img_Product3 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product3);
                    ImageLoader2 loder3 = new ImageLoader2(context);
                    loder3.Defult_Pic = false;
                    loder3.FlagAnim = false;
                    loder3.DisplayImage(lst.get(2).getIndexImg(), img_Product3, 5);

                    TextView txt_name3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name3);
                    txt_name3.setTypeface(TF);
                    txt_name3.setText(lst.get(2).getTitle());


                    TextView txt_price31 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price31);
                    txt_price31.setTypeface(TF);

                    TextView txt_price32 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price32);
                    txt_price32.setTypeface(TF);


                    // Reset so slot 2's values cannot carry over into slot 3.
                    price = 0;
                    priceoff = 0;
                    try {
                        price = Integer.parseInt(lst.get(2).getPrice_regular().trim());
                    } catch (Exception ignored) {
                    }
                    try {
                        priceoff = Integer.parseInt(lst.get(2).getPrice().trim());
                    } catch (Exception ignored) {
                    }



                    txt_price31.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                    txt_price32.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                    txt_price31.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                    txt_name3.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                    txt_price32.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                    // Without a usable sale price, txt_price31, the struck regular price, is
                    // hidden.
                    if (!lst.get(2).getPrice_sale().equals(null) && !lst.get(2).getPrice_sale().equals("null") && !lst.get(2).getPrice_sale().equals("") && lst.get(2).getPrice_sale() != null) {
                        txt_price32.setVisibility(View.VISIBLE);
                    } else {
                        txt_price31.setVisibility(View.GONE);
                    }


                    txt_price31.setPaintFlags(txt_price31.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                    // With three products, slots 5 to 12 are hidden. Slot 4 follows the odd-count
                    // rule from slot 1 and keeps the layout's own visibility, with no data or
                    // listeners.
                    if (lst.size() == 3) {
                        RlMain_Product5.setVisibility(View.GONE);
                        RlMain_Product6.setVisibility(View.GONE);
                        RlMain_Product7.setVisibility(View.GONE);
                        RlMain_Product8.setVisibility(View.GONE);
                        RlMain_Product9.setVisibility(View.GONE);
                        RlMain_Product10.setVisibility(View.GONE);
                        RlMain_Product11.setVisibility(View.GONE);
                        RlMain_Product12.setVisibility(View.GONE);

                        Ln.addView(cellview);

                    } else if (lst.size() >= 4) {

                        // Slot 4 handlers read lst.get(3) at click time.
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

                        // Slot 4 is shown only once lst has a fourth item.
                        RlMain_Product4.setVisibility(View.VISIBLE);

                        RlMain_Product4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent(context, Act_Pview.class);
                                try {
                                    // A failed JSON build still opens Act_Pview, without the
                                    // product extra.
                                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(3)).toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                startActivity(i);
                            }
                        });

                        ImageView img_Product4 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product4);
                        ImageLoader2 loder4 = new ImageLoader2(context);
                        loder4.Defult_Pic = false;
                        loder4.FlagAnim = false;
                        loder4.DisplayImage(lst.get(3).getIndexImg(), img_Product4, 5);
                        TextView txt_name4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name4);
                        txt_name4.setTypeface(TF);
                        txt_name4.setText(lst.get(3).getTitle());
                        TextView txt_price41 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price41);
                        txt_price41.setTypeface(TF);

                        TextView txt_price42 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price42);
                        txt_price42.setTypeface(TF);


                        // Reset so slot 3's values cannot carry over into slot 4.
                        price = 0;
                        priceoff = 0;
                        try {
                            price = Integer.parseInt(lst.get(3).getPrice_regular().trim());
                        } catch (Exception ignored) {
                        }
                        try {
                            priceoff = Integer.parseInt(lst.get(3).getPrice().trim());
                        } catch (Exception ignored) {
                        }



                        txt_price41.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                        txt_price42.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                        txt_price41.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                        txt_name4.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                        txt_price42.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                        // Without a usable sale price, txt_price41, the struck regular price, is
                        // hidden.
                        if (!lst.get(3).getPrice_sale().equals(null) && !lst.get(3).getPrice_sale().equals("null") && !lst.get(3).getPrice_sale().equals("") && lst.get(3).getPrice_sale() != null) {
                            txt_price42.setVisibility(View.VISIBLE);
                        } else {
                            txt_price41.setVisibility(View.GONE);
                        }


                        txt_price41.setPaintFlags(txt_price41.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                        // With exactly four products, slots 5 to 12 are hidden before the cell is
                        // added.
                        if (lst.size() == 4) {
                            RlMain_Product5.setVisibility(View.GONE);
                            RlMain_Product6.setVisibility(View.GONE);
                            RlMain_Product7.setVisibility(View.GONE);
                            RlMain_Product8.setVisibility(View.GONE);
                            RlMain_Product9.setVisibility(View.GONE);
                            RlMain_Product10.setVisibility(View.GONE);
                            RlMain_Product11.setVisibility(View.GONE);
                            RlMain_Product12.setVisibility(View.GONE);


                            Ln.addView(cellview);

                        } else if (lst.size() >= 5) {


                            // Slot 5 handlers read lst.get(4) at click time.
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

                            // Slot 5 is shown only once lst has a fifth item.
                            RlMain_Product5.setVisibility(View.VISIBLE);

                            RlMain_Product5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent i = new Intent(context, Act_Pview.class);
                                    try {
                                        // A failed JSON build still opens Act_Pview, without the
                                        // product extra.
                                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(4)).toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                    startActivity(i);
                                }
                            });


                            ImageView img_Product5 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product5);
                            ImageLoader2 loder5 = new ImageLoader2(context);
                            loder5.Defult_Pic = false;
                            loder5.FlagAnim = false;
                            loder5.DisplayImage(lst.get(4).getIndexImg(), img_Product5, 5);

                            TextView txt_name5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name5);
                            txt_name5.setTypeface(TF);
                            txt_name5.setText(lst.get(4).getTitle());


                            TextView txt_price51 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price51);
                            txt_price51.setTypeface(TF);

                            TextView txt_price52 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price52);
                            txt_price52.setTypeface(TF);

                            // Reset so slot 4's values cannot carry over into slot 5.
                            price = 0;
                            priceoff = 0;
                            try {
                                price = Integer.parseInt(lst.get(4).getPrice_regular().trim());
                            } catch (Exception ignored) {
                            }
                            try {
                                priceoff = Integer.parseInt(lst.get(4).getPrice().trim());
                            } catch (Exception ignored) {
                            }



                            txt_price51.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                            txt_price52.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                            txt_price51.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                            txt_name5.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                            txt_price52.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                            // Without a usable sale price, txt_price51, the struck regular price,
                            // is hidden.
                            if (!lst.get(4).getPrice_sale().equals(null) && !lst.get(4).getPrice_sale().equals("null") && !lst.get(4).getPrice_sale().equals("") && lst.get(4).getPrice_sale() != null) {
                                txt_price52.setVisibility(View.VISIBLE);
                            } else {
                                txt_price51.setVisibility(View.GONE);
                            }


                            txt_price51.setPaintFlags(txt_price51.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                            // With five products, slots 7 to 12 are hidden. Slot 6 follows the
                            // odd-count rule and keeps the layout's own visibility.
                            if (lst.size() == 5) {

                                RlMain_Product7.setVisibility(View.GONE);
                                RlMain_Product8.setVisibility(View.GONE);
                                RlMain_Product9.setVisibility(View.GONE);
                                RlMain_Product10.setVisibility(View.GONE);
                                RlMain_Product11.setVisibility(View.GONE);
                                RlMain_Product12.setVisibility(View.GONE);


                                Ln.addView(cellview);

                            } else if (lst.size() >= 6) {


                                // Slot 6 handlers read lst.get(5) at click time.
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

                                // Slot 6 is shown only once lst has a sixth item.
                                RlMain_Product6.setVisibility(View.VISIBLE);

                                RlMain_Product6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(context, Act_Pview.class);
                                        try {
                                            // A failed JSON build still opens Act_Pview, without
                                            // the product extra.
                                            i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(5)).toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                        startActivity(i);
                                    }
                                });

                                ImageView img_Product6 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product6);
                                ImageLoader2 loder6 = new ImageLoader2(context);
                                loder6.Defult_Pic = false;
                                loder6.FlagAnim = false;
                                loder6.DisplayImage(lst.get(5).getIndexImg(), img_Product6, 5);
                                TextView txt_name6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name6);
                                txt_name6.setTypeface(TF);
                                txt_name6.setText(lst.get(5).getTitle());
                                TextView txt_price61 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price61);
                                txt_price61.setTypeface(TF);
                                TextView txt_price62 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price62);
                                txt_price62.setTypeface(TF);


                                // Reset so slot 5's values cannot carry over into slot 6.
                                price = 0;
                                priceoff = 0;
                                try {
                                    price = Integer.parseInt(lst.get(5).getPrice_regular().trim());
                                } catch (Exception ignored) {
                                }
                                try {
                                    priceoff = Integer.parseInt(lst.get(5).getPrice().trim());
                                } catch (Exception ignored) {
                                }



                                txt_price61.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                txt_price62.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                txt_price61.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                txt_name6.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                txt_price62.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                // Without a usable sale price, txt_price61, the struck regular
                                // price, is hidden.
                                if (!lst.get(5).getPrice_sale().equals(null) && !lst.get(5).getPrice_sale().equals("null") && !lst.get(5).getPrice_sale().equals("") && lst.get(5).getPrice_sale() != null) {
                                    txt_price62.setVisibility(View.VISIBLE);
                                } else {
                                    txt_price61.setVisibility(View.GONE);
                                }


                                txt_price61.setPaintFlags(txt_price61.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                // With exactly six products, slots 7 to 12 are hidden before the
                                // cell is added.
                                if (lst.size() == 6) {
                                    RlMain_Product7.setVisibility(View.GONE);
                                    RlMain_Product8.setVisibility(View.GONE);
                                    RlMain_Product9.setVisibility(View.GONE);
                                    RlMain_Product10.setVisibility(View.GONE);
                                    RlMain_Product11.setVisibility(View.GONE);
                                    RlMain_Product12.setVisibility(View.GONE);


                                    Ln.addView(cellview);

                                } else if (lst.size() >= 7) {

                                    // Slot 7 handlers read lst.get(6) at click time.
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

                                    // Slot 7 is shown only once lst has a seventh item.
                                    RlMain_Product7.setVisibility(View.VISIBLE);

                                    RlMain_Product7.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent i = new Intent(context, Act_Pview.class);
                                            try {
                                                // A failed JSON build still opens Act_Pview, without
                                                // the product extra.
                                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(6)).toString());
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                            i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                            startActivity(i);
                                        }
                                    });

                                    ImageView img_Product7 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product7);
                                    ImageLoader2 loder7 = new ImageLoader2(context);
                                    loder7.Defult_Pic = false;
                                    loder7.FlagAnim = false;
                                    loder7.DisplayImage(lst.get(6).getIndexImg(), img_Product7, 5);
                                    TextView txt_name7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name7);
                                    txt_name7.setTypeface(TF);
                                    txt_name7.setText(lst.get(6).getTitle());
                                    TextView txt_price71 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price71);
                                    txt_price71.setTypeface(TF);
                                    TextView txt_price72 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price72);
                                    txt_price72.setTypeface(TF);


                                    // Reset so slot 6's values cannot carry over into slot 7.
                                    price = 0;
                                    priceoff = 0;
                                    try {
                                        price = Integer.parseInt(lst.get(6).getPrice_regular().trim());
                                    } catch (Exception ignored) {
                                    }
                                    try {
                                        priceoff = Integer.parseInt(lst.get(6).getPrice().trim());
                                    } catch (Exception ignored) {
                                    }



                                    txt_price71.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                    txt_price72.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                    txt_price71.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                    txt_name7.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                    txt_price72.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                    // Without a usable sale price, txt_price71, the struck regular
                                    // price, is hidden.
                                    if (!lst.get(6).getPrice_sale().equals(null) && !lst.get(6).getPrice_sale().equals("null") && !lst.get(6).getPrice_sale().equals("") && lst.get(6).getPrice_sale() != null) {
                                        txt_price72.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_price71.setVisibility(View.GONE);
                                    }

                                    txt_price71.setPaintFlags(txt_price71.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                    // With seven products, slots 9 to 12 are hidden. Slot 8
                                    // follows the odd-count rule and keeps the layout's own
                                    // visibility.
                                    if (lst.size() == 7) {
                                        RlMain_Product9.setVisibility(View.GONE);
                                        RlMain_Product10.setVisibility(View.GONE);
                                        RlMain_Product11.setVisibility(View.GONE);
                                        RlMain_Product12.setVisibility(View.GONE);

                                        Ln.addView(cellview);

                                    } else if (lst.size() >= 8) {

                                        // Slot 8 handlers read lst.get(7) at click time.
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

                                        // Slot 8 is shown only once lst has an eighth item.
                                        RlMain_Product8.setVisibility(View.VISIBLE);

                                        RlMain_Product8.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent i = new Intent(context, Act_Pview.class);
                                                try {
                                                    // A failed JSON build still opens Act_Pview, without
                                                    // the product extra.
                                                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(7)).toString());
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                                startActivity(i);
                                            }
                                        });

                                        ImageView img_Product8 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product8);
                                        ImageLoader2 loder8 = new ImageLoader2(context);
                                        loder8.Defult_Pic = false;
                                        loder8.FlagAnim = false;
                                        loder8.DisplayImage(lst.get(7).getIndexImg(), img_Product8, 5);
                                        TextView txt_name8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name8);
                                        txt_name8.setTypeface(TF);
                                        txt_name8.setText(lst.get(7).getTitle());
                                        TextView txt_price81 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price81);
                                        txt_price81.setTypeface(TF);
                                        TextView txt_price82 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price82);
                                        txt_price82.setTypeface(TF);


                                        // Reset so slot 7's values cannot carry over into slot 8.
                                        price = 0;
                                        priceoff = 0;
                                        try {
                                            price = Integer.parseInt(lst.get(7).getPrice_regular().trim());
                                        } catch (Exception ignored) {
                                        }
                                        try {
                                            priceoff = Integer.parseInt(lst.get(7).getPrice().trim());
                                        } catch (Exception ignored) {
                                        }



                                        txt_price81.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                        txt_price82.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                        txt_price81.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                        txt_name8.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                        txt_price82.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                        // Without a usable sale price, txt_price81, the struck
                                        // regular price, is hidden.
                                        if (!lst.get(7).getPrice_sale().equals(null) && !lst.get(7).getPrice_sale().equals("null") && !lst.get(7).getPrice_sale().equals("") && lst.get(7).getPrice_sale() != null) {
                                            txt_price82.setVisibility(View.VISIBLE);
                                        } else {
                                            txt_price81.setVisibility(View.GONE);
                                        }


                                        txt_price81.setPaintFlags(txt_price81.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                        // With exactly eight products, slots 9 to 12 are hidden
                                        // before the cell is added.
                                        if (lst.size() == 8) {
                                            RlMain_Product9.setVisibility(View.GONE);
                                            RlMain_Product10.setVisibility(View.GONE);
                                            RlMain_Product11.setVisibility(View.GONE);
                                            RlMain_Product12.setVisibility(View.GONE);


                                            Ln.addView(cellview);

                                        } else if (lst.size() >= 9) {
                                            // Slot 9 handlers read lst.get(8) at click time.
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

                                            // Slot 9 is shown only once lst has a ninth item.
                                            RlMain_Product9.setVisibility(View.VISIBLE);

                                            RlMain_Product9.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent i = new Intent(context, Act_Pview.class);
                                                    try {
                                                        // A failed JSON build still opens Act_Pview, without
                                                        // the product extra.
                                                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(8)).toString());
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                                    startActivity(i);
                                                }
                                            });

                                            ImageView img_Product9 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product9);
                                            ImageLoader2 loder9 = new ImageLoader2(context);
                                            loder9.Defult_Pic = false;
                                            loder9.FlagAnim = false;
                                            loder9.DisplayImage(lst.get(8).getIndexImg(), img_Product9, 5);
                                            TextView txt_name9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name9);
                                            txt_name9.setTypeface(TF);
                                            txt_name9.setText(lst.get(8).getTitle());
                                            TextView txt_price91 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price91);
                                            txt_price91.setTypeface(TF);
                                            TextView txt_price92 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price92);
                                            txt_price92.setTypeface(TF);


                                            // Reset so slot 8's values cannot carry over into slot
                                            // 9.
                                            price = 0;
                                            priceoff = 0;
                                            try {
                                                price = Integer.parseInt(lst.get(8).getPrice_regular().trim());
                                            } catch (Exception ignored) {
                                            }
                                            try {
                                                priceoff = Integer.parseInt(lst.get(8).getPrice().trim());
                                            } catch (Exception ignored) {
                                            }



                                            txt_price91.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                            txt_price92.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                            txt_price91.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                            txt_name9.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                            txt_price92.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                            // Without a usable sale price, txt_price91, the struck
                                            // regular price, is hidden.
                                            if (!lst.get(8).getPrice_sale().equals(null) && !lst.get(8).getPrice_sale().equals("null") && !lst.get(8).getPrice_sale().equals("") && lst.get(8).getPrice_sale() != null) {
                                                txt_price92.setVisibility(View.VISIBLE);
                                            } else {
                                                txt_price91.setVisibility(View.GONE);
                                            }


                                            txt_price91.setPaintFlags(txt_price91.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                            // With nine products, slots 11 and 12 are hidden. Slot
                                            // 10 follows the odd-count rule and keeps the layout's
                                            // own visibility.
                                            if (lst.size() == 9) {
                                                RlMain_Product11.setVisibility(View.GONE);
                                                RlMain_Product12.setVisibility(View.GONE);


                                                Ln.addView(cellview);

                                            } else if (lst.size() >= 10) {
                                                // Slot 10 handlers read lst.get(9) at click time.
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

                                                // Slot 10 is shown only once lst has a tenth item.
                                                RlMain_Product10.setVisibility(View.VISIBLE);

                                                RlMain_Product10.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent i = new Intent(context, Act_Pview.class);
                                                        try {
                                                            // A failed JSON build still opens Act_Pview, without
                                                            // the product extra.
                                                            i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(9)).toString());
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                        i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                                        startActivity(i);
                                                    }
                                                });

                                                ImageView img_Product10 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product10);
                                                ImageLoader2 loder10 = new ImageLoader2(context);
                                                loder10.Defult_Pic = false;
                                                loder10.FlagAnim = false;
                                                loder10.DisplayImage(lst.get(9).getIndexImg(), img_Product10, 5);
                                                TextView txt_name10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name10);
                                                txt_name10.setTypeface(TF);
                                                txt_name10.setText(lst.get(9).getTitle());
                                                TextView txt_price101 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price101);
                                                txt_price101.setTypeface(TF);
                                                TextView txt_price102 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price102);
                                                txt_price102.setTypeface(TF);


                                                // Reset so slot 9's values cannot carry over into
                                                // slot 10.
                                                price = 0;
                                                priceoff = 0;
                                                try {
                                                    price = Integer.parseInt(lst.get(9).getPrice_regular().trim());
                                                } catch (Exception ignored) {
                                                }
                                                try {
                                                    priceoff = Integer.parseInt(lst.get(9).getPrice().trim());
                                                } catch (Exception ignored) {
                                                }



                                                txt_price101.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                txt_price102.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                                txt_price101.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                txt_name10.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                txt_price102.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                                // Without a usable sale price, txt_price101, the
                                                // struck regular price, is hidden.
                                                if (!lst.get(9).getPrice_sale().equals(null) && !lst.get(9).getPrice_sale().equals("null") && !lst.get(9).getPrice_sale().equals("") && lst.get(9).getPrice_sale() != null) {
                                                    txt_price102.setVisibility(View.VISIBLE);
                                                } else {
                                                    txt_price101.setVisibility(View.GONE);
                                                }


                                                txt_price101.setPaintFlags(txt_price101.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                                // With exactly ten products, slots 11 and 12 are
                                                // hidden before the cell is added.
                                                if (lst.size() == 10) {

                                                    RlMain_Product11.setVisibility(View.GONE);
                                                    RlMain_Product12.setVisibility(View.GONE);
                                                    Ln.addView(cellview);
                                                } else if (lst.size() >= 11) {
                                                    // Slot 11 handlers read lst.get(10) at click time.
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

                                                    // Slot 11 is shown only once lst has an eleventh
                                                    // item.
                                                    RlMain_Product11.setVisibility(View.VISIBLE);

                                                    RlMain_Product11.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent i = new Intent(context, Act_Pview.class);
                                                            try {
                                                                // A failed JSON build still opens Act_Pview, without
                                                                // the product extra.
                                                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(10)).toString());
                                                            } catch (JSONException e) {
                                                                e.printStackTrace();
                                                            }
                                                            i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                                            startActivity(i);
                                                        }
                                                    });


                                                    ImageView img_Product11 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product11);
                                                    ImageLoader2 loder11 = new ImageLoader2(context);
                                                    loder11.Defult_Pic = false;
                                                    loder11.FlagAnim = false;
                                                    loder11.DisplayImage(lst.get(10).getIndexImg(), img_Product11, 5);

                                                    TextView txt_name11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name11);
                                                    txt_name11.setTypeface(TF);
                                                    txt_name11.setText(lst.get(10).getTitle());


                                                    TextView txt_price111 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price111);
                                                    txt_price111.setTypeface(TF);

                                                    TextView txt_price112 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price112);
                                                    txt_price112.setTypeface(TF);

                                                    // Reset so slot 10's values cannot carry over into
                                                    // slot 11.
                                                    price = 0;
                                                    priceoff = 0;
                                                    try {
                                                        price = Integer.parseInt(lst.get(10).getPrice_regular().trim());
                                                    } catch (Exception ignored) {
                                                    }
                                                    try {
                                                        priceoff = Integer.parseInt(lst.get(10).getPrice().trim());
                                                    } catch (Exception ignored) {
                                                    }



                                                    txt_price111.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                    txt_price112.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                                    txt_price111.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                    txt_name11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                    txt_price112.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                                    // Without a usable sale price, txt_price111, the
                                                    // struck regular price, is hidden.
                                                    if (!lst.get(10).getPrice_sale().equals(null) && !lst.get(10).getPrice_sale().equals("null") && !lst.get(10).getPrice_sale().equals("") && lst.get(10).getPrice_sale() != null) {
                                                        txt_price112.setVisibility(View.VISIBLE);
                                                    } else {
                                                        txt_price111.setVisibility(View.GONE);
                                                    }

                                                    txt_price111.setPaintFlags(txt_price111.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                                    // With eleven products nothing is hidden here. Slot
                                                    // 12 follows the odd-count rule and keeps the
                                                    // layout's own visibility, with no data or
                                                    // listeners.
                                                    if (lst.size() == 11) {


                                                        Ln.addView(cellview);

                                                    } else if (lst.size() >= 12) {
                                                        // Slot 12 handlers read lst.get(11), the last index
                                                        // any slot in this cell uses. Items past the twelfth
                                                        // are never shown in this cell.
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

                                                        // Slot 12 is shown only once lst has a twelfth item.
                                                        RlMain_Product12.setVisibility(View.VISIBLE);

                                                        RlMain_Product12.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                Intent i = new Intent(context, Act_Pview.class);
                                                                try {
                                                                    // A failed JSON build still opens Act_Pview, without
                                                                    // the product extra.
                                                                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(11)).toString());
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                                                                startActivity(i);
                                                            }
                                                        });

                                                        ImageView img_Product12 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product12);
                                                        ImageLoader2 loder12 = new ImageLoader2(context);
                                                        loder12.Defult_Pic = false;
                                                        loder12.FlagAnim = false;
                                                        loder12.DisplayImage(lst.get(11).getIndexImg(), img_Product12, 5);
                                                        TextView txt_name12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name12);
                                                        txt_name12.setTypeface(TF);
                                                        txt_name12.setText(lst.get(11).getTitle());
                                                        TextView txt_price121 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price121);
                                                        txt_price121.setTypeface(TF);
                                                        TextView txt_price122 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price122);
                                                        txt_price122.setTypeface(TF);


                                                        // Reset so slot 11's values cannot carry over into
                                                        // slot 12.
                                                        price = 0;
                                                        priceoff = 0;
                                                        try {
                                                            price = Integer.parseInt(lst.get(11).getPrice_regular().trim());
                                                        } catch (Exception ignored) {
                                                        }
                                                        try {
                                                            priceoff = Integer.parseInt(lst.get(11).getPrice().trim());
                                                        } catch (Exception ignored) {
                                                        }



                                                        txt_price121.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                                                        txt_price122.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


                                                        txt_price121.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                        txt_name12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                        txt_price122.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


                                                        // Without a usable sale price, txt_price121, the
                                                        // struck regular price, is hidden.
                                                        if (!lst.get(11).getPrice_sale().equals(null) && !lst.get(11).getPrice_sale().equals("null") && !lst.get(11).getPrice_sale().equals("") && lst.get(11).getPrice_sale() != null) {
                                                            txt_price122.setVisibility(View.VISIBLE);
                                                        } else {
                                                            txt_price121.setVisibility(View.GONE);
                                                        }

                                                        txt_price121.setPaintFlags(txt_price121.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                                        // Every slot is in use, so nothing is hidden. The
                                                        // cell is added only when the count is exactly 12.
                                                        if (lst.size() == 12) {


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
