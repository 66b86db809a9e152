// Stand-in for the promoter API's pending-purchase part: GET purchases?promoter=&state= (the
// promoter's purchases in the listed states), GET purchases with header x-query-imei (the
// purchases whose device has that IMEI), GET purchases/{pid} and purchases/{pid}/info (with the
// IMEI of its order), PUT purchases/{pid} (cancel or hold),
// PUT purchases/{pid}/orders/{oid}/cancel, PUT purchases/{pid}/swapdevice, and for an online (O2O)
// purchase POST /promoter/v2/o2o/purchases/{pid}/verifySelfie and POST /promoter/v2/purchases/{pid}/attach.
// It reads and changes the purchase and order records (kinds "purchases" and "orders") the other
// parts keep.
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class PendingStandIn {

    private static final String API = "/promoter/v[12]/";
    private static final String PURCHASE = API + "purchases/([^/]+)";

    private PendingStandIn() {
    }

    static void register(BackendStandIn b) {
        b.on("GET", API + "purchases", (path, request, body) -> {
            JsonObject session = PromoterStandIn.session(b, request);
            if (session == null) {
                return BackendStandIn.error(401, 401, "Session expired");
            }
            String imei = request.getHeader("x-query-imei");
            String promoter = request.getRequestUrl().queryParameter("promoter");
            String states = request.getRequestUrl().queryParameter("state");
            List<String> wanted = states == null ? null : Arrays.asList(states.split(","));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonObject> entry : b.records("purchases").entrySet()) {
                JsonObject purchase = answer(entry.getKey(), entry.getValue());
                if (imei != null) {
                    if (!imei.equals(imeiOf(purchase)) || !ownedBy(purchase, session)) {
                        continue;
                    }
                } else {
                    if (promoter == null || !promoter.equals(string(purchase, "promoter"))) {
                        continue;
                    }
                    if (wanted != null && !wanted.contains(string(purchase, "state"))) {
                        continue;
                    }
                }
                list.add(purchase);
            }
            JsonObject answer = new JsonObject();
            answer.add("purchases", list);
            return BackendStandIn.ok(answer);
        });
        b.on("GET", PURCHASE + "(?:/info)?", (path, request, body) -> {
            JsonObject purchase = owned(b, request, path.group(1));
            if (purchase == null) {
                return notFound(b, request, path.group(1));
            }
            JsonObject answer = answer(path.group(1), purchase);
            if (request.getRequestUrl().encodedPath().endsWith("/info")) {
                instaPull(purchase, answer.getAsJsonObject("data"));
                // The device of the purchase's order, once its IMEI or serial is validated.
                String orderId = OrderStandIn.currentOrderId(b, path.group(1));
                String orderImei = orderId == null ? null : string(b.records("orders").get(orderId), "IMEI");
                if (orderImei != null && !answer.getAsJsonObject("data").has("imei")) {
                    answer.getAsJsonObject("data").addProperty("imei", orderImei);
                }
            }
            return BackendStandIn.ok(answer);
        });
        b.on("PUT", PURCHASE, (path, request, body) -> {
            JsonObject purchase = owned(b, request, path.group(1));
            if (purchase == null) {
                return notFound(b, request, path.group(1));
            }
            if (body == null || !body.has("reason")) {
                return BackendStandIn.error(400, 400100, "reason is required");
            }
            String state = body.has("state") && !body.get("state").isJsonNull()
                    ? body.get("state").getAsString() : "PURCHASE_CANCELLED";
            setState(purchase, state);
            purchase.add("cancel", body.deepCopy());
            return BackendStandIn.ok(purchaseRes(path.group(1), purchase));
        });
        b.on("PUT", PURCHASE + "/orders/([^/]+)/cancel", (path, request, body) -> {
            JsonObject purchase = owned(b, request, path.group(1));
            JsonObject order = b.records("orders").get(path.group(2));
            if (purchase == null || order == null) {
                return purchase == null ? notFound(b, request, path.group(1))
                        : BackendStandIn.error(404, 404002, "Order not found: " + path.group(2));
            }
            if (body == null || !body.has("reason")) {
                return BackendStandIn.error(400, 400100, "reason is required");
            }
            boolean hold = body.has("state") && !body.get("state").isJsonNull();
            order.addProperty("state", hold ? body.get("state").getAsString() : "ORDER_CANCELLED");
            order.add("cancel", body.deepCopy());
            setState(purchase, hold ? string(purchase, "state") : "PURCHASE_ORDER_CANCELLED");
            JsonObject answer = order.deepCopy();
            answer.addProperty("orderId", path.group(2));
            answer.addProperty("purchaseId", path.group(1));
            return BackendStandIn.ok(answer);
        });
        b.on("PUT", PURCHASE + "/swapdevice", (path, request, body) -> {
            JsonObject purchase = owned(b, request, path.group(1));
            if (purchase == null) {
                return notFound(b, request, path.group(1));
            }
            if (body == null || !body.has("oldImei") || !body.has("newImei")) {
                return BackendStandIn.error(400, 400100, "oldImei and newImei are required");
            }
            String oldImei = body.get("oldImei").getAsString();
            String newImei = body.get("newImei").getAsString();
            if (!oldImei.equals(imeiOf(answer(path.group(1), purchase)))) {
                return BackendStandIn.error(400, 400420, "The old IMEI is not the purchase's device");
            }
            if (newImei.isEmpty() || newImei.equals(oldImei)) {
                return BackendStandIn.error(400, 400421, "The new IMEI is not valid");
            }
            setImei(purchase, newImei);
            purchase.add("swap", body.deepCopy());
            return BackendStandIn.ok(purchaseRes(path.group(1), purchase));
        });
        b.on("POST", "/promoter/v2/o2o/purchases/([^/]+)/verifySelfie", (path, request, body) -> {
            JsonObject purchase = owned(b, request, path.group(1));
            if (purchase == null) {
                return notFound(b, request, path.group(1));
            }
            if (!request.getBody().clone().readUtf8().contains("name=\"file\"")) {
                return BackendStandIn.error(400, 400101, "file is required");
            }
            // The photo is matched with the selfie uploaded to the purchase before.
            if (!hasUpload(purchase, "SELFIE")) {
                return BackendStandIn.error(400, 400430, "No selfie uploaded for purchase " + path.group(1));
            }
            purchase.addProperty("selfieVerified", true);
            return BackendStandIn.ok(new JsonPrimitive("VERIFIED"));
        });
        b.on("POST", "/promoter/v2/purchases/([^/]+)/attach", (path, request, body) -> {
            JsonObject session = PromoterStandIn.session(b, request);
            JsonObject purchase = owned(b, request, path.group(1));
            if (purchase == null) {
                return notFound(b, request, path.group(1));
            }
            String dealer = body == null ? null : string(body, "dealerCode");
            if (dealer == null || !dealer.equals(session.get("promoter").getAsString())) {
                return BackendStandIn.error(400, 400100, "dealerCode must be the signed-in promoter");
            }
            String assigned = string(purchase, "o2oDealer");
            if (assigned != null && !assigned.equals(dealer)) {
                return BackendStandIn.error(409, 409001, "The application is assigned to another dealer");
            }
            if (!purchase.has("selfieVerified")) {
                return BackendStandIn.error(400, 400431, "The customer's selfie is not verified");
            }
            purchase.addProperty("promoter", dealer);
            setState(purchase, "CREDIT_REQUESTED");
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "ATTACHED");
            return BackendStandIn.ok(answer);
        });
    }

    /** A purchase of the promoter in the state given (the fields the app's PurchaseFullRes reads). */
    public static JsonObject addPurchase(BackendStandIn b, String purchaseId, String promoter, String state,
                                         String firstName, String mobileNumber, String imei) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("purchaseId", purchaseId);
        purchase.addProperty("promoter", promoter);
        purchase.addProperty("state", state);
        purchase.addProperty("nbfcTag", "DMI");
        JsonObject user = new JsonObject();
        user.addProperty("firstName", firstName);
        user.addProperty("lastName", "Customer");
        user.addProperty("mobileNumber", mobileNumber);
        purchase.add("user", user);
        if (imei != null) {
            JsonObject data = new JsonObject();
            data.addProperty("imei", imei);
            purchase.add("data", data);
        }
        b.records("purchases").put(purchaseId, purchase);
        return purchase;
    }

    /** The record as the app reads a purchase: its id and state under the response's names. */
    private static JsonObject answer(String purchaseId, JsonObject record) {
        JsonObject answer = record.deepCopy();
        answer.addProperty("purchaseId", purchaseId);
        if (!answer.has("state") && answer.has("purchaseState")) {
            answer.add("state", answer.get("purchaseState"));
        }
        if (!answer.has("flagValue")) {
            // No status flags set (the app reads them from every purchase it resumes).
            answer.addProperty("flagValue", 0);
        }
        if (!answer.has("data") || !answer.get("data").isJsonObject()) {
            answer.add("data", new JsonObject());
        }
        // The customer as the app reads it: one sent with PUT user (kept as sent) answers with its user
        // and address.
        if (answer.has("user") && answer.get("user").isJsonObject() && answer.getAsJsonObject("user").has("user")) {
            JsonElement address = address(record);
            if (address != null) {
                answer.add("address", address);
            }
            answer.add("user", customer(record));
        }
        JsonObject data = answer.getAsJsonObject("data");
        if (!data.has("purchaseType") && answer.has("purchaseType")) {
            // The type the purchase was made with (POST purchases), where the app reads it.
            data.add("purchaseType", answer.get("purchaseType"));
        }
        if (!data.has("creditUpDone")) {
            // No credit upgrade has been done for a purchase that never asked for one.
            data.addProperty("creditUpDone", false);
        }
        return answer;
    }

    /** The purchase's customer: the user sent with PUT user (kept as sent), or the one the purchase holds; empty if none. */
    static JsonObject customer(JsonObject purchase) {
        JsonElement kept = purchase.get("user");
        if (kept == null || !kept.isJsonObject()) {
            return new JsonObject();
        }
        JsonElement sent = kept.getAsJsonObject().get("user");
        return sent != null && sent.isJsonObject() ? sent.getAsJsonObject() : kept.getAsJsonObject();
    }

    /** The purchase's address: its own, else the one sent with its customer; null if none. */
    static JsonElement address(JsonObject purchase) {
        if (purchase.has("address") && purchase.get("address").isJsonObject() && purchase.getAsJsonObject("address").size() > 0) {
            return purchase.get("address");
        }
        JsonElement kept = purchase.get("user");
        return kept != null && kept.isJsonObject() && kept.getAsJsonObject().has("address")
                && kept.getAsJsonObject().get("address").isJsonObject() ? kept.getAsJsonObject().get("address") : null;
    }

    /**
     * The partner's credit pull (insta pull) of a customer sent to the purchase (PUT user, kept as sent):
     * done with offers (1) for a customer sent with a PAN on the OTP-verified mobile, else none (-1).
     * A purchase no customer was sent to has no pull status.
     */
    private static void instaPull(JsonObject purchase, JsonObject data) {
        JsonElement sent = purchase.get("user");
        if (sent == null || !sent.isJsonObject() || data.has("instaPullStatus")) {
            return;
        }
        JsonObject user = customer(purchase);
        String pan = string(user, "PAN");
        String mobile = string(user, "mobileNumber");
        String verified = string(purchase, "mobileVerified");
        // The customer is sent with the country code before the number the OTP was sent to.
        boolean pulled = pan != null && !pan.isEmpty() && mobile != null && verified != null && !verified.isEmpty()
                && mobile.endsWith(verified);
        data.addProperty("instaPullStatus", pulled ? 1 : -1);
    }

    private static MockResponse notFound(BackendStandIn b, RecordedRequest request, String purchaseId) {
        if (PromoterStandIn.session(b, request) == null) {
            return BackendStandIn.error(401, 401, "Session expired");
        }
        return BackendStandIn.error(404, 404001, "Purchase not found: " + purchaseId);
    }

    private static JsonObject purchaseRes(String purchaseId, JsonObject purchase) {
        JsonObject answer = new JsonObject();
        answer.addProperty("purchaseId", purchaseId);
        answer.addProperty("purchaseState", string(answer(purchaseId, purchase), "state"));
        return answer;
    }

    private static void setState(JsonObject purchase, String state) {
        purchase.addProperty("state", state);
        if (purchase.has("purchaseState")) {
            purchase.addProperty("purchaseState", state);
        }
    }

    private static JsonObject owned(BackendStandIn b, RecordedRequest request, String purchaseId) {
        JsonObject session = PromoterStandIn.session(b, request);
        JsonObject purchase = b.records("purchases").get(purchaseId);
        if (session == null || purchase == null || !ownedBy(purchase, session)) {
            return null;
        }
        return purchase;
    }

    private static boolean ownedBy(JsonObject purchase, JsonObject session) {
        String promoter = string(purchase, "promoter");
        return promoter == null || promoter.equals(session.get("promoter").getAsString());
    }

    /** Whether a document of the type was uploaded to the purchase (the uploads KycStandIn keeps). */
    private static boolean hasUpload(JsonObject purchase, String docType) {
        JsonElement uploads = purchase.get("uploads");
        if (uploads == null || !uploads.isJsonArray()) {
            return false;
        }
        for (JsonElement upload : uploads.getAsJsonArray()) {
            String request = string(upload.getAsJsonObject(), "request");
            if (request != null && request.contains("\"docType\":\"" + docType + "\"")) {
                return true;
            }
        }
        return false;
    }

    /** The purchase's device (data.imei) is now the one of that IMEI or serial. */
    static void setImei(JsonObject purchase, String imei) {
        JsonObject data = purchase.has("data") && purchase.get("data").isJsonObject()
                ? purchase.getAsJsonObject("data") : new JsonObject();
        data.addProperty("imei", imei);
        purchase.add("data", data);
    }

    private static String imeiOf(JsonObject purchase) {
        JsonElement data = purchase.get("data");
        if (data != null && data.isJsonObject()) {
            return string(data.getAsJsonObject(), "imei");
        }
        return null;
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
