/*
 * Wraps the SQLite database of states. open() asks SQLbase_State to create the database file, then
 * opens it read-write at SQLbase_State.DB_PATH + DB_NAME. If creation throws IOException, the
 * trace is printed and opening still goes ahead. db stays null until open() runs, so open() must
 * come before any query, insert or close().
 */
package com.mivanix.database_states;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SQLsource_State {


    SQLbase_State base;
    SQLiteDatabase db;

    public SQLsource_State(Context c) {
        base = new SQLbase_State(c);

    }

    public void open() {
        try {
            base.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        db = SQLiteDatabase.openDatabase(SQLbase_State.DB_PATH + SQLbase_State.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);

    }

    public void close() {
        db.close();
    }

    /**
     * Builds a State from column 0 (id) and column 1 (name) for each row matching the raw Where
     * clause, which takes no bound arguments. An empty result gives an empty list, because
     * moveToFirst leaves the cursor after the last row.
     */
    public List<State> GetState2(String Where){
        String[] Col_ind = new String[]{State.States_ID, State.States_Name};
        List<State> lst = new ArrayList<>();
        Cursor cur = db.query(State.States, Col_ind, Where, null, null, null, null);
        cur.moveToFirst();

        while (!cur.isAfterLast()) {
            Log.i("Place", "DATA");
            lst.add(new State(cur.getString(0),cur.getString(1)));
            cur.moveToNext();
        }
        cur.close();

        return lst;
    }
    /**
     * Runs a delete on the states table, then inserts one row per State via State.Valuse in list
     * order. No transaction wraps these calls.
     */
    public void InsState(List<State> lst){
        db.delete(State.States,"",null);

        for(State obj:lst){
            db.insert(State.States,null,State.Valuse(obj));
        }
    }
    /**
     * Same query as GetState2 but keeps only column 1, so the list holds names without their ids.
     */
    public List<String> GetState(String Where) {
        String[] Col_ind = new String[]{State.States_ID, State.States_Name};
        List<String> lst = new ArrayList<>();
        Cursor cur = db.query(State.States, Col_ind, Where, null, null, null, null);
        cur.moveToFirst();

        while (!cur.isAfterLast()) {
            Log.i("Place", "DATA");
            lst.add(cur.getString(1));
            cur.moveToNext();
        }
        cur.close();

        return lst;

    }
}
