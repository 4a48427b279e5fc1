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
 * Activity whose fields are shared by Compile_List3. The four lists hold views of one cell in slot
 * order and are replaced each time Compile_List3 runs. They start as empty lists, so they are
 * non-null before the first call.
 */
public class Act_Main extends AppCompatActivity {
    Typeface IconFont;
    Typeface TF;
    Context context;
    Pref pref;

    ArrayList<RelativeLayout> ArrRl_Main = new ArrayList<>();
    ArrayList<RelativeLayout> ArrRl = new ArrayList<>();
    ArrayList<Button> Arrbtn = new ArrayList<>();
    ArrayList<TextView> ArrTXTCount = new ArrayList<>();

    /**
     * Builds one product cell of twelve slots from lst and appends it to the LinearLayout
     * inflate_lstvertical_lnmain inside v. Slot N shows lst.get(N-1): its image, title, regular
     * and current price, and minus, plus and add-to-basket controls. Clicking the slot's panel
     * opens Act_Pview. context, pref, TF and IconFont must be set before the call, and lst must be
     * non-null. Only the first twelve items are used.
     */
    void Compile_List3(View v, final List<ObjProduct> lst) {
        // v must contain this id as a LinearLayout. Every non-empty list ends by adding cellview
        // to it.
        final LinearLayout Ln = (LinearLayout) v.findViewById(R.id.inflate_lstvertical_lnmain);

        // context supplies the inflater and every resource string used below, so it must be set
        // before this method runs.
        LayoutInflater layoutinflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Each call inflates a fresh cell and appends it to Ln, so calling twice on the same view
        // stacks two cells. Because the parent is null, the root's layout_* attributes are not
        // applied, and Ln gives the cell its default layout params on addView.
        final View cellview = layoutinflate.inflate(R.layout.cell_inflate_lstvertical_larg, null);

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
        // A new list is assigned rather than the old one cleared, so code holding a reference to
        // the previous list keeps the previous cell's views. Index 0 to 11 matches slot 1 to 12
        // and lst index 0 to 11. The other three lists follow the same order.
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

        final TextView TXT_Mines1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines1);
        final TextView TXT_Mines2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines2);
        final TextView TXT_Mines3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines3);
        final TextView TXT_Mines4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines4);
        final TextView TXT_Mines5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines5);
        final TextView TXT_Mines6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines6);
        final TextView TXT_Mines7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines7);
        final TextView TXT_Mines8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines8);
        final TextView TXT_Mines9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines9);
        final TextView TXT_Mines10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines10);
        final TextView TXT_Mines11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines11);
        final TextView TXT_Mines12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_mines12);

        // All twelve slots are styled here whatever the list size. A slot's controls therefore
        // look the same however many products the list holds.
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

        TXT_Mines1.setTextColor(Color.WHITE);
        // The minus glyph comes from the material_minus resource and is drawn in IconFont, so the
        // resource text and the typeface have to match.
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

        final TextView TXT_Plus1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus1);
        final TextView TXT_Plus2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus2);
        final TextView TXT_Plus3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus3);
        final TextView TXT_Plus4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus4);
        final TextView TXT_Plus5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus5);
        final TextView TXT_Plus6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus6);
        final TextView TXT_Plus7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus7);
        final TextView TXT_Plus8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus8);
        final TextView TXT_Plus9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus9);
        final TextView TXT_Plus10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus10);
        final TextView TXT_Plus11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus11);
        final TextView TXT_Plus12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_plus12);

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
        // The plus glyph comes from the material_pluse resource and is drawn in IconFont, as with
        // minus.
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

        final Button Btn_AddBasket1 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket1);
        final Button Btn_AddBasket2 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket2);
        final Button Btn_AddBasket3 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket3);
        final Button Btn_AddBasket4 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket4);
        final Button Btn_AddBasket5 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket5);
        final Button Btn_AddBasket6 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket6);
        final Button Btn_AddBasket7 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket7);
        final Button Btn_AddBasket8 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket8);
        final Button Btn_AddBasket9 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket9);
        final Button Btn_AddBasket10 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket10);
        final Button Btn_AddBasket11 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket11);
        final Button Btn_AddBasket12 = (Button) cellview.findViewById(R.id.inflate_lstvertical_larg_btn_addbasket12);

        // Buttons, counts, names and prices use TF. Only the minus and plus controls use IconFont.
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

        Arrbtn = new ArrayList<>();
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

        final TextView TXT_CountBuy1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount1);
        final TextView TXT_CountBuy2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount2);
        final TextView TXT_CountBuy3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount3);
        final TextView TXT_CountBuy4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount4);
        final TextView TXT_CountBuy5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount5);
        final TextView TXT_CountBuy6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount6);
        final TextView TXT_CountBuy7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount7);
        final TextView TXT_CountBuy8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount8);
        final TextView TXT_CountBuy9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount9);
        final TextView TXT_CountBuy10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount10);
        final TextView TXT_CountBuy11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount11);
        final TextView TXT_CountBuy12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txtcount12);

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

        // The same count views are passed directly to the minus and plus handlers below. The list
        // and the handlers therefore refer to the same twelve views in the same order.
        ArrTXTCount = new ArrayList<>();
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

        // These outer panels decide whether a slot shows at all. This method sets each one to GONE
        // or VISIBLE depending on the list size.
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

        // The stroke colour is the fill colour with 10 subtracted from the packed ARGB int, so the
        // border differs only slightly from the fill. With the default "ffffff", parseColor gives
        // 0xFFFFFFFF and the stroke becomes 0xFFFFFFF5. Both values read the same
        // COLOR_PRODUCTCELL_BG preference, which must be six or eight hex digits without '#'.
        // parseColor throws IllegalArgumentException on anything else, and the cell is then never
        // added to Ln.
        RlMain_Product1.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product2.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product3.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product4.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product5.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product6.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product7.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product8.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product9.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product10.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product11.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
        RlMain_Product12.setBackgroundDrawable(StyleShape.StrockShape(2,1,Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));

        LinearLayout  Rl_spector1 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_larg_spector1);
        LinearLayout  Rl_spector2 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector2);
        LinearLayout  Rl_spector3 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector3);
        LinearLayout  Rl_spector4 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_larg_spector4);
        LinearLayout  Rl_spector5 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector5);
        LinearLayout  Rl_spector6 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector6);
        LinearLayout  Rl_spector7 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_larg_spector7);
        LinearLayout  Rl_spector8 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector8);
        LinearLayout  Rl_spector9 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector9);
        LinearLayout  Rl_spector10 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_larg_spector10);
        LinearLayout  Rl_spector11 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector11);
        LinearLayout  Rl_spector12 = (LinearLayout ) cellview.findViewById(R.id.inflate_lstvertical_spector12);

        // The divider colour is built by string concatenation. The opacity_cell_product_divider
        // resource must supply the leading '#' and any alpha digits, and the preference supplies
        // the six RGB digits. Color.parseColor accepts only '#' followed by six or eight hex
        // digits, so the resource may add either nothing or exactly two digits after '#'.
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

        // With an empty list all twelve panels are hidden and the method ends without adding
        // cellview to Ln. Nothing is appended and no listener is set. Every non-empty list adds
        // cellview exactly once, either at an early return or at the end.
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

        } else {

            // This runs once the four view lists point at this cell's views, before any slot is
            // filled or given listeners. The click handlers below call it again after minus and
            // add-to-basket.
            NotifiDataChengedVertical(lst);
            TXT_Mines1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The count view and the product must share a slot number: TXT_CountBuyN goes
                    // with lst.get(N-1). lst is read when the click happens, not copied when the
                    // cell is built. A later change to the caller's list therefore changes which
                    // product a click acts on. If the list has shrunk below this index, the click
                    // throws IndexOutOfBoundsException.
                    SetMinesBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the minus and add-to-basket handlers, this one does not call
                    // NotifiDataChengedVertical afterwards.
                    SetPlusBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                }
            });
            Btn_AddBasket1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(0), lst);
                    NotifiDataChengedVertical(lst);
                }
            });

            // A panel is made visible only once the list has an item for it, and gets its click
            // handler at the same time.
            RlMain_Product1.setVisibility(View.VISIBLE);
            RlMain_Product1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        // If GetProduct throws JSONException, the product extra is left out. The
                        // activity is still started, carrying only the caller extra.
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(0)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every slot of this cell sends the same value, 4.
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
                    startActivity(i);
                }
            });
            ImageView img_Product1 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product1);

            // Each slot creates its own ImageLoader2 and assigns both flags before DisplayImage is
            // called. Every slot uses the same settings and the same last argument, 5.
            ImageLoader2 loder1 = new ImageLoader2(context);

            loder1.Defult_Pic = false;
            loder1.FlagAnim = false;
            loder1.DisplayImage(lst.get(0).getIndexImg(), img_Product1, 5);

            TextView txt_name1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_name1);

            txt_name1.setTypeface(TF);

            txt_name1.setText(lst.get(0).getTitle());

            TextView txt_price11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price11);

            txt_price11.setTypeface(TF);
            TextView txt_price12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_larg_txt_price12);

            txt_price12.setTypeface(TF);
            // Prices arrive as strings and are parsed as a plain int, and any failure leaves 0.
            // For example, " 1500 " gives 1500 after trim. "1500.00", "", a null string, and
            // "3000000000" (above Integer.MAX_VALUE, 2147483647) all give 0. That 0 is then
            // formatted and shown like a real price.
            int price = 0;
            try{
                price = Integer.parseInt(lst.get(0).getPrice_regular().trim());
            }catch (Exception ex){}
            int priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(0).getPrice().trim());
            }catch (Exception ex){}
            // txt_price11 shows the regular price and txt_price12 the current price. The unit from
            // DEFAULT_UNIT_APP is appended with no separator. The default unit's leading space is
            // what separates it from the amount, so a stored unit needs its own leading space.
            txt_price11.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price12.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            // The struck-through regular price is shown only when a sale price is present. An
            // empty string and the text "null" both count as absent and hide it. The current-price
            // view next to it is not affected by this check.
            if (lst.get(0).getPrice_sale().equals(null) || lst.get(0).getPrice_sale().equals("null") || lst.get(0).getPrice_sale().equals("") || lst.get(0).getPrice_sale() == null) {
                txt_price11.setVisibility(View.GONE);

            } else {
                txt_price11.setVisibility(View.VISIBLE);

            }

            // The strike-through flag is ORed onto the paint flags of the current-price view, not
            // this view's own flags. Any other flag set on the current-price view is therefore
            // copied here too.
            txt_price11.setPaintFlags(txt_price12.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txt_price11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name1.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            // Slots are hidden a row of three at a time. With one, two or three products only
            // slots 4 to 12 are hidden here. Slots 2 and 3 keep the visibility set in the layout
            // file and get no content or listeners on this path. The same row rule holds further
            // down: four to six products hide slots 7 to 12, and seven to nine hide slots 10 to
            // 12.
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

                // Each early return appends the cell before leaving. Without this addView, lists
                // of this size would build a cell that never appears.
                Ln.addView(cellview);
                return;
            }
            // From slot 2 on, a slot's content and listeners are set only after the size check
            // above shows the list reaches that slot. So lst.get(1) here is in range at the time
            // the cell is built.
            TXT_Mines2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy2, lst.get(1));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy2, lst.get(1));
                }
            });
            Btn_AddBasket2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(1), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product2.setVisibility(View.VISIBLE);
            RlMain_Product2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(1)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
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

            // price and priceoff are shared by all slots, so each is reset to 0 before its parse.
            // Without the reset, a failed parse here would show the previous slot's amount.
            price = 0;
            try{
                price = Integer.parseInt(lst.get(1).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(1).getPrice().trim());
            }catch (Exception ex){}
            txt_price21.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price22.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price21.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name2.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price22.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(1).getPrice_sale().equals(null) || lst.get(1).getPrice_sale().equals("null") || lst.get(1).getPrice_sale().equals("") || lst.get(1).getPrice_sale() == null) {
                txt_price21.setVisibility(View.GONE);

            } else {
                txt_price21.setVisibility(View.VISIBLE);

            }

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
                return;
            }
            TXT_Mines3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy3, lst.get(2));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy3, lst.get(2));
                }
            });
            Btn_AddBasket3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(2), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product3.setVisibility(View.VISIBLE);
            RlMain_Product3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(2)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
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

            price = 0;
            try{
                price = Integer.parseInt(lst.get(2).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(2).getPrice().trim());
            }catch (Exception ex){}
            txt_price31.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price32.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price31.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name3.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price32.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(2).getPrice_sale().equals(null) || lst.get(2).getPrice_sale().equals("null") || lst.get(2).getPrice_sale().equals("") || lst.get(2).getPrice_sale() == null) {
                txt_price31.setVisibility(View.GONE);

            } else {
                txt_price31.setVisibility(View.VISIBLE);

            }

            txt_price31.setPaintFlags(txt_price32.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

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
                return;
            }
            TXT_Mines4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy4, lst.get(3));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy4, lst.get(3));
                }
            });
            Btn_AddBasket4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(3), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product4.setVisibility(View.VISIBLE);
            RlMain_Product4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(3)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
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
            price = 0;
            try{
                price = Integer.parseInt(lst.get(3).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(3).getPrice().trim());
            }catch (Exception ex){}
            txt_price41.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price42.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price41.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name4.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price42.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(3).getPrice_sale().equals(null) || lst.get(3).getPrice_sale().equals("null") || lst.get(3).getPrice_sale().equals("") || lst.get(3).getPrice_sale() == null) {
                txt_price41.setVisibility(View.GONE);

            } else {
                txt_price41.setVisibility(View.VISIBLE);

            }

            txt_price41.setPaintFlags(txt_price42.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // With four to six products, the third and fourth rows (slots 7 to 12) are hidden.
            // With four products, slots 5 and 6 keep the layout's visibility.
            if (lst.size() == 4) {

                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            TXT_Mines5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy5, lst.get(4));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy5, lst.get(4));
                }
            });
            Btn_AddBasket5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(4), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product5.setVisibility(View.VISIBLE);
            RlMain_Product5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(4)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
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

            price = 0;
            try{
                price = Integer.parseInt(lst.get(4).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(4).getPrice().trim());
            }catch (Exception ex){}
            txt_price51.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price52.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price51.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name5.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price52.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(4).getPrice_sale().equals(null) || lst.get(4).getPrice_sale().equals("null") || lst.get(4).getPrice_sale().equals("") || lst.get(4).getPrice_sale() == null) {
                txt_price51.setVisibility(View.GONE);

            } else {
                txt_price51.setVisibility(View.VISIBLE);

            }

            txt_price51.setPaintFlags(txt_price52.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            if (lst.size() == 5) {

                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            TXT_Mines6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy6, lst.get(5));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy6, lst.get(5));
                }
            });
            Btn_AddBasket6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(5), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product6.setVisibility(View.VISIBLE);
            RlMain_Product6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(5)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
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
            price = 0;
            try{
                price = Integer.parseInt(lst.get(5).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(5).getPrice().trim());
            }catch (Exception ex){}
            txt_price61.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price62.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price61.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name6.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price62.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(5).getPrice_sale().equals(null) || lst.get(5).getPrice_sale().equals("null") || lst.get(5).getPrice_sale().equals("") || lst.get(5).getPrice_sale() == null) {
                txt_price61.setVisibility(View.GONE);

            } else {
                txt_price61.setVisibility(View.VISIBLE);

            }

            txt_price61.setPaintFlags(txt_price62.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (lst.size() == 6) {

                RlMain_Product7.setVisibility(View.GONE);
                RlMain_Product8.setVisibility(View.GONE);
                RlMain_Product9.setVisibility(View.GONE);
                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            TXT_Mines7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy7, lst.get(6));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy7, lst.get(6));
                }
            });
            Btn_AddBasket7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(6), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product7.setVisibility(View.VISIBLE);
            RlMain_Product7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(6)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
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
            price = 0;
            try{
                price = Integer.parseInt(lst.get(6).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(6).getPrice().trim());
            }catch (Exception ex){}
            txt_price71.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price72.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price71.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name7.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price72.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(6).getPrice_sale().equals(null) || lst.get(6).getPrice_sale().equals("null") || lst.get(6).getPrice_sale().equals("") || lst.get(6).getPrice_sale() == null) {
                txt_price71.setVisibility(View.GONE);

            } else {
                txt_price71.setVisibility(View.VISIBLE);

            }

            txt_price71.setPaintFlags(txt_price72.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // With seven to nine products, only the fourth row (slots 10 to 12) is hidden.
            if (lst.size() == 7) {

                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            TXT_Mines8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy8, lst.get(7));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy8, lst.get(7));
                }
            });
            Btn_AddBasket8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(7), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product8.setVisibility(View.VISIBLE);
            RlMain_Product8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(7)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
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
            price = 0;
            try{
                price = Integer.parseInt(lst.get(7).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(7).getPrice().trim());
            }catch (Exception ex){}
            txt_price81.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price82.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price81.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name8.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price82.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(7).getPrice_sale().equals(null) || lst.get(7).getPrice_sale().equals("null") || lst.get(7).getPrice_sale().equals("") || lst.get(7).getPrice_sale() == null) {
                txt_price81.setVisibility(View.GONE);

            } else {
                txt_price81.setVisibility(View.VISIBLE);

            }

            txt_price81.setPaintFlags(txt_price82.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (lst.size() == 8) {

                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            TXT_Mines9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy9, lst.get(8));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy9, lst.get(8));
                }
            });
            Btn_AddBasket9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(8), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product9.setVisibility(View.VISIBLE);
            RlMain_Product9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(8)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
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
            price = 0;
            try{
                price = Integer.parseInt(lst.get(8).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(8).getPrice().trim());
            }catch (Exception ex){}
            txt_price91.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price92.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price91.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name9.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price92.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(8).getPrice_sale().equals(null) || lst.get(8).getPrice_sale().equals("null") || lst.get(8).getPrice_sale().equals("") || lst.get(8).getPrice_sale() == null) {
                txt_price91.setVisibility(View.GONE);

            } else {
                txt_price91.setVisibility(View.VISIBLE);

            }

            txt_price91.setPaintFlags(txt_price92.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (lst.size() == 9) {

                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            TXT_Mines10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy10, lst.get(9));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy10, lst.get(9));
                }
            });
            Btn_AddBasket10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(9), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product10.setVisibility(View.VISIBLE);
            RlMain_Product10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(9)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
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
            price = 0;
            try{
                price = Integer.parseInt(lst.get(9).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(9).getPrice().trim());
            }catch (Exception ex){}
            txt_price101.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price102.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price101.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name10.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price102.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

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
                return;
            }
            TXT_Mines11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy11, lst.get(10));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy11, lst.get(10));
                }
            });
            Btn_AddBasket11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(10), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product11.setVisibility(View.VISIBLE);
            RlMain_Product11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(10)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
                    startActivity(i);
                }
            });
            ImageView img_Product11 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product11);

            ImageLoader2 loder11= new ImageLoader2(context);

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
            price = 0;
            try{
                price = Integer.parseInt(lst.get(10).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(10).getPrice().trim());
            }catch (Exception ex){}
            txt_price111.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price112.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price111.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price112.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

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
                return;
            }
            TXT_Mines12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy12, lst.get(11));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy12, lst.get(11));
                }
            });
            Btn_AddBasket12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Add_BuyBasket_Vertical(lst.get(11), lst);
                    NotifiDataChengedVertical(lst);
                }
            });
            RlMain_Product12.setVisibility(View.VISIBLE);
            RlMain_Product12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, Act_Pview.class);

                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(11)).toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    i.putExtra(Act_Pview.Ext_Call_Activity,4);
                    startActivity(i);
                }
            });
            ImageView img_Product12 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_larg_img_product12);

            ImageLoader2 loder12= new ImageLoader2(context);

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
            price = 0;
            try{
                price = Integer.parseInt(lst.get(11).getPrice_regular().trim());
            }catch (Exception ex){}
            priceoff = 0;
            try{
                priceoff = Integer.parseInt(lst.get(11).getPrice().trim());
            }catch (Exception ex){}
            txt_price121.setText(String.format("%s%s", Adp_Product.getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            txt_price122.setText(String.format("%s%s", Adp_Product.getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price121.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_name12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            txt_price122.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

            if (lst.get(11).getPrice_sale().equals(null) || lst.get(11).getPrice_sale().equals("null") || lst.get(11).getPrice_sale().equals("") || lst.get(11).getPrice_sale() == null) {
                txt_price121.setVisibility(View.GONE);

            } else {
                txt_price121.setVisibility(View.VISIBLE);

            }

            txt_price121.setPaintFlags(txt_price122.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (lst.size() == 12) {

                RlMain_Product10.setVisibility(View.GONE);
                RlMain_Product11.setVisibility(View.GONE);
                RlMain_Product12.setVisibility(View.GONE);

                Ln.addView(cellview);
                return;
            }
            // This line is reached only with more than twelve products. Items past index 11 get no
            // slot, though the add-to-basket handlers still pass the whole list to
            // Add_BuyBasket_Vertical.
            Ln.addView(cellview);

        }
    }
}
