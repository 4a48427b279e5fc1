package com.mivanix.cachepic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows pictures from their URLs: memory cache first, then the FileCache file, else a download on a
 * worker thread into that file. The caches are shared by every loader.
 */
public class ImageLoader2 {

    /**
     * Fade the picture in when it arrives from the file or the network.
     */
    public boolean FlagAnim = true;
    /**
     * Show a plain grey picture while loading; false leaves the view empty meanwhile.
     */
    public boolean Defult_Pic = true;

    // Longest side a picture is decoded to.
    private static final int REQUIRED_SIZE = 1024;
    private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    // The URL each view waits for; a recycled view gets a new one, and the older load is dropped.
    // Kept here rather than in the view's tag, which callers use for their own data.
    private static final Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private static final ExecutorService executorService = Executors.newFixedThreadPool(5);

    private FileCache fileCache;
    private Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader2(Context context) {
        fileCache = new FileCache(context);
    }

    /**
     * mode is the caller's display flag (1 banner tile, 4 slider and banner, 5 product and menu
     * picture); every mode loads the same way.
     */
    public void DisplayImage(String url, ImageView imageView, int mode) {
        imageViews.put(imageView, url);
        Bitmap bitmap = memoryCache.get(url);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        imageView.setImageDrawable(Defult_Pic ? new ColorDrawable(0xFFDDDDDD) : null);
        executorService.submit(new PhotosLoader(url, imageView, FlagAnim));
    }

    private Bitmap getBitmap(String url) {
        synchronized (url.intern()) {
        File f = fileCache.getFile(url);
        Bitmap b = decodeFile(f);
        if (b != null)
            return b;
        HttpURLConnection conn = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            is = conn.getInputStream();
            os = new FileOutputStream(f);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            os.close();
            is.close();
            conn.disconnect();
            return decodeFile(f);
        } catch (Throwable ex) {
            ex.printStackTrace();
            // A partial file would be taken for the picture next time.
            f.delete();
            if (ex instanceof OutOfMemoryError)
                memoryCache.evictAll();
            return null;
        } finally {
            if (os != null) try { os.close(); } catch (IOException ignored) { }
            if (is != null) try { is.close(); } catch (IOException ignored) { }
            if (conn != null) conn.disconnect();
        }
        }
    }

    /**
     * Decodes f scaled down to at most REQUIRED_SIZE on its longest side; null when f is missing
     * or not a picture.
     */
    public Bitmap decodeFile(File f) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream stream1 = new FileInputStream(f);
            BitmapFactory.decodeStream(stream1, null, o);
            stream1.close();
            int scale = 1;
            while (o.outWidth / scale > REQUIRED_SIZE || o.outHeight / scale > REQUIRED_SIZE) {
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            FileInputStream stream2 = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(stream2, null, o2);
            stream2.close();
            return bitmap;
        } catch (IOException e) {
            // FileNotFoundException: not downloaded yet.
            return null;
        }
    }

    private boolean imageViewReused(String url, ImageView imageView) {
        String tag = imageViews.get(imageView);
        return tag == null || !tag.equals(url);
    }

    private class PhotosLoader implements Runnable {
        String url;
        ImageView imageView;
        boolean anim;

        PhotosLoader(String url, ImageView imageView, boolean anim) {
            this.url = url;
            this.imageView = imageView;
            this.anim = anim;
        }

        @Override
        public void run() {
            if (imageViewReused(url, imageView))
                return;
            final Bitmap bmp = getBitmap(url);
            if (bmp != null)
                memoryCache.put(url, bmp);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (bmp == null || imageViewReused(url, imageView))
                        return;
                    imageView.setImageBitmap(bmp);
                    if (anim) {
                        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
                        fadeIn.setDuration(300);
                        imageView.startAnimation(fadeIn);
                    }
                }
            });
        }
    }
}
