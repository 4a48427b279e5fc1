/*
 * Holds the table and column names for the product, category and comment tables, and installs the
 * bundled SQLite file from the app assets into the app's data directory. createDataBase calls
 * checkDataBase first, which fills the static DB_PATH and also tests whether the file opens.
 * copyDataBase then writes to that path, so it depends on that order. A stored preference version
 * decides whether an existing file is overwritten.
 */
package com.mivanix.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.mivanix.pref.Pref;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SqlBaseCnt {
	public static final String TBL_NAME_H_COMMENT="h_comment";
	public static final String TBL_H_COMMENT_POST_ID="comment_id";
	public static final String TBL_H_COMMENT_COMMENT_POST_ID="comment_post_id";
	public static final String TBL_H_COMMENT_COMMENT_AUTHOR="comment_author";
	public static final String TBL_H_COMMENT_COMMENT_DATE="comment_date";
	public static final String TBL_H_COMMENT_COMMENT_CONTENT="comment_content";
	public static final String TBL_H_COMMENT_COMMENT_PARENT="comment_parent";

	public static final String TBL_Product="h_product";
	public static final String TBL_Product_Id="id_";
	public static final String TBL_Product_Title="title";
	public static final String TBL_Product_Description="description";
	public static final String TBL_Product_Categories="categories";
	public static final String TBL_Product_Images="images";
	public static final String TBL_Product_Price="price";
	public static final String TBL_Product_Sale_Price="sale_price";
    public static final String TBL_Product_Regular_Price="regular_price";
    public static final String TBL_Product_Related_ids="related_ids";
	public static final String TBL_Product_Date="date";
    public static final String TBL_Product_Stockcount="Stockcount";
    public static final String TBL_Product_InStock="instock";
    public static final String TBL_Product_Indeximg="indeximg";
    public static final String TBL_Product_Weight="weight";
    public static final String TBL_Product_Dimensions="dimensions";
    public static final String TBL_Product_Type="type";
    public static final String TBL_Product_Attributes="attributes";
    public static final String TBL_Product_PriceHtml="price_html";
    public static final String TBL_Product_Purchaseable="purchaseable";
    public static final String TBL_Product_Visible="visible";
    public static final String TBL_Product_permalink="permalink";
    public static final String TBL_Product_Variations="variations";
    public static final String TBL_Product_MStock="m_stock";

	public static final String TBL_Woocats="h_woocats";	
	public static final String TBL_Woocats_Id="id_";
	public static final String TBL_Woocats_Name="name";
	public static final String TBL_Woocats_Slug="slug";
	public static final String TBL_Woocats_Parent="parent";
	public static final String TBL_Woocats_Description="description";
	public static final String TBL_Woocats_Display="display";
	public static final String TBL_Woocats_Image="image";
	public static final String TBL_Woocats_Count="count";
	
	
	/**
	 * Used for the data directory, the assets and the Pref store, so every method here needs it
	 * non-null.
	 */
	Context context;
	public SqlBaseCnt(Context c){
		context=c;
	}	
	 
    /**
     * Set as a side effect of checkDataBase and null until that runs; SqlSourceCnt builds its open
     * path from it.
     */
    public static String DB_PATH;
    public static String DB_NAME ="content.db";
    
    public void createDataBase() throws IOException{
 
    	boolean dbExist = checkDataBase();
    	Pref pref=new Pref(context);
       // A missing key reads as 0, so a fresh install or one without the flag gets the bundled
       // copy. After a successful copy the flag is 1, and later calls copy only if the file fails
       // to open.
       Long version_db_product=(long)pref.GetValue("version_db_product", 0L);
       if ( !dbExist || version_db_product<1) {
           // pref_jsonbuy is reset to an empty JSON array whenever the database file is installed
           // or replaced.
           pref.SetValue("pref_jsonbuy", "[]");
                try {
                    copyDataBase();
                    pref.SetValue("version_db_product", 1L);
                } catch (IOException e) {
                    // A copy failure becomes an unchecked Error, so callers catching IOException
                    // do not catch it.
                    throw new Error(e);
                }

            }
    	
        
    }
    public boolean checkDataBase(){
    	SQLiteDatabase checkDB = null;
     
    	try{
    		DB_PATH = context.getApplicationInfo().dataDir+"/";
    		String myPath = DB_PATH + DB_NAME;
    		// Opening read-write serves as the existence test; an SQLiteException is only logged
    		// and leaves checkDB null, which makes the result false.
    		checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE);
     
    	}catch(SQLiteException e){
     
    		Log.i("hami", "SQLiteException: "+e);
    		
     
    	}
        boolean R=false;
        if(checkDB != null){
     
    		// The test handle is closed at once, so callers must open their own connection.
    		checkDB.close();
     
    	}
     
        if(checkDB != null){
     
          R=true;
     
    	}
    	return R;
     
    }    
    
    
    /**
     * Overwrites any file at DB_PATH + DB_NAME with the asset of the same name, in 1024-byte
     * chunks; the loop ends when read returns -1 at end of stream.
     */
    private void copyDataBase() throws IOException{
    	InputStream myInput = context.getAssets().open(DB_NAME);
    	try {
     
    	// Path of the database file to be written
    	String outFileName = DB_PATH + DB_NAME;
     
    	//Open the db file as the output stream
    	OutputStream myOutput = new FileOutputStream(outFileName,false);
    	try {
     
    	//transfer bytes from the inputfile to the outputfile
    	byte[] buffer = new byte[1024];
    	int length;
    	while ((length = myInput.read(buffer))>0){
    		myOutput.write(buffer, 0, length);
    	}
     
    	//Close the streams
    	myOutput.flush();
    	} finally {
    	// The nested finally blocks close the output and then the input, even when a read or write
    	// throws.
    	myOutput.close();
    	}
    	} finally {
    	myInput.close();
    	}
     
    }    
    
}
