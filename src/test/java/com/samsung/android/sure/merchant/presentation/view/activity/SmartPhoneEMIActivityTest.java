/*
 * Robolectric tests of the smartphone EMI sale against a test backend, from the category tiles
 * through customer enrolment and the OTP step. setUp begins a signed-in purchase with partner DMI
 * and clears the current purchase id, and tearDown stops the backend. The tests click real views,
 * wait for the backend's recorded requests and records, then check the screen and stored
 * preferences. partnerOfNewPurchase runs an enrolment under flags the caller sets and reads back
 * the partner tag of the purchase it creates. The last test calls FlowNavigator directly to check
 * which state chart a purchase's partner and type select.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.common.state.PurchaseStateManager;
import com.samsung.android.sure.merchant.common.state.V2HDBStateChart;
import com.samsung.android.sure.merchant.common.state.V2StateChart;
import com.samsung.android.sure.merchant.common.state.V2TVSStateChart;
import com.samsung.android.sure.merchant.common.state.V2TVStateChart;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SmartPhoneEMIActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPurchase.begin("DMI", "");
        // GcPreferenceStore is reached through getInstance, so the purchase id is cleared here
        // before every test rather than carried over.
        GcPreferenceStore.getInstance().setCurrentPurchaseId("");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /** A phone sale: the regular-checkout tile opens the enrolment; the customer's number creates the purchase and the OTP step shows. */
    @Test
    public void regularCheckoutCreatesThePurchaseAndShowsTheOtpStep() throws Exception {
        SmartPhoneEMIActivity category = Robolectric.buildActivity(SmartPhoneEMIActivity.class).setup().get();
        RecyclerView tiles = category.findViewById(R.id.rvCategories);
        // A RecyclerView creates row holders only during layout; without measure and layout,
        // findViewHolderForAdapterPosition returns null.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 2000);
        // Tile 0 is the regular checkout; the express test below clicks tile 1.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started Intent instead of launching it; building the enrolment
        // from that Intent carries the extras the tile set.
        Intent next = shadowOf(category).getNextStartedActivity();
        assertEquals("NORMAL", next.getStringExtra("purchase_request_type"));

        SamsungSureCustomerEnrollmentActivity enrolment =
                Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class, next).setup().get();
        ((EditText) enrolment.findViewById(R.id.phone_number_input)).setText("9876543210");
        enrolment.findViewById(R.id.customer_verify_button).performClick();
        // The purchase is created and the OTP step shown asynchronously, so both are awaited
        // before asserting.
        waitFor(() -> !backend.records("purchases").isEmpty() && SaleOrder.step(enrolment) instanceof OtpVerifyFragment);

        assertEquals(2, backend.records("purchases").size());
        assertTrue(SaleOrder.step(enrolment) instanceof OtpVerifyFragment);
        // The ten typed digits are stored with 91 in front: 9876543210 becomes 919876543210.
        assertEquals("919876543210", GcPreferenceStore.getInstance().getMobileNumber());
    }

    /** Express checkout: the progress, shown as the premium dialog's continue starts the purchase, stays while it is created. */
    @Test
    public void expressCheckoutShowsTheProgressWhileThePurchaseIsCreated() throws Exception {
        // Premium purchase is switched on and DMI is in the promoter's partner list, so the
        // express tile leads to the premium dialog.
        GcPreferenceStore.getInstance().setIsPremiumPurchaseEnabled(true);
        GcPreferenceStore.getInstance().setAllNbfcOfPromoter("DMI,");
        SmartPhoneEMIActivity category = Robolectric.buildActivity(SmartPhoneEMIActivity.class).setup().get();
        RecyclerView tiles = category.findViewById(R.id.rvCategories);
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1000, 2000);
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Runs queued main-thread work so the dialog is showing before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDialog.getLatestDialog().findViewById(R.id.continue_button).performClick();

        // Checked right after the click and before any wait, so the progress must already be up;
        // waitFor then holds until it has gone.
        assertFalse(SaleOrder.noProgress());
        waitFor(SaleOrder::noProgress);
        // The premium path stores its own purchase type code.
        assertEquals("PREMIUM_MOBILE_SKU", GcPreferenceStore.getInstance().getPurchaseTypeCode());
    }

    /** A wrong OTP keeps the OTP step and shows the message the app gives for the code; the purchase's number stays unverified. */
    @Test
    public void aWrongOtpStaysOnTheOtpStepWithTheServersMessage() throws Exception {
        SamsungSureCustomerEnrollmentActivity enrolment = SignedInPurchase.enrolment("NORMAL");
        ((EditText) enrolment.findViewById(R.id.phone_number_input)).setText("9876543210");
        enrolment.findViewById(R.id.customer_verify_button).performClick();
        // Waits for both the OTP step and an otp record on the backend, then idles the main looper
        // so the step's view is in place.
        waitFor(() -> SaleOrder.step(enrolment) instanceof OtpVerifyFragment && !backend.records("otp").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View otpStep = SaleOrder.step(enrolment).getView();
        ((EditText) otpStep.findViewById(R.id.otp_input)).setText("000000");
        otpStep.findViewById(R.id.customer_verify_button).performClick();
        // The PUT to subcreditvalidation is the verification request; the wait also needs the
        // error dialog and its message view to exist.
        waitFor(() -> backend.received.stream().anyMatch(r -> "PUT".equals(r.getMethod()) && r.getPath().endsWith("/subcreditvalidation"))
                && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);

        assertTrue(SaleOrder.step(enrolment) instanceof OtpVerifyFragment);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(enrolment.getString(R.string.text_please_enter_the_valid_otp), message.getText().toString());
        // The otp records are keyed by purchase id, and the first key is taken as the purchase
        // this enrolment created.
        String pid = backend.records("otp").keySet().iterator().next();
        assertTrue(!backend.records("purchases").get(pid).has("mobileVerified"));
    }

    /** The partner a new purchase is created with, for a sale of the given type started with the given number. */
    private String partnerOfNewPurchase(String purchaseType, String number, Runnable flags) throws Exception {
        // Counted first, so the wait below ends as soon as a purchase is added, whatever begin
        // already stored.
        int before = backend.records("purchases").size();
        SamsungSureCustomerEnrollmentActivity enrolment = SignedInPurchase.enrolment(purchaseType);
        ((EditText) enrolment.findViewById(R.id.phone_number_input)).setText(number);
        // Flags are set after the number is typed and just before the click, so the purchase is
        // created under them.
        flags.run();
        try {
            enrolment.findViewById(R.id.customer_verify_button).performClick();
            waitFor(() -> backend.records("purchases").size() > before);
        } finally {
            // Resets the static Vietnam flag even when the click or the wait throws, so later
            // tests run without it; any other flag the Runnable set is left as it is.
            unnamed.BuildFlags.isVietnam = false;
        }
        com.google.gson.JsonObject created = null;
        // Keeps the last record the map iterates, taken as the one just created.
        for (com.google.gson.JsonObject purchase : backend.records("purchases").values()) {
            created = purchase;
        }
        return created.get("nbfcTag").getAsString();
    }

    /** A fixed partner: with Vietnam's flag the purchase is created with KREDIVO_VN without asking the sales rules. */
    @Test
    public void vietnamsFlagFixesThePartner() throws Exception {
        // A nine-digit number under the Vietnam flag; the created purchase must carry KREDIVO_VN.
        assertEquals("KREDIVO_VN", partnerOfNewPurchase("NORMAL", "912345678", () -> unnamed.BuildFlags.isVietnam = true));
        // No request path contains resolvecapability, so the partner was chosen without asking the
        // backend.
        assertTrue(backend.received.stream().noneMatch(r -> r.getPath().contains("resolvecapability")));
    }

    private static PurchaseFullRes purchase(NbfcTagEnum tag, String purchaseType) {
        // Only the partner tag and purchase type vary; stateValue is 0 and the rest is left unset.
        return PurchaseFullRes.builder().stateValue(0L).nbfcTag(tag)
                .data(PurchaseFullResData.builder().purchaseType(purchaseType).build()).build();
    }

    /** The partner picks the chart first (TVS, HDB); otherwise the purchase type does. */
    @Test
    public void theFlowFollowsTheChartThePartnerOrPurchaseTypePicks() {
        FlowNavigator navigator = FlowNavigator.getInstance();
        // TVS and HDB pick their own charts even for a MOBILE_SKU purchase. With DMI the type
        // decides: CE_TELEVISION gives the TV chart and MOBILE_SKU the default V2StateChart.
        assertTrue(navigator.resolveStep(purchase(NbfcTagEnum.TVS, "MOBILE_SKU")).getChart() instanceof V2TVSStateChart);
        assertTrue(navigator.resolveStep(purchase(NbfcTagEnum.HDB, "MOBILE_SKU")).getChart() instanceof V2HDBStateChart);
        assertTrue(navigator.resolveStep(purchase(NbfcTagEnum.DMI, "CE_TELEVISION")).getChart() instanceof V2TVStateChart);
        assertTrue(navigator.resolveStep(purchase(NbfcTagEnum.DMI, "MOBILE_SKU")).getChart() instanceof V2StateChart);

        // Navigating sets the current state cycle and flow; in the MOBILE_SKU flow, OTP_VERIFIED
        // leads to MobileDeviceListFragment.
        navigator.navigate(new FlowNavigator.NavigationRequest(navigator.resolveStep(purchase(NbfcTagEnum.DMI, "MOBILE_SKU"))));
        assertNotNull(PurchaseStateManager.getInstance().getCurrentStateCycle());
        assertEquals("MobileDeviceListFragment", navigator.getCurrentFlow().fragmentFor("OTP_VERIFIED").getSimpleName());
    }
}
