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
 * Activity that builds product list cells; Compile_List2 fills one cell with up to twelve product
 * slots and appends it to the given view.
 */
public class Act_Main extends AppCompatActivity {
    /**
     * IconFont is applied to the minus and plus glyph labels and TF to every other label
     * Compile_List2 builds, so both should be loaded before that method runs.
     */
    Typeface IconFont, TF;
    Pref pref;
/**
 * Used for the inflater, string resources, ImageLoader2 and the product intents, so it must be
 * non-null before Compile_List2 is called or the inflater lookup throws a NullPointerException.
 */
Context context;
    /**
     * Compile_List2 replaces each of these lists on every call, so after several cells have been
     * built they hold only the most recent cell's views; views of earlier cells stay on screen but
     * can no longer be reached through these fields.
     */
    ArrayList<RelativeLayout> ArrRl = new ArrayList<>(), ArrRl_Main = new ArrayList<>();
    ArrayList<Button> Arrbtn = new ArrayList<>();
    ArrayList<TextView> ArrTXTCount = new ArrayList<>();


    /**
     * Builds one cell from the medium vertical layout, binds a slot for each of the first twelve
     * items of lst and adds the cell to the LinearLayout inside view. Slot k always shows
     * lst.get(k - 1), and every click handler reads the list again when clicked. If lst shrinks
     * after binding, a click on a slot past the new end throws IndexOutOfBoundsException.
     */
    void Compile_List2(View view, final List<ObjProduct> lst) {
        // The cast throws ClassCastException if this id is not a LinearLayout in view. A missing
        // id gives null, which fails only later at addView.
        LinearLayout Ln = (LinearLayout) view.findViewById(R.id.inflate_lstvertical_lnmain);

        LayoutInflater layoutinflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout_* attributes on the cell's root element are not
        // applied; the cell takes default LayoutParams from Ln when addView attaches it.
        View cellview = layoutinflate.inflate(R.layout.cell_inflate_lstvertical_medium, null);
        //********************************************************************
        //******************product_Medium
        //********************************************************************
        RelativeLayout Rl_AddPlus1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus1);
        RelativeLayout Rl_AddPlus2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus2);
        RelativeLayout Rl_AddPlus3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus3);
        RelativeLayout Rl_AddPlus4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus4);
        RelativeLayout Rl_AddPlus5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus5);
        RelativeLayout Rl_AddPlus6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus6);
        RelativeLayout Rl_AddPlus7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus7);
        RelativeLayout Rl_AddPlus8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus8);
        RelativeLayout Rl_AddPlus9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus9);
        RelativeLayout Rl_AddPlus10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus10);
        RelativeLayout Rl_AddPlus11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus11);
        RelativeLayout Rl_AddPlus12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rl_addplus12);
        // Position matters: index 0 to 11 hold slots 1 to 12 in order, matching lst.get(0) to
        // lst.get(11). The same ordering holds for Arrbtn, ArrTXTCount and ArrRl_Main below.
        ArrRl = new ArrayList<RelativeLayout>();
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

        TextView TXT_Mines1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines1);
        TextView TXT_Mines2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines2);
        TextView TXT_Mines3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines3);
        TextView TXT_Mines4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines4);
        TextView TXT_Mines5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines5);
        TextView TXT_Mines6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines6);
        TextView TXT_Mines7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines7);
        TextView TXT_Mines8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines8);
        TextView TXT_Mines9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines9);
        TextView TXT_Mines10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines10);
        TextView TXT_Mines11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines11);
        TextView TXT_Mines12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_mines12);

        // The minus and plus labels draw their symbol from the icon font, so the string resources
        // only show correctly with IconFont set.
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

        // Every glyph label gets white text and the same minus resource, whether or not its slot
        // is bound later.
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
        TextView TXT_Plus1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus1);
        TextView TXT_Plus2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus2);
        TextView TXT_Plus3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus3);
        TextView TXT_Plus4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus4);
        TextView TXT_Plus5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus5);
        TextView TXT_Plus6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus6);
        TextView TXT_Plus7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus7);
        TextView TXT_Plus8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus8);
        TextView TXT_Plus9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus9);
        TextView TXT_Plus10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus10);
        TextView TXT_Plus11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus11);
        TextView TXT_Plus12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_plus12);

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
//*****************Button
        Button Btn_AddBasket1 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket1);
        Button Btn_AddBasket2 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket2);
        Button Btn_AddBasket3 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket3);
        Button Btn_AddBasket4 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket4);
        Button Btn_AddBasket5 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket5);
        Button Btn_AddBasket6 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket6);
        Button Btn_AddBasket7 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket7);
        Button Btn_AddBasket8 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket8);
        Button Btn_AddBasket9 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket9);
        Button Btn_AddBasket10 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket10);
        Button Btn_AddBasket11 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket11);
        Button Btn_AddBasket12 = (Button) cellview.findViewById(R.id.inflate_lstvertical_medium_btn_addbasket12);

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

        // A new list on every call, so a handler bound for an earlier cell keeps its own captured
        // views while this field moves on to the new cell.
        Arrbtn = new ArrayList<Button>();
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
//***********************TextView count********************************************

        TextView TXT_CountBuy1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount1);
        TextView TXT_CountBuy2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount2);
        TextView TXT_CountBuy3 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount3);
        TextView TXT_CountBuy4 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount4);
        TextView TXT_CountBuy5 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount5);
        TextView TXT_CountBuy6 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount6);
        TextView TXT_CountBuy7 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount7);
        TextView TXT_CountBuy8 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount8);
        TextView TXT_CountBuy9 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount9);
        TextView TXT_CountBuy10 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount10);
        TextView TXT_CountBuy11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount11);
        TextView TXT_CountBuy12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txtcount12);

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
        // The count labels are captured one by one in the minus and plus handlers as well as
        // stored here by position.
        ArrTXTCount = new ArrayList<TextView>();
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
//*****************RelativeLayout product main*************************************

        RelativeLayout RlMain_Product1 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product1);
        RelativeLayout RlMain_Product2 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product2);
        RelativeLayout RlMain_Product3 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product3);
        RelativeLayout RlMain_Product4 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product4);
        RelativeLayout RlMain_Product5 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product5);
        RelativeLayout RlMain_Product6 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product6);
        RelativeLayout RlMain_Product7 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product7);
        RelativeLayout RlMain_Product8 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product8);
        RelativeLayout RlMain_Product9 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product9);
        RelativeLayout RlMain_Product10 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product10);
        RelativeLayout RlMain_Product11 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product11);
        RelativeLayout RlMain_Product12 = (RelativeLayout) cellview.findViewById(R.id.inflate_lstvertical_medium_rlmain_product12);
        // Holds the slot containers; index k is the container whose visibility and click handler
        // belong to lst.get(k).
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

        //Set background of the product cells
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
        //*****************LinearLayout Spector********************************************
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

        // No "#" is added here, so the opacity_cell_product_divider string must itself begin with
        // "#" and bring any alpha digits. Its characters plus the six hex digits of the preference
        // must form a value parseColor accepts, or it throws IllegalArgumentException.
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
        // With an empty list all twelve slots are hidden, no handlers are bound and Ln.addView is
        // never reached, so nothing is appended for this call.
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

            // Called only after the four view lists above have been rebuilt, so any use it makes
            // of those fields refers to this cell's views.
            NotifiDataChengedVertical(lst);
            // Slot 1 handlers: the minus handler changes TXT_CountBuy1 for lst.get(0) and then
            // refreshes. The item is looked up at click time, not at bind time.
            TXT_Mines1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SetMinesBuyCount_Vertical(TXT_CountBuy1, lst.get(0));
                    NotifiDataChengedVertical(lst);
                }
            });
            TXT_Plus1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SetPlusBuyCount_Vertical(TXT_CountBuy1, lst.get(0));

                }
            });
            Btn_AddBasket1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The whole list goes along with the clicked item, and the refresh that
                    // follows runs over the same list.
                    Add_BuyBasket_Vertical(lst.get(0), lst);
                    NotifiDataChengedVertical(lst);

                }
            });
            // Made visible explicitly because the empty-list path hides slots; a bound slot never
            // depends on the layout's default visibility.
            RlMain_Product1.setVisibility(View.VISIBLE);
            RlMain_Product1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, Act_Pview.class);
                    // If GetProduct throws JSONException, the trace is printed and Act_Pview still
                    // starts, but without the Ext_Product extra.
                    try {
                        i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(lst.get(0)).toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Passed on every path, including when the product extra could not be built.
                    i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                    startActivity(i);
                }
            });

            ImageView img_Product1 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product1);
            ImageLoader2 loder1 = new ImageLoader2(context);
            // Both flags are set before DisplayImage so this load runs with them off. Each slot
            // gets its own ImageLoader2 instance with the same settings.
            loder1.Defult_Pic = false;
            loder1.FlagAnim = false;
            loder1.DisplayImage(lst.get(0).getIndexImg(), img_Product1, 5);
            TextView txt_name1 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name1);
            txt_name1.setTypeface(TF);
            txt_name1.setText(lst.get(0).getTitle());
            TextView txt_price11 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price11);
            txt_price11.setTypeface(TF);
            TextView txt_price12 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price12);
            txt_price12.setTypeface(TF);
            // price feeds the struck-through label (regular price) and priceoff the plain label
            // (getPrice). Both are reused by every later slot.
            int price, priceoff;
            price = 0;
            priceoff = 0;

            // Any failure keeps 0: a null value (trim throws), empty text, decimals such as
            // "1500.5" or numbers beyond int range. " 2000 " trims to 2000.
            try {
                price = Integer.parseInt(lst.get(0).getPrice_regular().trim());
            } catch (Exception e) {
            }
            try {
                priceoff = Integer.parseInt(lst.get(0).getPrice().trim());
            } catch (Exception e) {
            }

            // "%s%s" joins with no separator, so the unit text supplies its own spacing; the
            // fallback starts with a space. With a regular price "2000" the label reads "2000"
            // directly followed by that unit.
            txt_price11.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            txt_price12.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

            //Set Font Color OffPrice Text
            txt_price11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            //Set Font Color Title TExt
            txt_name1.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            //Set Font Color Price
            txt_price12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));


            // The struck regular price is shown only when a sale value is present; empty text and
            // the literal word "null" both count as no sale.
            if (lst.get(0).getPrice_sale().equals(null) || lst.get(0).getPrice_sale().equals("null") || lst.get(0).getPrice_sale().equals("") || lst.get(0).getPrice_sale() == null) {
                txt_price11.setVisibility(View.GONE);
            } else {
                txt_price11.setVisibility(View.VISIBLE);
            }
            // OR-ed into the existing flags so other paint flags on the label are kept. The strike
            // is set whether or not the label ended up visible.
            txt_price11.setPaintFlags(txt_price11.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            // Slots are hidden in pairs (3-4, 5-6, …), starting after the pair that holds the last
            // item. With one item, slot 2 is left as the layout defines it, with no data or
            // handlers bound.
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

                // Each size branch attaches the cell exactly once, after its hiding is done; the
                // cell is attached only here or in one of the matching branches below.
                Ln.addView(cellview);
            } else {
                // Reached only when lst has at least two items, so lst.get(1) is in range at bind
                // time. Slot 2 handlers mirror slot 1's with index 1 and TXT_CountBuy2.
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

                ImageView img_Product2 = (ImageView) cellview.findViewById(R.id.inflate_lstvertical_medium_img_product2);
                ImageLoader2 loder2 = new ImageLoader2(context);
                loder2.Defult_Pic = false;
                loder2.FlagAnim = false;
                loder2.DisplayImage(lst.get(1).getIndexImg(), img_Product2, 5);
                TextView txt_name2 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_name2);
                txt_name2.setTypeface(TF);
                txt_name2.setText(lst.get(1).getTitle());
                TextView txt_price21 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price21);
                txt_price21.setTypeface(TF);
                TextView txt_price22 = (TextView) cellview.findViewById(R.id.inflate_lstvertical_medium_txt_price22);
                txt_price22.setTypeface(TF);

                // Reset before parsing so a failed parse shows 0 rather than the previous slot's
                // price.
                price = 0;
                priceoff = 0;

                try {
                    price = Integer.parseInt(lst.get(1).getPrice_regular().trim());
                } catch (Exception e) {
                }
                try {
                    priceoff = Integer.parseInt(lst.get(1).getPrice().trim());
                } catch (Exception e) {
                }

                txt_price21.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                txt_price22.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                //Set Font Color OffPrice Text
                txt_price21.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                //Set Font Color Title TExt
                txt_name2.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                //Set Font Color Price
                txt_price22.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                // An empty or "null" sale value hides the struck regular price of slot 2.
                if (lst.get(1).getPrice_sale().equals(null) || lst.get(1).getPrice_sale().equals("null") || lst.get(1).getPrice_sale().equals("") || lst.get(1).getPrice_sale() == null) {
                    txt_price21.setVisibility(View.GONE);
                } else {
                    txt_price22.setVisibility(View.VISIBLE);
                }
                txt_price21.setPaintFlags(txt_price21.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // Two items fill the first pair exactly, so every slot from 3 on is hidden.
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
                } else {
                    // Reached only with at least three items; slot 3 binds lst.get(2).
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

                    // Reset so slot 2's prices cannot carry into slot 3 when parsing fails.
                    price = 0;
                    priceoff = 0;

                    try {
                        price = Integer.parseInt(lst.get(2).getPrice_regular().trim());

                    } catch (Exception e) {
                    }
                    try {
                        priceoff = Integer.parseInt(lst.get(2).getPrice().trim());
                    } catch (Exception e) {
                    }

                    txt_price31.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                    txt_price32.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                    //Set Font Color OffPrice Text
                    txt_price31.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                    //Set Font Color Title TExt
                    txt_name3.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                    //Set Font Color Price
                    txt_price32.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                    if (lst.get(2).getPrice_sale().equals(null) || lst.get(2).getPrice_sale().equals("null") || lst.get(2).getPrice_sale().equals("") || lst.get(2).getPrice_sale() == null) {
                        txt_price31.setVisibility(View.GONE);
                    } else {
                        txt_price32.setVisibility(View.VISIBLE);
                    }
                    txt_price31.setPaintFlags(txt_price31.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                    // Hiding starts at 5, the next pair. Slot 4 is left untouched and unbound,
                    // with neither text nor click handlers from this method.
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
                    } else {
                        // Reached only with at least four items; slot 4 binds lst.get(3).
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

                        price = 0;
                        priceoff = 0;

                        try {
                            price = Integer.parseInt(lst.get(3).getPrice_regular().trim());

                        } catch (Exception e) {
                        }
                        try {
                            priceoff = Integer.parseInt(lst.get(3).getPrice().trim());
                        } catch (Exception e) {
                        }

                        txt_price41.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                        txt_price42.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                        //Set Font Color OffPrice Text
                        txt_price41.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                        //Set Font Color Title TExt
                        txt_name4.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                        //Set Font Color Price
                        txt_price42.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                        if (lst.get(3).getPrice_sale().equals(null) || lst.get(3).getPrice_sale().equals("null") || lst.get(3).getPrice_sale().equals("") || lst.get(3).getPrice_sale() == null) {
                            txt_price41.setVisibility(View.GONE);
                        } else {
                            txt_price42.setVisibility(View.VISIBLE);
                        }
                        txt_price41.setPaintFlags(txt_price41.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Four items fill pairs 1-2 and 3-4, so slots 5 to 12 are hidden.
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
                        } else {
                            // Reached only with at least five items; slot 5 binds lst.get(4).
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

                            price = 0;
                            priceoff = 0;

                            try {
                                price = Integer.parseInt(lst.get(4).getPrice_regular().trim());

                            } catch (Exception e) {
                            }
                            try {
                                priceoff = Integer.parseInt(lst.get(4).getPrice().trim());
                            } catch (Exception e) {
                            }

                            txt_price51.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                            txt_price52.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                            //Set Font Color OffPrice Text
                            txt_price51.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                            //Set Font Color Title TExt
                            txt_name5.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                            //Set Font Color Price
                            txt_price52.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                            if (lst.get(4).getPrice_sale().equals(null) || lst.get(4).getPrice_sale().equals("null") || lst.get(4).getPrice_sale().equals("") || lst.get(4).getPrice_sale() == null) {
                                txt_price51.setVisibility(View.GONE);
                            } else {
                                txt_price52.setVisibility(View.VISIBLE);
                            }
                            txt_price51.setPaintFlags(txt_price51.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                            // Hiding starts at 7, the pair after 5-6. Slot 6 stays in the layout
                            // as defined there, without bound data.
                            if (lst.size() == 5) {

                                RlMain_Product7.setVisibility(View.GONE);
                                RlMain_Product8.setVisibility(View.GONE);
                                RlMain_Product9.setVisibility(View.GONE);
                                RlMain_Product10.setVisibility(View.GONE);
                                RlMain_Product11.setVisibility(View.GONE);
                                RlMain_Product12.setVisibility(View.GONE);

                                Ln.addView(cellview);
                            } else {
                                // Reached only with at least six items; slot 6 binds lst.get(5).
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

                                price = 0;
                                priceoff = 0;

                                try {
                                    price = Integer.parseInt(lst.get(5).getPrice_regular().trim());

                                } catch (Exception e) {
                                }
                                try {
                                    priceoff = Integer.parseInt(lst.get(5).getPrice().trim());
                                } catch (Exception e) {
                                }

                                txt_price61.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                txt_price62.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                //Set Font Color OffPrice Text
                                txt_price61.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                //Set Font Color Title TExt
                                txt_name6.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                //Set Font Color Price
                                txt_price62.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                if (lst.get(5).getPrice_sale().equals(null) || lst.get(5).getPrice_sale().equals("null") || lst.get(5).getPrice_sale().equals("") || lst.get(5).getPrice_sale() == null) {
                                    txt_price61.setVisibility(View.GONE);
                                } else {
                                    txt_price62.setVisibility(View.VISIBLE);
                                }
                                txt_price61.setPaintFlags(txt_price61.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                // Six items end on a pair boundary, so slots 7 to 12 are hidden.
                                if (lst.size() == 6) {

                                    RlMain_Product7.setVisibility(View.GONE);
                                    RlMain_Product8.setVisibility(View.GONE);
                                    RlMain_Product9.setVisibility(View.GONE);
                                    RlMain_Product10.setVisibility(View.GONE);
                                    RlMain_Product11.setVisibility(View.GONE);
                                    RlMain_Product12.setVisibility(View.GONE);

                                    Ln.addView(cellview);
                                } else {
                                    // Reached only with at least seven items; slot 7 binds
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

                                    price = 0;
                                    priceoff = 0;

                                    try {
                                        price = Integer.parseInt(lst.get(6).getPrice_regular().trim());

                                    } catch (Exception e) {
                                    }
                                    try {
                                        priceoff = Integer.parseInt(lst.get(6).getPrice().trim());
                                    } catch (Exception e) {
                                    }

                                    txt_price71.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                    txt_price72.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                    //Set Font Color OffPrice Text
                                    txt_price71.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                    //Set Font Color Title TExt
                                    txt_name7.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                    //Set Font Color Price
                                    txt_price72.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                    if (lst.get(6).getPrice_sale().equals(null) || lst.get(6).getPrice_sale().equals("null") || lst.get(6).getPrice_sale().equals("") || lst.get(6).getPrice_sale() == null) {
                                        txt_price71.setVisibility(View.GONE);
                                    } else {
                                        txt_price72.setVisibility(View.VISIBLE);
                                    }
                                    txt_price71.setPaintFlags(txt_price71.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                    // Hiding starts at 9. Slot 8 shares a pair with slot 7 and is
                                    // left untouched and unbound.
                                    if (lst.size() == 7) {

                                        RlMain_Product9.setVisibility(View.GONE);
                                        RlMain_Product10.setVisibility(View.GONE);
                                        RlMain_Product11.setVisibility(View.GONE);
                                        RlMain_Product12.setVisibility(View.GONE);

                                        Ln.addView(cellview);
                                    } else {
                                        // Reached only with at least eight items; slot 8 binds
                                        // lst.get(7).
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

                                        price = 0;
                                        priceoff = 0;

                                        try {
                                            price = Integer.parseInt(lst.get(7).getPrice_regular().trim());

                                        } catch (Exception e) {
                                        }
                                        try {
                                            priceoff = Integer.parseInt(lst.get(7).getPrice().trim());
                                        } catch (Exception e) {
                                        }

                                        txt_price81.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                        txt_price82.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                        //Set Font Color OffPrice Text
                                        txt_price81.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                        //Set Font Color Title TExt
                                        txt_name8.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                        //Set Font Color Price
                                        txt_price82.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));
                                        if (lst.get(7).getPrice_sale().equals(null) || lst.get(7).getPrice_sale().equals("null") || lst.get(7).getPrice_sale().equals("") || lst.get(7).getPrice_sale() == null) {
                                            txt_price81.setVisibility(View.GONE);
                                        } else {
                                            txt_price82.setVisibility(View.VISIBLE);
                                        }
                                        txt_price81.setPaintFlags(txt_price81.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                        // Eight items fill pairs up to 7-8, so slots 9 to 12 are
                                        // hidden.
                                        if (lst.size() == 8) {

                                            RlMain_Product9.setVisibility(View.GONE);
                                            RlMain_Product10.setVisibility(View.GONE);
                                            RlMain_Product11.setVisibility(View.GONE);
                                            RlMain_Product12.setVisibility(View.GONE);

                                            Ln.addView(cellview);
                                        } else {
                                            // Reached only with at least nine items; slot 9 binds
                                            // lst.get(8).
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

                                            price = 0;
                                            priceoff = 0;

                                            try {
                                                price = Integer.parseInt(lst.get(8).getPrice_regular().trim());

                                            } catch (Exception e) {
                                            }
                                            try {
                                                priceoff = Integer.parseInt(lst.get(8).getPrice().trim());
                                            } catch (Exception e) {
                                            }

                                            txt_price91.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                            txt_price92.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                            //Set Font Color OffPrice Text
                                            txt_price91.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                            //Set Font Color Title TExt
                                            txt_name9.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                            //Set Font Color Price
                                            txt_price92.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                            if (lst.get(8).getPrice_sale().equals(null) || lst.get(8).getPrice_sale().equals("null") || lst.get(8).getPrice_sale().equals("") || lst.get(8).getPrice_sale() == null) {
                                                txt_price91.setVisibility(View.GONE);
                                            } else {
                                                txt_price92.setVisibility(View.VISIBLE);
                                            }
                                            txt_price91.setPaintFlags(txt_price91.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                            // Only the last pair, 11-12, is hidden; slot 10 stays
                                            // as the layout defines it, without bound data.
                                            if (lst.size() == 9) {

                                                RlMain_Product11.setVisibility(View.GONE);
                                                RlMain_Product12.setVisibility(View.GONE);

                                                Ln.addView(cellview);
                                            } else {
                                                // Reached only with at least ten items; slot 10
                                                // binds lst.get(9).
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

                                                price = 0;
                                                priceoff = 0;

                                                try {
                                                    price = Integer.parseInt(lst.get(9).getPrice_regular().trim());

                                                } catch (Exception e) {
                                                }
                                                try {
                                                    priceoff = Integer.parseInt(lst.get(9).getPrice().trim());
                                                } catch (Exception e) {
                                                }

                                                txt_price101.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                txt_price102.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                //Set Font Color OffPrice Text
                                                txt_price101.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                //Set Font Color Title TExt
                                                txt_name10.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                //Set Font Color Price
                                                txt_price102.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                if (lst.get(9).getPrice_sale().equals(null) || lst.get(9).getPrice_sale().equals("null") || lst.get(9).getPrice_sale().equals("") || lst.get(9).getPrice_sale() == null) {
                                                    txt_price101.setVisibility(View.GONE);
                                                } else {
                                                    txt_price102.setVisibility(View.VISIBLE);
                                                }
                                                txt_price101.setPaintFlags(txt_price101.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                                                // Ten items end on a pair boundary, so only slots 11
                                                // and 12 are hidden.
                                                if (lst.size() == 10) {

                                                    RlMain_Product11.setVisibility(View.GONE);
                                                    RlMain_Product12.setVisibility(View.GONE);

                                                    Ln.addView(cellview);
                                                } else {
                                                    // Reached only with at least eleven items; slot 11
                                                    // binds lst.get(10).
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

                                                    price = 0;
                                                    priceoff = 0;

                                                    try {
                                                        price = Integer.parseInt(lst.get(10).getPrice_regular().trim());

                                                    } catch (Exception e) {
                                                    }
                                                    try {
                                                        priceoff = Integer.parseInt(lst.get(10).getPrice().trim());
                                                    } catch (Exception e) {
                                                    }

                                                    txt_price111.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                    txt_price112.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                    //Set Font Color OffPrice Text
                                                    txt_price111.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                    //Set Font Color Title TExt
                                                    txt_name11.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                    //Set Font Color Price
                                                    txt_price112.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                    if (lst.get(10).getPrice_sale().equals(null) || lst.get(10).getPrice_sale().equals("null") || lst.get(10).getPrice_sale().equals("") || lst.get(10).getPrice_sale() == null) {
                                                        txt_price111.setVisibility(View.GONE);
                                                    } else {
                                                        txt_price112.setVisibility(View.VISIBLE);
                                                    }
                                                    txt_price111.setPaintFlags(txt_price111.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                                    // No pair lies wholly past item 11, so nothing is
                                                    // hidden. Slot 12 keeps its layout default and gets
                                                    // no data or handlers.
                                                    if (lst.size() == 11) {
                                                        Ln.addView(cellview);
                                                    } else {
                                                        // Reached only with at least twelve items; slot 12
                                                        // binds lst.get(11), the last index this cell has
                                                        // views for.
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

                                                        price = 0;
                                                        priceoff = 0;

                                                        try {
                                                            price = Integer.parseInt(lst.get(11).getPrice_regular().trim());

                                                        } catch (Exception e) {
                                                        }
                                                        try {
                                                            priceoff = Integer.parseInt(lst.get(11).getPrice().trim());
                                                        } catch (Exception e) {
                                                        }

                                                        txt_price121.setText(String.format("%s%s", String.valueOf(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                        txt_price122.setText(String.format("%s%s", String.valueOf(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                                                        //Set Font Color OffPrice Text
                                                        txt_price121.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
                                                        //Set Font Color Title TExt
                                                        txt_name12.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
                                                        //Set Font Color Price
                                                        txt_price122.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));

                                                        if (lst.get(11).getPrice_sale().equals(null) || lst.get(11).getPrice_sale().equals("null") || lst.get(11).getPrice_sale().equals("") || lst.get(11).getPrice_sale() == null) {
                                                            txt_price121.setVisibility(View.GONE);
                                                        } else {
                                                            txt_price122.setVisibility(View.VISIBLE);
                                                        }
                                                        txt_price121.setPaintFlags(txt_price121.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                                        // Twelve items fill every slot, and the cell is
                                                        // attached here.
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
