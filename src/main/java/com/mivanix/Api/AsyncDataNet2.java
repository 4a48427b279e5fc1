/*
 * Uses the same GET flow as AsyncDataNet, except that the success callback also receives the
 * product adapter, RecyclerView, ProgressView and display type given to the constructor, so one
 * listener can fill whichever list started the request. The constructor stores these objects and
 * the Handler. execute runs run on one worker thread, and results are posted back to the creating
 * thread. An offline check through Net.Is, a non-200 status and a thrown exception all end in
 * onError, and the first two pass a null exception.
 */
package com.mivanix.Api;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.mivanix.adp.Adp_Product;
import com.rey.material.widget.ProgressView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncDataNet2 implements Runnable {
    public int tokenError = -1;
    public int tokenDone = 0;
    public onComplete myonDone;
    String myUrl;
    Handler handler;
    ExecutorService executorService;
    Context context;
    /**
     * Defaults to 2, but the constructor always overwrites it; it is public so it can be changed
     * before execute, and it reaches onDone as ShowType.
     */
    public int Type=2;
    RecyclerView RecView;
    ProgressView pview;
    Adp_Product adp;


    public AsyncDataNet2(Context context, String url,Adp_Product adp,RecyclerView RecView, ProgressView pview,int Type) {
        // Empty placeholder listener, so a result posted before setonDone is ignored rather than
        // failing.
        myonDone=new onComplete() {
            @Override
            public void onDone(String Result, int token, Adp_Product adp, RecyclerView RecView, ProgressView pview,int ShowType) {

            }

            @Override
            public void onError(Exception e, int token) {

            }
        };
        // The Handler is tied to the constructing thread's Looper, which is where the callbacks
        // touching RecView and pview will run.
        handler = new Handler();
        this.context = context;
        myUrl = url;
        this.adp=adp;
        this.RecView=RecView;
        this.pview=pview;
        this.Type = Type;
    }

    public void execute() {
        // A one-thread pool per call; shutdown after submit lets the task finish and then lets the
        // pool's thread end.
        executorService = Executors.newFixedThreadPool(1);
        executorService.submit(this);
        executorService.shutdown();
    }

    public void setonDone(onComplete myonDone) {
        this.myonDone = myonDone;
    }

    @Override
    public void run() {
        Log.i("hami","myUrl: " + myUrl);
        if (!Net.Is(context)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // No request is made when offline; e is null here, so listeners must check it.
                    myonDone.onError(null, tokenError);
                    Log.i("hami", "Check onError no access net");
                }
            });

        } else {

            Boolean hasError = false;
            final StringBuffer strb = new StringBuffer();
            try {
                URL url = new URL(myUrl);

                HttpURLConnection urlconnection = (HttpURLConnection) url.openConnection();

                try {
                    if (urlconnection.getResponseCode() == 200) {
                        BufferedReader input = new BufferedReader(new InputStreamReader(urlconnection.getInputStream()));
                        try {
                            int chr;
                            while ((chr = input.read()) != -1) {
                                // Reads char by char with the platform default charset, keeping
                                // line breaks.
                                strb.append((char) chr);
                            }
                        } finally {
                            input.close();
                        }
                    } else {
                        hasError = true;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                myonDone.onError(null, tokenError);
                            }
                        });
                    }
                } finally {
                    // Disconnecting in finally releases the connection even when reading the body
                    // throws.
                    urlconnection.disconnect();
                }
            } catch (final Exception e) {
                hasError = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("hami","Async Catch Error: " + e);
                        myonDone.onError(e, tokenError);
                    }
                });
            }
            // The success post happens only when no error branch ran, so onDone never follows an
            // error from the same run.
            if (!hasError) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The stored adapter, views and type are handed back unchanged, and the
                        // listener decides how to use them.
                        myonDone.onDone(strb.toString(), tokenDone,adp,RecView,pview,Type);
                    }
                });
            }
        }
    }
    public interface onComplete {
        public void onDone(String Result, int token, Adp_Product adp, RecyclerView RecView, ProgressView pview,int ShowType);
        public void onError(Exception e, int token);

    }
}
