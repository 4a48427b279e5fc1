/*
 * Signs a new customer up, logs them in and places the saved cart as an order, all as one chained
 * sequence behind a single waiting dialog. Start stores the form fields and calls doRegister. Only
 * a server reply with error 1 moves on to doLogin, and only a successful login moves on to
 * doSubmit, so each step runs inside the previous step's network callback. Login results are saved
 * in Pref and read back into Objcustomer, which doSubmit uses for the order's customer id and
 * addresses. Every outcome reaches the listener set by setOndone, together with the dialog.
 */
package com.mivanix.Api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mivanix.WCommerce.Dialog_Async;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjCustomer;
import com.mivanix.database.ObjOrder;
import com.mivanix.pref.Pref;

import org.json.JSONArray;
import org.json.JSONObject;

public class Register_Login_Submit {


    /**
     * Listener for the chain's outcome: complete gets the stored order as JSON, and Error gets a
     * user-facing message. Both receive the waiting dialog.
     */
    public interface onDone {
        public void complete(String json,Dialog_Async dialog);

        public void Error(String msg,Dialog_Async dialog);
    }
    public static String Tag = "update";

    /**
     * Must be set through setOndone before the first network reply arrives, since every callback
     * calls it without a null check.
     */
    onDone mOndone;
    Context context;
    Pref pref;

    ObjCustomer Objcustomer = new ObjCustomer();
    String email,name,family,pass,tel,addres,city,ostan,codeposti,des,SumPrice;
    Dialog_Async dialog;
    JSONArray JsonItem;

    public void setOndone(onDone l) {
        this.mOndone = l;
    }


    /**
     * The context is cast to Activity for the dialog, so passing any other Context throws here.
     * The dialog is shown at once, and this class never dismisses it; that is left to the
     * listener.
     */
    public Register_Login_Submit(Context mContext) {
        context = mContext;
        pref=new Pref(mContext);
        dialog = new Dialog_Async((Activity) context);
        dialog.SetMessage("چند لحظه صبر کنید...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    /**
     * The fields are stored before doRegister because the chained callbacks read email, pass, des
     * and SumPrice later, long after this call returns.
     */
    public void Start(String email,String name,String family,String pass,String tel,String addres,String city,String ostan,String codeposti,String des,String SumPrice){
        this.email=email;
        this.name=name;
        this.family=family;
        this.pass=pass;
        this.tel=tel;
        this.addres=addres;
        this.city=city;
        this.ostan=ostan;
        this.codeposti=codeposti;
        this.des=des;
        this.SumPrice=SumPrice;
        doRegister();

    }

    private void doRegister() {
        // The same email fills two slots of the registration values, and the same email and pass
        // are reused for the login that follows.
        AsyncDataNetPost ACT_Register = new AsyncDataNetPost(context, LinkMaker.Link_POST_Customer(context), LinkMaker.ValuePair_POST_customer(email,name,family,email,pass,tel,addres,city,ostan,codeposti),false);
        ACT_Register.myonDone = new AsyncDataNetPost.onComplete() {


            @Override
            public void onDone(String result, int token, Dialog_Async abar) {
                abar.dismiss();
            }

            @Override
            public void onError(Exception ex, int token, Dialog_Async abar) {
                abar.dismiss();
                ex.printStackTrace();
            }

            @Override
            public void onDone(String result, int token) {
                Log.i("Place", "result:" + result);
                try {
                    JSONObject obj = new JSONObject(result);


                    // error 1 means the account was created, and login follows. -2 is shown as a
                    // repeated-email message. Any other code, or a reply that does not parse, is
                    // reported as a server error.
                    if (obj.getInt("error") == 1) {
                        doLogin();
                    } else if (obj.getInt("error") == -2) {

                        mOndone.Error(context.getResources().getString(R.string.alarm_async_register_customer_repete_mail),dialog);
                    } else {
                        mOndone.Error(context.getResources().getString(R.string.server_error),dialog);
                    }
                } catch (Exception ex) {
                    mOndone.Error(context.getResources().getString(R.string.server_error),dialog);
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Exception ex, int token) {
                // A transport failure, as opposed to a bad reply, is reported with the offline
                // message.
                mOndone.Error(context.getResources().getString(R.string.offline_mode),dialog);
                ex.printStackTrace();
            }

        };
        ACT_Register.execute();

    }

    private void doLogin() {

        ACT_AsyncDataNet ACT_login = new ACT_AsyncDataNet(context, LinkMaker.Link_GetLogin(context, email, pass),false);
        ACT_login.myonDone = new ACT_AsyncDataNet.onComplete() {


            @Override
            public void onDone(String result, int token, Dialog_Async abar) {
                abar.dismiss();
            }

            @Override
            public void onError(Exception ex, int token, Dialog_Async abar) {
                abar.dismiss();
                ex.printStackTrace();
            }

            @Override
            public void onDone(String result, int token) {
                Log.i("Place", "result:" + result);
                try {
                    JSONObject obj = new JSONObject(result);


                    if (obj.getInt("error") == 1) {
                        // The customer JSON is saved first because Objcustomer is rebuilt from
                        // this stored copy two steps below. That way doSubmit uses the server's
                        // record, including its id, instead of the form fields.
                        pref.SetValue("pref_infologin", obj.getJSONObject("customer").toString());
                        pref.SetValue("pref_shipinginfo", ObjCustomer.GetShipping_Costomer(ObjCustomer.GetCustomer(obj.getJSONObject("customer").toString())).toString());
                        Log.i("Place", "ShipingAddres<>" + ObjCustomer.GetShipping_Costomer(ObjCustomer.GetCustomer(obj.getJSONObject("customer").toString())).toString());
                        // The login flag and credentials are stored only on error 1. -2 and -3 map
                        // to the invalid-user and invalid-password messages.
                        pref.SetValue("pref_islogin", Boolean.valueOf(true));
                        pref.SetValue("pref_passlogin", pass);
                        pref.SetValue("pref_userlogin", email);
                        Objcustomer = ObjCustomer.GetCustomer(pref.GetValue("pref_infologin", ""));
                        doSubmit();

                    } else if (obj.getInt("error") == -2) {
                        mOndone.Error(context.getResources().getString(R.string.alarm_async_LoginCustomer_ivalid_user),dialog);
                    } else if (obj.getInt("error") == -3) {
                        mOndone.Error(context.getResources().getString(R.string.alarm_async_LoginCustomer_invalid_pass),dialog);
                    } else {
                        mOndone.Error(context.getResources().getString(R.string.server_error),dialog);
                    }
                } catch (Exception ex) {
                    mOndone.Error(context.getResources().getString(R.string.server_error),dialog);
                    ex.printStackTrace();
                }

            }

            @Override
            public void onError(Exception ex, int token) {
                mOndone.Error(context.getResources().getString(R.string.offline_mode),dialog);
                ex.printStackTrace();
            }

        };
        ACT_login.execute();

    }

    private void doSubmit() {
        AsyncDataNetPost Async = null;
        try {

            // The cart comes from pref_jsonbuy, or an empty array when nothing is saved. JsonItem
            // is kept in the field because the success callback stores the same items in the local
            // order.
            JsonItem = new JSONArray(pref.GetValue("pref_jsonbuy", "[]"));
            // Billing and shipping both come from the logged-in customer's record, with a fixed
            // flat-rate shipping line of 10 and the coupon JSON saved in Pref.
            Async = new AsyncDataNetPost(context, LinkMaker.Link_POST_Order(context), LinkMaker.ValuePair_SubmitOrder(String.valueOf(Objcustomer.GetId()), pref.GetValue("pref_state_id",""), JsonItem
                    , LinkMaker.GetBilling_Address(Objcustomer.GetFirst_Name(), Objcustomer.GetLast_Name(), Objcustomer.GetAddress(), Objcustomer.GetCity(), Objcustomer.GetState(), Objcustomer.GetPostcode(), "", Objcustomer.GetPhone())
                    , LinkMaker.GetShipping_Address(Objcustomer.GetFirst_Name(), Objcustomer.GetLast_Name(), Objcustomer.GetAddress(), Objcustomer.GetCity(), Objcustomer.GetState(), Objcustomer.GetPostcode())
                    , LinkMaker.GetShipping_Lines("flat_rate", "Flat Rate", "10"), des, "", "", "",LinkMaker.GetJsonCoupon(pref.GetValue("pref_jsoncoupon","")))
                    ,false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Async.myonDone = new AsyncDataNetPost.onComplete() {


            @Override
            public void onDone(String result, int token, Dialog_Async abar) {
                abar.dismiss();
            }

            @Override
            public void onError(Exception ex, int token, Dialog_Async abar) {
                abar.dismiss();
                ex.printStackTrace();
            }
            @Override
            public void onDone(String result, int token) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getInt("error") == 1) {
                        // The local order combines the server's order_id and order_status with the
                        // customer id, the note, the current time, the SumPrice given to Start and
                        // the cart items.
                        JSONObject json_Order =ObjOrder.GetOrder( new ObjOrder(obj.getInt("order_id"), obj.getString("order_status"), Objcustomer.GetId(), des
                                , ObjOrder.Bill_status_Payment_DarEntezarPardakht, System.currentTimeMillis(), String.valueOf(SumPrice)
                                , ObjOrder.GetShipping_Address(Objcustomer.GetFirst_Name(), Objcustomer.GetLast_Name(), Objcustomer.GetAddress(), Objcustomer.GetCity(), Objcustomer.GetState(), Objcustomer.GetPostcode()),JsonItem ));

                        // The cart and coupon are cleared before complete is called, so a listener
                        // that reads Pref already sees them empty. On any failure they are kept.
                        pref.SetValue("pref_jsonbuy", "[]");
                        pref.SetValue("pref_jsoncoupon", "");
                        mOndone.complete(json_Order.toString(),dialog);



                    } else if (obj.getInt("error") == -2) {

                        // -2 from the order endpoint gets its own invalid-order message; other
                        // codes fall back to the server error.
                        mOndone.Error(context.getResources().getString(R.string.alarm_async_Act_SubMitOrder_ivalid),dialog);

                    } else {
                        mOndone.Error(context.getResources().getString(R.string.server_error),dialog);
                    }
                } catch (Exception ex) {
                    mOndone.Error(context.getResources().getString(R.string.server_error),dialog);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onError(Exception ex, int token) {
                mOndone.Error(context.getResources().getString(R.string.offline_mode),dialog);
                ex.printStackTrace();
            }
        };
        Async.execute();
    }



}
