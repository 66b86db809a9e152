package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.CustomerVerificationFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.KycStep;

/** J14: cancel or suspend a sale from the enrollment screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentCancelTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private void open(String nbfc, String state) throws Exception {
        backend = SignedInPurchase.begin(nbfc, state);
        openMenu();
    }

    private void openMenu() throws Exception {
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.frame_content) != null);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.cancel_loan_menu));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a reason in the cancel dialog and sends it. */
    private void cancelFor(int reasonButton) throws Exception {
        Dialog dialog = cancelDialog().getDialog();
        ((RadioButton) dialog.findViewById(reasonButton)).setChecked(true);
        dialog.findViewById(R.id.cancel_loan_button).performClick();
        waitFor(() -> activity.isFinishing());
    }

    /** The suspend-or-cancel chooser the menu opens; its button is pressed. */
    private void choose(int button) {
        DialogFragment chooser = (DialogFragment) activity.getFragmentManager()
                .findFragmentByTag(activity.getString(R.string.cancel_suspend));
        chooser.getDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment cancelDialog() {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(activity.getString(R.string.cancelloan));
    }

    /** The cancelled sale is over: the next regular sale asks for its customer instead of reopening it. */
    @Test
    public void cancellingFromTheMenuCancelsThePurchaseAndClosesTheSale() throws Exception {
        open("DMI", KycStep.USER_INFO_UPDATED.getCode());
        choose(R.id.cancel_loan_process);
        cancelFor(R.id.radioButton3);

        assertTrue(activity.isFinishing());
        assertEquals("PURCHASE_CANCELLED", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).get("state").getAsString());
        assertEquals("NoFinance", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID)
                .getAsJsonObject("cancel").get("reason").getAsString());
        SamsungSureCustomerEnrollmentActivity next = SignedInPurchase.enrolment("NORMAL");
        assertTrue(SaleOrder.step(next) instanceof CustomerVerificationFragment);
    }

    @Test
    public void cancellingASaleWithAnOrderCancelsTheOrder() throws Exception {
        backend = SaleOrder.begin("DMI", KycStep.ADDRESS_SUBMITTED.getCode(), null);
        openMenu();
        choose(R.id.cancel_loan_process);
        cancelFor(R.id.radioButton2);

        assertEquals("ORDER_CANCELLED", SaleOrder.order(backend).get("state").getAsString());
        assertEquals("PURCHASE_ORDER_CANCELLED", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).get("state").getAsString());
    }

    @Test
    public void suspendingSendsNothingAndOpensThePendingList() throws Exception {
        open("DMI", KycStep.USER_INFO_UPDATED.getCode());
        choose(R.id.resume_loan_process);
        int before = backend.received.size();
        cancelFor(R.id.radioButton1);

        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && !PendingSellsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(PendingSellsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(before, backend.received.size());
        assertEquals(null, backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).get("state"));
    }

    @Test
    public void aTvsSaleAlreadySignedCannotBeCancelled() throws Exception {
        open("TVS", KycStep.USER_SIGN_DONE.getCode());
        int before = backend.received.size();
        choose(R.id.cancel_loan_process);

        assertNull(cancelDialog());
        assertEquals(activity.getString(R.string.ERROR_CANCEL_NOT_ALLOWED), ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.received.size());
    }
}
