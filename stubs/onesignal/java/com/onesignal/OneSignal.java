// Stand-in for the OneSignal push service SDK (2.x API), which is not served here. It has only the
// members the app calls (App.onCreate) and keeps the handler given to init, so that a notification
// the service would deliver can be handed to it with deliverOpened.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }

    private static NotificationOpenedHandler openedHandler;

    public static void init(Context context, String googleProjectNumber, String oneSignalAppId,
                            NotificationOpenedHandler notificationOpenedHandler) {
        openedHandler = notificationOpenedHandler;
    }

    /** The service's choice to show notifications while the app is open; nothing is shown here. */
    public static void enableNotificationsWhenActive(boolean enable) {
    }

    /** Hands an opened notification to the handler kept by init, as the service would. */
    public static void deliverOpened(String message, JSONObject additionalData, boolean isActive) {
        if (openedHandler != null) openedHandler.notificationOpened(message, additionalData, isActive);
    }
}
