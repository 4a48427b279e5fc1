package com.mivanix.database_states;

import android.content.Context;

import com.mivanix.database_city.SQLbase_City;

import java.io.IOException;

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
        SQLbase_City.copyAsset(context, DB_PATH, DB_NAME);
    }
}
