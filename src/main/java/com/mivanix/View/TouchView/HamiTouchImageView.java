package com.mivanix.View.TouchView;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.mivanix.View.TouchView.utils.IDisposable;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * An ImageView with pinch and double-tap zoom and panning (ImageViewTouch of
 * it.sephiroth.android.library.imagezoom).
 */
public class HamiTouchImageView extends ImageViewTouch implements IDisposable {

    public HamiTouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * While the zoomed image reaches past an edge, a swipe toward that edge pans the image, so a
     * ViewPager around it turns the page only once that edge is in view.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getBitmapRect();
        if (rect == null) return false;
        if (direction < 0) return rect.left < -1f;
        return rect.right > getWidth() + 1f;
    }
}
