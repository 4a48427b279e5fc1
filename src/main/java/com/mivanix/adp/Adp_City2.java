/*
 * Spinner-style adapter over plain strings: each cell_spn row's text view shows the string at its
 * position, with the holder kept in the row's tag so recycled rows skip the lookup.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.mivanix.aftab8.R;
import com.mivanix.pref.Pref;
import com.rey.material.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Adp_City2 extends ArrayAdapter<String> {
    List<String> item=new ArrayList<String>();
    Context MyContext;
    ViewHolder view;
    Typeface TF;
    LayoutInflater lif;
    /**
     * Replaces only the list getView reads; the item count ArrayAdapter reports still comes from
     * the list given to the constructor.
     */
    public void setItem(List<String> item) {
        this.item = item;
    }

    public Adp_City2(Context context, int resource, List<String> objects) {
        super(context, resource, objects);

        item=objects;
        MyContext=context;
        TF=Pref.GetFontApp(MyContext);
        lif = (LayoutInflater) MyContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            view = new ViewHolder();

            convertView = lif.inflate(R.layout.cell_spn, null);
            view.txt = (com.rey.material.widget.TextView)convertView.findViewById(R.id.row_spn_tv);
            convertView.setTag(view);
        }
        else
        {
            view = (ViewHolder) convertView.getTag();
        }
        view.txt.setText(item.get(position));

        return convertView;
    }
    static class ViewHolder
    {
        com.rey.material.widget.TextView txt;
    }

}
