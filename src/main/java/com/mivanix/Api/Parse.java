package com.mivanix.Api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.mivanix.database.ObjCats;
import com.mivanix.database.ObjComment;
import com.mivanix.database.ObjMainPage;
import com.mivanix.database.ObjOrder;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.Obj_Factor;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Parse {


    // JSON keys
    public static final String Product = "products";
    public static final String Product_ID = "";
    public static final String Product_Title = "title";
    public static final String Product_Description = "description";
    public static final String Product_Categories = "categories";
    public static final String Product_Images = "images";

    public static final String Product_Price = "price";
    public static final String Product_Sale_Price = "sale_price";
    public static final String Product_Regular_Price = "regular_price";
    public static final String Product_Date = "updated_at";
    public static final String Product_Related_Ids = "related_ids";
    public static final String Product_Stock_Quantity = "stock_quantity";
    public static final String Product_IndexPic = "featured_src";
    public static final String Product_In_Stock = "in_stock";
    public static final String Product_Weight = "weight";
    public static final String Product_Dimensions = "dimensions";
    public static final String Product_Attributes = "attributes";
    public static final String Product_PriceHtml = "price_html";
    public static final String Product_Visible = "visible";
    public static final String Product_Purchaseable = "purchaseable";
    public static final String Product_Type = "type";
    public static final String Product_Variations = "variations";
    public static final String Product_ManageStock = "managing_stock";
    public static final String Product_permalink = "permalink";
    // slider
    public static final String Slider_Pic = "";
    public static final String Slider_Title = "sl_title";
    public static final String Slider_Type = "sl_type";
    public static final String Slider_Value = "sl_value";
    public static final String Slider_FlagShow = "sl_flagshow";
    public static final String Slider_Imgs="imgs";
    // categories
    public static final String CATS = "product_categories";
    public static final String CATS_ID = "";
    public static final String CATS_NAME = "name";
    public static final String CATS_Slug = "slug";
    public static final String CATS_PARENT = "parent";
    public static final String CATS_Description = "description";
    public static final String CATS_Image = "image";
    public static final String CATS_Display = "display";
    public static final String CATS_Count = "count";
    // coupon
    public static final String Coupon_Id = "";
    public static final String Coupon_Code = "code";
    public static final String Coupon_Amount = "amount";
    public static final String Coupon_Data = "data";
    public static final String Coupon_Success = "success";

    // banner Fure
    public static final String Banner_Fure_Title = "title";
    public static final String Banner_Fure_Pic = "";
    public static final String Banner_Fure_Type = "type";
    public static final String Banner_Fure_Value = "value";

    // comments
    public static final String COMMENTS = "comments";
    public static final String COMMENTS_ID = "Comment_id";
    public static final String COMMENTS_AUTHOR = "Comment_author";
    public static final String COMMENTS_DATE = "Comment_date";
    public static final String COMMENTS_CONTENT = "Comment_content";
    public static final String COMMENTS_PARENT = "Comment_parent";


    public static List<ObjOrder> getOrder(String SearchWord)
            throws JSONException {
        List<ObjOrder> lst = new ArrayList<>();

        JSONArray jArr = new JSONArray(SearchWord);
        for (int i = 0; i < jArr.length(); i++) {

            JSONObject obj = jArr.getJSONObject(i);
            try {
                lst.add(new ObjOrder(obj.getInt(ObjOrder.Order_Id),
                        obj.getString(ObjOrder.Order_Orderkey),
                        obj.getInt(ObjOrder.Order_CustomerId),
                        obj.getString(ObjOrder.Order_CustomerNote),
                        obj.getString(ObjOrder.Order_Status),
                        obj.getLong(ObjOrder.Order_DateCreated),
                        obj.getString(ObjOrder.Order_Total),
                        obj.getJSONObject(ObjOrder.Order_Shipping),
                        obj.getJSONArray(ObjOrder.Order_Items)));

            } catch (Exception ex) {

            }

        }
        return lst;
    }

    public static List<Obj_Factor> getFactor(String SearchWord) {
        List<Obj_Factor> lst = new ArrayList<>();
        if (!SearchWord.equals("null")) {
            try {

                JSONArray jArr = new JSONArray(SearchWord);


                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject obj = jArr.getJSONObject(i);

                    lst.add(new Obj_Factor(
                            obj.getInt(ObjOrder.Order_Items_Product_Id),
                            obj.getInt(ObjOrder.Order_Items_Quantity),
                            obj.getInt(ObjOrder.Order_Items_Price),
                            obj.getString(ObjOrder.Order_Items_Variations),
                            obj.getString(ObjOrder.Order_Items_NameProduct)));

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return lst;
    }

    public static List<ObjCats> getCats(String SearchWord)
            throws JSONException {
        List<ObjCats> lst = new ArrayList<>();
        if (!SearchWord.equals("null")) {
            JSONArray jArr = new JSONObject(SearchWord).getJSONArray("product_categories");

            for (int i = 0; i < jArr.length(); i++) {

                JSONObject obj = jArr.getJSONObject(i);

                lst.add(new ObjCats(obj.getInt(CATS_ID),
                        obj.getString(CATS_NAME),
                        obj.getString(CATS_Slug),
                        obj.getInt(CATS_PARENT),
                        obj.getString(CATS_Description),
                        obj.getString(CATS_Display),
                        obj.getString(CATS_Image),
                        obj.getInt(CATS_Count)));
            }
        }
        return lst;
    }


    public static List<ObjProduct> getProduct(String SearchWord)
            throws JSONException {
        List<ObjProduct> lst = new ArrayList<>();

        if (!SearchWord.equals("0")) {
            JSONObject jObj = new JSONObject(SearchWord);
            JSONArray jArr = jObj.getJSONArray("products");
            for (int i = 0; i < jArr.length(); i++) {

                JSONObject obj = jArr.getJSONObject(i);
                String postPic = "";
                if (!obj.getString(Product_Images).equals("null") &&
                        !obj.getString(Product_Images).equals("") &&
                        obj.getString(Product_Images) != null) {
                    postPic = obj.getString(Product_Images);

                }
                int in_stock = 0;
                if (obj.getBoolean(Product_In_Stock)) {
                    in_stock = 1;
                }
                int manage_stock = 0;
                if (obj.getBoolean(Product_ManageStock)) {
                    manage_stock = 1;
                }
                int Visible = 0;
                if (obj.getBoolean(Product_Visible)) {
                    Visible = 1;
                }
                int purchaseable = 0;
                if (obj.getBoolean(Product_Purchaseable)) {
                    purchaseable = 1;

                }
                String Stock_Quantity = "0";
                if (!obj.getString(Product_Stock_Quantity).equals("null") &&
                        !obj.getString(Product_Stock_Quantity).equals("") &&
                        !obj.getString(Product_Stock_Quantity).equals(null)
                        ) {
                    Stock_Quantity = obj.getString(Product_Stock_Quantity);
                }

                String price = obj.getString(Product_Price);
                String price_sale = obj.getString(Product_Sale_Price);
                String price_regular = obj.getString(Product_Regular_Price);

                ObjProduct ObjProduct = new ObjProduct(obj.getInt(Product_ID),
                        obj.getString(Product_Title),
                        obj.getString(Product_Description),
                        obj.getString(Product_Categories),
                        postPic,
                        price,
                        price_sale,
                        price_regular,
                        obj.getString(Product_Related_Ids),
                        obj.getString(Product_Date),
                        Stock_Quantity,
                        in_stock,
                        obj.getString(Product_IndexPic),
                        obj.getString(Product_Weight),
                        obj.getString(Product_Dimensions),
                        obj.getString(Product_Attributes),
                        obj.getString(Product_PriceHtml),
                        purchaseable,
                        Visible,
                        obj.getString(Product_Type),
                        obj.getString(Product_Variations),
                        manage_stock,
                        obj.getString(Product_permalink));

                JSONObject JsonObj2 = new JSONObject();
                JsonObj2.put("product", obj.toString());
                lst.add(ObjProduct);

            }

        }
        return lst;
    }

    public static ObjProduct getProductOne(String SearchWord) {
        ObjProduct objproduct = null;
        if (!SearchWord.equals("0")) {
            try {
                JSONObject jObj = new JSONObject(SearchWord);
                JSONObject obj = new JSONObject(jObj.get("product").toString());

                String postPic = "";
                if (!obj.getString(Product_Images).equals("null") &&
                        !obj.getString(Product_Images).equals("") &&
                        obj.getString(Product_Images) != null) {
                    postPic = obj.getString(Product_Images);

                }
                int in_stock = 0;
                if (obj.getBoolean(Product_In_Stock)) {
                    in_stock = 1;
                }
                int manage_stock = 0;
                if (obj.getBoolean(Product_ManageStock)) {
                    manage_stock = 1;
                }
                String Stock_Quantity = "0";
                if (!obj.getString(Product_Stock_Quantity).equals("null") &&
                        !obj.getString(Product_Stock_Quantity).equals("") &&
                        !obj.getString(Product_Stock_Quantity).equals(null)
                        ) {
                    Stock_Quantity = obj.getString(Product_Stock_Quantity);
                }
                int Visible = 0;
                if (obj.getBoolean(Product_Visible)) {
                    Visible = 1;
                }
                int purchaseable = 0;
                if (obj.getBoolean(Product_Purchaseable)) {
                    purchaseable = 1;
                }
                String price = obj.getString(Product_Price);
                String price_sale = obj.getString(Product_Sale_Price);
                String price_regular = obj.getString(Product_Regular_Price);

                objproduct = new ObjProduct(obj.getInt(Product_ID),
                        obj.getString(Product_Title),
                        obj.getString(Product_Description),
                        obj.getString(Product_Categories),
                        postPic,
                        price,
                        price_sale,
                        price_regular,
                        obj.getString(Product_Related_Ids),
                        obj.getString(Product_Date),
                        Stock_Quantity,
                        in_stock,
                        obj.getString(Product_IndexPic),
                        obj.getString(Product_Weight),
                        obj.getString(Product_Dimensions),
                        obj.getString(Product_Attributes),
                        obj.getString(Product_PriceHtml),
                        purchaseable,
                        Visible,
                        obj.getString(Product_Type),
                        obj.getString(Product_Variations),
                        manage_stock,
                        obj.getString(Product_permalink));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return objproduct;
    }


    public static List<ObjMainPage> getBannerFure(String SearchWord)
            throws JSONException {
        List<ObjMainPage> listobj = new ArrayList<>();

        if (!SearchWord.equals("0")) {
            JSONObject jObj = new JSONObject(SearchWord);
            JSONArray jArr = jObj.getJSONArray("banner4");
            for (int i = 0; i < jArr.length(); i++) {

                JSONObject obj = jArr.getJSONObject(i);

                ObjMainPage objImage = new ObjMainPage(obj.getString(Banner_Fure_Title),
                        obj.getString(Banner_Fure_Type),
                        obj.getString(Banner_Fure_Value),
                        Integer.parseInt(obj.getString(Banner_Fure_Type)),
                        obj.getString(Banner_Fure_Pic), 0);

                listobj.add(objImage);
            }
        }
        return listobj;
    }


    public static List<ObjComment> getCommentPost(String SearchWord, int PostId)
            throws JSONException {
        List<ObjComment> lst = new ArrayList<>();
        JSONObject jObj = new JSONObject(SearchWord);
        JSONArray jArr = jObj.getJSONArray(COMMENTS);
        for (int i = 0; i < jArr.length(); i++) {

            JSONObject obj = jArr.getJSONObject(i);

            lst.add(new ObjComment(Integer.parseInt(obj.getString(COMMENTS_ID)),
                    PostId,
                    obj.getString(COMMENTS_AUTHOR),
                    obj.getString(COMMENTS_DATE),
                    obj.getString(COMMENTS_CONTENT),
                    Integer.parseInt(obj.getString(COMMENTS_PARENT))));

        }
        return lst;
    }


    public static int SendComment(String SearchWord)
            throws JSONException {
        JSONObject jObj = new JSONObject(SearchWord);
        String outPut = jObj.getString("result");
        return Integer.parseInt(outPut);
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    // Upper-cases the first letter of every word.
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        String phrase = "";
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase += Character.toUpperCase(c);
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase += c;
        }
        return phrase;
    }

    public static String deviceInfo(Context context) {
        String DEVICE_NAME = getDeviceName();
        String OS_VERSION = android.os.Build.VERSION.RELEASE;
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String IEMI = tm.getDeviceId();
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String APP_VERSION_CODE = String.valueOf(pInfo.versionCode);
        String PACKAGE_NAME = pInfo.packageName;
        String info = "{\n" +
                "  \"uinfo\": " +

                JSONObject.quote("{" +
                "\"d_name\":\"" + DEVICE_NAME + "\"," +
                "\"os\":\"android\"," +
                "\"osver\":\"" + OS_VERSION + "\"," +
                "\"imei\":\"" + IEMI + "\"," +
                "\"appid\":\"" + APP_VERSION_CODE + "\"," +
                "\"appver\":\"" + PACKAGE_NAME + "\"" +
                "}") +
                "\n" +
                "}";

        return info;
    }
}
