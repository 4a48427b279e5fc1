/*
 * Carries one shipping line as four strings and converts it to and from JSON with the key
 * constants below; the list form parses array text and converts each element. Parse errors are
 * printed and swallowed, so results can be partly filled but are never thrown.
 */
package com.mivanix.database;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjShipingLine {


    public ObjShipingLine(String id_method, String method_title, String title, String cost) {
        this.id_method = id_method;
        this.method_title = method_title;
        this.title = title;
        this.cost = cost;
    }

    public ObjShipingLine() {

    }

    /**
     * Field and key names do not line up: method_title is read and written under method_id, and
     * title under label.
     */
    public static String Static_Id_Method = "id";
    public static String Static_Method_Title = "method_id";
    public static String Static_Title = "label";
    public static String Static_Cost = "cost";

    public String id_method;
    public String method_title;
    public String title;
    public String cost;

    public String getMethod_Id() {
        return id_method;
    }

    public String getMethod_Title() {
        return method_title;
    }

    public String getTitle() {
        return title;
    }

    public String getCost() {
        return cost;
    }


    /**
     * Invalid array text gives an empty list, and a failing element ends the loop with the earlier
     * lines kept.
     */
    public static List<ObjShipingLine> GetShipingLine(String JsonArray) {

        List<ObjShipingLine> lst = new ArrayList<ObjShipingLine>();
        try {
            JSONArray json = new JSONArray(JsonArray);
            for (int i = 0; i < json.length(); i++) {
                lst.add(GetShipingLine(json.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lst;
    }

    /**
     * Each put is attempted in order; an error stops the rest and the object built so far is
     * returned.
     */
    public static JSONObject GetShipingLine(ObjShipingLine obj) {
        JSONObject Json = new JSONObject();
        try {
            Json.put(Static_Id_Method, obj.getMethod_Id());
            Json.put(Static_Method_Title, obj.getMethod_Title());
            Json.put(Static_Title, obj.getTitle());
            Json.put(Static_Cost, obj.getCost());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Json;
    }

    /**
     * A missing key leaves that field and all later ones null, because the first getString failure
     * ends the block.
     */
    public static ObjShipingLine GetShipingLine(JSONObject json) {
        ObjShipingLine Obj = new ObjShipingLine();
        try {
            Obj.id_method = json.getString(Static_Id_Method);
            Obj.method_title = json.getString(Static_Method_Title);
            Obj.title = json.getString(Static_Title);
            Obj.cost = json.getString(Static_Cost);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Obj;
    }
}
