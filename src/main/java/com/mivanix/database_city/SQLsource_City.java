/*
 * Queries the ostan and city tables of the database prepared by SQLbase_City, returning either
 * full objects or name lists. open must run before any query, since it sets up the shared db
 * handle. Every query passes where as a raw selection and logs once per row.
 */
package com.mivanix.database_city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SQLsource_City {
	SQLiteDatabase db;
	SQLbase_City base;
	public SQLsource_City(Context context){
		base=new SQLbase_City(context);
	}
	public void open(){
		try {
			base.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		db=SQLiteDatabase.openDatabase(SQLbase_City.DB_PATH + SQLbase_City.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE); 		
	}
	public void close(){
		db.close();
	}
	public List<Ostan> GetOstan2(String where){	
    	String[] col_ind={"id","name","latitude","longitude"};
    	List<Ostan> lst;
    	lst=new ArrayList<Ostan>();
		// Sorted by id, so list positions follow id order.
		Cursor cursor=db.query("ostan", col_ind, where, null, null, null, "id");
		cursor.moveToFirst();
		while (cursor.isAfterLast()==false){
			Log.i("Place","DATA");
			lst.add(new Ostan(cursor.getInt(0),cursor.getString(1),cursor.getDouble(2),cursor.getDouble(3)));
			cursor.moveToNext();			
		}
		cursor.close();
 		return lst;
	}
	
	public List<String> GetOstan(String where){	
    	String[] col_ind={"id","name","latitude","longitude"};
    	List<String> lst;
    	lst=new ArrayList<String>();
		Cursor cursor=db.query("ostan", col_ind, where, null, null, null, "id");
		cursor.moveToFirst();
		while (cursor.isAfterLast()==false){
			Log.i("Place","DATA");
			// Keeps only the name at index 1, in id order.
			lst.add(cursor.getString(1));
			cursor.moveToNext();			
		}
		cursor.close();
 		return lst;
	}
	public List<City> GetCity2(String where){	
    	String[] col_ind={"id","id_ostan","name","latitude","longitude"};
    	List<City> lst;
    	lst=new ArrayList<City>();
		// No ORDER BY here, so row order is whatever SQLite returns.
		Cursor cursor=db.query("city", col_ind, where, null, null, null, null);
		cursor.moveToFirst();
		while (cursor.isAfterLast()==false){
			Log.i("Place","DATA");
			lst.add(new City(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getDouble(3),cursor.getDouble(4)));
			cursor.moveToNext();			
		}
		cursor.close();
 		return lst;
	}

	public List<String> GetCity(String where){	
    	String[] col_ind={"id","id_ostan","name","latitude","longitude"};
    	List<String> lst;
    	lst=new ArrayList<String>();
		Cursor cursor=db.query("city", col_ind, where, null, null, null, null);
		cursor.moveToFirst();
		while (cursor.isAfterLast()==false){
			Log.i("Place","DATA");
			// Keeps only the name at index 2.
			lst.add(cursor.getString(2));
			cursor.moveToNext();			
		}
		cursor.close();
 		return lst;
	}	
	/**
	 * Looks the city up by id and returns its id_ostan; for example, id_city 5 runs the selection
	 * "id = 5". With no matching city, get(0) throws IndexOutOfBoundsException.
	 */
	public int GetID_Ostan(int id_city){
		GetCity("id = " +id_city );
    	return GetCity2("id = " +id_city).get(0).Get_Id_Ostan();
	}
	
}
