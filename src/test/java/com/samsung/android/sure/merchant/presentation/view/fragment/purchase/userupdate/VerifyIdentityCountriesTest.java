package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import static com.samsung.android.sure.merchant.standin.SaleOrder.click;
import static com.samsung.android.sure.merchant.standin.SaleOrder.error;
import static com.samsung.android.sure.merchant.standin.SaleOrder.type;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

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
        BuildFlags.isIndonesia = BuildFlags.IS_INDONESIA;
        BuildFlags.isThailand = BuildFlags.IS_THAILAND;
        BuildFlags.isVietnam = BuildFlags.IS_VIETNAM;
        BuildFlags.isPhilippines = BuildFlags.IS_PHILIPPINES;
        BuildFlags.isSaudiArabia = BuildFlags.IS_SAUDI_ARABIA;
        BuildFlags.isMorocco = BuildFlags.IS_MOROCCO;
        BuildFlags.isTaiwan = false;
        backend.stop();
    }

    /** A signed-in promoter's purchase with that partner, past the OTP: the first phone of the list is picked. */
    private void open(String partner, Class<? extends Fragment> step) throws Exception {
        backend = SignedInPurchase.begin(partner, "OTP_VERIFIED", "NORMAL");
        activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class,
                new android.content.Intent().putExtra("purchase_request_type", "NORMAL")).setup().get();
        androidx.recyclerview.widget.RecyclerView phones = activity.findViewById(R.id.device_recycler_view);
        SignedInPromoter.waitFor(() -> phones.getAdapter() != null && phones.getAdapter().getItemCount() > 0);
        phones.measure(0, 0);
        phones.layout(0, 0, 1000, 4000);
        phones.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(SaleOrder.step(activity)), step.isInstance(SaleOrder.step(activity)));
        backend.received.clear();
    }

    private static String bornYearsAgo(int years) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, -years);
        date.add(Calendar.DAY_OF_MONTH, -2);
        return date.get(Calendar.DAY_OF_MONTH) + "/" + (date.get(Calendar.MONTH) + 1) + "/" + date.get(Calendar.YEAR);
    }

    private JsonObject sentUser() {
        JsonObject purchase = backend.records("purchases").get(SignedInPurchase.PURCHASE_ID);
        return purchase.has("user") ? purchase.getAsJsonObject("user").getAsJsonObject("user") : null;
    }

    /** What the stand-in received and what the screen shows, for failure messages. */
    private String seen() {
        StringBuilder s = new StringBuilder();
        for (okhttp3.mockwebserver.RecordedRequest r : backend.received) {
            s.append(r.getMethod()).append(' ').append(r.getPath()).append('\n');
        }
        return s + " step=" + SaleOrder.step(activity) + " dialog=" + SaleOrder.dialogText()
                + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private String issuedOtp() throws Exception {
        SignedInPromoter.waitFor(() -> backend.records("otp").containsKey(SignedInPurchase.PURCHASE_ID));
        return backend.records("otp").get(SignedInPurchase.PURCHASE_ID).get("OTP").getAsString();
    }

    @Test
    public void indonesiaSendsTheVerifiedCustomerAfterConsentAndRefusesAShortNik() throws Exception {
        BuildFlags.isIndonesia = true;
        open("KREDIVO", VerifyIdentityIndonesiaFragment.class);
        type(activity, R.id.etFirstName, "Budi");
        type(activity, R.id.etLastName, "Santoso");
        type(activity, R.id.etPlaceOfBirth, "Bandung");
        type(activity, R.id.etNIK, "320101010190000");
        type(activity, R.id.etGender, activity.getResources().getStringArray(R.array.array_name)[0]);
        type(activity, R.id.tvDOB, bornYearsAgo(30));
        type(activity, R.id.eactvEmailAddress, "budi@example.com");
        type(activity, R.id.etPhoneNumber, "8123456789");
        click(activity, R.id.btnGetOTP);
        type(activity, R.id.etEnterOTP, issuedOtp());

        click(activity, R.id.btnPreApprovalCheck);
        assertEquals(activity.getString(R.string.error_enter_valid_nik), error(activity, R.id.etNIK));
        type(activity, R.id.etNIK, "3201010101900001");
        click(activity, R.id.btnPreApprovalCheck);
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.rlConsentContainer).getVisibility() == View.VISIBLE);
        assertEquals(seen(), View.VISIBLE, activity.findViewById(R.id.rlConsentContainer).getVisibility());
        assertNull(sentUser());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(170));
        click(activity, R.id.cbAgreeTermsAndConditions);
        click(activity, R.id.btnNext);
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof VerifyIdentityIndonesiaFragment));

        JsonObject user = sentUser();
        assertTrue(seen(), user != null);
        assertEquals("628123456789", user.get("mobileNumber").getAsString());
        assertEquals("Budi", user.get("firstName").getAsString());
        assertFalse(SaleOrder.step(activity) instanceof VerifyIdentityIndonesiaFragment);
    }

    /** Picks the item at that position from the list the field opens. */
    private void pick(int id, int position) {
        click(activity, id);
        android.widget.ListView list = SaleOrder.list(shadowOf(activity.getApplication())
                .getLatestPopupWindow().getContentView());
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saudiKeepsTheCustomerForTheNextStepAndRefusesANationalIdNotStartingWithOne() throws Exception {
        BuildFlags.isSaudiArabia = true;
        open("TAMAM", VerifyIdentitySaudiFragment.class);
        type(activity, R.id.etFirstName, "Faisal");
        type(activity, R.id.etLastName, "Alharbi");
        pick(R.id.etProofOfidentity, 0);
        // A National ID holder's birth date is a Hijri date (the form's Hijri picker writes it).
        android.icu.util.IslamicCalendar hijri = new android.icu.util.IslamicCalendar();
        hijri.setCalculationType(android.icu.util.IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        hijri.setTime(new java.util.Date());
        type(activity, R.id.tvDOB, "1/1/" + (hijri.get(android.icu.util.IslamicCalendar.YEAR) - 31));
        type(activity, R.id.eactvEmailAddress, "faisal@example.com");
        type(activity, R.id.etPhoneNumber, "512345678");
        pick(R.id.etMaritalStatus, 0);
        pick(R.id.etResidenceStatus, 0);
        pick(R.id.etResidenceType, 0);
        pick(R.id.etDependents, 0);
        pick(R.id.etChildren, 0);
        pick(R.id.etHousehelpCount, 0);
        type(activity, R.id.etNationalId, "2123456789");
        click(activity, R.id.btnPreApprovalCheck);
        assertEquals(activity.getString(R.string.error_enter_valid_natID), error(activity, R.id.etNationalId));
        assertTrue(SaleOrder.step(activity) instanceof VerifyIdentitySaudiFragment);

        type(activity, R.id.etNationalId, "1123456789");
        click(activity, R.id.btnPreApprovalCheck);
        assertFalse(seen(), SaleOrder.step(activity) instanceof VerifyIdentitySaudiFragment && !activity.isFinishing());
        assertEquals("1123456789", GcPreferenceStore.getInstance().getCommonIdentitycardNumber());
        assertEquals("966512345678", GcPreferenceStore.getInstance().getMobileNumber());
        // The Saudi form sends nothing itself: the customer goes with the next step's request.
        assertTrue(backend.received.isEmpty());
    }
}
