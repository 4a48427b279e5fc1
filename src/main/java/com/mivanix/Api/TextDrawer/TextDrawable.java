/*
 * Draws a letter avatar: a filled circle in a chosen colour with white, centred text sized from
 * the circle. Builder collects a font and an intrinsic size, and buildRound copies them into a new
 * drawable along with the text and colour. Changing the builder afterwards does not affect
 * drawables already built. Each measurement is taken from the bounds at draw time, so the avatar
 * follows whatever size its view gives it.
 */
package com.mivanix.Api.TextDrawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A round letter avatar: text in white on a filled circle.
 * TextDrawable.builder().beginConfig().useFont(f).width(w).height(h).endConfig().buildRound(text, color)
 */
public class TextDrawable extends Drawable {

    private final String text;
    private final int width;
    private final int height;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextDrawable(Builder builder, String text, int color) {
        this.text = text;
        // -1 from the builder is passed straight to getIntrinsicWidth, which tells the view there
        // is no intrinsic size.
        this.width = builder.width;
        this.height = builder.height;
        circlePaint.setColor(color);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Without a font the text keeps the paint's default typeface.
        if (builder.font != null) textPaint.setTypeface(builder.font);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Typeface font;
        private int width = -1;
        private int height = -1;

        private Builder() {
        }

        /**
         * beginConfig and endConfig only return the builder, so the configuration can be written
         * as one chain.
         */
        public Builder beginConfig() {
            return this;
        }

        public Builder useFont(Typeface font) {
            this.font = font;
            return this;
        }

        /**
         * Intrinsic width in pixels; without it the drawable takes its bounds.
         */
        public Builder width(int width) {
            this.width = width;
            return this;
        }

        /**
         * Intrinsic height in pixels; without it the drawable takes its bounds.
         */
        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder endConfig() {
            return this;
        }

        public TextDrawable buildRound(String text, int color) {
            return new TextDrawable(this, text, color);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        // The circle fits the smaller side; for example, bounds of 100 by 80 give radius 40,
        // centred at (50, 40).
        float radius = Math.min(r.width(), r.height()) / 2f;
        canvas.drawCircle(r.exactCenterX(), r.exactCenterY(), radius, circlePaint);
        // The letter is half the circle's diameter high, centred on the circle.
        textPaint.setTextSize(radius);
        // Ascent is negative and descent positive, so half their sum is the distance from the
        // baseline to the text's middle. For example, ascent -30 and descent 8 put the baseline 11
        // below the centre.
        float baseline = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), baseline, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        // Both paints take the alpha, so the circle and the letter fade together.
        circlePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        circlePaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent, because the corners outside the circle stay transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
