package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.UploadDocumentsActivityMorocco;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;

/**
 * Morocco's (SOFAC) documents after the questions: a retired customer's identity card (both sides,
 * by camera), pension certificate and bank statement (PDFs) reach the stand-in, then the offers open.
 * Submitting before every document is uploaded is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadDocumentsMoroccoTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        BuildFlags.isMorocco = BuildFlags.IS_MOROCCO;
        backend.stop();
    }

    /** Taps the document's row, picks camera or PDF, takes it in the upload screen and hands its result back. */
    private void upload(int row, int choice) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(choice).performClick();
        ShadowActivity.IntentForResult started = SaleOrder.startedForResult(activity, UploadDocumentsActivityMorocco.class);
        UploadDocumentsActivityMorocco screen = Robolectric.buildActivity(UploadDocumentsActivityMorocco.class, started.intent).setup().get();
        for (File side : screen.uploadBothSides ? new File[]{screen.frontFile, screen.backFile} : new File[]{screen.frontFile}) {
            Intent taking = shadowOf(screen).getNextStartedActivity();
            Uri picked = Uri.parse("content://downloads/" + screen.fileType);
            if (screen.isPdf) {
                shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                        .registerInputStream(picked, new ByteArrayInputStream("%PDF-1.4".getBytes()));
            } else {
                Files.write(side.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
            }
            shadowOf(screen).receiveResult(taking, Activity.RESULT_OK, new Intent().setData(picked));
        }
        SignedInPromoter.waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDocumentsOfTheCustomersWorkReachTheBackendAndTheOffersFollowButNotBefore() throws Exception {
        BuildFlags.isMorocco = true;
        backend = SignedInPurchase.begin("SOFAC", KycStep.CREDIT_REQUESTED.getCode(), "NORMAL");
        GcPreferenceStore.getInstance().setEmpType("SRET");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = SignedInPurchase.open(NbfcTagEnum.SOFAC, "NORMAL", UploadDocumentsFragmentMorocco.class);

        upload(0, R.id.camera);
        activity.findViewById(R.id.submit_invoice).performClick();
        assertEquals("Please upload all documents.", ShadowToast.getTextOfLatestToast());
        assertTrue(SaleOrder.step(activity) instanceof UploadDocumentsFragmentMorocco);

        upload(1, R.id.pdf_upload);
        upload(2, R.id.pdf_upload);
        activity.findViewById(R.id.submit_invoice).performClick();
        SignedInPromoter.waitFor(() -> SaleOrder.step(activity) instanceof OffersListFragment);

        JsonArray uploads = backend.records("purchases").get(SignedInPurchase.PURCHASE_ID).getAsJsonArray("uploads");
        assertEquals(String.valueOf(uploads), 4, uploads.size());
        assertTrue(uploads.get(0).getAsJsonObject().get("request").getAsString().contains("CNIE,National Electronic Identity Card (CNIE)"));
        assertTrue(uploads.get(1).getAsJsonObject().get("request").getAsString().contains("CNIE,"));
        assertTrue(uploads.get(2).getAsJsonObject().get("request").getAsString().contains("APEN,Pension certificate"));
        assertTrue(uploads.get(3).getAsJsonObject().get("request").getAsString().contains("RELB,Latest bank statement"));
        assertEquals(KycStep.POI_DOCS_DONE.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
        assertTrue(String.valueOf(SaleOrder.step(activity)), SaleOrder.step(activity) instanceof OffersListFragment);
    }
}
