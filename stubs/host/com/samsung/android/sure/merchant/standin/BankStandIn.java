// Stand-in for the promoter API's IFSC finder (GET banks/ifsc): a directory of bank branches, kept
// in records("branches") by IFSC code, narrowed by the bank, state and city the app sends: no bank
// gives the banks, a bank its states, a state its cities, a city its branches with their codes.
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class BankStandIn {

    private BankStandIn() {
    }

    static void register(BackendStandIn b) {
        // The directory starts with only these four branches; more can be added with addBranch,
        // and a branch added under an existing IFSC code replaces the earlier one.
        addBranch(b, "SBIN0000813", "State Bank of India", "Karnataka", "Bengaluru", "MG Road");
        addBranch(b, "SBIN0040277", "State Bank of India", "Karnataka", "Bengaluru", "Koramangala");
        addBranch(b, "SBIN0000691", "State Bank of India", "Maharashtra", "Mumbai", "Fort");
        addBranch(b, "HDFC0000523", "HDFC Bank", "Karnataka", "Bengaluru", "Indiranagar");
        b.on("GET", "/promoter/v[12]/banks/ifsc", (m, request, body) -> {
            String bank = query(request.getRequestUrl().queryParameter("bankname"));
            String state = query(request.getRequestUrl().queryParameter("bankstate"));
            String city = query(request.getRequestUrl().queryParameter("bankcity"));
            Set<String> names = new LinkedHashSet<>();
            JsonArray ifscData = new JsonArray();
            for (Map.Entry<String, JsonObject> entry : b.records("branches").entrySet()) {
                JsonObject branch = entry.getValue();
                if (bank.isEmpty()) {
                    names.add(branch.get("bank").getAsString());
                } else if (!bank.equalsIgnoreCase(branch.get("bank").getAsString())) {
                    continue;
                } else if (state.isEmpty()) {
                    names.add(branch.get("state").getAsString());
                } else if (!state.equalsIgnoreCase(branch.get("state").getAsString())) {
                    continue;
                } else if (city.isEmpty()) {
                    names.add(branch.get("city").getAsString());
                } else if (city.equalsIgnoreCase(branch.get("city").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.addProperty("branch", branch.get("branch").getAsString());
                    item.addProperty("ifscCode", entry.getKey());
                    ifscData.add(item);
                }
            }
            JsonObject answer = new JsonObject();
            JsonArray bankData = new JsonArray();
            names.forEach(bankData::add);
            answer.add("bankData", bankData);
            answer.add("ifscData", ifscData);
            return BackendStandIn.ok(answer);
        });
    }

    /** A branch of the directory. */
    public static void addBranch(BackendStandIn b, String ifsc, String bank, String state, String city, String branch) {
        JsonObject record = new JsonObject();
        record.addProperty("bank", bank);
        record.addProperty("state", state);
        record.addProperty("city", city);
        record.addProperty("branch", branch);
        b.records("branches").put(ifsc, record);
    }

    private static String query(String value) {
        return value == null ? "" : value.trim();
    }
}
