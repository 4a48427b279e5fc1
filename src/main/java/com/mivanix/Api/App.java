/*
 * Starts push notifications and the theme manager when the process starts, and routes taps on
 * notifications to a product screen or a web view. The OneSignal keys come from the manifest's
 * application meta-data through getMetaData. The notification handler uses the context field set
 * in onCreate, so it depends on onCreate having run first.
 */
package com.mivanix.Api;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.mivanix.WCommerce.Act_Pview;
import com.mivanix.WCommerce.Act_Webview;
import com.onesignal.OneSignal;
import com.rey.material.app.ThemeManager;
import com.squareup.leakcanary.RefWatcher;

import org.json.JSONObject;

public class App extends Application {
    Context context;
    private RefWatcher refWatcher;

    /**
     * Action codes the handler compares against the trimmed action string of a notification; any
     * other value opens nothing.
     */
    public static String Action_Link = "1";
    public static String Action_Product = "4";
    public static String Base_Url = "http://www.shop.example";

    public static RefWatcher getRefWatcher(Context context) {
        App application = (App) context.getApplicationContext();
        return application.refWatcher;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // A missing meta-data key gives null, which String.valueOf turns into the text "null"
        // instead of failing.
        OneSignal.init(this, String.valueOf(getMetaData("onsignal_project_number")), String.valueOf(getMetaData("onsignal_app_id")), new CustomNotificationOpenedHandler());

        OneSignal.enableNotificationsWhenActive(true);
        ThemeManager.init(this, 2, 0, null);
    }

    /**
     * Returns the raw meta-data value for name, or null when the bundle is absent, the key is
     * missing or the package lookup fails.
     */
    private Object getMetaData(String name) {
        try {
            ApplicationInfo ai = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;
            if (aBundle != null) {
                return aBundle.get(name);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }


    private class CustomNotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        // Opens the product or the link named in the notification's additional data.
        @Override
        public void notificationOpened(String message, JSONObject additionalData, boolean isActive) {
            if (additionalData != null) {
                try {
                    // getString throws when either key is missing, which lands in the catch below
                    // and opens nothing.
                    String value = additionalData.getString("value");
                    String act = additionalData.getString("action");
                    if (act.trim().equals(App.Action_Product)) {
                        Intent intent = new Intent(context, Act_Pview.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        // NEW_TASK is needed because the activity is started from the application
                        // and not from an Activity. addFlags keeps REORDER_TO_FRONT, which brings
                        // an existing instance forward instead of stacking a new one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Act_Pview.Ext_Call_Activity, Act_Pview.Ext_Call_Notification);
                        intent.putExtra(Act_Pview.Ext_Id_Product, value);
                        App.this.startActivity(intent);
                    } else if (act.trim().equals(App.Action_Link)) {
                        Intent intent = new Intent(context, Act_Webview.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Act_Webview.Ext_Url, value);
                        App.this.startActivity(intent);
                    }

                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
