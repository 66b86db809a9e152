// Stand-in for the Customer Hub part of the promoter API (its base URL is the promoter one, v1):
// GET sales/summary?startDate=&endDate= (computed from the promoter's converted contacts),
// GET contacts?startDate=&endDate=&page=&page_size=[&status=] (the promoter's contacts created in
// the range, newest first, one page), GET contact/{id}, GET contacts/{id}/loans,
// GET contacts/{id}/activitylogs (the notes posted for the contact) and POST contact/{id} (a note:
// updates the contact and adds an activity log). Contacts are records of kind "hubContacts"
// (fields as the app's AllContactInfoModel.Contact, plus "promoter"), loans of kind "hubLoans"
// (by contact id) and notes of kind "hubNotes".
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class CustomerHubStandIn {

    private static final String API = "/promoter/v[12]/";

    private CustomerHubStandIn() {
    }

    /**
     * Adds a contact of the promoter, as the server holds it after a lead is registered. The
     * contact carries the Contact fields; created is epoch milliseconds.
     */
    public static JsonObject addContact(BackendStandIn b, String promoter, String contactId, String firstName,
                                        String lastName, String status, String action, long created, String modelPrice) {
        JsonObject contact = new JsonObject();
        contact.addProperty("promoter", promoter);
        contact.addProperty("contactId", contactId);
        contact.addProperty("firstName", firstName);
        contact.addProperty("lastName", lastName);
        contact.addProperty("name", firstName + " " + lastName);
        contact.addProperty("mobile", "98450" + String.format("%05d", Math.abs(contactId.hashCode()) % 100000));
        contact.addProperty("actionStatus", status);
        contact.addProperty("previousActionStatus", "");
        contact.addProperty("action", action);
        // The next action is scheduled one day (86,400,000 ms) after the contact was created.
        contact.addProperty("actionScheduleDate", String.valueOf(created + 86_400_000L));
        contact.addProperty("userId", "U-" + contactId);
        contact.addProperty("purchaseId", "P-" + contactId);
        contact.addProperty("modelMarketingName", "Galaxy S24");
        contact.addProperty("modelPrice", modelPrice);
        contact.addProperty("customerResponse", "");
        contact.addProperty("interestedProducts", "");
        contact.addProperty("comments", "");
        contact.addProperty("isCreditLimitApprove", "true");
        contact.addProperty("nbfcName", "DMI");
        contact.addProperty("contactCreatedDate", String.valueOf(created));
        contact.addProperty("contactNbfcProvidedLimit", "80000");
        contact.addProperty("isContactNotify", "false");
        b.records("hubContacts").put(contactId, contact);
        return contact;
    }

    static void register(BackendStandIn b) {
        b.on("GET", API + "sales/summary", (path, request, body) -> {
            JsonObject session = PromoterStandIn.session(b, request);
            if (session == null) {
                return BackendStandIn.error(401, 401, "Session expired");
            }
            long start = longParam(request, "startDate", 0);
            long end = longParam(request, "endDate", Long.MAX_VALUE);
            String promoter = session.get("promoter").getAsString();
            long[] current = sales(b, promoter, start, end);
            // The period before, of the same length, for the change.
            long[] previous = sales(b, promoter, start - (end - start) - 1, start - 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("currentTotalDeviceSold", String.valueOf(current[0]));
            answer.addProperty("prevTotalDeviceSold", String.valueOf(previous[0]));
            answer.addProperty("totalDeviceSoldAmount", String.valueOf(current[1]));
            answer.addProperty("totalAmount", String.valueOf(current[1]));
            answer.addProperty("totalDevicesSold", String.valueOf(current[0]));
            // Growth is "0" when there were no sales in the previous period. Otherwise it is
            // rounded to one decimal with trailing zeros dropped: 3 sales against 2 gives "50",
            // and 1 against 3 gives "-66.7".
            String growth = previous[0] == 0 ? "0" : BigDecimal.valueOf((current[0] - previous[0]) * 100L)
                    .divide(BigDecimal.valueOf(previous[0]), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
            answer.addProperty("growthPercent", growth);
            return BackendStandIn.ok(answer);
        });
        b.on("GET", API + "contacts", (path, request, body) -> {
            JsonObject session = PromoterStandIn.session(b, request);
            if (session == null) {
                return BackendStandIn.error(401, 401, "Session expired");
            }
            long start = longParam(request, "startDate", 0);
            long end = longParam(request, "endDate", Long.MAX_VALUE);
            int page = (int) longParam(request, "page", 0);
            int size = (int) longParam(request, "page_size", 10);
            String status = request.getRequestUrl().queryParameter("status");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject contact : b.records("hubContacts").values()) {
                long created = Long.parseLong(contact.get("contactCreatedDate").getAsString());
                if (owned(contact, session) && created >= start && created <= end
                        && (status == null || status.equals(contact.get("actionStatus").getAsString()))) {
                    found.add(contact);
                }
            }
            found.sort((x, y) -> Long.compare(Long.parseLong(y.get("contactCreatedDate").getAsString()),
                    Long.parseLong(x.get("contactCreatedDate").getAsString())));
            JsonArray list = new JsonArray();
            // Pages count from 0. A page past the last contact gives an empty list, not an error.
            for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
                list.add(answer(found.get(i)));
            }
            return BackendStandIn.ok(list);
        });
        b.on("GET", API + "contact/([^/]+)", (path, request, body) -> {
            JsonObject contact = contact(b, request, path.group(1));
            return contact == null ? BackendStandIn.error(404, 404001, "Contact not found") : BackendStandIn.ok(answer(contact));
        });
        b.on("GET", API + "contacts/([^/]+)/loans", (path, request, body) -> {
            JsonObject contact = contact(b, request, path.group(1));
            if (contact == null) {
                return BackendStandIn.error(404, 404001, "Contact not found");
            }
            JsonObject loans = b.records("hubLoans").get(path.group(1));
            JsonObject answer = new JsonObject();
            answer.add("loans", loans == null ? new JsonArray() : loans.getAsJsonArray("loans"));
            return BackendStandIn.ok(answer);
        });
        b.on("GET", API + "contacts/([^/]+)/activitylogs", (path, request, body) -> {
            JsonObject contact = contact(b, request, path.group(1));
            if (contact == null) {
                return BackendStandIn.error(404, 404001, "Contact not found");
            }
            JsonArray logs = new JsonArray();
            for (JsonObject note : b.records("hubNotes").values()) {
                if (path.group(1).equals(note.get("contactId").getAsString())) {
                    logs.add(note);
                }
            }
            return BackendStandIn.ok(logs);
        });
        b.on("POST", API + "contact/([^/]+)", (path, request, body) -> {
            JsonObject contact = contact(b, request, path.group(1));
            if (contact == null) {
                return BackendStandIn.error(404, 404001, "Contact not found");
            }
            if (body == null || string(body, "nextAction") == null || string(body, "nextActionStatus") == null) {
                return BackendStandIn.error(400, 400001, "nextAction and nextActionStatus are required");
            }
            String before = contact.get("actionStatus").getAsString();
            StringBuilder products = new StringBuilder();
            if (body.has("interestedProducts") && body.get("interestedProducts").isJsonArray()) {
                for (JsonElement product : body.getAsJsonArray("interestedProducts")) {
                    products.append(products.length() == 0 ? "" : ", ").append(product.getAsString());
                }
            }
            long now = System.currentTimeMillis();
            contact.addProperty("previousActionStatus", before);
            contact.addProperty("actionStatus", string(body, "nextActionStatus"));
            contact.addProperty("action", string(body, "nextAction"));
            contact.addProperty("customerResponse", string(body, "customerResponse"));
            contact.addProperty("interestedProducts", products.toString());
            contact.addProperty("comments", string(body, "comments"));
            if (string(body, "actionScheduleDate") != null) {
                contact.addProperty("actionScheduleDate", string(body, "actionScheduleDate"));
            }
            // The flag is stored as the string "true" only when the body sends true; a missing
            // flag resets it to "false".
            contact.addProperty("isContactNotify", String.valueOf(body.has("isContactNotify") && body.get("isContactNotify").getAsBoolean()));
            JsonObject note = new JsonObject();
            note.addProperty("contactId", path.group(1));
            note.addProperty("nextAction", string(body, "nextAction"));
            note.addProperty("actionStatus", string(body, "nextActionStatus"));
            note.addProperty("previousActionStatus", before);
            note.addProperty("customerResponse", string(body, "customerResponse"));
            note.addProperty("interestedProducts", products.toString());
            note.addProperty("comments", string(body, "comments"));
            note.addProperty("notesAddedDateTime", now);
            note.addProperty("actionDateTime", string(body, "actionScheduleDate") == null ? 0L : Long.parseLong(string(body, "actionScheduleDate")));
            Map<String, JsonObject> notes = b.records("hubNotes");
            // Notes are keyed 1, 2, 3... in the order they were posted, so the activity log lists
            // them oldest first.
            notes.put(String.valueOf(notes.size() + 1), note);
            JsonObject answer = new JsonObject();
            answer.addProperty("contactName", contact.get("name").getAsString());
            answer.addProperty("contactNbfcProvidedLimit", string(contact, "contactNbfcProvidedLimit"));
            answer.addProperty("contactActionName", string(contact, "action"));
            answer.addProperty("contactActionStatus", string(contact, "actionStatus"));
            answer.addProperty("contactActionDateTime", string(contact, "actionScheduleDate"));
            answer.addProperty("contactActionComment", string(contact, "comments"));
            answer.addProperty("contactCreatedDate", string(contact, "contactCreatedDate"));
            answer.addProperty("isContactNotify", string(contact, "isContactNotify"));
            answer.addProperty("modelPrice", string(contact, "modelPrice"));
            answer.addProperty("contactId", path.group(1));
            return BackendStandIn.ok(answer);
        });
    }

    /** Converted contacts of the promoter created in [start, end]: count and sum of model prices. */
    private static long[] sales(BackendStandIn b, String promoter, long start, long end) {
        long count = 0;
        long amount = 0;
        for (JsonObject contact : b.records("hubContacts").values()) {
            long created = Long.parseLong(contact.get("contactCreatedDate").getAsString());
            if (promoter.equals(string(contact, "promoter")) && "Converted".equals(string(contact, "actionStatus"))
                    && created >= start && created <= end) {
                count++;
                amount += new BigDecimal(contact.get("modelPrice").getAsString()).longValue();
            }
        }
        return new long[]{count, amount};
    }

    private static JsonObject contact(BackendStandIn b, RecordedRequest request, String id) {
        JsonObject session = PromoterStandIn.session(b, request);
        JsonObject contact = b.records("hubContacts").get(id);
        return session == null || contact == null || !owned(contact, session) ? null : contact;
    }

    private static boolean owned(JsonObject contact, JsonObject session) {
        return session.get("promoter").getAsString().equals(string(contact, "promoter"));
    }

    /** The contact as the app reads it (without the stand-in's own promoter field). */
    private static JsonObject answer(JsonObject contact) {
        JsonObject copy = contact.deepCopy();
        copy.remove("promoter");
        return copy;
    }

    private static long longParam(RecordedRequest request, String name, long fallback) {
        HttpUrl url = request.getRequestUrl();
        String value = url == null ? null : url.queryParameter(name);
        return value == null ? fallback : Long.parseLong(value);
    }

    private static String string(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
