package com.mivanix.database_city;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled city.db, copied from assets into the app's data folder once; it holds the provinces
 * (ostan) and cities it ships with.
 */
public class SQLbase_City {

    Context context;
    public static String DB_PATH;
    public static String DB_NAME = "city.db";

    public SQLbase_City(Context c) {
        context = c;
        DB_PATH = context.getApplicationInfo().dataDir + "/";
    }

    /**
     * Copies the file from assets when the data folder has none yet; an existing file is kept.
     */
    public void createDataBase() throws IOException {
        copyAsset(context, DB_PATH, DB_NAME);
    }

    /**
     * Copies the asset name into folder when folder has none yet; an existing file is kept, and a
     * copy that fails is removed, so the next start copies again.
     */
    public static void copyAsset(Context context, String folder, String name) throws IOException {
        if (new File(folder + name).exists())
            return;
        InputStream myInput = context.getAssets().open(name);
        OutputStream myOutput = null;
        boolean done = false;
        try {
            myOutput = new FileOutputStream(folder + name, false);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            done = true;
        } finally {
            if (!done) {
                if (myOutput != null) {
                    try {
                        myOutput.close();
                    } catch (IOException ignored) {
                    }
                }
                new File(folder + name).delete();
            }
            myInput.close();
        }
    }
}
