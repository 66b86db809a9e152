// Stand-in for the promoter API's sales-device part (POST salesdevice/enroll, POST/PUT
// salesdevice/enroll/{deviceid}/validateotp, PUT .../commit, PUT .../update): it keeps each device
// the app enrols (by Android ID), issues a 6-digit OTP per device, checks the OTP sent back, and
// holds what the commit or update sent.
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class SalesDeviceStandIn {

    private static final String API = "/promoter/v[12]/salesdevice/enroll";
    /** The kind under which the devices are kept, by device id. */
    public static final String DEVICES = "salesdevices";
    /** The server's code for a wrong OTP. */
    public static final int INVALID_OTP = 400101;

    private static final String[] FIELDS = {"androidId", "imei", "serialNo", "deviceModelCode", "osVersion",
            "apkVersion", "deviceToken"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private SalesDeviceStandIn() {
    }

    static void register(BackendStandIn b) {
        b.on("POST", API, (path, request, body) -> {
            JsonObject session = PromoterStandIn.session(b, request);
            if (session == null) {
                return BackendStandIn.error(401, 401, "Session expired");
            }
            String androidId = text(body, "androidId");
            if (androidId.isEmpty()) {
                return BackendStandIn.error(400, 400001, "androidId is required");
            }
            JsonObject device = byAndroidId(b, androidId);
            if (device == null) {
                device = new JsonObject();
                device.addProperty("deviceId", UUID.randomUUID().toString());
                device.addProperty("androidId", androidId);
                device.addProperty("deviceState", "INIT");
                device.addProperty("deviceCode", "");
                b.records(DEVICES).put(device.get("deviceId").getAsString(), device);
            }
            device.addProperty("promoter", session.get("promoter").getAsString());
            return BackendStandIn.ok(answer(device));
        });
        b.on("POST", API + "/([^/]+)/validateotp", (path, request, body) -> {
            JsonObject device = device(b, request, path.group(1));
            if (device == null) {
                return notFound(b, request);
            }
            String otp = String.format("%06d", RANDOM.nextInt(1000000));
            device.addProperty("otp", otp);
            device.addProperty("otpType", text(body, "otpType"));
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "OTP_SENT");
            answer.addProperty("displayEmail", email(device));
            return BackendStandIn.ok(answer);
        });
        b.on("PUT", API + "/([^/]+)/validateotp", (path, request, body) -> {
            JsonObject device = device(b, request, path.group(1));
            if (device == null) {
                return notFound(b, request);
            }
            if (!device.has("otp")) {
                return BackendStandIn.error(400, 400002, "No OTP was sent for this device");
            }
            if (!device.get("otp").getAsString().equals(text(body, "otpValue"))) {
                return BackendStandIn.error(400, INVALID_OTP, "Invalid OTP");
            }
            device.remove("otp");
            device.addProperty("deviceState", "VERIFIED");
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "VERIFIED");
            answer.addProperty("displayEmail", email(device));
            return BackendStandIn.ok(answer);
        });
        b.on("PUT", API + "/([^/]+)/commit", (path, request, body) -> {
            JsonObject device = device(b, request, path.group(1));
            if (device == null) {
                return notFound(b, request);
            }
            if (!"VERIFIED".equals(device.get("deviceState").getAsString())) {
                return BackendStandIn.error(400, 400004, "Device OTP not verified");
            }
            MockResponse refused = take(device, body);
            if (refused != null) {
                return refused;
            }
            device.addProperty("deviceState", "ENROLLED");
            device.addProperty("deviceCode", "SD" + Math.abs(device.get("deviceId").getAsString().hashCode()));
            return BackendStandIn.ok(answer(device));
        });
        b.on("PUT", API + "/([^/]+)/update", (path, request, body) -> {
            JsonObject device = device(b, request, path.group(1));
            if (device == null) {
                return notFound(b, request);
            }
            if (!"ENROLLED".equals(device.get("deviceState").getAsString())) {
                return BackendStandIn.error(400, 400005, "Device not enrolled");
            }
            MockResponse refused = take(device, body);
            if (refused != null) {
                return refused;
            }
            return BackendStandIn.ok(answer(device));
        });
    }

    /** The device enrolled with this Android ID, or null. */
    public static JsonObject byAndroidId(BackendStandIn b, String androidId) {
        for (JsonObject device : b.records(DEVICES).values()) {
            if (androidId.equals(device.get("androidId").getAsString())) {
                return device;
            }
        }
        return null;
    }

    /** The device of the path, when the request carries a session of the promoter who enrolled it. */
    private static JsonObject device(BackendStandIn b, RecordedRequest request, String deviceId) {
        JsonObject session = PromoterStandIn.session(b, request);
        JsonObject device = b.records(DEVICES).get(deviceId);
        if (session == null || device == null
                || !device.get("promoter").getAsString().equals(session.get("promoter").getAsString())) {
            return null;
        }
        return device;
    }

    private static MockResponse notFound(BackendStandIn b, RecordedRequest request) {
        if (PromoterStandIn.session(b, request) == null) {
            return BackendStandIn.error(401, 401, "Session expired");
        }
        return BackendStandIn.error(404, 404001, "Device not found");
    }

    /** Stores the device details of a commit or update; the Android ID must be the enrolled one. */
    private static MockResponse take(JsonObject device, JsonObject body) {
        if (!device.get("androidId").getAsString().equals(text(body, "androidId"))) {
            return BackendStandIn.error(400, 400003, "androidId does not match the enrolled device");
        }
        JsonObject details = new JsonObject();
        for (String field : FIELDS) {
            if (body == null || !body.has(field) || body.get(field).isJsonNull()) {
                return BackendStandIn.error(400, 400001, field + " is required");
            }
            details.add(field, body.get(field).deepCopy());
        }
        device.add("details", details);
        return null;
    }

    private static JsonObject answer(JsonObject device) {
        JsonObject answer = new JsonObject();
        answer.addProperty("deviceId", device.get("deviceId").getAsString());
        answer.addProperty("deviceState", device.get("deviceState").getAsString());
        answer.addProperty("deviceCode", device.get("deviceCode").getAsString());
        return answer;
    }

    /** The address the OTP is reported to, made from the store code of the enrolling promoter. */
    private static String email(JsonObject device) {
        return device.get("promoter").getAsString().toLowerCase() + "@dealer.example";
    }

    private static String text(JsonObject body, String field) {
        if (body == null || !body.has(field)) {
            return "";
        }
        JsonElement value = body.get(field);
        return value.isJsonNull() ? "" : value.getAsString();
    }
}
