/*
 * Models a shop customer and converts it to and from two JSON shapes: a customer shape keyed by
 * id, first_name, last_name, phone, address, city, state and postcode, and a shipping shape that
 * uses address_1 and has no id. Reading and writing both go through the key constants declared
 * lower in the class, so changing a key changes both directions. The parsers catch JSONException
 * themselves and return null or a partly filled object instead of throwing.
 */
package com.mivanix.database;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjCustomer {

    public int Id;
    public String First_Name;
    public String Last_Name;
    public String Username;
    /**
     * GetCustomer(String) sets this to the empty string instead of reading it from JSON, and none
     * of the serializers here write it.
     */
    public String Password;
    public String Phone;
    public String Address;
    public String City;
    public String State;
    public String Postcode;




    public ObjCustomer(int Id, String First_Name, String Last_Name, String Username, String Password, String Phone, String Address, String City, String State, String Postcode) {

        this.Id = Id;
        this.First_Name = First_Name;
        this.Last_Name = Last_Name;
        this.Username = Username;
        this.Password = Password;
        this.Phone = Phone;
        this.Address = Address;
        this.City = City;
        this.State = State;
        this.Postcode = Postcode;
    }

    /**
     * Used by GetShipping_Costomer(String), which assigns fields one by one; Id stays 0 and any
     * string not assigned stays null.
     */
    public ObjCustomer() {
    }

    public int GetId() {
        return this.Id;
    }

    public String GetFirst_Name() {
        return this.First_Name;
    }

    public String GetLast_Name() {
        return this.Last_Name;
    }

    public String GetUsername() {
        return this.Username;
    }

    public String GetPassword() {
        return this.Password;
    }

    public String GetPhone() {
        return this.Phone;
    }

    public String GetAddress() {
        return this.Address;
    }

    public String GetCity() {
        return this.City;
    }

    public String GetState() {
        return this.State;
    }

    public String GetPostcode() {
        return this.Postcode;
    }

    /**
     * Reads the customer shape; a missing key or an id that can't be read as an int is caught
     * inside, and the method then returns null rather than a partial customer. On success Username
     * and Password are set to the empty string.
     */
    public static ObjCustomer GetCustomer(String Json) {
        ObjCustomer obj_costomer = null;
        try {
            JSONObject json = new JSONObject(Json);
            //1-create costomer Obj

            obj_costomer = new ObjCustomer(
                    json.getInt(Costomer_Id),
                    json.getString(Costomer_First_Name),
                    json.getString(Costomer_Last_Name),
                    "",
                    "",
                    json.getString(Costomer_Phone),
                    json.getString(Costomer_Address),
                    json.getString(Costomer_City),
                    json.getString(Costomer_State),
                    json.getString(Costomer_Postcode)
            );

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj_costomer;
    }


    /**
     * Writes the customer shape, including id but not username or password. If obj is null the
     * first getter call throws NullPointerException, which is not caught. The result is logged at
     * info level under tag Place before it is returned.
     */
    public static JSONObject GetCustomer(ObjCustomer obj) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(Costomer_Id, obj.GetId());
            json.put(Costomer_First_Name, obj.GetFirst_Name());
            json.put(Costomer_Last_Name, obj.GetLast_Name());
            json.put(Costomer_Phone, obj.GetPhone());
            json.put(Costomer_Address, obj.GetAddress());
            json.put(Costomer_City, obj.GetCity());
            json.put(Costomer_State, obj.GetState());
            json.put(Costomer_Postcode, obj.GetPostcode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("Place", "JsonUpdate:" + json.toString());
        return json;
    }

    public static final String Costomer = "customer";
    /**
     * These keys are used by both GetCustomer overloads, so JSON written by one reads back with
     * the other, apart from username and password.
     */
    public static final String Costomer_Id = "id";
    public static final String Costomer_First_Name = "first_name";
    public static final String Costomer_Last_Name = "last_name";
    public static final String Costomer_Phone = "phone";
    public static final String Costomer_Address = "address";
    public static final String Costomer_City = "city";
    public static final String Costomer_State = "state";
    public static final String Costomer_Postcode = "postcode";

    //Shipping
    public static final String Costomer_Shipping_Address_First_Name = "first_name";
    public static final String Costomer_Shipping_Address_Last_Name = "last_name";
    /**
     * The shipping address key is address_1, unlike the customer shape's address; the other
     * shipping keys hold the same strings as the customer keys.
     */
    public static final String Costomer_Shipping_Address_Address = "address_1";
    public static final String Costomer_Shipping_Address_City = "city";
    public static final String Costomer_Shipping_Address_State = "state";
    public static final String Costomer_Shipping_Address_Postcode = "postcode";


    /**
     * Builds the shipping shape from loose values, without phone or id. If its output is passed to
     * GetShipping_Costomer(String), parsing stops at the missing phone key, leaving Phone null
     * while the other six fields are filled.
     */
    public static JSONObject GetShipping_Costomer(String First_Name, String Last_Name, String Address, String City, String State, String Postcode) {


        JSONObject json = new JSONObject();
        try {
            json.put(Costomer_Shipping_Address_First_Name, First_Name);
            json.put(Costomer_Shipping_Address_Last_Name, Last_Name);

            json.put(Costomer_Shipping_Address_Address, Address);
            json.put(Costomer_Shipping_Address_City, City);
            json.put(Costomer_Shipping_Address_State, State);
            json.put(Costomer_Shipping_Address_Postcode, Postcode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Same shipping shape taken from a customer, with its phone; Id is not included.
     */
    public static JSONObject GetShipping_Costomer(ObjCustomer obj) {


        JSONObject json = new JSONObject();
        try {
            json.put(Costomer_Shipping_Address_First_Name, obj.GetFirst_Name());
            json.put(Costomer_Shipping_Address_Last_Name, obj.GetLast_Name());

            json.put(Costomer_Shipping_Address_Address, obj.GetAddress());
            json.put(Costomer_Shipping_Address_City, obj.GetCity());
            json.put(Costomer_Shipping_Address_State, obj.GetState());
            json.put(Costomer_Shipping_Address_Postcode, obj.GetPostcode());
            // Phone is written under the customer key, which GetShipping_Costomer(String) reads
            // last.
            json.put(Costomer_Phone, obj.GetPhone());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Reads the shipping shape into a new customer. Fields are read in order, so a failing key
     * leaves that field and every later one null. The object is returned either way, never null,
     * and Id stays 0.
     */
    public static ObjCustomer GetShipping_Costomer(String json) {
        ObjCustomer obj = new ObjCustomer();
        try {
            JSONObject jsonobject = new JSONObject(json);
            obj.First_Name = jsonobject.getString(Costomer_Shipping_Address_First_Name);
            obj.Last_Name = jsonobject.getString(Costomer_Shipping_Address_Last_Name);
            obj.Address = jsonobject.getString(Costomer_Shipping_Address_Address);
            obj.Postcode = jsonobject.getString(Costomer_Shipping_Address_Postcode);
            obj.State = jsonobject.getString(Costomer_Shipping_Address_State);
            obj.City = jsonobject.getString(Costomer_Shipping_Address_City);
            obj.Phone = jsonobject.getString(Costomer_Phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
}
