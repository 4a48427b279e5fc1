package com.mivanix.View.TouchView.graphics;

import android.graphics.Bitmap;

/**
 * Retrieves inner <see cref="Bitmap"/> object.
 */
public interface IBitmapDrawable
{
    /**
     * Inner <see cref="Bitmap"/> object.
     */
    Bitmap getBitmap();
}
