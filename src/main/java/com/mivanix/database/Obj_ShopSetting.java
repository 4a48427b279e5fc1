package com.mivanix.database;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One key/value pair of the shop's settings document.
 */
public class Obj_ShopSetting {

    String Key;
    String Value;

    public Obj_ShopSetting(String Key, String Value) {
        this.Key = Key;
        this.Value = Value;
    }

    public String GetKey() {
        return Key;
    }

    public String GetValue() {
        return Value;
    }

    /**
     * Every top-level pair of the settings document, each value as text (an array or object as its
     * JSON text). A JSONException is only printed, and the pairs read before it are returned.
     */
    public static List<Obj_ShopSetting> GetShopSetting(String Result) {
        List<Obj_ShopSetting> lst = new ArrayList<Obj_ShopSetting>();
        try {
            JSONObject obj = new JSONObject(Result);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                lst.add(new Obj_ShopSetting(key, obj.getString(key)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lst;
    }
}
