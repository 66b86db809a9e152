/*
 * Robolectric tests for the identity forms of several country builds. Each test turns on one
 * static BuildFlags country switch before open(), and tearDown restores the switches. The valid
 * paths fill a form, request an OTP, type the OTP the backend issued and press the pre-approval
 * check. agreeAndGoOn then waits for the consent block, ticks it, presses Next and waits for the
 * form to be replaced. Finally sentUser shows what was sent. open() can run more than once in a
 * test: it stops the previous backend and clears the stored preferences, which the refusal test
 * relies on as it walks through four forms.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import static com.samsung.android.sure.merchant.standin.SaleOrder.pickOnClick;
import static com.samsung.android.sure.merchant.standin.SaleOrder.yearsFromNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.activity.PlacePickerActivity;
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
 * The identity forms of the Thai, Vietnamese, Philippine and Moroccan builds, each opened under its
 * country's switch as the device list opens it: a valid form reaches the stand-in (or is kept for
 * the next step) and the sale moves on; the Saudi form's Hijri birth-date picker; the forms' refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyIdentityMoreCountriesTest {
    /**
     * Replaced on every open(), so after several opens it holds only the latest sale's backend.
     */
    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity activity;

    @After
    public void tearDown() throws Exception {
        // Puts back the country switches that the tests turn on.
        SignedInPurchase.countrySwitchesBack();
        // A test that fails before open() leaves this null.
        if (backend != null) {
            backend.stop();
        }
    }

    /** A signed-in promoter's purchase with that partner, past the OTP: the first phone of the list is picked. */
    private void open(String partner, Class<? extends Fragment> step) throws Exception {
        if (backend != null) {
            // A new sale in the same test: the customer of the last one is forgotten.
            backend.stop();
            // commit() writes the cleared preferences synchronously, so the next begin() and form
            // do not see the earlier customer.
            org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("gc_preferences", 0).edit().clear().commit();
        }
        backend = SignedInPurchase.begin(partner, "OTP_VERIFIED", "NORMAL");
        activity = SignedInPurchase.pickFirstPhone(backend, "NORMAL", step);
    }

    private String seen() {
        return SaleOrder.seen(backend, activity);
    }

    /** Agrees on the consent the form shows after the customer's details, and goes on. */
    private void agreeAndGoOn(Class<? extends Fragment> form) throws Exception {
        // Polls until the consent block shows. The assertion after it then reports seen() if the
        // wait gave up.
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.rlConsentContainer).getVisibility() == View.VISIBLE);
        assertEquals(seen(), View.VISIBLE, activity.findViewById(R.id.rlConsentContainer).getVisibility());
        // Moves the main looper's clock 170 seconds ahead before the box is ticked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(170));
        // Both the agree tick and Next are needed to leave the form.
        SaleOrder.click(activity, R.id.cbAgreeTermsAndConditions);
        SaleOrder.click(activity, R.id.btnNext);
        // Compares by class object, so the caller's form type decides when the step has moved on.
        SignedInPromoter.waitFor(() -> !form.isInstance(SaleOrder.step(activity)));
        assertFalse(seen(), form.isInstance(SaleOrder.step(activity)));
    }

    /** The Thai form filled for Somchai Jaidee, mobile 0812345678, with that national id. */
    public static void fillThailand(android.app.Activity activity, String nationalId) {
        SaleOrder.type(activity, R.id.etFirstName, "Somchai");
        SaleOrder.type(activity, R.id.etLastName, "Jaidee");
        SaleOrder.type(activity, R.id.etNationalId, nationalId);
        // The issuance date is two years back and the expiry five years ahead. The expiry string
        // is later compared with what the backend receives.
        SaleOrder.type(activity, R.id.tvIdIssuanceDate, yearsFromNow(-2));
        SaleOrder.type(activity, R.id.tvIdExpiryDate, yearsFromNow(5));
        // Index 0 picks the first entry of that string array.
        SaleOrder.type(activity, R.id.etGender, activity.getResources().getStringArray(R.array.array_name)[0]);
        SaleOrder.type(activity, R.id.tvDOB, yearsFromNow(-30));
        SaleOrder.type(activity, R.id.eactvEmailAddress, "somchai@example.com");
        SaleOrder.type(activity, R.id.etPhoneNumber, "0812345678");
    }

    @Test
    public void thailandVerifiesTheCustomersMobileThenSendsTheCustomerAfterConsent() throws Exception {
        BuildFlags.isThailand = true;
        open("KBJ", VerifyIdentityThailandFragment.class);
        fillThailand(activity, "1101700203450");
        // The mobile typed as 0812345678 reaches the OTP record as 660812345678: the leading 0 is
        // dropped and 66 put in front.
        SaleOrder.click(activity, R.id.btnGetOTP);
        SaleOrder.type(activity, R.id.etEnterOTP, SignedInPurchase.issuedOtp(backend));
        assertEquals("660812345678", backend.records("otp").get(SignedInPurchase.PURCHASE_ID).get("userPhoneNumber").getAsString());

        SaleOrder.click(activity, R.id.btnPreApprovalCheck);
        agreeAndGoOn(VerifyIdentityThailandFragment.class);

        JsonObject user = SignedInPurchase.sentUser(backend);
        assertTrue(seen(), user != null);
        assertEquals("660812345678", user.get("mobileNumber").getAsString());
        assertEquals("1101700203450", user.get("nationalId").getAsString());
        // The expiry is sent in the same format that yearsFromNow gave the field.
        assertEquals(yearsFromNow(5), user.get("IdExpiryDate").getAsString());
    }

    @Test
    public void thaiReturningCustomersIdExpiryFieldShowsTheStoredExpiryDate() throws Exception {
        BuildFlags.isThailand = true;
        // The backend is started first so the date of birth and ID expiry are stored before the
        // form opens and reads them.
        backend = SignedInPurchase.begin("KBJ", "OTP_VERIFIED", "NORMAL");
        GcPreferenceStore.getInstance().setDob("1994-05-01");
        GcPreferenceStore.getInstance().setIdExpiryDate("2030-06-15");
        activity = SignedInPurchase.pickFirstPhone(backend, "NORMAL", VerifyIdentityThailandFragment.class);
        // Stored 2030-06-15 is shown as 15/6/2030, day first and without leading zeros.
        assertEquals("15/6/2030", ((TextView) activity.findViewById(R.id.tvIdExpiryDate)).getText().toString());
    }

    private void fillVietnam(String idCard) {
        SaleOrder.type(activity, R.id.etFirstName, "Lan");
        SaleOrder.type(activity, R.id.etLastName, "Nguyen");
        SaleOrder.type(activity, R.id.etPlaceOfBirth, "Hanoi");
        SaleOrder.type(activity, R.id.etIDCardNo, idCard);
        SaleOrder.type(activity, R.id.etGender, activity.getResources().getStringArray(R.array.array_name)[1]);
        SaleOrder.type(activity, R.id.tvDOB, yearsFromNow(-30));
        SaleOrder.type(activity, R.id.eactvEmailAddress, "lan@example.com");
        // Typed without a leading 0. With 84 in front it becomes 84912345678 in the test below.
        SaleOrder.type(activity, R.id.etPhoneNumber, "912345678");
        SaleOrder.type(activity, R.id.etLocationDetails, "Floor 3, next to the market");
        SaleOrder.click(activity, R.id.cbLinkSamsungPrivacyPolicy);
    }

    /** The customer's home as the place picker hands it back. */
    private void pickHomeOnTheMap() {
        // The click starts PlacePickerActivity for a result. The result is then fed back through
        // the shadow using the intent of that start.
        SaleOrder.click(activity, R.id.currentlandmarkselector);
        Intent picked = new Intent()
                .putExtra("map_address", "12 Hang Bai, Hoan Kiem, Hanoi")
                .putExtra("map_address_lat", 21.025).putExtra("map_address_lng", 105.853)
                .putExtra("customer_city", "Hanoi").putExtra("customer_state", "Hanoi")
                .putExtra("customer_pin", "100000");
        shadowOf(activity).receiveResult(SaleOrder.startedForResult(activity, PlacePickerActivity.class).intent,
                Activity.RESULT_OK, picked);
        // Runs the posted work, so the picked address is in the form before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void vietnamSendsTheCustomerWithTheMobilesOtpAndTheAddressPickedOnTheMap() throws Exception {
        BuildFlags.isVietnam = true;
        open("KREDIVO_VN", VerifyIdentityVietnamFragment.class);
        fillVietnam("012345678901");
        SaleOrder.click(activity, R.id.btnGetOTP);
        // The code is on its way: its timer runs and the form waits for it (no consent yet).
        SignedInPromoter.waitFor(() -> activity.findViewById(R.id.llTimeCounter).getVisibility() == View.VISIBLE);
        assertEquals(seen(), View.VISIBLE, activity.findViewById(R.id.llTimeCounter).getVisibility());
        // The consent block stays GONE until the pre-approval check.
        assertEquals(View.GONE, activity.findViewById(R.id.rlConsentContainer).getVisibility());
        SaleOrder.type(activity, R.id.etEnterOTP, SignedInPurchase.issuedOtp(backend));
        assertEquals("84912345678", backend.records("otp").get(SignedInPurchase.PURCHASE_ID).get("userPhoneNumber").getAsString());
        pickHomeOnTheMap();

        SaleOrder.click(activity, R.id.btnPreApprovalCheck);
        agreeAndGoOn(VerifyIdentityVietnamFragment.class);

        JsonObject purchase = backend.records("purchases").get(SignedInPurchase.PURCHASE_ID);
        JsonObject user = SignedInPurchase.sentUser(backend);
        assertTrue(seen(), user != null);
        assertEquals("84912345678", user.get("mobileNumber").getAsString());
        assertEquals("012345678901", user.get("idCardVN").getAsString());
        // otpVN must equal the OTP the backend recorded for this purchase.
        assertEquals(backend.records("otp").get(SignedInPurchase.PURCHASE_ID).get("OTP").getAsString(), user.get("otpVN").getAsString());
        JsonObject address = purchase.getAsJsonObject("user").getAsJsonObject("address");
        // The street address joins the map address and the location details with '#': "12 Hang
        // Bai, Hoan Kiem, Hanoi" + "#" + "Floor 3, next to the market".
        assertEquals("12 Hang Bai, Hoan Kiem, Hanoi#Floor 3, next to the market", address.get("streetAddress").getAsString());
        // The city comes from the customer_city extra of the picked place.
        assertEquals("Hanoi", address.get("city").getAsString());
    }

    @Test
    public void vietnamsPlaceSearchTappedWithNoQueryStaysOpenForOneThenSearchesIt() throws Exception {
        BuildFlags.isVietnam = true;
        open("KREDIVO_VN", VerifyIdentityVietnamFragment.class);
        SaleOrder.click(activity, R.id.currentlandmarkselector);
        // The picker is built with the intent that the form started, so it gets the same extras.
        PlacePickerActivity picker = org.robolectric.Robolectric.buildActivity(PlacePickerActivity.class,
                SaleOrder.startedForResult(activity, PlacePickerActivity.class).intent).setup().get();
        picker.findViewById(R.id.tvAddress).performClick();
        // Runs the show transaction, so the search dialog can be found by its tag.
        picker.getFragmentManager().executePendingTransactions();
        android.app.Dialog search = ((android.app.DialogFragment) picker.getFragmentManager()
                .findFragmentByTag("places_initial_search_query")).getDialog();

        // With an empty query, the tap keeps the dialog open and only shows the
        // enter_initial_query toast.
        search.findViewById(R.id.search_initial_query).performClick();
        assertTrue(search.isShowing());
        assertEquals(picker.getString(R.string.enter_initial_query), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.location_initial_query)).setText("Hoan Kiem");
        // With a query typed, the tap closes the dialog and starts the Places autocomplete
        // activity for a result.
        search.findViewById(R.id.search_initial_query).performClick();
        assertFalse(search.isShowing());
        assertEquals(com.google.android.libraries.places.widget.AutocompleteActivity.class.getName(),
                shadowOf(picker).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    private void fillPhilippines(String passport) {
        // pickOnClick chooses the given index in the list that the field opens.
        pickOnClick(activity, R.id.etTitle, 0);
        SaleOrder.type(activity, R.id.etFirstName, "Jose");
        pickOnClick(activity, R.id.etMiddleNamePresent, 1);
        SaleOrder.type(activity, R.id.etLastName, "Reyes");
        SaleOrder.type(activity, R.id.etMotherFirstName, "Maria");
        SaleOrder.type(activity, R.id.etMotherLastName, "Santos");
        pickOnClick(activity, R.id.etIdType, 0);
        // A seven-character number, refused in the refusal test with error_enter_valid_ph.
        SaleOrder.type(activity, R.id.etIdCardNumber, passport);
        pickOnClick(activity, R.id.etSelectCivilStatus, 1);
        pickOnClick(activity, R.id.etNationality, 0);
        SaleOrder.type(activity, R.id.etEmail, "jose@example.com");
        SaleOrder.type(activity, R.id.tvDOB, yearsFromNow(-30));
        SaleOrder.type(activity, R.id.etPhoneNumber, "9171234567");
    }

    /** The Moroccan form filled, the second city of its list picked, with that postal code. */
    public static void fillMorocco(android.app.Activity activity, String zipCode) {
        SaleOrder.type(activity, R.id.etFirstName, "Youssef");
        SaleOrder.type(activity, R.id.etLastName, "Benali");
        SaleOrder.type(activity, R.id.etNationalId, "BE123456");
        pickOnClick(activity, R.id.etMaritalStatus, 1);
        pickOnClick(activity, R.id.etGender, 0);
        android.widget.AutoCompleteTextView city = activity.findViewById(R.id.etCity);
        // The dropdown is opened and the looper idled so the city list is filled before the second
        // entry is selected and completed into the field.
        city.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        city.setListSelection(1);
        city.performCompletion();
        SaleOrder.type(activity, R.id.etZipCode, zipCode);
        SaleOrder.type(activity, R.id.eactvAddress, "24 Rue Tarik Ibn Ziad");
        SaleOrder.type(activity, R.id.eactvCompleteAddress, "Apartment 5, Maarif");
        SaleOrder.type(activity, R.id.tvDOB, yearsFromNow(-30));
        SaleOrder.type(activity, R.id.eactvEmailAddress, "youssef@example.com");
        SaleOrder.type(activity, R.id.etPhoneNumber, "612345678");
    }

    @Test
    public void theFormsRefuseAWrongThaiIdAnAddressNotPickedAPassportOfTheWrongFormAndAShortPostalCode() throws Exception {
        // The Thai ID here differs from the accepted one only in its last digit.
        BuildFlags.isThailand = true;
        open("KBJ", VerifyIdentityThailandFragment.class);
        fillThailand(activity, "1101700203451");
        SaleOrder.click(activity, R.id.btnPreApprovalCheck);
        assertEquals(activity.getString(R.string.error_enter_valid_national_id), SaleOrder.error(activity, R.id.etNationalId));
        // Each switch goes back to its build constant before the next form, so only one country is
        // on at a time.
        BuildFlags.isThailand = BuildFlags.IS_THAILAND;

        BuildFlags.isVietnam = true;
        // The second open() stops the Thai backend and clears the stored customer.
        open("KREDIVO_VN", VerifyIdentityVietnamFragment.class);
        fillVietnam("012345678901");
        // An OTP is typed without one being requested, and the residence address is typed rather
        // than picked on the map. The form refuses the address and keeps consent hidden.
        SaleOrder.type(activity, R.id.etEnterOTP, "123456");
        SaleOrder.type(activity, R.id.etResidenceAddress, "Hue");
        SaleOrder.click(activity, R.id.btnPreApprovalCheck);
        assertEquals(activity.getString(R.string.text_address_not_selected_alert), SaleOrder.error(activity, R.id.etResidenceAddress));
        assertEquals(View.GONE, activity.findViewById(R.id.rlConsentContainer).getVisibility());
        BuildFlags.isVietnam = BuildFlags.IS_VIETNAM;

        BuildFlags.isPhilippines = true;
        open("UNIONBANKPH", VerifyIdentityPhilippinesFragment.class);
        fillPhilippines("1234567");
        SaleOrder.click(activity, R.id.btnPreApprovalCheck);
        assertEquals(activity.getString(R.string.error_enter_valid_ph), SaleOrder.error(activity, R.id.etIdCardNumber));
        BuildFlags.isPhilippines = BuildFlags.IS_PHILIPPINES;

        BuildFlags.isMorocco = true;
        open("SOFAC", VerifyIdentityMoroccoFragment.class);
        // A four-digit postal code is refused with error_field_valid_zipcode.
        fillMorocco(activity, "2025");
        SaleOrder.click(activity, R.id.btnPreApprovalCheck);
        assertEquals(activity.getString(R.string.error_field_valid_zipcode), SaleOrder.error(activity, R.id.etZipCode));
        assertTrue(SaleOrder.step(activity) instanceof VerifyIdentityMoroccoFragment);
        // Checks only the Moroccan backend from the last open(): the refused form sent nothing.
        assertTrue(seen(), backend.received.isEmpty());
    }

    /** The wheels of the date dialog the Hijri picker shows: day, month, year. */
    private static java.util.List<android.widget.NumberPicker> wheels(View view, java.util.List<android.widget.NumberPicker> found) {
        if (view instanceof android.widget.NumberPicker) {
            found.add((android.widget.NumberPicker) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                wheels(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    @Test
    public void saudiNationalIdHoldersBirthDateIsPickedInTheHijriCalendarAndPassesTheAgeRule() throws Exception {
        // The picker opens on today's Hijri date, read from the (here simulated) clock: set it to now.
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        BuildFlags.isSaudiArabia = true;
        open("TAMAM", VerifyIdentitySaudiFragment.class);
        // Uses another test class's helper that fills every Saudi field except the birth date.
        VerifyIdentityCountriesTest.fillSaudiButTheBirthDate(activity, "1123456789");

        SaleOrder.click(activity, R.id.tvDOB);
        // Idles one second, so the date dialog is shown before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog != null && dialog.isShowing());
        java.util.List<android.widget.NumberPicker> wheels = wheels(dialog.getWindow().getDecorView(), new java.util.ArrayList<>());
        android.widget.NumberPicker day = wheels.get(0);
        android.widget.NumberPicker month = wheels.get(1);
        android.widget.NumberPicker year = wheels.get(2);
        // Today's Hijri year uses the Umm al-Qura calculation, and the year wheel must open on it.
        android.icu.util.IslamicCalendar today = new android.icu.util.IslamicCalendar();
        today.setCalculationType(android.icu.util.IslamicCalendar.CalculationType.ISLAMIC_UMALQURA);
        today.setTime(new java.util.Date());
        assertEquals(today.get(android.icu.util.IslamicCalendar.YEAR), year.getValue());
        // Month value 0 is shown as month 1. For example, with a current Hijri year of 1446 the
        // field reads 1/1/1415.
        year.setValue(year.getValue() - 31);
        month.setValue(0);
        day.setValue(1);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        String hijriBirth = "1/1/" + (today.get(android.icu.util.IslamicCalendar.YEAR) - 31);
        assertEquals(hijriBirth, ((TextView) activity.findViewById(R.id.tvDOB)).getText().toString());
        assertFalse(dialog.isShowing());

        SaleOrder.click(activity, R.id.btnPreApprovalCheck);
        // Passes when the Saudi form is gone or the activity is finishing, meaning the 31-year-old
        // birth date cleared the check.
        assertFalse(seen(), SaleOrder.step(activity) instanceof VerifyIdentitySaudiFragment && !activity.isFinishing());
        // The stored date of birth is whatever OfferUtils.formatDob gives for the Hijri text shown
        // in the field.
        assertEquals(unnamed.OfferUtils.formatDob(hijriBirth), GcPreferenceStore.getInstance().getDob());
    }
}
