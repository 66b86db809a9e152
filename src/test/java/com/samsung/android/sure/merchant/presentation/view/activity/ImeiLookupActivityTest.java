/*
 * Runs the device-swap flow of ImeiLookupActivity against a backend holding one completed
 * purchase, P-500, on OLD_IMEI. A known IMEI leads to the DOA letter upload, then the new IMEI,
 * confirmation and submit, after which the stored purchase has the new IMEI, the old one under
 * swap and the uploaded proof. An unknown IMEI gets a message dialog and stays on the entry step;
 * an invalid one is flagged on the field with no request sent. Each step is the fragment in
 * doa_frag_container, read through step().
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ConfirmSwapFinalFragment;
import unnamed.FallbackFragment;
import unnamed.UploadDoaLetterFragment;

/** IMEI lookup and device swap against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImeiLookupActivityTest {
    private static final String OLD_IMEI = "490154203237518";
    private static final String NEW_IMEI = "356938035643809";

    private BackendStandIn backend;
    private ImeiLookupActivity activity;

    @Before
    public void setUp() throws Exception {
        // P-500 belongs to the promoter begin signs in and is completed, so the lookup by OLD_IMEI
        // finds it.
        backend = SignedInPurchase.begin("DMI", "PURCHASE_COMPLETED");
        PendingStandIn.addPurchase(backend, "P-500", SignedInPurchase.PROMOTER, "PURCHASE_COMPLETED", "Meera", "919800000005", OLD_IMEI);
        activity = Robolectric.buildActivity(ImeiLookupActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private Fragment step() {
        return activity.getFragmentManager().findFragmentById(R.id.doa_frag_container);
    }

    private void typeAndSubmit(String imei) {
        ((EditText) activity.findViewById(R.id.imei_input)).setText(imei);
        activity.findViewById(R.id.imei_next_button).performClick();
    }

    @Test
    public void lookupFindsThePurchaseAndASwapReplacesItsDevice() throws Exception {
        typeAndSubmit(OLD_IMEI);
        waitFor(() -> step() instanceof UploadDoaLetterFragment);
        assertEquals(OLD_IMEI, ((TextView) activity.findViewById(R.id.imei_number)).getText().toString());
        assertEquals("Meera Customer", ((TextView) activity.findViewById(R.id.customer_name)).getText().toString());
        // The lookup carries the IMEI in the x-query-imei header, checked on the last request
        // received.
        assertEquals(OLD_IMEI, backend.received.get(backend.received.size() - 1).getHeader("x-query-imei"));

        // The camera writes the DOA letter photo and answers OK.
        activity.findViewById(R.id.upload_doa_button).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The fragment exposes the file it handed the camera; writing bytes into it stands for the
        // photo before the OK result arrives.
        File letter = ((UploadDoaLetterFragment) step()).doaLetter;
        try (FileOutputStream out = new FileOutputStream(letter)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The result carries no data, so the photo can only come from the file written above.
        activity.onActivityResult(0, Activity.RESULT_OK, null);
        activity.findViewById(R.id.next_new_device).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        typeAndSubmit(NEW_IMEI);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(step() instanceof ConfirmSwapFinalFragment);
        activity.findViewById(R.id.submit_swap_button).performClick();
        waitFor(() -> step() instanceof FallbackFragment);

        JsonObject purchase = backend.records("purchases").get("P-500");
        assertEquals(NEW_IMEI, purchase.getAsJsonObject("data").get("imei").getAsString());
        assertEquals(OLD_IMEI, purchase.getAsJsonObject("swap").get("oldImei").getAsString());
        // The upload's request text names SWAP_DEVICE_PROOF for the letter photo.
        assertTrue(purchase.getAsJsonArray("uploads").get(0).getAsJsonObject().get("request").getAsString().contains("SWAP_DEVICE_PROOF"));
    }

    @Test
    public void anUnknownImeiShowsTheNoPurchaseMessage() throws Exception {
        typeAndSubmit(NEW_IMEI);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.imei_lookup_no_purchase),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // After the message the entry step is still on screen, matched by its simple class name.
        assertTrue(step().getClass().getSimpleName().equals("DoaImeiFragment"));
    }

    @Test
    public void anInvalidImeiIsNotLookedUp() throws Exception {
        int before = backend.received.size();
        // Differs from OLD_IMEI only in its last digit and is flagged on the field without any
        // request.
        typeAndSubmit("490154203237519");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.imei_number_not_valid),
                ((EditText) activity.findViewById(R.id.imei_input)).getError().toString());
        assertEquals(before, backend.received.size());
    }
}
