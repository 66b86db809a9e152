/*
 * Shows that a DashboardRedirectException passed to a screen's handleError leads to the partner
 * dashboard once the user confirms the dialog it raises. The dashboard then shows its title in the
 * action bar. MenuProfileActivity is only the host screen here, and it is built without signing
 * in.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.samsung.android.sure.merchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import unnamed.DashboardRedirectException;

@RunWith(RobolectricTestRunner.class)
public class PartnerDashboardActivityTest {

    @Test
    public void dashboardRedirectErrorOpensTheDashboardAfterConfirmation() {
        MenuProfileActivity screen = Robolectric.buildActivity(MenuProfileActivity.class).setup().get();

        screen.handleError(new DashboardRedirectException(), false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog raised by handleError is expected to be an AndroidX AlertDialog, and its
        // positive button is the confirmation.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so the dashboard's start intent
        // is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(screen).getNextStartedActivity();
        while (next.getComponent() == null) {
            // the runtime-permission request BaseActivity makes at start
            next = shadowOf(screen).getNextStartedActivity();
        }
        assertEquals(PartnerDashboardActivity.class.getName(), next.getComponent().getClassName());
        // The dashboard is built from the very intent the error path started, so the title check
        // covers what that intent produces.
        PartnerDashboardActivity dashboard = Robolectric.buildActivity(PartnerDashboardActivity.class, next).setup().get();
        assertEquals(dashboard.getString(R.string.partner_dashboard_title), dashboard.getSupportActionBar().getTitle().toString());
    }
}
