package com.mivanix.cachepic;

import android.content.Context;
import android.widget.ImageView;

/**
 * ImageLoader2 for the zoomable gallery pages: no fade and no grey stand-in, so the zoom view is
 * given only the picture itself.
 */
public class ImageLoader_no_anim extends ImageLoader2 {

    public ImageLoader_no_anim(Context context) {
        super(context);
        FlagAnim = false;
        Defult_Pic = false;
    }

    public void DisplayImageNoAnim(String url, ImageView imageView) {
        DisplayImage(url, imageView, 5);
    }
}
