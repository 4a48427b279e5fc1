/*
 * Parses a JSON response into a list of slider entries, each with a title, picture URL, action
 * code and value string. The string constants name the JSON keys that GetSlider reads. The integer
 * constants list the action codes 0 to 3. Entries have private fields and only getters, so they do
 * not change after construction.
 */
package com.mivanix.database;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Obj_Slider {
    private String Title;
    private String Pic;
    private int action;
    private String Value;
    public static final int ActionShowGallery=0;
    public static final int Action_Product=1;
    public static final int Action_Cat=2;
    public static final int Action_Link=3;

    public static final String Slider="slider";
    public static final String Slider_Title="title";
    public static final String Slider_Pic="pic";
    public static final String Slider_Action="action";
    public static final String Slider_Value="value";

    public String getTitle(){
        return Title;
    }
    public String getPic(){
        return Pic;
    }
    public int getAction(){
        return action;
    }
    public String getValue(){
        return Value;
    }
    public Obj_Slider(String title,String pic,int action,String value){
        Title=title;
        Pic=pic;
        this.action=action;
        Value=value;
    }

    /**
     * Expects a root object holding a "slider" array, and each element must have title, pic,
     * action and value keys. A JSONException at any point is printed and the entries parsed so far
     * are returned, so malformed input gives a partial or empty list, never null.
     */
    public static List<Obj_Slider> GetSlider(String Result){
        List<Obj_Slider> lst;
        lst =new ArrayList<Obj_Slider>();

        try {
            JSONObject obj=new JSONObject(Result);
            JSONArray jarry = obj.getJSONArray(Slider);
            for (int i=0;i<jarry.length();i++) {
                obj = jarry.getJSONObject(i);
                // Image URLs pointing at localhost are redirected to the LAN server
                String pic=obj.getString(Slider_Pic).replace("localhost","192.168.1.13");
                lst.add(new Obj_Slider(obj.getString(Slider_Title),pic,obj.getInt(Slider_Action),obj.getString(Slider_Value)));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lst;
    }
}
