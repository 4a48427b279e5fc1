/*
 * Holds one product attribute and turns its raw JSON option text into either a list of strings or
 * one joined string of option names. The option text stays unparsed in Att_options and is parsed
 * again on every getter call.
 */
package com.mivanix.database;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ObjAttributes {

    private String Att_name;
    private String Att_slug;
    private int Att_position;
    private int Att_visible;
    private int Att_variation;
    public String Att_options;


    public ObjAttributes(String name, String slug, int position, int visible, int variation, String options) {
        this.Att_name = name;
        this.Att_slug = slug;
        this.Att_position = position;
        this.Att_visible = visible;
        this.Att_variation = variation;
        this.Att_options = options;
    }

    public String Get_AttName() {
        return this.Att_name;
    }

    public String Get_AttSlug() {
        return this.Att_slug;
    }

    public int Get_AttPosition() {
        return this.Att_position;
    }

    public int Get_AttVisible() {
        return this.Att_visible;
    }

    public int Get_AttVariation() {
        return this.Att_variation;
    }

    /**
     * Expects an array of plain strings; on a JSON error the strings read so far are returned, so
     * unparseable text gives an empty list, never null.
     */
    public List<String> Get_AttOptions() {
        List<String> lsttmp = new ArrayList<>();

        try {
            JSONArray jarr = new JSONArray(Att_options);

            for (int i1 = 0; i1 < jarr.length(); i1++)
                lsttmp.add(jarr.getString(i1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lsttmp;
    }

    /**
     * Expects an array of objects with a name key; each name is followed by " - ", so
     * [{"name":"Red"},{"name":"Blue"}] gives "Red - Blue - " with a trailing separator.
     */
    public String Get_AttOptions2() {
        String Str = "";
        try {
            JSONArray jarr = new JSONArray(Att_options);

            for (int i1 = 0; i1 < jarr.length(); i1++)
                Str += jarr.getJSONObject(i1).getString("name") + " - ";
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Str;
    }
}
