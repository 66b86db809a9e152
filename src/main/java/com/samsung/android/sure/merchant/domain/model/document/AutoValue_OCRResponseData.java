/*
 * Converts OCRResponseData values to and from a JSON object whose only recognised key is
 * formExtractorEntity, which holds a nested form object. The nested adapter writes that key and
 * hands the nested value to the adapter Gson resolves for FormExtractorEntity, which is fetched on
 * first use and then cached. Reading reverses this through a builder, skipping null values and
 * unknown keys. This adapter sits between the outer OCRResponse data field and the extracted form
 * fields.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OCRResponseData extends $AutoValue_OCRResponseData {
    public AutoValue_OCRResponseData(FormExtractorEntity formExtractorEntity) {
        super(formExtractorEntity);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<OCRResponseData> {
        private final Gson gson;
        /**
         * Null until the first non-null entity is written or read. It is volatile so the cached
         * lookup is visible to other threads.
         */
        private volatile TypeAdapter<FormExtractorEntity> formExtractorEntity_adapter;
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, OCRResponseData object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("formExtractorEntity");
            // A missing entity is written as the key followed by null, not as an empty object.
            if (object.formExtractorEntity() == null) {
                jsonWriter.nullValue();
            } else {
                // The local copy keeps the null check and the later use on the same reference.
                TypeAdapter<FormExtractorEntity> formExtractorEntity_adapter = this.formExtractorEntity_adapter;
                if (formExtractorEntity_adapter == null) {
                    formExtractorEntity_adapter = this.gson.getAdapter(FormExtractorEntity.class);
                    this.formExtractorEntity_adapter = formExtractorEntity_adapter;
                    }
                    formExtractorEntity_adapter.write(jsonWriter, object.formExtractorEntity());
                }
                jsonWriter.endObject();
            }

        @Override
        @SuppressWarnings("unchecked")
        public OCRResponseData read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null maps back to a null OCRResponseData.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            OCRResponseData.Builder builder = OCRResponseData.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // An object such as {"formExtractorEntity":null,"x":1} therefore builds with no
                // entity set and ignores x.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                boolean isMatched = false;
                // With a single case here, any other key falls through to skipValue below.
                switch(_name) {
                    case "formExtractorEntity":
                    {
                        isMatched = true;
                        TypeAdapter<FormExtractorEntity> formExtractorEntity_adapter = this.formExtractorEntity_adapter;
                        if (formExtractorEntity_adapter == null) {
                            formExtractorEntity_adapter = this.gson.getAdapter(FormExtractorEntity.class);
                            this.formExtractorEntity_adapter = formExtractorEntity_adapter;
                        }
                        // Delegating means the layout of the nested form object is decided by the
                        // FormExtractorEntity adapter, not here.
                        FormExtractorEntity read = formExtractorEntity_adapter.read(jsonReader);
                        builder.formExtractorEntity(read);
                        break;
                    }
                }
                if (!isMatched) {
                    jsonReader.skipValue();
                }
                }
            jsonReader.endObject();
            return builder.build();
            }

        @Override
        public String toString() {
            // Fixed label shown when the adapter is printed.
            return "TypeAdapter(" + "OCRResponseData" + ")";
            }
        }
}
