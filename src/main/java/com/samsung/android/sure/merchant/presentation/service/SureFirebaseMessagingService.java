/*
 * Receives Firebase Cloud Messaging data messages, copies their fields into instance fields, and
 * shows one notification built from them; refreshed push tokens are saved to the preference store.
 * onMessageReceived must fill every field before calling showNotification, because
 * showNotification takes only title and body as parameters and reads the event, data payload,
 * button texts, button actions and icon URL from the fields. The notification image is downloaded
 * synchronously inside showNotification, so the message callback does not return until that
 * download finishes or fails.
 */
package com.samsung.android.sure.merchant.presentation.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.receivers.NotificationBroadcastReceiver;
import com.samsung.android.sure.merchant.presentation.view.activity.NotificationActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ColorResources;
import unnamed.GcPreferenceStore;
import unnamed.Logger;
import androidx.core.app.NotificationCompat;

public class SureFirebaseMessagingService extends FirebaseMessagingService {

    public static final String TAG = "SureFirebaseMessagingService";
    /**
     * Nothing in this class changes this value, so each notify call posts under id 0 and replaces
     * the notification already shown with that id.
     */
    public static int notificationId = 0;
    public String title;
    public String body;
    public String primaryButtonText;
    public String secondaryButtonText;
    public String primaryButtonAction;
    public String secondaryButtonAction;
    public String iconUrl;
    public JSONObject dataJson;
    public JSONObject payloadJson;
    public String event;
    public String messageBody;


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Logger.info(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Logger.info(TAG, "Message data payload: " + remoteMessage.getData());

            try {
                // The whole data map is kept as JSON so that event 20 can forward it to
                // NotificationActivity as a string.
                dataJson = new JSONObject(remoteMessage.getData());
                messageBody = remoteMessage.getData().get("Message");
                // The "Message" entry must itself be JSON text holding an "event" key; if it
                // cannot be parsed or lacks that key, a JSONException is thrown, caught below, and
                // no notification is shown.
                payloadJson = new JSONObject(messageBody);
                event = payloadJson.getString("event");
                title = remoteMessage.getData().get("title");
                body = remoteMessage.getData().get("body");
                primaryButtonText = remoteMessage.getData().get("primarybuttontext");
                secondaryButtonText = remoteMessage.getData().get("secondarybuttontext");
                primaryButtonAction = remoteMessage.getData().get("primarybuttonaction");
                secondaryButtonAction = remoteMessage.getData().get("secondarybuttonaction");
                iconUrl = remoteMessage.getData().get("icon");

                // The button and icon values assigned above reach the notification through the
                // fields, not through these arguments.
                showNotification(title, body);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called when the messaging token is refreshed; stores the new token.
     */
    @Override
    public void onNewToken(String newToken) {
        Logger.info(TAG, "Refreshed token: " + newToken);

        // The token is stored so it can be read back later from the preference store.
        GcPreferenceStore.getInstance().setPushMsgDeviceToken(newToken);
    }

    /**
     * Any exception while opening, connecting or decoding, including a null or malformed URL, is
     * logged and turned into a null return, so callers must accept a missing image.
     */
    public final Bitmap downloadBitmap(String url) {
        try {
            URL newUrl = new URL(url);
            URLConnection urlConnection = (HttpURLConnection) newUrl.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream inputStream = urlConnection.getInputStream();
            return BitmapFactory.decodeStream(inputStream);
        } catch (Exception e) {
            Logger.error(TAG, "Error in getting notification image: " + e.getLocalizedMessage());
            return null;
        }
    }

    public final void showNotification(String title, String body) {
        String channelId = "SamsungSure_Merchant";
        Intent resultIntent = new Intent(this, NotificationActivity.class);
        // Event 20 passes the whole data payload on to the activity.
        if (Integer.parseInt(event) == 20) {
            resultIntent.putExtra("data", dataJson.toString());
        }
        // With request code 0 and FLAG_UPDATE_CURRENT, a new message reuses the same PendingIntent
        // and overwrites its extras, so tapping an older notification opens the activity with the
        // latest data.
        PendingIntent sentIntent = PendingIntent.getActivity(
                getApplicationContext(),
                0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Drawable deafultIcon = ColorResources.getDrawable(this, R.mipmap.ic_launcher);

        // Both action intents target the same receiver and differ only in extras, which Intent
        // equality ignores, so the distinct request codes 0 and 1 below are what keep the two
        // broadcast PendingIntents apart.
        Intent primaryActionIntent = new Intent(this, NotificationBroadcastReceiver.class);
        primaryActionIntent.putExtra("primarybuttonaction", primaryButtonAction);
        Intent secondaryActionIntent = new Intent(this, NotificationBroadcastReceiver.class);
        secondaryActionIntent.putExtra("secondarybuttonaction", secondaryButtonAction);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The cast requires the launcher mipmap to resolve to a BitmapDrawable.
        Bitmap deafultIconBitmap = ((BitmapDrawable) deafultIcon).getBitmap();
        // FLAG_CANCEL_CURRENT on each action replaces the earlier PendingIntent, so the buttons
        // always carry this message's action strings.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(deafultIconBitmap)
                .setContentTitle(title)
                .setContentText(body)
                .addAction(R.mipmap.ic_launcher, primaryButtonText, PendingIntent.getBroadcast(this, 0, primaryActionIntent, PendingIntent.FLAG_CANCEL_CURRENT))
                .addAction(R.mipmap.ic_launcher, secondaryButtonText, PendingIntent.getBroadcast(this, 1, secondaryActionIntent, PendingIntent.FLAG_CANCEL_CURRENT))
                .setStyle(new NotificationCompat.BigTextStyle())
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(sentIntent);
        Bitmap remoteImage = downloadBitmap(iconUrl);
        // A builder keeps only the last style set, so this BigPictureStyle replaces the
        // BigTextStyle chosen above; when the download returned null, the big picture is null.
        notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                .bigPicture(remoteImage)
                .bigLargeIcon(deafultIconBitmap)).setLargeIcon(deafultIconBitmap);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        /* Create or update. */
        NotificationChannel channel = new NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(channel);

        // notificationId is always 0 here, so the new notification replaces the previous one
        // rather than stacking beside it.
        notificationManager.notify(notificationId, notificationBuilder.build());

    }
}
