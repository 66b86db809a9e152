// Stand-in for the sales-rules API's capability check: which financier may finance a sale to this
// customer. A number kept in records("refusedNumbers") is refused; any other is answered from the
// signed-in dealer's ACTIVE partners (PromoterStandIn.addDealer): all of them enabled, resolution
// skipped (the promoter chooses) when there is more than one. The financier is the one kept in
// records("capability") under "default", else the dealer's first partner (DMI when no dealer is held).
package com.samsung.android.sure.merchant.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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
            JsonObject session = PromoterStandIn.session(b, request);
            JsonObject dealer = session == null ? null : b.records("dealers").get(session.get("promoter").getAsString());
            JsonArray enabled = new JsonArray();
            if (dealer != null) {
                for (JsonElement capability : dealer.getAsJsonObject("dealercapabilities").getAsJsonArray("capabilitylist")) {
                    if ("ACTIVE".equals(capability.getAsJsonObject().get("dealerstatus").getAsString())) {
                        enabled.add(capability.getAsJsonObject().get("nbfcTag"));
                    }
                }
            }
            JsonObject kept = b.records("capability").get("default");
            String nbfc = kept != null ? kept.get("nbfcTag").getAsString() : enabled.size() > 0 ? enabled.get(0).getAsString() : "DMI";
            if (enabled.size() == 0) {
                enabled.add(nbfc);
            }
            JsonObject res = new JsonObject();
            res.addProperty("nbfcTag", nbfc);
            res.add("enabledNBFCs", enabled);
            res.addProperty("skipResolution", enabled.size() > 1);
            return BackendStandIn.ok(res);
        });
    }
}
