/*
 * Spinner-style adapter that shows each City's name in a cell_spn row using the app font, keeping
 * the row's text view in a holder stored in the row tag for reuse.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.mivanix.aftab8.R;
import com.mivanix.database_city.City;
import com.mivanix.pref.Pref;
import com.rey.material.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Adp_City extends ArrayAdapter<City> {
    List<City> item=new ArrayList<City>();
    Context MyContext;
    ViewHolder view;
    Typeface TF;
    LayoutInflater lif;
    /**
     * Replaces only the list getView reads; the item count ArrayAdapter reports still comes from
     * the list given to the constructor.
     */
    public void setItem(List<City> item) {
        this.item = item;
    }

    public Adp_City(Context context, int resource, List<City> objects) {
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
        view.txt.setText(item.get(position).Get_City());
        // The typeface is applied on every bind, to new and recycled rows alike.
        view.txt.setTypeface(TF);
        return convertView;
    }
    static class ViewHolder
    {
        com.rey.material.widget.TextView txt;
    }

}
