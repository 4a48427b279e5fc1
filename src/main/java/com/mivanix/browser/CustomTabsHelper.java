package com.mivanix.browser;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.customtabs.CustomTabsClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds an installed browser that serves custom tabs.
 */
public class CustomTabsHelper {

    /**
     * Returns the package of a browser that serves custom tabs, the default browser first, or null
     * when none does.
     */
    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        List<String> packages = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(viewIntent, 0)) {
            packages.add(info.activityInfo.packageName);
        }
        // The support library puts the default handler first and keeps those with the service.
        return CustomTabsClient.getPackageName(context, packages);
    }
}
