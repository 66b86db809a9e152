/*
 * Exercises the enrollment screen's cancel menu against a backend that records every request it
 * receives. The menu opens a suspend-or-cancel chooser, its button leads to a reason dialog, and
 * sending a reason finishes the activity. Each test seeds a purchase for a lender at a given KYC
 * step through SignedInPurchase or SaleOrder, opens the activity, and then checks the stored
 * purchase or order state and the request count. tearDown stops the backend, so every test must
 * assign it before anything can fail.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist.MobileDeviceListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.CustomerVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.KycStandIn;
import com.samsung.android.sure.merchant.standin.PromoterStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/** Cancel or suspend a sale from the enrollment screen's menu. */
@RunWith(RobolectricTestRunner.class)
public class EnrollmentCancelTest {
    /**
     * Assigned by open or directly by a test; it is null until then, and tearDown would throw on
     * null.
     */
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * nbfc is the lender name and state a KYC step code; the purchase is seeded before the
     * activity is built so the activity opens on it.
     */
    private void open(String nbfc, String state) throws Exception {
        backend = SignedInPurchase.begin(nbfc, state);
        openMenu();
    }

    private void openMenu() throws Exception {
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        // waitFor polls until a step fragment is in frame_content, so the menu is never used
        // before the step it acts on exists.
        waitFor(() -> activity.getFragmentManager().findFragmentById(R.id.frame_content) != null);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.cancel_loan_menu));
        // Idling the main looper runs the posted work that shows the chooser.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a reason in the cancel dialog and sends it. */
    private void cancelFor(int reasonButton) throws Exception {
        // The radio button is checked before the send click so the request carries that reason.
        Dialog dialog = cancelDialog().getDialog();
        ((RadioButton) dialog.findViewById(reasonButton)).setChecked(true);
        dialog.findViewById(R.id.cancel_loan_button).performClick();
        // Polls until the activity finishes, so callers can read the backend's records right after
        // it returns.
        waitFor(() -> activity.isFinishing());
    }

    /** The suspend-or-cancel chooser the menu opens; its button is pressed. */
    private void choose(int button) {
        // The chooser is found by the text of the cancel_suspend string used as its tag, so
        // renaming that string changes this lookup.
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
        // A DMI sale at USER_INFO_UPDATED can be cancelled; radioButton3 is stored on the backend
        // as the reason NoFinance.
        open("DMI", KycStep.USER_INFO_UPDATED.getCode());
        choose(R.id.cancel_loan_process);
        cancelFor(R.id.radioButton3);

        assertTrue(activity.isFinishing());
        assertEquals("PURCHASE_CANCELLED", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).get("state").getAsString());
        assertEquals("NoFinance", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID)
                .getAsJsonObject("cancel").get("reason").getAsString());
        // A fresh NORMAL enrolment starting at customer verification shows the cancelled purchase
        // is no longer the current one.
        SamsungSureCustomerEnrollmentActivity next = SignedInPurchase.enrolment("NORMAL");
        assertTrue(SaleOrder.step(next) instanceof CustomerVerificationFragment);
    }

    @Test
    public void cancellingASaleWithAnOrderCancelsTheOrder() throws Exception {
        // This sale already has an order at ADDRESS_SUBMITTED, so cancelling must reach both the
        // order and the purchase.
        backend = SaleOrder.begin("DMI", KycStep.ADDRESS_SUBMITTED.getCode(), null);
        openMenu();
        choose(R.id.cancel_loan_process);
        cancelFor(R.id.radioButton2);

        assertEquals("ORDER_CANCELLED", SaleOrder.order(backend).get("state").getAsString());
        // With an order, the purchase ends as PURCHASE_ORDER_CANCELLED, not the PURCHASE_CANCELLED
        // of a sale without one.
        assertEquals("PURCHASE_ORDER_CANCELLED", backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).get("state").getAsString());
    }

    /**
     * A TVS sale started in the app goes to its offers (customer's number and OTP, device,
     * identity, e-KYC, questions) and is suspended there: nothing is sent, the pending list opens,
     * its pending tab lists the sale and picking it resumes the sale at its offers.
     */
    @Test
    public void aSaleSuspendedAtItsOffersIsInThePendingListAndResumesAtItsOffers() throws Exception {
        backend = SignedInPurchase.begin("TVS", "", "NORMAL");
        // Clearing the current id makes the enrolment start a new sale instead of reopening the
        // seeded one.
        GcPreferenceStore.getInstance().setCurrentPurchaseId("");
        PromoterStandIn.addDealer(backend, SignedInPurchase.PROMOTER, "secret1", "TVS");
        // Granted up front so the camera steps on the way to the offers don't stop at a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The Aadhaar holder has the same number typed below, and the pincode added next matches
        // the holder's address.
        KycStandIn.addAadhaarHolder(backend, "9876543210", "7 Anna Salai", "Chennai", "Tamil Nadu", 600002);
        KycStandIn.addPincode(backend, "600002", "Chennai", "Chennai", "Tamil Nadu", 13.06, 80.27);
        activity = SignedInPurchase.enrolment("NORMAL");
        SaleOrder.type(activity, R.id.phone_number_input, "9876543210");
        SaleOrder.click(activity, R.id.customer_verify_button);
        waitFor(() -> SaleOrder.step(activity) instanceof OtpVerifyFragment);
        // Read only now, after the number was verified, because it was cleared above; it is needed
        // for the OTP and the pending-list check.
        String purchaseId = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        SaleOrder.type(activity, R.id.otp_input, SignedInPurchase.issuedOtp(backend, purchaseId));
        SaleOrder.click(activity, R.id.customer_verify_button);
        waitFor(() -> SaleOrder.step(activity) instanceof MobileDeviceListFragment);
        SignedInPurchase.pickFirstPhone(activity);
        SaleOrder.tvsCustomerToOffers(activity);
        // The first argument is only the assertion's failure message.
        assertTrue(SaleOrder.seen(backend, activity), SaleOrder.step(activity) instanceof OffersListFragment);

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.cancel_loan_menu));
        shadowOf(Looper.getMainLooper()).idle();
        // resume_loan_process is the suspend choice; the same reason dialog follows as for a
        // cancel.
        choose(R.id.resume_loan_process);
        int before = backend.received.size();
        cancelFor(R.id.radioButton1);
        // Suspending sends nothing: the count taken before the reason was sent is unchanged.
        assertEquals(before, backend.received.size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Other started activities are skipped until the pending list's intent is found.
        while (next != null && !PendingSellsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(activity).getNextStartedActivity();
        }

        PendingSellsActivity pending = Robolectric.buildActivity(PendingSellsActivity.class, next).setup().get();
        ((ViewPager) pending.findViewById(R.id.pending_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = pending.getFragmentManager().findFragmentByTag("android:switcher:" + R.id.pending_pager + ":2")
                .getView().findViewById(R.id.recycler_view);
        SaleOrder.rows(list, 1);
        // The single row is the suspended sale, matched by the id issued during the OTP step.
        assertEquals(purchaseId, ((TextView) list.getChildAt(0).findViewById(R.id.tv_purchase_id)).getText().toString());
        list.getChildAt(0).performClick();
        Intent[] resumed = new Intent[1];
        // A one-element array lets the lambda store what it polled, since a lambda can only
        // capture effectively final locals.
        waitFor(() -> (resumed[0] = SignedInPromoter.nextStarted(pending)) != null);
        SamsungSureCustomerEnrollmentActivity enrolment = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class, resumed[0]).setup().get();
        assertTrue(SaleOrder.step(enrolment) instanceof OffersListFragment);
    }

    @Test
    public void aTvsSaleAlreadySignedCannotBeCancelled() throws Exception {
        // For TVS at USER_SIGN_DONE the cancel is refused without a dialog: only a toast, and no
        // request is sent.
        open("TVS", KycStep.USER_SIGN_DONE.getCode());
        int before = backend.received.size();
        choose(R.id.cancel_loan_process);

        assertNull(cancelDialog());
        assertEquals(activity.getString(R.string.ERROR_CANCEL_NOT_ALLOWED), ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.received.size());
    }
}
