package com.samsung.android.sure.merchant.standin;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullResData;
import com.samsung.android.sure.merchant.presentation.view.activity.SamsungSureCustomerEnrollmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.IOException;

import unnamed.FlowNavigator;
import unnamed.GcPreferenceStore;

/**
 * Test set-up shared by the purchase-step tests: the stand-in started, a promoter signed in
 * (session held by the stand-in, session id and store code in the prefs as sign-in leaves them)
 * and a purchase of that promoter under way with the given partner.
 */
public final class SignedInPurchase {
    public static final String PROMOTER = "S1001";
    public static final String PURCHASE_ID = "P-100";

    private SignedInPurchase() {
    }

    public static BackendStandIn start(String nbfcCode, String purchaseStateCode) throws IOException {
        BackendStandIn backend = BackendStandIn.start();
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

    /** {@link #start} on fresh prefs (the store singleton may hold an earlier test's), the purchase of that type. */
    public static BackendStandIn begin(String nbfcCode, String purchaseStateCode, String purchaseType) throws IOException {
        GcPreferenceStore.instance = null;
        BackendStandIn backend = start(nbfcCode, purchaseStateCode);
        GcPreferenceStore.getInstance().setPurchaseTypeCode(purchaseType);
        return backend;
    }

    /**
     * Picks the purchase's flow as the sale start picks it: FlowNavigator resolves the step of a
     * purchase of that partner and type (none: the purchase carries no data), online-started or not.
     */
    public static void pickFlow(NbfcTagEnum partner, String purchaseType, boolean online) {
        PurchaseFullRes.Builder purchase = PurchaseFullRes.builder().stateValue(0L).nbfcTag(partner);
        if (purchaseType != null) {
            purchase.data(PurchaseFullResData.builder().purchaseType(purchaseType).build());
        }
        PurchaseFullRes res = purchase.build();
        FlowNavigator navigator = FlowNavigator.getInstance();
        navigator.navigate(new FlowNavigator.NavigationRequest(online ? navigator.resolveO2oStep(res) : navigator.resolveStep(res)));
    }

    /** {@link #pickFlow} of a store sale, then the enrolment activity opened on it and the main looper idled. */
    public static SamsungSureCustomerEnrollmentActivity open(NbfcTagEnum partner, String purchaseType) {
        return open(partner, purchaseType, false);
    }

    /** {@link #pickFlow}, then the enrolment activity opened on it and the main looper idled. */
    public static SamsungSureCustomerEnrollmentActivity open(NbfcTagEnum partner, String purchaseType, boolean online) {
        pickFlow(partner, purchaseType, online);
        SamsungSureCustomerEnrollmentActivity activity = Robolectric.buildActivity(SamsungSureCustomerEnrollmentActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}

