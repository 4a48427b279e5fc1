/*
 * Shows the item lines of one bill in a RecyclerView, one row per Obj_Factor, with the product
 * name, the price followed by a unit text, and the quantity. The constructor fills the static
 * context, typeface and Pref fields, and the static viewholder reads them when it styles its text
 * views. So an adapter must be built before any of its viewholders are created. The file also has
 * a static helper that builds a rounded, outlined rectangle drawable.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivanix.aftab8.R;
import com.mivanix.database.Obj_Factor;
import com.mivanix.pref.Pref;

import java.util.List;

public class Adp_ItemDetail extends RecyclerView.Adapter<Adp_ItemDetail.viewholder> {
    private List<Obj_Factor> lst;
    /**
     * These static fields are shared by every instance of this class, so each new adapter replaces
     * the values that earlier adapters' viewholders will read from then on.
     */
    static Context context;
    static Typeface TF;
    int res;
    static Pref pref;

    public Adp_ItemDetail(Context context, int res, List<Obj_Factor> lst) {
        this.lst = lst;
        this.context = context;
        this.res = res;
        // TF and pref must be set here, before the RecyclerView asks for its first viewholder,
        // because the viewholder constructor reads both.
        this.TF = Pref.GetFontApp(context);
        pref = new Pref(context);
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, and leaves attaching the row to the RecyclerView.
        View v = LayoutInflater.from(context).inflate(res, viewGroup, false);
        viewholder pvh = new viewholder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(viewholder viewholder, int i) {
        viewholder.txt_Product.setText(String.valueOf(lst.get(i).get_Name_Product()));
        // The price and unit are joined with no separator, so the space comes from the unit text
        // itself: a price of 12000 with the default unit prints as "12000" plus the space and the
        // unit word.
        viewholder.txt_price.setText(String.format("%s%s", String.valueOf(lst.get(i).get_Price()), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        viewholder.txt_count.setText(String.valueOf(lst.get(i).get_quantity()));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        super.onAttachedToRecyclerView(recyclerView);

    }


    @Override
    public int getItemCount() {
        return lst.size();
    }

    public static class viewholder extends RecyclerView.ViewHolder {
        TextView txt_Product;
        TextView txt_price;
        TextView txt_count;


        viewholder(View itemView) {
            super(itemView);
            txt_Product = (TextView) itemView.findViewById(R.id.cell_item_detail_txt_nameproduct);
            txt_Product.setTypeface(TF);
            // The stored color is hex without the '#', and the default "000000" gives black.
            // Color.parseColor throws IllegalArgumentException if the stored value is not a valid
            // color string, which would fail row creation.
            txt_Product.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_DETAILO_PAYITEM_TEXT", "000000")));
            txt_price = (TextView) itemView.findViewById(R.id.cell_item_detail_txt_price);
            txt_price.setTypeface(TF);
            txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_DETAILO_PAYITEM_TEXT", "000000")));

            txt_count = (TextView) itemView.findViewById(R.id.cell_item_detail_txt_count);
            txt_count.setTypeface(TF);
            txt_count.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_DETAILO_PAYITEM_TEXT", "000000")));


        }
    }

    /**
     * Builds a rectangle with the given corner radius and fill color, outlined by a stroke of
     * width `with` in colorstroke. Sizes go straight to GradientDrawable, so they are in pixels.
     */
    public static GradientDrawable SetStrockRelative(int radius, int with, int colorstroke, int color_bg) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setStroke(with, colorstroke);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(color_bg);

        return gradientDrawable;
    }
}
