/*
 * Drives whole sales from the home screen through to their orders, for a signed-in store whose
 * backend is seeded with a PIN code. home sets the configs record's categoryListOrder and reloads
 * the config before building the home screen, so the category list follows that order. The private
 * helpers each move a SamsungSureCustomerEnrollmentActivity through one stage (OTP, identity,
 * questions, offers, e-KYC) and wait until its step changes, so they must be called in the sale's
 * order. Assertions read the backend's purchases, otp and orders records and GcPreferenceStore.
 * tearDown resets RxJavaPlugins before stopping the backend.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.nextStarted;
import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.AccountAggregatorCallBackDialog;
import com.samsung.android.sure.merchant.presentation.view.fragment.psupports.AccountAggregatorDialog;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.DeliveryAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.address.V2HomeAddressFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstallce.AppInstallationFragmentCE;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsV2Fragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.devicelistce.CEListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.CongratulationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AadhaarEKycPassCodeVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offerce.CEOffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityFragment;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.KycStandIn;
import com.samsung.android.sure.merchant.standin.PendingStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.ShadowPlaceGeocoder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import unnamed.GcPreferenceStore;
import unnamed.RepositoryProvider;

/**
 * Sales start on the home screen, from the categories of the config, and go on through the
 * screens each sale shows, as a promoter taps through them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlaceGeocoder.class)
public class SamsungFinanceHomeActivityTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = SignedInPromoter.signIn("STORE01", "secret1");
        // PIN 560001 with its district, state and coordinates lets the questions and address steps
        // look up the PIN typed later.
        KycStandIn.addPincode(backend, "560001", "Bengaluru", "Bangalore Urban", "Karnataka", 12.97, 77.59);
    }

    @After
    public void tearDown() throws Exception {
        // Clears any RxJava hooks a test installed, so they cannot reach the next test.
        RxJavaPlugins.reset();
        backend.stop();
    }

    /** The home screen, with the categories the config lists, in its order (keys as the config names them). */
    private SamsungFinanceHomeActivity home(String categoryListOrder) {
        // Edits the stored config and fetches it again with blockingGet, so the new order is
        // loaded before the home screen is built.
        backend.records("configs").get("unified").addProperty("categoryListOrder", categoryListOrder);
        RepositoryProvider.getAccountRepository().getConfig().blockingGet();
        return Robolectric.buildActivity(SamsungFinanceHomeActivity.class).setup().get();
    }

    private static String purchaseId() {
        return GcPreferenceStore.getInstance().getCurrentPurchaseId();
    }

    /** The customer gives the OTP the stand-in sent; the sale goes on past the OTP step. */
    private void verifyOtp(SamsungSureCustomerEnrollmentActivity sale) throws Exception {
        // The OTP is read from the backend's otp records, keyed by the current purchase id, so
        // this only works once the sale has created its purchase.
        SaleOrder.type(sale, R.id.otp_input, backend.records("otp").get(purchaseId()).get("OTP").getAsString());
        SaleOrder.click(sale, R.id.customer_verify_button);
        // Waiting until the step is no longer OtpVerifyFragment means verification went through
        // before the next helper runs.
        waitFor(() -> !(SaleOrder.step(sale) instanceof OtpVerifyFragment));
    }

    /** The identity form, with its OTP, then the consent: the sale shows the questions. */
    private void identify(SamsungSureCustomerEnrollmentActivity sale) throws Exception {
        // SaleOrder.seen supplies the failure message, so a failed step check reports where the
        // sale stopped.
        assertTrue(SaleOrder.seen(backend, sale), SaleOrder.step(sale) instanceof VerifyIdentityFragment);
        // yearsFromNow(-30) gives a birth date thirty years back.
        SaleOrder.identity(sale, "ABCDE1234F", SaleOrder.yearsFromNow(-30), backend);
        // The consent appears only after the identity form and its OTP, so the helper waits on
        // isConsentVisible before consenting.
        waitFor(() -> ((VerifyIdentityFragment) SaleOrder.step(sale)).isConsentVisible());
        SaleOrder.consent(sale);
        waitFor(() -> SaleOrder.step(sale) instanceof AdditionalQuestionsV2Fragment);
    }

    /**
     * DMI's questions: its Account Aggregator notice read, the answers given, and the sale goes on
     * without the Account Aggregator; the sale shows the step after the questions.
     */
    private void answer(SamsungSureCustomerEnrollmentActivity sale) throws Exception {
        assertTrue(SaleOrder.seen(backend, sale), SaleOrder.step(sale) instanceof AdditionalQuestionsV2Fragment);
        // The notice dialog is found by the tag equal to its class name, and it is dismissed
        // before any field is filled.
        dialog(sale, AccountAggregatorDialog.class).getView().findViewById(R.id.positive_button).performClick();
        SaleOrder.type(sale, R.id.v2flow_pin_code, "560001");
        SaleOrder.type(sale, R.id.residential_status, "Owned");
        SaleOrder.type(sale, R.id.monthly_income, "25000 - 50000");
        SaleOrder.type(sale, R.id.employment_type, "Salaried");
        SaleOrder.type(sale, R.id.educational_qualification, "Graduate");
        SaleOrder.type(sale, R.id.v2flow_companyName, "Infosys");
        sale.findViewById(R.id.v2flow_question_screen_next_button).performClick();
        // The next button brings up the callback dialog, and continuing without it lets the sale
        // leave the questions step.
        waitFor(() -> dialog(sale, AccountAggregatorCallBackDialog.class) != null);
        dialog(sale, AccountAggregatorCallBackDialog.class).getDialog().findViewById(R.id.continue_without_aa).performClick();
        waitFor(() -> !(SaleOrder.step(sale) instanceof AdditionalQuestionsV2Fragment));
    }

    /** Home → TV and AV → the unsecured TVs: a sale to that number past its OTP, the first TV, the identity and the questions; it shows the offers. */
    private SamsungSureCustomerEnrollmentActivity tvSaleToItsOffers(SamsungFinanceHomeActivity home, String number) throws Exception {
        // The intent the home screen gives for its TV entry opens the TV category screen, whose
        // unsecured TV option starts the sale.
        CETVEmiActivity tvCategory = Robolectric.buildActivity(CETVEmiActivity.class, SignedInPurchase.tap(home, 1, 0)).setup().get();
        tvCategory.findViewById(R.id.un_secured_tv_emi).performClick();
        Intent[] enrolment = new Intent[1];
        // nextStarted can return null until the click's work has started the enrolment. The array
        // carries the intent out of the lambda.
        waitFor(() -> (enrolment[0] = nextStarted(tvCategory)) != null);
        SamsungSureCustomerEnrollmentActivity sale = SignedInPurchase.sellTo(backend, enrolment[0], number);
        verifyOtp(sale);
        // The second argument of rows is the number of rows expected. Here it is two TV rows, the
        // same way order asks for position + 1 rows before using that position.
        SaleOrder.clickFirst(SaleOrder.rows(sale.findViewById(R.id.device_list), 2));
        identify(sale);
        answer(sale);
        return sale;
    }

    /** The e-KYC page succeeds; the address step shows the Aadhaar holder's city (Bengaluru), which is confirmed. */
    private static void eKycWithTheAadhaarAddress(SamsungSureCustomerEnrollmentActivity sale) throws Exception {
        // The next button starts the KYC activity for a result. answerOk returns kyc_type 0 as its
        // OK result and expects the home address step after it.
        SaleOrder.click(sale, R.id.next_button);
        SaleOrder.answerOk(sale, SaleOrder.waitStartedForResult(sale, SamsungSureKYCActivity.class),
                new Intent().putExtra("kyc_type", 0), V2HomeAddressFragment.class);
        // The city shown must be the Aadhaar holder's city, which proves the address came from
        // e-KYC before it is submitted.
        waitFor(() -> "Bengaluru".equals(SaleOrder.text(sale, R.id.city_name)));
        SaleOrder.click(sale, R.id.submit_app);
    }

    private static DialogFragment dialog(SamsungSureCustomerEnrollmentActivity sale, Class<? extends DialogFragment> type) {
        // Dialog fragments are looked up with their class name as the tag, so this returns null
        // until the sale has shown one of that type.
        return (DialogFragment) sale.getFragmentManager().findFragmentByTag(type.getName());
    }

    /** On the CE offers list, the offer at that position is viewed, selected and ordered; the order the stand-in received. */
    private JsonObject order(SamsungSureCustomerEnrollmentActivity sale, int position) throws Exception {
        assertTrue(SaleOrder.seen(backend, sale), SaleOrder.step(sale) instanceof CEOffersListFragment);
        // Waits for position + 1 rows, so the holder at that position exists before it is read.
        RecyclerView offers = SaleOrder.rows(sale.findViewById(R.id.offers_recycler_view), position + 1);
        offers.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ce_offer_view_details).performClick();
        waitFor(() -> sale.findViewById(R.id.offers_details_view) != null && sale.findViewById(R.id.offers_details_view).isShown());
        SaleOrder.click(sale, R.id.select_offer_details);
        SaleOrder.click(sale, R.id.submitbutton);
        // The confirmation dialog's yes button sends the order. The test then waits until the
        // backend has recorded it.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_button).performClick();
        waitFor(() -> !backend.records("orders").isEmpty());
        // Exactly one order must be stored, so the confirmation sent no duplicate.
        assertEquals(SaleOrder.seen(backend, sale), 1, backend.records("orders").size());
        // With exactly one order stored, the first value is the order just placed.
        return backend.records("orders").values().iterator().next();
    }

    /**
     * The config's order (MOBILE, TV) gives the mobile devices, then TV and AV. A TV sale: the
     * customer picked from the TV list, the identity and the questions, then the second TV of the
     * offers is viewed and ordered, with its own SKU.
     */
    @Test
    public void aTvSaleFromTheHomeScreenOrdersTheTvPicked() throws Exception {
        SamsungFinanceHomeActivity home = home("MOBILE,TABLET,TV");
        LinearLayout categories = home.findViewById(R.id.llCategories);
        // Three config keys yield four children, with mobile at index 0 and TV and AV at index 2.
        assertEquals(4, categories.getChildCount());
        assertEquals(home.getString(R.string.mobile_devices), ((TextView) categories.getChildAt(0)).getText().toString());
        assertEquals(home.getString(R.string.tv_and_av_label), ((TextView) categories.getChildAt(2)).getText().toString());

        SamsungSureCustomerEnrollmentActivity sale = tvSaleToItsOffers(home, "9123456780");
        assertEquals("CE_TELEVISION", backend.records("purchases").get(purchaseId()).get("purchaseType").getAsString());

        // Position 1 is the second offer. The SKU shows the order carries that offer's device and
        // not the first one's.
        assertEquals("QA65QN90CAKLXL", order(sale, 1).get("sku").getAsString());
    }

    /**
     * A TV sale goes home after its checkout and on from its row in Menu's pending loan applications,
     * with its type, order and offer: the e-KYC, the home and delivery addresses, the agreement, bank
     * and e-mandate, the app, the pre-DO and, in the store, the TV's serial number, to its end.
     */
    @Test
    public void aTvSaleGoesOnFromThePendingListAfterItsCheckoutToItsEnd() throws Exception {
        SaleOrder.noDelays();
        // The Aadhaar holder's city is Bengaluru, which the address step must show after e-KYC.
        KycStandIn.addAadhaarHolder(backend, "919876543210", "12,MG Road,Shivajinagar", "Bengaluru", "Karnataka", 560001);
        SamsungFinanceHomeActivity home = home("MOBILE,TABLET,TV");
        SamsungSureCustomerEnrollmentActivity checkout = tvSaleToItsOffers(home, "9876543210");
        JsonObject order = order(checkout, 1);
        // The checkout screen finishes after the order. The sale then resumes from the pending
        // list.
        waitFor(checkout::isFinishing);

        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu);
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, nextStarted(home)).setup().get();
        menu.binding.pendingLoanApplications.performClick();
        PendingSellsActivity pending = Robolectric.buildActivity(PendingSellsActivity.class, nextStarted(menu)).setup().get();
        Intent[] started = new Intent[1];
        // The only row of pending applications is the sale just ordered. Tapping it starts a fresh
        // enrolment screen for that purchase.
        SaleOrder.rows(pending.findViewById(R.id.recycler_view), 1).getChildAt(0).performClick();
        waitFor(() -> (started[0] = nextStarted(pending)) != null);
        SamsungSureCustomerEnrollmentActivity sale = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class, started[0]).setup().get();
        eKycWithTheAadhaarAddress(sale);
        waitFor(() -> SaleOrder.step(sale) instanceof DeliveryAddressFragment);
        assertTrue(SaleOrder.seen(backend, sale), SaleOrder.step(sale) instanceof DeliveryAddressFragment);
        // typeThenIdle lets the PIN lookup run. The district filled from the seeded PIN marks the
        // lookup as done.
        SaleOrder.typeThenIdle(sale, R.id.delivery_addr_postal_code, "560001");
        waitFor(() -> !SaleOrder.text(sale, R.id.delivery_addr_dist_name).isEmpty());
        SaleOrder.type(sale, R.id.house_number, "12");
        SaleOrder.type(sale, R.id.building_name, "Rose Apts");
        SaleOrder.type(sale, R.id.landmark_name, "Near Park");
        SaleOrder.click(sale, R.id.delivery_addr_next);
        // The order object is read again on each poll, so agreementOtp appears on it once the
        // agreement OTP has been sent, and e-sign is then enabled.
        waitFor(() -> order.has("agreementOtp") && sale.findViewById(R.id.e_sign_button).isEnabled());
        assertTrue(SaleOrder.seen(backend, sale), order.has("agreementOtp"));
        SaleOrder.signAgreement(sale, order.get("agreementOtp").getAsString());
        waitFor(() -> sale.findViewById(R.id.verify_bank_button) != null);
        SaleOrder.verifyBank(sale);
        waitFor(() -> sale.findViewById(R.id.e_mandate_button) != null && sale.findViewById(R.id.e_mandate_button).isShown());
        SaleOrder.click(sale, R.id.e_mandate_button);
        SaleOrder.answerOk(sale, SaleOrder.waitStartedForResult(sale, EMandateRegistrationActivity.class), new Intent(), AppInstallationFragmentCE.class);
        // The app-install step needs the verification code stored on the order.
        SaleOrder.type(sale, R.id.verification_code, order.get("verificationCode").getAsString());
        SaleOrder.click(sale, R.id.customer_app_install);
        waitFor(() -> sale.findViewById(R.id.install_sure) != null && sale.findViewById(R.id.install_sure).isEnabled());
        SaleOrder.click(sale, R.id.install_sure);
        SaleOrder.click(sale, R.id.radio_button1);
        SaleOrder.click(sale, R.id.serial_number_updation_next);
        // The serial-number step shows the SKU ordered at checkout, which ties this resumed sale
        // to that order.
        assertEquals(SaleOrder.seen(backend, sale), order.get("sku").getAsString(), SaleOrder.text(sale, R.id.sku_view));
        SaleOrder.type(sale, R.id.serial_number_manually_edt, "R3CW20ABCDE");
        SaleOrder.click(sale, R.id.serial_number_validation_btn);
        // The post-DO continue button can become enabled late, so each poll clicks it once ready,
        // until the congratulation step shows.
        waitFor(() -> {
            if (SaleOrder.step(sale) instanceof PostDoFragment && sale.findViewById(R.id.continue_post).isEnabled()) {
                sale.findViewById(R.id.continue_post).performClick();
            }
            return SaleOrder.step(sale) instanceof CongratulationFragment;
        });

        assertTrue(SaleOrder.seen(backend, sale), SaleOrder.step(sale) instanceof CongratulationFragment);
        // The serial number typed in is stored on the order under IMEI, and no second order was
        // created.
        assertEquals("R3CW20ABCDE", order.get("IMEI").getAsString());
        assertEquals(1, backend.records("orders").size());
    }

    /** Laptops have no category screen: the home screen's entry starts the laptop sale, which goes on to its order. */
    @Test
    public void aLaptopSaleFromTheHomeScreenReachesItsOrder() throws Exception {
        SamsungFinanceHomeActivity home = home("MOBILE,TV,APPLIANCE,LAPTOP");
        // Index 3 is the fourth configured key. Its first entry is the sale intent itself,
        // carrying CE_LAPTOP as the purchase request type.
        Intent laptops = SignedInPurchase.tap(home, 3, 0);
        assertEquals("CE_LAPTOP", laptops.getStringExtra("purchase_request_type"));
        SamsungSureCustomerEnrollmentActivity sale = SignedInPurchase.sellTo(backend, laptops, "9123456780");
        verifyOtp(sale);
        // Only one laptop row is waited for, where the TV list needs two.
        SaleOrder.clickFirst(SaleOrder.rows(sale.findViewById(R.id.device_list), 1));
        identify(sale);
        answer(sale);

        JsonObject order = order(sale, 0);
        assertEquals("NP750XGK-KG3IN", order.get("sku").getAsString());
        assertEquals("CE_LAPTOP", backend.records("purchases").get(purchaseId()).get("purchaseType").getAsString());
    }

    /** An appliance's type starts its purchase; the appliance picked from the list goes on to its order. */
    @Test
    public void anApplianceSaleFromTheHomeScreenReachesItsOrder() throws Exception {
        SamsungFinanceHomeActivity home = home("MOBILE,TV,APPLIANCE,LAPTOP");
        SamsungSureCustomerEnrollmentActivity sale =
                Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class, SignedInPurchase.tap(home, 2, 0)).setup().get();
        // The refrigerator tab lists appliances in CEListFragment, and the first one is picked
        // before select.
        SaleOrder.click(sale, R.id.refrigerator_tab);
        waitFor(() -> SaleOrder.step(sale) instanceof CEListFragment);
        SaleOrder.clickFirst(SaleOrder.rows(sale.findViewById(R.id.device_recycler_view), 1));
        SaleOrder.click(sale, R.id.select_button);
        identify(sale);
        answer(sale);

        assertEquals("RS76CB81A33HTL", order(sale, 0).get("sku").getAsString());
        // The purchase type records the appliance kind picked by tab, not the home category.
        assertEquals("CE_REFRIGERATOR", backend.records("purchases").get(purchaseId()).get("purchaseType").getAsString());
    }

    /**
     * A customer who bought before (an earlier purchase of the number): the OTP step's check finds
     * them, the promoter confirms, and the identity form shows their details and address PIN.
     */
    @Test
    public void aReturningCustomersDetailsFillTheIdentityForm() throws Exception {
        // An earlier completed purchase for the same number is what the OTP step's repeat-customer
        // check finds.
        JsonObject earlier = PendingStandIn.addPurchase(backend, "P-1", "STORE01", "PURCHASE_COMPLETED", "Ravi", "919876543210", null);
        JsonObject user = earlier.getAsJsonObject("user");
        user.addProperty("PAN", "BCDEF2345G");
        user.addProperty("emailId", "ravi@example.com");
        user.addProperty("gender", "M");
        user.addProperty("DOB", "1990-05-10");
        JsonObject address = new JsonObject();
        address.addProperty("streetAddress", "12 MG Road");
        address.addProperty("city", "Bengaluru");
        address.addProperty("pin", 560001);
        earlier.add("address", address);

        SamsungSureCustomerEnrollmentActivity sale = SignedInPurchase.sellTo(backend, SignedInPurchase.regularCheckout(home("MOBILE,TABLET,TV")), "9876543210");
        SaleOrder.type(sale, R.id.otp_input, backend.records("otp").get(purchaseId()).get("OTP").getAsString());
        SaleOrder.click(sale, R.id.customer_verify_button);
        // The repeat-purchase dialog shows only for a number with an earlier purchase, and its OK
        // button lets the sale go on.
        waitFor(() -> SaleOrder.dialogText().contains(sale.getString(R.string.repeat_purchase_details_verification_title)));
        ShadowDialog.getLatestDialog().findViewById(R.id.error_ok_button).performClick();
        waitFor(() -> !(SaleOrder.step(sale) instanceof OtpVerifyFragment));
        SignedInPurchase.pickFirstPhone(sale);
        // Waiting for the PIN field means the earlier address has been loaded before the form is
        // read.
        waitFor(() -> "560001".equals(SaleOrder.text(sale, R.id.et_pincode)));

        assertTrue(SaleOrder.seen(backend, sale), SaleOrder.step(sale) instanceof VerifyIdentityFragment);
        assertEquals("Ravi", SaleOrder.text(sale, R.id.et_first_name));
        // The expected last name is never set by this test, so it comes from the earlier record as
        // addPurchase stores it.
        assertEquals("Customer", SaleOrder.text(sale, R.id.et_last_name));
        assertEquals("ravi@example.com", SaleOrder.text(sale, R.id.et_email));
        assertEquals("BCDEF2345G", SaleOrder.text(sale, R.id.et_identity_number));
        assertEquals("560001", SaleOrder.text(sale, R.id.et_pincode));
    }

    /**
     * A phone sale for a new customer (the OTP step's check finds no earlier purchase): the phone,
     * the identity with its OTP, the questions, the offer ordered at the checkout, the e-KYC, the
     * Aadhaar address, the IMEI, then the loan agreement.
     */
    @Test
    public void aPhoneSaleForANewCustomerGoesFromTheHomeScreenToTheLoanAgreement() throws Exception {
        KycStandIn.addAadhaarHolder(backend, "919876543210", "12,MG Road,Shivajinagar", "Bengaluru", "Karnataka", 560001);
        SamsungSureCustomerEnrollmentActivity sale = SignedInPurchase.phoneSaleFromHome(backend, "9876543210");
        identify(sale);
        answer(sale);
        // checkOutFirstOffer orders the first offer. The order is then found through the current
        // order id in GcPreferenceStore.
        SaleOrder.checkOutFirstOffer(sale);
        assertTrue(SaleOrder.seen(backend, sale), SaleOrder.step(sale) instanceof AadhaarEKycPassCodeVerificationFragment);
        assertEquals("SM-S921BZKCINS", backend.records("orders").get(GcPreferenceStore.getInstance().getCurrentOrderId()).get("sku").getAsString());
        eKycWithTheAadhaarAddress(sale);
        waitFor(() -> SaleOrder.step(sale) instanceof V2IMEIValidationFragment);
        // The IMEI given is stored on the order, and the sale moves on to the loan agreement.
        SaleOrder.validateImei(sale, "490154203237518");

        assertTrue(SaleOrder.seen(backend, sale), SaleOrder.step(sale) instanceof LoanAgreementsFragment);
        assertEquals("490154203237518", backend.records("orders").get(GcPreferenceStore.getInstance().getCurrentOrderId()).get("IMEI").getAsString());
    }

    /**
     * A TVS sale (a dealer TVS finances): the identity, TVS's e-KYC page with the Aadhaar address,
     * its questions, the offer, then at the checkout the IMEI step orders the device with TVS's
     * tenure and has the order signed, and the sale goes on to the agreement's pre-delivery order.
     */
    @Test
    public void aTvsSaleFromTheHomeScreenPassesItsImeiStepToTheAgreement() throws Exception {
        // Camera permission is granted before the sale, so it is already in place when a later
        // step asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The backend from setUp is replaced by one signed in as STORE02 with an extra argument,
        // so this sale's Aadhaar holder and PIN 600002 are seeded on the new one.
        backend.stop();
        backend = SignedInPromoter.signIn("STORE02", "secret2", "TVS");
        KycStandIn.addAadhaarHolder(backend, "919876543210", "7 Anna Salai", "Chennai", "Tamil Nadu", 600002);
        KycStandIn.addPincode(backend, "600002", "Chennai", "Chennai", "Tamil Nadu", 13.06, 80.27);
        SamsungSureCustomerEnrollmentActivity sale = SignedInPurchase.phoneSaleFromHome(backend, "9876543210");
        SaleOrder.tvsCustomerToOffers(sale);
        RecyclerView offers = SaleOrder.rows(sale.findViewById(R.id.offers_recycler_view), 1);
        offers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_offer).performClick();
        // Idling the main looper lets the offer selection show its summary before the summary's
        // select button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        SaleOrder.click(sale, R.id.offer_summary_select_button);
        SaleOrder.click(sale, R.id.submitbutton);
        // In this flow the IMEI step comes right after checkout. It places the order and moves on
        // to the pre-DO step.
        assertTrue(SaleOrder.seen(backend, sale), SaleOrder.step(sale) instanceof IMEIValidationFragment);
        SaleOrder.validateImei(sale, "490154203237518");
        waitFor(() -> SaleOrder.step(sale) instanceof PreDoFragment);

        assertTrue(SaleOrder.seen(backend, sale), SaleOrder.step(sale) instanceof PreDoFragment);
        JsonObject order = backend.records("orders").get(GcPreferenceStore.getInstance().getCurrentOrderId());
        assertEquals("SM-S921BZKCINS", order.get("sku").getAsString());
        // The order must carry tenure 9, set by this store's flow, along with the IMEI typed.
        assertEquals(9, order.get("tenure").getAsInt());
        assertEquals("490154203237518", order.get("IMEI").getAsString());
        // signedOff shows that the IMEI step also had the order signed.
        assertTrue(order.get("signedOff").getAsBoolean());
    }
}
