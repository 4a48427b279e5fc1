package com.mivanix.fab_pro.viewmover.movers;

import android.view.View;

/**
 * The mover ViewMoverFactory picks below API 16 and on KitKat.
 */
public class MarginViewMover extends ViewMover {

    public MarginViewMover(View view) {
        super(view);
    }
}
