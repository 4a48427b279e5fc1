/*
 * Models a shop order and converts it to and from a JSON object. It also builds shipping address
 * objects, maps status codes to display labels and formats date strings. The date helpers parse
 * server text with SimpleDateFormat and hand the Date to HamiCalendar or JavaSource_Calendar for
 * the final text. Key names are public static constants read by both conversion directions. The
 * Payment_Details fields are static, so one set of values is shared by every order in the process.
 */
package com.mivanix.database;

import android.content.Context;
import android.util.Log;

import com.mivanix.Api.HamiCalendar;
import com.mivanix.Calender.JavaSource_Calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjOrder {

    public int id;
    public String order_key;
    public int customer_id;
    public String customer_note;
    public String status;
    public long date_created;
    public String total;
    public JSONObject shipping;

    /**
     * Held as raw JSON rather than typed objects; getSumPrice reads price and quantity from each
     * entry of items.
     */
    public JSONArray items;
    //Method Of Payment
    public static String Payment_Details_Method_Id = "";
    public static String Payment_Details_Method_Title = "";
    public static String Payment_Details_Paid = "";
    //-------------------------------
    //List Status Payment In WooCommerce
    public static String Bill_status_Payment_Takmilshode = "completed";
    /**
     * Status codes as sent by the server; GetState compares them with equals, so they must match
     * exactly, case included.
     */
    public static String Bill_status_Payment_DarEntezarPardakht = "pending";
    public static String Bill_status_Payment_DarHaleAnjam = "processing";
    public static String Bill_status_Payment_DarEntezarBaresi = "on-hold";
    public static String Bill_status_Payment_LaghvShodeh = "cancelled";
    public static String Bill_status_Payment_MostaradShodeh = "refunded";
    public static String Bill_status_Payment_NaMovafagh = "failed";
    //-------------------------------
    public static String Order = "order";
    /**
     * These constants are static but not final, so reassigning one changes the key used by both
     * GetOrder overloads.
     */
    public static String Order_Id = "id";
    public static String Order_Orderkey = "order_key";
    public static String Order_CustomerId = "customer_id";
    public static String Order_CustomerNote = "customer_note";
    public static String Order_Status = "status";
    public static String Order_DateCreated = "date_created";
    public static String Order_Total = "total";
    public static String Order_Shipping = "shipping";
    public static String Order_Items = "items";
    ///////////////////////ADRESS
    public static String Order_Shipping_FirstName = "first_name";
    public static String Order_Shipping_LastName = "last_name";
    public static String Order_Shipping_Company = "company";
    public static String Order_Shipping_Address_1 = "address_1";
    public static String Order_Shipping_Address_2 = "address_2";
    public static String Order_Shipping_City = "city";
    public static String Order_Shipping_State = "state";
    public static String Order_Shipping_Postcode = "postcode";
    public static String Order_Shipping_Country = "country";
    ///////////////////////ITEM
    public static String Order_Items_Product_Id = "product_id";
    public static String Order_Items_Quantity = "quantity";
    public static String Order_Items_Variations = "variation_id";
    public static String Order_Items_Price = "price";
    public static String Order_Items_NameProduct = "name";

    public ObjOrder() {
    }

    public ObjOrder(int id, String order_key, int customer_id, String customer_note, String status, long date_created, String total, JSONObject shipping, JSONArray items) {
        this.id = id;
        this.order_key = order_key;
        this.customer_id = customer_id;
        this.customer_note = customer_note;
        this.status = status;
        this.date_created = date_created;
        this.total = total;
        this.shipping = shipping;
        this.items = items;
    }

    public int GetId() {
        return this.id;
    }

    public String Get_Orderkey() {
        return this.order_key;
    }

    public int Get_CustomerId() {
        return this.customer_id;
    }

    public String Get_CustomerNote() {
        return this.customer_note;
    }

    public String Get_Status() {
        return this.status;
    }

    public long Get_DateCreated() {
        return this.date_created;
    }

    public String Get_Total() {
        return this.total;
    }

    public JSONObject Get_Shipping() {
        return shipping;
    }

    public JSONArray Get_Items() {
        return items;
    }

    /**
     * Sums price times quantity over items. Price is read with getInt, which also accepts numeric
     * strings, and quantity with parseInt on its string form, so {price:1000, quantity:"2"} and
     * {price:500, quantity:3} give 2000 + 1500 = 3500. Any entry that fails either read is
     * skipped, and an empty array gives 0; items must be non-null.
     */
    public int getSumPrice() {
        int Price = 0;
        for (int i1 = 0; i1 < items.length(); i1++) {
            try {
                JSONObject object = items.getJSONObject(i1);
                Log.i("Place3", "Price<>" + object.getInt(Order_Items_Price));
                Price = Price + (object.getInt(Order_Items_Price) * Integer.parseInt(object.getString(Order_Items_Quantity)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return Price;
    }

    /**
     * Takes epoch milliseconds and reads them in the device's default time zone. Calendar.MONTH is
     * zero-based, so January reaches JavaSource_Calendar as 0; the three returned parts are joined
     * with "/".
     */
    public static String getShortDate(long Date1) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Date1);
        JavaSource_Calendar jv = new JavaSource_Calendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        return jv.getIranianYear() + "/" + jv.getIranianMonth() + "/" + jv.getIranianDay();
    }

    /**
     * Parses with the 12-hour hh pattern. Text that fails to parse leaves convertedDate at the
     * current time, so bad input yields today's date rather than an error.
     */
    public static String getShortDate(String Date1) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date convertedDate = new Date();
        try {
            convertedDate = dateFormat.parse(Date1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return HamiCalendar.getCurrentShamsidateHalf(convertedDate);

    }

    /**
     * Uses the 24-hour HH pattern and falls back to the current time on a parse error. The time
     * part uses the deprecated Date getters and is not zero-padded, so 09:05:03 becomes "9:5:3",
     * followed by " - " and the full date from HamiCalendar.
     */
    public static String getLongDate(String Date1) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date convertedDate = new Date();
        try {
            convertedDate = dateFormat.parse(Date1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(convertedDate.getTime());
        return cal.getTime().getHours() + ":" + cal.getTime().getMinutes() + ":" + cal.getTime().getSeconds() + " - " + HamiCalendar.getCurrentShamsidateFull(convertedDate);
    }

    /**
     * Uses the same hh pattern and current-time fallback as getShortDate(String), but the
     * formatting goes to HamiCalendar.getGregorainDate.
     */
    public static String getDate_Gregorain(String comment_date)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date convertedDate = new Date();
        try {
            convertedDate = dateFormat.parse(comment_date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return HamiCalendar.getGregorainDate(convertedDate);

    }

    /**
     * Parses with HH and passes the Date and the Context to HamiCalendar.getBeforeDate;
     * unparseable text means the current time is passed.
     */
    public static String getDate_BeforeTime(String Date1, Context context) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date convertedDate = new Date();
        try {
            convertedDate = dateFormat.parse(Date1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return HamiCalendar.getBeforeDate(convertedDate, context);
    }

    /**
     * Maps each of the seven status constants to a fixed display label; any other code gives the
     * empty string. A null state throws NullPointerException, because equals is called on it.
     */
    public static String GetState(String state) {

        String StrState = "";

        if (state.equals(Bill_status_Payment_Takmilshode))
            StrState = "تکمیل شده";
        else if (state.equals(Bill_status_Payment_DarEntezarPardakht))
            StrState = "در انتظار پرداخت";
        else if (state.equals(Bill_status_Payment_DarHaleAnjam))
            StrState = "در حال انجام";
        else if (state.equals(Bill_status_Payment_DarEntezarBaresi))
            StrState = "در انتظار بررسی";
        else if (state.equals(Bill_status_Payment_LaghvShodeh))
            StrState = "لغو شده";
        else if (state.equals(Bill_status_Payment_MostaradShodeh))
            StrState = "مسترد شده";
        else if (state.equals(Bill_status_Payment_NaMovafagh))
            StrState = "ناموفق";

        return StrState;
    }


    /**
     * Writes every field under the Order_ keys; with org.json's put, any null field such as
     * shipping or items removes that key instead of storing null.
     */
    public static JSONObject GetOrder(ObjOrder obj) {
        JSONObject Json_Pay = new JSONObject();
        try {
            Json_Pay.put(Order_Id, obj.GetId());
            Json_Pay.put(Order_Orderkey, obj.Get_Orderkey());
            Json_Pay.put(Order_CustomerId, obj.Get_CustomerId());
            Json_Pay.put(Order_CustomerNote, obj.Get_CustomerNote());
            Json_Pay.put(Order_Status, obj.Get_Status());
            Json_Pay.put(Order_DateCreated, obj.Get_DateCreated());
            Json_Pay.put(Order_Total, obj.Get_Total());
            Json_Pay.put(Order_Shipping, obj.Get_Shipping());
            Json_Pay.put(Order_Items, obj.Get_Items());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Json_Pay;
    }

    /**
     * Reads the shape written by GetOrder(ObjOrder). Fields are filled in key order, so the first
     * missing or mistyped key stops parsing and leaves that field and all later ones at their
     * defaults. A partly filled order is returned rather than null.
     */
    public static ObjOrder GetOrder(String json) {
        ObjOrder obj = new ObjOrder();
        try {
            JSONObject ObjJson = new JSONObject(json);

            obj.id = ObjJson.getInt(Order_Id);
            obj.order_key = ObjJson.getString(Order_Orderkey);
            obj.customer_id = ObjJson.getInt(Order_CustomerId);
            obj.customer_note = ObjJson.getString(Order_CustomerNote);
            obj.status = ObjJson.getString(Order_Status);
            obj.date_created = ObjJson.getLong(Order_DateCreated);
            obj.total = ObjJson.getString(Order_Total);
            obj.shipping = ObjJson.getJSONObject(Order_Shipping);
            obj.items = ObjJson.getJSONArray(Order_Items);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Builds the order shipping object. The single address fills both address_1 and address_2, and
     * company and country are always empty. If a put fails, the method returns null instead of a
     * partial object.
     */
    public static JSONObject GetShipping_Address(String fname, String lname, String addres, String city, String state, String postcode) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put(Order_Shipping_FirstName, fname);
            object.put(Order_Shipping_LastName, lname);
            object.put(Order_Shipping_Company, "");
            object.put(Order_Shipping_Address_1, addres);
            object.put(Order_Shipping_Address_2, addres);
            object.put(Order_Shipping_City, city);
            object.put(Order_Shipping_State, state);
            object.put(Order_Shipping_Postcode, postcode);
            object.put(Order_Shipping_Country, "");
        } catch (Exception e) {
            object = null;
            e.printStackTrace();
        }
        return object;
    }
}
