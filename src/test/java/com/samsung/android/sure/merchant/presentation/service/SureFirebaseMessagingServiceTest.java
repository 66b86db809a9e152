/*
 * Feeds data-only Firebase messages to the messaging service, checks the notification it posts,
 * and checks that a refreshed token is stored. The message helper puts a JSON payload under
 * Message, next to a title, a body, and two buttons' texts and actions. Whether a notification
 * appears depends on that payload. Each test builds and creates the service through Robolectric
 * and reads the results back through the NotificationManager shadow.
 */
package com.samsung.android.sure.merchant.presentation.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GcPreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SureFirebaseMessagingServiceTest {

    /**
     * Only the Message value differs between tests. The other keys are fixed so the notification's
     * text and buttons can be asserted.
     */
    private static RemoteMessage message(String messageJson) {
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("Message", messageJson)
                .addData("title", "EMI offer")
                .addData("body", "Zero down payment on Galaxy S24")
                .addData("primarybuttontext", "Open")
                .addData("secondarybuttontext", "Later")
                .addData("primarybuttonaction", "https://www.samsung.com/in/")
                .addData("secondarybuttonaction", "dismiss")
                .build();
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aDataMessageShowsItsNotification() {
        SureFirebaseMessagingService service = Robolectric.buildService(SureFirebaseMessagingService.class).create().get();

        service.onMessageReceived(message("{\"event\":\"20\"}"));

        // The service posts its notification under id 0.
        Notification notification = shadowOf(notificationManager()).getNotification(0);
        assertEquals("SamsungSure_Merchant", notification.getChannelId());
        assertEquals("EMI offer", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Zero down payment on Galaxy S24", notification.extras.getString(Notification.EXTRA_TEXT));
        // One action per button, primary first and secondary second.
        assertEquals(2, notification.actions.length);
        assertEquals("Open", notification.actions[0].title.toString());
        assertEquals("Later", notification.actions[1].title.toString());
        // Exactly one channel is created for the posted notification.
        assertEquals(1, shadowOf(notificationManager()).getNotificationChannels().size());
    }

    @Test
    public void aMessageWithoutAnEventShowsNothing() {
        SureFirebaseMessagingService service = Robolectric.buildService(SureFirebaseMessagingService.class).create().get();

        // A payload that is not JSON, and so carries no event, posts nothing.
        service.onMessageReceived(message("not json"));

        assertNull(shadowOf(notificationManager()).getNotification(0));
    }

    @Test
    public void aNewTokenIsStored() {
        SureFirebaseMessagingService service = Robolectric.buildService(SureFirebaseMessagingService.class).create().get();

        service.onNewToken("token-42");

        // The token is read back from the preference store singleton that the service writes to.
        assertEquals("token-42", GcPreferenceStore.getInstance().getPushMsgDeviceToken());
    }
}
