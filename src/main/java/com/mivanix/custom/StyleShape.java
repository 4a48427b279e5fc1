/*
 * Builds rounded, outlined rectangle backgrounds as GradientDrawable objects.
 */
package com.mivanix.custom;

import android.graphics.drawable.GradientDrawable;

public class StyleShape {

    /**
     * Radius and stroke width are raw pixels, not dp; a radius of 0 gives square corners.
     */
    public static GradientDrawable StrockShape(int Radius, int Width_Strock_Px, int Color_Strock, int Color_Bg) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setStroke(Width_Strock_Px, Color_Strock);
        shape.setCornerRadius(Radius);
        shape.setColor(Color_Bg);
        return shape;
    }
}
