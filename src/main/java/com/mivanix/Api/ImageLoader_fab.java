/*
 * Wraps one ImageLoader2 set for floating menu icons, with no fade-in and no grey placeholder, and
 * passes each icon URL and button to it.
 */
package com.mivanix.Api;

import android.content.Context;

import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.fab_pro.FloatingActionButton;

/**
 * Loads floating menu icons through ImageLoader2, sharing its caches.
 */
public class ImageLoader_fab {

    private ImageLoader2 loader;

    public ImageLoader_fab(Context context) {
        loader = new ImageLoader2(context);
        loader.FlagAnim = false;
        loader.Defult_Pic = false;
    }

    /**
     * A method and not a constructor, because it declares a void return type.
     */
    public void ImageLoader_fab(String url, FloatingActionButton fab) {
        loader.DisplayImage(url, fab, 5);
    }
}
