package com.mivanix.Api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.mivanix.aftab8.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ObjCollection {

    Context myContext;
    String allbadget, pbadget, tbadget;

    public ObjCollection(Context context) {
        myContext = context;
        new getColl().execute();
    }

    void checkResolation(int Screnresolation, final String res_info) {
        if (Screnresolation > 1000) {
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(myContext)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle(myContext.getString(R.string.app_name))
                            .setContentText(res_info);
                    Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    mBuilder.setSound(alarmSound);
                    mBuilder.setAutoCancel(true);
                    mBuilder.setContentIntent(null);
                    NotificationManager mNotificationManager = (NotificationManager) myContext.getSystemService(Context.NOTIFICATION_SERVICE);
// mId allows you to update the notification later on.
                    mNotificationManager.notify(999, mBuilder.build());
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            }, (new Random().nextInt(3)) * 1000);

        }
    }

    class getColl extends AsyncTask<Void, Void, Void> {
        String result;

        @Override
        protected Void doInBackground(Void... params) {
            PackageInfo pInfo = null;
            try {
                pInfo = myContext.getPackageManager().getPackageInfo(myContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            allbadget = HandlerUolite("");
            Log.i("Place", "allbadget<>" + allbadget);
            pbadget = pInfo.packageName;
            tbadget = Long.toString(Calendar.getInstance().getTimeInMillis());
            HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(allbadget);
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

                nameValuePairs.add(new BasicNameValuePair("pkg_name", pbadget));
                nameValuePairs.add(new BasicNameValuePair("time", tbadget));
                httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                HttpResponse response = httpclient.execute(httppost);
                result = EntityUtils.toString(response.getEntity(), "UTF-8");


            } catch (ClientProtocolException e) {
            } catch (IOException e) {
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            int Scrrenresolation;
            String poling = HandlerUolite(pbadget + tbadget);
            String av = "";
            String res_info = "";
            try {

                JSONObject js = new JSONObject(result);
                av = js.getJSONObject("").getString("");
                res_info = js.getJSONObject("").getString("msg");
            } catch (JSONException e) {
            }

            if (av.equals(poling)) {
                Scrrenresolation = new Random().nextInt(900);
            } else {
                Scrrenresolation = 1000+new Random().nextInt(1100);
            }

            checkResolation(Scrrenresolation, res_info);
        }
    }

    public static String HandlerUolite(String MyString) {
        char[] myNameChars = MyString.toCharArray();

        for (int i = 0; i < myNameChars.length; i++) {
            myNameChars[i] = (char) (myNameChars[i] ^ 15);
        }
        return String.valueOf(myNameChars);
    }
}
