package com.mivanix.fab_pro;

import android.content.Context;
import android.util.AttributeSet;

import java.lang.reflect.Field;

/**
 * The floating menu of com.github.clans:fab (1.6.4). That menu reads label position, open direction
 * and button spacing only from XML into private fields; the three setters here write those fields.
 */
public class FloatingActionMenu extends com.github.clans.fab.FloatingActionMenu {

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 0 puts the labels left of the buttons, 1 right of them. Set it before adding buttons: each
     * label takes its slide animations when it is made.
     */
    public void setLabelPosition(int position) {
        setMenuField("mLabelsPosition", position);
        setMenuField("mLabelsShowAnimation", position == 0
                ? com.github.clans.fab.R.anim.fab_slide_in_from_right : com.github.clans.fab.R.anim.fab_slide_in_from_left);
        setMenuField("mLabelsHideAnimation", position == 0
                ? com.github.clans.fab.R.anim.fab_slide_out_to_right : com.github.clans.fab.R.anim.fab_slide_out_to_left);
    }

    /**
     * 0 opens the buttons upward, 1 downward.
     */
    public void setOpenDirection(int direction) {
        setMenuField("mOpenDirection", direction);
    }

    /**
     * Gap between the buttons, in pixels.
     */
    public void setButtonSpacing(int spacing) {
        setMenuField("mButtonSpacing", spacing);
    }

    private void setMenuField(String name, int value) {
        try {
            Field field = com.github.clans.fab.FloatingActionMenu.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(this, value);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        requestLayout();
    }
}
