package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonObject;

import java.io.IOException;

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
}
