package com.mivanix.fab_pro.viewmover.movers;

import android.view.View;

/**
 * Holds the view a mover is for; ViewMoverFactory picks the kind for the running API level. No
 * caller moves a view through one, so the movers have no move method.
 */
public abstract class ViewMover {

    protected final View view;

    ViewMover(View view) {
        this.view = view;
    }
}
