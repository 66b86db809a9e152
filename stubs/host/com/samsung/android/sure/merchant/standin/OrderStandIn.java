// Stand-in for the promoter API's order part of a sale, after the order is created: the device's
// IMEI or serial validated on the order, the loan agreement (and the OTP the customer receives for
// signing it), documents (HDB's key facts page), sign-off and commit, NACH, the invoice and its OSV
// signed with the customer's OTP, the pre-delivery and delivery orders, the
// verification code shown on the customer's device, disbursal, payments (e-mandate, down payment
// QR code and its payment status), the purchase events and the serial a secured TV's TV Guard app
// reports. Orders are the records("orders") the
// purchase part creates (by order id, with their "purchaseId"); what each step sends is kept on
// the order.
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;

public final class OrderStandIn {
    private static final String API = "/promoter/v[12]/";
    private static final String PURCHASE = API + "purchases/([^/]+)";
    private static final String ORDER = PURCHASE + "/orders/([^/]+)";
    /**
     * Every agreement OTP, OSV OTP and install verification code comes from this one counter,
     * starting at 482915 and going up by one across all orders and purchases.
     */
    private static final AtomicInteger NEXT_CODE = new AtomicInteger(482915);
    private static final AtomicInteger NEXT_TRANSACTION = new AtomicInteger(7000);

    private OrderStandIn() {
    }

    static void register(BackendStandIn b) {
        b.on("PUT", ORDER + "/validate", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            return validateDevice(b, m.group(1), m.group(2), order, body);
        });
        // The serial numbers of the accessories bundled with the device are kept on the order.
        b.on("PUT", ORDER + "/validateBundleAccessories", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            JsonArray list = body != null && body.has("bundleAccessoryList") && body.get("bundleAccessoryList").isJsonArray()
                    ? body.getAsJsonArray("bundleAccessoryList") : new JsonArray();
            if (list.size() == 0) {
                return BackendStandIn.error(400, 400400, "bundleAccessoryList is required");
            }
            for (JsonElement accessory : list) {
                if (!accessory.isJsonObject() || string(accessory.getAsJsonObject(), "serialNumber").isEmpty()) {
                    return BackendStandIn.error(400, 400400, "serialNumber is required");
                }
            }
            order.add("bundleAccessories", list);
            return BackendStandIn.ok(new com.google.gson.JsonPrimitive(true));
        });
        b.on("PUT", PURCHASE + "/validation/@device", (m, request, body) -> {
            String oid = currentOrderId(b, m.group(1));
            if (oid == null) {
                return orderNotFound();
            }
            return validateDevice(b, m.group(1), oid, b.records("orders").get(oid), body);
        });
        b.on("GET", ORDER + "/loanAgreement", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            // Without a validated IMEI, the agreement is refused unless the purchase's chart signs
            // before the device check.
            if (string(order, "IMEI").isEmpty() && !signedBeforeDeviceCheck(b, m.group(1))) {
                return BackendStandIn.error(400, 400420, "The device is not validated for this order");
            }
            // The customer receives an OTP by SMS to sign the agreement with.
            order.addProperty("agreementOtp", String.valueOf(NEXT_CODE.getAndIncrement()));
            JsonObject agreement = new JsonObject();
            agreement.addProperty("purchaseId", m.group(1));
            JsonArray results = new JsonArray();
            JsonObject purchase = b.records("purchases").get(m.group(1));
            if (purchase != null && "UNIONBANKPH".equals(string(purchase, "nbfcTag"))) {
                // UnionBank's agreement is its own web page, given by its address.
                JsonObject page = new JsonObject();
                page.addProperty("name", "agreement");
                page.addProperty("url", request.getRequestUrl().newBuilder().encodedPath("/agreements/"
                        + m.group(1) + "/" + m.group(2)).query(null).build().toString());
                page.addProperty("contentType", "text/html");
                results.add(page);
            } else {
                results.add(content("agreement", agreementHtml(m.group(1), m.group(2), order), "text/html"));
            }
            agreement.add("results", results);
            PurchaseStandIn.moveOn(b, m.group(1), "LOAN_AGREEMENT_PRESENTED");
            return BackendStandIn.ok(agreement);
        });
        b.on("GET", "/agreements/([^/]+)/([^/]+)", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html")
                    .setBody(agreementHtml(m.group(1), m.group(2), order));
        });
        b.on("POST", PURCHASE + "/approveDocument", (m, request, body) -> {
            JsonObject purchase = b.records("purchases").get(m.group(1));
            if (purchase == null || body == null || !body.has("document_type")) {
                return purchase == null ? BackendStandIn.error(404, 404001, "Purchase not found")
                        : BackendStandIn.error(400, 400400, "document_type is required");
            }
            JsonArray approved = purchase.has("approvedDocuments") ? purchase.getAsJsonArray("approvedDocuments") : new JsonArray();
            // Any document type is approved at once; the same type sent twice is listed twice.
            approved.add(body.get("document_type"));
            purchase.add("approvedDocuments", approved);
            JsonObject res = new JsonObject();
            res.addProperty("application_status", "APPROVED");
            return BackendStandIn.ok(res);
        });
        b.on("PUT", ORDER + "/signOff", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            // Neither OTP nor signature: the customer consented by the mobile OTP last sent
            // (subcreditvalidation), once it is verified; each verification signs once.
            JsonObject mobileOtp = b.records("otp").get(m.group(1));
            // The mobile OTP path applies only when the body sends neither an OTP nor a signature.
            // Taking "verified" away means the next sign-off needs a fresh verification.
            if (string(body, "otp").isEmpty() && string(body, "sign").isEmpty()
                    && mobileOtp != null && mobileOtp.has("verified")) {
                mobileOtp.remove("verified");
                order.addProperty("signedOff", true);
                order.addProperty("signedByMobile", string(mobileOtp, "userPhoneNumber"));
                return signed(b, m.group(1), m.group(2), order);
            }
            String otp = string(body, "otp");
            if (!order.has("agreementOtp") || !order.get("agreementOtp").getAsString().equals(otp)) {
                return refuse(400, 400467, "Invalid OTP", "The OTP entered is not valid");
            }
            if (string(body, "sign").isEmpty()) {
                return BackendStandIn.error(400, 400412, "The customer's signature is missing");
            }
            order.addProperty("signedOff", true);
            order.addProperty("sign", string(body, "sign"));
            return signed(b, m.group(1), m.group(2), order);
        });
        b.on("PUT", ORDER + "/commit", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            order.addProperty("committed", true);
            // Before the sign-off the commit confirms the order (the e-mandate's, HDB's key facts).
            if (order.has("signedOff")) {
                PurchaseStandIn.moveOn(b, m.group(1), "PURCHASE_COMMIT");
            }
            return BackendStandIn.ok(orderRes(m.group(1), m.group(2)));
        });
        b.on("GET", PURCHASE + "/documents", (m, request, body) -> {
            String pid = m.group(1);
            String oid = currentOrderId(b, pid);
            String docName = request.getRequestUrl().queryParameter("docName");
            if (oid == null || docName == null || docName.isEmpty()) {
                return oid == null ? orderNotFound() : BackendStandIn.error(400, 400400, "docName is required");
            }
            JsonObject res = new JsonObject();
            res.addProperty("purchaseId", pid);
            JsonArray docs = new JsonArray();
            docs.add(content(docName, pdfBase64(docName + " of purchase " + pid + ", order " + oid), "application/pdf"));
            res.add("docs", docs);
            JsonObject data = new JsonObject();
            JsonObject purchase = b.records("purchases").get(pid);
            // The key facts redirect address is added only for an HDB purchase asking for "KFS";
            // all other cases get an empty data object.
            if ("KFS".equals(docName) && purchase != null && "HDB".equals(string(purchase, "nbfcTag"))) {
                // HDB has the customer read and sign the key facts in its own web journey.
                data.addProperty("redirectUrl", request.getRequestUrl().newBuilder().encodedPath("/kfs/" + pid).query(null).build().toString());
            }
            res.add("data", data);
            return BackendStandIn.ok(res);
        });
        // HDB's key facts page; once signed, the journey ends on HDB's redirection address with the status.
        b.on("GET", "/kfs/([^/]+)", (m, request, body) -> {
            String oid = currentOrderId(b, m.group(1));
            if (oid == null) {
                return orderNotFound();
            }
            JsonObject order = b.records("orders").get(oid);
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html")
                    .setBody("<html><body><h1>Key facts statement</h1><p>Purchase " + m.group(1) + ", order " + oid
                            + "</p><p>Device " + string(order, "sku") + ", tenure " + string(order, "tenure") + " months</p>"
                            + "<a href=\"https://stage.merchant-portal.example/static/success.html?status=Success\">Sign</a></body></html>");
        });
        // The invoice of the order under the dealer's invoice number, signed; the customer gets
        // an OTP to sign the OSV with. Sent again with that OTP, the OSV is signed.
        b.on("POST", PURCHASE + "/signOsvInvoice", (m, request, body) -> {
            String oid = currentOrderId(b, m.group(1));
            String invoiceNo = request.getRequestUrl().queryParameter("invoiceNo");
            String otp = request.getRequestUrl().queryParameter("otp");
            if (oid == null || invoiceNo == null || invoiceNo.isEmpty()) {
                return oid == null ? orderNotFound() : BackendStandIn.error(400, 400400, "invoiceNo is required");
            }
            JsonObject order = b.records("orders").get(oid);
            if (string(order, "IMEI").isEmpty()) {
                return BackendStandIn.error(400, 400420, "The device is not validated for this order");
            }
            // Two-step flow: a call without an OTP stores the invoice number and issues the OSV
            // OTP. A call with an OTP must match both that OTP and the same invoice number before
            // the OSV counts as signed.
            if (otp == null) {
                order.addProperty("invoiceNo", invoiceNo);
                order.addProperty("osvOtp", String.valueOf(NEXT_CODE.getAndIncrement()));
            } else if (!otp.equals(string(order, "osvOtp")) || !invoiceNo.equals(string(order, "invoiceNo"))) {
                return refuse(400, 400467, "Invalid OTP", "The OTP entered is not valid");
            } else {
                order.addProperty("osvSigned", true);
                // Signed, the sale waits for the partner's disbursal.
                PurchaseStandIn.moveOn(b, m.group(1), "PURCHASE_COMPLETED");
            }
            JsonObject res = new JsonObject();
            res.addProperty("purchaseId", m.group(1));
            JsonArray docs = new JsonArray();
            docs.add(content("invoice", pdfBase64("Invoice " + invoiceNo + ": purchase " + m.group(1) + ", order " + oid
                    + ", device " + string(order, "sku") + " IMEI " + string(order, "IMEI")), "application/pdf"));
            res.add("docs", docs);
            res.add("data", new JsonObject());
            return BackendStandIn.ok(res);
        });
        b.on("PUT", ORDER + "/nach", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            boolean available = body != null && body.has("nachAlreadyAvailable") && body.get("nachAlreadyAvailable").getAsBoolean();
            if (string(body, "nach").isEmpty() && !available) {
                return BackendStandIn.error(400, 400430, "The NACH form is missing");
            }
            // The NACH content is kept as sent, without being checked; nachAlreadyAvailable stores
            // the marker ALREADY_AVAILABLE instead.
            order.addProperty("nach", available ? "ALREADY_AVAILABLE" : string(body, "nach"));
            PurchaseStandIn.moveOn(b, m.group(1), "NACH_RECEIVED");
            return BackendStandIn.ok(orderRes(m.group(1), m.group(2)));
        });
        b.on("GET", ORDER + "/nach", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            // The NACH form the customer fills in, pre-printed with the order.
            JsonObject res = orderRes(m.group(1), m.group(2));
            JsonArray docs = new JsonArray();
            docs.add(content("nach", pdfBase64("NACH mandate form, purchase " + m.group(1) + ", order " + m.group(2)), "application/pdf"));
            res.add("docs", docs);
            return BackendStandIn.ok(res);
        });
        b.on("GET", ORDER + "/preDO", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            // The pre-delivery order is allowed after either the sign-off or the commit.
            if (!order.has("signedOff") && !order.has("committed")) {
                return BackendStandIn.error(400, 400421, "The agreement is not signed yet");
            }
            showInstallCode(order);
            JsonObject preDo = deliveryOrder(m.group(1), m.group(2), order, "Pre-delivery order");
            preDo.addProperty("preDOUrl", documentUrl(request, "preDO", m.group(2), order));
            PurchaseStandIn.moveOn(b, m.group(1), "PRE_DO_REQUESTED");
            return BackendStandIn.ok(preDo);
        });
        // The documents the delivery order URLs point at (the partner's document store).
        b.on("GET", "/docs/(preDO|DO)/([^/]+)/([^/]+)\\.pdf", (m, request, body) -> {
            JsonObject order = b.records("orders").get(m.group(2));
            if (order == null || !m.group(3).equals(string(order, "loanId"))) {
                return orderNotFound();
            }
            String title = "DO".equals(m.group(1)) ? "Delivery order" : "Pre-delivery order";
            byte[] pdf = Base64.getDecoder().decode(pdfBase64(title + ": loan " + m.group(3) + ", order " + m.group(2)
                    + ", device " + string(order, "sku") + " IMEI " + string(order, "IMEI")));
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf")
                    .setBody(new okio.Buffer().write(pdf));
        });
        b.on("PUT", ORDER + "/verification", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            String code = string(body, "verification");
            if (!order.has("verificationCode") || !order.get("verificationCode").getAsString().equals(code)) {
                return refuse(400, 400423, "Verification failed", "The verification code is not valid");
            }
            order.addProperty("verified", true);
            PurchaseStandIn.moveOn(b, m.group(1), "PURCHASE_VERIFIED");
            return BackendStandIn.ok(orderRes(m.group(1), m.group(2)));
        });
        b.on("GET", ORDER + "/DO", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            if (!order.has("verified")) {
                return BackendStandIn.error(400, 400422, "The customer's device is not verified yet");
            }
            JsonObject deliveryOrder = deliveryOrder(m.group(1), m.group(2), order, "Delivery order");
            deliveryOrder.addProperty("DOUrl", documentUrl(request, "DO", m.group(2), order));
            PurchaseStandIn.moveOn(b, m.group(1), "DO_REQUESTED");
            return BackendStandIn.ok(deliveryOrder);
        });
        b.on("PUT", ORDER + "/disbursal", (m, request, body) -> {
            JsonObject order = order(b, m.group(1), m.group(2));
            if (order == null) {
                return orderNotFound();
            }
            // The disbursal documents are stored as sent, and the purchase status does not change.
            order.add("disbursalDocs", body != null && body.has("docs") ? body.get("docs") : new JsonArray());
            return BackendStandIn.ok(orderRes(m.group(1), m.group(2)));
        });
        b.on("POST", PURCHASE + "/payments", (m, request, body) -> {
            String pid = m.group(1);
            String oid = currentOrderId(b, pid);
            String type = string(body, "paymentType");
            if (oid == null || type.isEmpty()) {
                return oid == null ? orderNotFound() : BackendStandIn.error(400, 400400, "paymentType is required");
            }
            // Transaction ids and loan ids share the NEXT_TRANSACTION counter, so the first
            // payment is T7001 and each later id takes the next number.
            String transactId = "T" + NEXT_TRANSACTION.incrementAndGet();
            JsonObject payment = new JsonObject();
            payment.addProperty("purchaseId", pid);
            payment.addProperty("transactId", transactId);
            payment.addProperty("transactionType", type);
            // transactUrl holds the mandate page's HTML itself, not an address.
            payment.addProperty("transactUrl", mandatePage(pid, transactId));
            b.records("payments").put(transactId, payment);
            return BackendStandIn.ok(payment);
        });
        b.on("GET", PURCHASE + "/qrcode", (m, request, body) -> {
            String pid = m.group(1);
            JsonObject purchase = b.records("purchases").get(pid);
            String amount = request.getRequestUrl().queryParameter("downpayment");
            if (purchase == null) {
                return BackendStandIn.error(404, 404001, "Purchase not found");
            }
            if (amount == null || amount.isEmpty()) {
                return BackendStandIn.error(400, 400400, "downpayment is required");
            }
            String payload = "upi://pay?pa=merchant@example&tr=" + pid + "&am=" + amount;
            purchase.addProperty("downPaymentQr", payload);
            // The status stays DOWNPAYMENT_PENDING until payDownPayment is called; issuing a new
            // QR code sets it back to pending.
            purchase.addProperty("downPaymentStatus", "DOWNPAYMENT_PENDING");
            JsonObject res = new JsonObject();
            res.addProperty("type", "QR");
            res.addProperty("code", qrPng(payload));
            return BackendStandIn.ok(res);
        });
        b.on("PUT", "/promoter/v2/purchases/([^/]+)/checkStatus", (m, request, body) -> {
            JsonObject purchase = b.records("purchases").get(m.group(1));
            if (purchase == null || !purchase.has("downPaymentQr")) {
                return BackendStandIn.error(404, 404003, "No payment is awaited for this purchase");
            }
            if (!"QR".equals(string(body, "validation_type"))) {
                return BackendStandIn.error(400, 400400, "Unknown validation_type");
            }
            JsonObject res = new JsonObject();
            res.addProperty("validation_type", "QR");
            res.addProperty("status", purchase.get("downPaymentStatus").getAsString());
            // The validation expiry is always 600.
            res.addProperty("validation_expiry", 600);
            return BackendStandIn.ok(res);
        });
        b.on("GET", PURCHASE + "/nextlogsink", (m, request, body) -> {
            JsonObject res = new JsonObject();
            res.addProperty("purchaseId", m.group(1));
            res.addProperty("url", request.getRequestUrl().newBuilder().encodedPath("/logs/" + m.group(1)).query(null).build().toString());
            return BackendStandIn.ok(res);
        });
        b.on("POST", "/promoter/v2/purchases/([^/]+)/logevent", (m, request, body) -> {
            JsonObject purchase = b.records("purchases").get(m.group(1));
            if (purchase == null || string(body, "eventName").isEmpty()) {
                return purchase == null ? BackendStandIn.error(404, 404001, "Purchase not found")
                        : BackendStandIn.error(400, 400400, "eventName is required");
            }
            JsonArray events = purchase.has("events") ? purchase.getAsJsonArray("events") : new JsonArray();
            events.add(body);
            purchase.add("events", events);
            JsonObject res = new JsonObject();
            res.addProperty("purchaseId", m.group(1));
            return BackendStandIn.ok(res);
        });
    }

    /**
     * The customer pays the down payment with the QR code the purchase was given (the payment
     * provider tells the server): its status becomes DOWNPAYMENT_COMPLETED. False when no QR
     * code was issued for it.
     */
    public static boolean payDownPayment(BackendStandIn b, String purchaseId) {
        JsonObject purchase = b.records("purchases").get(purchaseId);
        if (purchase == null || !purchase.has("downPaymentQr")) {
            return false;
        }
        purchase.addProperty("downPaymentStatus", "DOWNPAYMENT_COMPLETED");
        return true;
    }

    /**
     * The TV Guard app on the customer's secured TV reports the TV's serial number: the server keeps
     * it as the purchase's device (data.imei), which the TV Guard step waits for. False when there is
     * no such purchase.
     */
    public static boolean reportTvGuardSerial(BackendStandIn b, String purchaseId, String serial) {
        JsonObject purchase = b.records("purchases").get(purchaseId);
        if (purchase == null) {
            return false;
        }
        PendingStandIn.setImei(purchase, serial);
        return true;
    }

    private static MockResponse validateDevice(BackendStandIn b, String pid, String oid, JsonObject order, JsonObject body) {
        String imei = string(body, "IMEI");
        String sku = string(body, "sku");
        if (imei.isEmpty()) {
            return BackendStandIn.error(400, 400400, "IMEI is required");
        }
        // Either a 15-digit number passing the Luhn check or an 11-character serial of uppercase
        // letters and digits is accepted.
        if (!isImei(imei) && !imei.matches("[A-Z0-9]{11}")) {
            return refuse(400, 400413, "Invalid IMEI", imei + " is neither an IMEI nor a serial number");
        }
        if (!string(order, "sku").isEmpty() && !sku.isEmpty() && !string(order, "sku").equals(sku)) {
            return refuse(400, 400413, "Invalid device", "Please select the same model$" + string(order, "sku"));
        }
        // An IMEI can belong to only one order; validating the same order again with its own IMEI
        // is allowed.
        for (Map.Entry<String, JsonObject> other : b.records("orders").entrySet()) {
            if (!other.getKey().equals(oid) && imei.equals(string(other.getValue(), "IMEI"))) {
                return refuse(400, 400413, "Invalid IMEI", "IMEI already exist$" + imei);
            }
        }
        order.addProperty("IMEI", imei);
        return BackendStandIn.ok(orderRes(pid, oid));
    }

    /**
     * Whether the purchase's chart has the agreement signed before the device is checked: the TV,
     * appliance, laptop and wearable charts (their serial number step follows the pre-delivery
     * order, and their app installation step comes before it) and the express checkout's (its IMEI
     * step follows the auto-debit). The other charts check the device first.
     */
    private static boolean signedBeforeDeviceCheck(BackendStandIn b, String pid) {
        String type = string(b.records("purchases").get(pid), "purchaseType");
        return type.startsWith("CE_") || type.startsWith("WEARABLE_") || "PREMIUM_MOBILE_SKU".equals(type);
    }

    /**
     * The agreement is signed: where the purchase's chart installs the customer's app before the
     * pre-delivery order (the serial number charts), the customer's device shows the install code
     * from now on.
     */
    private static MockResponse signed(BackendStandIn b, String pid, String oid, JsonObject order) {
        PurchaseStandIn.moveOn(b, pid, "USER_SIGNOFF_COMPLETED");
        String type = string(b.records("purchases").get(pid), "purchaseType");
        if (type.startsWith("CE_") || type.startsWith("WEARABLE_")) {
            showInstallCode(order);
        }
        return BackendStandIn.ok(orderRes(pid, oid));
    }

    /** From here the customer's device shows the code that verifies the app's installation. */
    private static void showInstallCode(JsonObject order) {
        if (!order.has("verificationCode")) {
            order.addProperty("verificationCode", String.valueOf(NEXT_CODE.getAndIncrement()));
        }
    }

    /** Fifteen digits whose last is the Luhn check digit of the others. */
    private static boolean isImei(String imei) {
        if (!imei.matches("\\d{15}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 15; i++) {
            // Digits at odd positions (the 2nd, 4th... counting from 1) are doubled, and results
            // above 9 lose 9: a 7 there counts 14 - 9 = 5.
            int digit = (imei.charAt(i) - '0') * (i % 2 == 1 ? 2 : 1);
            sum += digit > 9 ? digit - 9 : digit;
        }
        return sum % 10 == 0;
    }

    /** The order of that purchase, or null. */
    private static JsonObject order(BackendStandIn b, String pid, String oid) {
        JsonObject order = b.records("orders").get(oid);
        // An order stored without a purchaseId is found under any purchase id.
        if (order == null || (order.has("purchaseId") && !pid.equals(order.get("purchaseId").getAsString()))) {
            return null;
        }
        return order;
    }

    /** The latest order of the purchase, or null. */
    static String currentOrderId(BackendStandIn b, String pid) {
        String found = null;
        // The records keep insertion order, so the last match is the most recently created order
        // of the purchase.
        for (Map.Entry<String, JsonObject> entry : b.records("orders").entrySet()) {
            if (pid.equals(string(entry.getValue(), "purchaseId"))) {
                found = entry.getKey();
            }
        }
        return found;
    }

    /** An error answer with the title the app shows over the message: {"code", "title", "message"}. */
    private static MockResponse refuse(int httpStatus, int code, String title, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("title", title);
        json.addProperty("message", message);
        return new MockResponse().setResponseCode(httpStatus).setHeader("Content-Type", "application/json")
                .setBody(json.toString());
    }

    private static MockResponse orderNotFound() {
        return BackendStandIn.error(404, 404002, "Order not found");
    }

    private static JsonObject orderRes(String pid, String oid) {
        JsonObject res = new JsonObject();
        res.addProperty("purchaseId", pid);
        res.addProperty("orderId", oid);
        return res;
    }

    private static JsonObject deliveryOrder(String pid, String oid, JsonObject order, String title) {
        JsonObject res = new JsonObject();
        res.addProperty("purchaseId", pid);
        res.addProperty("orderId", oid);
        JsonArray docs = new JsonArray();
        docs.add(content(title, pdfBase64(title + ": purchase " + pid + ", order " + oid + ", device "
                + string(order, "sku") + " IMEI " + string(order, "IMEI")), "application/pdf"));
        res.add("docs", docs);
        return res;
    }

    /** Where the partner keeps the order's document; the file is named by the partner's loan id. */
    private static String documentUrl(okhttp3.mockwebserver.RecordedRequest request, String kind, String oid, JsonObject order) {
        if (!order.has("loanId")) {
            // The loan id is created once per order and shared by its preDO and DO documents. For
            // example, counter value 7002 gives DMI0000007002.
            order.addProperty("loanId", String.format("DMI0%09d", NEXT_TRANSACTION.incrementAndGet()));
        }
        return request.getRequestUrl().newBuilder().encodedPath("/docs/" + kind + "/" + oid + "/" + order.get("loanId").getAsString() + ".pdf")
                .query(null).build().toString();
    }

    private static JsonObject content(String name, String data, String contentType) {
        JsonObject content = new JsonObject();
        content.addProperty("name", name);
        content.addProperty("data", data);
        content.addProperty("contentType", contentType);
        return content;
    }

    private static String agreementHtml(String pid, String oid, JsonObject order) {
        return "<html><body><h1>Loan agreement</h1><p>Purchase " + pid + ", order " + oid
                + "</p><p>Device " + string(order, "sku") + ", IMEI " + string(order, "IMEI")
                + "</p><p>Tenure " + string(order, "tenure") + " months</p></body></html>";
    }

    /** The partner's mandate registration page: a form the customer submits to the bank. */
    private static String mandatePage(String pid, String transactId) {
        return "<html><body><form method=\"post\" action=\"https://emandate.example/register\">"
                + "<input type=\"hidden\" name=\"purchase\" value=\"" + pid + "\"/>"
                + "<input type=\"hidden\" name=\"transaction\" value=\"" + transactId + "\"/>"
                + "<input type=\"submit\" value=\"Register\"/></form></body></html>";
    }

    private static String string(JsonObject object, String name) {
        if (object == null || !object.has(name)) {
            return "";
        }
        JsonElement value = object.get(name);
        return value.isJsonNull() ? "" : value.getAsString();
    }

    /** A one-page PDF with the text, in base64. */
    static String pdfBase64(String text) {
        // Backslashes are escaped first, so the backslashes added before parentheses are not
        // escaped a second time.
        String safe = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 12 Tf 40 780 Td (" + safe + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R "
                        + "/Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            // Each object's character offset is recorded before it is written, for the
            // cross-reference table; objects are numbered from 1, matching the references above.
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        // Entry 0 is the free-list head that the PDF cross-reference table requires, which is why
        // the size is one more than the object count.
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return Base64.getEncoder().encodeToString(pdf.toString().getBytes(StandardCharsets.ISO_8859_1));
    }

    /** The payload as a QR code picture (PNG, base64). */
    private static String qrPng(String payload) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    // Dark modules are painted black and light ones white.
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            // Checked encoding or writing failures are rethrown unchecked, because the handler
            // lambdas cannot throw them.
            throw new IllegalStateException(e);
        }
    }
}
