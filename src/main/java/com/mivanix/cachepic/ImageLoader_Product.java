/*
 * Converts a length in dp to pixels for a given context through DensityConverter; the class keeps
 * no state.
 */
package com.mivanix.cachepic;

import android.content.Context;

import com.mivanix.fab_pro.uitools.convert.DensityConverter;

public class ImageLoader_Product {

    public static float pxFromDp(Context context, float dp) {
        return DensityConverter.dpToPx(context, dp);
    }
}
