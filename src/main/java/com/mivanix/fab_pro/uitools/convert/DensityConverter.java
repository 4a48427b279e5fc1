/*
 * Converts between density-independent pixels and physical pixels using the display density of the
 * context's resources. dpToPx multiplies by the density and pxToDp divides by it. For example, at
 * density 2.0, 16dp becomes 32px and back.
 */
package com.mivanix.fab_pro.uitools.convert;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityConverter {

    private DensityConverter() {
    }

    public static float dpToPx(Context context, float dp) {
        float density = calculateDensityScaleFactor(context);
        float px = dp * density;
        return px;
    }

    /**
     * The float result is not rounded, so 33px at density 2.0 gives 16.5dp.
     */
    public static float pxToDp(Context context, float px) {
        float densityScaleFactor = calculateDensityScaleFactor(context);
        float dp = px / densityScaleFactor;
        return dp;
    }

    private static float calculateDensityScaleFactor(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float densityScaleFactor = displayMetrics.density;
        return densityScaleFactor;
    }
}
