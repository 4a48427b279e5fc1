/*
 * Builds the request URLs and form bodies for a store server whose address is read from the
 * base_url preference on every call, so a changed preference applies to the next link built. Link
 * methods append an action name after "?" and sometimes extra query parameters or an inline JSON
 * "in" value. The ValuePair methods wrap a JSON object into a single "in" form field.
 * GetShipping_Address, GetBilling_Address, GetShipping_Lines and GetJsonCoupon produce the JSON
 * pieces that ValuePair_SubmitOrder assembles, so they are called first and their results passed
 * in.
 */
package com.mivanix.Api;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.mivanix.pref.Pref;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LinkMaker {

    public static String Tag = "LinkMaker";
    /**
     * Action name and JSON keys for the coupon check body built by ValuePair_Copen and sent to
     * Link_POST_Copen.
     */
    public static final String POST_Copen = "woo2app_coupon";
    public static final String POST_Copen_Items = "items";
    public static final String POST_Copen_Copen = "coupon_code";

    /**
     * Action name and keys of the customer update body built by ValuePair_PUT_Customer_Update.
     */
    public static final String PUT_Register_Update = "PUT_customer";
    public static final String PUT_Register_Update_Id = "id";
    public static final String PUT_Register_Update_First_name = "first_name";
    public static final String PUT_Register_Update_Last_name = "last_name";
    public static final String PUT_Register_Update_Password = "password";
    public static final String PUT_Register_Update_Phone = "phone";
    public static final String PUT_Register_Update_Address = "address";
    public static final String PUT_Register_Update_City = "city";
    public static final String PUT_Register_Update_State = "state";
    public static final String PUT_Register_Update_Postcode = "postcode";

    /**
     * Keys for order lookup, password reset and payment pages; several groups reuse the same key
     * string, such as user_name.
     */
    public static final String Get_Order_CutomerId = "customer_id";
    public static final String Get_Order = "GET_order";
    public static final String Forget = "hami_forget";
    public static final String Forget_UserName = "user_name";
    public static final String Pay = "woo2app_url_order";
    public static final String Pay_Bill_Id = "bill_id";
    public static final String Pay_User_Name = "user_name";

    /**
     * Action and query parameter names that Link_GET_Orderpay joins as name=value pairs.
     */
    public static final String GET_orderpay = "GET_orderpay";
    public static final String GET_orderpay_OrderId = "order_id";
    public static final String GET_orderpay_OrderKey = "order_key";
    public static final String GET_orderpay_Ver = "order_ver";

    public static final String ChangePass = "hami_changepass";
    public static final String ChangePass_UserName = "user_name";
    public static final String ChangePass_OldPass = "old_pass";
    public static final String ChangePass_NewPass = "new_pass";

    /**
     * Registration action and the keys of the JSON object built by ValuePair_POST_customer.
     */
    public static final String Post_Register = "POST_customer";
    public static final String Post_Register_UserName = "user_name";
    public static final String Post_Register_Email = "email";
    public static final String Post_Register_First_name = "first_name";
    public static final String Post_Register_Last_name = "last_name";
    public static final String Post_Register_Password = "password";
    public static final String Post_Register_Phone = "phone";
    public static final String Post_Register_Address = "address";
    public static final String Post_Register_City = "city";
    public static final String Post_Register_State = "state";
    public static final String Post_Register_Postcode = "postcode";
    /**
     * Login action and the two keys Link_GetLogin places in its inline JSON.
     */
    public static final String Get_Login = "GET_login";
    public static final String Get_Login_User_name = "user_name";
    public static final String Get_Login_Password = "password";
    /**
     * Order submission action and the top-level keys of the object built by ValuePair_SubmitOrder.
     */
    public static final String SubmitOrder = "POST_order";
    public static final String SubmitOrder_Customer_Id = "customer_id";
    public static final String SubmitOrder_Items = "items";

    /**
     * Keys of the billing object from GetBilling_Address.
     */
    public static final String SubmitOrder_Billing = "billing";
    public static final String SubmitOrder_Billing_First_Name = "first_name";
    public static final String SubmitOrder_Billing_Last_Name = "last_name";
    public static final String SubmitOrder_Billing_Email = "email";
    public static final String SubmitOrder_Billing_Address_1 = "address_1";
    public static final String SubmitOrder_Billing_Address_2 = "address_2";
    public static final String SubmitOrder_Billing_City = "city";
    public static final String SubmitOrder_Billing_State = "state";
    public static final String SubmitOrder_Billing_Postcode = "postcode";
    public static final String SubmitOrder_Billing_Country = "country";
    public static final String SubmitOrder_Billing_Phone = "phone";


    /**
     * Keys of the shipping object from GetShipping_Address.
     */
    public static final String SubmitOrder_Shipping = "shipping";
    public static final String SubmitOrder_Shipping_First_Name = "first_name";
    public static final String SubmitOrder_Shipping_Last_Name = "last_name";
    public static final String SubmitOrder_Shipping_Company = "company";
    public static final String SubmitOrder_Shipping_Address_1 = "address_1";
    public static final String SubmitOrder_Shipping_Address_2 = "address_2";
    public static final String SubmitOrder_Shipping_City = "city";
    public static final String SubmitOrder_Shipping_State = "state";
    public static final String SubmitOrder_Shipping_Postcode = "postcode";
    public static final String SubmitOrder_Shipping_Country = "country";

    /**
     * Keys for the shipping-lines and coupon arrays, plus the remaining top-level order fields.
     */
    public static final String SubmitOrder_Shipping_Lines = "shipping_lines";
    public static final String SubmitOrder_Shipping_Lines_Method_Id = "method_id";
    public static final String SubmitOrder_Shipping_Lines_Method_Title = "method_title";
    public static final String SubmitOrder_Shipping_Lines_Total = "total";
    public static final String SubmitOrder_Customer_Note = "customer_note";
    public static final String SubmitOrder_Payment_Method = "payment_method";
    public static final String SubmitOrder_Payment_Method_Title = "payment_method_title";
    public static final String SubmitOrder_JsonCoupon = "coupon_lines";
    public static final String SubmitOrder_JsonCoupon_Id = "id";
    public static final String SubmitOrder_JsonCoupon_Code = "code";
    public static final String SubmitOrder_JsonCoupon_Amount = "amount";
    public static final String SubmitOrder_Set_Paid = "set_paid";

    public static String Ver_Pelagin1_3 = "1.3";

    /**
     * Each Link method reads base_url per call; most then add "/?" and the action name, giving for
     * example base + "/?GET_pay_methods".
     */
    public static String Link_GET_Pay(Context context) {

        Pref pref = new Pref(context);
        String url = pref.GetValue("base_url", "") + "/?GET_pay_methods";
        return url;
    }

    public static String Link_POST_Copen(Context context) {

        Pref pref = new Pref(context);
        String url = pref.GetValue("base_url", "") + "/?" + POST_Copen;
        return url;
    }

    public static String get_PagePayment_Link(Context context, String BillId) {
        Pref pref = new Pref(context);
        // The bill id is appended as order_id without encoding, so bill 42 gives base +
        // "/?woo2app_url_order&order_id=42".
        String Link = pref.GetValue("base_url", "") + "/?" + Pay + "&order_id=" + BillId;
        return Link;
    }

    public static String Link_POST_Order(Context context) {

        Pref pref = new Pref(context);
        String Link = pref.GetValue("base_url", "") + "/?" + SubmitOrder;
        return Link;
    }

    public static String Link_POST_ShipingLine(Context context) {
        Pref pref = new Pref(context);
        String Link = pref.GetValue("base_url", "") + "/?GET_shipping_methods";
        return Link;
    }

    /**
     * The credentials travel as an inline JSON query value built with JSONObject, so quotes inside
     * them are escaped, but the URL itself is not percent-encoded. On a JSONException the empty
     * initial Link is returned.
     */
    public static String Link_GetLogin(Context context, String UserName, String Pass) {

        String Link = "";
        JSONObject Obj;
        Pref pref = new Pref(context);
        try {
            Obj = new JSONObject();
            Obj.put(Get_Login_User_name, UserName);
            Obj.put(Get_Login_Password, Pass);
            // Unlike most links here, the action follows base_url with "?" and no slash.
            Link = pref.GetValue("base_url", "") + "?" + Get_Login + "&in=" + Obj.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Link;
    }

    public static String Link_POST_Customer(Context context) {
        Pref pref = new Pref(context);
        String Link = pref.GetValue("base_url", "") + "/?" + Post_Register;
        return Link;
    }

    public static String Link_PUT_Customer_Update(Context context) {
        Pref pref = new Pref(context);
        String Link = pref.GetValue("base_url", "") + "/?" + PUT_Register_Update;
        return Link;
    }

    /**
     * Order 7, key k1 and ver 1.3 give base +
     * "/?GET_orderpay&order_id=7&order_key=k1&order_ver=1.3".
     */
    public static String Link_GET_Orderpay(Context context, String order_id, String order_key, String ver) {
        Pref pref = new Pref(context);
        String Link = pref.GetValue("base_url", "") + "/?" + GET_orderpay + "&" + GET_orderpay_OrderId + "=" + order_id + "&" + GET_orderpay_OrderKey + "=" + order_key + "&" + GET_orderpay_Ver + "=" + ver;

        return Link;
    }

    public static String getForgetPassLink(Context context, String UserName) {

        Pref pref = new Pref(context);
        // The JSON is assembled by concatenation, so the user name appears verbatim between the
        // quotes, with no escaping or encoding.
        String Link = pref.GetValue("base_url", "") + "?" + Forget + "&in={\"user_name\":\"" + UserName + "\"}";
        return Link;
    }

    public static String getChengePassLink(Context context, String UserName, String OldPass, String newPass) {

        Pref pref = new Pref(context);
        // Same hand-built JSON form as getForgetPassLink, carrying the user name, old and new
        // password in the query string.
        String Link = pref.GetValue("base_url", "") + "?" + ChangePass + "&in={\"user_name\":\"" + UserName + "\",\"old_pass\":\"" + OldPass + "\",\"new_pass\":\"" + newPass + "\"}";
        return Link;
    }

    public static String Link_GET_order(Context context) {
        Pref pref = new Pref(context);
        // Only the action is in the URL; the customer filter goes in the body from
        // ValuePair_GetOrder.
        String Link = pref.GetValue("base_url", "") + "?" + Get_Order;

        return Link;
    }

    public static String GetLinkSetting(Context context) {
        Pref pref = new Pref(context);
        String url = pref.GetValue("base_url", "") + "/?GET_setting";
        return url;
    }

    public static String getProductLINK(Context context, int count, int lastCount) {
        Pref pref = new Pref(context);
        // lastCount is sent as page, so count 10 and lastCount 2 give "&count=10&page=2" after the
        // action.
        String input = "&count=" + String.valueOf(count) + "&page=" + String.valueOf(lastCount);
        String url = pref.GetValue("base_url", "") + "/?woo2app_product_all" + input;
        return url;
    }

    public static String getProductCatsLINK(Context context, int count, int page, String slug) {
        Pref pref = new Pref(context);
        // The slug is appended without encoding, unlike the terms in getSearch.
        String input = "&count=" + String.valueOf(count) + "&page=" + String.valueOf(page) + "&cat=" + slug;
        String url = pref.GetValue("base_url", "") + "/?woo2app_product_cat" + input;
        return url;
    }

    public static String getProductOne(Context context, String idproduct) {
        Pref pref = new Pref(context);

        // The product id becomes the value of the action parameter itself.
        String url = pref.GetValue("base_url", "") + "/?woo2app_product_one=" + idproduct;
        return url;
    }

    public static String getProductCats(Context context) {
        Pref pref = new Pref(context);
        String url = pref.GetValue("base_url", "") + "/?woocats";
        return url;
    }

    public static String getProductSimilar(Context context, String Ids) {
        Pref pref = new Pref(context);
        // Ids is passed through unchanged as the ids parameter.
        String url = pref.GetValue("base_url", "") + "/?woo2app_related&ids=" + Ids;
        return url;
    }

    public static String getSearch(Context context, String statement) {
        Pref pref = new Pref(context);
        String input = "&search_word=" + statement;
        // The action parameter is left empty and the term follows as search_word; "red shoe" gives
        // base + "/?woo2app_product_search=&search_word=red%20shoe" once the whole URL is encoded.
        String url = pref.GetValue("base_url", "") + "/?woo2app_product_search=" + input;
        return encodeString(url);
    }

    public static String getCommentLINK(Context context, int count, int lastCount, int post_id) {


        // Count 10, lastCount 0 and post 5 give in={"Count":10,"LastCount":0,"Post_id":5};
        // encodeString then turns the braces and quotes into %7B, %7D and %22, while : and , stay
        // literal.
        String input = "{\"Count\":" + String.valueOf(count) + ",\"LastCount\":" + String.valueOf(lastCount) + ",\"Post_id\":" + String.valueOf(post_id) + "}";
        Pref pref = new Pref(context);
        String url = pref.GetValue("base_url", "") + "?gcomments_woo&in=" + input;
        return encodeString(url);
    }

    public static String sendCommentLINK(Context context, int postId, String Author, String EmailAuthor, String UrlAuthor, String Content, int CommentParent, int userId, String CommentType, String CommentAgent) {
        Pref pref = new Pref(context);
        // Numbers are written unquoted and strings between quotes as given; the whole URL is then
        // percent-encoded as in getCommentLINK.
        String input = "{" +
                "\"comment_post_id\":" + postId + "," +
                "\"comment_author\":\"" + Author + "\"," +
                "\"comment_author_email\":\"" + EmailAuthor + "\"," +
                "\"comment_author_url\":\"" + UrlAuthor + "\"," +
                "\"comment_content\":\"" + Content + "\"," +
                "\"comment_parent\":" + CommentParent + "," +
                "\"user_id\":" + userId + "," +
                "\"comment_type\":\"" + CommentType + "\"," +
                "\"comment_agent\":\"" + CommentAgent + "\"" +
                "}";

        String url = pref.GetValue("base_url", "") + "?scomments_woo&in=" + input;
        return encodeString(url);
    }

    public static String encodeString(String URL) {
        // Same encoding as HTMLBuilder.encodeString: letters, digits and this list stay literal
        // and everything else becomes %XX.
        final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%";
        return Uri.encode(URL, ALLOWED_URI_CHARS);
    }

    /**
     * Name, phone, address, city and state are URL-encoded as UTF-8 (spaces become +) before being
     * stored, while email, user name, password and postcode go in raw. A null argument makes
     * URLEncoder throw; the exception is printed and the body still holds the keys added before
     * it.
     */
    public static ArrayList<NameValuePair> ValuePair_POST_customer(String email, String first_name, String last_name, String user_name, String password, String phone, String address, String city, String state, String postcode) {
        JSONObject obj = null;
        try {

            obj = new JSONObject();
            obj.put(Post_Register_Email, email);
            obj.put(Post_Register_First_name, URLEncoder.encode(first_name, "utf-8"));
            obj.put(Post_Register_Last_name, URLEncoder.encode(last_name, "utf-8"));
            obj.put(Post_Register_UserName, user_name);
            obj.put(Post_Register_Password, password);
            obj.put(Post_Register_Phone, URLEncoder.encode(phone, "utf-8"));
            obj.put(Post_Register_Address, URLEncoder.encode(address, "utf-8"));
            obj.put(Post_Register_City, URLEncoder.encode(city, "utf-8"));
            obj.put(Post_Register_State, URLEncoder.encode(state, "utf-8"));
            obj.put(Post_Register_Postcode, postcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // Every ValuePair method sends its whole payload as one form field named in, holding the
        // JSON text.
        nameValuePairs.add(new BasicNameValuePair("in", obj.toString()));
        return nameValuePairs;
    }

    /**
     * The in field holds {"filter":{"customer_id":"..."}}, with the id kept as a string; the list
     * stays null if an exception occurs.
     */
    public static ArrayList<NameValuePair> ValuePair_GetOrder(String cutomer_id) {
        ArrayList<NameValuePair> nameValuePairs = null;
        try {
            JSONObject Obj;
            Obj = new JSONObject();
            Obj.put(Get_Order_CutomerId, cutomer_id);
            JSONObject in = new JSONObject();
            in.put("filter", Obj);
            nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("in", in.toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nameValuePairs;
    }

    /**
     * Unlike registration, the phone is stored raw here; names, address, city and state are
     * URL-encoded, and id goes in as a number.
     */
    public static ArrayList<NameValuePair> ValuePair_PUT_Customer_Update(int id, String password, String first_name, String last_name, String phone, String address, String city, String state, String postcode) {
        JSONObject obj = null;
        try {

            obj = new JSONObject();
            obj.put(PUT_Register_Update_Id, id);
            obj.put(PUT_Register_Update_Password, password);
            obj.put(PUT_Register_Update_First_name, URLEncoder.encode(first_name, "utf-8"));
            obj.put(PUT_Register_Update_Last_name, URLEncoder.encode(last_name, "utf-8"));
            obj.put(PUT_Register_Update_Phone, phone);
            obj.put(PUT_Register_Update_Address, URLEncoder.encode(address, "utf-8"));
            obj.put(PUT_Register_Update_City, URLEncoder.encode(city, "utf-8"));
            obj.put(PUT_Register_Update_State, URLEncoder.encode(state, "utf-8"));
            obj.put(PUT_Register_Update_Postcode, postcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("in", obj.toString()));
        return nameValuePairs;
    }

    /**
     * Assembles the order from prebuilt pieces; org.json removes a key whose value is null, so a
     * null from GetShipping_Address, GetBilling_Address or GetJsonCoupon simply omits that
     * section.
     */
    public static ArrayList<NameValuePair> ValuePair_SubmitOrder(String idcustomer, String status, JSONArray line_items, JSONObject biling_address, JSONObject shipping_address,
                                                                 JSONArray shipping_lines, String customer_note, String payment_method,
                                                                 String method_title, String set_paid, JSONArray JsonCoupon) {
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            // A non-numeric customer id throws NumberFormatException before any key is set,
            // leaving the body as {}.
            obj.put(SubmitOrder_Customer_Id, Integer.parseInt(idcustomer));
            obj.put(SubmitOrder_Items, line_items);
            obj.put(SubmitOrder_Billing, biling_address);
            obj.put(SubmitOrder_Shipping, shipping_address);
            obj.put(SubmitOrder_Shipping_Lines, shipping_lines);
            obj.put(SubmitOrder_Customer_Note, customer_note);
            obj.put(SubmitOrder_Payment_Method, payment_method);
            obj.put(SubmitOrder_Payment_Method_Title, method_title);
            obj.put(SubmitOrder_JsonCoupon, JsonCoupon);
            // set_paid is stored as the string passed in, not as a JSON boolean.
            obj.put(SubmitOrder_Set_Paid, set_paid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the finished order JSON under the tag Place before it is wrapped.
        Log.i("Place", "SubmitOrder<>" + obj.toString());
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("in", obj.toString()));
        return nameValuePairs;
    }

    /**
     * The single address fills both address_1 and address_2, company is empty and the country is
     * fixed to IR; any failure, such as a null argument, returns null.
     */
    public static JSONObject GetShipping_Address(String fname, String lname, String addres, String city, String state, String postcode) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put(SubmitOrder_Shipping_First_Name, URLEncoder.encode(fname, "utf-8"));
            object.put(SubmitOrder_Shipping_Last_Name, URLEncoder.encode(lname, "utf-8"));
            object.put(SubmitOrder_Shipping_Company, "");
            object.put(SubmitOrder_Shipping_Address_1, URLEncoder.encode(addres, "utf-8"));
            object.put(SubmitOrder_Shipping_Address_2, URLEncoder.encode(addres, "utf-8"));
            object.put(SubmitOrder_Shipping_City, URLEncoder.encode(city, "utf-8"));
            object.put(SubmitOrder_Shipping_State, URLEncoder.encode(state, "utf-8"));
            object.put(SubmitOrder_Shipping_Postcode, postcode);
            object.put(SubmitOrder_Shipping_Country, "IR");
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }

        return object;
    }

    /**
     * Works like GetShipping_Address, but with email and phone added raw and an empty country; it
     * also returns null on any failure.
     */
    public static JSONObject GetBilling_Address(String fname, String lname, String addres, String city, String state, String postcode, String mail, String phone) {
        JSONObject object = null;
        try {
            object = new JSONObject();
            object.put(SubmitOrder_Billing_First_Name, URLEncoder.encode(fname, "utf-8"));
            object.put(SubmitOrder_Billing_Last_Name, URLEncoder.encode(lname, "utf-8"));
            object.put(SubmitOrder_Billing_Address_1, URLEncoder.encode(addres, "utf-8"));
            object.put(SubmitOrder_Billing_Address_2, URLEncoder.encode(addres, "utf-8"));
            object.put(SubmitOrder_Shipping_City, URLEncoder.encode(city, "utf-8"));
            object.put(SubmitOrder_Billing_State, URLEncoder.encode(state, "utf-8"));
            object.put(SubmitOrder_Billing_Postcode, postcode);
            object.put(SubmitOrder_Billing_Country, "");
            object.put(SubmitOrder_Billing_Email, mail);
            object.put(SubmitOrder_Billing_Phone, phone);
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        }

        return object;
    }

    /**
     * The coupon check body holds the cart items and the code under the in field.
     */
    public static ArrayList<NameValuePair> ValuePair_Copen(String copen, JSONArray line_items) {
        JSONObject obj = null;
        try {

            obj = new JSONObject();
            obj.put(POST_Copen_Items, line_items);
            obj.put(POST_Copen_Copen, copen);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("in", obj.toString()));
        return nameValuePairs;
    }

    /**
     * Wraps one shipping method in a one-element array, the list shape stored under
     * shipping_lines.
     */
    public static JSONArray GetShipping_Lines(String method_id, String method_title, String total) {
        JSONArray array = null;
        try {
            array = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.put(SubmitOrder_Shipping_Lines_Method_Id, method_id);
            obj.put(SubmitOrder_Shipping_Lines_Method_Title, method_title);
            // total is kept as the string given, not converted to a number.
            obj.put(SubmitOrder_Shipping_Lines_Total, total);
            array.put(obj);
        } catch (Exception e) {
            e.printStackTrace();
            array = null;
        }
        return array;
    }

    /**
     * Reads id, code and amount from a coupon JSON string and returns them as a one-element array.
     * getInt truncates, so an amount of 12.5 becomes 12, and a missing key or malformed string
     * returns null.
     */
    public static JSONArray GetJsonCoupon(String StrJson) {
        JSONArray array = null;
        try {

            array = new JSONArray();
            JSONObject obj = new JSONObject(StrJson);
            JSONObject obj_in = new JSONObject();
            obj_in.put(SubmitOrder_JsonCoupon_Id, obj.getInt("id"));
            obj_in.put(SubmitOrder_JsonCoupon_Code, obj.getString("code"));
            obj_in.put(SubmitOrder_JsonCoupon_Amount, obj.getInt("amount"));
            array.put(obj_in);
        } catch (Exception e) {
            e.printStackTrace();
            array = null;
        }
        return array;
    }

}
