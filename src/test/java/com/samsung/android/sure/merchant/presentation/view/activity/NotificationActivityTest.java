/*
 * Drives the notification popup from its launch intent to the link it opens. A JSON payload is
 * turned into a string under the "data" extra, and the activity builds an alert dialog from it
 * during setup. The test reads the dialog's title, body and primary-button text. It then clicks
 * the primary button and expects an ACTION_VIEW intent for the payload's primarybuttonaction, with
 * the activity finishing. The secondary-button and colour keys are filled in but never checked.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    @Test
    public void thePopupShowsTheMessageAndItsButtonOpensTheLink() throws Exception {
        JSONObject data = new JSONObject()
                .put("title", "Festive offer").put("body", "No-cost EMI on Galaxy tabs")
                .put("primarybuttontext", "See offer").put("secondarybuttontext", "Close")
                .put("primarybuttoncolor", "#1428A0").put("secondarybuttoncolor", "#000000")
                .put("primarybuttonaction", "https://www.samsung.com/in/offer").put("secondarybuttonaction", "close")
                .put("icon", "https://img.example.com/offer.png").put("backgroundcolor", "#FFFFFF");
        // The payload goes in as the string form of the JSON object, so the activity has to read
        // the "data" extra as a string and parse it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class).putExtra("data", data.toString());
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();

        // The popup is the most recent framework AlertDialog shown. The lookups by view id depend
        // on its layout holding title, message_body and primary_button.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Festive offer", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("No-cost EMI on Galaxy tabs", ((TextView) dialog.findViewById(R.id.message_body)).getText().toString());
        assertEquals("See offer", ((TextView) dialog.findViewById(R.id.primary_button)).getText().toString());

        // Clicking the primary button should start the viewer for the primary action and close the
        // popup's activity. Both effects are checked below.
        dialog.findViewById(R.id.primary_button).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Uri equality compares the parsed string, so the intent's data must match
        // primarybuttonaction exactly.
        assertEquals(Uri.parse("https://www.samsung.com/in/offer"), opened.getData());
        assertTrue(activity.isFinishing());
    }
}
