/*
 * Adapts a plain click into a callback that also carries one ObjMainPage fixed at construction, so
 * one listener interface can serve many views, each bound to its own item.
 */
package com.mivanix.Lestiner;

import android.content.Context;
import android.view.View;

import com.mivanix.database.ObjMainPage;

public class ImageViewClickListener implements View.OnClickListener {

    private OnImageClickListener mListener;
    ObjMainPage obj;

    public interface OnImageClickListener {

        void onItemClick(View item, ObjMainPage obj);
    }

    @Override
    public void onClick(View v) {
        mListener.onItemClick(v, obj);
    }

    public ImageViewClickListener(Context context, OnImageClickListener listener, ObjMainPage obj) {
        mListener = listener;
        this.obj = obj;
    }

}
