/*
 * Handles Firebase Cloud Messaging callbacks. onNewToken stores each refreshed registration token
 * in AppPreferences, and onMessageReceived turns a message's data payload into a local
 * notification. showNotification builds that notification from the custom view made by
 * getCustomDesign, opens DashboardActivity on tap, and on Android O and later registers the
 * channel first. Only the data map's "title" and "message" entries are displayed, while the
 * notification payload's title and body are only logged.
 */
package com.pridatra.mcafeerakshaksl.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.dashboard.DashboardActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessageReceiver extends FirebaseMessagingService {
    private static final String TAG = "FirebaseMessageReceiver";
    AppPreferences appPreferences;


    @Override
    public void onNewToken(String token) {

        super.onNewToken(token);
        // The service is itself a Context, so it can fetch the preferences singleton, and the new
        // token replaces any earlier one under MY_FB_TOKEN.
        appPreferences = AppPreferences.getInstance(FirebaseMessageReceiver.this);
        appPreferences.setMyFbToken(token);
        Log.d(TAG, "token refreshed");
    }

    @Override
    public void onMessageReceived( RemoteMessage remoteMessage) {

        // data-only messages carry no notification payload
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        String title = notification != null ? notification.getTitle() : null;
        String text = notification != null ? notification.getBody() : null;




        // A notification is shown only when the data map has at least one entry. A message that
        // carries only a notification payload is logged here and produces no call to
        // showNotification.
        if (remoteMessage.getData().size() > 0) {
            // Map.get returns null for a missing "title" or "message" key, and that null is passed
            // on to the layout unchanged.
            showNotification(remoteMessage.getData().get("title"),
                    remoteMessage.getData().get("message"));
            Log.d(TAG, "onMessageReceivedtitle1: " + title);
            Log.d(TAG, "onMessageReceivedtext1: " + text);
        }
        Log.d(TAG, "onMessageReceivedremoteMessage.getData(): " + remoteMessage.getData());



        Log.d(TAG, "onMessageReceivedtitle: " + title);
        Log.d(TAG, "onMessageReceivedtext: " + text);
        Log.d(TAG, "onMessageReceivedtitle2: " + title);
        Log.d(TAG, "onMessageReceivedtext2: " + text);
        Log.d(TAG, "onMessageReceivedremoteMessage.getNotification(): " + remoteMessage.getNotification());
        Log.d(TAG, "onMessageReceivedremoteMessage.getMessageId(): " + remoteMessage.getMessageId());


    }

    /**
     * Fills the title, message and icon views of R.layout.notification_layout, and
     * showNotification uses the result as the notification's content view.
     */
    private RemoteViews getCustomDesign(String title, String message) {
        RemoteViews remoteViews = new RemoteViews(getApplicationContext().getPackageName(),
                R.layout.notification_layout);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.message, message);
        remoteViews.setImageViewResource(R.id.icon, R.drawable.logo);
        return remoteViews;
    }

    public void showNotification(String title, String message) {

        Intent intent = new Intent(this, DashboardActivity.class);
        String channel_id = "notification_channel";
        // CLEAR_TOP finishes any activities above an existing DashboardActivity in the task when
        // the notification is tapped.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, and each call updates that PendingIntent's extras from the newest intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT

        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                getApplicationContext(),
                channel_id
        )
                .setSmallIcon(R.drawable.logo)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);


        builder = builder.setContent(getCustomDesign(title, message));


        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // From Android O on, a notification must name a registered channel. Creating a channel
        // that already exists keeps the user's settings for it, so repeating this on every
        // notification is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channel_id, "web_app", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The fixed id 0 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(0, builder.build());
    }


}
