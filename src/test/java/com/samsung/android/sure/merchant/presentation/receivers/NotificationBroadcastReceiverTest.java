/*
 * Calls the notification receiver directly with button-action extras and checks what it starts. A
 * web address, with or without a scheme, is opened with ACTION_VIEW, and the shown notification is
 * cancelled. Text that is not an address starts no activity. Robolectric's shadows record the
 * started activities and posted notifications, so each outcome can be read back.
 */
package com.samsung.android.sure.merchant.presentation.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastReceiverTest {

    @Test
    public void aButtonOpensAnAcceptedUrlAndCancelsTheNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = new NotificationCompat.Builder(app, "SamsungSure_Merchant").setContentTitle("t").build();
        // Posts notification id 0 first, so that its removal after the button action can be
        // observed.
        manager.notify(0, shown);
        Intent intent = new Intent(app, NotificationBroadcastReceiver.class);
        intent.putExtra("primarybuttonaction", "https://www.samsung.com/in/offers");

        new NotificationBroadcastReceiver().onReceive(app, intent);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://www.samsung.com/in/offers"), opened.getData());
        assertNull(shadowOf(manager).getNotification(0));
    }

    @Test
    public void aWwwAddressWithoutSchemeOpensAsAWebLink() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NotificationBroadcastReceiver.class);
        intent.putExtra("primarybuttonaction", "www.samsung.com/in/offers");

        new NotificationBroadcastReceiver().onReceive(app, intent);

        assertEquals(Uri.parse("http://www.samsung.com/in/offers"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void anActionThatIsNotAUrlOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, NotificationBroadcastReceiver.class);
        // The secondary-button key is read as well. Its free text is not an address, so no intent
        // is fired.
        intent.putExtra("secondarybuttonaction", "remind me later");

        new NotificationBroadcastReceiver().onReceive(app, intent);

        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
