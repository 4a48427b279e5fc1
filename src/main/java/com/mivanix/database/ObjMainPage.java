/*
 * Parses the home-page layout list from a JSON object and returns its entries sorted by their
 * order value. Each entry carries a title, type, value, action code, picture URL and order.
 * compareTo supplies the ascending order that the sort in GetMainPage relies on.
 */
package com.mivanix.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjMainPage  implements  Comparable<ObjMainPage>{

    public static final String Main_Page = "main_page";
    public static final String Main_Page_Title = "title";
    public static final String Main_Page_Type = "type";
    public static final String Main_Page_Value = "value";
    public static final String Main_Page_Action = "action";
    public static final String Main_Page_Pic = "pic";
    public static final String Main_Page_Order = "order";



    public static final int Type_Banner=1;
    public static final int Type_Horizontal=2;
    public static final int Type_Vertical=3;
    public static final int Type_FureBanner=4;

    public static final int Action_Product=1;
    public static final int Action_Cat=2;
    public static final int Action_Link=3;

    public String title;
    public String Type;
    public String Value;
    public int action;
    public String Pic;
    public int Order;

    public ObjMainPage(String title, String type, String value, int action, String pic, int order) {
        this.title = title;
        Type = type;
        Value = value;
        this.action = action;
        Pic = pic;
        Order = order;
    }

    public String GetTitle() {
        return title;
    }
    public String GetType() {
        return Type;
    }
    public String GetValue() {
        return Value;
    }
    public int GetAction() {
        return action;
    }
    public String GetPic() {
        return Pic;
    }
    public int GetOrder() {
        return Order;
    }
    /**
     * Expects {"main_page":[...]}. Action and order are read as strings and then parsed, so both
     * "2" and 2 are accepted. A JSONException keeps the entries read so far, but a non-numeric
     * action or order throws NumberFormatException out of the method.
     */
    public static List<ObjMainPage> GetMainPage(String Result) {

        List<ObjMainPage> lst = new ArrayList<>();
        try {
            JSONObject jObj = new JSONObject(Result);
            JSONArray jarry = jObj.getJSONArray(Main_Page);

            for (int i1 = 0; i1 < jarry.length(); i1++) {
                JSONObject obj = jarry.getJSONObject(i1);
                // Every "localhost" in the picture URL is replaced with a fixed host before the
                // entry is stored.
                lst.add(new ObjMainPage(
                        obj.getString(Main_Page_Title),
                        obj.getString(Main_Page_Type),
                        obj.getString(Main_Page_Value),
                        Integer.parseInt(obj.getString(Main_Page_Action)),
                        obj.getString(Main_Page_Pic).replace("localhost", "192.168.1.13"),
                        Integer.parseInt(obj.getString(Main_Page_Order))
                ));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Collections.sort is stable, so entries with equal order keep their JSON order; for
        // example, orders 3, 1, 3 come out as 1, 3, 3 with the two 3s in their original order.
        Collections.sort(lst);

        return lst;
    }


    /**
     * Compares orders instead of subtracting them, so extreme values can't overflow.
     */
    @Override
    public int compareTo(ObjMainPage  f) {
        return (this.GetOrder() > f.GetOrder()) ? 1 : (this.GetOrder() < f.GetOrder()) ? -1 : 0;
    }
}
