/*
 * Shows each category as a row with its name and image and opens the product list for that
 * category when the row's selector view is tapped. getView stores the row's category in the
 * selector's tag on every bind, and the single listener attached at inflation reads that tag at
 * click time, so a recycled row opens the category it currently shows.
 */
package com.mivanix.adp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivanix.WCommerce.Act_Plist;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.database.ObjCats;
import com.mivanix.pref.Pref;

import java.util.List;

public class Adp_Cat extends ArrayAdapter<ObjCats> {
    ViewHolder view;
    List<ObjCats> lst;
    LayoutInflater linf;
    Context mycontext;
    ImageLoader2 imgloader;
    Typeface TF;


    public Adp_Cat(Context context, int resource, List<ObjCats> objects) {
        super(context, resource, objects);
        this.lst=objects;
        this.linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mycontext=context;
        imgloader=new ImageLoader2(mycontext);
        // The image loader is set up once here and shared by every row.
        imgloader.Defult_Pic=false;
        TF = Pref.GetFontApp(mycontext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = linf.inflate(R.layout.cell_cat, null);

            view = new ViewHolder();
            view.txt=(TextView)convertView.findViewById(R.id.cell_cat_name);
            view.txt.setTypeface(TF);
            view.txt_selected=(TextView)convertView.findViewById(R.id.cell_cat_selected);
            view.txt_selected.setTypeface(TF);
            view.img=(ImageView)convertView.findViewById(R.id.cell_cat_img);
            convertView.setTag(view);
            // Lestiner reads the shared view field, so it must run after the holder is filled.
            Lestiner();

        } else {
            view = (ViewHolder) convertView.getTag();
        }

        view.txt_selected.setTag(lst.get(position));

        view.txt.setText(String.format("%s",  lst.get(position).getName()));

        imgloader.FlagAnim=false;
        imgloader.DisplayImage(lst.get(position).getImage(),view.img,4);

        return convertView;
    }

    static class ViewHolder {
        TextView txt,txt_selected;
        ImageView img;
    }

    private  void Lestiner() {

        view.txt_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ObjCats obj=(ObjCats) v.getTag();
                // Passes the category slug, not its display name, under Act_Plist.Ext_Cat_Name.
                mycontext.startActivity(new Intent(mycontext, Act_Plist.class).putExtra(Act_Plist.Ext_Cat_Name,obj.getSlug()));

            }
        });
    }

}
