/*
 * Parses a menu response of the form {menu:[{position, items:[...]}]} into one Obj_Menu per entry,
 * keeping each items array as JSON text. GetItems reparses that text on every call into Obj_IMenu
 * entries sorted by order. Position_ and Action_ constants give meaning to the position and action
 * numbers. JSON errors are printed and swallowed, giving partial lists.
 */
package com.mivanix.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Obj_Menu {
    public static final String Menu = "menu";
    public static final String Menu_Position = "position";
    public static final String Menu_Items = "items";
    public static final String Menu_Items_Action = "action";
    public static final String Menu_Items_Title = "title";
    public static final String Menu_Items_Value = "value";
    public static final String Menu_Items_Pic = "pic";
    public static final String Menu_Items_Order = "order";
    /**
     * Values of the position field; -1 marks a hidden menu.
     */
    public static final int Position_Menu_Hide = -1;
    public static final int Position_Menu_Right = 1;
    public static final int Position_Menu_Left = 2;
    public static final int Position_MenuFlot_Right = 3;
    public static final int Position_MenuFlot_Left = 4;

    /**
     * Values of each item's action field.
     */
    public static final int Action_Product = 1;
    public static final int Action_PCategory = 2;
    public static final int Action_Link = 3;
    public static final int Action_Purchase_History = 4;
    public static final int Action_List_Product = 5;
    public static final int Action_ShoppingCart = 6;
    public static final int Action_Serch = 7;
    public static final int Action_SelfBlu = 8;
    public static final int Action_Fav = 9;
    public static final int Action_Category = 10;


    public Obj_Menu(int positon, String items) {
        this.positon = positon;
        this.items = items;
    }

    public int positon;
    public String items;

    public int GetPositon() {
        return this.positon;
    }

    /**
     * action and order are read with getString and then parseInt, so a numeric JSON value works
     * through its text form, while a non-integer such as 2.5 throws NumberFormatException, which
     * is not caught.
     */
    public List<Obj_IMenu> GetItems() {
        List<Obj_IMenu> lstitem = new ArrayList<Obj_IMenu>();
        JSONArray jarry;
        try {
            jarry = new JSONArray(items);
            for (int i = 0; i < jarry.length(); i++) {
                JSONObject obj = jarry.getJSONObject(i);
                lstitem.add(new Obj_IMenu(
                        Integer.parseInt(obj.getString(Menu_Items_Action))
                        , obj.getString(Menu_Items_Value)
                        , obj.getString(Menu_Items_Title)
                        , obj.getString(Menu_Items_Pic).replace("localhost", "192.168.1.13")
                        , Integer.parseInt(obj.getString(Menu_Items_Order))));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the loop, so on a JSONException the entries parsed so far are still returned
        // in sorted order.
        Collections.sort(lstitem);
        return lstitem;
    }

    /**
     * Invalid text or a missing menu array gives an empty list; a failing entry ends the loop with
     * earlier menus kept.
     */
    public static List<Obj_Menu> GetMenu(String Result) {
        List<Obj_Menu> lst = new ArrayList<Obj_Menu>();
        try {

            JSONObject obj = new JSONObject(Result);
            JSONArray jarry = obj.getJSONArray(Menu);
            for (int i = 0; i < jarry.length(); i++) {
                JSONObject jobj = jarry.getJSONObject(i);
                // The items array is reserialized to text, which GetItems parses again when
                // called.
                lst.add(new Obj_Menu(Integer.parseInt(jobj.getString(Menu_Position))
                        , jobj.getJSONArray(Menu_Items).toString()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lst;
    }


}
