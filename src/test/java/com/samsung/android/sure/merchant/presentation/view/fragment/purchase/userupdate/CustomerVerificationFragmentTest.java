/*
 * Drives the customer-number step of the enrolment against a BackendStandIn started in setUp. Each
 * sale opens a fresh enrolment through sendNumber with the given purchase type and submits a
 * number. Results are read from the backend: the partner tag a new purchase record carries,
 * whether /resolvecapability was asked, the OTP record, or the activity the step starts.
 * BuildFlags country switches are static and set inside tests; tearDown restores them through
 * SignedInPurchase.countrySwitchesBack before the backend stops.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.presentation.view.activity.FinancierSelectorActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.DeliveryAddressFragmentThailand;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsThailandFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelist.MobileDeviceListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce.CETVListFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.PromoterStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BuildFlags;
import unnamed.FinancierConfirmationDialog;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;

/** The customer's number: who finances the sale, a refused number, and the Thailand (KBJ) flows after the OTP. */
@RunWith(RobolectricTestRunner.class)
public class CustomerVerificationFragmentTest {

    private BackendStandIn backend;
    private SamsungSureCustomerEnrollmentActivity enrolment;

    @Before
    public void setUp() throws Exception {
        // Every test starts from a signed-in promoter whose backend already holds one purchase
        // record, so a new purchase shows as a count above one.
        backend = SignedInPurchase.begin("DMI", "");
        GcPreferenceStore.getInstance().setCurrentPurchaseId("");
    }

    @After
    public void tearDown() throws Exception {
        SignedInPurchase.countrySwitchesBack();
        backend.stop();
    }

    /** Opens the enrolment for a sale of the given type and sends the customer's number. */
    private void sendNumber(String purchaseType, String number) {
        // Cleared on every call, so a second sale in one test starts from the same state as the
        // first.
        GcPreferenceStore.getInstance().setPurchaseStateCode("");
        enrolment = SignedInPurchase.enrolment(purchaseType);
        ((EditText) enrolment.findViewById(R.id.phone_number_input)).setText(number);
        enrolment.findViewById(R.id.customer_verify_button).performClick();
    }

    /** The partner the purchase is created with for a sale of the given type. */
    private String partnerOfNewPurchase(String purchaseType, String number) throws Exception {
        // Counts records first, then waits for the count to grow and reads the partner tag of the
        // newest one.
        int before = backend.records("purchases").size();
        sendNumber(purchaseType, number);
        waitFor(() -> backend.records("purchases").size() > before);
        return newestPurchase().get("nbfcTag").getAsString();
    }

    private JsonObject newestPurchase() {
        // Returns the last value the map iterates, which is the newest only if the purchases map
        // keeps insertion order; null when it is empty.
        JsonObject created = null;
        for (JsonObject purchase : backend.records("purchases").values()) {
            created = purchase;
        }
        return created;
    }

    /** A number the sales rules refuse: the server's refusal is shown, the number step stays and no purchase is created. */
    @Test
    public void aRefusedNumberShowsTheErrorAndCreatesNoPurchase() throws Exception {
        // An entry under the number makes the backend refuse it.
        backend.records("refusedNumbers").put("9876500000", new JsonObject());
        sendNumber("NORMAL", "9876500000");
        // Waits for an alert dialog with a message view, which the refusal opens.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("This customer can't be financed", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(SaleOrder.step(enrolment) instanceof CustomerVerificationFragment);
        // Only the record begin made exists, yet resolvecapability was asked, so the refusal came
        // from the sales rules.
        assertEquals(1, backend.records("purchases").size());
        assertTrue(backend.received.stream().anyMatch(r -> r.getPath().endsWith("/resolvecapability")));
    }

    /** India asks the sales rules; a tablet sale is DMI's, and a secure TV KBJ's, without asking. */
    @Test
    public void theSalesRulesOrTheDeviceTypePickThePartner() throws Exception {
        JsonObject chola = new JsonObject();
        chola.addProperty("nbfcTag", "CHOLA");
        // The default capability answer carries the partner tag that the first, normal sale must
        // take.
        backend.records("capability").put("default", chola);
        assertEquals("CHOLA", partnerOfNewPurchase("NORMAL", "9876543210"));
        // Requests to /resolvecapability after the normal sale; the tablet and secure TV sales
        // below must leave this count unchanged.
        int asked = (int) backend.received.stream().filter(r -> r.getPath().endsWith("/resolvecapability")).count();

        assertEquals("DMI", partnerOfNewPurchase("TABLET_LOAN", "9876543211"));
        assertEquals("KBJ", partnerOfNewPurchase("CE_TELEVISION_SECURE", "9876543212"));
        assertEquals(asked, backend.received.stream().filter(r -> r.getPath().endsWith("/resolvecapability")).count());
    }

    /** The Philippines, Saudi Arabia, Morocco and Taiwan builds each sell with their one financier, without asking the sales rules. */
    @Test
    public void eachCountryBuildSellsWithItsOwnFinancier() throws Exception {
        // Each switch is turned off before the next is turned on, so only one country is active
        // per sale; Taiwan's stays on for tearDown.
        BuildFlags.isPhilippines = true;
        assertEquals("UNIONBANKPH", partnerOfNewPurchase("NORMAL", "9171234567"));
        BuildFlags.isPhilippines = false;
        BuildFlags.isSaudiArabia = true;
        assertEquals("TAMAM", partnerOfNewPurchase("NORMAL", "512345678"));
        BuildFlags.isSaudiArabia = false;
        BuildFlags.isMorocco = true;
        assertEquals("SOFAC", partnerOfNewPurchase("NORMAL", "612345678"));
        BuildFlags.isMorocco = false;
        BuildFlags.isTaiwan = true;
        assertEquals("AFTEE", partnerOfNewPurchase("NORMAL", "0912345678"));
        // None of the four sales asked /resolvecapability.
        assertTrue(backend.received.stream().noneMatch(r -> r.getPath().endsWith("/resolvecapability")));
    }

    /** Indonesia: the sales rules give a dealer holding two financiers the choice; the promoter picks one. */
    @Test
    public void aDealerWithTwoFinanciersGetsTheSelector() throws Exception {
        // The dealer holds two partner tags, which brings up the selector.
        PromoterStandIn.addDealer(backend, SignedInPurchase.PROMOTER, "secret1", "KREDIVO", "DMI_ID");
        BuildFlags.isIndonesia = true;
        sendNumber("NORMAL", "81234567890");
        String[] started = new String[1];
        // Started activities are read one at a time; a null or component-less entry keeps the last
        // class name seen rather than clearing it.
        waitFor(() -> {
            ShadowActivity.IntentForResult next = shadowOf(enrolment).getNextStartedActivityForResult();
            started[0] = next != null && next.intent.getComponent() != null ? next.intent.getComponent().getClassName() : started[0];
            return FinancierSelectorActivity.class.getName().equals(started[0]);
        });

        assertEquals(FinancierSelectorActivity.class.getName(), started[0]);
        // The enabled tags are stored bracketed and comma-joined without spaces.
        assertEquals("[KREDIVO,DMI_ID]", GcPreferenceStore.getInstance().getEnabledNbfc());
    }

    /** An Indonesian customer (the dealer's one financier) gets the OTP on the number with Indonesia's prefix. */
    @Test
    public void anIndonesianCustomersOtpGoesToTheIndonesianNumber() throws Exception {
        // A dealer with a single tag gets no selector; the purchase takes that tag.
        PromoterStandIn.addDealer(backend, SignedInPurchase.PROMOTER, "secret1", "KREDIVO");
        BuildFlags.isIndonesia = true;
        sendNumber("NORMAL", "81234567890");
        waitFor(() -> !backend.records("otp").isEmpty());

        assertEquals("KREDIVO", newestPurchase().get("nbfcTag").getAsString());
        // Indonesia's 62 goes in front of the typed number: 81234567890 becomes 6281234567890.
        assertEquals("6281234567890", backend.records("otp").values().iterator().next().get("userPhoneNumber").getAsString());
    }

    /** A customer whose earlier partner differs from the one the rules give: confirming keeps the earlier partner. */
    @Test
    public void confirmingTheEarlierPartnerKeepsIt() throws Exception {
        JsonObject res = new JsonObject();
        res.addProperty("nbfcTag", "CHOLA");
        backend.records("capability").put("default", res);
        // An earlier partner tag that differs from the capability answer makes the step ask
        // through the FinancierConfirmation dialog.
        GcPreferenceStore.getInstance().setOldNbfcPartnerType("TVS");
        sendNumber("NORMAL", "9876543213");
        waitFor(() -> enrolment.getFragmentManager().findFragmentByTag("FinancierConfirmation") != null);
        FinancierConfirmationDialog confirm =
                (FinancierConfirmationDialog) enrolment.getFragmentManager().findFragmentByTag("FinancierConfirmation");
        // existing_customer keeps the earlier tag for the new purchase.
        confirm.getDialog().findViewById(R.id.existing_customer).performClick();
        waitFor(() -> backend.records("purchases").size() > 1);

        assertEquals("TVS", newestPurchase().get("nbfcTag").getAsString());
    }

    /** Runs the OTP step of the purchase just created with the OTP the stand-in issued. */
    private void passTheOtp() throws Exception {
        waitFor(() -> SaleOrder.step(enrolment) instanceof OtpVerifyFragment && !backend.records("otp").isEmpty());
        // The first OTP key is taken as the purchase id, which holds only while one OTP record
        // exists; the Thailand test clears them between sales.
        String pid = backend.records("otp").keySet().iterator().next();
        View otpStep = SaleOrder.step(enrolment).getView();
        ((EditText) otpStep.findViewById(R.id.otp_input)).setText(backend.records("otp").get(pid).get("OTP").getAsString());
        otpStep.findViewById(R.id.customer_verify_button).performClick();
        waitFor(() -> !(SaleOrder.step(enrolment) instanceof OtpVerifyFragment));
        // A passed OTP marks that purchase mobileVerified.
        assertTrue(backend.records("purchases").get(pid).has("mobileVerified"));
    }

    /** Thailand's KBJ sales follow their own flows: after the OTP a tablet goes to the device list, a secure TV to the TV list. */
    @Test
    public void kbjSalesGoOnToTheirDeviceListAfterTheOtp() throws Exception {
        // Thailand's switch stays on for both sales and is restored in tearDown.
        BuildFlags.isThailand = true;
        sendNumber("TABLET_LOAN", "0812345678");
        passTheOtp();
        assertTrue(SaleOrder.step(enrolment) instanceof MobileDeviceListFragment);
        // After a tablet sale the current flow maps USER_INFO_UPDATED to the Thai additional
        // questions.
        assertEquals(AdditionalQuestionsThailandFragment.class, FlowNavigator.getInstance().getCurrentFlow().fragmentFor("USER_INFO_UPDATED"));

        backend.records("otp").clear();
        sendNumber("CE_TELEVISION_SECURE", "0812345679");
        passTheOtp();
        assertTrue(SaleOrder.step(enrolment) instanceof CETVListFragment);
        // After a secure TV sale it maps OFFER_SELECTED to the Thai delivery address.
        assertEquals(DeliveryAddressFragmentThailand.class, FlowNavigator.getInstance().getCurrentFlow().fragmentFor("OFFER_SELECTED"));
    }
}
