/*
 * Models a payment method and converts between it and JSON, either one object at a time or a whole
 * array at once. The array parser passes each element to the JSONObject overload, and the
 * ObjPayMethod overload writes the same six keys back. Payd starts as "True" and is neither read
 * from nor written to JSON.
 */
package com.mivanix.database;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjPayMethod {

    /**
     * Expected values of the enabled field; the parser stores whatever string arrives without
     * checking it against them.
     */
    public static String Static_Enabled_YES = "yes";
    public static String Static_Enabled_NO = "no";

    public static String Static_Id_Method = "id";
    public static String Static_Title = "title";
    public static String Static_Enabled = "enabled";
    public static String Static_Description = "description";
    public static String Static_Method_Title = "method_title";
    public static String Static_Icon = "icon";

    public String id_method;
    public String title;
    public String des;
    public String enabled; //yes or no
    public String method_title;
    public String icon;
    public String Payd = "True";


    public String getMethod_Id() {
        return this.id_method;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDes() {
        return this.des;
    }

    public String getEnable() {
        return this.enabled;
    }

    public String getMethod_Title() {
        return this.method_title;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getPayd() {
        return this.Payd;
    }



    /**
     * Parses JSON array text and logs its length and each element under tag Place. Unparseable
     * array text gives an empty list; an element that is not an object stops the loop but keeps
     * the methods already added.
     */
    public static List<ObjPayMethod> GetPayMethod(String JsonArray) {
        List<ObjPayMethod> lst = new ArrayList<>();

        try {

            JSONArray json = new JSONArray(JsonArray);
            Log.i("Place", "json<>" + json.length());
            for (int i1 = 0; i1 < json.length(); i1++) {
                Log.i("Place", "json<>" + json.getJSONObject(i1).toString());
                lst.add(GetPayMethod(json.getJSONObject(i1)));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lst;
    }

    public static JSONObject GetPayMethod(ObjPayMethod obj) {
        JSONObject Json = new JSONObject();
        try {
            Json.put(Static_Id_Method, obj.getMethod_Id());
            Json.put(Static_Title, obj.getTitle());
            Json.put(Static_Description, obj.getDes());
            Json.put(Static_Enabled, obj.getEnable());
            Json.put(Static_Method_Title, obj.getMethod_Title());
            Json.put(Static_Icon, obj.getIcon());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Json;
    }

    /**
     * Fields are filled in key order and the exception is caught here, so a missing key leaves
     * that field and all later ones null; the partial object is still returned and added to the
     * list.
     */
    public static ObjPayMethod GetPayMethod(JSONObject json) {
        ObjPayMethod Obj = new ObjPayMethod();

        try {
            Obj.id_method = json.getString(Static_Id_Method);
            Obj.title = json.getString(Static_Title);
            Obj.des = json.getString(Static_Description);
            Obj.enabled = json.getString(Static_Enabled);
            Obj.method_title = json.getString(Static_Method_Title);
            Obj.icon = json.getString(Static_Icon);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("Place", "<>GetPayMethod" + e.toString());
        }
        return Obj;
    }
}
