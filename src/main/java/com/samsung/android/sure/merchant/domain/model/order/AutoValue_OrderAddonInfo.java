/*
 * Converts OrderAddonInfo values to and from JSON objects with eleven keys: nine String
 * properties, wearableDiscount as a Float and bundle as a Boolean. The final class forwards its
 * constructor arguments to the superclass, and the nested adapter does all the JSON work. Writing
 * walks the properties in a fixed order and passes null ones to the writer as nulls. Reading feeds
 * each recognised non-null key into an OrderAddonInfo builder and skips the rest. One String, one
 * Float and one Boolean adapter are fetched from the given Gson on first use and cached in fields
 * shared by every property of that type.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OrderAddonInfo extends $AutoValue_OrderAddonInfo {

    /**
     * Hands all eleven values unchanged to the superclass, in the same order as the keys written
     * below.
     */
    public AutoValue_OrderAddonInfo(String addonId, String sku, String iMEI, String serialNo, String upgradeBonus, Float wearableDiscount, Boolean bundle, String exchangeAmount, String flexiblePrice, String flexiDownpayment, String tradeInDiscount) {
        super(addonId, sku, iMEI, serialNo, upgradeBonus, wearableDiscount, bundle, exchangeAmount, flexiblePrice, flexiDownpayment, tradeInDiscount);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OrderAddonInfo> {
        /**
         * Used only to resolve the three child adapters lazily, so constructing this adapter
         * performs no lookups.
         */
        private final Gson gson;
        /**
         * Each cache stays null until a value of its type is first written or read. Volatile makes
         * a stored adapter visible to other threads. A race only means the same Gson is asked
         * twice and either result is kept.
         */
        private volatile TypeAdapter<Boolean> boolean__adapter;
        private volatile TypeAdapter<Float> float__adapter;
        private volatile TypeAdapter<String> string_adapter;
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, OrderAddonInfo object) throws IOException {
            // A null add-on becomes a JSON null rather than an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each name is given to the writer before its null check, so a null property goes out
            // through nullValue(). The JsonWriter's serializeNulls setting then decides whether
            // the key appears at all.
            jsonWriter.name("addonId");
            if (object.addonId() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local, so the check and the call use the
                // same reference even if another thread stores into the field meanwhile.
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.addonId());
            }
            jsonWriter.name("sku");
            if (object.sku() == null) {
                jsonWriter.nullValue();
            } else {
                // Every String property reads and fills the same string_adapter field, so only the
                // first non-null String triggers a Gson lookup. For example, if addonId is null,
                // the sku branch performs it.
                TypeAdapter<String> string_adapter2 = this.string_adapter;
                if (string_adapter2 == null) {
                    string_adapter2 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter2;
                }
                string_adapter2.write(jsonWriter, object.sku());
            }
            // The key is written in capitals as IMEI, and read matches that exact spelling.
            jsonWriter.name("IMEI");
            if (object.IMEI() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter3 = this.string_adapter;
                if (string_adapter3 == null) {
                    string_adapter3 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter3;
                }
                string_adapter3.write(jsonWriter, object.IMEI());
            }
            jsonWriter.name("serialNo");
            if (object.serialNo() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter4 = this.string_adapter;
                if (string_adapter4 == null) {
                    string_adapter4 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter4;
                }
                string_adapter4.write(jsonWriter, object.serialNo());
            }
            jsonWriter.name("upgradeBonus");
            if (object.upgradeBonus() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter5 = this.string_adapter;
                if (string_adapter5 == null) {
                    string_adapter5 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter5;
                }
                string_adapter5.write(jsonWriter, object.upgradeBonus());
            }
            jsonWriter.name("wearableDiscount");
            if (object.wearableDiscount() == null) {
                jsonWriter.nullValue();
            } else {
                // The Float adapter is separate from the String one; a value of 12.5f is written
                // as the JSON number 12.5.
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, object.wearableDiscount());
            }
            jsonWriter.name("bundle");
            if (object.bundle() == null) {
                jsonWriter.nullValue();
            } else {
                // Written as a JSON true or false through the Boolean adapter fetched from Gson.
                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                if (boolean__adapter == null) {
                    boolean__adapter = this.gson.getAdapter(Boolean.class);
                    this.boolean__adapter = boolean__adapter;
                }
                boolean__adapter.write(jsonWriter, object.bundle());
            }
            jsonWriter.name("exchangeAmount");
            if (object.exchangeAmount() == null) {
                jsonWriter.nullValue();
            } else {
                // The local names string_adapter2 to string_adapter5 repeat here. Each exists only
                // inside its own else block, and all of them refer to the same cached field.
                TypeAdapter<String> string_adapter2 = this.string_adapter;
                if (string_adapter2 == null) {
                    string_adapter2 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter2;
                }
                string_adapter2.write(jsonWriter, object.exchangeAmount());
            }
            jsonWriter.name("flexiblePrice");
            if (object.flexiblePrice() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter3 = this.string_adapter;
                if (string_adapter3 == null) {
                    string_adapter3 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter3;
                }
                string_adapter3.write(jsonWriter, object.flexiblePrice());
            }
            jsonWriter.name("flexiDownpayment");
            if (object.flexiDownpayment() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter4 = this.string_adapter;
                if (string_adapter4 == null) {
                    string_adapter4 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter4;
                }
                string_adapter4.write(jsonWriter, object.flexiDownpayment());
            }
            jsonWriter.name("tradeInDiscount");
            if (object.tradeInDiscount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter5 = this.string_adapter;
                if (string_adapter5 == null) {
                    string_adapter5 = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter5;
                }
                string_adapter5.write(jsonWriter, object.tradeInDiscount());
            }
            // Closes the object after the eleventh key; the key order above is the order of the
            // output.
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public OrderAddonInfo read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object is consumed and yields null, mirroring write.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Throws if the next token is not an object start, for example when the input is a
            // top-level array or a string.
            jsonReader.beginObject();
            OrderAddonInfo.Builder builder = OrderAddonInfo.builder();
            String nextName;
            while (jsonReader.hasNext()) {
                nextName = jsonReader.nextName();
                // Null values are consumed and never reach an adapter or the builder;
                // {"bundle":null,"sku":"A1"} sets only sku.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                } else {
                    // Keys match case-sensitively. If a key appears twice, the later value is the
                    // last one passed to the builder.
                    switch (nextName){
                        case "addonId":
                            // string_adapter is declared in this first case and only reassigned in
                            // the later String cases, since all cases share one switch scope.
                            // Moving or removing this case means the declaration must be moved
                            // too.
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.addonId(string_adapter.read(jsonReader));
                            continue;
                        case "sku":
                            string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.sku(string_adapter.read(jsonReader));
                            continue;
                        // Only the exact key IMEI reaches this case; a lowercase imei falls to the
                        // default branch and is skipped.
                        case "IMEI":
                            string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.IMEI(string_adapter.read(jsonReader));
                            continue;
                        case "serialNo":
                            string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.serialNo(string_adapter.read(jsonReader));
                            continue;
                        case "upgradeBonus":
                            string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.upgradeBonus(string_adapter.read(jsonReader));
                            continue;
                        case "wearableDiscount":
                            // A JSON number such as 12.5 becomes the Float 12.5f and is passed to
                            // the builder boxed.
                            TypeAdapter<Float> float__adapter = this.float__adapter;
                            if (float__adapter == null) {
                                float__adapter = this.gson.getAdapter(Float.class);
                                this.float__adapter = float__adapter;
                            }
                            builder.wearableDiscount(float__adapter.read(jsonReader));
                            continue;
                        case "bundle":
                            TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                            if (boolean__adapter == null) {
                                boolean__adapter = this.gson.getAdapter(Boolean.class);
                                this.boolean__adapter = boolean__adapter;
                            }
                            builder.bundle(boolean__adapter.read(jsonReader));
                            continue;
                        // Gson's String adapter also accepts a JSON number here, so
                        // "exchangeAmount": 1500 is stored as the string "1500".
                        case "exchangeAmount":
                            string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.exchangeAmount(string_adapter.read(jsonReader));
                            continue;
                        case "flexiblePrice":
                            string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.flexiblePrice(string_adapter.read(jsonReader));
                            continue;
                        case "flexiDownpayment":
                            string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.flexiDownpayment(string_adapter.read(jsonReader));
                            continue;
                        case "tradeInDiscount":
                            string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            builder.tradeInDiscount(string_adapter.read(jsonReader));
                            continue;
                        // An unrecognised key's value is consumed whole, including any nested
                        // object or array, so extra fields do not break parsing.
                        default:
                            jsonReader.skipValue();
                            continue;
                    }
                }
            }
            // Consumes the closing brace so the reader sits after this object; a wrapping reader
            // relies on that to continue.
            jsonReader.endObject();
            // Properties whose keys were absent or null were never set on the builder, and build()
            // decides how to treat them.
            return builder.build();
        }

        @Override
        public String toString() {
            // Yields the text TypeAdapter(OrderAddonInfo).
            return "TypeAdapter(" + "OrderAddonInfo" + ")";
        }
    }

}
