/*
 * Wraps one private SharedPreferences file, named by PREF, in a small per-Context object with
 * typed get and set overloads, and defines the key names and string defaults that callers pass to
 * them. Most keys are COLOR_ entries whose defaults are six-character hex strings with no leading
 * '#'. A font key maps the codes "1" to "4" to bundled font file names. Two static helpers build a
 * throwaway instance to read that font choice, and a separate pair stores and reads a string set
 * for search history. Every accessor reopens the preferences on each call, so no state is kept in
 * this class beyond the Context reference.
 */
package com.mivanix.pref;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.mivanix.TFace.TFace;
import com.mivanix.cachepic.FileCache;
import com.mivanix.cachepic.ImageLoader2;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds only a Context; the many constants are plain key and default pairs, where each XXX_Defult
 * is meant as the second argument to GetValue for key XXX.
 */
public class Pref {
	public static final String Pref_JsonSetting = "pref_jsonsetting";

	public static final String Pref_ShipingInfo = "pref_shipinginfo";
	public static final String PREFS_SEARCH_HISTORY="SearchHistory";
	public static final String Pref_State_Id = "pref_state_id";
	public static final String Pref_InfoLogin = "pref_infologin";
	public static final String Pref_JsonCoupon = "pref_jsoncoupon";
	/**
	 * Name of the single preferences file used by every getter and setter here, so anything
	 * written with SetValue or SetLastSearch is visible to any other Pref instance in the same
	 * app.
	 */
	private static final String PREF = "pref";
	public static final String Pref_Version_db = "version_db_product";
	/**
	 * An int default, so GetValue(Pref_Version_db, Pref_Version_db_Defult) resolves to the long
	 * overload by widening 0 to 0L. The stored value must therefore have been written as a long.
	 */
	public static final int Pref_Version_db_Defult = 0;


    public static final String Pref_Base_Url = "base_url";

	public static final String Pref_IsLogin="pref_islogin";
	/**
	 * A boxed Boolean, so passing it selects the Boolean overloads of GetValue and SetValue rather
	 * than the String ones.
	 */
	public static final Boolean Pref_IsLogin_Defult=false;

	public static final String Pref_UserName_Login = "pref_userlogin";
	public static final String Pref_Password_Login = "pref_passlogin";
	public static final String Pref_JsonFav = "pref_jsonfav";
	public static final String Pref_JsonBuy = "pref_jsonbuy";

    //Optional
    public static final String Pref_Setting_FontApp_Yekan = "yekan.ttf";
    public static final String Pref_Setting_FontApp_Kodak = "koodak.ttf";
    public static final String Pref_Setting_FontApp_Terafik = "trafic.ttf";
    public static final String Pref_Setting_FontApp_Nazanin = "nazanin.ttf";

    public static final String Pref_BROWSER_IN = "DEFAULT_BROWSER_IN";
    public static final String Pref_BROWSER_IN_Defult = "YES";

    public static final String Pref_NUM_SPLASH_DELAY = "NUM_SPLASH_DELAY";
    /**
     * Kept as the string "0", not a number, so it is read through the String overload and must be
     * parsed by the caller.
     */
    public static final String Pref_NUM_SPLASH_DELAY_Defult = "0";

    public static final String Pref_URL_SPLASH_PIC = "URL_SPLASH_PIC";
    /**
     * GetPicBg passes its own literal "" default instead of this constant; both hold the same
     * empty text.
     */
    public static final String Pref_URL_SPLASH_PIC_Defult = "";

    //admin linker
    public static final String Pref_TimeOfSubmit = "DEFAULT_START_APP";
    public static final String Pref_TimeOfSubmit_Defult = "13";
    public static final String Pref_TimeInSubmit = "DEFAULT_END_APP";
    public static final String Pref_TimeInSubmit_Defult = "15";
    public static final String Pref_Link_Update_App = "DEFAULT_LNK_APP";
    public static final String Pref_Link_Update_App_Defult = "http://google.com";
    public static final String Pref_App_Font = "DEFAULT_FONT_APP";
    /**
     * Codes "1" to "4" are the only ones GetFontApp and GetNameFontApp recognise. Those methods
     * pass the literal "1" as the default instead of this constant, which holds the same text.
     */
    public static final String Pref_App_Font_Defult = "1";
    public static final String Pref_Noti_UpdVersion = "DEFAULT_VER_APP";
    public static final String Pref_Noti_UpdVersion_Defult = "0";
    public static final String Pref_Product_UnitPrice = "DEFAULT_UNIT_APP";
    /**
     * Starts with a space, so appending it directly after a price number leaves a gap between the
     * number and the unit text.
     */
    public static final String Pref_Product_UnitPrice_Defult = " تومان";

    public static final String Pref_SHOW_BTN_CATLST = "SHOW_BTN_CATLST";
    public static final String Pref_SHOW_BTN_CATLST_Defult = "1";

    public static final String Pref_COLOR_LOGINBUTTON_BG = "COLOR_LOGINBUTTON_BG";
    public static final String Pref_COLOR_LOGINBUTTON_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_LOGINBUTTON_TEXT = "COLOR_LOGINBUTTON_TEXT";
    public static final String Pref_COLOR_LOGINBUTTON_TEXT_Defult = "ffffff";

    public static final String Pref_COLOR_REGISTERBUTTON_BG = "COLOR_REGISTERBUTTON_BG";
    public static final String Pref_COLOR_REGISTERBUTTON_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_REGISTERBUTTON_TEXT = "COLOR_REGISTERBUTTON_TEXT";
    public static final String Pref_COLOR_REGISTERBUTTON_TEXT_Defult = "ffffff";

    public static final String Pref_COLOR_FORGETBUTTON_BG = "COLOR_FORGETBUTTON_BG";
    public static final String Pref_COLOR_FORGETBUTTON_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_FORGETBUTTON_TEXT = "COLOR_FORGETBUTTON_TEXT";
    public static final String Pref_COLOR_FORGETBUTTON_TEXT_Defult = "ffffff";
    //MenuList
    public static final String Pref_COLOR_MENU_BG = "COLOR_MENU_BG";
    public static final String Pref_COLOR_MENU_BG_Defult = "eeeeee";
    public static final String Pref_COLOR_MENU_TEXT = "COLOR_MENU_TEXT";
    public static final String Pref_COLOR_MENU_TEXT_Defult = "000000";
    public static final String Pref_COLOR_MENU_FLOT_BG = "COLOR_MENU_FLOT_BG";
    public static final String Pref_COLOR_MENU_FLOT_BG_Defult = "f5363e";
    //Main (General)
    public static final String Pref_COLOR_GENERAL_MAIN_BG = "COLOR_GENERAL_MAIN_BG";
    public static final String Pref_COLOR_GENERAL_MAIN_BG_Defult = "eeeeee";
    public static final String Pref_COLOR_GENERAL_ACTIONBAR_BG = "COLOR_GENERAL_ACTIONBAR_BG";
    public static final String Pref_COLOR_GENERAL_ACTIONBAR_BG_Defult = "f5363e";
    public static final String Pref_COLOR_GENERAL_STATUSBAR_BG = "COLOR_GENERAL_STATUSBAR_BG";
    public static final String Pref_COLOR_GENERAL_STATUSBAR_BG_Defult = "f53600";
    //Ditel Product
    public static final String Pref_COLOR_PRODUC_TTITLE_TEXT = "COLOR_PRODUC_TTITLE_TEXT";
    public static final String Pref_COLOR_PRODUC_TTITLE_TEXT_Defult = "000000";

    public static final String Pref_COLOR_PRODUCT_PRICEOFF_TEXT = "COLOR_PRODUCT_PRICEOFF_TEXT";
    public static final String Pref_COLOR_PRODUCT_PRICEOFF_TEXT_Defult = "f5363e";
    public static final String Pref_COLOR_PRODUCT_PRICE_TEXT = "COLOR_PRODUCT_PRICE_TEXT";
    public static final String Pref_COLOR_PRODUCT_PRICE_TEXT_Defult = "1aac1a";


    //BuguettButton
    public static final String Pref_COLOR_ADDCARD_BG = "COLOR_ADDCARD_BG"; // defult: 1aac1a
    public static final String Pref_COLOR_ADDCARD_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_ADDCARD_TEXT = "COLOR_ADDCARD_TEXT"; // defult:ffffff
    public static final String Pref_COLOR_ADDCARD_TEXT_Defult = "ffffff";
    //CatListButton
    public static final String Pref_COLOR_CATLISTBUTTON_BG = "COLOR_CATLISTBUTTON_BG";// defult:1aac1a
    public static final String Pref_COLOR_CATLISTBUTTON_BG_Defult = "1aac1a";
    public static final String Pref_COLOR_CATLISTBUTTON_TEXT = "COLOR_CATLISTBUTTON_TEXT";// defult:ffffff
    public static final String Pref_COLOR_CATLISTBUTTON_TEXT_Defult = "ffffff";
    //Edite ,removeCart
    public static final String Pref_COLOR_LIST_TITLE_TEXT = "COLOR_LIST_TITLE_TEXT";// defult:000000
    public static final String Pref_COLOR_LIST_TITLE_TEXT_Defult = "000000";
    public static final String Pref_COLOR_LIST_PRICE_DEVIDER_BG = "COLOR_LIST_PRICE_DEVIDER_BG";// defult:cfcdcd
    public static final String Pref_COLOR_LIST_PRICE_DEVIDER_BG_Defult = "cfcdcd";
    public static final String Pref_COLOR_BASKET_PRICEKOL_BG = "COLOR_BASKET_PRICEKOL_BG";// defult:e7e7e7
    public static final String Pref_COLOR_BASKET_PRICEKOL_BG_Defult = "e7e7e7";
    public static final String Pref_COLOR_BASKET_PRICEKOL_TEXT = "COLOR_BASKET_PRICEKOL_TEXT";// defult:1aac1a
    public static final String Pref_COLOR_BASKET_PRICEKOL_TEXT_Defult = "1aac1a";
    public static final String Pref_COLOR_BASKET_PRICEVAHED_BG = "COLOR_BASKET_PRICEVAHED_BG";// defult:e7e7e7
    public static final String Pref_COLOR_BASKET_PRICEVAHED_BG_Defult = "e7e7e7";
    public static final String Pref_COLOR_BASKET_PRICEVAHED_TEXT = "COLOR_BASKET_PRICEVAHED_TEXT";// defult:1aac1a
    public static final String Pref_COLOR_BASKET_PRICEVAHED_TEXT_Defult = "1aac1a";
    public static final String Pref_COLOR_BASKET_TOTAL_BG = "COLOR_BASKET_TOTAL_BG";// defult:ffffff
    public static final String Pref_COLOR_BASKET_TOTAL_BG_Defult = "ffffff";
    public static final String Pref_COLOR_BASKET_TOTAL_TEXT = "COLOR_BASKET_TOTAL_TEXT";// defult:1aac1a
    public static final String Pref_COLOR_BASKET_TOTAL_TEXT_Defult = "1aac1a";
    public static final String Pref_COLOR_BASKET_LIST_BG = "COLOR_BASKET_LIST_BG";// defult:ffffff
    public static final String Pref_COLOR_BASKET_LIST_BG_Defult = "ffffff";

    public static final String Pref_COLOR_BASKET_P_TITLE_TEXT = "COLOR_BASKET_P_TITLE_TEXT";// defult:000000
    public static final String Pref_COLOR_BASKET_P_TITLE_TEXT_Defult = "000000";

    public static final String Pref_COLOR_BASKET_COUNT_TEXT = "COLOR_BASKET_COUNT_TEXT";// defult:000000
    public static final String Pref_COLOR_BASKET_COUNT_TEXT_Defult = "000000";
    //btnRemove
    public static final String Pref_COLOR_BASKET_DEL_BG = "COLOR_BASKET_DEL_BG";// defult:e7e7e7
    public static final String Pref_COLOR_BASKET_DEL_BG_Defult = "e7e7e7";
    public static final String Pref_COLOR_BASKET_DEL_TEXT = "COLOR_BASKET_DEL_TEXT";// defult:f5363e
    public static final String Pref_COLOR_BASKET_DEL_TEXT_Defult = "f5363e";
    //Edit btn No sign
    public static final String Pref_COLOR_SUBMITORDER_ACCONT_TEXT = "COLOR_SUBMITORDER_ACCONT_TEXT";// defult:f5363e
    public static final String Pref_COLOR_SUBMITORDER_ACCONT_TEXT_Defult = "f5363e";

    public static final String Pref_COLOR_SUBMITORDER_TOTAL_TEXT = "COLOR_SUBMITORDER_TOTAL_TEXT";// defult:1d89e4
    public static final String Pref_COLOR_SUBMITORDER_TOTAL_TEXT_Defult = "1d89e4";

    public static final String Pref_COLOR_SUBTMIORDER_BG = "COLOR_SUBTMIORDER_BG";// defult:1aac1a
    public static final String Pref_COLOR_SUBTMIORDER_BG_Defult = "1aac1a";

    public static final String Pref_COLOR_SUBMITORDER_TEXT = "COLOR_SUBMITORDER_TEXT";// defult:ffffff
    public static final String Pref_COLOR_SUBMITORDER_TEXT_Defult = "ffffff";

    public static final String Pref_COLOR_PRODUCTGALLERY_BG = "COLOR_PRODUCTGALLERY_BG";// defult:eeeeee
    public static final String Pref_COLOR_PRODUCTGALLERY_BG_Defult = "eeeeee";
    //Item ListProduct(Cell)
    public static final String Pref_COLOR_PRODUCTCELL_BG = "COLOR_PRODUCTCELL_BG";// defult:ffffff
    public static final String Pref_COLOR_PRODUCTCELL_BG_Defult = "ffffff";
    public static final String Pref_COLOR_PRODUCTCELL_TITLE_TEXT = "COLOR_PRODUCTCELL_TITLE_TEXT";// defult:000000
    public static final String Pref_COLOR_PRODUCTCELL_TITLE_TEXT_Defult = "000000";

    public static final String Pref_COLOR_PRODUCTCELL_OFFPRICE_TEXT = "COLOR_PRODUCTCELL_OFFPRICE_TEXT";// defult:ff0000
    public static final String Pref_COLOR_PRODUCTCELL_OFFPRICE_TEXT_Defult = "ff0000";

    public static final String Pref_COLOR_PRODUCTCELL_PRICE_TEXT = "COLOR_PRODUCTCELL_PRICE_TEXT";// defult:1aac1a
    public static final String Pref_COLOR_PRODUCTCELL_PRICE_TEXT_Defult = "1aac1a";
    //ListDetailOrder
    public static final String Pref_COLOR_DETAILO_PAYITEM_TEXT = "COLOR_DETAILO_PAYITEM_TEXT";// defult:000000
    public static final String Pref_COLOR_DETAILO_PAYITEM_TEXT_Defult = "000000";

    public static final String Pref_COLOR_DETAILO_PAYITEM_BG = "COLOR_DETAILO_PAYITEM_BG";// defult:ffffff
    public static final String Pref_COLOR_DETAILO_PAYITEM_BG_Defult = "ffffff";

    public static final String Pref_COLOR_DETAILO_PAYDES_TEXT = "COLOR_DETAILO_PAYDES_TEXT";// defult:000000
    public static final String Pref_COLOR_DETAILO_PAYDES_TEXT_Defult = "000000";

    public static final String Pref_COLOR_DETAILO_PAYDES_BG = "COLOR_DETAILO_PAYDES_BG";// ffffff
    public static final String Pref_COLOR_DETAILO_PAYDES_BG_Defult = "ffffff";

    /**
     * The stored key is "COLOR_DETAILO_PAYBUTTON_BG", not the constant's own name, so callers must
     * go through this constant to reach the value.
     */
    public static final String Pref_COLOR_DETAILO_PAY_BG = "COLOR_DETAILO_PAYBUTTON_BG";// defult: 1aac1a
    public static final String Pref_COLOR_DETAILO_PAY_BG_Defult = "1aac1a";

    /**
     * This key text contains spaces, and it must be used exactly as written for reads and writes
     * to meet the same entry.
     */
    public static final String Pref_COLOR_DETAILO_PAY_TEXT = "COLOR_DETAILO_ PAYBUTTON _TEXT";// defult:ffffff
    public static final String Pref_COLOR_DETAILO_PAY_TEXT_Defult = "ffffff";
    //EditeUser
    public static final String Pref_COLOR_EDITUSERBUTTON_BG = "COLOR_EDITUSERBUTTON_BG";// defult:1aac1a
    public static final String Pref_COLOR_EDITUSERBUTTON_BG_Defult = "1aac1a";

    public static final String Pref_COLOR_EDITUSERBUTTON_TEXT = "COLOR_EDITUSERBUTTON_TEXT";// defult:ffffff
    public static final String Pref_COLOR_EDITUSERBUTTON_TEXT_Defult = "ffffff";

    public static final String Pref_COLOR_MOREBUTTON_BG = "COLOR_MOREBUTTON_BG";// defult:f5363e
    public static final String Pref_COLOR_MOREBUTTON_BG_Defult = "f5363e";

    public static final String Pref_COLOR_MOREBUTTON_TEXT = "COLOR_MOREBUTTON_TEXT";// defult:ffffff
    public static final String Pref_COLOR_MOREBUTTON_TEXT_Defult = "ffffff";
    //ChangPass
    public static final String Pref_COLOR_CHANGEPASS_BG = "COLOR_CHANGEPASS_BG";// defult:1aac1a
    public static final String Pref_COLOR_CHANGEPASS_BG_Defult = "1aac1a";

    public static final String Pref_COLOR_CHANGEPASS_TEXT = "COLOR_CHANGEPASS_TEXT";// defult:ffffff
    public static final String Pref_COLOR_CHANGEPASS_TEXT_Defult = "ffffff";
    //CompletOrderButton
    public static final String Pref_COLOR_COMPLETEORDER_BG = "COLOR_COMPLETEORDER_BG";// defult:1aac1a
    public static final String Pref_COLOR_COMPLETEORDER_BG_Defult = "1aac1a";

    public static final String Pref_COLOR_COMPLETEORDER_TEXT = "COLOR_COMPLETEORDER_TEXT";// defult:ffffff
    public static final String Pref_COLOR_COMPLETEORDER_TEXT_Defult = "ffffff";
    //Login
    public static final String Pref_COLOR_LOGIN_FORGETPPASS_TEXT = "COLOR_LOGIN_FORGETPPASS_TEXT";// defult:000000
    public static final String Pref_COLOR_LOGIN_FORGETPPASS_TEXT_Defult = "000000";

    public static final String Pref_COLOR_LOGIN_REGISTER_TEXT = "COLOR_LOGIN_REGISTER_TEXT";// defult: 1d89e4
    public static final String Pref_COLOR_LOGIN_REGISTER_TEXT_Defult = "1d89e4";


    /**
     * Reads the font code, re-reading it from preferences for each branch, and maps "1" to yekan,
     * "2" to koodak, "3" to trafic and "4" to nazanin. For example, a stored "3" returns
     * TFace.GetFont(con, "trafic.ttf"). A missing key, or any other text such as "5" or "", falls
     * through to the yekan font. Adding a font means changing both this method and GetNameFontApp.
     */
    public static Typeface GetFontApp(Context con) {
        Pref pref = new Pref(con);
        if (pref.GetValue(Pref_App_Font, "1").equals("1"))
            return TFace.GetFont(con, Pref_Setting_FontApp_Yekan);
        else if (pref.GetValue(Pref_App_Font, "1").equals("2"))
            return TFace.GetFont(con, Pref_Setting_FontApp_Kodak);
        else if (pref.GetValue(Pref_App_Font, "1").equals("3"))
            return TFace.GetFont(con, Pref_Setting_FontApp_Terafik);
        else if (pref.GetValue(Pref_App_Font, "1").equals("4"))
            return TFace.GetFont(con, Pref_Setting_FontApp_Nazanin);
        else return TFace.GetFont(con, Pref_Setting_FontApp_Yekan);
    }

    /**
     * Uses the same code-to-file mapping as GetFontApp but returns only the file name, with the
     * same fallback to yekan.ttf for unknown or missing codes. The two methods must stay in step,
     * or the name shown and the typeface applied will differ.
     */
    public static String GetNameFontApp(Context con) {
        Pref pref = new Pref(con);
        if (pref.GetValue(Pref_App_Font, "1").equals("1"))
            return Pref_Setting_FontApp_Yekan;
        else if (pref.GetValue(Pref_App_Font, "1").equals("2"))
            return Pref_Setting_FontApp_Kodak;
        else if (pref.GetValue(Pref_App_Font, "1").equals("3"))
            return Pref_Setting_FontApp_Terafik;
        else if (pref.GetValue(Pref_App_Font, "1").equals("4"))
            return Pref_Setting_FontApp_Nazanin;
        else return Pref_Setting_FontApp_Yekan;
    }

	/**
	 * The Context that every instance accessor uses to open the preferences, except GetLastSearch,
	 * which uses the Context passed to it.
	 */
	Context context;
	/**
	 * Does no I/O; the preferences are opened lazily on each accessor call.
	 */
	public Pref(Context con) {
		this.context = con;
	}

	
	/**
	 * getBoolean takes a primitive, so a null defult is unboxed and throws NullPointerException.
	 * If the key holds a non-boolean value, SharedPreferences throws ClassCastException.
	 */
	public Boolean GetValue(String pref,Boolean defult)
	{
		SharedPreferences preferences=context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
		return preferences.getBoolean(pref, defult);
	}
    /**
     * Returns defult unchanged when the key is absent, including null if null was passed. A key
     * stored with another type throws ClassCastException.
     */
    public String GetValue(String pref,String defult)
    {
        SharedPreferences preferences=context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return preferences.getString(pref, defult);
    }
    /**
     * Any int argument, such as Pref_Version_db_Defult, widens into this overload. The stored
     * value must be a long, since an int written under the key would throw ClassCastException
     * here.
     */
    public long GetValue(String pref,long defult)
    {
        SharedPreferences preferences=context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        return preferences.getLong(pref, defult);
    }
	/**
	 * The parameter named defult is the value being stored. commit() writes to disk synchronously
	 * on the calling thread, and its boolean success result is ignored.
	 */
	public void SetValue(String pref,Boolean defult)
	{
		SharedPreferences preferences=context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
		preferences.edit().putBoolean(pref, defult).commit();
	}
    /**
     * Same synchronous commit as the Boolean setter; a later GetValue with the same key and String
     * type returns this text.
     */
    public void SetValue(String pref,String defult)
    {
        SharedPreferences preferences=context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        preferences.edit().putString(pref, defult).commit();
    }
    /**
     * Stores through putLong, which the long GetValue overload reads back; reading the key through
     * the String overload would throw ClassCastException.
     */
    public void SetValue(String pref,long defult)
    {
        SharedPreferences preferences=context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        preferences.edit().putLong(pref, defult).commit();
    }
    /**
     * Uses the con argument, not the stored context, though both open the same PREF file. On API
     * levels below Honeycomb the method returns a new empty set without touching preferences.
     */
    @SuppressWarnings("null")
    @SuppressLint("NewApi")
	public Set<String> GetLastSearch(Context con)
    {
        // This empty set is the result when the platform check fails, so the method never returns
        // null from that branch.
        Set<String> previousSearches = new HashSet<String> ();
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // When no history has been saved yet, the fresh empty HashSet passed as the default is
            // what comes back.
            previousSearches = con.getSharedPreferences(PREF,
                    Context.MODE_PRIVATE).getStringSet(PREFS_SEARCH_HISTORY,
                    new HashSet<String>());
        }
        return previousSearches;
    }
    @SuppressLint("NewApi")
	public void SetLastSearch(Set<String> value)
    {
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            SharedPreferences previousSearches = context.getSharedPreferences(
                    PREF, Context.MODE_PRIVATE);
            previousSearches
                    .edit()
                    .putStringSet(PREFS_SEARCH_HISTORY, value).commit();
        }
    }

    /**
     * Reads the splash picture URL, asks FileCache for the File it maps that URL to, and decodes
     * that file into a Bitmap. No download is started here, so the result depends on the file
     * already being in the cache. What comes back for a missing or empty URL is decided by
     * FileCache.getFile and ImageLoader2.decodeFile.
     */
    public Bitmap GetPicBg() {

        ImageLoader2 loder = new ImageLoader2(context);
        FileCache fileCache=new FileCache(context);
        // Pref.this is just this instance, so the URL comes from the same PREF file through the
        // String overload, with "" as the default when no URL was stored.
        String url = Pref.this.GetValue(Pref_URL_SPLASH_PIC, "");
        File f = fileCache.getFile(url);
        return loder.decodeFile(f);
    }
}
