/*
 * Converts an AddOn value to and from a JSON object through Gson, and supplies the concrete class
 * that carries the 22 AddOn properties. Reading walks the object key by key. It hands each
 * recognised value to the adapter for its Java type and feeds the result into an AddOn builder,
 * which produces the final value; keys it does not know are skipped. Writing emits the same 22
 * keys in one fixed order through the same adapters. Both directions share a set of lazily filled
 * adapter caches that depend on the Gson instance passed in at construction.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Adds no fields or behaviour of its own; its only job is to forward the 22 property values to the
 * $AutoValue_AddOn constructor.
 */
final class AutoValue_AddOn extends $AutoValue_AddOn {
    public AutoValue_AddOn(
            final String addonId,
            final AddontypeEnum addontype,
            final String name,
            final Float price,
            final Float maxLoan,
            final Float extraLoanPercent,
            final Float downpayment,
            final Float interest,
            final Float totalInterest,
            final Float emi,
            final Long months,
            final String description,
            final String imageUrl,
            final String modelCode,
            final String addondescription,
            final String skuCode,
            final Loan loan,
            final Boolean primary,
            final ArrayList<String> associatedIds,
            final ArrayList<CreditShieldItem> creditShieldRates,
            final Float originalDpRate,
            final Float campaignDownPaymentRate
    ) {
        // Arguments are matched by position, not by name, so their order must equal the superclass
        // constructor's order. Nine Float and seven String parameters sit side by side, and
        // swapping two of the same type would still compile while silently exchanging the values.
        super(
                addonId,
                addontype,
                name,
                price,
                maxLoan,
                extraLoanPercent,
                downpayment,
                interest,
                totalInterest,
                emi,
                months,
                description,
                imageUrl,
                modelCode,
                addondescription,
                skuCode,
                loan,
                primary,
                associatedIds,
                creditShieldRates,
                originalDpRate,
                campaignDownPaymentRate
        );
    }

    /**
     * Gson adapter for AddOn. Apart from the adapter caches below it keeps no state between calls,
     * so one instance serves every read and write made through it.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<AddOn> {
        /**
         * Each cache field starts null and is filled on first use with the adapter Gson returns
         * for that Java type, and read and write fill and reuse the same fields. They are volatile
         * so that a value stored by one thread is seen by others. Two threads racing on first use
         * may both call getAdapter, and whichever stores last is kept.
         */
        private volatile TypeAdapter<String> string_adapter;
        private volatile TypeAdapter<AddontypeEnum> addonType_enum_adapter;
        /**
         * One Float adapter serves all nine Float properties, from price through
         * campaignDownPaymentRate.
         */
        private volatile TypeAdapter<Float> float__adapter;
        private volatile TypeAdapter<Long> long__adapter;
        private volatile TypeAdapter<Loan> loan_adapter;
        private volatile TypeAdapter<Boolean> boolean__adapter;
        /**
         * List adapters are cached apart from element adapters because Gson resolves them from a
         * parameterised TypeToken rather than a plain class.
         */
        private volatile TypeAdapter<ArrayList<String>> arrayList_string__adapter;
        private volatile TypeAdapter<ArrayList<CreditShieldItem>> arrayList_creditShieldItem__adapter;
        /**
         * Source of every adapter looked up below. A null here would only surface as a
         * NullPointerException at the first recognised non-null property read or written.
         */
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Label used when the adapter is printed, for example in logs or error messages; it names
         * only the target type.
         */
        public String toString() {
            return "TypeAdapter(" + "AddOn" + ")";
        }

        /**
         * Reads one JSON value and returns either null or an AddOn built from the keys present.
         * Only keys with a non-null value reach the builder, so an absent property and an
         * explicitly null one end up the same; what build() does with unset properties is up to
         * the builder. Example: {"price": 12.5, "name": null, "colour": "red"} sets only price,
         * consumes name's null and skips colour.
         */
        @Override
        @SuppressWarnings("unchecked")
        public AddOn read(JsonReader jsonReader) throws IOException {
            // A JSON null where an object is expected maps to a null AddOn. nextNull must consume
            // it so the caller's reader is left positioned after the value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Anything other than an object here, such as an array or a number, makes JsonReader
            // throw, so no partly read AddOn is returned.
            jsonReader.beginObject();
            AddOn.Builder builder = AddOn.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null property value is consumed and its setter is not called, so none of the
                // typed adapters below is handed a JSON null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match exactly and case-sensitively, in any order. A key that appears twice
                // calls its setter twice, with the later value passed last.
                switch (_name) {
                    case "addontype": {
                        // Each case copies the cache field into a local first, so the volatile
                        // field is read once. It then asks Gson for the adapter only if the cache
                        // is still empty, and stores the result for later calls.
                        TypeAdapter<AddontypeEnum> addonType_enum_adapter = this.addonType_enum_adapter;
                        if (addonType_enum_adapter == null) {
                            addonType_enum_adapter = this.gson.getAdapter(AddontypeEnum.class);
                            this.addonType_enum_adapter = addonType_enum_adapter;
                        }
                        // With Gson's built-in enum handling an unrecognised string reads as null,
                        // and that null is passed on to the builder rather than skipped like a
                        // JSON null.
                        builder.addontype((AddontypeEnum) addonType_enum_adapter.read(jsonReader));
                        break;
                    }
                    case "extraLoanPercent": {
                        TypeAdapter<Float> float__adapter = this.float__adapter;
                        if (float__adapter == null) {
                            float__adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float__adapter;
                        }
                        builder.extraLoanPercent((Float) float__adapter.read(jsonReader));
                        break;
                    }
                    case "addondescription": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.addondescription((String) string_adapter.read(jsonReader));
                        break;
                    }
                    case "interest": {
                        TypeAdapter<Float> float__adapter = this.float__adapter;
                        if (float__adapter == null) {
                            float__adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float__adapter;
                        }
                        builder.interest((Float) float__adapter.read(jsonReader));
                        break;
                    }
                    case "skuCode": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.skuCode((String) string_adapter.read(jsonReader));
                        break;
                    }
                    case "description": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.description((String) string_adapter.read(jsonReader));
                        break;
                    }
                    case "associatedIds": {
                        TypeAdapter<ArrayList<String>> arrayList_string__adapter = this.arrayList_string__adapter;
                        if (arrayList_string__adapter == null) {
                            // getParameterized yields an untyped TypeToken, so the adapter comes
                            // back without its ArrayList<String> type and needs a raw cast.
                            // Because the token names ArrayList itself, Gson's adapter produces an
                            // ArrayList.
                            arrayList_string__adapter = (TypeAdapter) this.gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
                            this.arrayList_string__adapter = arrayList_string__adapter;
                        }
                        builder.associatedIds((ArrayList) arrayList_string__adapter.read(jsonReader));
                        break;
                    }
                    // Gson's Boolean adapter also accepts a quoted "true" here; any other quoted
                    // string reads as false.
                    case "primary": {
                        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                        if (boolean__adapter == null) {
                            boolean__adapter = this.gson.getAdapter(Boolean.class);
                            this.boolean__adapter = boolean__adapter;
                        }
                        builder.primary((Boolean) boolean__adapter.read(jsonReader));
                        break;
                    }
                    // Floats are read as double and then narrowed, so precision beyond about seven
                    // significant digits is lost: 19999.99 becomes 19999.990234375. Quoted numbers
                    // such as "12.5" are accepted as well.
                    case "price": {
                        TypeAdapter<Float> float__adapter = this.float__adapter;
                        if (float__adapter == null) {
                            float__adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float__adapter;
                        }
                        builder.price((Float) float__adapter.read(jsonReader));
                        break;
                    }
                    case "downpayment": {
                        TypeAdapter<Float> float__adapter = this.float__adapter;
                        if (float__adapter == null) {
                            float__adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float__adapter;
                        }
                        builder.downpayment((Float) float__adapter.read(jsonReader));
                        break;
                    }
                    case "imageUrl": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.imageUrl((String) string_adapter.read(jsonReader));
                        break;
                    }
                    case "maxLoan": {
                        TypeAdapter<Float> float__adapter = this.float__adapter;
                        if (float__adapter == null) {
                            float__adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float__adapter;
                        }
                        builder.maxLoan((Float) float__adapter.read(jsonReader));
                        break;
                    }
                    // The nested loan object is handed whole to whatever adapter Gson resolves for
                    // Loan, which consumes the entire sub-object before the loop moves on.
                    case "loan": {
                        TypeAdapter<Loan> loan_adapter = this.loan_adapter;
                        if (loan_adapter == null) {
                            loan_adapter = this.gson.getAdapter(Loan.class);
                            this.loan_adapter = loan_adapter;
                        }
                        builder.loan((Loan) loan_adapter.read(jsonReader));
                        break;
                    }
                    case "addonId": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.addonId((String) string_adapter.read(jsonReader));
                        break;
                    }
                    case "totalInterest": {
                        TypeAdapter<Float> float__adapter = this.float__adapter;
                        if (float__adapter == null) {
                            float__adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float__adapter;
                        }
                        builder.totalInterest((Float) float__adapter.read(jsonReader));
                        break;
                    }
                    case "name": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.name((String) string_adapter.read(jsonReader));
                        break;
                    }
                    case "modelCode": {
                        TypeAdapter<String> string_adapter = this.string_adapter;
                        if (string_adapter == null) {
                            string_adapter = this.gson.getAdapter(String.class);
                            this.string_adapter = string_adapter;
                        }
                        builder.modelCode((String) string_adapter.read(jsonReader));
                        break;
                    }
                    // Months go through Gson's Long adapter, which accepts 12 or "12". It fails on
                    // 12.5 because the value must be a whole number within long range.
                    case "months": {
                        TypeAdapter<Long> long__adapter = this.long__adapter;
                        if (long__adapter == null) {
                            long__adapter = this.gson.getAdapter(Long.class);
                            this.long__adapter = long__adapter;
                        }
                        builder.months((Long) long__adapter.read(jsonReader));
                        break;
                    }
                    case "creditShieldRates": {
                        TypeAdapter<ArrayList<CreditShieldItem>> arrayList_creditShieldItem__adapter = this.arrayList_creditShieldItem__adapter;
                        if (arrayList_creditShieldItem__adapter == null) {
                            // Same raw-cast lookup as for associatedIds, with CreditShieldItem as
                            // the element type; each element is read by Gson's adapter for that
                            // class.
                            arrayList_creditShieldItem__adapter = (TypeAdapter) this.gson.getAdapter(TypeToken.getParameterized(ArrayList.class, CreditShieldItem.class));
                            this.arrayList_creditShieldItem__adapter = arrayList_creditShieldItem__adapter;
                        }
                        builder.creditShieldRates((ArrayList) arrayList_creditShieldItem__adapter.read(jsonReader));
                        break;
                    }
                    case "originalDpRate": {
                        TypeAdapter<Float> float__adapter = this.float__adapter;
                        if (float__adapter == null) {
                            float__adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float__adapter;
                        }
                        builder.originalDpRate((Float) float__adapter.read(jsonReader));
                        break;
                    }
                    case "campaignDownPaymentRate": {
                        TypeAdapter<Float> float__adapter = this.float__adapter;
                        if (float__adapter == null) {
                            float__adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float__adapter;
                        }
                        builder.campaignDownPaymentRate((Float) float__adapter.read(jsonReader));
                        break;
                    }
                    // This case has no braces, so its local float__adapter stays in scope for the
                    // rest of the switch. It compiles because every earlier case declares its
                    // locals inside a block; a case added after it that declares the same name
                    // would not compile.
                    case "emi":
                        TypeAdapter<Float> float__adapter = this.float__adapter;
                        if (float__adapter == null) {
                            float__adapter = this.gson.getAdapter(Float.class);
                            this.float__adapter = float__adapter;
                        }
                        builder.emi((Float) float__adapter.read(jsonReader));
                        break;
                    // skipValue consumes the whole value, including nested arrays and objects, so
                    // extra keys do not break parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            // Consumes the closing brace. Without this call the caller's reader would still be
            // inside this object.
            jsonReader.endObject();
            // Whatever checks build() makes on unset properties apply here, after all keys have
            // been consumed.
            return builder.build();
        }

        /**
         * Writes an AddOn as one JSON object with its 22 keys in a fixed order. read does not rely
         * on that order because it accepts keys in any sequence.
         */
        @Override
        public void write(JsonWriter jsonWriter, AddOn value) throws IOException {
            // A null AddOn becomes a bare JSON null rather than an empty object, matching what
            // read turns back into null.
            if (value == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("addonId");
            // Each property writes its name first and then either a null or the adapter's output.
            // For nulls, JsonWriter also drops the pending name when serializeNulls is off, so
            // whether the key appears at all depends on how the writer was configured.
            if (value.addonId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, value.addonId());
            }
            // The enum is written by the same cached adapter read uses, so the string it writes is
            // the one read maps back to a constant.
            jsonWriter.name("addontype");
            if (value.addontype() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<AddontypeEnum> addonType_enum_adapter = this.addonType_enum_adapter;
                if (addonType_enum_adapter == null) {
                    addonType_enum_adapter = this.gson.getAdapter(AddontypeEnum.class);
                    this.addonType_enum_adapter = addonType_enum_adapter;
                }
                addonType_enum_adapter.write(jsonWriter, value.addontype());
            }
            jsonWriter.name("name");
            if (value.name() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, value.name());
            }
            // With Gson's Float adapter, a NaN or infinite value makes the write throw unless Gson
            // was configured to allow special floating-point values.
            jsonWriter.name("price");
            if (value.price() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, value.price());
            }
            jsonWriter.name("maxLoan");
            if (value.maxLoan() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, value.maxLoan());
            }
            jsonWriter.name("extraLoanPercent");
            if (value.extraLoanPercent() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, value.extraLoanPercent());
            }
            jsonWriter.name("downpayment");
            if (value.downpayment() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, value.downpayment());
            }
            jsonWriter.name("interest");
            if (value.interest() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, value.interest());
            }
            jsonWriter.name("totalInterest");
            if (value.totalInterest() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, value.totalInterest());
            }
            jsonWriter.name("emi");
            if (value.emi() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, value.emi());
            }
            // Months are written as a whole number, and read accepts only whole numbers, so the
            // value comes back unchanged.
            jsonWriter.name("months");
            if (value.months() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Long> long__adapter = this.long__adapter;
                if (long__adapter == null) {
                    long__adapter = this.gson.getAdapter(Long.class);
                    this.long__adapter = long__adapter;
                }
                long__adapter.write(jsonWriter, value.months());
            }
            jsonWriter.name("description");
            if (value.description() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, value.description());
            }
            jsonWriter.name("imageUrl");
            if (value.imageUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, value.imageUrl());
            }
            jsonWriter.name("modelCode");
            if (value.modelCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, value.modelCode());
            }
            jsonWriter.name("addondescription");
            if (value.addondescription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, value.addondescription());
            }
            jsonWriter.name("skuCode");
            if (value.skuCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> string_adapter = this.string_adapter;
                if (string_adapter == null) {
                    string_adapter = this.gson.getAdapter(String.class);
                    this.string_adapter = string_adapter;
                }
                string_adapter.write(jsonWriter, value.skuCode());
            }
            // The Loan is written by the adapter Gson resolves for that type, which produces a
            // nested object under the loan key.
            jsonWriter.name("loan");
            if (value.loan() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Loan> loan_adapter = this.loan_adapter;
                if (loan_adapter == null) {
                    loan_adapter = this.gson.getAdapter(Loan.class);
                    this.loan_adapter = loan_adapter;
                }
                loan_adapter.write(jsonWriter, value.loan());
            }
            // The Boolean is written as a JSON true or false, which read accepts directly.
            jsonWriter.name("primary");
            if (value.primary() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
                if (boolean__adapter == null) {
                    boolean__adapter = this.gson.getAdapter(Boolean.class);
                    this.boolean__adapter = boolean__adapter;
                }
                boolean__adapter.write(jsonWriter, value.primary());
            }
            // Lists are written as JSON arrays by the same cached list adapter read uses. An empty
            // list gives [] and stays distinct from null.
            jsonWriter.name("associatedIds");
            if (value.associatedIds() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ArrayList<String>> arrayList_string__adapter = this.arrayList_string__adapter;
                if (arrayList_string__adapter == null) {
                    arrayList_string__adapter = (TypeAdapter) this.gson.getAdapter(TypeToken.getParameterized(ArrayList.class, String.class));
                    this.arrayList_string__adapter = arrayList_string__adapter;
                }
                arrayList_string__adapter.write(jsonWriter, value.associatedIds());
            }
            jsonWriter.name("creditShieldRates");
            if (value.creditShieldRates() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<ArrayList<CreditShieldItem>> arrayList_creditShieldItem__adapter = this.arrayList_creditShieldItem__adapter;
                if (arrayList_creditShieldItem__adapter == null) {
                    arrayList_creditShieldItem__adapter = (TypeAdapter) this.gson.getAdapter(TypeToken.getParameterized(ArrayList.class, CreditShieldItem.class));
                    this.arrayList_creditShieldItem__adapter = arrayList_creditShieldItem__adapter;
                }
                arrayList_creditShieldItem__adapter.write(jsonWriter, value.creditShieldRates());
            }
            // The last two rates follow the same Float path as price and share its cache.
            jsonWriter.name("originalDpRate");
            if (value.originalDpRate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, value.originalDpRate());
            }
            jsonWriter.name("campaignDownPaymentRate");
            if (value.campaignDownPaymentRate() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Float> float__adapter = this.float__adapter;
                if (float__adapter == null) {
                    float__adapter = this.gson.getAdapter(Float.class);
                    this.float__adapter = float__adapter;
                }
                float__adapter.write(jsonWriter, value.campaignDownPaymentRate());
            }
            // Closes the object opened at the start. Flushing or closing the writer is left to the
            // caller.
            jsonWriter.endObject();
        }
    }
}
