package com.mivanix.cachepic;

import android.content.Context;

/**
 * ImageLoader2 for the slider and product picture pages.
 */
public class ImageLoader_Gallery extends ImageLoader2 {

    public ImageLoader_Gallery(Context context) {
        super(context);
    }
}
