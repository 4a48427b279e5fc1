package com.mivanix.fab_pro;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The floating button of com.github.clans:fab; its colours, label and shadow setters come from
 * there.
 */
public class FloatingActionButton extends com.github.clans.fab.FloatingActionButton {

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
