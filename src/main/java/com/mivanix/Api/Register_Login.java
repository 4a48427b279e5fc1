package com.mivanix.Api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mivanix.WCommerce.Dialog_Async;
import com.mivanix.aftab8.R;
import com.mivanix.database.ObjCustomer;
import com.mivanix.pref.Pref;

import org.json.JSONObject;

public class Register_Login {
    public static String Tag = "update";
    public static interface onDone
    {
        void complete(ObjCustomer obj,Dialog_Async bar);

        void Error(String Error__Message,Dialog_Async bar);
    }

    //*************property
    onDone mOndone;
    Context context;
    Pref pref;
    Dialog_Async dialog;
    ObjCustomer Objcustomer = new ObjCustomer();
    String email, name, family, pass, tel, addres, city, ostan, codeposti;

    public Register_Login(Context context_entry) {
        context = context_entry;
        pref = new Pref(context);
        dialog = new Dialog_Async((Activity) context);
        dialog.SetMessage("چند لحظه صبر کنید...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

    public void setOndone(onDone mentered)
    {
        mOndone = mentered;
    }

    public void Start(String Email,String Name,String Family,String Pass,String Tel,String Addres,String City,String Ostan,String Codeposti)
    {
        email=Email;
        name=Name;
        family=Family;
        pass=Pass;
        tel=Tel;
        addres=Addres;
        city=City;
        ostan=Ostan;
        codeposti=Codeposti;
        doRegister();

    }


    private void doRegister() {
        AsyncDataNetPost sync_register = new AsyncDataNetPost(context, LinkMaker.Link_POST_Customer(context), LinkMaker.ValuePair_POST_customer(email, name, family, email, pass, tel, addres, city, ostan, codeposti), false);
        sync_register.myonDone = new AsyncDataNetPost.onComplete() {
            @Override
            public void onDone(String outPut, int requestCode, Dialog_Async bar) {
                bar.dismiss();

            }

            @Override
            public void onError(Exception Error, int requestCode, Dialog_Async bar) {
                bar.dismiss();
                Error.printStackTrace();

            }

            @Override
            public void onDone(String outPut, int requestCode) {
                Log.i("Place", "result:" + outPut);
                try {
                    JSONObject object = new JSONObject(outPut);
                    if (object.getInt("error") == 1) {
                        doLogin();
                    } else if (object.getInt("error") == -2) {
                        mOndone.Error(context.getResources().getString(R.string.alarm_async_register_customer_repete_mail),dialog);
                    } else {
                        mOndone.Error(context.getResources().getString(R.string.server_error),dialog);
                    }
                } catch (Exception e) {
                    mOndone.Error(context.getResources().getString(R.string.server_error),dialog);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception Error, int requestCode) {
                mOndone.Error(context.getResources().getString(R.string.offline_mode),dialog);
                Error.printStackTrace();
            }
        };
        sync_register.execute();
    }



    private void doLogin() {
        ACT_AsyncDataNet sync_login = new ACT_AsyncDataNet(context, LinkMaker.Link_GetLogin(context, email, pass), false);
        sync_login.myonDone = new ACT_AsyncDataNet.onComplete() {
            @Override
            public void onDone(String outPut, int requestCode, Dialog_Async bar) {
                bar.dismiss();
            }

            @Override
            public void onError(Exception Error, int requestCode, Dialog_Async bar) {
                bar.dismiss();
                Error.printStackTrace();
            }

            @Override
            public void onDone(String outPut, int requestCode) {
                Log.i("Place", "result:" + outPut);
                try {
                    JSONObject object = new JSONObject(outPut);
                    if (object.getInt("error") == 1) {
                        pref.SetValue("pref_infologin", object.getJSONObject("customer").toString());
                        pref.SetValue("pref_shipinginfo", ObjCustomer.GetShipping_Costomer(ObjCustomer.GetCustomer(object.getJSONObject("customer").toString())).toString());
                        pref.SetValue("pref_islogin", true);
                        pref.SetValue("pref_passlogin", pass);
                        pref.SetValue("pref_userlogin", email);
                        Objcustomer = ObjCustomer.GetCustomer(pref.GetValue("pref_infologin", ""));
                        mOndone.complete(Objcustomer,dialog);

                    } else if (object.getInt("error") == -2) {
                        mOndone.Error(context.getResources().getString(R.string.alarm_async_LoginCustomer_ivalid_user),dialog);
                    } else if (object.getInt("error") == -3) {
                        mOndone.Error(context.getResources().getString(R.string.alarm_async_LoginCustomer_invalid_pass),dialog);

                    } else {
                        mOndone.Error(context.getResources().getString(R.string.server_error),dialog);
                    }
                } catch (Exception e) {
                    mOndone.Error(context.getResources().getString(R.string.server_error),dialog);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception Error, int requestCode) {
                mOndone.Error(context.getResources().getString(R.string.offline_mode),dialog);
                Error.printStackTrace();
            }
        };
        sync_login.execute();
    }
}
