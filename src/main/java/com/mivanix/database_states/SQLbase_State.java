package com.mivanix.database_states;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled states.db, copied from assets into the app's data folder once; its states table is
 * refilled from the shop settings at every start.
 */
public class SQLbase_State {

    Context context;
    public static String DB_PATH;
    public static String DB_NAME = "states.db";

    public SQLbase_State(Context c) {
        context = c;
        DB_PATH = context.getApplicationInfo().dataDir + "/";
    }

    /**
     * Copies the file from assets when the data folder has none yet; an existing file is kept.
     */
    public void createDataBase() throws IOException {
        if (new File(DB_PATH + DB_NAME).exists())
            return;
        InputStream myInput = context.getAssets().open(DB_NAME);
        OutputStream myOutput = null;
        boolean done = false;
        try {
            myOutput = new FileOutputStream(DB_PATH + DB_NAME, false);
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
                new File(DB_PATH + DB_NAME).delete();
            }
            myInput.close();
        }
    }
}
