/*
 * Holds one state's id and name, together with the table and column names that SQLsource_State
 * queries. GetStates turns a JSON response into State objects, and Valuse maps a State to
 * ContentValues for insertion.
 */
package com.mivanix.database_states;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class State {
    public final static String States="states";

    public final static String States_ID="id";
    public final static String States_Name="name";

    String Name;
    String Id;

    public String Get_Id(){
        return Id;
    }
    public String Get_Name(){
        return Name;
    }

    public State(String Id,String Name){
        this.Id=Id;
        this.Name=Name;
    }
    /**
     * Expects an object whose "states" array holds items with "id" and "name". On a JSONException
     * the trace is printed and the entries parsed so far are returned, so a bad item at index 2
     * yields the first two.
     */
    public static List<State> GetStates(String Result ){
        List<State> lst=new ArrayList<>();
        try {
            JSONObject obj=new JSONObject(Result);
            JSONArray jarry=obj.getJSONArray("states");

            for(int i=0;i<jarry.length();i++){
                JSONObject obj2=jarry.getJSONObject(i);

                lst.add(new State(obj2.getString("id"),obj2.getString("name")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return lst;
    }
    /**
     * Keys match the States_ID and States_Name columns read by SQLsource_State.
     */
    public static ContentValues Valuse(State obj){
        ContentValues cv=new ContentValues();
        cv.put(State.States_ID,obj.Get_Id());
        cv.put(State.States_Name,obj.Get_Name());
        return  cv;
    }
}
