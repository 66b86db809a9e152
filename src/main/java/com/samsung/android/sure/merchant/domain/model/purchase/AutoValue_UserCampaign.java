/*
 * Converts UserCampaign values to and from a two-key JSON object using Gson streaming. write emits
 * emailId and then mobileNumber, and read walks the object's keys into a UserCampaign.Builder and
 * calls build() once the object closes. Both fields share one String adapter, which is fetched
 * from the supplied Gson on first need and then reused.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserCampaign extends $AutoValue_UserCampaign {
    /**
     * Passes both strings unchanged, in order, to the superclass.
     */
    public AutoValue_UserCampaign(final String emailId, final String mobileNumber) {
        super(emailId, mobileNumber);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UserCampaign> {
        private final Gson gson;
        /**
         * Stays null until the first non-null field is written or read. It is volatile so other
         * threads see the assignment, although two threads may each fetch and assign it.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final UserCampaign userCampaign) throws IOException {
            // A null value becomes a bare JSON null rather than an object.
            if (userCampaign == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("emailId");
            // A null field writes JSON null under its name, and the writer drops the pair when
            // null serialization is off.
            if (userCampaign.emailId() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.stringAdapter == null) {
                    this.stringAdapter = this.gson.getAdapter(String.class);
                }
                this.stringAdapter.write(jsonWriter, userCampaign.emailId());
            }
            jsonWriter.name("mobileNumber");
            if (userCampaign.mobileNumber() == null) {
                jsonWriter.nullValue();
            }
            else {
                if (this.stringAdapter == null) {
                    this.stringAdapter = this.gson.getAdapter(String.class);
                }
                this.stringAdapter.write(jsonWriter, userCampaign.mobileNumber());
            }
            jsonWriter.endObject();
        }

        @Override
        public UserCampaign read(final JsonReader jsonReader) throws IOException {
            // A JSON null where the object should be yields null, and the token is consumed so the
            // reader stays in step.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            final UserCampaign.Builder builder = UserCampaign.builder();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A key with a null value is consumed and skipped, so its builder setter is never
                // called with null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                if ("emailId".equals(nextName)) {
                    if (this.stringAdapter == null) {
                        this.stringAdapter = this.gson.getAdapter(String.class);
                    }
                    builder.emailId(this.stringAdapter.read(jsonReader));
                    continue;
                }
                if ("mobileNumber".equals(nextName)) {
                    if (this.stringAdapter == null) {
                        this.stringAdapter = this.gson.getAdapter(String.class);
                    }
                    builder.mobileNumber(this.stringAdapter.read(jsonReader));
                    continue;
                }
                // Unknown keys are skipped along with their whole value. A repeated known key
                // calls its setter again, so the last occurrence wins.
                jsonReader.skipValue();
            }
            jsonReader.endObject();
            // endObject consumes the closing brace before build(), which leaves the reader just
            // past this object.
            return builder.build();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "UserCampaign" + ")";
        }
    }
}
