/*
 * Fills RecyclerView rows with products: a title, a struck-through regular price, a current price,
 * stock state, an image, and either an add-to-basket button or a plus/minus counter. Which of the
 * last two a row shows depends on how many of the product the stored basket holds. That basket is
 * re-read from the JSON saved under the "pref_jsonbuy" preference on every bind, so the counter
 * follows whatever was last saved there. The constructor fills the static context, fonts and Pref
 * that the nested viewholder reads, so an adapter must exist before any row is created, and a
 * newer adapter replaces them for every holder made afterwards. Taps are not handled here but are
 * handed to the OnClickLestiner passed in.
 */
package com.mivanix.adp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivanix.Api.Parse;
import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.pref.Pref;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class Adp_Product extends RecyclerView.Adapter<Adp_Product.viewholder> {
    private List<ObjProduct> lst;
    int res;
    static Typeface TF;
    static Typeface FontApp;
    static Context context;
    static Pref pref;
    /**
     * Must be set before any row is tapped, because every click handler below calls it directly
     * without a null check.
     */
    public OnClickLestiner onclick;

    public interface OnClickLestiner {
        /**
         * Gets the product and the row's count TextView, so the receiver can update the shown
         * number in place.
         */
        void OnClickPlus(ObjProduct obj, TextView txt_countbuy);

        /**
         * Besides the product and count view, it also gets this adapter and the row position
         * captured when the row was bound.
         */
        void OnClickMines(ObjProduct obj, TextView txt_countbuy, Adp_Product adp, int i);

        void OnClickAddBasket(ObjProduct obj, Adp_Product adp, int i);

        void OnClickItem(ObjProduct obj);
    }

    public Adp_Product(Context _context, int _res, List<ObjProduct> src, OnClickLestiner onclicklestiner) {

        this.lst = src;
        context = _context;
        // Both typefaces and the Pref are static, so building this adapter also changes them for
        // holders of any other Adp_Product made later.
        TF = Pref.GetFontApp(_context);
        FontApp = Typeface.createFromAsset(_context.getAssets(), "font/fontawesome-webfont.ttf");
        pref = new Pref(_context);
        this.res = _res;
        this.onclick = onclicklestiner;
    }


    @Override
    public Adp_Product.viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the layout id given to the constructor, using the static context.
        View v = LayoutInflater.from(context).inflate(res, parent, false);
        viewholder pvh = new viewholder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(viewholder view, final int position) {
        // Basket count above 0 shows the counter with that number; otherwise the add button shows.
        // Both branches set visibility because a recycled holder may still show the other state.
        int countbuy = GetCountBuy(lst.get(position).getProductId(), context);
        if (countbuy > 0) {
            //set View AddPlus
            view.btn_AddBuy.setVisibility(View.GONE);
            view.Rl_AddPlus.setVisibility(View.VISIBLE);
            view.txt_countbuy.setText(String.valueOf(countbuy));
        } else {
            view.btn_AddBuy.setVisibility(View.VISIBLE);
            view.Rl_AddPlus.setVisibility(View.GONE);

        }
        view.ProductTitle.setText(lst.get(position).getTitle());


        int price = 0;
        int priceoff = 0;
        // A missing, blank or non-numeric price, or one too large for int, is caught and leaves 0,
        // so the row shows "0" and the unit instead of failing; " 12000 " trims to 12000.
        try {
            price = Integer.parseInt(lst.get(position).getPrice_regular().trim());
        } catch (Exception e) {
        }
        try {
            priceoff = Integer.parseInt(lst.get(position).getPrice().trim());
        } catch (Exception e) {
        }

        // Amounts get US digit grouping and then the DEFAULT_UNIT_APP value, whose default begins
        // with a space, so 1500000 is shown as "1,500,000" followed by that unit.
        view.txt_price.setText(String.format("%s%s", getFormatedAmount(price), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        view.txt_priceoff.setText(String.format("%s%s", getFormatedAmount(priceoff), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        // The struck-through price shows only when getPrice_sale is something other than null, the
        // text "null" or an empty string; the amount it displays still comes from
        // getPrice_regular.
        if (lst.get(position).getPrice_sale() == null || lst.get(position).getPrice_sale().equals(null) || lst.get(position).getPrice_sale().equals("null") ||
                lst.get(position).getPrice_sale().equals("")) {
            view.txt_price.setVisibility(View.GONE);
        } else {
            view.txt_price.setVisibility(View.VISIBLE);
        }
        // Strike-through is added on top of the paint flags read from txt_priceoff.
        view.txt_price.setPaintFlags(view.txt_priceoff.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // An out-of-stock row swaps the current price for the not-exist string in the title color
        // and hides the struck price. The else branch restores the price color because a recycled
        // holder may keep the out-of-stock color.
        if (lst.get(position).getinstock() == 0) {
            view.txt_priceoff.setText(context.getResources().getString(R.string.product_notexist));
            view.txt_priceoff.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            view.txt_price.setVisibility(View.GONE);

        } else {
            view.txt_priceoff.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));
        }
        // A new ImageLoader2 is made on every bind, and its flags are set before DisplayImage is
        // called.
        ImageLoader2 imageLoader = new ImageLoader2(context);
        imageLoader.FlagAnim = false;
        imageLoader.Defult_Pic = false;
        imageLoader.DisplayImage(lst.get(position).getIndexImg(), view.Img_content, 5);

        // Tag chain: plus and minus hold the count view, which holds the product, so their
        // handlers reach both from the tapped view. The add button and the row root hold the
        // product directly. Re-tagging on every bind keeps a recycled holder pointing at its
        // current product.
        view.txt_countbuy.setTag(lst.get(position));
        view.txt_plus.setTag(view.txt_countbuy);
        view.txt_mines.setTag(view.txt_countbuy);
        view.btn_AddBuy.setTag(lst.get(position));

        view.Rl_Main.setTag(lst.get(position));
        // Listeners are replaced on every bind. The minus and add handlers capture the position as
        // it was at bind time, which may differ from the row's place if the list changes without a
        // rebind.
        view.txt_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txt_countbuy = (TextView) v.getTag();
                ObjProduct obj = (ObjProduct) txt_countbuy.getTag();
                onclick.OnClickPlus(obj, txt_countbuy);
            }
        });
        view.txt_mines.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView txt_countbuy = (TextView) v.getTag();
                ObjProduct obj = (ObjProduct) txt_countbuy.getTag();
                onclick.OnClickMines(obj, txt_countbuy, Adp_Product.this, position);
            }
        });
        view.btn_AddBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjProduct obj = (ObjProduct) v.getTag();
                onclick.OnClickAddBasket(obj, Adp_Product.this, position);

            }
        });
        view.Rl_Main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjProduct obj = (ObjProduct) v.getTag();
                onclick.OnClickItem(obj);
            }
        });

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    /**
     * Looks up the row views and applies fonts, icon texts and colors once per holder. It reads
     * the static TF, FontApp, context and pref, so it depends on an adapter constructor having run
     * first.
     */
    public static class viewholder extends RecyclerView.ViewHolder {
        TextView ProductTitle;
        TextView txt_price, txt_priceoff;
        ImageView Img_content;
        RelativeLayout Rl_Main, Rl_AddPlus;
        Button btn_AddBuy;
        TextView txt_plus, txt_mines, txt_countbuy;
        LinearLayout Ln_divider;

        viewholder(View itemView) {
            super(itemView);
            ProductTitle = (TextView) itemView.findViewById(R.id.cell_list_product_txt_name);
            ProductTitle.setTypeface(TF);

            txt_price = (TextView) itemView.findViewById(R.id.cell_list_product_txt_price);
            txt_price.setTypeface(TF);
            txt_priceoff = (TextView) itemView.findViewById(R.id.cell_list_product_txt_price2);
            txt_priceoff.setTypeface(TF);

            Rl_Main = (RelativeLayout) itemView.findViewById(R.id.cell_list_product_rlmain);
            Rl_AddPlus = (RelativeLayout) itemView.findViewById(R.id.cell_list_product_rl_addplus);
            btn_AddBuy = (Button) itemView.findViewById(R.id.cell_list_product_btn_addbasket);
            btn_AddBuy.setTypeface(TF);
            txt_plus = (TextView) itemView.findViewById(R.id.cell_list_product_btn_plus);
            txt_plus.setTypeface(FontApp);
            txt_plus.setTextColor(Color.WHITE);
            txt_plus.setText(context.getResources().getString(R.string.material_pluse));
            txt_mines = (TextView) itemView.findViewById(R.id.cell_list_product_btn_mines);
            txt_mines.setTypeface(FontApp);
            txt_mines.setTextColor(Color.WHITE);
            txt_mines.setText(context.getResources().getString(R.string.material_minus));
            txt_countbuy = (TextView) itemView.findViewById(R.id.cell_list_product_txtcount);
            txt_countbuy.setTypeface(TF);
            txt_countbuy.setTextColor(Color.WHITE);

            Ln_divider = (LinearLayout) itemView.findViewById(R.id.spector);
            Img_content = (ImageView) itemView.findViewById(R.id.cell_list_product_img_product);

            //set Style
            ProductTitle.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            // The background comes from StyleShape.StrockShape, given the stored background color
            // less 10 as a packed int plus the color itself; the default ffffff parses to
            // 0xFFFFFFFF and gives 0xFFFFFFF5.
            Rl_Main.setBackgroundDrawable(StyleShape.StrockShape(2, 1, (Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10), Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
            txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_priceoff.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));
            // The color string is the R.string.opacity_cell_product_divider text followed by the
            // stored hex digits, so the resource supplies the leading part of what
            // Color.parseColor reads.
            Ln_divider.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));


        }

    }

    /**
     * Parses the stored basket on each call and returns the quantity of the last entry with a
     * matching product id, or 0 if none matches. Entries for id 7 (quantity 2) and id 9 (quantity
     * 1) give 2 for id 7 and 0 for id 5.
     */
    public static int GetCountBuy(int idproduct, Context ctx) {
        Pref pref = new Pref(ctx);
        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        int count = 0;
        for (Obj_Factor obj : lstbuy) {
            if (obj.get_Idproduct() == idproduct) {
                count = obj.get_quantity();

            }
        }
        return count;
    }

    /**
     * Same scan as GetCountBuy, but returns the last matching basket entry itself, or null when
     * the product is not in the basket.
     */
    public static Obj_Factor GetObjFactor(int idproduct, Context ctx) {
        Pref pref = new Pref(ctx);
        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        Obj_Factor obj1 = null;
        for (Obj_Factor obj : lstbuy) {
            if (obj.get_Idproduct() == idproduct) {
                obj1 = obj;
            }
        }
        return obj1;
    }

    /**
     * Uses US grouping whatever the device locale, so 1500000 becomes "1,500,000" with Latin
     * digits and comma separators.
     */
    public static String getFormatedAmount(int amount) {
        return NumberFormat.getNumberInstance(Locale.US).format(amount);

    }


}
