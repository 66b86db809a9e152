// Stand-in for the promoter API's identity, KYC and questions part: PUT purchases/{pid}/kyc,
// POST purchases/{pid}/uploads (multipart), POST purchases/{pid}/uploadurl and /uploadaction,
// PUT purchases/{pid}/answers, GET /promoter/v2/pincode?pin= and the e-KYC start (PUT purchases/{pid}/user
// with a kycOption, sent on by PurchaseStandIn). It keeps what it is sent on the
// purchase records (kind "purchases", the same store PurchaseStandIn keeps) and answers from them;
// the e-KYC gives the purchase the address of the customer's Aadhaar (records("aadhaar")).
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Registers handlers on a BackendStandIn that read and change the shared purchase records as JSON.
 * Each purchase handler first looks the purchase up through the session's promoter: it answers 401
 * when there is no session, and 404 when the purchase is missing or belongs to another promoter.
 * The KYC and e-KYC start both store the body as the purchase's kyc. If refuseKyc has set a
 * message, they count the attempt and fail with that message. Otherwise the purchase moves to
 * AADHAAR_VERIFIED, with that address copied in, when an Aadhaar holder is registered for the last
 * ten digits of its verified mobile, and to AADHAAR_REQUESTED when none is. Answers move the
 * purchase to CREDIT_REQUESTED. For TAMAM they also start a Nafath check, or name an IVR check
 * once confirmByIvr has run.
 */
public final class KycStandIn {

    private static final String API = "/promoter/v[12]/";
    private static final String PURCHASE = API + "purchases/([^/]+)";

    private KycStandIn() {
    }

    static void register(BackendStandIn b) {
        b.on("PUT", PURCHASE + "/kyc", (path, request, body) -> {
            JsonObject purchase = purchase(b, request, path.group(1));
            if (purchase == null) {
                return notFound(b, request, path.group(1));
            }
            if (body == null || !body.has("kycOption") && !body.has("aadhaarNo")) {
                return BackendStandIn.error(400, 400100, "kycOption is required");
            }
            purchase.add("kyc", body.deepCopy());
            if (purchase.has("kycRefusal")) {
                purchase.addProperty("kycAttempts", attempts(purchase) + 1);
                return BackendStandIn.error(400, 400400, purchase.get("kycRefusal").getAsString());
            }
            String tag = body.has("kycOption") && body.getAsJsonObject("kycOption").has("tag")
                    ? body.getAsJsonObject("kycOption").get("tag").getAsString() : "AADHAAR";
            eKyc(b, purchase);
            JsonObject answer = new JsonObject();
            answer.addProperty("KYCUrl", base(request) + "/kyc/" + path.group(1) + "/" + tag);
            return BackendStandIn.ok(answer);
        });
        b.on("POST", PURCHASE + "/uploads", (path, request, body) -> {
            JsonObject purchase = purchase(b, request, path.group(1));
            if (purchase == null) {
                return notFound(b, request, path.group(1));
            }
            String text = request.getBody().clone().readUtf8();
            String request0 = part(text, "request");
            if (request0 == null || !text.contains("name=\"file\"")) {
                return BackendStandIn.error(400, 400101, "file and request parts are required");
            }
            String docId = UUID.randomUUID().toString();
            JsonObject doc = new JsonObject();
            doc.addProperty("docId", docId);
            doc.addProperty("request", request0);
            doc.addProperty("hash", part(text, "hash"));
            doc.addProperty("usercode", part(text, "usercode"));
            uploads(purchase).add(doc);
            JsonObject answer = new JsonObject();
            answer.addProperty("purchaseId", path.group(1));
            answer.addProperty("docId", docId);
            return BackendStandIn.ok(answer);
        });
        b.on("POST", PURCHASE + "/uploadurl", (path, request, body) -> {
            JsonObject purchase = purchase(b, request, path.group(1));
            if (purchase == null) {
                return notFound(b, request, path.group(1));
            }
            if (body == null || !body.has("rtype")) {
                return BackendStandIn.error(400, 400102, "rtype is required");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("url", base(request) + "/files/" + path.group(1) + "/"
                    + body.get("rtype").getAsString() + "/" + UUID.randomUUID());
            return BackendStandIn.ok(answer);
        });
        b.on("POST", PURCHASE + "/uploadaction", (path, request, body) -> {
            JsonObject purchase = purchase(b, request, path.group(1));
            if (purchase == null) {
                return notFound(b, request, path.group(1));
            }
            if (body == null || !body.has("uri") || !body.has("action")) {
                return BackendStandIn.error(400, 400103, "uri and action are required");
            }
            String docId = UUID.randomUUID().toString();
            JsonObject doc = body.deepCopy();
            doc.addProperty("docId", docId);
            uploads(purchase).add(doc);
            JsonObject answer = new JsonObject();
            answer.addProperty("purchaseId", path.group(1));
            answer.addProperty("docId", docId);
            return BackendStandIn.ok(answer);
        });
        b.on("PUT", PURCHASE + "/answers", (path, request, body) -> {
            JsonObject purchase = purchase(b, request, path.group(1));
            if (purchase == null) {
                return notFound(b, request, path.group(1));
            }
            // The Taiwan form answers no questions: it sends only the customer's national id (nbfcEx).
            boolean idOnly = body != null && body.has("nbfcEx") && body.get("nbfcEx").isJsonObject()
                    && body.getAsJsonObject("nbfcEx").has("nationalId")
                    && body.getAsJsonObject("nbfcEx").get("nationalId").isJsonPrimitive()
                    && !body.getAsJsonObject("nbfcEx").get("nationalId").getAsString().isEmpty()
                    && (!body.has("demographics") || body.get("demographics").isJsonObject());
            if (idOnly) {
                purchase.add("nationalId", body.getAsJsonObject("nbfcEx").get("nationalId"));
                // The customer is known by that id; the address is not known yet.
                if (!purchase.has("user") || !purchase.get("user").isJsonObject()) {
                    JsonObject user = new JsonObject();
                    user.add("nationalId", body.getAsJsonObject("nbfcEx").get("nationalId"));
                    purchase.add("user", user);
                }
                if (!purchase.has("address") || !purchase.get("address").isJsonObject()) {
                    purchase.add("address", new JsonObject());
                }
            }
            if (!idOnly && (body == null || !body.has("demographics") || !body.get("demographics").isJsonObject()
                    || body.getAsJsonObject("demographics").size() == 0)) {
                return BackendStandIn.error(400, 400104, "demographics are required");
            }
            if (!body.has("demographics")) {
                body.add("demographics", new JsonObject());
            }
            JsonObject answers = purchase.has("answers") ? purchase.getAsJsonObject("answers") : new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : body.getAsJsonObject("demographics").entrySet()) {
                answers.add(e.getKey(), e.getValue());
            }
            purchase.add("answers", answers);
            PurchaseStandIn.moveOn(purchase, "CREDIT_REQUESTED");
            JsonObject answer = new JsonObject();
            answer.addProperty("purchaseId", path.group(1));
            answer.addProperty("purchaseState", "CREDIT_REQUESTED");
            JsonObject data = new JsonObject();
            data.addProperty("contactId", contactId(purchase, path.group(1)));
            answer.add("data", data);
            if (purchase.has("nbfcTag") && !purchase.get("nbfcTag").isJsonNull() && "TAMAM".equals(purchase.get("nbfcTag").getAsString())) {
                nafathStart(b, path.group(1), purchase, body, answer);
            }
            return BackendStandIn.ok(answer);
        });
        b.on("GET", "/promoter/v2/pincode", (path, request, body) -> {
            if (PromoterStandIn.session(b, request) == null) {
                return BackendStandIn.error(401, 401, "Session expired");
            }
            String pin = request.getRequestUrl() != null ? request.getRequestUrl().queryParameter("pin") : null;
            JsonArray addresses = new JsonArray();
            if (pin != null) {
                for (JsonObject place : b.records("pincodes").values()) {
                    if (pin.equals(place.get("pincode").getAsString())) {
                        addresses.add(place.deepCopy());
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("addresses", addresses);
            return BackendStandIn.ok(answer);
        });
    }

    /** Adds a place the pincode lookup knows (fields as PinAddress reads them). */
    public static void addPincode(BackendStandIn b, String pincode, String city, String district, String state,
                                  double lat, double lon) {
        JsonObject place = new JsonObject();
        place.addProperty("pincode", pincode);
        place.addProperty("city", city);
        place.addProperty("district", district);
        place.addProperty("state", state);
        place.addProperty("geoLat", lat);
        place.addProperty("geoLon", lon);
        b.records("pincodes").put(pincode + "/" + city, place);
    }

    /**
     * PUT purchases/{pid}/user with a kycOption (the e-KYC start): the option is kept as the
     * purchase's KYC, and the answer's data.eKycContent is the partner's e-KYC journey: for KBJ
     * the link its KYC app opens, for the other partners the page that posts to the partner's
     * trace or cancel address. A refused purchase gets the partner's message.
     */
    static MockResponse eKycStart(BackendStandIn b, RecordedRequest request, String purchaseId, JsonObject body) {
        JsonObject purchase = purchase(b, request, purchaseId);
        if (purchase == null) {
            return notFound(b, request, purchaseId);
        }
        purchase.add("kyc", body.deepCopy());
        if (purchase.has("kycRefusal")) {
            purchase.addProperty("kycAttempts", attempts(purchase) + 1);
            return BackendStandIn.error(400, 400400, purchase.get("kycRefusal").getAsString());
        }
        eKyc(b, purchase);
        JsonObject option = body.getAsJsonObject("kycOption");
        String tag = option.has("tag") ? option.get("tag").getAsString() : "DEFAULT";
        String partner = purchase.has("nbfcTag") ? purchase.get("nbfcTag").getAsString() : "";
        String journey = base(request) + "/kyc/" + purchaseId + "/" + tag;
        JsonObject data = new JsonObject();
        // KBJ, AFTEE and KREDIVO run the KYC in their own app: the answer is the link it opens.
        data.addProperty("eKycContent", "KBJ".equals(partner) || "AFTEE".equals(partner) || "KREDIVO".equals(partner) ? journey
                : "<html><body><form method=\"post\" action=\"https://kyc-partner.example/EcsOkycWeb/RequestTrace.jsp\">"
                + "<input type=\"hidden\" name=\"ref\" value=\"" + purchaseId + "/" + tag + "\"/></form>"
                + "<form method=\"post\" action=\"https://kyc-partner.example/EcsOkycWeb/CancelRequest.jsp\"></form></body></html>");
        JsonObject answer = new JsonObject();
        answer.addProperty("purchaseId", purchaseId);
        answer.add("data", data);
        return BackendStandIn.ok(answer);
    }

    /**
     * Adds a resident the partner's Aadhaar e-KYC knows: the mobile number the Aadhaar is linked to
     * and the address registered with it (fields as the app's Address reads them).
     */
    public static void addAadhaarHolder(BackendStandIn b, String mobile, String streetAddress, String city,
                                        String state, int pin) {
        JsonObject address = new JsonObject();
        address.addProperty("streetAddress", streetAddress);
        address.addProperty("city", city);
        address.addProperty("state", state);
        address.addProperty("pin", pin);
        b.records("aadhaar").put(lastTenDigits(mobile), address);
    }

    /**
     * The e-KYC of the customer who verified the purchase's mobile: the address of the Aadhaar
     * linked to that number is kept as the purchase's address and the KYC is verified. With no
     * Aadhaar linked to it the e-KYC stays requested.
     */
    private static void eKyc(BackendStandIn b, JsonObject purchase) {
        JsonElement mobile = purchase.get("mobileVerified");
        JsonObject address = mobile == null ? null : b.records("aadhaar").get(lastTenDigits(mobile.getAsString()));
        if (address != null) {
            purchase.add("address", address.deepCopy());
        }
        PurchaseStandIn.moveOn(purchase, address != null ? "AADHAAR_VERIFIED" : "AADHAAR_REQUESTED");
    }

    /** The number without the country code. */
    private static String lastTenDigits(String mobile) {
        return mobile.length() > 10 ? mobile.substring(mobile.length() - 10) : mobile;
    }

    /**
     * A TAMAM (Saudi) purchase's answers start the customer's Nafath check for the national id
     * sent with them (nbfcEx.nationalId): the answer names the check (validationType NAFATH) and
     * the number the customer picks in the Nafath app (validationData), kept as the purchase's
     * "nafath"; the code the customer confirms with reaches the customer's mobile by SMS. Where
     * TAMAM confirms its customers by an IVR call (confirmByIvr), the answer names that check.
     */
    private static void nafathStart(BackendStandIn b, String purchaseId, JsonObject purchase, JsonObject body, JsonObject answer) {
        if (b.records("partners").containsKey("TAMAM-IVR")) {
            answer.addProperty("validationType", "IVR");
            return;
        }
        JsonObject nbfcEx = body.has("nbfcEx") && body.get("nbfcEx").isJsonObject() ? body.getAsJsonObject("nbfcEx") : new JsonObject();
        String nationalId = nbfcEx.has("nationalId") ? nbfcEx.get("nationalId").getAsString() : "";
        JsonObject nafath = new JsonObject();
        nafath.addProperty("nationalId", nationalId);
        nafath.addProperty("number", String.valueOf(10 + Math.floorMod(nationalId.hashCode(), 90)));
        purchase.add("nafath", nafath);
        answer.addProperty("validationType", "NAFATH");
        answer.addProperty("validationData", nafath.get("number").getAsString());
        PurchaseStandIn.sendOtp(b, purchaseId, purchase.has("mobileVerified") ? purchase.get("mobileVerified").getAsString() : "");
    }

    /** Makes TAMAM confirm the customers of the purchases that follow by an IVR call instead of Nafath. */
    public static void confirmByIvr(BackendStandIn b) {
        b.records("partners").put("TAMAM-IVR", new JsonObject());
    }

    /** Makes the partner refuse every KYC request of this purchase with the given message. */
    public static void refuseKyc(BackendStandIn b, String purchaseId, String message) {
        b.records("purchases").get(purchaseId).addProperty("kycRefusal", message);
    }

    private static int attempts(JsonObject purchase) {
        return purchase.has("kycAttempts") ? purchase.get("kycAttempts").getAsInt() : 0;
    }

    private static JsonArray uploads(JsonObject purchase) {
        if (!purchase.has("uploads")) {
            purchase.add("uploads", new JsonArray());
        }
        return purchase.getAsJsonArray("uploads");
    }

    private static String contactId(JsonObject purchase, String purchaseId) {
        if (!purchase.has("contactId")) {
            purchase.addProperty("contactId", "C-" + purchaseId);
        }
        return purchase.get("contactId").getAsString();
    }

    /** The purchase the session's promoter owns, or null (no session: also null). */
    private static JsonObject purchase(BackendStandIn b, RecordedRequest request, String purchaseId) {
        JsonObject session = PromoterStandIn.session(b, request);
        JsonObject purchase = b.records("purchases").get(purchaseId);
        if (session == null || purchase == null) {
            return null;
        }
        JsonElement promoter = purchase.get("promoter");
        if (promoter != null && !promoter.isJsonNull()
                && !promoter.getAsString().equals(session.get("promoter").getAsString())) {
            return null;
        }
        return purchase;
    }

    private static MockResponse notFound(BackendStandIn b, RecordedRequest request, String purchaseId) {
        if (PromoterStandIn.session(b, request) == null) {
            return BackendStandIn.error(401, 401, "Session expired");
        }
        return BackendStandIn.error(404, 404001, "Purchase not found: " + purchaseId);
    }

    /** This stand-in's own address, without the trailing slash. */
    private static String base(RecordedRequest request) {
        String url = request.getRequestUrl().newBuilder().encodedPath("/").query(null).build().toString();
        return url.substring(0, url.length() - 1);
    }

    /** The text of one form-data part of a multipart body, or null. */
    private static String part(String multipart, String name) {
        String marker = "name=\"" + name + "\"";
        int at = multipart.indexOf(marker);
        if (at < 0) {
            return null;
        }
        int start = multipart.indexOf("\r\n\r\n", at);
        if (start < 0) {
            return null;
        }
        start += 4;
        int end = multipart.indexOf("\r\n--", start);
        return end < 0 ? multipart.substring(start) : multipart.substring(start, end);
    }
}
