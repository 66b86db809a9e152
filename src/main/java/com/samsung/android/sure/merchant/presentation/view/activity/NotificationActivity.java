/*
 * Turns a notification payload, passed as a JSON string in the "data" extra, into a custom popup
 * dialog that cannot be cancelled. onCreate calls parsePayload, which copies ten string values
 * into fields and then calls showPopup. showPopup applies them to the notification_pop_up layout,
 * loads the icon through ImageLoaderFactory and wires the close icon and two buttons. A button
 * whose action string looks like a web address opens it with an ACTION_VIEW intent, while other
 * actions only close the popup. Every path that closes the popup also finishes the activity.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.injection.ImageLoaderFactory;
import com.samsung.android.sure.merchant.presentation.receivers.NotificationBroadcastReceiver;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationActivity extends BaseActivity {

    public String title;

    public String body;

    public String primaryButtonText;

    public String secondaryButtonText;

    public String primaryButtonColor;

    public String secondaryButtonColor;

    public String primaryButtonAction;

    public String secondaryButtonAction;

    public String iconUrl;

    public String backgroundColor;

    /**
     * Holds the parsed payload. The ten fields above are copied out of it and then read by
     * showPopup.
     */
    public JSONObject payload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        parsePayload();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    public final void parsePayload() {
        try {
            // JSONObject.getString throws JSONException when a key is absent, so all ten lowercase
            // keys are required. One missing key stops the remaining reads and leaves their fields
            // null. It also skips showPopup and only prints the stack trace, which leaves the
            // activity open without a popup.
            payload = new JSONObject(getIntent().getStringExtra("data"));
            title = payload.getString("title");
            body = payload.getString("body");
            primaryButtonText = payload.getString("primarybuttontext");
            secondaryButtonText = payload.getString("secondarybuttontext");
            primaryButtonColor = payload.getString("primarybuttoncolor");
            secondaryButtonColor = payload.getString("secondarybuttoncolor");
            primaryButtonAction = payload.getString("primarybuttonaction");
            secondaryButtonAction = payload.getString("secondarybuttonaction");
            iconUrl = payload.getString("icon");
            backgroundColor = payload.getString("backgroundcolor");
            showPopup();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void showPopup(){

        AlertDialog.Builder builder = new AlertDialog.Builder(NotificationActivity.this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.notification_pop_up, null);
        builder.setView(dialogView);

        final RelativeLayout messageLayout = (RelativeLayout) dialogView.findViewById(R.id.popup_message_layout);
        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a named color. It throws
        // IllegalArgumentException for any other string, so the payload colors must use these
        // forms.
        if (backgroundColor != null) {
            messageLayout.setBackgroundColor(Color.parseColor(backgroundColor));
        }
        final ImageView notificationImage = (ImageView) dialogView.findViewById(R.id.image);

        if (iconUrl != null) {
            ImageLoaderFactory.getSamsungSureImageLoader().loadImage(this, notificationImage, iconUrl, R.drawable.sampletestdevice);
        }

        final TextView titleTextView = (TextView) dialogView.findViewById(R.id.title);
        final TextView bodyTextView = (TextView) dialogView.findViewById(R.id.message_body);
        final TextView secondaryButtonTextView = (TextView) dialogView.findViewById(R.id.secondary_button);
        final TextView primaryButtonTextView = (TextView) dialogView.findViewById(R.id.primary_button);
        final ImageView closeIcon = (ImageView) dialogView.findViewById(R.id.close_icon);


        if (title != null) {
            titleTextView.setText(title);
        }
        if (body != null) {
            bodyTextView.setText(body);
        }
        if (primaryButtonText != null) {
            primaryButtonTextView.setText(primaryButtonText);
        }
        if (secondaryButtonText != null) {
            secondaryButtonTextView.setText(secondaryButtonText);
        }

        final AlertDialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame. setCancelable(false) makes back presses and outside taps do
        // nothing, so only the close icon or a button dismisses the popup.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        if (primaryButtonColor != null)
            primaryButtonTextView.setTextColor(Color.parseColor(primaryButtonColor));
        if (secondaryButtonColor != null)
            secondaryButtonTextView.setTextColor(Color.parseColor(secondaryButtonColor));
        // The listeners below are attached after show. This still works, because clicks are
        // delivered only after this method returns to the main loop.
        dialog.show();
        final Pattern urlValidation = Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$");

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        primaryButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the action is non-null, both branches dismiss the dialog and finish. The
                // matching branch first opens the address converted by
                // NotificationBroadcastReceiver.toViewUri. A null action leaves the popup open.
                if (getPrimaryAction(NotificationActivity.this) != null) {
                    if (urlValidation.matcher(getPrimaryAction(NotificationActivity.this)).find()) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(NotificationBroadcastReceiver.toViewUri(getPrimaryAction(NotificationActivity.this)));
                        startActivity(i);
                        dialog.dismiss();
                        finish();
                    } else {
                        dialog.dismiss();
                        finish();
                    }
                }
            }

        });
        secondaryButtonTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same rule as the primary button, applied to secondaryButtonAction.
                if (getSecondaryAction(NotificationActivity.this) != null) {
                    if (urlValidation.matcher(getSecondaryAction(NotificationActivity.this)).find()) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(NotificationBroadcastReceiver.toViewUri(getSecondaryAction(NotificationActivity.this)));
                        startActivity(i);
                        dialog.dismiss();
                        finish();
                    } else {
                        dialog.dismiss();
                        finish();
                    }
                }


            }
        });
    }


    /**
     * These static accessors let the anonymous listeners read the action fields of the given
     * instance at click time.
     */
    public static String getPrimaryAction(NotificationActivity notificationActivity) {
        return notificationActivity.primaryButtonAction;
    }

    public static String getSecondaryAction(NotificationActivity notificationActivity) {
        return notificationActivity.secondaryButtonAction;
    }
}
