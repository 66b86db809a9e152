// Stand-in for the sales-rules API's capability check: which financier may finance a sale to this
// customer. A number kept in records("refusedNumbers") is refused; any other gets the financier
// kept in records("capability") under "default" (DMI when none is kept).
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public final class SalesRulesStandIn {
    private SalesRulesStandIn() {
    }

    static void register(BackendStandIn b) {
        b.on("POST", "/salesrules/v1/promoter/resolvecapability", (m, request, body) -> {
            String user = body != null && body.has("user") ? body.get("user").toString() : "";
            for (String refused : b.records("refusedNumbers").keySet()) {
                if (user.contains(refused)) {
                    return BackendStandIn.error(400, 400301, "This customer can't be financed");
                }
            }
            JsonObject kept = b.records("capability").get("default");
            String nbfc = kept != null ? kept.get("nbfcTag").getAsString() : "DMI";
            JsonObject res = new JsonObject();
            res.addProperty("nbfcTag", nbfc);
            JsonArray enabled = new JsonArray();
            enabled.add(nbfc);
            res.add("enabledNBFCs", enabled);
            res.addProperty("skipResolution", false);
            return BackendStandIn.ok(res);
        });
    }
}
