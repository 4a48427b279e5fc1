/*
 * Callback contract told when a CustomTabsClient connection is made and lost.
 */
package com.mivanix.browser;

import android.support.customtabs.CustomTabsClient;

public interface ServiceConnectionCallback {
      void onServiceConnected(CustomTabsClient client);
      
      void onServiceDisconnected();
  }
