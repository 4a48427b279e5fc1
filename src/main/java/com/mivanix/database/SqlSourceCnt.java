/*
 * Reads and writes products and categories in the bundled database prepared by SqlBaseCnt. open
 * must be called before any query, because it runs createDataBase, which also fills
 * SqlBaseCnt.DB_PATH, and only then opens the shared db handle; close releases it. Query methods
 * map each cursor row to an object by column position, so the projection order and the constructor
 * argument order must stay in step.
 */
package com.mivanix.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SqlSourceCnt {
	SQLiteDatabase db;
	SqlBaseCnt base;
	Context mycontext;
	public SqlSourceCnt(Context context){
		base=new SqlBaseCnt(context);
		mycontext=context;
	}
	public void open(){
		try {
			base.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		db=SQLiteDatabase.openDatabase(SqlBaseCnt.DB_PATH + SqlBaseCnt.DB_NAME, null, SQLiteDatabase.OPEN_READWRITE); 		
	}
	public void close(){
		db.close();
	}

	/**
	 * where is passed to SQLite as a raw selection with no arguments; null selects every product
	 * row, with no ORDER BY.
	 */
	public List<ObjProduct> GetProduct(String where){	
    	String[] col_ind={
                SqlBaseCnt.TBL_Product_Id,
                SqlBaseCnt.TBL_Product_Title,
                SqlBaseCnt.TBL_Product_Description,
                SqlBaseCnt.TBL_Product_Categories,
                SqlBaseCnt.TBL_Product_Images,
                SqlBaseCnt.TBL_Product_Price,
				SqlBaseCnt.TBL_Product_Sale_Price,
                SqlBaseCnt.TBL_Product_Regular_Price,
                SqlBaseCnt.TBL_Product_Related_ids,
				SqlBaseCnt.TBL_Product_Date,
                SqlBaseCnt.TBL_Product_Stockcount,
                SqlBaseCnt.TBL_Product_InStock,
                SqlBaseCnt.TBL_Product_Indeximg,
                SqlBaseCnt.TBL_Product_Weight,
                SqlBaseCnt.TBL_Product_Dimensions,
                SqlBaseCnt.TBL_Product_Attributes,
                SqlBaseCnt.TBL_Product_PriceHtml,
                SqlBaseCnt.TBL_Product_Purchaseable,
                SqlBaseCnt.TBL_Product_Visible,
                SqlBaseCnt.TBL_Product_Type,
                SqlBaseCnt.TBL_Product_Variations,
                SqlBaseCnt.TBL_Product_MStock};
    	List<ObjProduct> lst;
    	lst=new ArrayList<ObjProduct>();
		// Result indexes follow col_ind. Id (0), instock (11), purchaseable (17), visible (18) and
		// m_stock (21) are read as ints and the rest as strings, so inserting a column into
		// col_ind shifts every later index.
		Cursor cursor=db.query(SqlBaseCnt.TBL_Product, col_ind, where, null, null, null, null);
        cursor.moveToFirst();
		while (cursor.isAfterLast()==false){
            // The last constructor argument is always an empty string, not a column value; the
            // permalink column is not in the projection.
            ObjProduct obj =new ObjProduct(
                    cursor.getInt(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6),
                    cursor.getString(7),
                    cursor.getString(8),
                    cursor.getString(9),
                    cursor.getString(10),
                    cursor.getInt(11),
                    cursor.getString(12),
                    cursor.getString(13),
                    cursor.getString(14),
                    cursor.getString(15),
                    cursor.getString(16),
                    cursor.getInt(17),
                    cursor.getInt(18),
                    cursor.getString(19),
                    cursor.getString(20),
                    cursor.getInt(21),
                    ""
            );
            lst.add(
					obj
                    		);
            cursor.moveToNext();
		}
		cursor.close();
 		return lst;
	}
	public void InsProduct(ObjProduct obj){
		try {
			// replace inserts the row, or on a key conflict deletes the old row and inserts this
			// one. Errors are printed and swallowed, so the caller gets no signal of failure.
			db.replace(SqlBaseCnt.TBL_Product, null,  ObjProduct.Values(obj));
		}catch (Exception e){e.printStackTrace();}
	}
	public void DelAllProduct(){
		try {
			
			// An empty where clause applies no filter, so every product row is removed; exceptions
			// are swallowed as in InsProduct.
			db.delete(SqlBaseCnt.TBL_Product, "",  null);
		}catch (Exception e){e.printStackTrace();}
	}	
	//Cats
	public List<ObjCats> GetCats(String where){	
    	String[] col_ind={
    			SqlBaseCnt.TBL_Woocats_Id,
    			SqlBaseCnt.TBL_Woocats_Name,
    			SqlBaseCnt.TBL_Woocats_Slug,
    			SqlBaseCnt.TBL_Woocats_Parent,
    			SqlBaseCnt.TBL_Woocats_Description,
    			SqlBaseCnt.TBL_Woocats_Display,
    			SqlBaseCnt.TBL_Woocats_Image,
    			SqlBaseCnt.TBL_Woocats_Count,
    			};
    	List<ObjCats> lst;
    	lst=new ArrayList<ObjCats>();
		// Same selection rules as GetProduct, but rows are sorted by name; id (0), parent (3) and
		// count (7) are read as ints.
		Cursor cursor=db.query(SqlBaseCnt.TBL_Woocats, col_ind, where, null, null, null, SqlBaseCnt.TBL_Woocats_Name);
    	cursor.moveToFirst();
		while (cursor.isAfterLast()==false){
    		lst.add(new ObjCats(
    				cursor.getInt(0),
    				cursor.getString(1),
    				cursor.getString(2),
    				cursor.getInt(3),
    				cursor.getString(4),
    				cursor.getString(5),
    				cursor.getString(6),
    				cursor.getInt(7)
    				));
			cursor.moveToNext();			
		}
		cursor.close();
 		return lst;
	}

	/**
	 * Replaces the whole category table: all rows are deleted first, then one row is inserted per
	 * list entry, so an empty list leaves the table empty.
	 */
	public void UpdateCat(List<ObjCats> lst){
		db.delete(SqlBaseCnt.TBL_Woocats, "", null);
    	// One ContentValues is reused; each pass puts all eight keys, overwriting the previous
    	// entry's values, so no stale field carries over.
    	ContentValues cv=new ContentValues();
    	for(int i=0;i<lst.size();++i){
    		cv.put(SqlBaseCnt.TBL_Woocats_Id, lst.get(i).getId());
    		cv.put(SqlBaseCnt.TBL_Woocats_Name, lst.get(i).getName());
    		cv.put(SqlBaseCnt.TBL_Woocats_Parent, lst.get(i).getParent());
    		cv.put(SqlBaseCnt.TBL_Woocats_Slug, lst.get(i).getSlug());
    		cv.put(SqlBaseCnt.TBL_Woocats_Description, lst.get(i).getDescription());
    		cv.put(SqlBaseCnt.TBL_Woocats_Display, lst.get(i).getDisplay());
    		cv.put(SqlBaseCnt.TBL_Woocats_Image, lst.get(i).getImage());
    		cv.put(SqlBaseCnt.TBL_Woocats_Count, lst.get(i).getCount());
    		// insert returns -1 on a failed row instead of throwing, and that result is ignored.
    		db.insert(SqlBaseCnt.TBL_Woocats, null, cv);
    	}
	}						

	
}
