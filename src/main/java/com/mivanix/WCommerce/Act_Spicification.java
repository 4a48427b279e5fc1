/*
 * Lists a product's specifications as rows of attribute name and value. The attribute data arrives
 * as a string in the Intent extra keyed by Ext_Attributes. Prepare has ObjProduct turn that string
 * into ObjAttributes and adds one row for each attribute whose visibility flag is 1. FindView must
 * run before Prepare, because the rows are added to LnMain and styled with TF, and both are set
 * there.
 */
package com.mivanix.WCommerce;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivanix.aftab8.R;
import com.mivanix.database.ObjAttributes;
import com.mivanix.database.ObjProduct;
import com.mivanix.pref.Pref;

import java.util.ArrayList;
import java.util.List;

public class Act_Spicification extends Activity {
    LinearLayout LnMain;
    Typeface TF;
    ObjProduct objproduct = null;
    List<ObjAttributes> lst_attributes = new ArrayList<ObjAttributes>();
    /**
     * Key under which the launching Intent carries the attribute string that Prepare reads.
     */
    public static String Ext_Attributes = "ext_attribute";
    Pref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_spicification);

        pref = new Pref(getBaseContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            String s = pref.GetValue("COLOR_GENERAL_STATUSBAR_BG", "f53600");
            window.setStatusBarColor(Color.parseColor("#" + s));
        }
        FindView();
        Prepare();
    }

    private void Prepare() {
        objproduct = new ObjProduct();
        lst_attributes = objproduct.getAttributes(getIntent().getExtras().getString(Ext_Attributes));
        for (ObjAttributes obj : lst_attributes) {
            // Attributes with any flag value other than 1 get no row.
            if (obj.Get_AttVisible() == 1) {
                AddViewParent2(obj);
            }
        }
    }

    private void FindView() {
        TF = Pref.GetFontApp(getBaseContext());
        LnMain = (LinearLayout) findViewById(R.id.act_spicification_lnmain);

        TextView txt_title = (TextView) findViewById(R.id.bar_txt_title);
        txt_title.setTypeface(TF);
        TextView txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_back.setTypeface(TF);
        LinearLayout Ln_Back = (LinearLayout) findViewById(R.id.bar_rl_back);
        Ln_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Act_Spicification.this.finish();
            }
        });
    }

    /**
     * Inflates one child row without a parent, fills in the name and the value from
     * Get_AttOptions2, and appends it, so rows appear in the order of the list.
     */
    public void AddViewParent2(ObjAttributes obj) {
        View v = getLayoutInflater().inflate(R.layout.cell_spici_child, null);
        TextView txt = (TextView) v.findViewById(R.id.cell_spici_child_txt);
        TextView txt_val = (TextView) v.findViewById(R.id.cell_spici_child_txtval);
        txt.setText(obj.Get_AttName());
        txt.setTypeface(TF);
        txt_val.setText(obj.Get_AttOptions2());
        txt_val.setTypeface(TF);
        LnMain.addView(v);

    }

    /**
     * Alternative layout: a header row holding the attribute name, followed by one row per option
     * from AddViewChild; the option rows go straight into LnMain after the header, not inside the
     * header's own layout.
     */
    public void AddViewParent(ObjAttributes obj) {
        final View v = getLayoutInflater().inflate(R.layout.cell_spici_parent, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.cell_spici_parent_rl);
        TextView txt_Parent = (TextView) v.findViewById(R.id.cell_spici_parent_txt);
        txt_Parent.setText(obj.Get_AttName());
        txt_Parent.setTypeface(TF);

        LnMain.addView(v);
        AddViewChild(obj.Get_AttOptions());
    }

    /**
     * Each option sets only the title text, leaving the row's value field as inflated; an empty
     * list adds nothing.
     */
    public void AddViewChild(List<String> lststr) {
        for (int i = 0; i < lststr.size(); i++) {
            View v = getLayoutInflater().inflate(R.layout.cell_spici_child, null);

            TextView txt_title = (TextView) v.findViewById(R.id.cell_spici_child_txt);
            txt_title.setText(lststr.get(i));
            txt_title.setTypeface(TF);
            LnMain.addView(v);
        }

    }
}
