/*
 * Shows product variations as radio rows. Each list item is a JSON string whose "name" is
 * displayed and whose "slug" is compared, ignoring case, with the public selected field. The
 * constructor preselects the first item's slug. Nothing here changes selected afterwards, so the
 * check moves only when it is set elsewhere and the list is refreshed.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.mivanix.aftab8.R;
import com.mivanix.pref.Pref;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Adp_Variation extends RecyclerView.Adapter<Adp_Variation.viewholder> {
    private List<String> lst;
    static Typeface TF;
    static Context context;
    static Pref pref;
    public String selected;
    int res;

    public Adp_Variation(Context _context, int _res, List<String> src) {

        this.lst = src;
        context = _context;
        this.res = _res;
        TF = Pref.GetFontApp(_context);
        pref = new Pref(_context);
        if (src.size() > 0) {
            // If the first item is not valid JSON or has no "slug", the exception is printed and
            // selected stays null, so no row shows checked.
            try {
                JSONObject js = new JSONObject(src.get(0));
                selected = js.getString("slug");
            } catch (JSONException e) {
                e.printStackTrace();
            }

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
        // Clearing first means a row whose JSON fails to parse shows empty and unchecked, not text
        // and a check left from a recycled row.
        view.rd.setText("");
        view.rd.setChecked(false);
        try {
            JSONObject Json = new JSONObject(lst.get(position));
            view.rd.setText(Json.getString("name"));
            // The null guard covers a failed preselect. Upper-casing both sides makes "red" match
            // "RED".
            if (selected != null && selected.toUpperCase().equals(Json.getString("slug").toUpperCase())) {
                view.rd.setChecked(true);
            } else {
                view.rd.setChecked(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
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

        viewholder(View itemView) {
            super(itemView);
            rd = (RadioButton) itemView.findViewById(R.id.cell_adp_variation_rd);
            rd.setTypeface(TF);
        }
    }
}
