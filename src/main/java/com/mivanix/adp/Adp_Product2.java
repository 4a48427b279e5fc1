/*
 * Binds the same product row as Adp_Product, but for display only: title, regular and current
 * price, stock state and image, with no basket counter and no click handling. Rows always use
 * R.layout.cell_list_product, and prices are printed as plain integers with no grouping. As in
 * Adp_Product, the constructor sets the static context, fonts and Pref that the nested viewholder
 * reads. These are replaced by whichever adapter of this class was built last, so one must exist
 * before any holder is created.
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

import com.mivanix.aftab8.R;
import com.mivanix.cachepic.ImageLoader2;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjProduct;
import com.mivanix.pref.Pref;

import java.util.List;

public class Adp_Product2 extends RecyclerView.Adapter<Adp_Product2.viewholder> {
    private List<ObjProduct> lst;
    static Typeface TF;
    static Typeface FontApp;
    static Context context;
    static Pref pref;

    public Adp_Product2(Context _context, int _res, List<ObjProduct> src) {

        this.lst = src;
        context = _context;
        TF = Pref.GetFontApp(_context);
        FontApp = Typeface.createFromAsset(_context.getAssets(), "font/fontawesome-webfont.ttf");
        pref = new Pref(_context);

    }


    @Override
    public viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is fixed here and inflated with the static context.
        View v = LayoutInflater.from(context).inflate(R.layout.cell_list_product, parent, false);
        viewholder pvh = new viewholder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(viewholder view, int position) {
        view.ProductTitle.setText(lst.get(position).getTitle());


        int price = 0;
        int priceoff = 0;
        // A null, blank or non-numeric value, or one too large for int, is caught and leaves the
        // price at 0.
        try {
            price = Integer.parseInt(lst.get(position).getPrice_regular().trim());
        } catch (Exception e) {
        }
        try {
            priceoff = Integer.parseInt(lst.get(position).getPrice().trim());
        } catch (Exception e) {
        }

        // No digit grouping here: 1500000 shows as "1500000" followed by the DEFAULT_UNIT_APP
        // value, unlike the grouped text in Adp_Product.
        view.txt_price.setText(String.format("%s%s", price, pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        view.txt_priceoff.setText(String.format("%s%s", priceoff, pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
        // The struck price is hidden when getPrice_sale is null, the text "null" or empty. Both
        // branches set visibility because holders are recycled.
        if (lst.get(position).getPrice_sale() == null || lst.get(position).getPrice_sale().equals(null) || lst.get(position).getPrice_sale().equals("null") ||
                lst.get(position).getPrice_sale().equals("")) {
            view.txt_price.setVisibility(View.GONE);
        } else {
            view.txt_price.setVisibility(View.VISIBLE);
        }
        // Strike-through is added on top of the paint flags read from txt_priceoff.
        view.txt_price.setPaintFlags(view.txt_priceoff.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Out-of-stock rows show the not-exist string in the title color and hide the struck
        // price. The else branch puts the price color back for recycled rows.
        if (lst.get(position).getinstock() == 0) {
            view.txt_priceoff.setText(context.getResources().getString(R.string.product_notexist));
            view.txt_priceoff.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_TITLE_TEXT", "000000")));
            view.txt_price.setVisibility(View.GONE);

        } else {
            view.txt_priceoff.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));
        }
        // A new loader is made per bind, and its flags are set before DisplayImage is called.
        ImageLoader2 imageLoader = new ImageLoader2(context);
        imageLoader.FlagAnim = false;
        imageLoader.Defult_Pic = false;
        imageLoader.DisplayImage(lst.get(position).getIndexImg(), view.Img_content, 5);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return lst.size();
    }

    public  static class viewholder extends RecyclerView.ViewHolder {
        TextView ProductTitle;
        TextView txt_price, txt_priceoff;
        ImageView Img_content;
        RelativeLayout Rl_Main, Rl_AddPlus;
        Button btn_AddBuy;
        TextView txt_plus, txt_mines, txt_countbuy;
        LinearLayout Ln_divider;

        /**
         * Finds the views and styles them once per holder. The add button, counter layout and
         * plus/minus views set up here are never touched by onBindViewHolder, so they keep what
         * the layout and this constructor give them.
         */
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
            // The stroke color passed is the stored background's packed int less 10; the default
            // ffffff gives 0xFFFFFFF5.
            Rl_Main.setBackgroundDrawable(StyleShape.StrockShape(2, 1, (Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff")) - 10), Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_BG", "ffffff"))));
            txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_OFFPRICE_TEXT", "ff0000")));
            txt_priceoff.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_PRODUCTCELL_PRICE_TEXT", "1aac1a")));
            // The divider color string is the R.string.opacity_cell_product_divider text followed
            // by the stored hex digits.
            Ln_divider.setBackgroundColor(Color.parseColor(context.getResources().getString(R.string.opacity_cell_product_divider) + pref.GetValue("COLOR_LIST_PRICE_DEVIDER_BG", "cfcdcd")));


        }
    }

}
