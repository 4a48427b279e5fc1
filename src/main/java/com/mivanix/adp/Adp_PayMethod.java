/*
 * Shows payment methods in a RecyclerView as radio-button rows with an icon, and remembers the
 * chosen method by its id in the public `selected` field. The constructor picks the first method
 * by default. On each bind, only the row whose trimmed id equals `selected` is checked. Because
 * the radio button does not take taps, code outside this class must change `selected` and refresh
 * the adapter to move the check. One ImageLoader2 instance loads every row's icon.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.database.ObjPayMethod;
import com.mivanix.pref.Pref;
import com.rey.material.widget.RadioButton;

import java.util.List;

public class Adp_PayMethod extends RecyclerView.Adapter<Adp_PayMethod.viewholder> {
    private List<ObjPayMethod> lst;
    static Context context;
    static Typeface TF;
    /**
     * Holds the trimmed method id of the checked row. It stays null when the list is empty at
     * construction, and onBindViewHolder calls trim on it, so it must be set before any row is
     * bound.
     */
    public String selected;
    int res;
    static Pref pref;
    ImageLoader2 imgloader;

    public Adp_PayMethod(Context context, int res, List<ObjPayMethod> lst) {
        this.lst = lst;
        this.context = context;
        this.res = res;
        this.TF = Pref.GetFontApp(context);
        pref = new Pref(context);
        if (lst.size() > 0)
            selected = lst.get(0).getMethod_Id().trim();

        // A single loader serves all rows. Defult_Pic is set once here, while FlagAnim is set
        // again on each bind.
        imgloader = new ImageLoader2(context);
        imgloader.Defult_Pic = false;
    }

    @Override
    public viewholder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(context).inflate(res, viewGroup, false);
        viewholder pvh = new viewholder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(viewholder viewholder, int i) {
        viewholder.rd.setText(lst.get(i).getTitle());
        // Both ids are trimmed before comparing, so surrounding spaces do not matter: " 3 "
        // selects the method whose id is "3". Every row is set explicitly to checked or unchecked,
        // so a recycled row never keeps an old check.
        if (selected.trim().equals(lst.get(i).getMethod_Id().trim())) {
            viewholder.rd.setChecked(true);
        } else {
            viewholder.rd.setChecked(false);
        }
        imgloader.FlagAnim = false;
        imgloader.DisplayImage(lst.get(i).getIcon(), viewholder.img, 4);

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
        RadioButton rd;
        ImageView img;

        viewholder(View itemView) {
            super(itemView);
            rd = (RadioButton) itemView.findViewById(R.id.cell_adp_paymethod_rd);
            img = (ImageView) itemView.findViewById(R.id.cell_adp_paymethod_img);
            // TF is the static typeface set by the most recently built adapter, so it must exist
            // before rows are inflated.
            rd.setTypeface(TF);
            // The material RadioButton makes itself clickable whatever the layout says; a tap on
            // the row is for the list's touch listener.
            rd.setClickable(false);


        }
    }
}
