package com.mivanix.Lestiner;

import android.content.Context;
import android.view.View;

import com.mivanix.database.ObjProduct;

import java.util.List;

/**
 * Reports a single tap on a RecyclerView row through onItemClick(View, int): the row under the
 * finger and its adapter position. No product list is kept, so the three-argument method is
 * never called from here.
 */
public class RecyclerItemClickListener_Product extends RecyclerItemClickListener {

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemClick(View view, int position, List<ObjProduct> lst);
    }

    public RecyclerItemClickListener_Product(Context context, final OnItemClickListener listener) {
        super(context, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                listener.onItemClick(view, position);
            }
        });
    }
}
