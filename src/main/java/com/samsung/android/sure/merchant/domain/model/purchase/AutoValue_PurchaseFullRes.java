/*
 * Converts PurchaseFullRes values to and from JSON objects with Gson, covering seventeen named
 * properties. The nested adapter's read walks the keys of one object and sends each known key to a
 * Gson adapter for that property's type, then feeds the value into a PurchaseFullRes builder. Its
 * write emits the same keys in a fixed order. Each value adapter is fetched from the shared Gson
 * instance on first use and cached in a field, so properties of the same type share one adapter.
 * The outer class only hands its constructor arguments to its superclass.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.offers.Loan;
import com.samsung.android.sure.merchant.domain.model.offers.Offer;

import java.io.IOException;
import java.util.Map;

/**
 * Concrete value class that adds no state or behaviour of its own: every property is stored and
 * exposed by $AutoValue_PurchaseFullRes, and this class only supplies the public constructor and
 * the JSON adapter.
 */
final class AutoValue_PurchaseFullRes extends $AutoValue_PurchaseFullRes {

    /**
     * Gson adapter for PurchaseFullRes that reads and writes one JSON object per value, with one
     * key per property. It keeps no per-call state, so one instance can be reused for any number
     * of reads and writes.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<PurchaseFullRes> {
        
        /**
         * Source of every nested adapter, looked up lazily. A null Gson is accepted here but fails
         * with a NullPointerException the first time a non-null property is read or written.
         */
        private final Gson gson;
            /**
             * Shared by all seven String properties (purchaseId, orderId, state, preState,
             * createdAt, contactId, sevenElevenUrl), so whichever is met first fills it. Every
             * cache field is volatile so that an adapter stored by one thread is seen by others;
             * two threads racing on an empty field just both look it up and the later store wins.
             */
            private volatile TypeAdapter<String> string_adapter;
            private volatile TypeAdapter<User> user_adapter;
            private volatile TypeAdapter<Bank> bank_adapter;
            private volatile TypeAdapter<Address> address_adapter;
            /**
             * Looked up through a parameterized TypeToken rather than Map.class, so Gson knows
             * both keys and values are strings.
             */
            private volatile TypeAdapter<Map<String, String>> map__string_string_adapter;
            private volatile TypeAdapter<Offer> offer_adapter;
            private volatile TypeAdapter<Loan> loan_adapter;
            /**
             * Shared by the two Long properties, flagValue and stateValue.
             */
            private volatile TypeAdapter<Long> long__adapter;
            private volatile TypeAdapter<NbfcTagEnum> nbfcTagEnum_adapter;
            private volatile TypeAdapter<PurchaseFullResData> purchaseFullResData_adapter;

        /**
         * Stores the Gson instance only; no adapter is resolved until a property that needs it is
         * read or written.
         */
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Gives a fixed label naming the handled type, useful when adapters appear in logs or
         * error messages.
         */
        public String toString() {
            return "TypeAdapter(" + "PurchaseFullRes" + ")";
        }

        /**
         * Reads one JSON object into a PurchaseFullRes by dispatching each key to its property's
         * adapter and collecting the values in a builder. A top-level JSON null returns null
         * instead of an object, and the reader must be positioned at a value, not a name. Errors
         * from nested adapters or from builder.build() propagate unchanged.
         */
        public PurchaseFullRes read(JsonReader in) throws IOException {
            // Peeking first lets a null be consumed without starting an object; beginObject would
            // throw on a null token.
            JsonToken jsonToken = in.peek();
            if (jsonToken == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Throws an IllegalStateException if the value is an array or primitive rather than an
            // object.
            in.beginObject();
            PurchaseFullRes.Builder builder = PurchaseFullRes.builder();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A property given as JSON null is consumed and left unset on the builder, so
                // {"state": null} and an object with no "state" key build the same value.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Keys are matched exactly and case-sensitively; "PurchaseId" would fall through
                // to the final skip branch.
                if ("purchaseId".equals(_name)) {
                    TypeAdapter<String> typeAdapter = this.string_adapter;
                    // Fetch-and-cache step repeated in every branch: take the cached adapter, and
                    // only on the first use ask Gson and store it for later calls.
                    if (typeAdapter == null) {
                        typeAdapter = this.gson.getAdapter(String.class);
                        this.string_adapter = typeAdapter;
                    }
                    builder.purchaseId((String) typeAdapter.read(in));
                } else if ("orderId".equals(_name)) {
                    TypeAdapter<String> typeAdapter2 = this.string_adapter;
                    if (typeAdapter2 == null) {
                        typeAdapter2 = this.gson.getAdapter(String.class);
                        this.string_adapter = typeAdapter2;
                    }
                    builder.orderId((String) typeAdapter2.read(in));
                } else if ("state".equals(_name)) {
                    TypeAdapter<String> typeAdapter3 = this.string_adapter;
                    if (typeAdapter3 == null) {
                        typeAdapter3 = this.gson.getAdapter(String.class);
                        this.string_adapter = typeAdapter3;
                    }
                    builder.state((String) typeAdapter3.read(in));
                } else if ("preState".equals(_name)) {
                    TypeAdapter<String> typeAdapter4 = this.string_adapter;
                    if (typeAdapter4 == null) {
                        typeAdapter4 = this.gson.getAdapter(String.class);
                        this.string_adapter = typeAdapter4;
                    }
                    builder.preState((String) typeAdapter4.read(in));
                } else if ("user".equals(_name)) {
                    TypeAdapter<User> typeAdapter5 = this.user_adapter;
                    if (typeAdapter5 == null) {
                        typeAdapter5 = this.gson.getAdapter(User.class);
                        this.user_adapter = typeAdapter5;
                    }
                    builder.user((User) typeAdapter5.read(in));
                } else if ("bank".equals(_name)) {
                    TypeAdapter<Bank> typeAdapter6 = this.bank_adapter;
                    if (typeAdapter6 == null) {
                        typeAdapter6 = this.gson.getAdapter(Bank.class);
                        this.bank_adapter = typeAdapter6;
                    }
                    builder.bank((Bank) typeAdapter6.read(in));
                } else if ("address".equals(_name)) {
                    TypeAdapter<Address> typeAdapter7 = this.address_adapter;
                    if (typeAdapter7 == null) {
                        typeAdapter7 = this.gson.getAdapter(Address.class);
                        this.address_adapter = typeAdapter7;
                    }
                    builder.address((Address) typeAdapter7.read(in));
                } else if ("demographics".equals(_name)) {
                    TypeAdapter<Map<String, String>> typeAdapter8 = this.map__string_string_adapter;
                    if (typeAdapter8 == null) {
                        // Unchecked cast, needed because getAdapter on a TypeToken built at
                        // runtime returns an adapter of wildcard type.
                        typeAdapter8 = (TypeAdapter<Map<String, String>>) this.gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
                        this.map__string_string_adapter = typeAdapter8;
                    }
                    // The double cast only restores the static Map<String, String> type; it does
                    // not check entries at runtime.
                    builder.demographics((Map<String, String>) ((Map) typeAdapter8.read(in)));
                } else if ("createdAt".equals(_name)) {
                    TypeAdapter<String> typeAdapter9 = this.string_adapter;
                    if (typeAdapter9 == null) {
                        typeAdapter9 = this.gson.getAdapter(String.class);
                        this.string_adapter = typeAdapter9;
                    }
                    builder.createdAt((String) typeAdapter9.read(in));
                } else if ("offer".equals(_name)) {
                    TypeAdapter<Offer> typeAdapter10 = this.offer_adapter;
                    if (typeAdapter10 == null) {
                        typeAdapter10 = this.gson.getAdapter(Offer.class);
                        this.offer_adapter = typeAdapter10;
                    }
                    builder.offer((Offer) typeAdapter10.read(in));
                } else if ("totalLoan".equals(_name)) {
                    TypeAdapter<Loan> typeAdapter11 = this.loan_adapter;
                    if (typeAdapter11 == null) {
                        typeAdapter11 = this.gson.getAdapter(Loan.class);
                        this.loan_adapter = typeAdapter11;
                    }
                    builder.totalLoan((Loan) typeAdapter11.read(in));
                } else if ("contactId".equals(_name)) {
                    TypeAdapter<String> typeAdapter12 = this.string_adapter;
                    if (typeAdapter12 == null) {
                        typeAdapter12 = this.gson.getAdapter(String.class);
                        this.string_adapter = typeAdapter12;
                    }
                    builder.contactId((String) typeAdapter12.read(in));
                } else if ("flagValue".equals(_name)) {
                    // Uses Gson's boxed Long adapter, so a number with a fractional part or a
                    // non-numeric string here ends the read with an exception.
                    TypeAdapter<Long> typeAdapter13 = this.long__adapter;
                    if (typeAdapter13 == null) {
                        typeAdapter13 = this.gson.getAdapter(Long.class);
                        this.long__adapter = typeAdapter13;
                    }
                    builder.flagValue((Long) typeAdapter13.read(in));
                } else if ("stateValue".equals(_name)) {
                    TypeAdapter<Long> typeAdapter14 = this.long__adapter;
                    if (typeAdapter14 == null) {
                        typeAdapter14 = this.gson.getAdapter(Long.class);
                        this.long__adapter = typeAdapter14;
                    }
                    builder.stateValue((Long) typeAdapter14.read(in));
                } else if ("nbfcTag".equals(_name)) {
                    TypeAdapter<NbfcTagEnum> typeAdapter15 = this.nbfcTagEnum_adapter;
                    if (typeAdapter15 == null) {
                        typeAdapter15 = this.gson.getAdapter(NbfcTagEnum.class);
                        this.nbfcTagEnum_adapter = typeAdapter15;
                    }
                    builder.nbfcTag((NbfcTagEnum) typeAdapter15.read(in));
                } else if ("data".equals(_name)) {
                    TypeAdapter<PurchaseFullResData> typeAdapter16 = this.purchaseFullResData_adapter;
                    if (typeAdapter16 == null) {
                        typeAdapter16 = this.gson.getAdapter(PurchaseFullResData.class);
                        this.purchaseFullResData_adapter = typeAdapter16;
                    }
                    builder.data((PurchaseFullResData) typeAdapter16.read(in));
                } else if ("sevenElevenUrl".equals(_name)) {
                    TypeAdapter<String> typeAdapter17 = this.string_adapter;
                    if (typeAdapter17 == null) {
                        typeAdapter17 = this.gson.getAdapter(String.class);
                        this.string_adapter = typeAdapter17;
                    }
                    builder.sevenElevenUrl((String) typeAdapter17.read(in));
                } else {
                    in.skipValue();
                }
            }
            // Must follow the loop so the reader is left just past the closing brace for whatever
            // the caller reads next.
            in.endObject();
            // A key that appears twice calls its builder setter twice, and the later value is the
            // one passed last.
            return builder.build();
        }

        /**
         * Writes a PurchaseFullRes as one JSON object with all seventeen keys in a fixed order,
         * whatever order they had when read. A null object becomes a JSON null.
         */
        public void write(JsonWriter out, PurchaseFullRes object) throws IOException {
            if (object == null) {
                out.nullValue();
                return;
            }
            // Each property writes its name first and then either nullValue or its adapter's
            // output. When the writer does not serialize nulls, JsonWriter drops a name followed
            // by nullValue, so null properties vanish from the output; otherwise they appear as
            // explicit nulls.
            out.beginObject();
            // Key strings here must match those in read, or a written value would not read back
            // into the same property.
            out.name("purchaseId");
            // The null check comes before the adapter lookup, so a value with every property null
            // never touches the Gson instance.
            if (object.purchaseId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.string_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter;
                }
                typeAdapter.write(out, object.purchaseId());
            }
            out.name("orderId");
            if (object.orderId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter2 = this.string_adapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter2;
                }
                typeAdapter2.write(out, object.orderId());
            }
            out.name("state");
            if (object.state() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.string_adapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter3;
                }
                typeAdapter3.write(out, object.state());
            }
            out.name("preState");
            if (object.preState() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter4 = this.string_adapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter4;
                }
                typeAdapter4.write(out, object.preState());
            }
            out.name("user");
            if (object.user() == null) {
                out.nullValue();
            } else {
                TypeAdapter<User> typeAdapter5 = this.user_adapter;
                if (typeAdapter5 == null) {
                    typeAdapter5 = this.gson.getAdapter(User.class);
                    this.user_adapter = typeAdapter5;
                }
                typeAdapter5.write(out, object.user());
            }
            out.name("bank");
            if (object.bank() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Bank> typeAdapter6 = this.bank_adapter;
                if (typeAdapter6 == null) {
                    typeAdapter6 = this.gson.getAdapter(Bank.class);
                    this.bank_adapter = typeAdapter6;
                }
                typeAdapter6.write(out, object.bank());
            }
            out.name("address");
            if (object.address() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Address> typeAdapter7 = this.address_adapter;
                if (typeAdapter7 == null) {
                    typeAdapter7 = this.gson.getAdapter(Address.class);
                    this.address_adapter = typeAdapter7;
                }
                typeAdapter7.write(out, object.address());
            }
            out.name("demographics");
            // The map goes through the same parameterized adapter as in read, so entries are
            // written as a JSON object of string to string.
            if (object.demographics() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Map<String, String>> typeAdapter8 = this.map__string_string_adapter;
                if (typeAdapter8 == null) {
                    typeAdapter8 = (TypeAdapter<Map<String, String>>) this.gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
                    this.map__string_string_adapter = typeAdapter8;
                }
                typeAdapter8.write(out, object.demographics());
            }
            out.name("createdAt");
            if (object.createdAt() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter9 = this.string_adapter;
                if (typeAdapter9 == null) {
                    typeAdapter9 = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter9;
                }
                typeAdapter9.write(out, object.createdAt());
            }
            out.name("offer");
            if (object.offer() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Offer> typeAdapter10 = this.offer_adapter;
                if (typeAdapter10 == null) {
                    typeAdapter10 = this.gson.getAdapter(Offer.class);
                    this.offer_adapter = typeAdapter10;
                }
                typeAdapter10.write(out, object.offer());
            }
            out.name("totalLoan");
            // totalLoan uses the Loan adapter, and offer above uses the Offer adapter; both come
            // from the shared Gson instance.
            if (object.totalLoan() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Loan> typeAdapter11 = this.loan_adapter;
                if (typeAdapter11 == null) {
                    typeAdapter11 = this.gson.getAdapter(Loan.class);
                    this.loan_adapter = typeAdapter11;
                }
                typeAdapter11.write(out, object.totalLoan());
            }
            out.name("contactId");
            if (object.contactId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter12 = this.string_adapter;
                if (typeAdapter12 == null) {
                    typeAdapter12 = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter12;
                }
                typeAdapter12.write(out, object.contactId());
            }
            out.name("flagValue");
            // Long values are written through Gson's Long adapter, so any long-serialization
            // policy set on that Gson instance applies here too.
            if (object.flagValue() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Long> typeAdapter13 = this.long__adapter;
                if (typeAdapter13 == null) {
                    typeAdapter13 = this.gson.getAdapter(Long.class);
                    this.long__adapter = typeAdapter13;
                }
                typeAdapter13.write(out, object.flagValue());
            }
            out.name("stateValue");
            if (object.stateValue() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Long> typeAdapter14 = this.long__adapter;
                if (typeAdapter14 == null) {
                    typeAdapter14 = this.gson.getAdapter(Long.class);
                    this.long__adapter = typeAdapter14;
                }
                typeAdapter14.write(out, object.stateValue());
            }
            out.name("nbfcTag");
            if (object.nbfcTag() == null) {
                out.nullValue();
            } else {
                TypeAdapter<NbfcTagEnum> typeAdapter15 = this.nbfcTagEnum_adapter;
                if (typeAdapter15 == null) {
                    typeAdapter15 = this.gson.getAdapter(NbfcTagEnum.class);
                    this.nbfcTagEnum_adapter = typeAdapter15;
                }
                typeAdapter15.write(out, object.nbfcTag());
            }
            out.name("data");
            // The nested data value is written through the same PurchaseFullResData adapter used
            // in read, keeping the two directions symmetric.
            if (object.data() == null) {
                out.nullValue();
            } else {
                TypeAdapter<PurchaseFullResData> typeAdapter16 = this.purchaseFullResData_adapter;
                if (typeAdapter16 == null) {
                    typeAdapter16 = this.gson.getAdapter(PurchaseFullResData.class);
                    this.purchaseFullResData_adapter = typeAdapter16;
                }
                typeAdapter16.write(out, object.data());
            }
            // sevenElevenUrl is written last, as the final key before the object closes.
            out.name("sevenElevenUrl");
            if (object.sevenElevenUrl() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> typeAdapter17 = this.string_adapter;
                if (typeAdapter17 == null) {
                    typeAdapter17 = this.gson.getAdapter(String.class);
                    this.string_adapter = typeAdapter17;
                }
                typeAdapter17.write(out, object.sevenElevenUrl());
            }
            // Closes the object after all seventeen properties so the writer can accept the next
            // value.
            out.endObject();
        }
    }

    /**
     * Passes the seventeen values to the superclass in the exact order its constructor declares;
     * any change to the property list must update this call, the builder and both adapter methods
     * together.
     */
    public AutoValue_PurchaseFullRes(String purchaseId, String orderId, String state, String preState, User user, Bank bank, Address address, Map<String, String> demographics, String createdAt, Offer offer, Loan totalLoan, String contactId, Long flagValue, Long stateValue, NbfcTagEnum nbfcTag, PurchaseFullResData data, String sevenElevenUrl) {
        super(purchaseId, orderId, state, preState, user, bank, address, demographics, createdAt, offer, totalLoan, contactId, flagValue, stateValue, nbfcTag, data, sevenElevenUrl);
    }
}
