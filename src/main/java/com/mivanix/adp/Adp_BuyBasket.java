/*
 * Binds each basket entry to a row that shows the product title, image, unit price, line total,
 * quantity and, for variable products, the chosen attribute values, with colors read from
 * preferences. For every row, getView loads the product from the local database by the entry's
 * product id. The click handlers are attached once per inflated row and reach the entry currently
 * shown through a chain of view tags. The plus, minus and delete controls change the quantity or
 * remove the entry from the shared list and call Ref.ondo so the host can react; delete also
 * rewrites the saved basket JSON. Without a Ref the controls are hidden and the list is read-only.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjAttributes;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.pref.Pref;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Adp_BuyBasket extends ArrayAdapter<Obj_Factor> {
    /**
     * Holder of the row being bound; Lestiner reads its views through this field, so it must point
     * at the freshly filled holder when Lestiner runs.
     */
    ViewHolder view;
    /**
     * The same list handed to ArrayAdapter, so removing an entry here changes what the adapter
     * shows once notifyDataSetChanged runs.
     */
    List<Obj_Factor> lst;
    LayoutInflater linf;
    Context mycontext;
    ImageLoader2 Loder;
    /**
     * Host callback; when null, getView hides the add, subtract and delete controls.
     */
    Ref ref;
    Pref pref;
    Typeface TF, FontIcon;

    /**
     * Implemented by the host to hear about quantity changes and removals made from a row.
     */
    public interface Ref {
        public void ondo();
    }

    public Adp_BuyBasket(Context context, int resource, List<Obj_Factor> objects, Ref ref) {
        super(context, resource, objects);
        this.lst = objects;
        this.linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mycontext = context;
        pref = new Pref(mycontext);
        this.ref = ref;
        TF = Pref.GetFontApp(mycontext);
        // Icon font used to draw the plus and minus glyphs taken from string resources.
        FontIcon = Typeface.createFromAsset(context.getAssets(), "font/fontawesome-webfont.ttf");
        Loder = new ImageLoader2(mycontext);
    }

    /**
     * Read-only variant: with ref null, getView hides the editing controls on every row.
     */
    public Adp_BuyBasket(Context context, int resource, List<Obj_Factor> objects) {
        super(context, resource, objects);
        this.lst = objects;
        this.linf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mycontext = context;
        pref = new Pref(mycontext);
        this.ref = null;
        TF = Pref.GetFontApp(mycontext);
        Loder = new ImageLoader2(mycontext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated, styled and given listeners once; a recycled row only takes its
        // holder back from the tag, so colors and listeners are not reapplied.
        if (convertView == null) {

            convertView = linf.inflate(R.layout.cell_buy_basket, null);
            view = new ViewHolder();
            view.txt_product = (TextView) convertView.findViewById(R.id.cell_buy_basket_txt_product);
            view.txt_product.setTypeface(TF);
            // Preference colors are stored as hex without the leading '#', e.g. '000000', which
            // becomes '#000000' for Color.parseColor.
            view.txt_product.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_P_TITLE_TEXT", "000000")));

            view.txt_del = (TextView) convertView.findViewById(R.id.cell_buy_basket_txt_del);
            view.txt_del.setTypeface(TF);
            view.txt_del.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_DEL_TEXT", "f5363e")));

            view.rl_del = (RelativeLayout) convertView.findViewById(R.id.cell_buy_basket_rl_del);
            view.rl_del.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_DEL_BG", "e7e7e7")));

            view.txt_price = (TextView) convertView.findViewById(R.id.cell_buy_basket_txt_price);
            view.txt_price.setTypeface(TF);
            view.txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_PRICEKOL_TEXT", "1aac1a")));

            view.txt_valprice = (TextView) convertView.findViewById(R.id.cell_buy_basket_txt_valprice);
            view.txt_valprice.setTypeface(TF);
            view.txt_valprice.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_PRICEKOL_TEXT", "1aac1a")));
            view.rl_price = (RelativeLayout) convertView.findViewById(R.id.cell_buy_basket_rl_valprice);
            view.rl_price.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_PRICEKOL_BG", "e7e7e7")));


            view.txt_pricevahed = (TextView) convertView.findViewById(R.id.cell_buy_basket_txt_pricevahed);
            view.txt_pricevahed.setTypeface(TF);
            view.txt_pricevahed.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_PRICEVAHED_TEXT", "1aac1a")));

            view.txt_valpricevahed = (TextView) convertView.findViewById(R.id.cell_buy_basket_txt_valpricevahed);
            view.txt_valpricevahed.setTypeface(TF);
            view.txt_valpricevahed.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_PRICEVAHED_TEXT", "1aac1a")));

            view.rl_pricevahed = (RelativeLayout) convertView.findViewById(R.id.cell_buy_basket_rl_valpricevahed);
            view.rl_pricevahed.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_PRICEVAHED_BG", "e7e7e7")));

            view.txt_count = (TextView) convertView.findViewById(R.id.cell_buy_basket_txt_count);
            view.txt_count.setTypeface(TF);
            view.txt_count.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_COUNT_TEXT", "000000")));

            view.img_product = (ImageView) convertView.findViewById(R.id.cell_buy_basket_img_product);

            view.img_add = (TextView) convertView.findViewById(R.id.cell_buy_basket_img_arrow_point_add);
            view.img_add.setTypeface(FontIcon);
            view.img_add.setText(mycontext.getResources().getString(R.string.material_pluse));
            view.img_add.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_COUNT_TEXT", "000000")));


            view.img_sub = (TextView) convertView.findViewById(R.id.cell_buy_basket_img_arrow_point_sub);
            view.img_sub.setTypeface(FontIcon);
            view.img_sub.setText(mycontext.getResources().getString(R.string.material_minus));
            view.img_sub.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_COUNT_TEXT", "000000")));

            view.ln_main = (LinearLayout) convertView.findViewById(R.id.cell_buy_basket_lnmain);
            // Subtracting 10 from the packed ARGB int lowers its low byte: for the default ffffff,
            // 0xFFFFFFFF becomes 0xFFFFFFF5, a slightly different shade passed as the first color
            // argument.
            view.ln_main.setBackgroundDrawable(StyleShape.StrockShape(1, 1, Color.parseColor("#" + pref.GetValue("COLOR_BASKET_LIST_BG", "ffffff")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_BASKET_LIST_BG", "ffffff"))));

            view.txt_attribute = (TextView) convertView.findViewById(R.id.cell_buy_basket_txt_attribute);
            view.txt_attribute.setTypeface(TF);

            view.txt_attribute.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_BASKET_P_TITLE_TEXT", "000000")));

            view.ln_attribute = (LinearLayout) convertView.findViewById(R.id.cell_buy_basket_ln_attribute);
            // Runs after every holder field is set, because Lestiner reads them through the shared
            // view field.
            Lestiner();
            convertView.setTag(view);

        } else {
            view = (ViewHolder) convertView.getTag();
        }
        // Tag chain used by the listeners: add/sub button -> price view -> count view -> basket item
        view.txt_del.setTag(lst.get(position));
        // Tags are reset on every bind, so a recycled row's handlers act on the entry now shown
        // rather than the one the row was first inflated for.
        view.txt_count.setTag(lst.get(position));
        view.txt_valprice.setTag(view.txt_count);
        view.img_add.setTag(view.txt_valprice);
        view.img_sub.setTag(view.txt_valprice);

        // Each bind opens the database and takes the first product matching the entry's id; the
        // lookup expects at least one match.
        SqlSourceCnt db = new SqlSourceCnt(mycontext);
        db.open();
        ObjProduct Obj = db.GetProduct("id_ = " + lst.get(position).get_Idproduct()).get(0);
        db.close();
        // Only variable products have a chosen variation whose attributes can be listed.
        if (Obj.getType().equals(ObjProduct.Type_Varible)) {
            view.ln_attribute.setVisibility(View.VISIBLE);
            view.txt_attribute.setText(GetAttribute(Obj, lst.get(position)));
        } else {
            view.ln_attribute.setVisibility(View.GONE);
        }


        view.txt_product.setText(String.format("%s", Obj.getTitle()));
        // Line total is unit price times quantity, e.g. 15000 × 2 = 30000, followed by the unit
        // text from DEFAULT_UNIT_APP.
        view.txt_valprice.setText(String.format("%s",
                Adp_Product.getFormatedAmount((lst.get(position).get_Price() * lst.get(position).get_quantity()))
                        + pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

        view.txt_valpricevahed.setText(String.format("%s%s", Adp_Product.getFormatedAmount(lst.get(position).get_Price()), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        // Count text is the product_count resource followed by the current quantity.
        view.txt_count.setText(String.format("%s%s", mycontext.getResources().getString(R.string.product_count), lst.get(position).get_quantity()));

        // Both loader flags are reset before every request because one loader instance serves all
        // rows.
        Loder.FlagAnim = false;
        Loder.Defult_Pic = false;

        Loder.DisplayImage(Obj.getIndexImg(), view.img_product, 5);
        // Only hides the controls; one ref serves the whole adapter, so every row gets the same
        // choice and no branch needs to show them again.
        if (this.ref == null) {
            view.img_add.setVisibility(View.GONE);
            view.img_sub.setVisibility(View.GONE);
            view.rl_del.setVisibility(View.GONE);

        }
        return convertView;
    }

    /**
     * Wires the add, subtract and delete handlers onto the current holder's views; each handler
     * walks the tag chain from the clicked view to the basket entry instead of capturing a
     * position.
     */
    void Lestiner() {

        view.img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txt_valprice = (TextView) v.getTag();
                TextView txt_count = (TextView) txt_valprice.getTag();

                Obj_Factor obj = (Obj_Factor) txt_count.getTag();

                SqlSourceCnt db = new SqlSourceCnt(mycontext);
                db.open();
                // The product is reloaded on each click so the stock check uses the stored stock
                // values.
                ObjProduct objproduct = db.GetProduct("id_ = " + obj.get_Idproduct()).get(0);
                db.close();

                // Zeros mean not managed, not in stock and no stock; they stay if the variation is
                // not found or its JSON fails, and then the click changes no quantity.
                int M_stock = 0;
                int In_stock = 0;
                int CountExist = 0;

                if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
                    try {
                        List<ObjVProduct> lstpattr_sel = ObjVProduct.GetVProducts(objproduct.getVariations().toString(), objproduct);
                        // Picks the product variation whose id equals the variation id saved in
                        // the basket entry.
                        ObjVProduct Objv = Get_VProduct(lstpattr_sel, obj.get_Variations());
                        if (Objv != null) {
                            CountExist = Integer.parseInt(Objv.getStockcount());
                            if (Objv.getinstock()) In_stock = 1;
                            else In_stock = 0;
                            if (Objv.getManageStock()) M_stock = 1;
                            else M_stock = 0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    CountExist = Integer.parseInt(objproduct.getStockcount());
                    In_stock = objproduct.getinstock();
                    M_stock = objproduct.getManaging_stock();
                }

                // Unmanaged stock that is in stock has no upper limit: each click adds one and
                // refreshes count and total.
                if (M_stock == 0 && In_stock == 1) {
                    obj.Set_Count(obj.get_quantity() + 1);
                    txt_count.setText(String.format("%s%s", mycontext.getResources().getString(R.string.product_count), obj.get_quantity()));
                    txt_valprice.setText(String.format("%s%s",
                            Adp_Product.getFormatedAmount((obj.get_Price() * obj.get_quantity())),
                            pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                } else if (M_stock == 1 && In_stock == 1) {
                    // Managed stock caps the quantity: with 3 in stock and quantity 3, each '#' in
                    // the alert text becomes 3 and the method returns before ondo.
                    if (obj.get_quantity() >= CountExist) {
                        String Str = mycontext.getResources().getString(R.string.product_alert_count);
                        Str = Str.replaceAll("#", String.valueOf(CountExist));
                        Toast.makeText(mycontext, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    obj.Set_Count(obj.get_quantity() + 1);
                    txt_count.setText(String.format("%s%s", mycontext.getResources().getString(R.string.product_count), obj.get_quantity()));
                    txt_valprice.setText(String.format("%s%s",
                            Adp_Product.getFormatedAmount(obj.get_Price() * obj.get_quantity()),
                            pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                }

                // Reached after an increase, and also when the item is not in stock and nothing
                // changed.
                ref.ondo();
            }
        });

        view.img_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TextView txt_valprice = (TextView) v.getTag();
                TextView txt_count = (TextView) txt_valprice.getTag();
                Obj_Factor obj = (Obj_Factor) txt_count.getTag();
                // Quantity stays at least 1 here: from 2 it drops to 1, while at 1 the click does
                // nothing and ondo is not called; removal is left to the delete control.
                if (obj.get_quantity() != 1) {
                    obj.Set_Count(obj.get_quantity() - 1);
                    txt_count.setText(String.format("%s%s", mycontext.getResources().getString(R.string.product_count), obj.get_quantity()));
                    txt_valprice.setText(String.format("%s%s",
                            Adp_Product.getFormatedAmount(obj.get_Price() * obj.get_quantity()),
                            pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                    ref.ondo();
                }
            }
        });


        view.txt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Obj_Factor obj = (Obj_Factor) v.getTag();
                // Removes the entry tagged on this row from the shared list.
                lst.remove(obj);
                //----------Save in SP--------------
                JSONArray jsonarray = new JSONArray();
                for (Obj_Factor i : lst) {
                    jsonarray.put(i.getJSONObject());
                }
                pref.SetValue("pref_jsonbuy", jsonarray.toString());
                // The row count changed, so the list must redraw before the host is told through
                // ondo.
                Adp_BuyBasket.this.notifyDataSetChanged();
                ref.ondo();
            }
        });
    }

    /**
     * Builds 'name : option-name , ' for each attribute of the entry's variation, e.g. 'Color :
     * Red , Size : M , ', trailing separator included; returns '' if no variation id matches and
     * the text built so far on a JSON error.
     */
    String GetAttribute(ObjProduct obj, Obj_Factor objfactor) {
        String Str = "";
        ObjVProduct vproduct = null;
        try {
            List<ObjVProduct> lst_vproduct = ObjVProduct.GetVProducts(obj.getVariations().toString(), obj);

            // If several variations share the id, the last match wins.
            for (ObjVProduct i : lst_vproduct) {
                if (i.getProductId() == Integer.parseInt(objfactor.get_Variations())) {
                    vproduct = i;
                }
            }
            if (vproduct == null) return Str;
            JSONArray jarr = vproduct.getAttributes();
            for (int i = 0; i < jarr.length(); i++) {
                // The option field holds a slug; NameAttribute turns it into the display name.
                Str += jarr.getJSONObject(i).getString("name") + " : " + NameAttribute(obj.getAttributes(obj.Attributes), (jarr.getJSONObject(i).getString("option"))) + " , ";

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return Str;
    }

    /**
     * Scans every option of every attribute, each stored as a JSON string, and returns the name of
     * the last one whose slug equals the given slug, or '' if none; options that fail to parse are
     * skipped.
     */
    String NameAttribute(List<ObjAttributes> lst_attribute, String slug) {
        String Str = "";

        for (ObjAttributes obj : lst_attribute) {
            for (String s : obj.Get_AttOptions()) {
                try {
                    JSONObject json = new JSONObject(s);
                    if (json.getString("slug").equals(slug)) {
                        Str = json.getString("name");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        }
        return Str;
    }

    /**
     * Returns the last variation whose product id equals the parsed id, or null when none matches;
     * the id string must parse as an int.
     */
    public static ObjVProduct Get_VProduct(List<ObjVProduct> lstv, String VariationId) {
        ObjVProduct ObjVProduct = null;
        for (ObjVProduct obj : lstv) {
            if (obj.getProductId() == Integer.parseInt(VariationId)) {
                ObjVProduct = obj;
            }
        }
        return ObjVProduct;
    }

    /**
     * Cached child views of one row, kept in the row's tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView txt_product, txt_price, txt_count, img_add, img_sub, txt_valprice, txt_del, txt_attribute, txt_pricevahed, txt_valpricevahed;
        LinearLayout ln_main, ln_attribute;
        ImageView img_product;
        RelativeLayout rl_price, rl_pricevahed, rl_del;

    }
}
