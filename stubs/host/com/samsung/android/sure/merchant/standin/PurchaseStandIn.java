// Stand-in for the promoter API's purchase endpoints (create a purchase, the customer's mobile
// OTP check through subcreditvalidation, the customer's details and the OTP step's check for a
// returning customer, who has an earlier purchase). Each purchase is kept in
// records("purchases") with the promoter of the session that made it and its state, which each
// step's request moves on (moveOn); the OTP it issues is kept in records("otp") under the purchase id.
// Also the financing partners of a purchase (GET financiers, PUT financier, from the PARTNERS
// table and the purchase's type) and the offers of a purchase (GET offers, from the CATALOGUE, the wearables it BUNDLES and
// the partner's TERMS), its cart (POST cartDetails) and its order (POST orders, or POST prebook for
// a pre-booking, kept in records("orders")).
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Arrays;
import java.util.List;

import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;

public final class PurchaseStandIn {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);
    private static final AtomicInteger NEXT_OTP = new AtomicInteger(123456);

    private PurchaseStandIn() {
    }

    /**
     * Another purchase of the same customer (the verified mobile) still under way, neither cancelled
     * nor completed: the partner's loan queue holds this one behind it. Null when there is none.
     */
    private static String queuedBehind(BackendStandIn b, String purchaseId, JsonObject purchase) {
        if (!purchase.has("mobileVerified")) {
            return null;
        }
        for (java.util.Map.Entry<String, JsonObject> other : b.records("purchases").entrySet()) {
            JsonObject p = other.getValue();
            String state = p.has("state") ? p.get("state").getAsString()
                    : p.has("purchaseState") && !p.get("purchaseState").isJsonNull() ? p.get("purchaseState").getAsString() : "";
            if (!other.getKey().equals(purchaseId) && purchase.get("mobileVerified").equals(p.get("mobileVerified"))
                    && !state.contains("CANCELLED") && !state.contains("COMPLETED")) {
                return other.getKey();
            }
        }
        return null;
    }

    static void register(BackendStandIn b) {
        registerSale(b);
        b.on("POST", "/promoter/v[12]/purchases", (m, request, body) -> {
            String pid = "P" + NEXT_ID.incrementAndGet();
            JsonObject purchase = body == null ? new JsonObject() : body.deepCopy();
            purchase.addProperty("purchaseId", pid);
            // The purchase is the signed-in promoter's (the pending list asks for the promoter's own).
            JsonObject session = PromoterStandIn.session(b, request);
            if (session != null) {
                purchase.add("promoter", session.get("promoter"));
            }
            moveOn(purchase, "PURCHASE_STARTED");
            b.records("purchases").put(pid, purchase);
            return BackendStandIn.ok(purchaseRes(pid));
        });
        b.on("POST", "/promoter/v[12]/purchases/([^/]+)/subcreditvalidation", (m, request, body) -> {
            String pid = m.group(1);
            JsonObject purchase = b.records("purchases").get(pid);
            if (purchase == null) {
                return BackendStandIn.error(404, 404001, "Purchase not found");
            }
            sendOtp(b, pid, phone(body));
            return BackendStandIn.ok(purchaseRes(pid));
        });
        b.on("PUT", "/promoter/v[12]/purchases/([^/]+)/subcreditvalidation", (m, request, body) -> {
            String pid = m.group(1);
            JsonObject purchase = b.records("purchases").get(pid);
            JsonObject issued = b.records("otp").get(pid);
            if (purchase == null || issued == null) {
                return BackendStandIn.error(404, 404001, "Purchase not found");
            }
            String sent = body != null && body.has("mobile") && body.getAsJsonObject("mobile").has("OTP")
                    ? body.getAsJsonObject("mobile").get("OTP").getAsString() : "";
            if (!issued.get("OTP").getAsString().equals(sent)) {
                return BackendStandIn.error(400, 400101, "The OTP is not valid");
            }
            purchase.addProperty("mobileVerified", issued.get("userPhoneNumber").getAsString());
            issued.addProperty("verified", true);
            return BackendStandIn.ok(purchaseRes(pid));
        });
        b.on("PUT", "/promoter/v[12]/purchases/([^/]+)/user", (m, request, body) -> {
            String pid = m.group(1);
            JsonObject purchase = b.records("purchases").get(pid);
            if (purchase == null) {
                return BackendStandIn.error(404, 404001, "Purchase not found");
            }
            if (body != null && body.has("kycOption") && body.get("kycOption").isJsonObject()) {
                return KycStandIn.eKycStart(b, request, pid, body);
            }
            // The OTP step's campaign check (userCampaign): a number no earlier purchase was made for
            // is a new customer (400709); a returning one's customer and address come onto this purchase.
            if (body != null && body.has("userCampaign") && body.get("userCampaign").isJsonObject()) {
                JsonObject campaign = body.getAsJsonObject("userCampaign");
                JsonObject earlier = campaign.has("mobileNumber") ? earlierPurchase(b, pid, campaign.get("mobileNumber").getAsString()) : null;
                if (earlier == null) {
                    return BackendStandIn.error(400, 400709, "No earlier purchase of this customer");
                }
                JsonObject customer = new JsonObject();
                customer.add("user", PendingStandIn.customer(earlier).deepCopy());
                JsonElement address = PendingStandIn.address(earlier);
                if (address != null) {
                    customer.add("address", address.deepCopy());
                }
                purchase.add("user", customer);
                return BackendStandIn.ok(purchaseRes(pid));
            }
            // A customer sent with the OTP the mobile received (Vietnam: user.otpVN) must carry the one issued.
            JsonObject sentUser = body != null && body.has("user") && body.get("user").isJsonObject() ? body.getAsJsonObject("user") : null;
            JsonObject issued = b.records("otp").get(pid);
            if (issued != null && sentUser != null && sentUser.has("otpVN") && sentUser.get("otpVN").isJsonPrimitive()) {
                if (!issued.get("OTP").getAsString().equals(sentUser.get("otpVN").getAsString())) {
                    return BackendStandIn.error(400, 400101, "The OTP is not valid");
                }
            }
            if (body != null) {
                JsonObject kept = purchase.has("user") && purchase.get("user").isJsonObject() ? purchase.getAsJsonObject("user") : null;
                purchase.add("user", kept != null && kept.has("user") ? sentOnto(kept, body) : body);
            }
            if (sentUser != null) {
                moveOn(purchase, "USERINFO_UPDATED");
            }
            return BackendStandIn.ok(purchaseRes(pid));
        });
    }

    /** A customer sent anew to a purchase that holds one: each field sent (not null) replaces the one kept, the others stay. */
    private static JsonObject sentOnto(JsonObject kept, JsonObject sent) {
        JsonObject merged = kept.deepCopy();
        for (String key : sent.keySet()) {
            JsonElement value = sent.get(key);
            if (value.isJsonNull()) {
                continue;
            }
            if (value.isJsonObject() && merged.has(key) && merged.get(key).isJsonObject()) {
                for (String field : value.getAsJsonObject().keySet()) {
                    if (!value.getAsJsonObject().get(field).isJsonNull()) {
                        merged.getAsJsonObject(key).add(field, value.getAsJsonObject().get(field));
                    }
                }
            } else {
                merged.add(key, value);
            }
        }
        return merged;
    }

    /** Another purchase made for the customer of that mobile number (with or without the country code), or null. */
    private static JsonObject earlierPurchase(BackendStandIn b, String purchaseId, String mobile) {
        for (java.util.Map.Entry<String, JsonObject> other : b.records("purchases").entrySet()) {
            JsonObject customer = PendingStandIn.customer(other.getValue());
            String number = customer.has("mobileNumber") ? customer.get("mobileNumber").getAsString() : "";
            if (!other.getKey().equals(purchaseId) && customer.has("firstName") && !number.isEmpty()
                    && (mobile.endsWith(number) || number.endsWith(mobile))) {
                return other.getValue();
            }
        }
        return null;
    }

    /** An OTP sent by SMS to that number for the purchase; it replaces the one sent before. */
    static void sendOtp(BackendStandIn b, String pid, String phone) {
        JsonObject otp = new JsonObject();
        otp.addProperty("OTP", String.valueOf(NEXT_OTP.getAndIncrement()));
        otp.addProperty("userPhoneNumber", phone);
        b.records("otp").put(pid, otp);
    }

    /** Partner tag, priority, and the purchase types it funds. */
    static final Object[][] PARTNERS = {
            {"DMI", 1, Arrays.asList("NORMAL", "INSURANCE_GFE", "TABLET_LOAN", "CE_TELEVISION", "WEARABLE_WATCH", "WEARABLE_BUDS")},
            {"TVS", 2, Arrays.asList("NORMAL")},
            {"CHOLA", 3, Arrays.asList("NORMAL", "TABLET_LOAN")},
    };

    /**
     * Catalogue: offer id, name, model code, purchase type (category), price, SKU, the four lines of
     * its specs, and for what the CE and wearable lists show, its list price.
     */
    static final Object[][] CATALOGUE = {
            {"OF-S24", "Galaxy S24", "SM-S921", "NORMAL", 79999, "SM-S921BZKCINS", "6.2-inch display|8 GB RAM|256 GB|50 MP camera"},
            {"OF-A55", "Galaxy A55", "SM-A556", "NORMAL", 39999, "SM-A556EZKAINS", "6.6-inch display|8 GB RAM|128 GB|50 MP camera"},
            {"OF-TAB", "Galaxy Tab S9", "SM-X710", "TABLET_LOAN", 72999, "SM-X710NZAAINU", "11-inch display|8 GB RAM|128 GB|Wi-Fi"},
            {"OF-TABA9", "Galaxy Tab A9+", "SM-X216", "TABLET_LOAN", 20999, "SM-X216BZAAINS", "11-inch display|4 GB RAM|64 GB|5G"},
            {"OF-S24U", "Galaxy S24 Ultra", "SM-S928", "PREMIUM_MOBILE_SKU", 129999, "SM-S928BZKQINS", "6.8-inch display|12 GB RAM|256 GB|200 MP camera"},
            {"OF-FOLD5", "Galaxy Z Fold5", "SM-F946", "PREMIUM_MOBILE_SKU", 154999, "SM-F946BZKDINS", "7.6-inch display|12 GB RAM|256 GB|50 MP camera"},
            {"OF-W6", "Galaxy Watch6", "SM-R940", "WEARABLE_WATCH", 29999, "SM-R940NZKAINU", "44 mm|Super AMOLED|16 GB|Bluetooth", 32999},
            {"OF-W6C", "Galaxy Watch6 Classic", "SM-R960", "WEARABLE_WATCH", 36999, "SM-R960NZKAINU", "47 mm|Rotating bezel|16 GB|Bluetooth", 39999},
            {"OF-B2P", "Galaxy Buds2 Pro", "SM-R510", "WEARABLE_BUDS", 17999, "SM-R510NZAAINU", "Active noise cancelling|24-bit audio|IPX7|Bluetooth 5.3", 19999},
            {"OF-TV55", "Crystal 4K 55", "UA55CU", "CE_TELEVISION", 47990, "UA55CU7700KLXL", "55-inch|4K UHD|Crystal processor|Smart TV", 52990},
            {"OF-TV65", "Neo QLED 65", "QA65QN90", "CE_TELEVISION", 159990, "QA65QN90CAKLXL", "65-inch|4K Neo QLED|Neural Quantum processor|Smart TV", 189990},
            {"OF-TG50", "Crystal UHD 50 TV Guard", "UA50DU7000", "CE_TELEVISION_SECURE", 13990, "UA50DU7000KXXT", "50-inch|4K UHD|Crystal processor|TV Guard", 15990},
            {"OF-TG65", "QLED 65 TV Guard", "QA65Q70D", "CE_TELEVISION_SECURE", 32990, "QA65Q70DAKXXT", "65-inch|4K QLED|Quantum processor|TV Guard", 37990},
            {"OF-RF653", "Bespoke Side-by-Side 653 L", "RS76CB81A3", "CE_REFRIGERATOR", 124990, "RS76CB81A33HTL", "653 L|Side-by-side|Digital inverter|Wi-Fi", 139990},
            {"OF-BOOK4", "Galaxy Book4", "NP750XGK", "CE_LAPTOP", 74990, "NP750XGK-KG3IN", "15.6-inch FHD|Intel Core 5|16 GB RAM|512 GB SSD", 84990},
    };

    /**
     * An offer's description as the app splits it ("|"): four lines of specs, brand, model, the
     * device's down payment and the last day of the offer.
     */
    static String description(Object[] item, JsonObject loan) {
        return item[6] + "|Samsung|" + item[1] + "|" + loan.get("downpayment").getAsDouble() + "|2099-12-31";
    }

    /**
     * Wearables bundled with an offer (its devices): offer id, device name, model code, add-on
     * type, then the device's SKUs as pairs of SKU code and price. Each SKU is an add-on financed
     * at the partner's terms.
     */
    static final Object[][] BUNDLES = {
            {"OF-S24", "Galaxy Watch6", "SM-R940", "WATCH", "SM-R940NZKA", 29999, "SM-R940NZSA", 31999},
            {"OF-S24", "Galaxy Buds2 Pro", "SM-R510", "BUDS", "SM-R510NZAA", 17999},
    };

    static JsonArray devices(String offerId, String partner) {
        JsonArray devices = new JsonArray();
        for (Object[] bundle : BUNDLES) {
            if (!bundle[0].equals(offerId)) {
                continue;
            }
            JsonArray addons = new JsonArray();
            for (int i = 4; i < bundle.length; i += 2) {
                JsonObject loan = loan(partner, (Integer) bundle[i + 1]);
                JsonObject addon = new JsonObject();
                addon.addProperty("addonId", (String) bundle[2]);
                addon.addProperty("skuCode", (String) bundle[i]);
                addon.addProperty("name", (String) bundle[1]);
                addon.addProperty("addontype", (String) bundle[3]);
                addon.addProperty("price", (Integer) bundle[i + 1]);
                addon.add("downpayment", loan.get("downpayment"));
                addon.add("emi", loan.get("emi"));
                addon.add("months", loan.get("months"));
                addons.add(addon);
            }
            JsonObject device = new JsonObject();
            device.addProperty("name", (String) bundle[1]);
            device.addProperty("modelCode", (String) bundle[2]);
            device.add("addons", addons);
            devices.add(device);
        }
        return devices;
    }

    /** Partner terms: tenure in months, down payment share, flat yearly interest rate. */
    static final Object[][] TERMS = {
            {"DMI", 12L, 0.25, 0.12},
            {"TVS", 9L, 0.2, 0.14},
            {"CHOLA", 6L, 0.3, 0.1},
            {"KBJ", 10L, 0.1, 0.18},
    };

    private static String purchaseType(JsonObject purchase) {
        return purchase.has("purchaseType") && !purchase.get("purchaseType").isJsonNull()
                ? purchase.get("purchaseType").getAsString() : "NORMAL";
    }

    @SuppressWarnings("unchecked")
    private static List<String> enabledPartners(JsonObject purchase) {
        String type = purchaseType(purchase);
        List<String> enabled = new java.util.ArrayList<>();
        for (Object[] partner : PARTNERS) {
            if (((List<String>) partner[2]).contains(type)) {
                enabled.add((String) partner[0]);
            }
        }
        return enabled;
    }

    /** The loan of an offer at the partner's terms: down payment, financed amount, flat interest, EMI. */
    static JsonObject loan(String partner, double price) {
        Object[] terms = TERMS[0];
        for (Object[] t : TERMS) {
            if (t[0].equals(partner)) {
                terms = t;
            }
        }
        long months = (Long) terms[1];
        double dpRate = (Double) terms[2];
        double rate = (Double) terms[3];
        double down = Math.round(price * dpRate);
        double finance = price - down;
        double interest = Math.round(finance * rate * months / 12.0);
        JsonObject loan = new JsonObject();
        loan.addProperty("months", months);
        loan.addProperty("dpRate", dpRate);
        loan.addProperty("rate", rate);
        loan.addProperty("downpayment", down);
        loan.addProperty("finance", finance);
        loan.addProperty("totalInterest", interest);
        loan.addProperty("interest", interest);
        loan.addProperty("emi", Math.ceil((finance + interest) / months));
        return loan;
    }

    private static String query(okhttp3.mockwebserver.RecordedRequest request, String name) {
        okhttp3.HttpUrl url = request.getRequestUrl();
        return url == null ? null : url.queryParameter(name);
    }

    static void registerSale(BackendStandIn b) {
        b.on("GET", "/promoter/v[12]/purchases/([^/]+)/financiers", (m, request, body) -> {
            JsonObject purchase = b.records("purchases").get(m.group(1));
            if (purchase == null) {
                return BackendStandIn.error(404, 404001, "Purchase not found");
            }
            List<String> enabled = enabledPartners(purchase);
            JsonObject res = purchaseRes(m.group(1));
            JsonArray list = new JsonArray();
            JsonArray financiers = new JsonArray();
            for (Object[] partner : PARTNERS) {
                JsonObject f = new JsonObject();
                f.addProperty("nbfcTag", (String) partner[0]);
                f.addProperty("priority", (Integer) partner[1]);
                f.addProperty("isEligible", enabled.contains(partner[0]));
                financiers.add(f);
            }
            enabled.forEach(list::add);
            res.add("nbfcList", list);
            res.add("financiers", financiers);
            return BackendStandIn.ok(res);
        });
        b.on("PUT", "/promoter/v[12]/purchases/([^/]+)/financier", (m, request, body) -> {
            JsonObject purchase = b.records("purchases").get(m.group(1));
            if (purchase == null) {
                return BackendStandIn.error(404, 404001, "Purchase not found");
            }
            String tag = body != null && body.has("nbfcTag") ? body.get("nbfcTag").getAsString() : "";
            if (!enabledPartners(purchase).contains(tag)) {
                return BackendStandIn.error(400, 400420, "This partner cannot finance the purchase");
            }
            purchase.addProperty("nbfcTag", tag);
            return BackendStandIn.ok(purchaseRes(m.group(1)));
        });
        b.on("GET", "/promoter/v[12]/purchases/([^/]+)/offers", (m, request, body) -> {
            JsonObject purchase = b.records("purchases").get(m.group(1));
            if (purchase == null) {
                return BackendStandIn.error(404, 404001, "Purchase not found");
            }
            String ahead = queuedBehind(b, m.group(1), purchase);
            if (ahead != null) {
                return BackendStandIn.error(400, 400442, "Purchase " + ahead + " of this customer is still in the loan queue");
            }
            String partner = purchase.has("nbfcTag") && !purchase.get("nbfcTag").isJsonNull() ? purchase.get("nbfcTag").getAsString() : "DMI";
            String type = purchaseType(purchase);
            String model = query(request, "modelCode");
            JsonArray results = new JsonArray();
            for (Object[] item : CATALOGUE) {
                if (!type.equals(item[3]) || (model != null && !model.equals(item[2]))) {
                    continue;
                }
                JsonObject offer = new JsonObject();
                offer.addProperty("offerId", (String) item[0]);
                offer.addProperty("name", (String) item[1]);
                offer.addProperty("model", (String) item[2]);
                offer.addProperty("category", (String) item[3]);
                offer.addProperty("sellingPrice", (Integer) item[4]);
                offer.addProperty("maximumPrice", (Integer) item[4]);
                offer.addProperty("sku", (String) item[5]);
                offer.add("loan", loan(partner, (Integer) item[4]));
                offer.addProperty("description", description(item, offer.getAsJsonObject("loan")));
                if (item.length > 7) {
                    // A CE or wearable line ends with its list price: their lists read it from the
                    // loan's downpayment (the badge), which they strike through beside the selling price.
                    offer.addProperty("maximumPrice", (Integer) item[7]);
                    offer.getAsJsonObject("loan").addProperty("downpayment", (Integer) item[7]);
                }
                if (devices((String) item[0], partner).size() > 0) {
                    offer.add("devices", devices((String) item[0], partner));
                }
                JsonObject product = new JsonObject();
                product.add("offer", offer);
                JsonArray variants = new JsonArray();
                variants.add(offer.deepCopy());
                product.add("offerVariants", variants);
                results.add(product);
            }
            JsonObject res = purchaseRes(m.group(1));
            res.add("results", results);
            // Kept: the offer an order is made for is one of those answered.
            b.records("offers").put(m.group(1), res);
            return BackendStandIn.ok(res);
        });
        b.on("POST", "/promoter/v[12]/purchases/([^/]+)/cartDetails", (m, request, body) -> {
            JsonObject purchase = b.records("purchases").get(m.group(1));
            if (purchase == null) {
                return BackendStandIn.error(404, 404001, "Purchase not found");
            }
            if (body != null) {
                purchase.add("cart", body);
            }
            JsonObject res = purchaseRes(m.group(1));
            if (body != null) {
                for (String key : body.keySet()) {
                    res.add(key, body.get(key));
                }
            }
            return BackendStandIn.ok(res);
        });
        // A pre-book order (POST prebook) is kept as an order marked prebook.
        b.on("POST", "/promoter/v[12]/purchases/([^/]+)/(orders|prebook)", (m, request, body) -> {
            JsonObject purchase = b.records("purchases").get(m.group(1));
            if (purchase == null) {
                return BackendStandIn.error(404, 404001, "Purchase not found");
            }
            String orderId = "O" + NEXT_ID.incrementAndGet();
            JsonObject order = body == null ? new JsonObject() : body.deepCopy();
            order.addProperty("orderId", orderId);
            order.addProperty("purchaseId", m.group(1));
            if ("prebook".equals(m.group(2))) {
                order.addProperty("prebook", true);
            }
            b.records("orders").put(orderId, order);
            // The purchase keeps its order's id and offer: the one of the order's SKU among those answered.
            purchase.addProperty("orderId", orderId);
            JsonObject answered = b.records("offers").get(m.group(1));
            for (JsonElement product : answered == null ? new JsonArray() : answered.getAsJsonArray("results")) {
                JsonObject offer = product.getAsJsonObject().getAsJsonObject("offer");
                if (offer.get("sku").equals(order.get("sku"))) {
                    purchase.add("offer", offer.deepCopy());
                }
            }
            moveOn(purchase, "OFFER_SELECTED");
            JsonObject res = purchaseRes(m.group(1));
            res.addProperty("orderId", orderId);
            return BackendStandIn.ok(res);
        });
    }

    /**
     * A step's request reached the server: the purchase moves on to that step's state, in the order
     * the purchase's chart runs its steps (the order their requests come in). A state it reached
     * before (the customer or the agreement sent or read again) leaves it where it is.
     */
    static void moveOn(JsonObject purchase, String state) {
        JsonArray reached = purchase.has("statesReached") ? purchase.getAsJsonArray("statesReached") : new JsonArray();
        if (reached.contains(new JsonPrimitive(state))) {
            return;
        }
        reached.add(state);
        purchase.add("statesReached", reached);
        purchase.addProperty("state", state);
        if (purchase.has("purchaseState")) {
            purchase.addProperty("purchaseState", state);
        }
    }

    /** {@link #moveOn(JsonObject, String)} for the purchase of that id, when there is one. */
    static void moveOn(BackendStandIn b, String purchaseId, String state) {
        JsonObject purchase = b.records("purchases").get(purchaseId);
        if (purchase != null) {
            moveOn(purchase, state);
        }
    }

    private static String phone(JsonObject body) {
        return body != null && body.has("mobile") && body.getAsJsonObject("mobile").has("userPhoneNumber")
                ? body.getAsJsonObject("mobile").get("userPhoneNumber").getAsString() : "";
    }

    private static JsonObject purchaseRes(String pid) {
        JsonObject res = new JsonObject();
        res.addProperty("purchaseId", pid);
        return res;
    }
}
