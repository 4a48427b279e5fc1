package com.mivanix.cachepic;

import android.content.Context;

import java.io.File;

/**
 * Maps a picture URL to a file in the app's cache folder, which needs no storage permission.
 */
public class FileCache {

    private File cacheDir;

    public FileCache(Context context) {
        cacheDir = context.getCacheDir();
    }

    /**
     * The file is named by the URL's hash; it exists only once the picture was downloaded.
     */
    public File getFile(String url) {
        String filename = String.valueOf(url.hashCode());
        return new File(cacheDir, filename);
    }
}
