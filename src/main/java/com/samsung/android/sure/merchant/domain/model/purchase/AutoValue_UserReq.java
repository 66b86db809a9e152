/*
 * Maps a UserReq to and from a JSON object with eleven keys and hands each nested value to a
 * per-type Gson adapter. write names the eleven keys in one fixed order, from userCampaign through
 * skipRepeatCL. read accepts keys in any order, skips unknown and null-valued ones, and fills a
 * UserReq.Builder that is built once the object closes. Each nested adapter is looked up from the
 * shared Gson on first use and cached in its own field. The two Boolean flags share a single
 * cached adapter.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserReq extends $AutoValue_UserReq {
    /**
     * The eleven arguments go to the superclass in the same order, with b and b2 last, after
     * nominee.
     */
    public AutoValue_UserReq(final UserCampaign userCampaign, final UserAlt userAlt, final User user, final Address address, final PermanentAddress permanentAddress, final Demographics demographics, final Bank bank, final KycOption kycOption, final Nominee nominee, final Boolean b, final Boolean b2) {
        super(userCampaign, userAlt, user, address, permanentAddress, demographics, bank, kycOption, nominee, b, b2);
    }

    /**
     * Has one cached adapter field per distinct property type: ten fields for eleven properties,
     * because skipAnotherCL and skipRepeatCL both use booleanAdapter.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<UserReq> {
        /**
         * Each adapter field starts null and is filled from gson the first time its property is
         * non-null in write or present in read. volatile publishes the assignment to other
         * threads, though concurrent first uses may each perform the lookup.
         */
        private volatile TypeAdapter<Address> addressAdapter;
        private volatile TypeAdapter<Bank> bankAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<Demographics> demographicsAdapter;
        /**
         * Supplies every nested adapter, so gson's registered adapters and factories decide how
         * the nested objects are encoded.
         */
        private final Gson gson;
        private volatile TypeAdapter<KycOption> kycOptionAdapter;
        private volatile TypeAdapter<Nominee> nomineeAdapter;
        private volatile TypeAdapter<PermanentAddress> permanentAddressAdapter;
        private volatile TypeAdapter<User> userAdapter;
        private volatile TypeAdapter<UserAlt> userAltAdapter;
        private volatile TypeAdapter<UserCampaign> userCampaignAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UserReq userReq) throws IOException {
            // A null request becomes a single JSON null with no surrounding object.
            if (userReq == null) {
                jsonWriter.nullValue();
                return;
            }
            // The order of the blocks below fixes the key order in the output. read matches keys
            // by name, so reordering the blocks does not affect parsing.
            jsonWriter.beginObject();
            jsonWriter.name("userCampaign");
            // A null property writes JSON null under its key, and the writer omits the pair when
            // null serialization is off. The same pattern repeats for all eleven keys.
            if (userReq.userCampaign() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.userCampaignAdapter == null) {
                    // The nested encoding is whatever adapter gson returns for the class and is
                    // not defined here.
                    this.userCampaignAdapter = this.gson.getAdapter(UserCampaign.class);
                }
                this.userCampaignAdapter.write(jsonWriter, userReq.userCampaign());
            }
            jsonWriter.name("userAlt");
            if (userReq.userAlt() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.userAltAdapter == null) {
                    this.userAltAdapter = this.gson.getAdapter(UserAlt.class);
                }
                this.userAltAdapter.write(jsonWriter, userReq.userAlt());
            }
            jsonWriter.name("user");
            if (userReq.user() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.userAdapter == null) {
                    this.userAdapter = this.gson.getAdapter(User.class);
                }
                this.userAdapter.write(jsonWriter, userReq.user());
            }
            jsonWriter.name("address");
            if (userReq.address() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.addressAdapter == null) {
                    this.addressAdapter = this.gson.getAdapter(Address.class);
                }
                this.addressAdapter.write(jsonWriter, userReq.address());
            }
            jsonWriter.name("permanentAddress");
            if (userReq.permanentAddress() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.permanentAddressAdapter == null) {
                    this.permanentAddressAdapter = this.gson.getAdapter(PermanentAddress.class);
                }
                this.permanentAddressAdapter.write(jsonWriter, userReq.permanentAddress());
            }
            // Demographics is a String-to-String map, so its JSON shape comes from gson's adapter
            // for that map class.
            jsonWriter.name("demographics");
            if (userReq.demographics() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.demographicsAdapter == null) {
                    this.demographicsAdapter = this.gson.getAdapter(Demographics.class);
                }
                this.demographicsAdapter.write(jsonWriter, userReq.demographics());
            }
            jsonWriter.name("bank");
            if (userReq.bank() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.bankAdapter == null) {
                    this.bankAdapter = this.gson.getAdapter(Bank.class);
                }
                this.bankAdapter.write(jsonWriter, userReq.bank());
            }
            jsonWriter.name("kycOption");
            if (userReq.kycOption() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.kycOptionAdapter == null) {
                    this.kycOptionAdapter = this.gson.getAdapter(KycOption.class);
                }
                this.kycOptionAdapter.write(jsonWriter, userReq.kycOption());
            }
            jsonWriter.name("nominee");
            if (userReq.nominee() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.nomineeAdapter == null) {
                    this.nomineeAdapter = this.gson.getAdapter(Nominee.class);
                }
                this.nomineeAdapter.write(jsonWriter, userReq.nominee());
            }
            // skipAnotherCL and skipRepeatCL write through the same cached Boolean adapter.
            // Whichever block first meets a non-null value fills the cache.
            jsonWriter.name("skipAnotherCL");
            if (userReq.skipAnotherCL() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.booleanAdapter == null) {
                    this.booleanAdapter = this.gson.getAdapter(Boolean.class);
                }
                this.booleanAdapter.write(jsonWriter, userReq.skipAnotherCL());
            }
            jsonWriter.name("skipRepeatCL");
            if (userReq.skipRepeatCL() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.booleanAdapter == null) {
                    this.booleanAdapter = this.gson.getAdapter(Boolean.class);
                }
                this.booleanAdapter.write(jsonWriter, userReq.skipRepeatCL());
            }
            // The object is closed only after all eleven keys. An exception from a nested adapter
            // leaves the writer inside an unclosed object.
            jsonWriter.endObject();
        }

        @Override
        public UserReq read(final JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null UserReq after its token is consumed.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A fresh builder is made for each call, so no values carry over between reads.
            final UserReq.Builder builder = UserReq.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A key with a JSON null value is dropped before matching. The builder property
                // then stays unset instead of being set to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match exactly and case-sensitively. A repeated key calls its setter again,
                // so the last occurrence wins.
                if ("userCampaign".equals(nextName)) {
                    if (this.userCampaignAdapter == null) {
                        this.userCampaignAdapter = this.gson.getAdapter(UserCampaign.class);
                    }
                    // The nested adapter consumes exactly one value, possibly a whole object, and
                    // leaves the reader at the next key.
                    builder.userCampaign(this.userCampaignAdapter.read(jsonReader));
                    continue;
                }
                if ("userAlt".equals(nextName)) {
                    if (this.userAltAdapter == null) {
                        this.userAltAdapter = this.gson.getAdapter(UserAlt.class);
                    }
                    builder.userAlt(this.userAltAdapter.read(jsonReader));
                    continue;
                }
                if ("user".equals(nextName)) {
                    if (this.userAdapter == null) {
                        this.userAdapter = this.gson.getAdapter(User.class);
                    }
                    builder.user(this.userAdapter.read(jsonReader));
                    continue;
                }
                if ("address".equals(nextName)) {
                    if (this.addressAdapter == null) {
                        this.addressAdapter = this.gson.getAdapter(Address.class);
                    }
                    builder.address(this.addressAdapter.read(jsonReader));
                    continue;
                }
                if ("permanentAddress".equals(nextName)) {
                    if (this.permanentAddressAdapter == null) {
                        this.permanentAddressAdapter = this.gson.getAdapter(PermanentAddress.class);
                    }
                    builder.permanentAddress(this.permanentAddressAdapter.read(jsonReader));
                    continue;
                }
                if ("demographics".equals(nextName)) {
                    if (this.demographicsAdapter == null) {
                        this.demographicsAdapter = this.gson.getAdapter(Demographics.class);
                    }
                    builder.demographics(this.demographicsAdapter.read(jsonReader));
                    continue;
                }
                if ("bank".equals(nextName)) {
                    if (this.bankAdapter == null) {
                        this.bankAdapter = this.gson.getAdapter(Bank.class);
                    }
                    builder.bank(this.bankAdapter.read(jsonReader));
                    continue;
                }
                if ("kycOption".equals(nextName)) {
                    if (this.kycOptionAdapter == null) {
                        this.kycOptionAdapter = this.gson.getAdapter(KycOption.class);
                    }
                    builder.kycOption(this.kycOptionAdapter.read(jsonReader));
                    continue;
                }
                if ("nominee".equals(nextName)) {
                    if (this.nomineeAdapter == null) {
                        this.nomineeAdapter = this.gson.getAdapter(Nominee.class);
                    }
                    builder.nominee(this.nomineeAdapter.read(jsonReader));
                    continue;
                }
                // Both flags are read through booleanAdapter, so the token forms they accept
                // depend on the adapter gson returns for Boolean.
                if ("skipAnotherCL".equals(nextName)) {
                    if (this.booleanAdapter == null) {
                        this.booleanAdapter = this.gson.getAdapter(Boolean.class);
                    }
                    builder.skipAnotherCL(this.booleanAdapter.read(jsonReader));
                    continue;
                }
                if ("skipRepeatCL".equals(nextName)) {
                    if (this.booleanAdapter == null) {
                        this.booleanAdapter = this.gson.getAdapter(Boolean.class);
                    }
                    builder.skipRepeatCL(this.booleanAdapter.read(jsonReader));
                    continue;
                }
                // An unrecognised key is skipped together with its full value, so extra fields do
                // not break parsing.
                jsonReader.skipValue();
            }
            // The closing brace is consumed before building, so the builder is built only after
            // every key has been handled.
            jsonReader.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "UserReq" + ")";
        }
    }
}
