/*
 * Sends one form-encoded HTTP POST on a worker thread using the Apache HttpClient and posts the
 * response text or the exception to an onComplete listener on the thread that built the object. It
 * can also show a progress dialog from construction on. The constructor stores the URL, the
 * name-value pairs and the Handler. execute runs run on a single-thread pool, and a finally block
 * releases the reader and the client. When ShowDialogBar is true, the three-argument callbacks
 * receive the dialog so the listener can dismiss it; otherwise the two-argument ones are called.
 * There is no connectivity pre-check.
 */
package com.mivanix.Api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.mivanix.WCommerce.Dialog_Async;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class AsyncDataNetPost implements Runnable {
    /**
     * A single token, -1 by default, is passed to both success and error callbacks; the GET
     * classes use separate values instead.
     */
    public int token = -1;
    public onComplete myonDone;
    String myUrl;
    ArrayList<NameValuePair> MyValuePair = new ArrayList<>();
    Handler handler;
    ExecutorService executorService;
    Context context;
    public Boolean ShowDialogBar=false;
    Dialog_Async bar;

    public AsyncDataNetPost(Context context, String url, ArrayList<NameValuePair> NameValuePair,Boolean ShowDialogBar) {
        // Empty placeholder listener so results posted before setonDone are ignored.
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


        // The Handler binds to the constructing thread's Looper, which must exist, and callbacks
        // run on that thread.
        handler = new Handler();
        this.context = context;
        myUrl = url;
        MyValuePair = NameValuePair;
        this.ShowDialogBar=ShowDialogBar;
        if (ShowDialogBar){
            // Requires context to be an Activity when ShowDialogBar is true; the dialog stays up
            // until a listener dismisses it.
            bar = new Dialog_Async((Activity) context);
            bar.SetMessage("چند لحظه صبر کنید...");
            bar.setCanceledOnTouchOutside(false);
            bar.show();
        }
    }
    public void execute() {
        // New one-thread pool per call; shutdown lets the submitted task finish and then lets the
        // worker end.
        executorService = Executors.newFixedThreadPool(1);
        executorService.submit(this);
        executorService.shutdown();
    }
    public void setonDone(onComplete myonDone) {
        this.myonDone = myonDone;
    }
    @Override
    public void run() {
        Boolean hasError = false;
        final StringBuffer strb = new StringBuffer();
        HttpClient httpclient = null;
        BufferedReader br = null;
        try {
            httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(myUrl);
            // Encodes the pairs as an application/x-www-form-urlencoded body in UTF-8.
            UrlEncodedFormEntity form = new UrlEncodedFormEntity(MyValuePair, "UTF-8");
            httppost.setEntity(form);

            // The status code is not inspected; whatever body the server returns is passed to
            // onDone.
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();
            InputStream is = entity.getContent();

            InputStreamReader is2 = new InputStreamReader(is);
            br = new BufferedReader(is2);
            // readLine strips line terminators, so lines are joined with no separator: a body of
            // a, newline, b becomes ab.
            String read = br.readLine();

            while (read != null) {
                strb.append(read);
                read = br.readLine();
            }


        } catch (final Exception e) {
            // Only thrown failures reach onError in this class, so e is never null here, unlike in
            // the GET classes.
            hasError = true;
            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (ShowDialogBar){
                        myonDone.onError((e), token,bar);
                    }else {
                        myonDone.onError((e), token);
                    }
                }
            });
        } finally {
            // The null checks are needed because the failure may occur before the reader or the
            // client is created.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
            if (httpclient != null) {
                // Releases the client's connections; each run creates its own client, so nothing
                // is shared between runs.
                httpclient.getConnectionManager().shutdown();
            }
        }
        if (!hasError) {
            handler.post(new Runnable() {
                @Override
                public void run() {

                    if (ShowDialogBar){
                        myonDone.onDone(strb.toString(), token,bar);
                    }else {
                        myonDone.onDone(strb.toString(), token);
                    }
                }
            });
        }
    }
    /**
     * Shutdown refuses new tasks but does not interrupt a running request; it requires execute to
     * have been called first, since that is where executorService is assigned.
     */
    public void Canceled(){
        executorService.shutdown();
    }
    /**
     * All four methods must be implemented; ShowDialogBar decides which pair is called.
     */
    public interface onComplete {
        public void onDone(String Result, int token);
        public void onError(Exception e, int token);
        public void onDone(String Result, int token,Dialog_Async bar);
        public void onError(Exception e, int token,Dialog_Async bar);
    }
}
