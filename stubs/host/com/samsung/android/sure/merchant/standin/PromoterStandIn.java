// Stand-in for the promoter API's sign-in part (POST sessions, GET configs/unified, GET
// configs/dealerdetails): it holds the dealers a test adds, opens sessions for them and answers the
// config the app stores after sign-in (with the add-ons enabled for the session's dealer).
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class PromoterStandIn {

    private static final String API = "/promoter/v[12]/";

    private PromoterStandIn() {
    }

    static void register(BackendStandIn b) {
        JsonObject config = b.records("configs").computeIfAbsent("unified", k -> new JsonObject());
        config.addProperty("configId", "unified");
        config.addProperty("customerCareNumber", "1800-000-0000");
        config.addProperty("customerCareEmail", "support@merchant.example");
        config.addProperty("releasedAppVersionCode", "1");
        config.addProperty("merchantAppS3Version", "1");
        config.addProperty("knoxLicenseKey", "");
        config.addProperty("categoryListOrder", "MOBILE,TABLET,TV");
        config.addProperty("enabledaddons", "");
        config.addProperty("enabledKycOptions", "");

        b.on("POST", API + "sessions", (path, request, body) -> createSession(b, body));
        b.on("GET", API + "configs/unified", (path, request, body) -> {
            JsonObject session = session(b, request);
            if (session == null) {
                return BackendStandIn.error(401, 401, "Session expired");
            }
            JsonObject answer = b.records("configs").get("unified").deepCopy();
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            // The add-ons enabled for the session's dealer (giveAddOns).
            JsonObject dealer = b.records("dealers").get(session.get("promoter").getAsString());
            if (dealer != null && dealer.has("enabledaddons")) {
                answer.add("enabledaddons", dealer.get("enabledaddons"));
            }
            return BackendStandIn.ok(answer);
        });
        b.on("GET", API + "configs/dealerdetails", (path, request, body) -> {
            JsonObject session = session(b, request);
            if (session == null) {
                return BackendStandIn.error(401, 401, "Session expired");
            }
            JsonObject dealer = b.records("dealers").get(session.get("promoter").getAsString());
            JsonObject answer = new JsonObject();
            answer.add("dealercapabilities", dealer.get("dealercapabilities").deepCopy());
            return BackendStandIn.ok(answer);
        });
    }

    /**
     * Adds a dealer (store code and password) whose capability list holds the given partners, all
     * ACTIVE; the first is the session's nbfcTag.
     */
    public static void addDealer(BackendStandIn b, String code, String password, String... nbfcTags) {
        JsonArray list = new JsonArray();
        for (String tag : nbfcTags) {
            JsonObject capability = new JsonObject();
            capability.addProperty("nbfcTag", tag);
            capability.addProperty("dealerstatus", "ACTIVE");
            list.add(capability);
        }
        JsonObject capabilities = new JsonObject();
        capabilities.add("capabilitylist", list);
        JsonObject dealer = new JsonObject();
        dealer.addProperty("code", code);
        dealer.addProperty("password", password);
        dealer.addProperty("nbfcTag", nbfcTags.length > 0 ? nbfcTags[0] : null);
        dealer.add("dealercapabilities", capabilities);
        dealer.addProperty("sessions", 0);
        b.records("dealers").put(code, dealer);
    }

    /** Enables those add-ons (TGDEALER: TV Guard's secured TVs) for the dealer of that store code. */
    public static void giveAddOns(BackendStandIn b, String code, String... addOns) {
        b.records("dealers").get(code).addProperty("enabledaddons", String.join(",", addOns));
    }

    /** The session named by the request's x-session-id header ("Token: " + id), or null. */
    public static JsonObject session(BackendStandIn b, RecordedRequest request) {
        String header = request.getHeader("x-session-id");
        if (header == null || !header.startsWith("Token: ")) {
            return null;
        }
        JsonObject session = b.records("sessions").get(header.substring("Token: ".length()));
        String promoter = request.getHeader("x-id");
        if (session == null || !session.get("promoter").getAsString().equals(promoter)) {
            return null;
        }
        return session;
    }

    private static MockResponse createSession(BackendStandIn b, JsonObject body) {
        String code = body != null && body.has("username") && !body.get("username").isJsonNull()
                ? body.get("username").getAsString() : "";
        String password = body != null && body.has("password") && !body.get("password").isJsonNull()
                ? body.get("password").getAsString() : "";
        Map<String, JsonObject> dealers = b.records("dealers");
        JsonObject dealer = dealers.get(code);
        if (dealer == null) {
            return BackendStandIn.error(401, 401401, "Promoter not found");
        }
        if (!dealer.get("password").getAsString().equals(password)) {
            return BackendStandIn.error(401, 401401, "Invalid store id or password");
        }
        int count = dealer.get("sessions").getAsInt();
        dealer.addProperty("sessions", count + 1);

        String sessionId = UUID.randomUUID().toString();
        JsonObject session = new JsonObject();
        session.addProperty("promoter", code);
        session.addProperty("sessionId", sessionId);
        session.addProperty("apiSecret", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("expireAt", String.valueOf(System.currentTimeMillis() + 12 * 3600 * 1000L));
        b.records("sessions").put(sessionId, session);

        JsonObject answer = new JsonObject();
        answer.addProperty("sessionId", sessionId);
        answer.addProperty("expireAt", session.get("expireAt").getAsString());
        answer.addProperty("apiSecret", session.get("apiSecret").getAsString());
        answer.add("nbfcTag", dealer.get("nbfcTag"));
        answer.add("dealercapabilities", dealer.get("dealercapabilities").deepCopy());
        answer.addProperty("isNewPromoter", count == 0);
        return BackendStandIn.ok(answer);
    }
}
