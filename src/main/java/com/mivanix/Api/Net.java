/*
 * Reports whether the device has a connected Wi-Fi or mobile-data network, using the platform
 * ConnectivityManager.
 */
package com.mivanix.Api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Net {

    /**
     * Returns true if either network type reports connected; other network types, such as
     * Ethernet, are not consulted.
     */
    public static Boolean Is(Context context){
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mData = connManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Devices without Wi-Fi or mobile data report null for that network type
        if ((mWifi == null || !mWifi.isConnected()) && (mData == null || !mData.isConnected())) {

            return false;
        } else {
            return true;
        }
    }

}
