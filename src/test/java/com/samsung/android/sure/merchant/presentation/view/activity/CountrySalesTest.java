/*
 * Drives whole country-specific sales through the real screens against a backend that records each
 * purchase, order and request. Each test sets one BuildFlags country switch, signs in a dealer,
 * and walks the sale step by step with SaleOrder helpers and waitFor polls. It then checks the
 * records the backend kept. The current purchase and order ids live in GcPreferenceStore, and
 * purchase() and order() use them to find the backend's records, so those ids tie the app's state
 * to the server's. tearDown undoes the shared flags, hooks and backend so that nothing leaks into
 * the next test.
 */
package com.samsung.android.sure.merchant.presentation.view.activity;

import static com.samsung.android.sure.merchant.SignedInPromoter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.CommoditySellofferFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.LoanAgreementsFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.agreements.UploadDocumentsFragmentMorocco;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstall.OrderConfirmationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.appinstallce.AppInstallationFragmentCE;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsSaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.AdditionalQuestionsThailandFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.demographics.SaudiQuestionsTest;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.CongratulationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.PostDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.ending.ThailandCongratulationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.imeiassign.V2IMEIValidationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.AfteeKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.KBJKycVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.kyc.NafathCodeSaudiFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer.OffersListFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.predo.PreDoFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.shipmentce.TVGuardThailandSNVerificationFragment;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.ConsentsTest;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityCountriesTest;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.VerifyIdentityMoreCountriesTest;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.KycStandIn;
import com.samsung.android.sure.merchant.standin.OrderStandIn;
import com.samsung.android.sure.merchant.standin.SaleOrder;
import com.samsung.android.sure.merchant.standin.SignedInPurchase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.time.Duration;

import io.reactivex.plugins.RxJavaPlugins;
import unnamed.BuildFlags;
import unnamed.GcPreferenceStore;
import unnamed.KycStep;
import unnamed.NachDocumentManager;

/**
 * Country sales, each under its country's switch with a dealer of its partner. Saudi (TAMAM),
 * Moroccan (SOFAC) and Taiwanese (AFTEE) phone sales and a Thai (KBJ) TV Guard sale seen from the
 * home screen to their end; an Indonesian DMI sale's tail from its checkout, past the steps of India's sale that the country's
 * own screens already did.
 */
@RunWith(RobolectricTestRunner.class)
public class CountrySalesTest {
    /**
     * The device number typed at each IMEI step; the orders are expected to keep it.
     */
    private static final String IMEI = "490154203237518";
    /**
     * Set by every test, either through a sign-in or directly, and stopped in tearDown.
     */
    private BackendStandIn backend;
    /**
     * The enrolment activity that hosts the current sale's step fragments. The Moroccan
     * upload-screen test leaves it unset.
     */
    private SamsungSureCustomerEnrollmentActivity sale;

    @After
    public void tearDown() throws Exception {
        // The country switches and the Nafath flag are shared state, so they are cleared here.
        // Otherwise the next test would run under this test's country.
        SignedInPurchase.countrySwitchesBack();
        NachDocumentManager.getInstance().nafathEnabled = false;
        // Clears any RxJava hooks installed during the test.
        RxJavaPlugins.reset();
        backend.stop();
    }

    /** A dealer of that partner signed in; a phone sale from the home screen to that number, past its device list. */
    private void sellFromHome(String partner, String number) throws Exception {
        // Called before the sign-in, so it applies to the whole sale that follows.
        SaleOrder.noDelays();
        backend = SignedInPromoter.signIn("STORE01", "secret1", partner);
        // Returns the enrolment activity already past the device list, ready for the country's
        // identity form.
        sale = SignedInPurchase.phoneSaleFromHome(backend, number);
    }

    private JsonObject purchase() {
        // Finds the backend's purchase record by the id the app saved for its current sale.
        return backend.records("purchases").get(GcPreferenceStore.getInstance().getCurrentPurchaseId());
    }

    private JsonObject order() {
        return backend.records("orders").get(GcPreferenceStore.getInstance().getCurrentOrderId());
    }

    private String seen() {
        // A description of what the sale is showing, used as the failure message of the step
        // assertions.
        return SaleOrder.seen(backend, sale);
    }

    /** The Saudi identity form and questions of a National ID holder; the step that follows them. */
    private void saudiCustomerAnswers() throws Exception {
        // Fills the Saudi identity form with a National ID number and leaves the birth date for
        // the next line.
        VerifyIdentityCountriesTest.fillSaudiButTheBirthDate(sale, "1123456789");
        // Sets the birth date to a Hijri New Year's Day 31 years back.
        SaleOrder.type(sale, R.id.tvDOB, VerifyIdentityCountriesTest.hijriNewYearsDayAgo(31));
        SaleOrder.click(sale, R.id.btnPreApprovalCheck);
        waitFor(() -> SaleOrder.step(sale) instanceof AdditionalQuestionsSaudiFragment);
        SaudiQuestionsTest.typeExpensesBut(sale, 0);
        SaleOrder.click(sale, R.id.btnNextScreen);
        // Answers no to the three PEP questions, accepts the terms, and moves on.
        for (int answer : new int[]{R.id.pep_one_no_radio, R.id.pep_two_no_radio, R.id.pep_three_no_radio, R.id.cbAgreeTermsAndConditions, R.id.btnNext}) {
            SaleOrder.click(sale, answer);
        }
        // Waits only for the sale to leave the questions. Where it lands depends on the partner's
        // KYC answer, so each caller checks that itself.
        waitFor(() -> !(SaleOrder.step(sale) instanceof AdditionalQuestionsSaudiFragment));
    }

    @Test
    public void aSaudiSalePassesNafathTheOfferFetchTheCommodityOfferTheImeiStepAndTheAgreementToItsEnd() throws Exception {
        // Set before the sign-in so the dealer and the whole sale run under the Saudi switch.
        BuildFlags.isSaudiArabia = true;
        sellFromHome("TAMAM", "512345678");
        saudiCustomerAnswers();
        assertTrue(seen(), SaleOrder.step(sale) instanceof NafathCodeSaudiFragment);

        // The customer confirms with the code the partner sent by SMS; the offers are fetched.
        SaleOrder.type(sale, R.id.nafath_pin_field, SignedInPurchase.issuedOtp(backend, GcPreferenceStore.getInstance().getCurrentPurchaseId()));
        // The code that was typed is the one the backend issued for the current purchase.
        SaleOrder.click(sale, R.id.btnNextNafath);
        waitFor(() -> SaleOrder.step(sale) instanceof OffersListFragment);
        // Once the offers are fetched, the purchase records DEFAULT as its KYC option tag.
        assertEquals(seen(), "DEFAULT", purchase().getAsJsonObject("kyc").getAsJsonObject("kycOption").get("tag").getAsString());

        // Checking out the first offer leads straight to the IMEI step.
        SaleOrder.checkOutFirstOffer(sale);
        assertTrue(seen(), SaleOrder.step(sale) instanceof V2IMEIValidationFragment);
        SaleOrder.validateImei(sale, IMEI);
        assertTrue(seen(), SaleOrder.step(sale) instanceof CommoditySellofferFragment);
        RecyclerView documents = sale.findViewById(R.id.loan_agreement_recycler_view);
        // The documents list is ready once its adapter is set and no progress indicator shows.
        waitFor(() -> documents.getAdapter() != null && SaleOrder.noProgress());
        // The first email_copy click accepts the commodity sell offer and leads to the loan
        // agreement. The second click accepts the contract, which is why approvedDocuments lists
        // both, in that order.
        SaleOrder.click(sale, R.id.email_copy);
        waitFor(() -> SaleOrder.step(sale) instanceof LoanAgreementsFragment && SaleOrder.noProgress());
        SaleOrder.click(sale, R.id.email_copy);
        waitFor(() -> SaleOrder.step(sale) instanceof PreDoFragment);
        // closeSale finishes the pre-delivery step; the sale should then show the congratulation
        // screen.
        SaleOrder.closeSale(backend, sale);

        assertTrue(seen(), SaleOrder.step(sale) instanceof CongratulationFragment);
        assertEquals("[\"COMMODITY_SELL_OFFER\",\"CONTRACT\"]", purchase().get("approvedDocuments").toString());
        // The order keeps the validated IMEI and ends up verified.
        assertEquals(IMEI, order().get("IMEI").getAsString());
        assertTrue(order().get("verified").getAsBoolean());
    }

    @Test
    public void aSaudiCustomerThePartnerConfirmsByIvrGoesOnToTheOffers() throws Exception {
        BuildFlags.isSaudiArabia = true;
        sellFromHome("TAMAM", "512345678");
        // Arranged before the answers so that, after them, the sale reaches the offers without the
        // Nafath code step, as the test asserts.
        KycStandIn.confirmByIvr(backend);
        saudiCustomerAnswers();

        waitFor(() -> SaleOrder.step(sale) instanceof OffersListFragment);
        assertTrue(seen(), SaleOrder.step(sale) instanceof OffersListFragment);
        // The app records the IVR outcome as the purchase's state code.
        assertEquals(KycStep.IVR_COMPLETED.getCode(), GcPreferenceStore.getInstance().getPurchaseStateCode());
    }

    @Test
    public void aMoroccanTwoSidedDocumentStillAsksForItsBackWhenTheUploadScreenIsRecreated() throws Exception {
        // There is no sign-in, because only the upload screen is built. A backend is still started
        // so that tearDown has one to stop.
        backend = BackendStandIn.start();
        // Camera permission is granted so the screen can start its capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A two-sided document named CIN. The back photo's file name is built from this name, as
        // the last assertion shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadDocumentsActivityMorocco.class)
                .putExtra("uploadbothsides", true).putExtra("FILE_NAME", "CIN").putExtra("FILE_TYPE", "CIN");
        ActivityController<UploadDocumentsActivityMorocco> upload = Robolectric.buildActivity(UploadDocumentsActivityMorocco.class, intent).setup();
        // Drops the capture started on creation, so the assertion below sees only the one started
        // after the result.
        shadowOf(upload.get()).clearNextStartedActivities();
        // The camera has written the front when the screen is recreated (a rotation), then returns.
        Files.write(upload.get().frontFile.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});
        // recreate() destroys the activity and builds a new one. The front file and the side being
        // taken must therefore survive through the saved state.
        upload.recreate();
        // Delivers the camera's result to the new instance under the screen's capture request
        // code.
        shadowOf(upload.get()).callOnActivityResult(1001, Activity.RESULT_OK, null);

        assertTrue(upload.get().frontFile.exists());
        Intent taking = shadowOf(upload.get()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, taking.getAction());
        // The next capture targets the back-side file, which shows that the recreated screen still
        // knows the front was taken.
        assertTrue(taking.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().endsWith("CIN_back.jpg"));
    }

    @Test
    public void aMoroccanSaleGoesFromItsDocumentsToItsEndWithoutIndiasEKyc() throws Exception {
        BuildFlags.isMorocco = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        sellFromHome("SOFAC", "612345678");
        VerifyIdentityMoreCountriesTest.fillMorocco(sale, "20250");
        SaleOrder.click(sale, R.id.btnPreApprovalCheck);
        // A self-employed customer without a bank account.
        SaleOrder.pick(sale, R.id.etEmptype, 3);
        SaleOrder.pick(sale, R.id.etEmpSector, 0);
        SaleOrder.pick(sale, R.id.etBankAccount, 1);
        SaleOrder.type(sale, R.id.etMonthlyIncome, "8000");
        SaleOrder.type(sale, R.id.etExpenditure, "3000");
        // Leaves the additional questions, accepts the terms, then goes on.
        for (int next : new int[]{R.id.additionalBtnNext, R.id.cbAgreeTermsAndConditions, R.id.btnNext}) {
            SaleOrder.click(sale, next);
        }
        waitFor(() -> SaleOrder.step(sale) instanceof UploadDocumentsFragmentMorocco);

        // Only the first document is uploaded, by camera, so the submit below must be refused with
        // a toast.
        SaleOrder.uploadDocument(sale, 0, R.id.camera);
        SaleOrder.click(sale, R.id.submit_invoice);
        assertEquals("Please upload all documents.", ShadowToast.getTextOfLatestToast());
        RecyclerView documents = sale.findViewById(R.id.recycler_view);
        // The remaining rows, from 1 onward, are uploaded as PDFs. The row count comes from the
        // adapter, so the loop follows however many documents the screen asks for.
        for (int row = 1; row < documents.getAdapter().getItemCount(); row++) {
            SaleOrder.uploadDocument(sale, row, R.id.pdf_upload);
        }
        SaleOrder.click(sale, R.id.submit_invoice);
        waitFor(() -> SaleOrder.step(sale) instanceof OffersListFragment);

        SaleOrder.checkOutFirstOffer(sale);
        assertTrue(seen(), SaleOrder.step(sale) instanceof V2IMEIValidationFragment);
        SaleOrder.validateImei(sale, IMEI);
        // Both must hold before signing: the agreement code present on the order and the e-sign
        // button enabled.
        waitFor(() -> order().has("agreementOtp") && sale.findViewById(R.id.e_sign_button).isEnabled());
        SaleOrder.signAgreement(sale, order().get("agreementOtp").getAsString());
        waitFor(() -> SaleOrder.step(sale) instanceof PreDoFragment);
        SaleOrder.closeSale(backend, sale);

        assertTrue(seen(), SaleOrder.step(sale) instanceof CongratulationFragment);
        // At least one stored upload for each document row the screen listed.
        assertTrue(purchase().getAsJsonArray("uploads").size() >= documents.getAdapter().getItemCount());
        assertEquals("BE123456", purchase().getAsJsonObject("user").getAsJsonObject("user").get("nationalId").getAsString());
        assertTrue(order().get("verified").getAsBoolean());
    }

    @Test
    public void aTaiwaneseSaleKeepsOnePurchaseAndPaysItsDownPaymentByQrToItsEnd() throws Exception {
        BuildFlags.isTaiwan = true;
        sellFromHome("AFTEE", "0912345678");
        // Fills the Taiwanese form with a national ID. The customer's name, e-mail and birth date
        // that it enters are checked on the purchase below.
        ConsentsTest.fillTaiwan(sale, "A123456789");
        SaleOrder.click(sale, R.id.btnPreApprovalCheck);
        // Each terms page is opened and agreed to on its own, before the overall agreement.
        for (int terms : new int[]{R.id.btnAfteeTerms, R.id.btnSamsungTerms, R.id.btnDataPrivacy, R.id.btnAppPrivacy}) {
            SaleOrder.agreeOnItsPage(sale, terms);
        }
        SaleOrder.click(sale, R.id.btnAgree);
        waitFor(() -> SaleOrder.step(sale) instanceof OffersListFragment);
        // Exactly one purchase record: passing the pre-approval and the consents must reuse the
        // purchase, not create another.
        assertEquals(seen(), 1, backend.records("purchases").size());
        JsonObject customer = purchase().getAsJsonObject("user").getAsJsonObject("user");
        assertEquals("Mei", customer.get("firstName").getAsString());
        assertEquals("mei@example.com", customer.get("emailId").getAsString());
        // The birth date the app saved locally must match the one it sent.
        assertEquals(GcPreferenceStore.getInstance().getStringValue("dob"), customer.get("DOB").getAsString());

        SaleOrder.checkOutFirstOffer(sale);
        assertTrue(seen(), SaleOrder.step(sale) instanceof AfteeKycVerificationFragment);
        // The link the KYC step is expected to open: the base URL, /kyc/, the purchase id, then
        // DEFAULT.
        String link = BuildFlags.MERCHANT_BASE_URL + "/kyc/" + GcPreferenceStore.getInstance().getCurrentPurchaseId() + "/DEFAULT";
        SaleOrder.kycAppInstalled(sale, link);
        // This empty loop drains every activity already started for result, so the wait below
        // finds only the one the next button starts.
        while (shadowOf(sale).getNextStartedActivityForResult() != null) {
        }
        sale.findViewById(R.id.next_button).performClick();
        // Answers that request with RESULT_OK and an empty intent, and expects the IMEI step next.
        SaleOrder.answerOk(sale, SaleOrder.waitStartedForResult(sale, null), new Intent(), V2IMEIValidationFragment.class);
        SaleOrder.validateImei(sale, IMEI);
        // Waits for the agreement screen's next button to exist and be enabled before its OTP and
        // consent are filled in.
        waitFor(() -> sale.findViewById(R.id.btnNext) != null && sale.findViewById(R.id.btnNext).isEnabled());
        ((EditText) sale.findViewById(R.id.otpInput)).setText(SignedInPurchase.issuedOtp(backend, GcPreferenceStore.getInstance().getCurrentPurchaseId()));
        ((CheckBox) sale.findViewById(R.id.consentCheckBox)).setChecked(true);
        sale.findViewById(R.id.btnNext).performClick();
        // The pre-delivery step is ready once install_sure is enabled.
        waitFor(() -> SaleOrder.step(sale) instanceof PreDoFragment && sale.findViewById(R.id.install_sure).isEnabled());

        // The checkout's down payment is asked by QR after the pre-delivery order; once paid, the sale goes on.
        SaleOrder.click(sale, R.id.install_sure);
        // Tapping install_sure is followed by the purchase gaining a down-payment QR.
        waitFor(() -> purchase().has("downPaymentQr"));
        // The QR text ends with am= followed by the stored down payment amount, so the code
        // carries that exact figure.
        assertTrue(purchase().get("downPaymentQr").getAsString(), purchase().get("downPaymentQr").getAsString().endsWith("am="
                + GcPreferenceStore.getInstance().getDownPaymentAmount()));
        assertTrue(Float.parseFloat(GcPreferenceStore.getInstance().getDownPaymentAmount()) > 0);
        // Pays the down payment on the backend side, as a customer scanning the QR would.
        assertTrue(OrderStandIn.payDownPayment(backend, GcPreferenceStore.getInstance().getCurrentPurchaseId()));
        // Advances the main looper clock ten seconds so that work the screen scheduled on a delay
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> sale.getString(R.string.payment_successful).equals(((TextView) sale.findViewById(R.id.qr_info_text)).getText().toString()));
        // Five more seconds, for delayed work after the success message, before the order
        // confirmation step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> SaleOrder.step(sale) instanceof OrderConfirmationFragment);
        // handOver finishes the confirmation step, which leads to the congratulation screen.
        SaleOrder.handOver(backend, sale);

        assertTrue(seen(), SaleOrder.step(sale) instanceof CongratulationFragment);
        // Still one purchase at the end of the sale.
        assertEquals(seen(), 1, backend.records("purchases").size());
        assertTrue(order().get("verified").getAsBoolean());
    }

    @Test
    public void anIndonesianDmiSaleGoesFromItsCheckoutPastIndiasKycAddressAndBankStepsToItsEnd() throws Exception {
        BuildFlags.isIndonesia = true;
        SaleOrder.noDelays();
        // Starts from a purchase already at the offer-selected state with the DMI_ID partner,
        // instead of walking the earlier screens.
        backend = SaleOrder.begin("DMI_ID", KycStep.OFFER_SELECTED.getCode(), null);
        // The customer's NIK, checked with the mobile's OTP, and the address the questions took.
        SignedInPurchase.leftOnThePurchase(backend, "Budi", "Santoso", "Jl. Asia Afrika 8", "Bandung", "40111");
        // Opens the sale directly on the IMEI step for that partner.
        sale = SignedInPurchase.open(NbfcTagEnum.DMI_ID, "NORMAL", V2IMEIValidationFragment.class);

        SaleOrder.validateImei(sale, IMEI);
        // SaleOrder.order reads the order through the backend instead of through the order()
        // helper.
        waitFor(() -> SaleOrder.order(backend).has("agreementOtp") && sale.findViewById(R.id.e_sign_button).isEnabled());
        SaleOrder.signAgreement(sale, SaleOrder.order(backend).get("agreementOtp").getAsString());
        waitFor(() -> SaleOrder.step(sale) instanceof PreDoFragment);
        SaleOrder.closeSale(backend, sale);

        assertTrue(seen(), SaleOrder.step(sale) instanceof CongratulationFragment);
        assertTrue(SaleOrder.order(backend).get("verified").getAsBoolean());
        // No partner KYC app, Indian bank (IFSC) or e-mandate was asked for.
        assertTrue(seen(), backend.received.stream().noneMatch(r -> r.getPath().contains("/user")
                || r.getPath().contains("/banks/") || r.getPath().contains("/payments")));
    }

    /**
     * A Thai TV Guard sale, by a KBJ dealer with the TV Guard add-on, from the Secured TV tile to its
     * end: at its TV Guard step it waits until the TV's TV Guard app has reported the TV's serial.
     */
    @Test
    public void aThaiTvGuardSaleGoesFromItsTileToItsEndOnceItsTvReportsItsSerial() throws Exception {
        BuildFlags.isThailand = true;
        SaleOrder.noDelays();
        backend = SaleOrder.signIn("STORE01", "KBJ", "TGDEALER");
        SamsungFinanceHomeActivity home = Robolectric.buildActivity(SamsungFinanceHomeActivity.class).setup().get();
        ((RecyclerView) ((LinearLayout) home.findViewById(R.id.llCategories)).getChildAt(3)).scrollToPosition(1);
        // Taps the tile and returns the intent it started, which must target the Secured TV
        // screen.
        Intent tile = SignedInPurchase.tap(home, 1, 1);
        assertEquals(SecuredTvActivity.class.getName(), tile.getComponent().getClassName());
        SecuredTvActivity securedTv = Robolectric.buildActivity(SecuredTvActivity.class, tile).setup().get();
        securedTv.findViewById(R.id.continue_textview).performClick();
        // A one-element array, because a value assigned inside the lambda must go through an
        // effectively final reference.
        Intent[] enrolment = new Intent[1];
        waitFor(() -> (enrolment[0] = SignedInPromoter.nextStarted(securedTv)) != null);
        // Continues the sale in the enrolment activity that the intent starts, for the given
        // mobile number.
        sale = SignedInPurchase.sellTo(backend, enrolment[0], "0812345678");
        String pid = GcPreferenceStore.getInstance().getCurrentPurchaseId();
        SaleOrder.type(sale, R.id.otp_input, SignedInPurchase.issuedOtp(backend, pid));
        SaleOrder.click(sale, R.id.customer_verify_button);
        waitFor(() -> sale.findViewById(R.id.device_list) != null);
        SaleOrder.clickFirst(SaleOrder.rows(sale.findViewById(R.id.device_list), 2));

        // The customer, the mobile's OTP, the consent, then the questions of a secured TV.
        VerifyIdentityMoreCountriesTest.fillThailand(sale, "1101700203450");
        SaleOrder.click(sale, R.id.btnGetOTP);
        // Waits until the purchase's OTP record shows no verified mark, then reads and types the
        // code.
        waitFor(() -> !backend.records("otp").get(pid).has("verified"));
        SaleOrder.type(sale, R.id.etEnterOTP, SignedInPurchase.issuedOtp(backend, pid));
        SaleOrder.click(sale, R.id.btnPreApprovalCheck);
        // The consent panel must be visible before it can be ticked.
        waitFor(() -> sale.findViewById(R.id.rlConsentContainer).isShown());
        // Advances the main looper clock 170 seconds so that work the consent screen scheduled for
        // later runs before the terms are ticked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(170));
        SaleOrder.click(sale, R.id.cbAgreeTermsAndConditions);
        SaleOrder.click(sale, R.id.btnNext);
        waitFor(() -> SaleOrder.step(sale) instanceof AdditionalQuestionsThailandFragment);
        // Picks the option at index 1 on every question field.
        for (int field : new int[]{R.id.etResidenceType, R.id.etMonthlyIncome, R.id.etEducationLevel, R.id.etMaritalStatus, R.id.etNoOfChildren, R.id.ettelecom}) {
            SaleOrder.pick(sale, field, 1);
        }
        SaleOrder.click(sale, R.id.btnNext);

        // KBJ's KYC app, the offer, the delivery address, the agreement, the app's code and the pre-delivery order.
        waitFor(() -> SaleOrder.step(sale) instanceof KBJKycVerificationFragment);
        // Same KYC link shape as in the Taiwanese sale: the base URL, /kyc/, the purchase id, then
        // DEFAULT.
        SaleOrder.kycAppInstalled(sale, BuildFlags.MERCHANT_BASE_URL + "/kyc/" + pid + "/DEFAULT");
        // Drains earlier started-for-result activities so that only the next button's request is
        // answered.
        while (shadowOf(sale).getNextStartedActivityForResult() != null) {
        }
        SaleOrder.click(sale, R.id.next_button);
        SaleOrder.answerOk(sale, SaleOrder.waitStartedForResult(sale, null), new Intent(), OffersListFragment.class);
        SaleOrder.checkOutFirstOffer(sale);
        // Accepts the delivery address, after which the agreement's code is awaited.
        SaleOrder.click(sale, R.id.delivery_addr_next);
        waitFor(() -> order().has("agreementOtp") && sale.findViewById(R.id.e_sign_button).isEnabled());
        SaleOrder.signAgreement(sale, order().get("agreementOtp").getAsString());
        // The app-install step needs the verification code that the backend put on the order.
        waitFor(() -> SaleOrder.step(sale) instanceof AppInstallationFragmentCE && order().has("verificationCode"));
        SaleOrder.type(sale, R.id.verification_code, order().get("verificationCode").getAsString());
        SaleOrder.click(sale, R.id.customer_app_install);
        waitFor(() -> SaleOrder.step(sale) instanceof PreDoFragment && sale.findViewById(R.id.install_sure).isEnabled());
        SaleOrder.click(sale, R.id.install_sure);
        waitFor(() -> SaleOrder.step(sale) instanceof TVGuardThailandSNVerificationFragment);

        // A first try before the TV has reported its serial: a toast shows and the step does not
        // advance.
        SaleOrder.click(sale, R.id.got_it_button);
        waitFor(() -> sale.getString(R.string.toast_imei).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(seen(), SaleOrder.step(sale) instanceof TVGuardThailandSNVerificationFragment);
        // Reports the TV's serial for this purchase on the backend, as the TV's app would.
        assertTrue(OrderStandIn.reportTvGuardSerial(backend, pid, "0BQ43CAW900123A"));
        // The same button now moves the sale on to the post-delivery step.
        SaleOrder.click(sale, R.id.got_it_button);
        waitFor(() -> SaleOrder.step(sale) instanceof PostDoFragment && sale.findViewById(R.id.cbMobilePickupCheck).isShown());
        ((CheckBox) sale.findViewById(R.id.cbMobilePickupCheck)).setChecked(true);
        SaleOrder.click(sale, R.id.continue_post);
        waitFor(() -> SaleOrder.step(sale) instanceof ThailandCongratulationFragment);

        assertTrue(seen(), SaleOrder.step(sale) instanceof ThailandCongratulationFragment);
        // The order keeps the device's SKU and ends up committed.
        assertEquals("UA50DU7000KXXT", order().get("sku").getAsString());
        assertTrue(order().get("committed").getAsBoolean());
    }
}
