package com.mivanix.fab_pro.viewmover.movers;

import android.view.View;

/**
 * The mover ViewMoverFactory picks on API 16 and up, except KitKat.
 */
public class PositionViewMover extends ViewMover {

    public PositionViewMover(View view) {
        super(view);
    }
}
