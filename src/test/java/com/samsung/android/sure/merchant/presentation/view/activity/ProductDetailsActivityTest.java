/*
 * Tests an online application that a promoter takes over in the store. setUp starts a purchase
 * session, stores one pending purchase with an offer and a loan in the backend's records, and
 * marks it current in GcPreferenceStore. The details screen loads that purchase and passes its id
 * and state on to the selfie screen. The selfie tests open that screen directly, write a small
 * JPEG to the selfie file and push a SUCCESS update state, after which the backend either attaches
 * the promoter or refuses. tearDown ends whichever activity the test left in controller, then
 * stops the backend.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.PendingStandIn;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import unnamed.GcPreferenceStore;
import unnamed.ResourceState;
import unnamed.ResourceStatusHolder;
import unnamed.SelfieViewModel;
import unnamed.ViewModelFactory2;

/** An online (O2O) application taken over by the promoter: details, selfie check, attach. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    private static final String O2O_ID = "P-500";
    private BackendStandIn backend;
    /**
     * Holds the one activity a test leaves running; each test overwrites it. tearDown takes it
     * through pause, stop and destroy before the backend stops.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("DMI", "OFFER_SELECTED");
        // The tests treat the returned object as the stored record. The offer added below and the
        // later edits through backend.records change what the screens load.
        JsonObject purchase = PendingStandIn.addPurchase(backend, O2O_ID, null, "OFFER_SELECTED",
                "Asha", "919800000001", null);
        JsonObject offer = new JsonObject();
        offer.addProperty("name", "Galaxy A55");
        // selling price 30000 is the total price checked on the details screen.
        offer.addProperty("sellingPrice", 30000);
        JsonObject loan = new JsonObject();
        // The down payment of 3000 and processing fee of 500 feed the stored down-payment amount
        // checked in the first test.
        loan.addProperty("downpayment", 3000);
        loan.addProperty("processingFee", 500);
        offer.add("loan", loan);
        purchase.add("offer", offer);
        // The details screen is built with no extras, so this stored id is the purchase it loads.
        GcPreferenceStore.getInstance().setCurrentPurchaseId(O2O_ID);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            // Taking the activity through its lifecycle ends it before the backend it talks to is
            // stopped.
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    @Test
    public void onlineApplicationShowsItsDetailsAndGoesOnToSelfieVerification() throws Exception {
        ActivityController<ProductDetailsActivity> details = Robolectric.buildActivity(ProductDetailsActivity.class).setup();
        controller = details;
        ProductDetailsActivity activity = details.get();
        // Clears intents recorded during setup, so the later getNextStartedActivity returns the
        // one the continue button starts.
        shadowOf(activity).clearNextStartedActivities();
        TextView deviceName = activity.findViewById(R.id.device_name);
        // The purchase loads in the background. Waiting until the device name matches the offer's
        // name means the record has been bound before the other fields are read.
        waitFor(() -> "Galaxy A55".contentEquals(deviceName.getText()));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rootView).getVisibility());
        // The expected full name has a last name this test never sets, so it comes from the record
        // that addPurchase builds.
        assertEquals("Asha Customer", ((TextView) activity.findViewById(R.id.customerName)).getText().toString());
        assertEquals("919800000001", ((TextView) activity.findViewById(R.id.phoneNumber)).getText().toString());
        // Only the ending is checked, so any currency sign before the 30000 does not matter.
        assertTrue(((TextView) activity.findViewById(R.id.totalprice)).getText().toString().endsWith(" 30000"));
        Button next = activity.findViewById(R.id.btnContinue);
        assertEquals(activity.getString(R.string.continue_with_selfie_verification), next.getText().toString());
        // Down payment 3000 plus the processing fee 500.
        assertEquals("3500", GcPreferenceStore.getInstance().getDownPaymentAmount());

        // The continue button is expected to hand over the purchase id, the pending flag and the
        // OFFER_SELECTED state from setup, and to close the details screen.
        next.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelfieVerificationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(O2O_ID, started.getStringExtra("purchase_id"));
        assertTrue(started.getBooleanExtra("pending_sell_item", false));
        assertEquals("OFFER_SELECTED", started.getStringExtra("pending_sell_item_state"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applicationWithoutCustomerOrLoanStillShowsItsDevice() throws Exception {
        // Removing user and offer.loan from the stored record checks that the screen still shows
        // the device when those objects are missing.
        JsonObject purchase = backend.records("purchases").get(O2O_ID);
        purchase.remove("user");
        purchase.getAsJsonObject("offer").remove("loan");
        ActivityController<ProductDetailsActivity> details = Robolectric.buildActivity(ProductDetailsActivity.class).setup();
        controller = details;
        TextView deviceName = details.get().findViewById(R.id.device_name);
        waitFor(() -> "Galaxy A55".contentEquals(deviceName.getText()));

        // Without a loan nothing is paid up front.
        assertEquals("0", GcPreferenceStore.getInstance().getDownPaymentAmount());
    }

    /**
     * The selfie screen as the details screen opens it, from the point where the captured photo
     * shows a face (Play Services' face detector does not run on this host).
     */
    private SelfieVerificationActivity selfieWithFaceFound() throws Exception {
        // The intent matches what the continue button sends, except for the state extra.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SelfieVerificationActivity.class);
        intent.putExtra("purchase_id", O2O_ID);
        intent.putExtra("pending_sell_item", true);
        ActivityController<SelfieVerificationActivity> selfie = Robolectric.buildActivity(SelfieVerificationActivity.class, intent).setup();
        controller = selfie;
        SelfieVerificationActivity activity = selfie.get();
        // Cleared so that only intents started after the face-found point are seen by the tests.
        shadowOf(activity).clearNextStartedActivities();
        // An 8 by 8 ARGB bitmap saved as a JPEG at quality 90 puts a readable photo at
        // SelfieViewModel.getSelfieFile, where the capture step would leave it.
        try (FileOutputStream out = new FileOutputStream(SelfieViewModel.getSelfieFile())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The test relies on createViewModel returning the instance the activity observes, so a
        // SUCCESS set here moves the screen past face detection.
        ViewModelFactory2.createViewModel(activity).getSelfieUpdateState().setValue(
                ResourceState.builder().status(ResourceStatusHolder.ResourceStatus.SUCCESS).build());
        return activity;
    }

    @Test
    public void verifiedSelfieAttachesThePromoterAndResumesTheApplication() throws Exception {
        SelfieVerificationActivity activity = selfieWithFaceFound();
        // Waiting until the screen finishes puts the record checks after the attach request and
        // its response.
        waitFor(activity::isFinishing);

        JsonObject purchase = backend.records("purchases").get(O2O_ID);
        assertTrue(purchase.get("selfieVerified").getAsBoolean());
        assertEquals(SignedInPurchase.PROMOTER, purchase.get("promoter").getAsString());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SamsungSureCustomerEnrollmentActivity.class.getName(), started.getComponent().getClassName());
        // After the attach, the state moves from OFFER_SELECTED to CREDIT_REQUESTED, both in the
        // started intent and in GcPreferenceStore, while the current purchase stays the same.
        assertEquals("CREDIT_REQUESTED", started.getStringExtra("pending_sell_item_state"));
        assertEquals(O2O_ID, GcPreferenceStore.getInstance().getCurrentPurchaseId());
        assertEquals("CREDIT_REQUESTED", GcPreferenceStore.getInstance().getPurchaseStateCode());
    }

    @Test
    public void applicationAssignedToAnotherDealerIsNotAttached() throws Exception {
        // Giving the purchase an o2oDealer other than the signed-in store makes the backend refuse
        // the attach.
        backend.records("purchases").get(O2O_ID).addProperty("o2oDealer", "S2002");
        SelfieVerificationActivity activity = selfieWithFaceFound();
        // Both checks are needed, because the latest dialog could be of another type or could
        // already be dismissed.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The application is assigned to another dealer",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        // After a refused attach, promoter stays JSON null, the screen stays open and no next
        // screen is started.
        assertTrue(backend.records("purchases").get(O2O_ID).get("promoter").isJsonNull());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
