/*
 * Opens the enrolment activity directly on the Nafath code fragment for a Saudi-flagged purchase
 * at NAFATH_INITIATED, and checks what happens to codes typed into it. Setup turns the static
 * Saudi flag on and stores the mobile number and the Nafath type in preferences. It derives the
 * singleton's nafathEnabled flag from that type and seeds the backend's otp records with the sent
 * code, all before the activity opens. submit types a code, clicks next and runs the main looper.
 * The test then reads the field error, the requests the backend received and the dialog text.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;

/**
 * The Nafath step of a Saudi (TAMAM) sale, as the questions screen leaves it for a Nafath
 * purchase: a short code is not sent, and a code the stand-in refuses cancels the loan (a
 * confirmed code is seen in the Saudi sale from the home screen).
 */
@RunWith(RobolectricTestRunner.class)
public class SaudiNafathTest {
    /**
     * The sent code has six digits. The test's short code has four, and its refused code has six
     * digits that differ from this one.
     */
    private static final String SENT_CODE = "482913";
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    /** A TAMAM purchase at NAFATH_INITIATED; the partner has sent the customer the code by SMS. */
    @Before
    public void open() throws Exception {
        BuildFlags.isSaudiArabia = true;
        backend = SignedInPurchase.begin("TAMAM", KycStep.NAFATH_INITIATED.getCode(), "NORMAL");
        GcPreferenceStore.getInstance().setMobileNumber("966512345678");
        GcPreferenceStore.getInstance().setNafathType("NAFATH");
        // nafathEnabled is computed from the stored type rather than set directly, so it follows
        // whatever setNafathType stored; with NAFATH it is true.
        NachDocumentManager.getInstance().nafathEnabled = GcPreferenceStore.getInstance().getNafathType().equalsIgnoreCase("NAFATH");
        JsonObject sms = new JsonObject();
        sms.addProperty("OTP", SENT_CODE);
        sms.addProperty("userPhoneNumber", "966512345678");
        // The record is keyed by purchase id and carries the same phone number that is stored in
        // preferences.
        backend.records("otp").put(SignedInPurchase.PURCHASE_ID, sms);
        // Opens straight on NafathCodeSaudiFragment, without walking through the earlier screens.
        activity = SignedInPurchase.open(NbfcTagEnum.TAMAM, "NORMAL", NafathCodeSaudiFragment.class);
    }

    @After
    public void tearDown() throws Exception {
        // Both static values are reset so that the Saudi flow and Nafath mode do not carry into
        // later tests in the process.
        BuildFlags.isSaudiArabia = BuildFlags.IS_SAUDI_ARABIA;
        NachDocumentManager.getInstance().nafathEnabled = false;
        backend.stop();
    }

    private void submit(String code) {
        ((TextView) activity.findViewById(R.id.nafath_pin_field)).setText(code);
        activity.findViewById(R.id.btnNextNafath).performClick();
        // Idling the main looper runs the work posted by the click, so the checks that follow see
        // its outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aShortCodeIsNotSentAndARefusedOneCancelsTheLoan() throws Exception {
        // Four digits is too short. The field shows the invalid-OTP error and no request reaches
        // the backend, since received stays empty.
        submit("4829");
        assertEquals(activity.getString(R.string.text_invalid_otp), String.valueOf(((TextView) activity.findViewById(R.id.nafath_pin_field)).getError()));
        assertTrue(backend.received.isEmpty());

        // A full-length code that differs from SENT_CODE is sent, and the backend refuses it.
        submit("111111");
        SignedInPromoter.waitFor(() -> SaleOrder.dialogText().contains("Loan is cancelled."));

        assertTrue(SaleOrder.dialogText(), SaleOrder.dialogText().contains("Loan is cancelled."));
        // After the refusal the app calls an endpoint whose path ends in /cancel.
        assertTrue(backend.received.stream().anyMatch(r -> r.getPath().endsWith("/cancel")));
        assertEquals(4, GcPreferenceStore.getInstance().getTrustSocialStatus());
        // The purchase state code stays at NAFATH_INITIATED even though the loan is cancelled.
        assertEquals(KycStep.NAFATH_INITIATED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }
}
