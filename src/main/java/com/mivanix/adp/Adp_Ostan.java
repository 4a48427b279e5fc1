/*
 * Feeds a spinner with a list of Ostan entries, showing each one's Get_Ostan text in the app
 * typeface. The closed spinner and its drop-down use different layouts, but both use a row_spn_tv
 * text view and the same tag-based recycling of the holder. getCount and getItem read the same
 * list given to the constructor.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.mivanix.aftab8.R;
import com.mivanix.database_city.Ostan;
import com.mivanix.pref.Pref;
import com.rey.material.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Adp_Ostan extends ArrayAdapter<Ostan> {
    Typeface TF;
    /**
     * The empty list set here is replaced in the constructor by the caller's list. The adapter
     * keeps that same reference, so later changes to it show after the adapter is notified.
     */
    List<Ostan> item=new ArrayList();
    /**
     * One holder field is shared by getView and getDropDownView and is overwritten at the start of
     * each call. Its value only matters within a single call.
     */
    ViewHolder view;
    Context MyContext;
    LayoutInflater lif;
    public Adp_Ostan(Context context, int resource,  List<Ostan> objects) {



        super(context, resource, objects);
        item=objects;
        this.MyContext=context;
        this.TF= Pref.GetFontApp(MyContext);
        lif=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }
    static class ViewHolder {
        TextView txt;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            view=new ViewHolder();
            // Inflating with a null parent means the row root gets no layout params from the
            // spinner.
            convertView=lif.inflate(R.layout.cell_spn,null);

            view.txt=(TextView)convertView.findViewById(R.id.row_spn_tv);
            convertView.setTag(view);
        }
        else {
            view=(ViewHolder)convertView.getTag();
        }
        view.txt.setText(item.get(position).Get_Ostan());
        // The typeface is reapplied on every bind, so recycled rows and new rows look the same.
        view.txt.setTypeface(TF);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            view=new ViewHolder();
            // The drop-down list inflates its own layout, so its rows can differ from the closed
            // spinner view while sharing the text view id.
            convertView=lif.inflate(R.layout.cell_spn_dropdown,null);

            view.txt=(TextView)convertView.findViewById(R.id.row_spn_tv);
            convertView.setTag(view);
        }
        else {
            view=(ViewHolder)convertView.getTag();
        }
        view.txt.setText(item.get(position).Get_Ostan());
        view.txt.setTypeface(TF);
        return convertView;
    }

    /**
     * Both getCount and getItem read the list kept in `item`.
     */
    @Override
    public int getCount() {
        return item.size();
    }

    @Override
    public Ostan getItem(int position) {
        return item.get(position);
    }
}
