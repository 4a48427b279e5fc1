/*
 * Draws its text over a circle: first the fill is painted inside the ring, then the ring is
 * stroked, then the TextView draws the text on top. Each setter stores its value and calls
 * invalidate, so the next onDraw uses it. Both colours start transparent, so nothing but the text
 * shows until they are set.
 */
package com.mivanix.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn on a filled circle with a ring around it; the view is made square.
 */
public class CircularTextView extends TextView {

    private float strokeWidth = 0;
    private int strokeColor = Color.TRANSPARENT;
    private int solidColor = Color.TRANSPARENT;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger side wins, so text measured 40 by 24 px gives a 40 by 40 view rather than
        // cutting off the text.
        int side = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(solidColor);
        // The fill stops at the ring's inner edge: with radius 20 and a 4 px ring, the fill
        // reaches 16.
        canvas.drawCircle(cx, cy, radius - strokeWidth, paint);
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            // A stroke is centred on its path, so radius 18 with a 4 px width spans 16 to 20,
            // meeting the fill and staying inside the view.
            canvas.drawCircle(cx, cy, radius - strokeWidth / 2, paint);
        }
        super.onDraw(canvas);
    }

    /**
     * Ring width in dp.
     */
    public void setStrokeWidth(int dp) {
        // Kept in pixels: 2 dp at density 3 gives 6 px.
        strokeWidth = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    /**
     * Ring colour as "#rrggbb".
     */
    public void setStrokeColor(String color) {
        strokeColor = Color.parseColor(color);
        invalidate();
    }

    /**
     * Fill colour as "#rrggbb".
     */
    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
        invalidate();
    }
}
