/*
 * Lists menu entries in a RecyclerView, with each row showing a title and a picture fetched
 * through ImageLoader2. As in the other RecyclerView adapters here, the constructor sets static
 * context, Pref and typeface fields that the static viewholder reads while styling its title. So
 * an adapter must exist before its rows are inflated.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.database.Obj_IMenu;
import com.mivanix.pref.Pref;

import java.util.List;

public class Adp_ItemMenu extends RecyclerView.Adapter<Adp_ItemMenu.viewholder> {
    private List<Obj_IMenu> lst;
    static Context context;
    static Typeface TF;
    int res;
    static Pref pref;

    public Adp_ItemMenu(Context context, int res, List<Obj_IMenu> lst) {
        this.lst = lst;
        this.context = context;
        // pref is static and is read in the viewholder constructor, so it must be assigned before
        // the first onCreateViewHolder call.
        pref = new Pref(context);
        this.res = res;
        this.TF = Pref.GetFontApp(context);
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(res, viewGroup, false);
        viewholder pvh = new viewholder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(viewholder viewholder, int i) {
        viewholder.txt_menu.setText(lst.get(i).GetTitle());
        // Each bind makes a fresh ImageLoader2 and sets both flags before DisplayImage, so the
        // settings apply to this one load only.
        final ImageLoader2 loader = new ImageLoader2(context);
        loader.FlagAnim = false;
        loader.Defult_Pic = false;
        loader.DisplayImage(lst.get(i).GetPic(), viewholder.img_menu, 5);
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
        TextView txt_menu;
        ImageView img_menu;

        viewholder(View itemView) {
            super(itemView);
            txt_menu = (TextView) itemView.findViewById(R.id.cell_item_txt);
            txt_menu.setTypeface(TF);
            // The title color comes from the COLOR_MENU_TEXT preference as hex without '#',
            // falling back to black. An invalid stored value makes parseColor throw.
            txt_menu.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_MENU_TEXT", "000000")));
            // The image view gets no styling here; its picture is set on each bind.
            img_menu = (ImageView) itemView.findViewById(R.id.cell_item_img);
        }
    }
}
