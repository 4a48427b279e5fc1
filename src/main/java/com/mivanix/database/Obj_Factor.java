/*
 * Holds one line of an order (product id, quantity, integer price, variations text and product
 * name) with getters and setters, and getJSONObject turns it into an item object keyed by
 * ObjOrder's Order_Items constants.
 */
package com.mivanix.database;

import org.json.JSONException;
import org.json.JSONObject;

public class Obj_Factor {


    /**
     * The count argument is the quantity returned by get_quantity and changed by Set_Count.
     */
    public Obj_Factor(int id_product, int count, int price, String variations, String Name_Product) {
        this.id_product = id_product;
        this.count = count;
        this.Price = price;
        this.variations = variations;
        this.Name_Product = Name_Product;
    }

    private int id_product;
    private int count;
    private int Price;
    private String variations;
    private String Name_Product;


    public int get_Idproduct() {
        return id_product;
    }

    public int get_quantity() {
        return count;
    }

    public int get_Price() {
        return Price;
    }

    public String get_Variations() {
        return variations;
    }

    public String get_Name_Product() {
        return Name_Product;
    }

    public void Set_Idproduct(int id_product) {
        this.id_product = id_product;
    }

    public void Set_Count(int count) {
        this.count = count;
    }

    public void Set_Price(int price) {
        this.Price = price;
    }

    public void Set_Variations(String variations) {
        this.variations = variations;
    }

    public void Set_Name_Product(String Name_Product) {
        this.Name_Product = Name_Product;
    }

    /**
     * A failing put is ignored without any log, leaving later keys out; a null variations or name
     * removes that key rather than storing null.
     */
    public JSONObject getJSONObject() {

        JSONObject obj = new JSONObject();
        try {
            obj.put(ObjOrder.Order_Items_Product_Id, get_Idproduct());
            obj.put(ObjOrder.Order_Items_Quantity, get_quantity());
            obj.put(ObjOrder.Order_Items_Price, get_Price());
            obj.put(ObjOrder.Order_Items_Variations, get_Variations());
            obj.put(ObjOrder.Order_Items_NameProduct, get_Name_Product());
        } catch (JSONException e) {

        }

        return obj;

    }

}
