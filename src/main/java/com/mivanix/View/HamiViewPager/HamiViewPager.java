package com.mivanix.View.HamiViewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager with a page transition effect, which keeps the object its adapter instantiated for
 * each position so the page view can be found again by position. A gesture that puts down more
 * than one finger is left to the page (a pinch on the zoom view), however it moves.
 */
public class HamiViewPager extends ViewPager {

    public enum TransitionEffect {
        Tablet
    }

    private final SparseArray<Object> objects = new SparseArray<Object>();
    private boolean multiTouch;

    public HamiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) multiTouch = false;
        if (ev.getPointerCount() > 1) multiTouch = true;
        // From then on ViewPager is not shown the gesture at all: given only part of it, it could
        // follow a finger that is gone.
        return !multiTouch && super.onInterceptTouchEvent(ev);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        if (effect == TransitionEffect.Tablet) {
            // Each page turns about its vertical middle line, up to 30 degrees one page off centre.
            setPageTransformer(false, new PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    float clamped = Math.max(-1f, Math.min(1f, position));
                    page.setPivotX(page.getWidth() * 0.5f);
                    page.setPivotY(page.getHeight() * 0.5f);
                    page.setRotationY(-30f * clamped);
                }
            });
        }
    }

    public void setObjectForPosition(Object object, int position) {
        objects.put(position, object);
    }

    /**
     * The child page whose adapter says it belongs to the object stored for position, or null.
     */
    public View findViewFromObject(int position) {
        Object object = objects.get(position);
        PagerAdapter adapter = getAdapter();
        if (object == null || adapter == null) return null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adapter.isViewFromObject(child, object)) return child;
        }
        return null;
    }
}
