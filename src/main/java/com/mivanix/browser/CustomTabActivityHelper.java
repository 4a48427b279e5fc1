package com.mivanix.browser;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

/**
 * Opens a URL in a custom tab when a browser serves them, else hands it to the fallback.
 */
public class CustomTabActivityHelper {

    public interface CustomTabFallback {

        void openUri(Activity activity, Uri uri);
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);

        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }
}
