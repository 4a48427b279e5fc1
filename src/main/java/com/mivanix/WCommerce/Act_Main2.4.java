package com.mivanix.WCommerce;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.mivanix.Api.AsyncDataNet2;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.Lestiner.ImageViewClickListener;
import com.mivanix.adp.Adp_BuyBasket;
import com.mivanix.adp.Adp_Product;
import com.mivanix.aftab8.R;
import com.mivanix.custom.StyleShape;
import com.mivanix.database.ObjMainPage;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.pref.Pref;
import com.rey.material.widget.ProgressView;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class Act_Main2 extends AppCompatActivity {
    LinearLayout Rl_Main;
    Typeface TF;
    Context context;
    Pref pref;
    List<Adp_Product> lstadp_h = new ArrayList<>();


    /**
     * Adds one main-page section to Rl_Main: a title row with a "more" button, then a product list
     * that fills in once the category request completes.
     */
    public void AddListHorizontal(final ObjMainPage obj) {
        LayoutInflater ress = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View relview = ress.inflate(R.layout.inflate_liner, null, false);
        Button btn = (Button) relview.findViewById(R.id.inflate_liner_btnmore);
        btn.setText("بیشتر");
        btn.setTypeface(TF);
        // The border colour is the background ARGB int minus 10, which lowers the blue byte. With
        // the default f5363e, 0xFFF5363E - 10 gives 0xFFF53634, so the blue byte goes from 62 to
        // 52. If the blue byte is below 10, the borrow reaches the green byte.
        btn.setBackgroundDrawable(StyleShape.StrockShape(2, 1, Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e")) - 10, Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_BG", "f5363e"))));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_MOREBUTTON_TEXT", "ffffff")));
        TextView txt = (TextView) relview.findViewById(R.id.inflate_liner_txt);
        txt.setText(String.valueOf(obj.GetTitle()));
        txt.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_LIST_TITLE_TEXT", "000000")));
        txt.setTypeface(TF);
        btn.setOnClickListener(new ImageViewClickListener(context, new ImageViewClickListener.OnImageClickListener() {
            @Override
            public void onItemClick(View view, ObjMainPage obj) {
                // The obj here is the one ImageViewClickListener hands back, and its value is
                // passed to Act_Plist as the category name.
                startActivity(new Intent(Act_Main2.this, Act_Plist.class)
                        .putExtra(Act_Plist.Ext_Cat_Name, obj.GetValue()));
            }
        }, obj));
        // The header is added before the list so it sits directly above its products in Rl_Main.
        Rl_Main.addView(relview);
        ress = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View resview = ress.inflate(R.layout.inflate_recyclerview, null, false);
        final RecyclerView reclist = (RecyclerView) resview.findViewById(R.id.inflate_recyclerview_reclist);
        // Nested scrolling is turned off so this list does not dispatch nested scroll events to a
        // scrolling parent.
        reclist.setNestedScrollingEnabled(false);
        ProgressView pview = (ProgressView) resview.findViewById(R.id.inflate_recyclerview_pview);
        pview.start();
        // Type "2" lays products out in one horizontal row. Type "3" uses a grid with
        // GetWidthPager() columns.
        if (obj.GetType().equals(String.valueOf(2))) {
            //*horizental
            LinearLayoutManager inearLayoutManager = new LinearLayoutManager(context);
            inearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            reclist.setLayoutManager(inearLayoutManager);
        } else if (obj.GetType().equals(String.valueOf(3))) {
            //*grid
            GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, GetWidthPager());
            reclist.setLayoutManager(gridlayoutmanager);
        }
        // The empty placeholder adapter is attached so the list has an adapter while the request
        // runs. onDone replaces it.
        Adp_Product adp = new Adp_Product(context, R.layout.cell_list_product, new ArrayList<ObjProduct>(), null);
        reclist.setAdapter(adp);
        Rl_Main.addView(resview);
        // This requests 30 products, page 1, of the category in obj.GetValue(). The type string is
        // parsed to an int and returned as ShowType in onDone, so it must be numeric. The adapter,
        // list and spinner travel with the task and come back as callback arguments.
        AsyncDataNet2 sync = new AsyncDataNet2(context, LinkMaker.getProductCatsLINK(context, 30, 1, obj.GetValue()), adp, reclist, pview, Integer.parseInt(obj.GetType()));
        // The callback is set before execute so it is in place when the result arrives.
        sync.myonDone = new AsyncDataNet2.onComplete() {
            @Override
            public void onDone(String result, int token, Adp_Product adp, RecyclerView RecView, ProgressView pview, int ShowType) {
                // The spinner is stopped before parsing, so it ends even when the result cannot be
                // parsed.
                pview.stop();

                // If parsing fails the list stays empty, so the section shows no products and no
                // error.
                List<ObjProduct> lst = new ArrayList<>();
                try {
                    lst = Parse.getProduct(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // ShowType 2 uses cell_list_product and ShowType 3 uses cell_list_product_2. Any
                // other value keeps the placeholder adapter that came through the callback.
                if (ShowType == 2) {
                    adp = new Adp_Product(context, R.layout.cell_list_product, lst, new Adp_Product.OnClickLestiner() {

                        @Override
                        public void OnClickItem(ObjProduct obj) {
                            Intent i = new Intent(context, Act_Pview.class);
                            try {
                                // If the product cannot be serialized, the activity still opens
                                // without the product extra.
                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(obj).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Act_Pview receives 4 as Ext_Call_Activity from this screen.
                            i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                            startActivity(i);
                        }

                        @Override
                        public void OnClickPlus(ObjProduct obj, TextView TxtCount) {
                            int In_stock = 0;
                            int M_stock = 0;
                            Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
                            SqlSourceCnt db = new SqlSourceCnt(context);
                            db.open();
                            // This reads the product's local row by id, which is stored when it
                            // was added to the basket.
                            ObjProduct objproduct = (ObjProduct) db.GetProduct("id_ = " + Obj_Factor1.get_Idproduct()).get(0);
                            db.close();
                            int CountExist = 0;

                            if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
                                try {
                                    // For variable products, stock comes from the variation whose
                                    // key matches the basket entry. If none matches, In_stock and
                                    // M_stock stay 0, so the count is not raised.
                                    ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().
                                            toString(), objproduct), Obj_Factor1.get_Variations());
                                    if (Objv != null) {
                                        CountExist = Integer.parseInt(Objv.getStockcount());
                                        if (Objv.getinstock()) {
                                            In_stock = 1;
                                        } else {
                                            In_stock = 0;
                                        }
                                        if (Objv.getManageStock()) {
                                            M_stock = 1;
                                        } else {
                                            M_stock = 0;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                CountExist = Integer.parseInt(objproduct.getStockcount());
                                In_stock = objproduct.getinstock();
                                M_stock = objproduct.getManaging_stock();
                            }
                            // Unmanaged but in-stock items can grow without limit. Managed
                            // in-stock items are capped at CountExist. When In_stock is 0 the
                            // count is left as it is.
                            if ((M_stock == 0) && (In_stock == 1)) {
                                Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                                TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                            } else if ((M_stock == 1) && (In_stock == 1)) {
                                // Using >= keeps the quantity from ever passing CountExist. For
                                // example, with CountExist 3 and quantity 3 the toast shows 3 and
                                // nothing is saved.
                                if (Obj_Factor1.get_quantity() >= CountExist) {
                                    // replaceAll swaps every "#" in the message for the stock
                                    // count.
                                    String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                                    Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                                    TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                                }
                            }

                            // GetObjFactor returns a separate object, so its new count is copied
                            // onto the matching entry of a fresh read of pref_jsonbuy, matched by
                            // product id and variation string. The whole list is then written back
                            // in its stored order. If neither stock branch ran, the saved count is
                            // unchanged.
                            List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                            JSONArray jsonarray = new JSONArray();
                            for (Obj_Factor obj2 : lstbuy) {
                                if ((obj2.get_Idproduct() == Obj_Factor1.get_Idproduct()) && (obj2.get_Variations().equals(Obj_Factor1.get_Variations()))) {
                                    obj2.Set_Count(Obj_Factor1.get_quantity());
                                }
                                jsonarray.put(obj2.getJSONObject());
                            }
                            pref.SetValue("pref_jsonbuy", jsonarray.toString());
                        }

                        @Override
                        public void OnClickMines(ObjProduct obj, TextView TxtCount, Adp_Product Adp, int position) {
                            Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
                            // At quantity 1 the item is removed from the basket instead of
                            // dropping to 0. The row and the basket counter are then refreshed.
                            if (Obj_Factor1.get_quantity() == 1) {
                                Del_Item_Buybasket(context, Obj_Factor1);
                                Adp.notifyItemChanged(position);
                                RefCountBuy2();
                            } else {
                                Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() - 1);
                                TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                                JSONArray jsonarray = new JSONArray();
                                for (Obj_Factor obj2 : lstbuy) {
                                    if ((obj2.get_Idproduct() == Obj_Factor1.get_Idproduct()) && (obj2.get_Variations().equals(Obj_Factor1.get_Variations()))) {
                                        obj2.Set_Count(Obj_Factor1.get_quantity());
                                    }
                                    jsonarray.put(obj2.getJSONObject());
                                }
                                pref.SetValue("pref_jsonbuy", jsonarray.toString());
                            }
                        }

                        @Override
                        public void OnClickAddBasket(ObjProduct obj, Adp_Product Adp, int position) {
                            if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
                                // Variable products need a variation chosen first, so they go to
                                // the selection dialog and nothing is added here.
                                Aleart_Select_VProduct(obj, Adp, position);
                            } else {
                                int stockcount = 0;
                                // A blank or "null" stock count is treated as 0, which only
                                // matters for managed stock, where 0 blocks the add.
                                if (!(obj.getStockcount().trim().equals(null) || obj.getStockcount().trim().equals("") || obj.getStockcount().trim().equals("null"))) {
                                    stockcount = Integer.parseInt(obj.getStockcount());
                                }
                                // Items that CheckExistProduct rejects are never added. Only a
                                // toast is shown.
                                if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                                    Toast.makeText(
                                            context,
                                            getResources().getString(R.string.product_enoughexist),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    // A purchaseable value of 0 blocks adding to the basket.
                                    if (obj.getPurchaseable() != 0) {
                                        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                                        // Simple products always enter the basket with variation
                                        // "0" and an integer price, so getPrice must hold a plain
                                        // integer string. The 0 quantity becomes 1 when the entry
                                        // is added below.
                                        Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());

                                        boolean IsExist = false;
                                        for (Obj_Factor i : lstbuy) {
                                            // Existing basket entries for simple products are
                                            // matched by product id only, since they are saved
                                            // with variation "0".
                                            if (i.get_Idproduct() == obj.getProductId()) {
                                                if ((obj.getManaging_stock() == 0) && (obj.getinstock() == 1)) {
                                                    i.Set_Count(i.get_quantity() + 1);
                                                    IsExist = true;
                                                } else if ((obj.getManaging_stock() == 1) && (obj.getinstock() == 1)) {
                                                    if (i.get_quantity() < stockcount) {
                                                        i.Set_Count(i.get_quantity() + 1);
                                                        IsExist = true;
                                                    } else {
                                                        String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(stockcount));
                                                        Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        if (!IsExist) {
                                            if ((obj.getManaging_stock() == 0) && (obj.getinstock() == 1)) {
                                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                                SqlSourceCnt db = new SqlSourceCnt(context);
                                                db.open();
                                                // The product row is stored locally here so that
                                                // OnClickPlus can later load it by id with
                                                // GetProduct and read its stock fields; that lookup
                                                // takes get(0), so the row must exist once the item
                                                // is in the basket.
                                                db.InsProduct(obj);
                                                db.close();
                                            } else if ((obj.getManaging_stock() == 1) && (obj.getinstock() == 1)) {
                                                // A managed item with no stock is never added. The
                                                // toast reports 0 available.
                                                if (stockcount > 0) {
                                                    lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                                    SqlSourceCnt db = new SqlSourceCnt(context);
                                                    db.open();
                                                    db.InsProduct(obj);
                                                    db.close();
                                                } else {
                                                    String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(0));
                                                    Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            }
                                        }
                                        // The list is saved even when only an existing entry's
                                        // count changed, and RefCountBuy2 runs before the row
                                        // redraws with the new basket state.
                                        JSONArray jsonarray = new JSONArray();
                                        for (Obj_Factor obj2 : lstbuy) {
                                            jsonarray.put(obj2.getJSONObject());
                                        }
                                        pref.SetValue("pref_jsonbuy", jsonarray.toString());
                                        RefCountBuy2();
                                        Adp.notifyItemChanged(position);
                                    } else {
                                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        }
                    });
                } else if (ShowType == 3) {
                    // These handlers match the ShowType 2 ones, and only the cell layout differs,
                    // so a change to one set must be made in the other too.
                    adp = new Adp_Product(context, R.layout.cell_list_product_2, lst, new Adp_Product.OnClickLestiner() {

                        @Override
                        public void OnClickItem(ObjProduct obj) {
                            Intent i = new Intent(context, Act_Pview.class);
                            try {
                                i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(obj).toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            i.putExtra(Act_Pview.Ext_Call_Activity, 4);
                            startActivity(i);
                        }

                        @Override
                        public void OnClickPlus(ObjProduct obj, TextView TxtCount) {
                            int In_stock = 0;
                            int M_stock = 0;
                            Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
                            SqlSourceCnt db = new SqlSourceCnt(context);
                            db.open();
                            ObjProduct objproduct = (ObjProduct) db.GetProduct("id_ = " + Obj_Factor1.get_Idproduct()).get(0);
                            db.close();
                            int CountExist = 0;

                            if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
                                try {
                                    ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().
                                            toString(), objproduct), Obj_Factor1.get_Variations());
                                    if (Objv != null) {
                                        CountExist = Integer.parseInt(Objv.getStockcount());
                                        if (Objv.getinstock()) {
                                            In_stock = 1;
                                        } else {
                                            In_stock = 0;
                                        }
                                        if (Objv.getManageStock()) {
                                            M_stock = 1;
                                        } else {
                                            M_stock = 0;
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                CountExist = Integer.parseInt(objproduct.getStockcount());
                                In_stock = objproduct.getinstock();
                                M_stock = objproduct.getManaging_stock();
                            }
                            if ((M_stock == 0) && (In_stock == 1)) {
                                Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                                TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                            } else if ((M_stock == 1) && (In_stock == 1)) {
                                if (Obj_Factor1.get_quantity() >= CountExist) {
                                    String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                                    Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() + 1);
                                    TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                                }
                            }

                            List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                            JSONArray jsonarray = new JSONArray();
                            for (Obj_Factor obj2 : lstbuy) {
                                if ((obj2.get_Idproduct() == Obj_Factor1.get_Idproduct()) && (obj2.get_Variations().equals(Obj_Factor1.get_Variations()))) {
                                    obj2.Set_Count(Obj_Factor1.get_quantity());
                                }
                                jsonarray.put(obj2.getJSONObject());
                            }
                            pref.SetValue("pref_jsonbuy", jsonarray.toString());
                        }

                        @Override
                        public void OnClickMines(ObjProduct obj, TextView TxtCount, Adp_Product Adp, int position) {
                            Obj_Factor Obj_Factor1 = Adp_Product.GetObjFactor(obj.getProductId(), context);
                            if (Obj_Factor1.get_quantity() == 1) {
                                Del_Item_Buybasket(context, Obj_Factor1);
                                Adp.notifyItemChanged(position);
                                RefCountBuy2();
                            } else {
                                Obj_Factor1.Set_Count(Obj_Factor1.get_quantity() - 1);
                                TxtCount.setText(String.valueOf(Obj_Factor1.get_quantity()));
                                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                                JSONArray jsonarray = new JSONArray();
                                for (Obj_Factor obj2 : lstbuy) {
                                    if ((obj2.get_Idproduct() == Obj_Factor1.get_Idproduct()) && (obj2.get_Variations().equals(Obj_Factor1.get_Variations()))) {
                                        obj2.Set_Count(Obj_Factor1.get_quantity());
                                    }
                                    jsonarray.put(obj2.getJSONObject());
                                }
                                pref.SetValue("pref_jsonbuy", jsonarray.toString());
                            }
                        }

                        @Override
                        public void OnClickAddBasket(ObjProduct obj, Adp_Product Adp, int position) {
                            if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
                                Aleart_Select_VProduct(obj, Adp, position);
                            } else {
                                int stockcount = 0;
                                if (!(obj.getStockcount().trim().equals(null) || obj.getStockcount().trim().equals("") || obj.getStockcount().trim().equals("null"))) {
                                    stockcount = Integer.parseInt(obj.getStockcount());
                                }
                                if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                                    Toast.makeText(
                                            context,
                                            getResources().getString(R.string.product_enoughexist),
                                            Toast.LENGTH_SHORT).show();
                                } else {
                                    if (obj.getPurchaseable() != 0) {
                                        List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                                        Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());

                                        boolean IsExist = false;
                                        for (Obj_Factor i : lstbuy) {
                                            if (i.get_Idproduct() == obj.getProductId()) {
                                                if ((obj.getManaging_stock() == 0) && (obj.getinstock() == 1)) {
                                                    i.Set_Count(i.get_quantity() + 1);
                                                    IsExist = true;
                                                } else if ((obj.getManaging_stock() == 1) && (obj.getinstock() == 1)) {
                                                    if (i.get_quantity() < stockcount) {
                                                        i.Set_Count(i.get_quantity() + 1);
                                                        IsExist = true;
                                                    } else {
                                                        String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(stockcount));
                                                        Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        if (!IsExist) {
                                            if ((obj.getManaging_stock() == 0) && (obj.getinstock() == 1)) {
                                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                                SqlSourceCnt db = new SqlSourceCnt(context);
                                                db.open();
                                                db.InsProduct(obj);
                                                db.close();
                                            } else if ((obj.getManaging_stock() == 1) && (obj.getinstock() == 1)) {
                                                if (stockcount > 0) {
                                                    lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));
                                                    SqlSourceCnt db = new SqlSourceCnt(context);
                                                    db.open();
                                                    db.InsProduct(obj);
                                                    db.close();
                                                } else {
                                                    String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(0));
                                                    Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            }
                                        }
                                        JSONArray jsonarray = new JSONArray();
                                        for (Obj_Factor obj2 : lstbuy) {
                                            jsonarray.put(obj2.getJSONObject());
                                        }
                                        pref.SetValue("pref_jsonbuy", jsonarray.toString());
                                        RefCountBuy2();
                                        Adp.notifyItemChanged(position);
                                    } else {
                                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        }
                    });
                }
                // Every loaded adapter is appended to lstadp_h. Calling this method again for more
                // sections keeps adding to the list.
                lstadp_h.add(adp);
                // RecView is the same list passed to the task, so the new adapter replaces the
                // placeholder in place.
                RecView.setAdapter(adp);
            }

            @Override
            public void onError(Exception e, int token) {
            }
        };
        sync.execute();
    }

}
