/*
 * Checks two behaviours of FirebaseMessageReceiver, each on its own instance made through
 * Robolectric's service lifecycle: a data-only push message becomes a notification built from a
 * custom layout, and a new token is saved where the inherited prefs can read it.
 */
package com.pridatra.mcafeerakshaksl.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.pridatra.mcafeerakshaksl.R;
import com.pridatra.mcafeerakshaksl.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FirebaseMessageReceiverTest extends AppTest {

    @Test
    public void aDataMessageShowsItsTitleAndText() {
        FirebaseMessageReceiver receiver = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
        // The message carries only data entries, so the notification text can only come from the
        // "title" and "message" keys.
        receiver.onMessageReceived(new RemoteMessage.Builder("app@push")
                .addData("title", "Double points").addData("message", "All keys this week earn double").build());

        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) finds a notification posted with id 0 and no tag, so this passes only
        // if the receiver posts that way.
        Notification shown = shadowOf(manager).getNotification(0);
        assertEquals(R.layout.notification_layout, shown.contentView.getLayoutId());
        // contentView is a RemoteViews; apply inflates it into real views so the TextViews can be
        // read, and the FrameLayout serves only as the parent.
        View content = shown.contentView.apply(context, new FrameLayout(context));
        assertEquals("Double points", ((TextView) content.findViewById(R.id.title)).getText().toString());
        assertEquals("All keys this week earn double", ((TextView) content.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void aNewTokenIsStored() {
        Robolectric.buildService(FirebaseMessageReceiver.class).create().get().onNewToken("token-42");
        assertEquals("token-42", prefs.getMyFbToken());
    }
}
