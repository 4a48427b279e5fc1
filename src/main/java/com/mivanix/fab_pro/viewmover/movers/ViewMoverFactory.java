/*
 * Chooses how the action button will be moved, based on the running platform level, returning a
 * PositionViewMover or a MarginViewMover.
 */
package com.mivanix.fab_pro.viewmover.movers;

import android.os.Build;
import android.view.View;

public abstract class ViewMoverFactory {

    public static ViewMover createInstance(View actionButton) {
        ViewMover viewMover;
        // Jelly Bean and later, except KitKat, get PositionViewMover; for example SDK 19 takes
        // MarginViewMover.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
            viewMover = new PositionViewMover(actionButton);
        } else {
            viewMover = new MarginViewMover(actionButton);
        }
        return viewMover;
    }
}
