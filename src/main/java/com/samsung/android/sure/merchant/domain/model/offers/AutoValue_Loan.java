/*
 * Carries a loan's values, which the constructor hands to the superclass, and converts a Loan to
 * and from a JSON object through Gson. The nested adapter reads an object key by key and sends
 * each known key to the matching builder method. It discards unknown keys and null values, then
 * builds the Loan. Writing emits the properties in one fixed order. The per-type adapters come
 * from the supplied Gson on first use and are cached in fields that reading and writing share, so
 * each type is looked up once per adapter instance.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

/**
 * Concrete Loan type whose constructor only forwards its arguments; the suppressed unchecked
 * warning covers the casts of the List<Float> adapter further down.
 */
@SuppressWarnings({"ConstantConditions", "unchecked"})
final class AutoValue_Loan extends $AutoValue_Loan {

    // Takes the properties in the order the superclass constructor expects and passes each one
    // through unchanged. Nothing is checked or converted here, so a null argument reaches the
    // superclass as null.
    public AutoValue_Loan(
            final String loanId,
            final BigDecimal downpayment,
            final Float emi,
            final List<Float> emis,
            final List<Float> interests,
            final Float rate,
            final Float finance,
            final Float processingFee,
            final Float interest,
            final Float apr,
            final Float interestRate,
            final Float totalInterest,
            final Float vat,
            final Long months,
            final Float dpRate,
            final Float maxLoan,
            final Float originalDpRate,
            final Float dbd,
            final Float dbdRate,
            final Float totalLoanAmount,
            final Float adminFeeRate,
            final Float maxDownPaymentRate,
            final Float administrationFee,
            final Float administrationFeeVat,
            final Float assetAcquisitionFee,
            final Float assetAcquisitionFeeVat,
            final Float totalCost) {
        // Argument order must match the superclass parameter list exactly. Since most parameters
        // are Float, swapping two Float arguments still compiles but stores each value under the
        // other's property.
        super(
                loanId,
                downpayment,
                emi,
                emis,
                interests,
                rate,
                finance,
                processingFee,
                interest,
                apr,
                interestRate,
                totalInterest,
                vat,
                months,
                dpRate,
                maxLoan,
                originalDpRate,
                dbd,
                dbdRate,
                totalLoanAmount,
                adminFeeRate,
                maxDownPaymentRate,
                administrationFee,
                administrationFeeVat,
                assetAcquisitionFee,
                assetAcquisitionFeeVat,
                totalCost);
    }

    // Gson adapter for Loan, built around one Gson instance it delegates to. A single instance
    // serves any number of reads and writes; its only changing state is the lazily filled adapter
    // cache.
    public static final class GsonTypeAdapter extends TypeAdapter<Loan> {

        /**
         * Source of every per-type adapter. Any adapter registered on this Gson for String,
         * BigDecimal, Float, Long or List<Float> is the one applied to the matching properties.
         */
        private final Gson gson;
        /**
         * Filled on first String use. It is volatile so that a value stored by one thread is
         * visible to other threads.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Used only for downpayment, which keeps exact decimal digits instead of being narrowed to
         * a float.
         */
        private volatile TypeAdapter<BigDecimal> bigDecimalAdapter;
        /**
         * Shared by all the Float properties, so a single lookup serves every one of them.
         */
        private volatile TypeAdapter<Float> floatAdapter;
        /**
         * Shared by emis and interests. It is resolved from a parameterized List<Float> type, so
         * Gson builds a list adapter whose elements pass through the Float adapter.
         */
        private volatile TypeAdapter<List<Float>> listFloatAdapter;
        /**
         * Used only for months.
         */
        private volatile TypeAdapter<Long> longAdapter;

        /**
         * Does no lookups up front. Each adapter is resolved the first time it is needed, so
         * property types that never occur are never looked up.
         */
        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * Consumes exactly one JSON value, and the reader must be positioned at it. A null yields
         * null; an object yields a built Loan. For example,
         * {"loanId":"L1","months":12,"emis":[100.5,99.0],"vat":null,"extra":{"a":1}} sets loanId
         * to "L1", months to 12L and emis to a two-element list, leaves vat unset and skips extra
         * entirely.
         */
        @Override
        public Loan read(final JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                // The null must be consumed, not only peeked, so that the caller's reader moves
                // past this value.
                reader.nextNull();
                return null;
            }
            // Throws if the value is neither an object nor null, for example an array or a bare
            // number.
            reader.beginObject();
            // Properties missing from the JSON are never passed to the builder, so they keep
            // whatever state the builder starts with.
            final Loan.Builder loanBuilder = com.samsung.android.sure.merchant.domain.model.offers.Loan.builder();
            // Keys are handled in the order they arrive. A key that appears twice calls its
            // builder method twice, with the later value applied last.
            while (reader.hasNext()) {
                final String name = reader.nextName();
                // A JSON null for a property is consumed and skipped. Builder methods therefore
                // only ever receive non-null values, and a null in the input has the same effect
                // as an absent key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive, so "LoanId" or "loan_id" falls through to
                // the default branch and is discarded.
                switch (name) {
                    case "loanId": {
                        // The cached field is read once into a local, so the value checked for
                        // null is the value used. If two threads race here, both may look the
                        // adapter up and the later store wins; the only cost is a repeated lookup.
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
                        }
                        loanBuilder.loanId(stringAdapter.read(reader));
                        continue;
                    }
                    // Read through Gson's BigDecimal adapter, so a value such as 1999.90 keeps its
                    // digits and scale, unlike the Float properties.
                    case "downpayment": {
                        TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                        if (bigDecimalAdapter == null) {
                            this.bigDecimalAdapter = bigDecimalAdapter = gson.getAdapter(BigDecimal.class);
                        }
                        loanBuilder.downpayment(bigDecimalAdapter.read(reader));
                        continue;
                    }
                    // Gson's Float adapter reads the number as a double and narrows it to a float,
                    // so extra precision is lost. For example, 1234567.89 is stored as the nearest
                    // float, 1234567.875.
                    case "emi": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.emi(floatAdapter.read(reader));
                        continue;
                    }
                    // A JSON null for the whole array is skipped above, but null elements inside
                    // the array are read by the Float adapter and end up as null list entries.
                    case "emis": {
                        TypeAdapter<List<Float>> listFloatAdapter = this.listFloatAdapter;
                        if (listFloatAdapter == null) {
                            // The cast is needed because a type token built at runtime does not
                            // give getAdapter a List<Float> result type. This field is shared with
                            // interests, so whichever key arrives first fills it.
                            this.listFloatAdapter = listFloatAdapter = (TypeAdapter<List<Float>>) gson.getAdapter(TypeToken.getParameterized(List.class, Float.class));
                        }
                        loanBuilder.emis(listFloatAdapter.read(reader));
                        continue;
                    }
                    // Uses the same cached list adapter as emis, so if emis already filled it, no
                    // further lookup happens here.
                    case "interests": {
                        TypeAdapter<List<Float>> listFloatAdapter = this.listFloatAdapter;
                        if (listFloatAdapter == null) {
                            this.listFloatAdapter = listFloatAdapter = (TypeAdapter<List<Float>>) gson.getAdapter(TypeToken.getParameterized(List.class, Float.class));
                        }
                        loanBuilder.interests(listFloatAdapter.read(reader));
                        continue;
                    }
                    // Each Float case from here on repeats the same lazy lookup against the one
                    // shared floatAdapter field.
                    case "rate": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.rate(floatAdapter.read(reader));
                        continue;
                    }
                    case "finance": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.finance(floatAdapter.read(reader));
                        continue;
                    }
                    case "processingFee": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.processingFee(floatAdapter.read(reader));
                        continue;
                    }
                    case "interest": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.interest(floatAdapter.read(reader));
                        continue;
                    }
                    case "apr": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.apr(floatAdapter.read(reader));
                        continue;
                    }
                    case "interestRate": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.interestRate(floatAdapter.read(reader));
                        continue;
                    }
                    case "totalInterest": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.totalInterest(floatAdapter.read(reader));
                        continue;
                    }
                    case "vat": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.vat(floatAdapter.read(reader));
                        continue;
                    }
                    // Gson's Long adapter rejects a non-integral number such as 12.5 with an
                    // exception instead of rounding it.
                    case "months": {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            this.longAdapter = longAdapter = gson.getAdapter(Long.class);
                        }
                        // months is the only Long property, so this is the only place longAdapter
                        // is filled during reading.
                        loanBuilder.months(longAdapter.read(reader));
                        continue;
                    }
                    case "dpRate": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.dpRate(floatAdapter.read(reader));
                        continue;
                    }
                    case "maxLoan": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.maxLoan(floatAdapter.read(reader));
                        continue;
                    }
                    case "originalDpRate": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.originalDpRate(floatAdapter.read(reader));
                        continue;
                    }

                    case "dbd": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.dbd(floatAdapter.read(reader));
                        continue;
                    }

                    case "dbdRate": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.dbdRate(floatAdapter.read(reader));
                        continue;
                    }

                    case "totalLoanAmount": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.totalLoanAmount(floatAdapter.read(reader));
                        continue;
                    }

                    case "adminFeeRate": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.adminFeeRate(floatAdapter.read(reader));
                        continue;
                    }

                    case "maxDownPaymentRate": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.maxDownPaymentRate(floatAdapter.read(reader));
                        continue;
                    }

                    case "administrationFee": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.administrationFee(floatAdapter.read(reader));
                        continue;
                    }

                    case "administrationFeeVat": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.administrationFeeVat(floatAdapter.read(reader));
                        continue;
                    }

                    case "assetAcquisitionFee": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.assetAcquisitionFee(floatAdapter.read(reader));
                        continue;
                    }

                    case "assetAcquisitionFeeVat": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.assetAcquisitionFeeVat(floatAdapter.read(reader));
                        continue;
                    }

                    // Last known key. A new property needs a case here, a write block, a
                    // constructor parameter and a super argument in the matching position. Without
                    // the case, its key falls into default and is discarded on read.
                    case "totalCost": {
                        TypeAdapter<Float> floatAdapter = this.floatAdapter;
                        if (floatAdapter == null) {
                            this.floatAdapter = floatAdapter = gson.getAdapter(Float.class);
                        }
                        loanBuilder.totalCost(floatAdapter.read(reader));
                        continue;
                    }

                    // Unknown keys are dropped with skipValue, which consumes the whole value,
                    // including nested arrays and objects. Without it, the next nextName call
                    // would meet a value instead of a name and throw.
                    default: {
                        reader.skipValue();
                    }
                }
            }
            // Must come after the loop so the closing brace is consumed and the reader is left
            // just past this object for the caller.
            reader.endObject();
            // Builds from only the properties the JSON supplied with non-null values; what happens
            // to unset ones is up to the builder.
            return loanBuilder.build();
        }

        /**
         * Writes a null Loan as JSON null; otherwise writes one object with keys in a fixed order
         * from loanId to totalCost, whatever order they were read in. Each key is named before its
         * value is checked, so a null property becomes a name plus null. When the JsonWriter does
         * not serialize nulls, which is Gson's default, such a pair is dropped and the key is
         * absent.
         */
        @Override
        public void write(final JsonWriter writer, final Loan object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            // Output key order is set by the order of the blocks below, not by the order in which
            // keys were read.
            writer.beginObject();
            writer.name("loanId");
            // A null property is written as null directly, so the type adapter is never called
            // with null.
            if (object.loanId() == null) {
                writer.nullValue();
            } else {
                // Uses the same cached adapters as read, so a read followed by a write, or the
                // reverse, looks each type up only once.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, object.loanId());
            }
            writer.name("downpayment");
            if (object.downpayment() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<BigDecimal> bigDecimalAdapter = this.bigDecimalAdapter;
                if (bigDecimalAdapter == null) {
                    this.bigDecimalAdapter = bigDecimalAdapter = this.gson.getAdapter(BigDecimal.class);
                }
                // Written through Gson's BigDecimal adapter with its exact digits, so 1999.90
                // stays 1999.90 rather than passing through a float.
                bigDecimalAdapter.write(writer, object.downpayment());
            }
            writer.name("emi");
            if (object.emi() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.emi());
            }
            // Written through the shared list adapter as a JSON array, element by element; an
            // empty list becomes [].
            writer.name("emis");
            if (object.emis() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<Float>> listFloatAdapter = this.listFloatAdapter;
                if (listFloatAdapter == null) {
                    this.listFloatAdapter = listFloatAdapter = (TypeAdapter<List<Float>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Float.class));
                }
                listFloatAdapter.write(writer, object.emis());
            }
            // Reuses the list adapter cached for emis, or fills it if emis was null.
            writer.name("interests");
            if (object.interests() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<Float>> listFloatAdapter = this.listFloatAdapter;
                if (listFloatAdapter == null) {
                    this.listFloatAdapter = listFloatAdapter = (TypeAdapter<List<Float>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, Float.class));
                }
                listFloatAdapter.write(writer, object.interests());
            }
            writer.name("rate");
            if (object.rate() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.rate());
            }
            writer.name("finance");
            if (object.finance() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.finance());
            }
            writer.name("processingFee");
            if (object.processingFee() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.processingFee());
            }
            writer.name("interest");
            if (object.interest() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.interest());
            }
            writer.name("apr");
            if (object.apr() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.apr());
            }
            writer.name("interestRate");
            if (object.interestRate() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.interestRate());
            }
            writer.name("totalInterest");
            if (object.totalInterest() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.totalInterest());
            }
            writer.name("vat");
            if (object.vat() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.vat());
            }
            // Written as an integral JSON number, so 12 appears as 12, not 12.0.
            writer.name("months");
            if (object.months() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    this.longAdapter = longAdapter = this.gson.getAdapter(Long.class);
                }
                longAdapter.write(writer, object.months());
            }
            writer.name("dpRate");
            if (object.dpRate() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.dpRate());
            }
            writer.name("maxLoan");
            if (object.maxLoan() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.maxLoan());
            }
            writer.name("originalDpRate");
            if (object.originalDpRate() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.originalDpRate());
            }
            writer.name("dbd");
            if (object.dbd() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.dbd());
            }

            writer.name("dbdRate");
            if (object.dbdRate() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.dbdRate());
            }

            writer.name("totalLoanAmount");
            if (object.totalLoanAmount() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.totalLoanAmount());
            }

            writer.name("adminFeeRate");
            if (object.adminFeeRate() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.adminFeeRate());
            }

            writer.name("maxDownPaymentRate");
            if (object.maxDownPaymentRate() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.maxDownPaymentRate());
            }

            writer.name("administrationFee");
            if (object.administrationFee() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.administrationFee());
            }

            writer.name("administrationFeeVat");
            if (object.administrationFeeVat() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.administrationFeeVat());
            }

            writer.name("assetAcquisitionFee");
            if (object.assetAcquisitionFee() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.assetAcquisitionFee());
            }

            writer.name("assetAcquisitionFeeVat");
            if (object.assetAcquisitionFeeVat() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.assetAcquisitionFeeVat());
            }

            // Last property. The object is closed right after it, so any new property must be
            // written before endObject.
            writer.name("totalCost");
            if (object.totalCost() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Float> floatAdapter = this.floatAdapter;
                if (floatAdapter == null) {
                    this.floatAdapter = floatAdapter = this.gson.getAdapter(Float.class);
                }
                floatAdapter.write(writer, object.totalCost());
            }
            // Closes the object opened at the start; leaving it open would produce incomplete
            // JSON.
            writer.endObject();
        }

        /**
         * Identifies the adapter in logs and debugging output as "TypeAdapter(Loan)" and plays no
         * part in serialization.
         */
        @Override
        public String toString() {
            return "TypeAdapter(" + "Loan" + ")";
        }

    }

}
