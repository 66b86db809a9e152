/*
 * Supplies fixed customer hub data for contacts, activity notes, contact detail, loans and total
 * sales, each built by parsing JSON with Gson into the app's model classes. Most results come from
 * JSON text held inside the methods; only total sales is read from a bundled asset through
 * loadAssetsFromFile. Nothing is cached or shared between calls: every method makes its own Gson
 * and a new result, so a caller may change what it receives without affecting later calls. Methods
 * need no particular order, and only getContactDetailById picks its data by its argument.
 */
package com.samsung.android.sure.merchant.customerhub.fakeresponse;

import com.google.gson.Gson;
import com.samsung.android.sure.merchant.customerhub.model.AddNotesModel;
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.DeviceSoldInfoModel;
import com.samsung.android.sure.merchant.customerhub.model.LoanInfoModel;
import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.AppContextHolder;
import kotlin.text.Charsets;

/**
 * Canned customer hub data parsed from inline JSON and bundled assets.
 */
public final class FakeCustomerHubResponse {
    /**
     * Single shared instance; since the class holds no fields, sharing it across threads carries
     * no mutable state.
     */
    public static final FakeCustomerHubResponse INSTANCE = new FakeCustomerHubResponse();

    /**
     * Private so that INSTANCE is the only way to reach the methods.
     */
    private FakeCustomerHubResponse() {}

    /**
     * Reads a whole asset into a string by opening it through the context held by
     * AppContextHolder, sizing one buffer from available(), reading once and decoding the bytes as
     * UTF-8. An IOException from opening or reading reaches the caller unchanged, and it must not
     * be called before AppContextHolder can return a context.
     */
    private final String loadAssetsFromFile(String fileName) throws IOException {
        InputStream inputStream = AppContextHolder.getContext().getAssets().open(fileName);
        byte[] buffer = new byte[inputStream.available()];
        inputStream.read(buffer);
        inputStream.close();
        return new String(buffer, Charsets.UTF_8);
    }

    /**
     * Builds six contacts in a fixed order with contactId values "1" to "6", each parsed from its
     * own JSON object. Gson ignores the surrounding newlines and indentation, leaves a field at
     * its default when a key is absent or set to null, and skips keys the class does not declare.
     */
    public final ArrayList<AllContactInfoModel.Contact> getContact() {
        Gson gson = new Gson();
        ArrayList<AllContactInfoModel.Contact> contacts = new ArrayList<>();

        // The first entry sets contactUserProvidedLimit to null, so that field stays unset on the
        // parsed contact while contactNbfcProvidedLimit holds "50000".
        contacts.add(gson.fromJson("\n        {\n          \"action\": \"None\",\n          \"firstName\": \"John\",\n          \"contactUserProvidedLimit\": null,\n          \"actionStatus\": \"Pending\",\n          \"actionScheduleDate\": \"1731609000000\",\n          \"contactActionComment\": \"Looking for S23 in Lavender colour, need to purchase before end of month. Double door refrigerator budget is around 20k\",\n          \"contactCreatedDate\": \"1721628473000\",\n          \"isContactNotify\": \"true\",\n          \"modelPrice\": \"120000\",\n          \"contactNbfcProvidedLimit\":\"50000\",\n          \"contactId\": \"1\",\n           \"mobile\": \"910000000001\",\n                \"userId\": \"user123\",\n                \"purchaseId\": \"purchase456\",\n                \"modelMarketingName\": \"Galaxy S23\",\n                \"customerResponse\": \"Wants to buy products\",\n                \"interestedProducts\": \"Smartphone, Refrigerator\",\n                \"comments\": \"Looking for S23 in Lavender color. Double door refrigerator budget around 20k.\",\n                \"isCreditLimitApprove\": \"Yes\",\n                \"previousActionStatus\": \"Pending\",\n                 \"nbfcName\": \"DMI\"\n                \n          \n        }\n    ", AllContactInfoModel.Contact.class));

        // Numbers such as modelPrice and the limits are quoted in the JSON, so they arrive as text
        // and any arithmetic on them needs parsing first.
        contacts.add(gson.fromJson("\n        {\n          \"firstName\": \"Emily1\",\n          \"contactUserProvidedLimit\": \"80000\",\n          \"action\": \"Store visit\",\n          \"actionStatus\": \"Pending\",\n          \"actionScheduleDate\": \"1731609000000\",\n          \"contactActionComment\": \"Sent detailed email with product specifications and pricing.\",\n          \"contactCreatedDate\": \"1721628473000\",\n          \"isContactNotify\": \"true\",\n          \"modelPrice\": \"90000\",\n          \"contactNbfcProvidedLimit\":\"50000\",\n           \"contactId\": \"2\",\n               \"mobile\": \"+0987654321\",\n                \"userId\": \"user456\",\n                \"purchaseId\": \"purchase789\",\n                \"modelMarketingName\": \"iPhone 15\",\n                \"customerResponse\": \"Wants to buy products\",\n                \"interestedProducts\": \"Smartphone\",\n                \"comments\": \"Customer is not interested in the current model.\",\n                \"isCreditLimitApprove\": \"No\",\n                \"previousActionStatus\": \"Pending\",\n                 \"nbfcName\": \"DMI\"\n        }\n    ", AllContactInfoModel.Contact.class));

        // The third entry is the only one of the first three whose actionStatus is "Converted",
        // and isCreditLimitApprove holds "Pending" rather than a yes or no.
        contacts.add(gson.fromJson("\n        {\n          \"firstName\": \"Michael\",\n          \"contactUserProvidedLimit\": null,\n          \"action\": \"Call back\",\n          \"actionStatus\": \"Converted\",\n          \"actionScheduleDate\": \"1731609000000\",\n          \"contactActionComment\": \"Currently on call discussing service upgrade options.\",\n          \"contactCreatedDate\": \"1721714873000\",\n          \"isContactNotify\": \"true\",\n          \"modelPrice\": \"60000\",\n          \"contactNbfcProvidedLimit\":\"50000\",\n           \"contactId\": \"3\",\n            \"mobile\": \"+1122334455\",\n                \"userId\": \"user789\",\n                \"purchaseId\": \"purchase012\",\n                \"modelMarketingName\": \"Pixel 8\",\n                \"customerResponse\": \"Wants to buy products\",\n                \"interestedProducts\": \"Smartphone\",\n                \"comments\": \"Customer is considering between Pixel 8 and Galaxy S23.\",\n                \"isCreditLimitApprove\": \"Pending\",\n                \"previousActionStatus\": \"Pending\",\n                 \"nbfcName\": \"DMI\"\n        }\n    ", AllContactInfoModel.Contact.class));

        // Entries 4 to 6 repeat the mobile, userId and purchaseId of entries 1 to 3 in turn, so
        // those values do not pick out one contact; contactId is the field that differs in every
        // entry.
        contacts.add(gson.fromJson("\n        {\n          \"firstName\": \"Sophia\",\n          \"contactUserProvidedLimit\": \"1200\",\n          \"action\": \"Home delivery\",\n          \"actionStatus\": \"Interested\",\n          \"actionScheduleDate\": \"1731609000000\",\n          \"contactActionComment\": \"Meeting scheduled to finalize contract terms and conditions.\",\n          \"contactCreatedDate\": \"1721801273000\",\n          \"isContactNotify\": \"false\",\n          \"modelPrice\": \"40000\",\n          \"contactNbfcProvidedLimit\":\"50000\",\n           \"contactId\": \"4\",\n             \"mobile\": \"910000000001\",\n                \"userId\": \"user123\",\n                \"purchaseId\": \"purchase456\",\n                \"modelMarketingName\": \"Galaxy S23\",\n                \"customerResponse\": \"Wants to buy products\",\n                \"interestedProducts\": \"Smartphone, Refrigerator\",\n                \"comments\": \"Looking for S23 in Lavender color. Double door refrigerator budget around 20k.\",\n                \"isCreditLimitApprove\": \"Yes\",\n                \"previousActionStatus\": \"Pending\",\n                 \"nbfcName\": \"DMI\"\n        }\n    ", AllContactInfoModel.Contact.class));
        // Entries 4 to 6 set isContactNotify to "false", while entries 1 to 3 set it to "true",
        // which gives both values for anything that filters on it.
        contacts.add(gson.fromJson("\n        {\n          \"firstName\": \"Philip\",\n          \"contactUserProvidedLimit\": \"1200\",\n          \"action\": \"Home demo\",\n          \"actionStatus\": \"Not interested\",\n          \"actionScheduleDate\": \"1731609000000\",\n          \"contactActionComment\": \"Meeting scheduled to finalize contract terms and conditions.\",\n          \"contactCreatedDate\": \"1721887673000\",\n          \"isContactNotify\": \"false\",\n          \"modelPrice\": \"20000\",\n          \"contactNbfcProvidedLimit\":\"50000\",\n           \"contactId\": \"5\",\n            \"mobile\": \"+0987654321\",\n                \"userId\": \"user456\",\n                \"purchaseId\": \"purchase789\",\n                \"modelMarketingName\": \"iPhone 15\",\n                \"customerResponse\": \"Wants to buy products\",\n                \"interestedProducts\": \"Smartphone\",\n                \"comments\": \"Customer is not interested in the current model.\",\n                \"isCreditLimitApprove\": \"No\",\n                \"previousActionStatus\": \"Pending\",\n                 \"nbfcName\": \"DMI\"\n        }\n    ", AllContactInfoModel.Contact.class));

        // Entries 5 and 6 share the same contactCreatedDate value, so sorting by creation time
        // leaves them in list order only if the sort is stable.
        contacts.add(gson.fromJson("\n        {\n          \"firstName\": \"Hayden\",\n          \"contactUserProvidedLimit\": \"1200\",\n          \"action\": \"Store visit\",\n          \"actionStatus\": \"Converted\",\n          \"actionScheduleDate\": \"1731609000000\",\n          \"contactActionComment\": \"Meeting scheduled to finalize contract terms and conditions.\",\n          \"contactCreatedDate\": \"1721887673000\",\n          \"isContactNotify\": \"false\",\n          \"modelPrice\": \"10000\",\n          \"contactNbfcProvidedLimit\":\"50000\",\n           \"contactId\": \"6\",\n             \"mobile\": \"+1122334455\",\n                \"userId\": \"user789\",\n                \"purchaseId\": \"purchase012\",\n                \"modelMarketingName\": \"Pixel 8\",\n                \"customerResponse\": \"Wants to buy products\",\n                \"interestedProducts\": \"Smartphone\",\n                \"comments\": \"Customer is considering between Pixel 8 and Galaxy S23.\",\n                \"isCreditLimitApprove\": \"Pending\",\n                \"previousActionStatus\": \"Pending\",\n                 \"nbfcName\": \"DMI\"\n        }\n    ", AllContactInfoModel.Contact.class));

        return contacts;
    }

    /**
     * Returns two notes in camelCase keys for AddNotesModel. Both carry contactId "1" and the same
     * notesAddedDateTime and actionDateTime, so ordering by either time cannot tell them apart.
     */
    public final ArrayList<AddNotesModel> getContactActivityLogs(String contactId) {
        Gson gson = new Gson();
        ArrayList<AddNotesModel> contacts = new ArrayList<>();

        // First note: actionStatus and previousActionStatus are both "Pending", so this note
        // records no change of status.
        contacts.add(gson.fromJson("\n         {\n      \"nextAction\": \"Home delivery\",\n      \"previousActionStatus\": \"Pending\",\n      \"actionStatus\": \"Pending\",\n      \"customerResponse\": \"Not responding\",\n      \"interestedProducts\": \"Galaxy Z Fold 5\",\n      \"comments\": \"good camera with best features\",\n      \"notesAddedDateTime\": \"1729075459000\",\n      \"actionDateTime\": \"1729075459000\",\n      \"contactId\": \"1\"\n    \n    }\n    ", AddNotesModel.class));
        // Second note moves actionStatus from "Pending" to "Interested" and names "Store" as the
        // next action.
        contacts.add(gson.fromJson("\n            {\n    \"nextAction\": \"Store\",\n      \"previousActionStatus\": \"Pending\",\n      \"actionStatus\": \"Interested\",\n      \"customerResponse\": \"Calling\",\n      \"interestedProducts\": \"Galaxy ultra pro S20FE(128GB) \",\n      \"comments\": \"Advanced feature like \",\n      \"notesAddedDateTime\": \"1729075459000\",\n      \"actionDateTime\": \"1729075459000\",\n      \"contactId\": \"1\"\n    \n    }\n    ", AddNotesModel.class));

        return contacts;
    }

    /**
     * Holds the same two notes as getContactActivityLogs but in snake_case keys, parsed into the
     * AddNotesInfo entity. The keys must match that class's field or serialized names; any key
     * that does not match is dropped by Gson without error, leaving the field empty.
     */
    public final ArrayList<AddNotesInfo> getContactActivityLogs1(String contactId) {
        Gson gson = new Gson();
        ArrayList<AddNotesInfo> contacts = new ArrayList<>();

        // The schedule time appears here as action_schedule_reminder_date_time, where the
        // AddNotesModel form calls it actionDateTime.
        contacts.add(gson.fromJson("\n         {\n      \"next_action\": \"Home delivery\",\n      \"previous_action_status\": \"Pending\",\n      \"action_status\": \"Pending\",\n      \"customer_response\": \"Not responding\",\n      \"interested_products\": \"Galaxy Z Fold 5\",\n      \"comments\": \"good camera with best features\",\n      \"notes_added_date_time\": \"1729075459000\",\n      \"action_schedule_reminder_date_time\": \"1729075459000\",\n      \"contact_id\": \"1\"\n    \n    }\n    ", AddNotesInfo.class));
        contacts.add(gson.fromJson("\n            {\n    \"next_action\": \"Store\",\n      \"previous_action_status\": \"Pending\",\n      \"action_status\": \"Interested\",\n      \"customer_response\": \"Calling\",\n      \"interested_products\": \"Galaxy ultra pro S20FE(128GB) \",\n      \"comments\": \"Advanced feature like \",\n      \"notes_added_date_time\": \"1729075459000\",\n      \"action_schedule_reminder_date_time\": \"1729075459000\",\n      \"contact_id\": \"1\"\n    \n    }\n    ", AddNotesInfo.class));

        return contacts;
    }

    /**
     * Chooses one JSON text by id and parses it into a contact. Arrow cases do not fall through,
     * so each case only replaces str. A null id throws NullPointerException from the String switch
     * before any parsing.
     */
    public final AllContactInfoModel.Contact getContactDetailById(String contactId) {
        // Ids without their own entry fall back to this contact.
        String str = "{\n    \"action\": \"StoreVisit\",\n    \"actionStatus\": \"Interested\",\n    \"firstName\": \"Arjun Mehta\",\n    \"mobile\": \"910000000001\",\n    \"actionScheduleDate\": \"1731609000000\",\n    \"userId\": \"34\",\n    \"purchaseId\": \"36\",\n    \"modelMarketingName\": \"SM-3434\",\n    \"modelPrice\": \"3000\",\n    \"customerResponse\": \"Wants to buy products\",\n    \"interestedProducts\": \"SDSD,sdsd,sds\",\n    \"comments\": \"ssdwewe\",\n     \"contactId\":\"2\",\n     \"isCreditLimitApprove\":\"1000\",\n      \"nbfcName\": \"DMI\"\n}";
        // Trace: "1" and "3" get their own text; "6" parses the same text as "3", so its contact
        // reports contactId "3"; "2", "4", "5" and any other id keep the starting text, whose
        // contactId is "2".
        switch (contactId) {
            // Only this text sets contactNbfcProvidedLimit; the other texts leave that field at
            // its default.
            case "1" ->
                    str = "{\n    \"action\": \"None\",\n    \"actionStatus\": \"Pending\",\n    \"firstName\": \"John\",\n    \"mobile\": \"910000000001\",\n    \"actionScheduleDate\": \"1731609000000\",\n    \"userId\": \"34\",\n    \"purchaseId\": \"36\",\n    \"modelMarketingName\": \"SM-3434\",\n    \"modelPrice\": \"3000\",\n    \"contactNbfcProvidedLimit\":\"50000\",\n    \"customerResponse\": \"Wants to buy products\",\n    \"interestedProducts\": \"S23, double door refrigerator\",\n    \"comments\": \"Looking for S23 in Lavender colour, need to purchase before end of month. Double door refrigerator budget is around 20k. Colour requirement is Silver. Looking for good deal.       In future might want microwave also.\",\n    \"contactId\":\"1\",\n    \"isCreditLimitApprove\":\"0\",\n     \"nbfcName\": \"DMI\"\n}";
            // Empty on purpose: "2" keeps the starting text, which already describes contact "2".
            case "2" -> {
            }
            // isCreditLimitApprove holds "1000" in this text and "0" for id "1", while getContact
            // uses "Yes", "No" and "Pending", so readers of this field must accept both forms.
            case "3" ->
                    str = "{\n    \"action\": \"StoreVisit\",\n    \"actionStatus\": \"Converted\",\n    \"firstName\": \"Arjun Mehta1\",\n    \"mobile\": \"910000000001\",\n    \"actionScheduleDate\": \"1731609000000\",\n    \"userId\": \"34\",\n    \"purchaseId\": \"36\",\n    \"modelMarketingName\": \"SM-3434\",\n    \"modelPrice\": \"3000\",\n    \"customerResponse\": \"Wants to buy products\",\n    \"interestedProducts\": \"galaxy watch\",\n    \"comments\": \"smart watch with l;atest config\",\n     \"contactId\":\"3\",\n     \"isCreditLimitApprove\":\"1000\",\n      \"nbfcName\": \"DMI\"\n}";
            case "6" ->
                    str = "{\n    \"action\": \"StoreVisit\",\n    \"actionStatus\": \"Converted\",\n    \"firstName\": \"Arjun Mehta1\",\n    \"mobile\": \"910000000001\",\n    \"actionScheduleDate\": \"1731609000000\",\n    \"userId\": \"34\",\n    \"purchaseId\": \"36\",\n    \"modelMarketingName\": \"SM-3434\",\n    \"modelPrice\": \"3000\",\n    \"customerResponse\": \"Wants to buy products\",\n    \"interestedProducts\": \"galaxy watch\",\n    \"comments\": \"smart watch with l;atest config\",\n     \"contactId\":\"3\",\n     \"isCreditLimitApprove\":\"1000\",\n      \"nbfcName\": \"DMI\"\n}";
            // Unmatched ids end here with str unchanged.
            default -> {
            }
        }

        Gson gson = new Gson();
        // Parsing happens after the switch, so exactly one Gson call runs whatever branch was
        // taken.
        AllContactInfoModel.Contact response = gson.fromJson(str, AllContactInfoModel.Contact.class);

        // Writes three fields to standard output on every call; a null result from Gson would make
        // these lines throw, but each text here is a full object.
        System.out.println("Action: " + response.getAction());
        System.out.println("Name: " + response.getName());
        System.out.println("Mobile: " + response.getMobile());

        return response;
    }

    /**
     * Returns one loan held in a single JSON text; the loans array has exactly one element, which
     * the lines that print rely on.
     */
    public final LoanInfoModel getContactLoans(String contactId) {
        // The figures agree with each other: emiSchedule lists four instalments of 4090 and
        // remainingEMI is 4, while totalEMI is 11 and financeAmount is 49999, so 11 × 4090 = 44990
        // falls below the finance amount.
        String str = "\n{\n  \"loans\": [\n    {\n      \"loanId\": \"1473\",\n      \"nbfcName\": \"DMI\",\n      \"nbfcId\": \"DMI0004179183\",\n      \"userName\": \"Ravi Kumar\",\n      \"userAddress\": \"S/O Example Parent,Example Street,Example Town,Example City,Example State,India,000000\",\n      \"deviceName\": \"S20FE(128GB)\",\n      \"deviceImage\": \"https://assets.example/device/device-image-SM-G780FLVNINS-1602772611859.webp\",\n      \"lockSchedule\": \"2021-11-06T09:59:59+05:30\",\n      \"deviceRegState\": \"sign\",\n      \"deviceState\": \"locked\",\n      \"nachStatus\": \"InProgress\",\n      \"bankDetails\": {\n        \"name\": null,\n        \"accountId\": \"XXXXXX\"\n      },\n      \"emiSchedule\": [\n        {\n          \"emiDay\": \"2021-11-05T16:59:59+05:30\",\n          \"emiId\": \"47475540\",\n          \"active\": true,\n          \"amount\": 4090\n        },\n        {\n          \"emiDay\": \"2021-12-05T16:59:59+05:30\",\n          \"emiId\": \"47475541\",\n          \"active\": true,\n          \"amount\": 4090\n        },\n        {\n          \"emiDay\": \"2022-01-05T16:59:59+05:30\",\n          \"emiId\": \"47475542\",\n          \"active\": true,\n          \"amount\": 4090\n        },\n        {\n          \"emiDay\": \"2022-02-05T16:59:59+05:30\",\n          \"emiId\": \"47475543\",\n          \"active\": true,\n          \"amount\": 4090\n        }\n      ],\n      \"emiReminder\": \"2021-11-06T09:59:59+05:30\",\n      \"startDate\": \"2021-03-15T14:00:26+05:30\",\n      \"endDate\": \"2022-02-05T16:59:59+05:30\",\n      \"totalEMI\": 11,\n      \"remainingEMI\": 4,\n      \"financeAmount\": 49999,\n      \"emiAmount\": 4090,\n      \"mobileNo\": \"910000000002\",\n      \"promoterDmsCode\": \"HL01000\",\n      \"paymentModes\": [\n        \"Standing Instruction(NACH)\"\n      ]\n    }\n  ]\n}\n";

        Gson gson = new Gson();
        // Gson turns the JSON numbers such as emiAmount and financeAmount into the model's numeric
        // fields and the quoted values into strings.
        LoanInfoModel response = gson.fromJson(str, LoanInfoModel.class);

        // get(0) needs at least one loan; if the JSON held an empty loans array, this line would
        // throw IndexOutOfBoundsException before anything is returned.
        System.out.println("loanId: " + response.getLoans().get(0).getLoanId());
        System.out.println("emiAmount: " + response.getLoans().get(0).getEmiAmount());
        System.out.println("promoterDmsCode: " + response.getLoans().get(0).getPromoterDmsCode());

        return response;
    }

    /**
     * Reads customer_hub_total_sales.json from the app assets on every call and parses it into
     * DeviceSoldInfoModel. A missing or unreadable asset raises IOException, which is declared
     * here for callers to handle.
     */
    public final DeviceSoldInfoModel getTotalSales(long endTime, long startTime) throws IOException {
        String jsonString = loadAssetsFromFile("customer_hub_total_sales.json");
        Gson gson = new Gson();
        // The asset text is parsed fresh on each call, so a changed asset is picked up at the next
        // call without a restart of this object.
        DeviceSoldInfoModel response = gson.fromJson(jsonString, DeviceSoldInfoModel.class);
        return response;
    }
}
