/*
 * Checks the NACH form step, reached in setUp by failing the e-mandate: the order is seeded with
 * bank details, camera permission is granted, the mandate page is answered as cancelled, the NACH
 * button is clicked and the order's NACH sample is fetched. photographForm plays the camera and
 * crop screens by answering their result requests and writing a plain white JPEG to the crop file.
 * The tests then check whether submit enables, what is uploaded to the purchase record and which
 * step follows. The word-set config on the NachDocumentManager singleton decides whether the photo
 * is accepted; setUp clears it, and the refusal test sets it and clears it again.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.autodebit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonArray;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;
import com.yalantis.ucrop.UCrop;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;

/** The NACH form step: reached when the e-mandate fails; the photographed form is read, then sent. */
@RunWith(RobolectricTestRunner.class)
public class NachSubmissionFragmentTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = SaleOrder.begin("DMI", KycStep.BANK_DETAILS_SUBMITTED.getCode(), "490154203237518");
        GcPreferenceStore.getInstance().setBankName("State Bank of India");
        // Cleared so a word set left on this singleton by an earlier test cannot make the reader
        // refuse the form.
        NachDocumentManager.getInstance().setWordSetsJson(null);
        // Granted before the activity starts, so the capture click in photographForm reaches the
        // camera intent rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.e_mandate_button) != null
                && activity.findViewById(R.id.e_mandate_button).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.e_mandate_button).performClick();
        // Waits for the payment record, then idles so the mandate activity start has been queued
        // before it is looked up.
        SignedInPromoter.waitFor(() -> !backend.records("payments").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult toMandatePage = SaleOrder.startedForResult(activity,
                com.samsung.android.sure.merchant.presentation.view.activity.EMandateRegistrationActivity.class);
        // Answering the mandate as cancelled with a code is the failure path that reveals the NACH
        // button clicked next.
        shadowOf(activity).receiveResult(toMandatePage.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("result_emandate", 1207));
        activity.findViewById(R.id.proceed_nach_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The order's NACH form is fetched as the sample.
        SignedInPromoter.waitFor(() -> backend.received.stream().anyMatch(r -> "GET".equals(r.getMethod())
                && r.getPath().endsWith("/orders/" + SaleOrder.ORDER_ID + "/nach")));
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * The promoter photographs the form (the camera is asked to write the photo file) and crops
     * it; the crop screen's answer is delivered here as it comes back.
     */
    private void photographForm() throws Exception {
        activity.findViewById(R.id.capture_nach_button).performClick();
        // next skips any other started-for-result intents, so one started before the camera does
        // not break the lookup.
        ShadowActivity.IntentForResult camera = next(MediaStore.ACTION_IMAGE_CAPTURE);
        // The request code must match the one the fragment checks when the photo comes back.
        assertEquals(1001, camera.requestCode);
        assertTrue(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().endsWith("nach_form_photo.jpg"));

        // The photo counts as written to EXTRA_OUTPUT, so an empty result intent is enough.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // The crop screen must be the very next request after the camera result, with nothing
        // started in between.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(com.yalantis.ucrop.UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        File cropped = NachDocumentManager.getInstance().getNachFormCropFile();
        // The crop output must point at the manager's crop file, because that is the file written
        // below and read once the crop returns.
        assertEquals(Uri.fromFile(cropped), UCrop.getOutput(crop.intent));
        // The file is written before the crop result is delivered, since the fragment reads the
        // image when that result arrives.
        writeImage(cropped);
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
    }

    /**
     * Drains the recorded started-for-result intents in order and returns the first whose action
     * matches; intents passed over are consumed, and AssertionError is thrown if none matches.
     */
    private ShadowActivity.IntentForResult next(String action) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(started.intent.getAction())) {
                return started;
            }
        }
        throw new AssertionError(action + " was not started");
    }

    private static void writeImage(File file) throws Exception {
        // A 60 by 40 plain white bitmap saved as JPEG at quality 90 is a readable image with no
        // printed words: it passes when no word set is configured and fails when one asks for
        // words.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Reads the upload list kept on the purchase record, treating a record without one as empty so
     * the refusal test can assert size 0.
     */
    private JsonArray uploads() {
        JsonArray uploads = backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).getAsJsonArray("uploads");
        return uploads == null ? new JsonArray() : uploads;
    }

    @Test
    public void aReadableNachFormIsSentAndTheSaleMovesOn() throws Exception {
        assertTrue(SaleOrder.step(activity) instanceof NachSubmissionFragment);
        View submit = activity.findViewById(R.id.next_button);
        // Submit stays disabled until a photo has been accepted.
        assertFalse(submit.isEnabled());

        photographForm();
        // Enabling follows the quality check on the cropped photo, and the stored quality flag
        // must agree with it.
        SignedInPromoter.waitFor(submit::isEnabled);
        assertTrue(GcPreferenceStore.getInstance().getNachformImgQualityOk());

        submit.performClick();
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof NachSubmissionFragment));

        // The crop and the re-encoded form both reach the partner as NACH documents.
        assertEquals(uploads().toString(), 2, uploads().size());
        // Both uploads must name NACH in their request field; their order is not checked.
        for (int i = 0; i < 2; i++) {
            assertTrue(uploads().get(i).getAsJsonObject().get("request").getAsString().contains("NACH"));
        }
        assertTrue(GcPreferenceStore.getInstance().getNachformImgCaptureDone());
        // The mandate counts as received: the sale goes on to the pre-delivery order.
        assertTrue(SaleOrder.step(activity) instanceof com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment);
    }

    @Test
    public void aFormTheReaderCannotMatchIsRefusedAndNothingIsSent() throws Exception {
        // The config asks for the mandate's printed words; the reader finds none on this photo.
        NachDocumentManager.getInstance().setWordSetsJson(
                "{\"wgrps\":[{\"wgs\":true,\"wglst\":[{\"w\":\"MANDATE\"},{\"w\":\"NACH,ECS\"}]}]}");
        photographForm();
        // The refusal surfaces as a dialog whose text includes the improper-form title.
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains(activity.getString(R.string.ERROR_IMPROPER_NACH_TITLE)));

        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains(activity.getString(R.string.ERROR_IMPROPER_NACH_TITLE)));
        assertFalse(activity.findViewById(R.id.next_button).isEnabled());
        assertFalse(GcPreferenceStore.getInstance().getNachformImgQualityOk());
        assertEquals(0, uploads().size());
        assertTrue(SaleOrder.step(activity) instanceof NachSubmissionFragment);
        // Cleared again so the singleton does not carry this word set into later tests.
        NachDocumentManager.getInstance().setWordSetsJson(null);
    }
}
