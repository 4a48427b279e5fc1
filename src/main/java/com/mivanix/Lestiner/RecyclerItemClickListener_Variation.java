package com.mivanix.Lestiner;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.mivanix.adp.Adp_Variation;

import java.util.List;

/**
 * Reports a single tap on an option of a variation sheet through the four-argument
 * onItemClick, with the options list and the adapter given at construction.
 */
public class RecyclerItemClickListener_Variation implements RecyclerView.OnItemTouchListener {

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;
    private List<String> lst;
    private Adp_Variation adp;

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemClick(View view, int position, List<String> lst, Adp_Variation Adp);
    }

    public RecyclerItemClickListener_Variation(Context context, OnItemClickListener listener, List<String> lst, Adp_Variation adp) {
        mListener = listener;
        this.lst = lst;
        this.adp = adp;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        boolean tap = mGestureDetector.onTouchEvent(e);
        View child = view.findChildViewUnder(e.getX(), e.getY());
        if (tap && child != null && mListener != null) {
            int position = view.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(child, position, lst, adp);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
