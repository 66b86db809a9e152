package com.samsung.android.sure.merchant.standin;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungFinanceHomeActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;
import com.samsung.android.sure.merchant.presentation.view.activity.SmartPhoneEMIActivity;
import com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate.OtpVerifyFragment;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.IOException;

import unnamed.BuildFlags;
import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;

/**
 * Test set-up shared by the purchase-step tests: the stand-in started, a promoter signed in
 * (session held by the stand-in, session id and store code in the prefs as sign-in leaves them)
 * and a purchase of that promoter under way with the given partner.
 */
public final class SignedInPurchase {
    /**
     * Links the session record, the purchase record and the prefs' promoter code.
     */
    public static final String PROMOTER = "S1001";
    /**
     * Key of the purchase record and the prefs' current purchase id. Flows started from the home
     * screen may use another id, which is why some helpers read the prefs instead.
     */
    public static final String PURCHASE_ID = "P-100";

    private SignedInPurchase() {
    }

    public static BackendStandIn start(String nbfcCode, String purchaseStateCode) throws IOException {
        BackendStandIn backend = BackendStandIn.start();
        // The api key "Token: session-1" put in the prefs below names this session record.
        JsonObject session = new JsonObject();
        session.addProperty("promoter", PROMOTER);
        session.addProperty("sessionId", "session-1");
        backend.records("sessions").put("session-1", session);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("purchaseId", PURCHASE_ID);
        purchase.addProperty("promoter", PROMOTER);
        purchase.addProperty("nbfcTag", nbfcCode);
        purchase.addProperty("purchaseState", purchaseStateCode);
        backend.records("purchases").put(PURCHASE_ID, purchase);

        GcPreferenceStore prefs = GcPreferenceStore.getInstance();
        prefs.setPromoterCode(PROMOTER);
        prefs.setAccountApiKey("Token: session-1");
        prefs.setCurrentPurchaseId(PURCHASE_ID);
        prefs.setNbfcPartnerType(nbfcCode);
        prefs.setPurchaseStateCode(purchaseStateCode);
        return backend;
    }

    /** The country switches a test turned on, back as the build sets them. */
    public static void countrySwitchesBack() {
        // Each flag goes back to its build constant, except Taiwan, which is set to false
        // outright.
        BuildFlags.isIndonesia = BuildFlags.IS_INDONESIA;
        BuildFlags.isThailand = BuildFlags.IS_THAILAND;
        BuildFlags.isVietnam = BuildFlags.IS_VIETNAM;
        BuildFlags.isPhilippines = BuildFlags.IS_PHILIPPINES;
        BuildFlags.isSaudiArabia = BuildFlags.IS_SAUDI_ARABIA;
        BuildFlags.isMorocco = BuildFlags.IS_MOROCCO;
        BuildFlags.isTaiwan = false;
    }

    /** {@link #start} on fresh prefs (the store singleton may hold an earlier test's). */
    public static BackendStandIn begin(String nbfcCode, String purchaseStateCode) throws IOException {
        GcPreferenceStore.instance = null;
        return start(nbfcCode, purchaseStateCode);
    }

    /** {@link #begin(String, String)}, the purchase of that type. */
    public static BackendStandIn begin(String nbfcCode, String purchaseStateCode, String purchaseType) throws IOException {
        BackendStandIn backend = begin(nbfcCode, purchaseStateCode);
        GcPreferenceStore.getInstance().setPurchaseTypeCode(purchaseType);
        return backend;
    }

    /** What the earlier steps left on the purchase: the customer's first name and the street address. */
    public static JsonObject leftOnThePurchase(BackendStandIn backend, String firstName, String streetAddress) {
        // The short form: no last name, and a street without city or PIN.
        return leftOnThePurchase(backend, firstName, null, streetAddress, null, null);
    }

    /**
     * What the earlier steps left on the purchase: the customer and the address (last name, and city
     * with PIN code, when given; no address without a street).
     */
    public static JsonObject leftOnThePurchase(BackendStandIn backend, String firstName, String lastName,
                                               String streetAddress, String city, String pin) {
        // Changes the purchase record start made, so start must have run; the user is replaced
        // each time.
        JsonObject purchase = backend.records("purchases").get(PURCHASE_ID);
        JsonObject user = new JsonObject();
        user.addProperty("firstName", firstName);
        if (lastName != null) {
            user.addProperty("lastName", lastName);
        }
        purchase.add("user", user);
        // Without a street only the user is set, and any address already on the record is left as
        // it is.
        if (streetAddress == null) {
            return purchase;
        }
        JsonObject address = new JsonObject();
        address.addProperty("streetAddress", streetAddress);
        // The PIN is added only together with a city.
        if (city != null) {
            address.addProperty("city", city);
            address.addProperty("pin", pin);
        }
        purchase.add("address", address);
        return purchase;
    }

    /** The customer the sale sent with the purchase, or null. */
    public static JsonObject sentUser(BackendStandIn backend) {
        JsonObject purchase = backend.records("purchases").get(PURCHASE_ID);
        // The customer sits one level down, under user.user, in what the sale sent.
        return purchase.has("user") ? purchase.getAsJsonObject("user").getAsJsonObject("user") : null;
    }

    /** The OTP the stand-in sent the purchase's customer, once it has. */
    public static String issuedOtp(BackendStandIn backend) throws InterruptedException {
        return issuedOtp(backend, PURCHASE_ID);
    }

    /** The OTP the stand-in last sent that purchase's customer, once it has. */
    public static String issuedOtp(BackendStandIn backend, String purchaseId) throws InterruptedException {
        // Waits until an OTP record exists for that purchase, then reads whatever record is stored
        // at that moment.
        SignedInPromoter.waitFor(() -> backend.records("otp").containsKey(purchaseId));
        return backend.records("otp").get(purchaseId).get("OTP").getAsString();
    }

    /**
     * Picks the purchase's flow as the sale start picks it: FlowNavigator resolves the step of a
     * purchase of that partner and type (none: the purchase carries no data), online-started or not.
     */
    public static void pickFlow(NbfcTagEnum partner, String purchaseType, boolean online) {
        // The purchase has state value 0 and the partner's tag; data is attached only when a type
        // is given, so a null type gives a purchase with no data.
        PurchaseFullRes.Builder purchase = PurchaseFullRes.builder().stateValue(0L).nbfcTag(partner);
        if (purchaseType != null) {
            purchase.data(PurchaseFullResData.builder().purchaseType(purchaseType).build());
        }
        PurchaseFullRes res = purchase.build();
        FlowNavigator navigator = FlowNavigator.getInstance();
        // online picks the O2O resolution, otherwise the store one; the step it gives is navigated
        // to before any activity reads it.
        navigator.navigate(new FlowNavigator.NavigationRequest(online ? navigator.resolveO2oStep(res) : navigator.resolveStep(res)));
    }

    /** {@link #pickFlow} of a store sale, then the enrolment activity opened on it and the main looper idled. */
    public static SamsungSureCustomerEnrollmentActivity open(NbfcTagEnum partner, String purchaseType) {
        return open(partner, purchaseType, false);
    }

    /** {@link #pickFlow}, then the enrolment activity opened on it and the main looper idled. */
    public static SamsungSureCustomerEnrollmentActivity open(NbfcTagEnum partner, String purchaseType, boolean online) {
        pickFlow(partner, purchaseType, online);
        // setup runs the activity's lifecycle, and the idle runs posted work, so the resolved step
        // is showing when it returns.
        SamsungSureCustomerEnrollmentActivity activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The enrolment activity as the sale start opens it for a purchase of that type. */
    public static SamsungSureCustomerEnrollmentActivity enrolment(String purchaseType) {
        // The type goes in the "purchase_request_type" extra; no flow is picked here.
        return Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class,
                new Intent().putExtra("purchase_request_type", purchaseType)).setup().get();
    }

    /** {@link #open} of a store sale, which shows that step. */
    public static SamsungSureCustomerEnrollmentActivity open(NbfcTagEnum partner, String purchaseType, Class<? extends Fragment> step) {
        SamsungSureCustomerEnrollmentActivity activity = open(partner, purchaseType);
        // The failure message is the step actually shown, so a failing test names it.
        Assert.assertTrue(String.valueOf(SaleOrder.step(activity)), step.isInstance(SaleOrder.step(activity)));
        return activity;
    }

    /** Taps the entry at that position of the home category at that index; the screen it starts. */
    public static Intent tap(SamsungFinanceHomeActivity home, int category, int position) {
        // The tiles of category c are child 2c + 1 of the categories layout: category 0 at child
        // 1, category 1 at child 3.
        RecyclerView tiles = (RecyclerView) ((LinearLayout) home.findViewById(R.id.llCategories)).getChildAt(2 * category + 1);
        tiles.measure(0, 0);
        // The layout binds the tile holders, so the one at that position can be clicked.
        tiles.layout(0, 0, 2000, 300);
        tiles.findViewHolderForAdapterPosition(position).itemView.performClick();
        return SignedInPromoter.nextStarted(home);
    }

    /** The enrolment started by that intent takes the customer's number; it then shows the OTP step. */
    public static SamsungSureCustomerEnrollmentActivity sellTo(BackendStandIn backend, Intent enrolmentIntent, String number)
            throws InterruptedException {
        SamsungSureCustomerEnrollmentActivity enrolment =
                Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class, enrolmentIntent).setup().get();
        SaleOrder.type(enrolment, R.id.phone_number_input, number);
        SaleOrder.click(enrolment, R.id.customer_verify_button);
        // Waits for both the OTP step and an OTP record under the prefs' current purchase id,
        // which the app sets for this sale.
        SignedInPromoter.waitFor(() -> SaleOrder.step(enrolment) instanceof OtpVerifyFragment
                && backend.records("otp").containsKey(GcPreferenceStore.getInstance().getCurrentPurchaseId()));
        return enrolment;
    }

    /**
     * A phone sale from the home screen: Mobiles, the regular checkout, the customer's number and
     * the OTP sent to it, then the first phone of the list. The enrolment, showing the next step.
     */
    public static SamsungSureCustomerEnrollmentActivity phoneSaleFromHome(BackendStandIn backend, String number)
            throws InterruptedException {
        SamsungFinanceHomeActivity home = Robolectric.buildActivity(SamsungFinanceHomeActivity.class).setup().get();
        SamsungSureCustomerEnrollmentActivity enrolment = sellTo(backend, regularCheckout(home), number);
        // Reads the OTP under the prefs' purchase id, because the home flow's purchase need not be
        // PURCHASE_ID.
        SaleOrder.type(enrolment, R.id.otp_input, issuedOtp(backend, GcPreferenceStore.getInstance().getCurrentPurchaseId()));
        SaleOrder.click(enrolment, R.id.customer_verify_button);
        // The device list view appears only once the OTP is accepted.
        SignedInPromoter.waitFor(() -> enrolment.findViewById(R.id.device_recycler_view) != null);
        pickFirstPhone(enrolment);
        return enrolment;
    }

    /** The home screen's Mobiles, then the regular checkout: the enrolment it starts. */
    public static Intent regularCheckout(SamsungFinanceHomeActivity home) throws InterruptedException {
        // The first tile of the first category opens the phones screen, built here from the intent
        // the tap started.
        SmartPhoneEMIActivity phones = Robolectric.buildActivity(SmartPhoneEMIActivity.class, tap(home, 0, 0)).setup().get();
        RecyclerView checkouts = SaleOrder.rows(phones.findViewById(R.id.rvCategories), 1);
        checkouts.findViewHolderForAdapterPosition(0).itemView.performClick();
        return SignedInPromoter.nextStarted(phones);
    }

    /** On the device list the sale shows (past the OTP), the first phone is picked. */
    public static void pickFirstPhone(SamsungSureCustomerEnrollmentActivity activity) throws InterruptedException {
        SaleOrder.clickFirst(SaleOrder.rows(activity.findViewById(R.id.device_recycler_view), 1));
    }

    /**
     * The {@link #enrolment} of a purchase past the OTP, the first phone of its device list picked: the
     * sale shows that step. What the stand-in received until then is forgotten.
     */
    public static SamsungSureCustomerEnrollmentActivity pickFirstPhone(BackendStandIn backend, String purchaseType,
                                                                       Class<? extends Fragment> step) throws InterruptedException {
        SamsungSureCustomerEnrollmentActivity activity = enrolment(purchaseType);
        pickFirstPhone(activity);
        Assert.assertTrue(String.valueOf(SaleOrder.step(activity)), step.isInstance(SaleOrder.step(activity)));
        // Clears the requests recorded so far, so later checks see only what the step itself
        // sends.
        backend.received.clear();
        return activity;
    }
}
