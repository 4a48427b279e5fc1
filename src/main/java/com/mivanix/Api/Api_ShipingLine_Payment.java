/*
 * Gets payment data with a GET and posts shipping-line form data at the same time, then hands both
 * response bodies to an onDone listener once both have arrived. Start stores the form values and
 * calls Check, which launches only the requests whose flag is still false. Each success callback
 * stores its body and calls onPartDone, which sets the flag and calls complete when both flags are
 * set. Both requests are built on the thread that calls Start, so their callbacks are posted to
 * that thread and the flag checks do not race. setOndone must be called before Start, because the
 * callbacks use mOndone.
 */
package com.mivanix.Api;

import android.content.Context;
import android.util.Log;

import com.mivanix.WCommerce.Dialog_Async;
import com.mivanix.aftab8.R;
import com.mivanix.pref.Pref;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class Api_ShipingLine_Payment {
    Context context;
    AsyncDataNetPost sync_shiping;
    ACT_AsyncDataNet sync_payment;
    onDone mOndone;
    ArrayList<NameValuePair> NameValue;
    /**
     * Each flag is set once its request has succeeded and is never reset, so later Start calls
     * reuse the stored results.
     */
    Boolean F_Payment=false;
    Boolean F_Shiping=false;
    private String Result_Payment;
    private String Result_Shiping;
    Pref pref;
    public Api_ShipingLine_Payment(Context context){
        this.context=context;
        this.pref = new Pref(context);
    }
    public void setOndone(onDone M){
        this.mOndone=M;
    }
    public void Start(ArrayList<NameValuePair> NameValue){
        this.NameValue =NameValue;
        Check();

    }
    private void dopayment(){
        sync_payment = new ACT_AsyncDataNet(context, LinkMaker.Link_GET_Pay(context),false);
        // ShowDialogBar is false for this request, so only the two-argument callbacks run and the
        // dialog overloads below are not reached.
        sync_payment.myonDone = new ACT_AsyncDataNet.onComplete() {
            @Override
            public void onDone(String Result, int token) {
                Result_Payment=Result;
                F_Payment=true;
                onPartDone(2,token);
            }

            @Override
            public void onError(Exception e, int token) {
                // A failure leaves F_Payment false, so a later Start retries only this request.
                mOndone.Error(context.getResources().getString(R.string.ErrorConnection));
            }

            @Override
            public void onDone(String Result, int token, Dialog_Async bar) {
                bar.dismiss();
            }

            @Override
            public void onError(Exception e, int token, Dialog_Async bar) {
                bar.dismiss();
            }
        };
        sync_payment.execute();
    }
    private void doShiping_Line(){
        sync_shiping = new AsyncDataNetPost(context, LinkMaker.Link_POST_ShipingLine(context), NameValue,false);
        sync_shiping.myonDone = new AsyncDataNetPost.onComplete() {
            @Override
            public void onDone(String Result, int token) {
                Result_Shiping = Result;
                onPartDone(1,token);
            }
            @Override
            public void onError(Exception e, int token) {
                mOndone.Error(context.getResources().getString(R.string.offline_mode));
                e.printStackTrace();
            }

            @Override
            public void onDone(String result, int token, Dialog_Async bar) {
                bar.dismiss();
            }

            @Override
            public void onError(Exception e, int token, Dialog_Async bar) {

            }
        };
        sync_shiping.execute();
    }
    /**
     * val 1 marks shipping and 2 marks payment; any other value changes no flag. Example: payment
     * arrives first, so only F_Payment is true and it logs; when shipping arrives both flags are
     * true and complete fires once with both bodies.
     */
    private void onPartDone(int val,int token){
        switch (val){
            case 1:
                F_Shiping=true;
                break;
            case 2:
                F_Payment=true;
                break;
        }
        if (F_Shiping&&F_Payment){
            Log.i("Hami","F_Payment");
            mOndone.complete(Result_Payment,Result_Shiping);
        }else{
            Log.i("Hami","No Updated");
        }
    }
    private void Check(){
        if (!F_Payment){
            dopayment();
        }
        if (!F_Shiping){
            doShiping_Line();
        }
        // This is true only when an earlier Start already collected both results; complete then
        // runs at once without any new request.
        if (F_Payment&&F_Shiping){
            mOndone.complete(Result_Payment,Result_Shiping);
        }
    }
    public interface onDone {
        public void complete(String Result_Payment,String Result_Shiping);
        public void Error(String error);
    }
}
