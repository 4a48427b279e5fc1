package com.mivanix.Lestiner;

import android.content.Context;
import android.view.View;

import com.mivanix.adp.Adp_Variation;

import java.util.List;

/**
 * Reports a single tap on an option of a variation sheet through the four-argument
 * onItemClick, with the options list and the adapter given at construction.
 */
public class RecyclerItemClickListener_Variation extends RecyclerItemClickListener {

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemClick(View view, int position, List<String> lst, Adp_Variation Adp);
    }

    public RecyclerItemClickListener_Variation(Context context, final OnItemClickListener listener, final List<String> lst, final Adp_Variation adp) {
        super(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(view, position, lst, adp);
            }
        });
    }
}
