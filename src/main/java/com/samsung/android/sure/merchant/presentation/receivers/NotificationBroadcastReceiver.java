/*
 * Handles a notification button tap by dismissing notification 0, then opening in a viewer each of
 * the two URL extras that passes a web-address pattern, so two valid extras launch two activities.
 */
package com.samsung.android.sure.merchant.presentation.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Pattern;

import androidx.core.app.NotificationManagerCompat;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String actionPrimary = intent.getStringExtra("primarybuttonaction");
        String actionSecondary = intent.getStringExtra("secondarybuttonaction");
        // This runs before any check, so the notification is dismissed even when neither extra can
        // be used.
        NotificationManagerCompat.from(context).cancel(0);

        Pattern pattern = Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$");

        if (actionPrimary != null && pattern.matcher(actionPrimary).find()) {
            Intent intentPrimary = new Intent(Intent.ACTION_VIEW);
            intentPrimary.setData(toViewUri(actionPrimary));
            // Started from a receiver, outside any activity, so it needs a task of its own.
            intentPrimary.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentPrimary);
        }

        if (actionSecondary != null && pattern.matcher(actionSecondary).find()) {
            Intent intentSeconday = new Intent(Intent.ACTION_VIEW);
            intentSeconday.setData(toViewUri(actionSecondary));
            intentSeconday.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentSeconday);
        }
    }

    public static Uri toViewUri(String action) {
        Uri uri = Uri.parse(action);
        return uri.getScheme() == null ? Uri.parse("http://" + action) : uri;
    }
}
