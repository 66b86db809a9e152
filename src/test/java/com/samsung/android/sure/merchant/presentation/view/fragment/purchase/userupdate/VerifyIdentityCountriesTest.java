package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import unnamed.KycStep;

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
        BuildFlags.isSaudi = BuildFlags.IS_SAUDI_ARABIA;
        BuildFlags.isSaudiArabia = BuildFlags.IS_SAUDI_ARABIA;
        BuildFlags.isMorocco = BuildFlags.IS_MOROCCO;
        BuildFlags.isTaiwan = false;
        backend.stop();
    }

    /** A signed-in promoter's purchase with that partner, past the OTP: the first phone of the list is picked. */
    private void open(String partner, Class<? extends Fragment> step) throws Exception {
        GcPreferenceStore.instance = null;
        backend = SignedInPurchase.start(partner, "OTP_VERIFIED");
        GcPreferenceStore.getInstance().setPurchaseTypeCode("NORMAL");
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

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private CharSequence error(int id) {
        return ((TextView) activity.findViewById(id)).getError();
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
        type(R.id.etFirstName, "Budi");
        type(R.id.etLastName, "Santoso");
        type(R.id.etPlaceOfBirth, "Bandung");
        type(R.id.etNIK, "320101010190000");
        type(R.id.etGender, activity.getResources().getStringArray(R.array.array_name)[0]);
        type(R.id.tvDOB, bornYearsAgo(30));
        type(R.id.eactvEmailAddress, "budi@example.com");
        type(R.id.etPhoneNumber, "8123456789");
        click(R.id.btnGetOTP);
        type(R.id.etEnterOTP, issuedOtp());

        click(R.id.btnPreApprovalCheck);
        assertEquals(activity.getString(R.string.error_enter_valid_nik), error(R.id.etNIK));
        type(R.id.etNIK, "3201010101900001");
        click(R.id.btnPreApprovalCheck);
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.rlConsentContainer).getVisibility() == View.VISIBLE);
        assertEquals(seen(), View.VISIBLE, activity.findViewById(R.id.rlConsentContainer).getVisibility());
        assertNull(sentUser());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(170));
        click(R.id.cbAgreeTermsAndConditions);
        click(R.id.btnNext);
        SignedInPromoter.waitFor(() -> !(SaleOrder.step(activity) instanceof VerifyIdentityIndonesiaFragment));

        JsonObject user = sentUser();
        assertTrue(seen(), user != null);
        assertEquals("628123456789", user.get("mobileNumber").getAsString());
        assertEquals("Budi", user.get("firstName").getAsString());
        assertFalse(SaleOrder.step(activity) instanceof VerifyIdentityIndonesiaFragment);
    }

    /** Picks the item at that position from the list the field opens. */
    private void pick(int id, int position) {
        click(id);
        android.widget.ListView list = listIn(shadowOf(activity.getApplication())
                .getLatestPopupWindow().getContentView());
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.widget.ListView listIn(View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView list = listIn(((android.view.ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    @Test
    public void saudiKeepsTheCustomerForTheNextStepAndRefusesANationalIdNotStartingWithOne() throws Exception {
        BuildFlags.isSaudi = true;
        BuildFlags.isSaudiArabia = true;
        open("TAMAM", VerifyIdentitySaudiFragment.class);
        type(R.id.etFirstName, "Faisal");
        type(R.id.etLastName, "Alharbi");
        pick(R.id.etProofOfidentity, 0);
        // A National ID holder's birth date is a Hijri date (the form's Hijri picker writes it).
        android.icu.util.IslamicCalendar hijri = new android.icu.util.IslamicCalendar();
        hijri.setCalculationType(android.icu.util.IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        hijri.setTime(new java.util.Date());
        type(R.id.tvDOB, "1/1/" + (hijri.get(android.icu.util.IslamicCalendar.YEAR) - 31));
        type(R.id.eactvEmailAddress, "faisal@example.com");
        type(R.id.etPhoneNumber, "512345678");
        pick(R.id.etMaritalStatus, 0);
        pick(R.id.etResidenceStatus, 0);
        pick(R.id.etResidenceType, 0);
        pick(R.id.etDependents, 0);
        pick(R.id.etChildren, 0);
        pick(R.id.etHousehelpCount, 0);
        type(R.id.etNationalId, "2123456789");
        click(R.id.btnPreApprovalCheck);
        assertEquals(activity.getString(R.string.error_enter_valid_natID), error(R.id.etNationalId));
        assertTrue(SaleOrder.step(activity) instanceof VerifyIdentitySaudiFragment);

        type(R.id.etNationalId, "1123456789");
        click(R.id.btnPreApprovalCheck);
        assertFalse(seen(), SaleOrder.step(activity) instanceof VerifyIdentitySaudiFragment && !activity.isFinishing());
        assertEquals("1123456789", GcPreferenceStore.getInstance().getCommonIdentitycardNumber());
        assertEquals("966512345678", GcPreferenceStore.getInstance().getMobileNumber());
        // The Saudi form sends nothing itself: the customer goes with the next step's request.
        assertTrue(backend.received.isEmpty());
    }
}
