/*
 * An ArrayAdapter that shows each attribute's name in a one-TextView row. It reuses convert views
 * through a ViewHolder kept as the view's tag.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.database.ObjAttributes;
import com.mivanix.pref.Pref;

import java.util.List;

public class Adp_Spicification extends ArrayAdapter<ObjAttributes> {
    List<ObjAttributes> lst;
    ViewHolder view;
    LayoutInflater linf;
    Context mycontext;
    ImageLoader2 imgloader;
    Typeface TF;


    public Adp_Spicification(Context context, int textViewResourceId, List<ObjAttributes> objects) {
        super(context, textViewResourceId, objects);
        lst = objects;
        linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mycontext = context;
        imgloader = new ImageLoader2(mycontext);
        imgloader.Defult_Pic = false;
        TF = Pref.GetFontApp(mycontext);

    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {


        if (convertview == null) {

            // With a null parent, the inflated root's layout parameters are not applied against
            // the list.
            convertview = linf.inflate(R.layout.cell_adp_spici, null);

            view = new ViewHolder();

            view.txt = (TextView) convertview.findViewById(R.id.cell_adp_spici_txt);
            view.txt.setTypeface(TF);

            // Keeping the holder as the tag lets recycled views skip findViewById and font setup.
            // The view field only ever refers to the most recent holder used.
            convertview.setTag(view);
        } else {
            view = (ViewHolder) convertview.getTag();
        }
        // String.format with %s turns a null attribute name into the text "null".
        view.txt.setText(String.format("%s", lst.get(position).Get_AttName()));

        return convertview;
    }

    static class ViewHolder {

        TextView txt;

    }
}
