/*
 * Represents one entry of a product's variations array, with Boolean flags instead of the parent's
 * 0/1 ints and attributes held as a parsed JSONArray. GetVProducts parses array text and builds
 * each entry with GetVProduct, passing along the parent ObjProduct, whose managing_stock is
 * consulted only when an entry has no usable managing_stock of its own. GetVProduct(ObjVProduct)
 * and GetProducts go the other way, to JSON under the same key constants. Except for that one
 * fallback, a missing or mistyped key throws JSONException out of the reader.
 */
package com.mivanix.database;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjVProduct {

    /**
     * Attributes arrives already parsed, unlike ObjProduct where it stays text; the Boolean
     * wrappers may be passed as null.
     */
    public ObjVProduct(int product_id, String images, String price, String price_sale, String price_regular,
                       String Stockcount, Boolean InStock, String Weight, String Dimensions, JSONArray Attributes,
                       Boolean purchaseable, Boolean visible, Boolean Managestock) {

        this.id = product_id;
        this.images = images;
        this.price = price;
        this.price_sale = price_sale;
        this.price_regular = price_regular;
        this.Stockcount = Stockcount;
        this.Weight = Weight;
        this.Dimensions = Dimensions;
        this.instock = InStock;
        this.Attributes = Attributes;
        this.purchaseable = purchaseable;
        this.visible = visible;
        this.Managestock = Managestock;
    }

    public ObjVProduct() {

    }

    public static final int IsStock = 1;
    public static final int IsNotStock = 0;
    /**
     * JSON keys shared by the reader and the writer; the images field is stored under the singular
     * key image.
     */
    public static final String VProduct_Id = "id";
    public static final String VProduct_Images = "image";
    public static final String VProduct_Price = "price";
    public static final String VProduct_Sale_Price = "sale_price";
    public static final String VProduct_Regular_Price = "regular_price";
    public static final String VProduct_Stockcount = "stock_quantity";
    public static final String VProduct_MStock = "managing_stock";
    public static final String VProduct_InStock = "in_stock";
    public static final String VProduct_Purchaseable = "purchaseable";
    public static final String VProduct_Visible = "visible";
    public static final String VProduct_Dimensions = "dimensions";
    public static final String VProduct_Weight = "weight";
    public static final String VProduct_Attributes = "attributes";
    public int id;
    public String images;
    public String price;
    public String price_sale;
    public String price_regular;
    public String Stockcount;
    /**
     * Boolean wrappers, so each flag is null until set, and unboxing a null one throws
     * NullPointerException.
     */
    public Boolean instock;
    public Boolean Managestock;
    public String Weight;
    public String Dimensions;
    public JSONArray Attributes;
    public Boolean purchaseable;
    public Boolean visible;

    public int getProductId() {
        return id;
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

    public Boolean getinstock() {
        return instock;
    }

    public Boolean getManageStock() {
        return Managestock;
    }

    /**
     * Expects images to hold an array of objects with a src key; if it holds a single object the
     * array parse fails and the list is empty.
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

    public String getImages() {
        return images;
    }

    /**
     * Returns null when Dimensions is not valid JSON object text.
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

    public JSONArray getAttributes() {
        return Attributes;
    }

    public Boolean getPurchaseable() {
        return purchaseable;
    }

    public Boolean getVisible() {
        return visible;
    }

    public String getWeight() {
        return Weight;
    }

    public String getStockcount() {
        return Stockcount;
    }

    /**
     * Boolean flags are written as JSON booleans and dimensions as a parsed object.
     */
    public static JSONObject GetVProduct(ObjVProduct obj) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(VProduct_Id, obj.getProductId());
        json.put(VProduct_Images, obj.getImages());
        json.put(VProduct_Price, obj.getPrice());
        json.put(VProduct_Sale_Price, obj.getPrice_sale());
        json.put(VProduct_Regular_Price, obj.getPrice_regular());
        json.put(VProduct_Stockcount, obj.getStockcount());
        json.put(VProduct_InStock, obj.getinstock());
        json.put(VProduct_Dimensions, obj.getDimensions());
        json.put(VProduct_Weight, obj.getWeight());
        json.put(VProduct_Attributes, obj.getAttributes());
        json.put(VProduct_Purchaseable, obj.getPurchaseable());
        json.put(VProduct_Visible, obj.getVisible());
        json.put(VProduct_MStock, obj.getManageStock());
        return json;
    }

    /**
     * Reads keys in order and throws on the first missing or mistyped one, except managing_stock,
     * which falls back to the parent.
     */
    public static ObjVProduct GetVProduct(JSONObject json, ObjProduct objparent) throws JSONException {
        ObjVProduct obj = new ObjVProduct();
        obj.id = json.getInt(VProduct_Id);
        obj.images = json.getString(VProduct_Images);
        obj.price = json.getString(VProduct_Price);
        obj.price_sale = json.getString(VProduct_Sale_Price);
        obj.price_regular = json.getString(VProduct_Regular_Price);
        obj.Stockcount = json.getString(VProduct_Stockcount);
        obj.instock = json.getBoolean(VProduct_InStock);
        try {
            // getBoolean accepts a boolean or the strings true or false; anything else, or a
            // missing key, lands in the catch, which then needs objparent to be non-null.
            obj.Managestock = json.getBoolean(VProduct_MStock);
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to the parent product's stock management flag
            if (objparent.getManaging_stock() == 1) {
                obj.Managestock = true;
            } else {
                obj.Managestock = false;
            }

        }
        obj.Dimensions = json.getString(VProduct_Dimensions);
        obj.Weight = json.getString(VProduct_Weight);
        // getJSONArray requires a real nested array here; array text stored as a string throws.
        obj.Attributes = json.getJSONArray(VProduct_Attributes);
        obj.purchaseable = json.getBoolean(VProduct_Purchaseable);
        obj.visible = json.getBoolean(VProduct_Visible);
        return obj;

    }

    public static JSONArray GetProducts(List<ObjVProduct> lst) throws JSONException {
        JSONArray jarr = new JSONArray();
        for (ObjVProduct obj : lst) {
            jarr.put(GetVProduct(obj));
        }
        return jarr;
    }

    /**
     * An empty string becomes [] and yields an empty list; null is not accepted, and one bad
     * element throws and discards the whole list.
     */
    public static List<ObjVProduct> GetVProducts(String JSONArray, ObjProduct objparent) throws JSONException {
        List<ObjVProduct> lst = new ArrayList<ObjVProduct>();
        String JsonArray2 = JSONArray.equals("") ? "[]" : JSONArray;
        JSONArray jarr = new JSONArray(JsonArray2);


        for (int i = 0; i < jarr.length(); i++) {
            lst.add(GetVProduct(jarr.getJSONObject(i), objparent));
        }

        return lst;
    }

}
