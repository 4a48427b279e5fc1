package com.mivanix.View.HamiViewPager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A frame that wraps one page of a HamiViewPager; the page is its first child.
 */
public class OutlineContainer extends FrameLayout {

    public OutlineContainer(Context context) {
        super(context);
    }
}
