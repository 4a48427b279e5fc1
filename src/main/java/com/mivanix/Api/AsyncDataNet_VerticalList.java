/*
 * Performs one HTTP GET on a worker thread and posts the body to a listener on the creating
 * thread, together with the View, ProgressView and column count given to the constructor, so one
 * listener can serve several vertical lists. execute runs run on a single-thread pool. A failed
 * Net.Is check, a non-200 status and a thrown exception all post onError instead of onDone, and
 * only the thrown case carries a non-null exception.
 */
package com.mivanix.Api;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.rey.material.widget.ProgressView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncDataNet_VerticalList implements Runnable {
    public int tokenError = - 1;
    public int tokenDone = 0;
    public onComplete myonDone;
    String myUrl;
    Handler handler;
    ExecutorService executorService;
    Context context;
    View RecView;
    ProgressView pview;
    /**
     * Column count handed back to onDone; it is public so it can be changed before execute.
     */
    public int Column;

    public AsyncDataNet_VerticalList (Context context, String url, View RecView, ProgressView pview,int Column) {

        // Placeholder listener with empty bodies so posts before setonDone are harmless.
        myonDone = new onComplete ( ) {
            @Override
            public void onDone(String Result , int token , View RecView , ProgressView pview,int Column) {

            }

            @Override
            public void onError(Exception e , int token) {

            }
        };


        // Binds to the constructing thread's Looper; construct on a Looper thread, typically the
        // UI thread, since the callbacks receive views.
        handler = new Handler ( );
        this.context = context;
        myUrl = url;
        this.RecView = RecView;
        this.pview = pview;
        this.Column=Column;
    }

    public void execute() {
        // A fresh one-thread pool each call; shutdown lets the task finish and then releases the
        // thread.
        executorService = Executors.newFixedThreadPool (1);
        executorService.submit (this);
        executorService.shutdown ( );
    }

    public void setonDone(onComplete myonDone) {
        this.myonDone = myonDone;
    }

    @Override
    public void run() {
        Log.i ("hami" , "myUrl: " + myUrl);
        if (! Net.Is (context)) {
            handler.post (new Runnable ( ) {
                @Override
                public void run() {
                    // The offline case posts onError with a null exception and makes no request.
                    myonDone.onError (null , tokenError);
                    Log.i ("hami" , "Check onError no access net");
                }
            });

        } else {

            Boolean hasError = false;
            final StringBuffer strb = new StringBuffer ( );
            try {
                URL url = new URL (myUrl);

                HttpURLConnection urlconnection = (HttpURLConnection) url.openConnection ( );

                try {
                    if (urlconnection.getResponseCode ( ) == 200) {
                        BufferedReader input = new BufferedReader (new InputStreamReader (urlconnection.getInputStream ( )));
                        int chr;
                        try {
                            // Reads char by char with the platform default charset, so line breaks
                            // are kept.
                            while ((chr = input.read ( )) != -1) {
                                strb.append ((char) chr);
                            }
                        } finally {
                            input.close ( );
                        }
                    } else {
                        hasError = true;
                        handler.post (new Runnable ( ) {
                            @Override
                            public void run() {
                                myonDone.onError (null , tokenError);
                            }
                        });
                    }
                } finally {
                    // Disconnect runs in finally, so the connection is released even when reading
                    // throws.
                    urlconnection.disconnect ( );
                }
            } catch (final Exception e) {
                hasError = true;
                handler.post (new Runnable ( ) {
                    @Override
                    public void run() {
                        Log.i ("hami" , "Async Catch Error: " + e);
                        myonDone.onError (e , tokenError);
                    }
                });
            }
            // The success post is skipped whenever an error branch already posted onError.
            if (! hasError) {
                handler.post (new Runnable ( ) {
                    @Override
                    public void run() {
                        // The stored view, progress view and Column are passed back unchanged for
                        // the listener to use.
                        myonDone.onDone (strb.toString ( ) , tokenDone , RecView , pview,Column);
                    }
                });
            }
        }
    }


    public interface onComplete {
        public void onDone(String Result , int token , View RecView , ProgressView pview,int Column);

        public void onError(Exception e , int token);

    }
}
