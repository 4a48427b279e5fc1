/*
 * Lists shipping methods as radio rows and checks the one whose method id, trimmed, equals the
 * public selected field, also trimmed. selected starts as the first method's id. Nothing in this
 * adapter changes it, so the check moves only when code elsewhere sets selected and refreshes the
 * list.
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
import com.mivanix.database.ObjShipingLine;
import com.mivanix.pref.Pref;
import com.rey.material.widget.RadioButton;

import java.util.List;

public class Adp_ShipingLine extends RecyclerView.Adapter<Adp_ShipingLine.viewholder> {
    private List<ObjShipingLine> lst;
    static Typeface TF;
    static Context context;
    static Pref pref;
    public String selected;
    int res;

    public Adp_ShipingLine(Context _context, int _res, List<ObjShipingLine> src) {

        this.lst = src;
        context = _context;
        this.res = _res;
        TF = Pref.GetFontApp(_context);
        pref = new Pref(_context);
        // With an empty list selected stays null. No row binds then, but selected must be set
        // before any later bind, since bind calls trim on it.
        if (src.size() > 0) {
            selected = src.get(0).getMethod_Id().trim();
        }
    }


    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(res, parent, false);
        viewholder pvh = new viewholder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(viewholder view, final int position) {

        view.rd.setText(lst.get(position).getTitle());
        // Trimming both ids lets a match survive stray spaces. Both branches set the check because
        // a recycled holder may still be checked.
        if (selected.trim().equals(lst.get(position).getMethod_Id().trim())) {
            view.rd.setChecked(true);
        } else {
            view.rd.setChecked(false);
        }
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
            rd.setTypeface(TF);
            // The material RadioButton makes itself clickable whatever the layout says; a tap on
            // the row is for the list's touch listener.
            rd.setClickable(false);
            // The image view is hidden in every row.
            img.setVisibility(View.GONE);
        }
    }
}
