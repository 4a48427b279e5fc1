/*
 * Builds the payment step of order submission from values saved in Pref and from one server
 * request. PrePare reads the cart, coupon and customer data from Pref, sums the cart subtotal and
 * sends the order details to Api_ShipingLine_Payment. Its callback fills the payment and shipping
 * lists and their adapters, shows the shipping cost and the total, and enables the button. Row
 * taps store the chosen positions in pos_pay and pos_post. The button then hands the selected pair
 * to the host through ondo.
 */
package com.mivanix.Frg;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivanix.Api.Api_ShipingLine_Payment;
import com.mivanix.Api.LinkMaker;
import com.mivanix.Api.Parse;
import com.mivanix.Lestiner.RecyclerItemClickListener_Product;
import com.mivanix.WCommerce.Act_Submitorder2;
import com.mivanix.adp.Adp_PayMethod;
import com.mivanix.adp.Adp_ShipingLine;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjCustomer;
import com.mivanix.database.ObjPayMethod;
import com.mivanix.database.ObjProduct;
import com.mivanix.database.ObjShipingLine;
import com.mivanix.database.Obj_Factor;
import com.mivanix.pref.Pref;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment step of order submission. It shows the subtotal, discount, shipping and total, loads the
 * payment methods and shipping rates from the server, and on the button click passes the chosen
 * pair to the host through ondo as State_Frg_Pay.
 */
public class Frg_Pay extends Fragment {

    //           *****Var*****

    //  List_Obj
    List<ObjPayMethod> lst_pay = new ArrayList<ObjPayMethod>();
    /**
     * Shipping rates from the server's "rates" array. These are kept in server order, so index 0
     * is the rate used for the first shipping cost shown.
     */
    List<ObjShipingLine> lst_post = new ArrayList<ObjShipingLine>();
    List<Obj_Factor> lstbuy = new ArrayList<Obj_Factor>();

    // var_Int
    int pos_pay = 0;
    /**
     * Indexes into lst_pay and lst_post that the button sends. Both start at 0, so the first entry
     * is sent until the user taps another row.
     */
    int pos_post = 0;

    /**
     * Amounts shown on screen: cart subtotal, shipping cost and coupon discount. The total is
     * always PFactor + PPost - pricetakhfif, for example 2500 + 300 - 200 = 2600.
     */
    int PFactor = 0;
    int PPost = 0;
    int pricetakhfif = 0;

    // JSONArray item
    JSONArray JsonItem;

    // Obj_customer
    ObjCustomer Obj_Shiping;
    /**
     * Customer used for the billing address and customer id. When the user is not logged in,
     * PrePare replaces it with a copy built from the shipping info.
     */
    ObjCustomer Objcustomer;

    //  p2r_var
    Context context;
    View view;
    Typeface TF;
    /**
     * Host callback that receives the chosen payment method and shipping line. Only the
     * one-argument constructor sets it.
     */
    Act_Submitorder2.OnState ondo;
    Pref pref;

    //  Adp var
    Adp_PayMethod adp_pay;
    Adp_ShipingLine adp_post;

    //  View
    TextView txt_pfactor, txt_valpfactor,
            txt_ppost, txt_valppost,
            txt_takhfif, txt_valtakhfif,
            txt_pkol, txt_valpkol,
            Title_Pay, Title_post;
    Button btn;

    ProgressView pview;
    RelativeLayout Rl_PPost, Rl_PKol, Rl_PFactor, Rl_Pview;
    RecyclerView Lstview_Pay, Lstview_Post;
    LinearLayout Ln_Spector;

    public Frg_Pay() {
    }

    public Frg_Pay(Act_Submitorder2.OnState ondo) {
        this.ondo = ondo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.frg_pay, container, false);
        context = getActivity();

        // The order matters: FindView must bind the views before Listiner attaches handlers to
        // them. PrePare then fills the views and starts the request, and SetSetting applies the
        // colours last.
        FindView();
        Listiner();
        PrePare();
        SetSetting();

        return view;
    }

    /**
     * Binds every view and sets its typeface. Both RecyclerViews get vertical layout managers, but
     * adapters are set only once the server responds.
     */
    private void FindView() {
        TF = Pref.GetFontApp(context);
        pref = new Pref(getActivity());

        Rl_Pview = (RelativeLayout) view.findViewById(R.id.frg_pay_rl_pbar);
        pview = (ProgressView) view.findViewById(R.id.frg_pay_pview);
        // The spinner runs until the request ends; both complete and Error stop it and hide its
        // container.
        pview.start();

        txt_takhfif = (TextView) view.findViewById(R.id.frg_pay_txtprice_takhfif);
        txt_takhfif.setTypeface(TF);
        txt_valtakhfif = (TextView) view.findViewById(R.id.frg_pay_txtvalprice_takhfif);
        txt_valtakhfif.setTypeface(TF);

        Rl_PFactor = (RelativeLayout) view.findViewById(R.id.frg_pay_rlprice);
        Rl_PPost = (RelativeLayout) view.findViewById(R.id.frg_pay_rlprice_post);
        Rl_PKol = (RelativeLayout) view.findViewById(R.id.frg_pay_rlprice_kol);

        Ln_Spector = (LinearLayout) view.findViewById(R.id.frg_pay_spector);


        btn = (Button) view.findViewById(R.id.frg_pay_btn);
        btn.setTypeface(TF);
        // The button stays disabled until the server replies, so it cannot send a selection before
        // the lists are filled.
        btn.setEnabled(false);
        btn.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a")));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));

        txt_pfactor = (TextView) view.findViewById(R.id.frg_pay_txtprice);
        txt_pfactor.setTypeface(TF);
        txt_valpfactor = (TextView) view.findViewById(R.id.frg_pay_txtvalprice);
        txt_valpfactor.setTypeface(TF);


        txt_ppost = (TextView) view.findViewById(R.id.frg_pay_txtprice_post);
        txt_ppost.setTypeface(TF);
        txt_valppost = (TextView) view.findViewById(R.id.frg_pay_txtvalprice_post);
        txt_valppost.setTypeface(TF);

        txt_pkol = (TextView) view.findViewById(R.id.frg_pay_txtprice_kol);
        txt_pkol.setTypeface(TF);
        txt_valpkol = (TextView) view.findViewById(R.id.frg_pay_txtvalprice_kol);
        txt_valpkol.setTypeface(TF);


        Title_Pay = (TextView) view.findViewById(R.id.frg_pay_txt_peyment);
        Title_Pay.setTypeface(TF);
        Title_Pay.setVisibility(View.GONE);
        Lstview_Pay = (RecyclerView) view.findViewById(R.id.frg_pay_lst_peyment);
        // Nested scrolling is turned off so the two lists scroll with the page instead of on their
        // own.
        Lstview_Pay.setNestedScrollingEnabled(false);
        LinearLayoutManager inearLayoutManager1 = new LinearLayoutManager(getActivity());
        inearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        Lstview_Pay.setLayoutManager(inearLayoutManager1);


        Title_post = (TextView) view.findViewById(R.id.frg_pay_txt_shline);
        Title_post.setTypeface(TF);
        Title_post.setVisibility(View.GONE);
        // The shipping title and cost row stay hidden unless the server returns at least one rate.
        Rl_PPost.setVisibility(View.GONE);
        Lstview_Post = (RecyclerView) view.findViewById(R.id.frg_pay_lst_shline);
        Lstview_Post.setNestedScrollingEnabled(false);
        LinearLayoutManager inearLayoutManager2 = new LinearLayoutManager(getActivity());
        inearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        Lstview_Post.setLayoutManager(inearLayoutManager2);


    }

    /**
     * Applies the configured button and total colours. Each value is a hex string without "#",
     * which is added here before parsing.
     */
    private void SetSetting() {
        // Set style By Setting
        btn.setBackgroundColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBTMIORDER_BG", "1aac1a")));
        btn.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TEXT", "ffffff")));

        txt_valpkol.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TOTAL_TEXT", "1d89e4")));
        txt_pkol.setTextColor(Color.parseColor("#" + pref.GetValue("COLOR_SUBMITORDER_TOTAL_TEXT", "1d89e4")));
    }

    private void Listiner() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists have entries, so the chosen payment method and the chosen shipping
                // line are sent.
                if (lst_post.size() > 0 && lst_pay.size() > 0) {
                    ondo.ondo(Act_Submitorder2.State_Frg_Pay, lst_pay.get(pos_pay), lst_post.get(pos_post));
                } else if (lst_pay.size() > 0) {
                    // No shipping rates came back, so an ObjShipingLine with four empty strings is
                    // sent instead. If the payment list is empty as well, the tap does nothing.
                    ondo.ondo(Act_Submitorder2.State_Frg_Pay, lst_pay.get(pos_pay), new ObjShipingLine("", "", "", ""));
                }
            }
        });

        Lstview_Pay.addOnItemTouchListener(
                new RecyclerItemClickListener_Product(getActivity(), new RecyclerItemClickListener_Product.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // record Position
                        pos_pay = position;
                        // select Item
                        adp_pay.selected = lst_pay.get(position).getMethod_Id().trim();
                        adp_pay.notifyDataSetChanged();


                    }

                    @Override
                    public void onItemClick(View view, int position, List<ObjProduct> lst) {

                    }
                })
        );

        Lstview_Post.addOnItemTouchListener(
                new RecyclerItemClickListener_Product(getActivity(), new RecyclerItemClickListener_Product.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // record Position
                        pos_post = position;
                        // select Item
                        adp_post.selected = lst_post.get(position).getMethod_Id().trim();
                        adp_post.notifyDataSetChanged();


                        // change Price
                        try {
                            // A cost that does not parse as an integer, such as "12.5" or an empty
                            // string, counts as 0 shipping.
                            PPost = Integer.parseInt(lst_post.get(position).getCost());
                        } catch (Exception e) {
                            PPost = 0;
                        }
                        txt_valppost.setText(String.format("%s%s", String.valueOf(PPost), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
                        // The total is recalculated with the new shipping cost. For example, a
                        // subtotal of 2500, shipping of 300 and a discount of 200 give 2600.
                        txt_valpkol.setText(String.format("%s%s", String.valueOf(PFactor + PPost - pricetakhfif), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                    }

                    @Override
                    public void onItemClick(View view, int position, List<ObjProduct> lst) {

                    }
                })
        );
    }

    /**
     * Gathers the amounts and customer data, then starts the request. The UI work on the result
     * happens in the callbacks.
     */
    private void PrePare() {
        pricetakhfif = 0;
        try {
            // The discount is the coupon's "amount". If no coupon is stored, the empty string
            // fails to parse, and if "amount" is missing, getInt throws; both leave the discount
            // at 0.
            pricetakhfif = new JSONObject(pref.GetValue("pref_jsoncoupon", "")).getInt("amount");
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        txt_valtakhfif.setText(String.format("%s%s", String.valueOf(pricetakhfif), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));


        lstbuy = Parse.getFactor(pref.GetValue("pref_jsonbuy", "null"));
        PFactor = 0;
        // Adds price times quantity for each cart line. For example, 1000 × 2 plus 500 × 1 gives a
        // subtotal of 2500.
        for (Obj_Factor obj : lstbuy) {
            // add price
            PFactor += (obj.get_Price() * obj.get_quantity());
        }

        // set Price
        txt_valpfactor.setText(String.format("%s%s", PFactor, pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

        // Shipping info and login info are read separately, because a guest has no login record.
        Obj_Shiping = ObjCustomer.GetShipping_Costomer(pref.GetValue("pref_shipinginfo", ""));
        Objcustomer = ObjCustomer.GetCustomer(pref.GetValue("pref_infologin", ""));

        try {
            // The raw cart array goes into the request as it is, apart from the Obj_Factor list
            // used for the subtotal.
            JsonItem = new JSONArray(pref.GetValue("pref_jsonbuy", "[]"));
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        // A guest gets customer id -1, and the billing fields are copied from the shipping info,
        // so the billing and shipping addresses match.
        if (!pref.GetValue("pref_islogin", false)) {
            // if not User Login
            Objcustomer = new ObjCustomer();
            Objcustomer.Id = -1;
            Objcustomer.First_Name = Obj_Shiping.GetFirst_Name();
            Objcustomer.Last_Name = Obj_Shiping.GetLast_Name();
            Objcustomer.Address = Obj_Shiping.GetAddress();
            Objcustomer.State = Obj_Shiping.GetState();
            Objcustomer.City = Obj_Shiping.GetCity();
            Objcustomer.Phone = Obj_Shiping.GetPhone();
            Objcustomer.Postcode = Obj_Shiping.GetPostcode();
        }


        // Payment methods and shipping rates come back together in one callback, as two raw
        // response strings.
        Api_ShipingLine_Payment sync = new Api_ShipingLine_Payment(context);
        sync.setOndone(new Api_ShipingLine_Payment.onDone() {
            @Override
            public void complete(String Result_Peyment, String Result_ShipingLine) {
                Log.i("Place", "<>Result_Peyment" + Result_Peyment);

                pview.stop();
                Rl_Pview.setVisibility(View.GONE);
                // The button is enabled on both success and error, so the user is never left with
                // a disabled button.
                btn.setEnabled(true);

                lst_pay.clear();
                try {
                    // Payment_Method
                    List<ObjPayMethod> lsttmp = ObjPayMethod.GetPayMethod(new JSONObject(Result_Peyment).getJSONArray("payment_methods").toString());
                    for (ObjPayMethod obj : lsttmp) {
                        if (obj.getEnable().trim().equals(ObjPayMethod.Static_Enabled_YES)) {
                            lst_pay.add(obj);
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }

                // The payment title shows only when at least one enabled method exists; the
                // adapter is still set when the list is empty.
                if (lst_pay.size() > 0) {
                    Title_Pay.setVisibility(View.VISIBLE);
                }
                adp_pay = new Adp_PayMethod(context, R.layout.cell_adp_paymethod, lst_pay);
                Lstview_Pay.setAdapter(adp_pay);

                lst_post.clear();
                try {
                    // ShipingLine
                    List<ObjShipingLine> lsttmp = ObjShipingLine.GetShipingLine(new JSONObject(Result_ShipingLine).getJSONArray("rates").toString());
                    for (ObjShipingLine obj : lsttmp) {
                        lst_post.add(obj);
                    }
                } catch (Exception e) {
                }


                if (lst_post.size() > 0) {
                    Title_post.setVisibility(View.VISIBLE);
                    Rl_PPost.setVisibility(View.VISIBLE);

                    try {
                        // The first rate's cost is shown by default, matching pos_post at 0. If
                        // that cost does not parse, PPost keeps its current value, which is 0
                        // before any tap.
                        PPost = Integer.parseInt(lst_post.get(0).getCost());
                    } catch (Exception e) {
                    }


                    txt_valppost.setText(String.format("%s%s", String.valueOf(PPost), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));

                }

                adp_post = new Adp_ShipingLine(context, R.layout.cell_adp_paymethod, lst_post);
                Lstview_Post.setAdapter(adp_post);


                // The total is shown once after loading, with PPost left at 0 when there are no
                // rates.
                txt_valpkol.setText(String.format("%s%s", String.valueOf(PFactor + PPost - pricetakhfif), pref.GetValue("DEFAULT_UNIT_APP", " تومان")));
            }

            @Override
            public void Error(String Err) {
                // On error both lists stay empty. The button is enabled anyway, but tapping it
                // sends nothing because there is no payment method.
                pview.stop();
                Rl_Pview.setVisibility(View.GONE);
                btn.setEnabled(true);
                Toast.makeText(context, Err, Toast.LENGTH_SHORT).show();
            }
        });
        // Sends the customer id, state id, cart items, billing and shipping addresses, a fixed
        // flat-rate shipping line, the order description and the stored coupon. The server
        // presumably prices its rates and methods from these.
        sync.Start(LinkMaker.ValuePair_SubmitOrder(
                String.valueOf(Objcustomer.GetId()),
                pref.GetValue("pref_state_id", ""),
                JsonItem,
                LinkMaker.GetBilling_Address(Objcustomer.GetFirst_Name(),
                        Objcustomer.GetLast_Name(), Objcustomer.GetAddress(),
                        Objcustomer.GetCity(), Objcustomer.GetState(), Objcustomer.GetPostcode(),
                        "", Objcustomer.GetPhone()),
                LinkMaker.GetShipping_Address(Obj_Shiping.GetFirst_Name(),
                        Obj_Shiping.GetLast_Name(), Obj_Shiping.GetAddress(),
                        Obj_Shiping.GetCity(), pref.GetValue("pref_state_id", ""),
                        Obj_Shiping.GetPostcode()),
                LinkMaker.GetShipping_Lines("flat_rate", "Flat Rate", "10"),
                Act_Submitorder2.Des_Order, "", "", "", LinkMaker.GetJsonCoupon(pref.GetValue("pref_jsoncoupon", ""))));

    }
}
