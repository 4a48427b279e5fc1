/*
 * Holds one product as flat public fields, most of them raw JSON text, and moves it between three
 * shapes: a live object, a ContentValues row built by Values, and a JSONObject written and read by
 * the GetProduct pair with largely the same key names. GetProducts applies the JSON conversion to
 * whole lists or to array text. The getters that parse text (gallery, dimensions, attributes)
 * parse again on every call and print and swallow parse errors, so they return partial lists or
 * null instead of throwing. The static date helpers parse a stored date string and hand the
 * resulting Date to HamiCalendar for display text.
 */
package com.mivanix.database;

import android.content.ContentValues;
import android.content.Context;

import com.mivanix.Api.HamiCalendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Product record with most nested data kept as raw JSON text. The static helpers convert it to and
 * from database rows and JSON objects. The date helpers parse the "yyyy-MM-dd hh:mm:ss"
 * pattern, except getLongDate and getDate_BeforeTime, which use "yyyy-MM-dd HH:mm:ss".
 */
public class ObjProduct {
    /**
     * Text values for the type field; they are not final, so any code can reassign them.
     */
    public static String Type_Varible = "variable";
    public static String Type_Simple = "simple";
    /**
     * Values for the instock flag, which this class keeps as an int rather than a boolean.
     */
    public static final int IsStock = 1;
    public static final int IsNotStock = 0;

    /**
     * Copies every argument as given; only variations is parsed here.
     */
    public ObjProduct(int product_id, String title, String description, String categories, String images, String price, String price_sale, String price_regular, String related_ids, String date, String Stockcount, int InStock, String IndexImg, String Weight, String Dimensions, String Attributes, String Price_Html, int purchaseable, int visible, String type, String variations, int managing_stock, String permalink) {

        this.id = product_id;
        this.title = title;
        this.type = type;
        this.description = description;
        this.categories = categories;
        this.images = images;
        this.price = price;
        this.price_sale = price_sale;
        this.price_regular = price_regular;
        this.related_ids = related_ids;
        this.date = date;
        this.Stockcount = Stockcount;
        this.IndexImg = IndexImg;
        this.Weight = Weight;
        this.Dimensions = Dimensions;
        this.instock = InStock;
        this.managing_stock = managing_stock;
        this.Attributes = Attributes;
        this.Price_Html = Price_Html;
        this.purchaseable = purchaseable;
        this.visible = visible;
        this.permalink = permalink;
        try {
            // If the text is not a valid JSON array the error is printed and variations stays
            // null, while Values requires a non-null array.
            this.variations = new JSONArray(variations);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves every field at 0 or null; GetProduct(JSONObject) fills them one by one.
     */
    public ObjProduct() {

    }

    public int id;
    public String title;
    public String type;
    public String description;
    public String categories;
    public String images;
    public String price;
    public String price_sale;
    public String price_regular;
    public String related_ids;
    public String date;
    public String Stockcount;
    public int instock;
    public int managing_stock;
    public String IndexImg;
    public String Weight;
    public String Dimensions;
    public String Attributes;
    public String Price_Html;
    public int purchaseable;
    public int visible;
    public JSONArray variations;
    public String permalink;
    public int getProductId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getCategories() {
        return categories;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public String getPrice_sale() {
        return price_sale;
    }

    public String getPrice_regular() {
        return price_regular;
    }
    public int getinstock() {
        return instock;
    }
    public int getManaging_stock() {
        return managing_stock;
    }
    public String getRelated_Ids() {
        return related_ids;
    }
    /**
     * Expects images to be an array of objects that each have a src key; on the first bad element
     * the loop stops and the URLs collected so far are returned, and invalid text gives an empty
     * list.
     */
    public List<String> getGalleryProduct() {
        List<String> lstimg = new ArrayList<String>();
        try {
            JSONArray jArr = new JSONArray(images);

            for (int i = 0; i < jArr.length(); i++) {
                lstimg.add(jArr.getJSONObject(i).getString("src"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lstimg;
    }

    public String getDate() {
        return date;
    }

    public String getIndexImg() {
        // Rewrites every localhost occurrence on each read, so the raw IndexImg field and this
        // getter differ, and both Values and GetProduct store the rewritten form; replaceAll
        // treats its first argument as a regular expression.
        return IndexImg.replaceAll("localhost", "192.168.1.13");
    }

    public String getImages() {
        return images;
    }

    public String getpermalink() {
        return permalink;
    }

    /**
     * Parses Dimensions on each call and returns null when the text is not a JSON object.
     */
    public JSONObject getDimensions() {
        JSONObject json = null;
        try {
            json = new JSONObject(Dimensions);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public String getAttributes() {
        return Attributes;
    }

    /**
     * Keys read from each element of the attributes array by getAttributes(String); they are not
     * final.
     */
    public static String Attributes_Name = "name";
    public static String Attributes_Slug = "slug";
    public static String Attributes_Position = "position";
    public static String Attributes_Visible = "visible";
    public static String Attributes_Variation = "variation";
    public static String Attributes_Options = "options";

    /**
     * The parameter shadows the Attributes field, so callers must pass the text to parse, usually
     * getAttributes(). A JSONException on any element ends the loop and keeps the entries already
     * added.
     */
    public List<ObjAttributes> getAttributes(String Attributes) {
        List<ObjAttributes> lsttmp = new ArrayList<ObjAttributes>();
        try {
            JSONArray arrj = new JSONArray(Attributes);
            for (int i = 0; i < arrj.length(); i++) {
                JSONObject obj = arrj.getJSONObject(i);
                // getBoolean throws when the key is missing or not boolean-like, which ends the
                // whole parse; true maps to 1 and false to 0.
                boolean Vtemp1 = obj.getBoolean(Attributes_Visible);
                int Visible = 0;
                if (Vtemp1) {
                    Visible = 1;
                }
                boolean Vtemp2 = obj.getBoolean(Attributes_Variation);
                int Variation = 0;
                if (Vtemp2) {
                    Variation = 1;
                }

                // getString on an options array yields its JSON text, so ObjAttributes receives
                // the options still serialized.
                lsttmp.add(new ObjAttributes(obj.getString(Attributes_Name),
                        obj.getString(Attributes_Slug),
                        obj.getInt(Attributes_Position),
                        Visible,
                        Variation,
                        obj.getString(Attributes_Options)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lsttmp;
    }

    public String getPrice_Html() {
        return Price_Html;
    }

    public int getPurchaseable() {
        return purchaseable;
    }

    public int getVisible() {
        return visible;
    }

    public JSONArray getVariations() {
        return variations;
    }

    /**
     * Builds a database row; column names here are what GetProduct(JSONObject) also reads back,
     * with m_stock holding managing_stock and id_ holding id.
     */
    public static ContentValues Values(ObjProduct obj) {
        ContentValues cv = new ContentValues();
        cv.put("id_", obj.getProductId());
        cv.put("title", obj.getTitle());
        cv.put("type", obj.getType());
        cv.put("description", obj.getDescription());
        cv.put("categories", obj.getCategories());
        cv.put("images", obj.getImages());
        cv.put("price", obj.getPrice());
        cv.put("related_ids", obj.getRelated_Ids());
        cv.put("date", obj.getDate());
        cv.put("Stockcount", obj.getStockcount());
        cv.put("instock", obj.getinstock());
        cv.put("m_stock", obj.getManaging_stock());
        cv.put("indeximg", obj.getIndexImg());
        // Dimensions and Attributes are read from the fields directly, so the row keeps their
        // original text rather than a parsed form.
        cv.put("dimensions", obj.Dimensions);
        cv.put("weight", obj.getWeight());
        cv.put("attributes", obj.Attributes);
        cv.put("price_html", obj.getPrice_Html());
        cv.put("purchaseable", obj.getPurchaseable());
        cv.put("visible", obj.getVisible());
        cv.put("sale_price", obj.getPrice_sale());
        cv.put("regular_price", obj.getPrice_regular());
        // Requires variations to be non-null; the array is stored as its JSON text.
        cv.put("variations", obj.getVariations().toString());
        return cv;
    }

    public String getWeight() {
        return Weight;
    }

    public String getStockcount() {
        return Stockcount;
    }

    /**
     * Writes the product as JSON; dimensions goes in as a parsed object, attributes as the raw
     * text from the no-argument getAttributes, and variations as a nested array.
     */
    public static JSONObject GetProduct(ObjProduct obj) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id_", obj.getProductId());
        json.put("title", obj.getTitle());
        json.put("type", obj.getType());
        json.put("description", obj.getDescription());
        json.put("categories", obj.getCategories());
        json.put("images", obj.getImages());
        json.put("price", obj.getPrice());
        json.put("sale_price", obj.getPrice_sale());
        json.put("regular_price", obj.getPrice_regular());
        json.put("related_ids", obj.getRelated_Ids());
        json.put("date", obj.getDate());
        json.put("Stockcount", obj.getStockcount());
        json.put("instock", obj.getinstock());
        json.put("m_stock", obj.getManaging_stock());
        json.put("indeximg", obj.getIndexImg());
        json.put("dimensions", obj.getDimensions());
        json.put("weight", obj.getWeight());
        json.put("attributes", obj.getAttributes());
        json.put("price_html", obj.getPrice_Html());
        json.put("purchaseable", obj.getPurchaseable());
        json.put("visible", obj.getVisible());
        json.put("variations", obj.getVariations());
        json.put("permalink", obj.getpermalink());
        return json;
    }

    /**
     * Every key is required: a missing one throws JSONException and no object is returned.
     */
    public static ObjProduct GetProduct(JSONObject json) throws JSONException {
        ObjProduct obj = new ObjProduct();
        obj.id = json.getInt("id_");
        obj.title = json.getString("title");
        obj.type = json.getString("type");
        obj.description = json.getString("description");
        obj.categories = json.getString("categories");
        obj.images = json.getString("images");
        obj.price = json.getString("price");
        obj.price_sale = json.getString("sale_price");
        obj.price_regular = json.getString("regular_price");
        obj.related_ids = json.getString("related_ids");
        obj.date = json.getString("date");
        obj.Stockcount = json.getString("Stockcount");
        obj.instock = json.getInt("instock");
        obj.managing_stock = json.getInt("m_stock");
        obj.IndexImg = json.getString("indeximg");
        // getString returns the text form of a nested object or array, so dimensions written by
        // GetProduct(ObjProduct) as an object comes back here as JSON text.
        obj.Dimensions = json.getString("dimensions");
        obj.Weight = json.getString("weight");
        obj.Attributes = json.getString("attributes");
        obj.Price_Html = json.getString("price_html");
        obj.purchaseable = json.getInt("purchaseable");
        obj.visible = json.getInt("visible");
        // variations may arrive as a nested array or as its text; getString yields text in both
        // cases, which is then reparsed.
        obj.variations = new JSONArray(json.getString("variations"));
        obj.permalink = json.getString("permalink");
        return obj;

    }

    public static JSONArray GetProducts(List<ObjProduct> lst) throws JSONException {
        JSONArray jarr = new JSONArray();
        for (ObjProduct obj : lst) {
            jarr.put(GetProduct(obj));
        }
        return jarr;
    }

    /**
     * An empty string is treated as [] and yields an empty list; the argument must not be null,
     * and one bad element throws and discards the whole list.
     */
    public static List<ObjProduct> GetProducts(String JSONArray) throws JSONException {
        List<ObjProduct> lst = new ArrayList<ObjProduct>();
        String JsonArray2 = JSONArray.equals("") ? "[]" : JSONArray;
        JSONArray jarr = new JSONArray(JsonArray2);


        for (int i = 0; i < jarr.length(); i++) {
            lst.add(GetProduct(jarr.getJSONObject(i)));
        }

        return lst;
    }

    /**
     * On a parse failure convertedDate keeps its initial value, the current time, so the result
     * describes now rather than failing.
     */
    public static String getShortDate(String Date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date convertedDate = new Date();
        try {
            convertedDate = dateFormat.parse(Date);
        } catch (Exception e) {
            e.printStackTrace();
        }


        String day = HamiCalendar.getCurrentShamsidateHalf(convertedDate);
        return day;
    }

    /**
     * Parses with a 24-hour pattern and falls back to the current time on failure, like the other
     * helpers.
     */
    public static String getLongDate(String Date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date convertedDate = new Date();
        try {
            convertedDate = dateFormat.parse(Date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(convertedDate.getTime());


        String day = HamiCalendar.getCurrentShamsidateFull(convertedDate);
        // Fields are not zero-padded: a stored time of 09:05:03 gives 9:5:3, and the result has
        // the form time - day.
        String time = cal.getTime().getHours() + ":" + cal.getTime().getMinutes() + ":" + cal.getTime().getSeconds();
        return time + " - " + day;
    }




    /**
     * Same parse and current-time fallback as getShortDate, but formats the Date as a Gregorian
     * date via HamiCalendar.
     */
    public static String getDate_Gregorain(String Date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date convertedDate = new Date();
        try {
            convertedDate = dateFormat.parse(Date);
        } catch (Exception e) {
            e.printStackTrace();
        }


        String day = HamiCalendar.getGregorainDate(convertedDate);
        return day;
    }
    /**
     * Same parse and current-time fallback as getLongDate; the context is passed through to
     * HamiCalendar.getBeforeDate.
     */
    public static String getDate_BeforeTime(String Date,Context context) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date convertedDate = new Date();
        try {
            convertedDate = dateFormat.parse(Date);
        } catch (Exception e) {
            e.printStackTrace();
        }



        String day = HamiCalendar.getBeforeDate(convertedDate,context);
        return day;
    }
}
