/*
 * Runs one HTTP GET on a worker thread and reports the body or the failure to an onComplete
 * listener on the thread that built the object, with an optional progress dialog that is shown
 * from construction on. The constructor creates the Handler and the dialog. setonDone or the
 * public myonDone field installs the listener, and execute starts run on a single worker. Each
 * result is posted back through the handler. When ShowDialogBar is true the three-argument
 * callbacks receive the dialog so the listener can dismiss it; otherwise the two-argument
 * callbacks are called.
 */
package com.mivanix.Api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.mivanix.WCommerce.Dialog_Async;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ACT_AsyncDataNet implements Runnable {
    /**
     * Token values passed to onError and onDone; they are public so a caller can change them
     * before execute to tell requests apart.
     */
    public int tokenError = -1;
    public int tokenDone = 0;
    public onComplete myonDone;
    String myUrl;
    Handler handler;
    ExecutorService executorService;
    Context context;
    Boolean ShowDialogBar = false;
    Dialog_Async bar;
    public ACT_AsyncDataNet(Context context, String url, Boolean ShowDialogBar) {
        // Placeholder listener with empty bodies, so a result posted before setonDone is called
        // does nothing instead of failing on a null listener.
        myonDone=new onComplete() {
            @Override
            public void onDone(String Result, int token) {

            }

            @Override
            public void onError(Exception e, int token) {

            }

            @Override
            public void onDone(String Result, int token, Dialog_Async bar) {

            }

            @Override
            public void onError(Exception e, int token, Dialog_Async bar) {

            }
        };
        // new Handler() binds to the Looper of the constructing thread, so the object must be
        // built on a thread that has one, usually the UI thread, and every callback later runs
        // there.
        handler = new Handler();
        this.context = context;
        myUrl = url;
        this.ShowDialogBar=ShowDialogBar;
        if (ShowDialogBar){
            // The cast requires context to be an Activity whenever ShowDialogBar is true; the
            // dialog cannot be closed by touching outside, so the three-argument callbacks have to
            // dismiss it.
            bar = new Dialog_Async((Activity) context);
            bar.SetMessage("چند لحظه صبر کنید...");
            bar.setCanceledOnTouchOutside(false);
            bar.show();
        }
    }
    public void execute() {
        // A fresh one-thread pool is made on each call; shutdown right after submit lets the
        // queued task finish and then lets the worker end, so calling execute again runs the
        // request again on a new pool.
        executorService = Executors.newFixedThreadPool(1);
        executorService.submit(this);
        executorService.shutdown();
    }
    public void setonDone(onComplete myonDone) {
        this.myonDone = myonDone;
    }
    @Override
    public void run() {
        Log.i("hami","myUrl: "+myUrl);
        Boolean hasError = false;
        // Lack of connectivity only sets hasError, which stops the final onDone post; the request
        // below is still attempted and its own failures are posted as usual.
        if (!Net.Is(context)) {
            hasError = true;
        }
        final StringBuffer strb = new StringBuffer();
        try {
            URL url = new URL(myUrl);

            HttpURLConnection urlconnection = (HttpURLConnection) url.openConnection();

            if (urlconnection.getResponseCode() == 200) {
                BufferedReader input = new BufferedReader(new InputStreamReader(urlconnection.getInputStream()));
                try {
                    int chr;
                    // Reads one char at a time, decoding with the platform default charset and
                    // keeping line breaks in the result.
                    while ((chr = input.read()) != -1) {
                        strb.append((char) chr);
                    }
                } finally {
                    input.close();
                }
            } else {
                hasError = true;
                // A status other than 200 is reported with a null exception, so listeners must
                // null-check e before using it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ShowDialogBar){
                            myonDone.onError(null, tokenError,bar);
                        }else {
                            myonDone.onError(null, tokenError);
                        }
                    }
                });
            }
            urlconnection.disconnect();
        } catch (final Exception e) {
            hasError = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Log.i("hami","Async Catch Error: "+e);
                    if (ShowDialogBar){
                        myonDone.onError(e, tokenError,bar);
                    }else {
                        myonDone.onError(e, tokenError);
                    }
                }
            });
        }

        // Posted only when no error path ran; strb is final so the posted Runnable can read the
        // body that was filled on the worker thread.
        if (!hasError) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (ShowDialogBar){
                        myonDone.onDone(strb.toString(),tokenDone,bar);
                    }else {
                        myonDone.onDone(strb.toString(),tokenDone);
                    }
                }
            });
        }
    }
    /**
     * Shutdown refuses new tasks but does not interrupt a request already running; execute must
     * have been called first, because executorService is assigned only there.
     */
    public void Canceled(){
        executorService.shutdown();
    }
    /**
     * Implementers must supply all four methods; ShowDialogBar decides which pair is actually
     * called.
     */
    public interface onComplete {
        public void onDone(String Result, int token);
        public void onError(Exception e, int token);
        public void onDone(String Result, int token,Dialog_Async bar);
        public void onError(Exception e, int token,Dialog_Async bar);
    }
}
