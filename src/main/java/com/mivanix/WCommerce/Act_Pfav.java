/*
 * Shows the saved favourite products in a grid and lets the user open one or change its basket
 * quantity from the list. Favourites come from the JSON in preference pref_jsonfav and are
 * reloaded on every resume. The basket is a JSON array of Obj_Factor entries in preference
 * pref_jsonbuy, which each basket handler reads, edits and writes back whole. Simple products are
 * added straight from their cell, while variable products open a bottom sheet in which the
 * selected attribute options pick one variation, whose price and stock then drive the sheet's add
 * button. A product added for the first time is also inserted into the local SqlSourceCnt
 * database, which the plus handler later reads back by id.
 */
package com.mivanix.WCommerce;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.Parse;
import com.mivanix.Lestiner.RecyclerItemClickListener_Product;
import com.mivanix.Lestiner.RecyclerItemClickListener_Variation;
import com.mivanix.adp.Adp_BuyBasket;
import com.mivanix.adp.Adp_Product;
import com.mivanix.adp.Adp_Variation;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjAttributes;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjVProduct;
import com.mivanix.database.Obj_Factor;
import com.mivanix.database.SqlSourceCnt;
import com.mivanix.pref.Pref;
import com.rey.material.app.BottomSheetDialog;
import com.rey.material.drawable.ThemeDrawable;
import com.rey.material.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Act_Pfav extends AppCompatActivity {
    /**
     * One adapter per variation attribute shown in the open bottom sheet; it is rebuilt each time
     * a sheet opens, and Compare_Attribute reads every adapter's selected value from it.
     */
    public static List<Adp_Variation> lst_adp_variation;
    Context context;
    RecyclerView lstview;
    Typeface TF;
    Adp_Product Adp;
    Pref pref;
    LinearLayout ln_back;
    TextView txt_back, txt_fav, txt_err;
    List<ObjProduct> Lst_Product = new ArrayList<>();
    GridLayoutManager gridlayoutmanager;
    RelativeLayout SheetDialog_AddBasket;
    TextView SheetDialog_txt_price;
    /**
     * Variation currently matched by the sheet's selected options, set only through OndoExsit; the
     * sheet's add button reads its stock, price and id.
     */
    ObjVProduct Objvproduct = null;
    /**
     * All variations of the product whose sheet is open, parsed from its variations JSON, or empty
     * when that parsing fails.
     */
    public List<ObjVProduct> LstVproduct = new ArrayList<>();
    /**
     * Updates the open sheet after each matching pass: a match shows that variation's price and
     * enables the add button, no match shows the not-exist text and disables it.
     */
    OnIsProductVarible isproduct = new OnIsProductVarible() {
        // Remembers the matched variation and shows its price followed by the unit from preference
        // DEFAULT_UNIT_APP, falling back to the default unit string.
        @Override
        public void OndoExsit(ObjVProduct Obj) {
            Log.i("Place", "OndoExsit");
            Objvproduct = Obj;
            SheetDialog_txt_price.setText(String.format("%s%s", Obj.getPrice(), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            SheetDialog_AddBasket.setEnabled(true);
        }

        @Override
        public void OndoNotExsit() {
            Log.i("Place", "OndoNotExsit");
            SheetDialog_txt_price.setText(getResources().getString(R.string.product_notexist));
            SheetDialog_AddBasket.setEnabled(false);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait, so the grid's column count from GetWidthPager is fixed for
        // this activity.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.act_pfav);
        context = this;
        pref = new Pref(context);
        // Views must be found before Lestiner attaches listeners to them; the list itself is
        // filled later, in onResume.
        FindView();
        Lestiner();
    }

    /**
     * Reloads the favourites on every resume, so the grid always matches what pref_jsonfav holds
     * at that moment, including after returning from a product page.
     */
    @Override
    protected void onResume() {
        PrePare();
        super.onResume();
    }

    /**
     * Parses pref_jsonfav into Lst_Product, toggles the empty-list message and installs a fresh
     * Adp_Product whose callbacks open a product or edit the basket. If parsing throws,
     * Lst_Product keeps its earlier contents (an empty list on the first run).
     */
    private void PrePare() {
        try {
            Lst_Product = ObjProduct.GetProducts(pref.GetValue("pref_jsonfav", ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Lst_Product.size() == 0) {
            txt_err.setVisibility(View.VISIBLE);
        } else {
            txt_err.setVisibility(View.GONE);
        }
        // Each callback works on the basket in pref_jsonbuy; the adapter passes itself and the
        // cell position so a handler can redraw just that cell after a change.
        Adp = new Adp_Product(context, R.layout.cell_list_product_2, Lst_Product, new Adp_Product.OnClickLestiner() {
            // Opens the product page, passing the product as JSON plus a marker naming the kind of
            // caller.
            @Override
            public void OnClickItem(ObjProduct obj) {
                Intent i = new Intent(context, Act_Pview.class);
                try {
                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(obj).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                startActivity(i);
            }

            // Raises the basket quantity of a product already in the basket by one, within the
            // stock rules, and updates the cell's count text. Stock data comes from the product
            // stored in the local database at its first add, or from the chosen variation when the
            // product is variable.
            @Override
            public void OnClickPlus(ObjProduct obj, TextView TxtCount) {
                // Flags stay 0 when no variation matches, so neither rule below applies and the
                // count is left as it is.
                int CountExist = 0, In_stock = 0, M_stock = 0;
                Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);
                SqlSourceCnt db = new SqlSourceCnt(context);
                db.open();
                // Reads the full stored product by id, because the variation list and stock fields
                // live there.
                ObjProduct objproduct = db.GetProduct("id_ = " + Obj_Factor.get_Idproduct()).get(0);
                db.close();

                // For a variable product the basket entry's variation string selects the matching
                // variation, whose own stock fields replace the product's.
                if (objproduct.getType().equals(ObjProduct.Type_Varible)) {
                    try {
                        ObjVProduct Objv = Adp_BuyBasket.Get_VProduct(ObjVProduct.GetVProducts(objproduct.getVariations().toString(), objproduct), Obj_Factor.get_Variations());
                        if (Objv != null) {
                            String stock = Objv.getStockcount().trim();
                            // An empty or "null" stock text counts as zero; any other text must
                            // parse as an integer.
                            CountExist = (stock.equals("") || stock.equals("null")) ? 0 : Integer.parseInt(stock);
                            In_stock = Objv.getinstock() ? 1 : 0;
                            M_stock = Objv.getManageStock() ? 1 : 0;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    String stock = objproduct.getStockcount().trim();
                    CountExist = (stock.equals("") || stock.equals("null")) ? 0 : Integer.parseInt(stock);
                    In_stock = objproduct.getinstock();
                    M_stock = objproduct.getManaging_stock();
                }

                // Unmanaged stock that is in stock has no upper bound. With managed stock the
                // count may only grow while below the stock figure: quantity 3 with stock 3 shows
                // the limit message with 3 in place of "#" and returns before anything is saved.
                if (M_stock == 0 && In_stock == 1) {
                    Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                    TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                } else if (M_stock == 1 && In_stock == 1) {
                    if (Obj_Factor.get_quantity() >= CountExist) {
                        String Str = getResources().getString(R.string.product_alert_count).replaceAll("#", String.valueOf(CountExist));
                        Toast.makeText(context, String.format("%s", Str), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        Obj_Factor.Set_Count(Obj_Factor.get_quantity() + 1);
                        TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                    }
                }
                //edit save
                List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                // The factor from GetObjFactor is a separate object, so its new count is copied
                // into the matching entry of a fresh parse of the basket, then the whole array is
                // written back.
                JSONArray jsonarray = new JSONArray();
                for (Obj_Factor obj_factor : lstbuy) {
                    // An entry matches only when both product id and variation string agree, so
                    // other variations of the same product keep their counts.
                    if (obj_factor.get_Idproduct() == Obj_Factor.get_Idproduct() && obj_factor.get_Variations().equals(Obj_Factor.get_Variations())) {
                        obj_factor.Set_Count(Obj_Factor.get_quantity());
                    }
                    jsonarray.put(obj_factor.getJSONObject());
                }

                pref.SetValue("pref_jsonbuy", jsonarray.toString());
            }

            // Lowers the basket quantity by one. At quantity 1 the entry is removed through
            // Act_Main.Del_Item_Buybasket and the cell is redrawn instead of showing 0.
            @Override
            public void OnClickMines(ObjProduct obj, TextView TxtCount, Adp_Product Adp, int position) {
                Obj_Factor Obj_Factor = Adp_Product.GetObjFactor(obj.getProductId(), context);

                if (Obj_Factor.get_quantity() == 1) {
                    Act_Main.Del_Item_Buybasket(context, Obj_Factor);
                    Adp.notifyItemChanged(position);
                } else {
                    // Same write-back as in the plus handler: the new count goes into the entry
                    // with equal product id and variation, and the full array is saved.
                    Obj_Factor.Set_Count(Obj_Factor.get_quantity() - 1);
                    TxtCount.setText(String.valueOf(Obj_Factor.get_quantity()));
                    //save
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    JSONArray jsonarray = new JSONArray();
                    for (Obj_Factor obj_factor : lstbuy) {
                        if (obj_factor.get_Idproduct() == Obj_Factor.get_Idproduct() && obj_factor.get_Variations().equals(Obj_Factor.get_Variations())) {
                            obj_factor.Set_Count(Obj_Factor.get_quantity());
                        }
                        jsonarray.put(obj_factor.getJSONObject());
                    }

                    pref.SetValue("pref_jsonbuy", jsonarray.toString());
                }
            }

            // Adds a product to the basket from its cell. Variable products go to the option
            // sheet; simple products either raise an existing basket entry by one or are added
            // with quantity 1, within the same stock rules as the plus handler.
            @Override
            public void OnClickAddBasket(ObjProduct obj, Adp_Product Adp, int position) {
                int stockcount;
                if (obj.getType().trim().equals(ObjProduct.Type_Varible)) {
                    Aleart_Select_VProduct(obj, Adp, position);
                } else {
                    // The first three branches all give a stock of 0; only other text reaches the
                    // integer parse.
                    if (obj.getStockcount().trim().equals(null)) {
                        stockcount = 0;
                    } else if (obj.getStockcount().trim().equals("")) {
                        stockcount = 0;
                    } else if (obj.getStockcount().trim().equals("null")) {
                        stockcount = 0;
                    } else {
                        stockcount = Integer.parseInt(obj.getStockcount());
                    }

                    // Refuses any product whose in-stock flag is 0, whatever its stock-management
                    // flag.
                    if (!CheckExistProduct(obj.getinstock(), obj.getManaging_stock())) {
                        Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                    } else {
                        // A purchaseable value of 0 blocks the add and shows the not-purchaseable
                        // message.
                        if (obj.getPurchaseable() != 0) {
                            List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                            // Template entry with quantity 0 and variation "0"; its price must
                            // parse as an integer. New entries are built from it with quantity 0 +
                            // 1 = 1.
                            Obj_Factor objbuy = new Obj_Factor(obj.getProductId(), 0, Integer.parseInt(obj.getPrice()), "0", obj.getTitle());
                            boolean IsExist = false;
                            for (Obj_Factor i : lstbuy) {
                                // Simple products are matched on product id alone. With managed
                                // stock 5 and quantity 5 in the basket, the limit message shows 5
                                // and nothing is saved.
                                if (i.get_Idproduct() == obj.getProductId()) {
                                    if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                                        i.Set_Count(i.get_quantity() + 1);
                                        IsExist = true;
                                    } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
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
                            // A new entry with managed stock is added only when the stock is above
                            // 0; otherwise the limit message shows 0 and the method returns.
                            if (!IsExist) {
                                if (obj.getManaging_stock() == 0 && obj.getinstock() == 1) {
                                    lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), objbuy.get_Variations(), obj.getTitle()));

                                    // The product is stored locally so the plus handler can read
                                    // its stock and type back by id later.
                                    SqlSourceCnt db = new SqlSourceCnt(context);
                                    db.open();
                                    db.InsProduct(obj);
                                    db.close();
                                } else if (obj.getManaging_stock() == 1 && obj.getinstock() == 1) {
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
                            // Rebuilds the full basket array from the edited list and saves it,
                            // then redraws only this cell so its count reflects the basket.
                            JSONArray jsonarray = new JSONArray();
                            for (Obj_Factor obj_factor : lstbuy) {
                                jsonarray.put(obj_factor.getJSONObject());
                            }
                            pref.SetValue("pref_jsonbuy", jsonarray.toString());
                            Adp.notifyItemChanged(position);
                        } else {
                            Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        lstview.setAdapter(Adp);
    }

    /**
     * Loads the app font, sets up the grid with GetWidthPager columns and applies the font to the
     * bar texts and the empty-list message.
     */
    private void FindView() {
        TF = Pref.GetFontApp(getBaseContext());
        lstview = (RecyclerView) findViewById(R.id.act_pfav_lstview);

        gridlayoutmanager = new GridLayoutManager(this, GetWidthPager());
        lstview.setLayoutManager(gridlayoutmanager);

        txt_back = (TextView) findViewById(R.id.bar_txt_back);
        txt_fav = (TextView) findViewById(R.id.bar_txt_fav);
        txt_err = (TextView) findViewById(R.id.act_pfav_txtalarm);

        txt_back.setTypeface(TF);
        txt_fav.setTypeface(TF);
        txt_err.setTypeface(TF);

        ln_back = (LinearLayout) findViewById(R.id.bar_rl_back);

    }

    /**
     * Wires the grid's item touches and the back button of the top bar.
     */
    private void Lestiner() {

        //list
        lstview.addOnItemTouchListener(new RecyclerItemClickListener_Product(this, new RecyclerItemClickListener_Product.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<ObjProduct> listcase) {

            }

            // Opens the tapped favourite by its position in Lst_Product, with the same extras as
            // the adapter's item callback.
            @Override
            public void onItemClick(View view, int position) {
                Intent i = new Intent(Act_Pfav.this, Act_Pview.class);
                try {
                    i.putExtra(Act_Pview.Ext_Product, ObjProduct.GetProduct(Lst_Product.get(position)).toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                i.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Other);
                startActivity(i);
            }
        }));


        // Closing this activity returns to whatever screen started it.
        ln_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Act_Pfav.this.finish();
            }
        });
    }

    /**
     * Picks the grid column count from the screen size class: 3 for large screens and 2 for small,
     * normal and every other size, extra-large included.
     */
    public int GetWidthPager() {
        int Col = 2;
        // Masking screenLayout keeps only the size bits, so the comparison is not affected by
        // other layout flags.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                Col = 2;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                Col = 2;
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                Col = 3;
                break;
            default:
                Col = 2;
        }
        return Col;
    }

    /**
     * Builds and shows the bottom sheet for a variable product: one option grid per variation
     * attribute, a price line and an add button. Choosing options reruns the match against the
     * product's variations through Compare_Attribute and OnIsProductVarible before any add is
     * possible.
     */
    private void Aleart_Select_VProduct(ObjProduct Objproduct, final Adp_Product Adp, final int position) {
        final List<ObjAttributes> lst_attributes = Objproduct.getAttributes(Objproduct.Attributes);
        try {
            // A parse failure leaves an empty variation list, so no option choice can match and
            // the add button ends up disabled.
            LstVproduct = ObjVProduct.GetVProducts(Objproduct.getVariations().toString(), Objproduct);
        } catch (JSONException e) {
            LstVproduct = new ArrayList<>();
            e.printStackTrace();
        }
        BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.Material_App_BottomSheetDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.view_dialog_sheet, null);
        TextView txt_product = (TextView) v.findViewById(R.id.dialog_sheet_txtproduct);
        txt_product.setTypeface(TF);
        txt_product.setText(Objproduct.getTitle());

        SheetDialog_txt_price = (TextView) v.findViewById(R.id.dialog_sheet_txt_price);
        SheetDialog_txt_price.setTypeface(TF);
        SheetDialog_AddBasket = (RelativeLayout) v.findViewById(R.id.dialog_sheet_addbuy);
        RelativeLayout Rl_spctor = (RelativeLayout) v.findViewById(R.id.dialog_sheet_spector_buy);

        // Colours are stored as hex digits without '#', so it is added before parsing; white text
        // and the green add background are the defaults.
        Rl_spctor.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_txt_price.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_TEXT", "ffffff")));
        SheetDialog_AddBasket.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_ADDCARD_BG", "1aac1a")));

        ViewUtil.setBackground(v, new ThemeDrawable(R.array.bg_window));
        final LinearLayout ln_sheet = (LinearLayout) v.findViewById(R.id.dialog_sheet_ln);


        // Adds the matched variation to the basket, or raises its existing entry by one, with the
        // same stock rules as simple products. The variation's id, as text, goes into the entry's
        // variation field, so entries are told apart by product id and variation id.
        SheetDialog_AddBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As for simple products, empty or "null" stock text gives 0 and other text must
                // parse as an integer.
                int stockcount;
                if (Objvproduct.getStockcount().trim().equals(null)) {
                    stockcount = 0;
                } else if (Objvproduct.getStockcount().trim().equals("")) {
                    stockcount = 0;
                } else if (Objvproduct.getStockcount().trim().equals("null")) {
                    stockcount = 0;
                } else {
                    stockcount = Integer.parseInt(Objvproduct.getStockcount());
                }
                // The variation holds its stock flags as booleans; they become 0/1 ints so the
                // same checks as simple products apply.
                int In_Stock = Objvproduct.getinstock() ? 1 : 0;
                int M_Stock = Objvproduct.getManageStock() ? 1 : 0;

                if (!CheckExistProduct(In_Stock, M_Stock)) {
                    Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                } else {
                    List<Obj_Factor> lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
                    // The entry takes the parent product's id and title but the variation's price,
                    // which must parse as an integer.
                    Obj_Factor objbuy = new Obj_Factor(Objproduct.getProductId(), 0, Integer.parseInt(Objvproduct.getPrice()), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle());
                    if (Objvproduct.getPurchaseable()) {
                        boolean IsExist = false;
                        for (Obj_Factor i : lstbuy) {
                            // Only the entry of this exact variation is raised; an entry for
                            // another variation of the same product is left alone.
                            if (i.get_Idproduct() == Objproduct.getProductId() && (i.get_Variations().equals(String.valueOf(Objvproduct.getProductId())))) {
                                if (M_Stock == 0 && In_Stock == 1) {
                                    i.Set_Count(i.get_quantity() + 1);
                                    IsExist = true;
                                } else if (M_Stock == 1 && In_Stock == 1) {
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
                            // By precedence this reads (managed, in stock and stock above 0) or
                            // (unmanaged and in stock); e.g. managed stock with 0 left shows the
                            // not-enough message and saves nothing.
                            if ((M_Stock == 1 && In_Stock == 1) && (stockcount > 0) || (M_Stock == 0 && In_Stock == 1)) {
                                lstbuy.add(new Obj_Factor(objbuy.get_Idproduct(), objbuy.get_quantity() + 1, objbuy.get_Price(), String.valueOf(Objvproduct.getProductId()), Objproduct.getTitle()));

                                // The parent product, not the variation, is stored locally, as the
                                // plus handler looks products up by the parent id.
                                SqlSourceCnt db = new SqlSourceCnt(context);
                                db.open();
                                db.InsProduct(Objproduct);
                                db.close();
                            } else {
                                Toast.makeText(context, getResources().getString(R.string.product_enoughexist), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        JSONArray jsonarray = new JSONArray();
                        for (Obj_Factor obj : lstbuy) {
                            jsonarray.put(obj.getJSONObject());
                        }
                        pref.SetValue("pref_jsonbuy", jsonarray.toString());
                        // The sheet closes only after a successful save; the list cell is then
                        // redrawn.
                        mBottomSheetDialog.dismiss();
                        Adp.notifyItemChanged(position);
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.product_purchaseable), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Starts a fresh adapter list, so Compare_Attribute only sees this sheet's option lists.
        lst_adp_variation = new ArrayList<Adp_Variation>();
        // The button stays disabled when the product has no variation attribute; the matching pass
        // below can still change it.
        SheetDialog_AddBasket.setEnabled(false);
        for (ObjAttributes obj : lst_attributes) {
            // Attributes not marked for variations get no option list and play no part in
            // matching.
            if (obj.Get_AttVariation() == 1) {
                SheetDialog_AddBasket.setEnabled(true);
                View relview = getLayoutInflater().inflate(R.layout.view_child_sheet, null);
                TextView txt = (TextView) relview.findViewById(R.id.view_child_sheet_txt);
                txt.setTypeface(TF);
                txt.setText(obj.Get_AttName());
                // Each attribute's options sit in a 4-column grid inside the sheet, with nested
                // scrolling turned off.
                GridLayoutManager gridlayoutmanager = new GridLayoutManager(context, 4);
                RecyclerView res = (RecyclerView) relview.findViewById(R.id.view_child_sheet_reclist);
                res.setLayoutManager(gridlayoutmanager);
                res.setNestedScrollingEnabled(false);
                final Adp_Variation adp = new Adp_Variation(context, R.layout.cell_adp_variation, obj.Get_AttOptions());


                res.setAdapter(adp);
                lst_adp_variation.add(adp);
                // The click listener gets this attribute's options and its own adapter, so a tap
                // changes only that attribute's selection.
                res.addOnItemTouchListener(new RecyclerItemClickListener_Variation(context, new RecyclerItemClickListener_Variation.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                    }

                    @Override
                    public void onItemClick(View view, int position, List<String> listcase, Adp_Variation Adp) {
                        try {
                            // Option entries are JSON text; the slug is what gets compared with
                            // the variations' "option" values.
                            Adp.selected = new JSONObject(listcase.get(position)).getString("slug");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Boolean Flag = false;
                        // Every variation is tested without stopping at the first match, so when
                        // several match the last one is the one the add button uses.
                        for (ObjVProduct obj : LstVproduct) {
                            if (Compare_Attribute(obj.getAttributes())) {
                                Flag = true;
                                isproduct.OndoExsit(obj);
                            }
                        }

                        if (!Flag) {
                            isproduct.OndoNotExsit();
                        }


                        // Redraws the option grid so the new selection shows.
                        Adp.notifyDataSetChanged();
                    }

                }, obj.Get_AttOptions(), adp));

                ln_sheet.addView(relview);
            }


        }
        // Match the preselected options once before showing, so the add button never reads a
        // missing or earlier sheet's variation.
        Boolean Flag = false;
        for (ObjVProduct obj : LstVproduct) {
            if (Compare_Attribute(obj.getAttributes())) {
                Flag = true;
                isproduct.OndoExsit(obj);
            }
        }
        if (!Flag) {
            isproduct.OndoNotExsit();
        }
        mBottomSheetDialog.contentView(v).show();
    }

    /**
     * Returns true when every attribute entry of a variation is satisfied by the current
     * selections. An entry passes when its "option" equals, trimmed and case-insensitively, the
     * selected value of any adapter, not just its own attribute's, or when the option is empty,
     * which matches anything. For example, options "Red" and "" with selections "red" and "xl"
     * give true. An empty array gives true, and a JSONException is logged and the method then
     * returns true.
     */
    Boolean Compare_Attribute(JSONArray jsarry) {
        Boolean Flag = false;
        try {
            for (int i = 0; i < jsarry.length(); i++) {
                for (Adp_Variation obj : lst_adp_variation) {
                    if (jsarry.getJSONObject(i).getString("option").trim().toUpperCase().equals(obj.selected.trim().toUpperCase()) || jsarry.getJSONObject(i).getString("option").trim().equals("")) {

                        Flag = true;
                    }
                }
                // The first entry that no selection satisfies ends the check with false.
                if (!Flag) {
                    return false;
                }

                // Resets the flag so each entry needs a match of its own.
                Flag = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return true;
    }

    /**
     * Callbacks through which a matching pass updates the sheet: one for a found variation, one
     * for none.
     */
    interface OnIsProductVarible {
        void OndoExsit(ObjVProduct Obj);

        void OndoNotExsit();
    }

    /**
     * Both branches of the outer test give the same result, so this returns true exactly when
     * In_Stock is non-zero: (1, 0) and (1, 1) give true, (0, 1) gives false.
     */
    public Boolean CheckExistProduct(int In_Stock, int M_Stock) {
        return M_Stock == 0 ? (In_Stock == 0 ? false : true) : (In_Stock == 0 ? false : true);
    }
}
