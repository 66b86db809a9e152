/*
 * Robolectric checks of the account aggregator notice. A DMI purchase resumed at the
 * user-info-updated step must open the additional questions with a non-cancelable notice that only
 * its positive button closes. The notice must also keep its message and button when its activity
 * is recreated. Each test assigns backend itself, and tearDown stops it.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.AccountAggregatorDialog;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.KycStep;

@RunWith(RobolectricTestRunner.class)
public class AccountAggregatorPopupTest {

    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void dmiQuestionsOpenTheAccountAggregatorNoticeThatClosesOnlyThroughItsButton() throws Exception {
        // Starts the purchase at USER_INFO_UPDATED so the enrolment opens on the additional
        // questions.
        backend = SignedInPurchase.start("DMI", KycStep.USER_INFO_UPDATED.getCode());
        SamsungSureCustomerEnrollmentActivity activity =
                Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // Lets pending fragment transactions run so both the questions and the dialog are
        // attached.
        shadowOf(Looper.getMainLooper()).idle();

        // Found by the tag it is shown under, its class name, through the platform
        // FragmentManager.
        AccountAggregatorDialog dialog = (AccountAggregatorDialog) activity.getFragmentManager()
                .findFragmentByTag(AccountAggregatorDialog.class.getName());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.frame_content) instanceof AdditionalQuestionsV2Fragment);
        assertEquals(activity.getString(R.string.aa_it_required_msg),
                ((TextView) dialog.getView().findViewById(R.id.message_text)).getText().toString());
        // Not cancelable and with no negative button, so the positive button is the only way out.
        assertEquals(false, dialog.isCancelable());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.negative_button).getVisibility());

        dialog.getView().findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Either still being removed or already detached counts as closed, since the dismissal may
        // finish after the idle.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void theAccountAggregatorNoticeKeepsItsMessageAndButtonWhenItsScreenIsRecreated() throws Exception {
        backend = SignedInPurchase.start("DMI", KycStep.USER_INFO_UPDATED.getCode());
        // A plain Activity hosts the dialog, so only the dialog's own saved state can bring its
        // contents back.
        org.robolectric.android.controller.ActivityController<android.app.Activity> controller =
                Robolectric.buildActivity(android.app.Activity.class).setup();
        String message = controller.get().getString(R.string.aa_it_required_msg);
        AccountAggregatorDialog.getNewInstance(null, message, controller.get().getString(R.string.ok), null, null)
                .show(controller.get().getFragmentManager(), AccountAggregatorDialog.class.getName());
        // Forces the show transaction through before recreate, so there is an added dialog to
        // save.
        controller.get().getFragmentManager().executePendingTransactions();

        // After recreate, the restored dialog is looked up again by tag on the new activity's
        // FragmentManager.
        controller.recreate();
        AccountAggregatorDialog dialog = (AccountAggregatorDialog) controller.get().getFragmentManager()
                .findFragmentByTag(AccountAggregatorDialog.class.getName());
        assertEquals(message, ((TextView) dialog.getView().findViewById(R.id.message_text)).getText().toString());
        assertEquals(View.VISIBLE, dialog.getView().findViewById(R.id.positive_button).getVisibility());
    }
}
