/*
 * Forwards spinner selections to an OnClick callback only when they follow a touch: onTouch raises
 * the userSelect flag and onItemSelected consumes it, so selections made in code without a touch
 * are dropped.
 */
package com.mivanix.Lestiner;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

public class Lestiner_Spinner implements AdapterView.OnItemSelectedListener, View.OnTouchListener{

    OnClick onclick;
    boolean userSelect=false;
    public Lestiner_Spinner(Lestiner_Spinner.OnClick onclick) {
        this.onclick = onclick;
    }

    public interface OnClick {
        void onclick(int position);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Log.i("Place", "onItemOstan<>" + String.valueOf(userSelect));

        // Clearing the flag before the callback means one touch lets through at most one
        // selection.
        if (userSelect) {
            userSelect = false;
            onclick.onclick(pos);
        }


    }
    @Override
    public void onNothingSelected(AdapterView<?> parentView) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch unconsumed, so the spinner still handles it and opens
        // as usual.
        userSelect = true;
        return false;
    }


}
