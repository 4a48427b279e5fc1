/*
 * Performs one HTTP GET on a worker thread and posts either the response body or an error to an
 * onComplete listener on the thread that created the object. Connectivity is checked first through
 * Net.Is; when that check fails, onError is posted and no request is made. execute runs run on a
 * single-thread pool, and the listener is installed beforehand through setonDone or the public
 * myonDone field.
 */
package com.mivanix.Api;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncDataNet implements Runnable {
    /**
     * Token values passed to the callbacks; they are public so they can be changed before execute
     * to tell requests apart.
     */
    public int tokenError = -1;
    public int tokenDone = 0;
    public onComplete myonDone;
    String myUrl;
    Handler handler;
    ExecutorService executorService;
    Context context;

    public AsyncDataNet(Context context, String url) {
        // Empty listener, so results posted before setonDone do nothing instead of hitting a null
        // listener.
        myonDone=new onComplete() {
            @Override
            public void onDone(String Result, int token) {

            }

            @Override
            public void onError(Exception e, int token) {

            }
        };
        // Binds to the constructing thread's Looper, so construct this on a thread that has one;
        // every callback is delivered on that thread.
        handler = new Handler();
        this.context = context;
        myUrl = url;
    }

    public void execute() {
        // A new one-thread pool is made on each call; shutdown lets the submitted task finish and
        // then lets the worker thread end.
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
                    // The offline case and a non-200 status both pass a null exception, while
                    // thrown failures pass the real one, so listeners must null-check e.
                    myonDone.onError(null, tokenError);
                    Log.i("hami", "Check onError no access net");
                }
            });
        } else {
            Boolean hasError = false;
            final StringBuffer strb = new StringBuffer();
            try {
                URL url;
                url = new URL(myUrl);


                HttpURLConnection urlconnection = (HttpURLConnection) url.openConnection();

                int res = urlconnection.getResponseCode();
                if (res == 200) {
                    Log.i("hami", "res<>" + res + "<>" + "myUrl:" + myUrl);
                    BufferedReader input = new BufferedReader(new InputStreamReader(urlconnection.getInputStream()));
                    try {
                        int chr;
                        // Reads char by char with the platform default charset, so line breaks
                        // stay in the body.
                        while ((chr = input.read()) != -1) {
                            strb.append((char) chr);
                        }
                    } finally {
                        input.close();
                    }
                } else {
                    Log.i("hami", "res<>" + urlconnection.getResponseMessage() + "<>" + "myUrl:" + myUrl);
                    hasError = true;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            myonDone.onError(null, tokenError);
                        }
                    });
                }

                urlconnection.disconnect();
            } catch (final Exception e) {
                hasError = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i("hami","Async Catch Error: " + e.toString());
                        myonDone.onError(e, tokenError);
                    }
                });

            }

            // hasError keeps onDone from being posted after an error callback has already been
            // posted by this run.
            if (!hasError) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        myonDone.onDone(strb.toString(), tokenDone);
                    }
                });
            }
        }
    }
    /**
     * Both methods run on the Handler's thread, never on the worker.
     */
    public interface onComplete {
        public void onDone(String Result, int token);
        public void onError(Exception e, int token);

    }
}
