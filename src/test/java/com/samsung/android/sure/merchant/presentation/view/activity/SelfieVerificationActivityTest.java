/*
 * Runs the selfie screen against a backend signed in by SignedInPurchase.begin, with one pending
 * purchase seeded under O2O_ID. photoTaken opens the activity as the details screen would and
 * writes a 60x80 JPEG where SelfieViewModel keeps the selfie. It then clears started intents so
 * that later checks see only what the confirm tap starts. With ShadowFaceDetector configured, the
 * detector's face count is ShadowFaceDetector.facesInView. Counting upload requests by path tells
 * whether anything reached the backend.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.PendingStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.ShadowFaceDetector;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

import unnamed.SelfieViewModel;

/**
 * The selfie of an online application: the photo must show a face (Play Services' face detector),
 * then it is uploaded, matched and the promoter attached; a photo without a face goes nowhere.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfieVerificationActivityTest {
    /**
     * The same id is put in the intent and used for the seeded purchase, so the screen's requests
     * land on that record.
     */
    private static final String O2O_ID = "P-600";
    private BackendStandIn backend;
    private ActivityController<SelfieVerificationActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("DMI", "OFFER_SELECTED");
        PendingStandIn.addPurchase(backend, O2O_ID, null, "OFFER_SELECTED", "Asha", "919800000001", null);
    }

    @After
    public void tearDown() throws Exception {
        // The count is static and outlives the test, so it goes back to zero before the next one.
        ShadowFaceDetector.facesInView = 0;
        if (controller != null) {
            // Null when a test failed before launching the screen.
            controller.pause().stop().destroy();
        }
        backend.stop();
    }

    /** The selfie screen as the details screen opens it, with a photo taken (as the camera writes it). */
    private SelfieVerificationActivity photoTaken() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfieVerificationActivity.class);
        intent.putExtra("purchase_id", O2O_ID);
        intent.putExtra("pending_sell_item", true);
        controller = Robolectric.buildActivity(SelfieVerificationActivity.class, intent).setup();
        // The photo is written after setup, so it already exists when confirm is tapped, as if the
        // camera had just saved it.
        try (FileOutputStream out = new FileOutputStream(SelfieViewModel.getSelfieFile())) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Clears whatever the screen started while being set up, so getNextStartedActivity later
        // returns only what confirm started.
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller.get();
    }

    private long selfieUploads() {
        // Counts only requests whose path ends in the uploads path of this purchase; other calls
        // to the backend are ignored.
        return backend.received.stream().filter(r -> r.getPath().endsWith("/purchases/" + O2O_ID + "/uploads")).count();
    }

    @Test
    @Config(shadows = ShadowFaceDetector.class)
    public void aSelfieShowingAFaceIsUploadedMatchedAndTheApplicationResumes() throws Exception {
        // One face in view lets the flow go on past detection to upload and matching.
        ShadowFaceDetector.facesInView = 1;
        SelfieVerificationActivity activity = photoTaken();
        activity.findViewById(R.id.confirmButton).performClick();
        waitFor(activity::isFinishing);

        assertEquals(1, selfieUploads());
        JsonObject purchase = backend.records("purchases").get(O2O_ID);
        // The stored upload request carries docType SELFIE, and selfieVerified being true shows
        // the matching step also ran.
        assertTrue(purchase.getAsJsonArray("uploads").get(0).getAsJsonObject().get("request").getAsString()
                .contains("\"docType\":\"SELFIE\""));
        assertTrue(purchase.get("selfieVerified").getAsBoolean());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SamsungSureCustomerEnrollmentActivity.class.getName(), started.getComponent().getClassName());
        // Confirming hands the application back to customer enrolment with the state moved on to
        // CREDIT_REQUESTED.
        assertEquals("CREDIT_REQUESTED", started.getStringExtra("pending_sell_item_state"));
    }

    /** On this host the real detector is not operational (its native library is absent): no face is found. */
    @Test
    public void aPhotoWithNoFaceFoundIsRefusedAndNothingIsSent() throws Exception {
        SelfieVerificationActivity activity = photoTaken();
        activity.findViewById(R.id.confirmButton).performClick();
        // Without the shadow, the outcome is the no-face dialog, so the test polls the dialog text
        // until that message appears.
        waitFor(() -> SaleOrder.dialogText().contains(activity.getString(R.string.selfie_no_face_found)));

        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains(activity.getString(R.string.selfie_no_face_found)));
        // No upload request was made, the screen stays open and nothing was started.
        assertEquals(0, selfieUploads());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
