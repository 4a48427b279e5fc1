/*
 * Posts a single update notice whose tap opens a given URL through ACTION_VIEW. On Android 8 and
 * later it registers the channel that the builder names before building the notice.
 */
package com.mivanix.Api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.mivanix.aftab8.R;

public class Notif {

    private static final String Channel_Id = "update";
    private static final int Notif_Id = 1001;

    /**
     * Posts a "new version" notification; tapping it opens url (the download link) in a viewer.
     */
    public static void sendNotif(Context context, String url) {
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification is shown only through a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every post; creating a channel whose id already exists does not add a
            // second channel.
            mNotificationManager.createNotificationChannel(new NotificationChannel(Channel_Id,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Request code 0 is used each time, so the URL in the intent is what tells one pending
        // intent from another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, Channel_Id)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("نسخه جدید برنامه آماده دریافت است");
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(alarmSound);
        // A tap opens the link and also removes the notice.
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);
        // The id is the same on every call, so a newer notice replaces one still shown instead of
        // stacking under it.
        mNotificationManager.notify(Notif_Id, mBuilder.build());
    }
}
