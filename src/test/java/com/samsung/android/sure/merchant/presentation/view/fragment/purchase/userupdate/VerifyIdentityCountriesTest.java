/*
 * Fills the Indonesian and Saudi identity forms of the enrolment with SaleOrder's static helpers
 * (type, click, pickOnClick, error) and checks what submitting does. Each test turns on its
 * BuildFlags country switch before open, so the device list opens that country's form, and
 * tearDown restores the switches. Indonesia checks the OTP and NIK, shows a consent and only then
 * sends the user to the backend. Saudi checks proof of identity and national id and keeps the
 * customer in GcPreferenceStore for the next step without sending anything.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import static com.samsung.android.sure.merchant.standin.SaleOrder.click;
import static com.samsung.android.sure.merchant.standin.SaleOrder.error;
import static com.samsung.android.sure.merchant.standin.SaleOrder.pickOnClick;
import static com.samsung.android.sure.merchant.standin.SaleOrder.type;
import static com.samsung.android.sure.merchant.standin.SaleOrder.yearsFromNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;

/**
 * The identity forms of the country builds, each opened under its country's switch as the device
 * list opens it: a valid form reaches the stand-in and the sale moves on; a wrong id is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityCountriesTest {
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        SignedInPurchase.countrySwitchesBack();
        backend.stop();
    }

    /** A signed-in promoter's purchase with that partner, past the OTP: the first phone of the list is picked. */
    private void open(String partner, Class<? extends Fragment> step) throws Exception {
        // The purchase starts at OTP_VERIFIED with the normal purchase type.
        backend = SignedInPurchase.begin(partner, "OTP_VERIFIED", "NORMAL");
        activity = SignedInPurchase.pickFirstPhone(backend, "NORMAL", step);
    }

    private String seen() {
        // Used as an assertion message, so a failure prints what the backend received.
        return SaleOrder.seen(backend, activity);
    }

    @Test
    public void indonesiaSendsTheVerifiedCustomerAfterConsentAndRefusesAShortNik() throws Exception {
        // Set before open, so the device list opens the Indonesian form.
        BuildFlags.isIndonesia = true;
        open("KREDIVO", VerifyIdentityIndonesiaFragment.class);
        type(activity, R.id.etFirstName, "Budi");
        type(activity, R.id.etLastName, "Santoso");
        type(activity, R.id.etPlaceOfBirth, "Bandung");
        // Fifteen digits: refused on submit with error_enter_valid_nik; the sixteen-digit id below
        // passes.
        type(activity, R.id.etNIK, "320101010190000");
        type(activity, R.id.etGender, activity.getResources().getStringArray(R.array.array_name)[0]);
        type(activity, R.id.tvDOB, yearsFromNow(-30));
        type(activity, R.id.eactvEmailAddress, "budi@example.com");
        type(activity, R.id.etPhoneNumber, "8123456789");
        // Asks for an OTP, then types the one the backend issued for the purchase.
        click(activity, R.id.btnGetOTP);
        type(activity, R.id.etEnterOTP, SignedInPurchase.issuedOtp(backend));

        click(activity, R.id.btnPreApprovalCheck);
        assertEquals(activity.getString(R.string.error_enter_valid_nik), error(activity, R.id.etNIK));
        type(activity, R.id.etNIK, "3201010101900001");
        click(activity, R.id.btnPreApprovalCheck);
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.rlConsentContainer).getVisibility() == View.VISIBLE);
        assertEquals(seen(), View.VISIBLE, activity.findViewById(R.id.rlConsentContainer).getVisibility());
        // Passing the checks shows the consent but sends no user yet.
        assertNull(SignedInPurchase.sentUser(backend));

        // Advances the main looper's clock by 170 seconds, running the tasks posted for that span,
        // before consent and Next.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(170));
        click(activity, R.id.cbAgreeTermsAndConditions);
        click(activity, R.id.btnNext);
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof VerifyIdentityIndonesiaFragment));

        JsonObject user = SignedInPurchase.sentUser(backend);
        assertTrue(seen(), user != null);
        // Indonesia's 62 is put before the typed phone: 8123456789 is sent as 628123456789.
        assertEquals("628123456789", user.get("mobileNumber").getAsString());
        assertEquals("Budi", user.get("firstName").getAsString());
        assertFalse(SaleOrder.step(activity) instanceof VerifyIdentityIndonesiaFragment);
    }

    /** The Saudi form filled but for the birth date: the first entry of each list, and that national id. */
    public static void fillSaudiButTheBirthDate(SamsungSureCustomerEnrollmentActivity activity, String nationalId) {
        // Index 0 picks the first proof of identity; the other lists take their first entry in the
        // helper below.
        pickOnClick(activity, R.id.etProofOfidentity, 0);
        fillSaudiButTheProofAndBirthDate(activity, nationalId);
    }

    private static void fillSaudiButTheProofAndBirthDate(SamsungSureCustomerEnrollmentActivity activity, String nationalId) {
        type(activity, R.id.etFirstName, "Faisal");
        type(activity, R.id.etLastName, "Alharbi");
        type(activity, R.id.etNationalId, nationalId);
        type(activity, R.id.eactvEmailAddress, "faisal@example.com");
        type(activity, R.id.etPhoneNumber, "512345678");
        // Each of these dropdowns gets its first entry through pickOnClick.
        for (int list : new int[]{R.id.etMaritalStatus, R.id.etResidenceStatus, R.id.etResidenceType,
                R.id.etDependents, R.id.etChildren, R.id.etHousehelpCount}) {
            pickOnClick(activity, list, 0);
        }
    }

    /**
     * A National ID holder's birth date is a Hijri date (the form's Hijri picker writes it): the
     * first day of the Hijri year that many years before this one.
     */
    public static String hijriNewYearsDayAgo(int years) {
        android.icu.util.IslamicCalendar hijri = new android.icu.util.IslamicCalendar();
        // Uses the Umm al-Qura calculation, read at the current time; day and month are always 1,
        // and only the year is computed, as the current Hijri year less years.
        hijri.setCalculationType(android.icu.util.IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        hijri.setTime(new java.util.Date());
        return "1/1/" + (hijri.get(android.icu.util.IslamicCalendar.YEAR) - years);
    }

    @Test
    public void saudiFormWithoutAProofOfIdentityIsRefused() throws Exception {
        BuildFlags.isSaudiArabia = true;
        open("TAMAM", VerifyIdentitySaudiFragment.class);
        // The proof of identity list is left unpicked, the case this test refuses.
        fillSaudiButTheProofAndBirthDate(activity, "2123456789");
        // The birth date as restored from the store; no proof of identity is picked.
        type(activity, R.id.tvDOB, hijriNewYearsDayAgo(31));
        click(activity, R.id.btnPreApprovalCheck);
        assertTrue(seen(), SaleOrder.step(activity) instanceof VerifyIdentitySaudiFragment);
        // The step stays and the proof field shows error_field_required.
        assertEquals(activity.getString(R.string.error_field_required), error(activity, R.id.etProofOfidentity));
    }

    @Test
    public void saudiKeepsTheCustomerForTheNextStepAndRefusesANationalIdNotStartingWithOne() throws Exception {
        BuildFlags.isSaudiArabia = true;
        open("TAMAM", VerifyIdentitySaudiFragment.class);
        fillSaudiButTheBirthDate(activity, "2123456789");
        type(activity, R.id.tvDOB, hijriNewYearsDayAgo(31));
        click(activity, R.id.btnPreApprovalCheck);
        // An id starting with 2 is refused with error_enter_valid_natID; one starting with 1 is
        // accepted below.
        assertEquals(activity.getString(R.string.error_enter_valid_natID), error(activity, R.id.etNationalId));
        assertTrue(SaleOrder.step(activity) instanceof VerifyIdentitySaudiFragment);

        type(activity, R.id.etNationalId, "1123456789");
        click(activity, R.id.btnPreApprovalCheck);
        // Passes when the Saudi step was left or the activity is finishing.
        assertFalse(seen(), SaleOrder.step(activity) instanceof VerifyIdentitySaudiFragment && !activity.isFinishing());
        assertEquals("1123456789", GcPreferenceStore.getInstance().getCommonIdentitycardNumber());
        // The national id and the mobile with 966 in front (512345678 becomes 966512345678) are
        // kept in the store.
        assertEquals("966512345678", GcPreferenceStore.getInstance().getMobileNumber());
        // The Saudi form sends nothing itself: the customer goes with the next step's request.
        assertTrue(backend.received.isEmpty());
    }
}
