/*
 * Supplies the concrete ApproveDocumentReq, passing document_type straight to its superclass. It
 * also supplies the Gson adapter that converts the request to and from a JSON object with the
 * single key document_type. Writing emits that key even when its value is null. Reading walks the
 * object's keys, fills an ApproveDocumentReq.Builder and builds once the object ends.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ApproveDocumentReq extends $AutoValue_ApproveDocumentReq {

  public AutoValue_ApproveDocumentReq(
      DocumentType document_type) {
    super(document_type);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ApproveDocumentReq> {

    private final Gson gson;
    // Resolved lazily on first use
    private volatile TypeAdapter<DocumentType> documentTypeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter writer, ApproveDocumentReq object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("document_type");
      if (object.document_type() == null) {
        writer.nullValue();
      } else {
        // Reads the field once into a local, so the null check and the write use the same adapter
        // even if another thread sets the field in between.
        TypeAdapter<DocumentType> tmpTypeAdapter = this.documentTypeAdapter;
        if (tmpTypeAdapter == null) {
          this.documentTypeAdapter = tmpTypeAdapter = gson.getAdapter(DocumentType.class);
        }
        tmpTypeAdapter.write(writer, object.document_type());
      }
      writer.endObject();
    }

    @Override
    public ApproveDocumentReq read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      ApproveDocumentReq.Builder builder = ApproveDocumentReq.builder();
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A JSON null value is consumed and skipped, so document_type stays null, just as when the
        // key is absent.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "document_type": {
            TypeAdapter<DocumentType> tmpTypeAdapter = this.documentTypeAdapter;
            if (tmpTypeAdapter == null) {
              this.documentTypeAdapter = tmpTypeAdapter = gson.getAdapter(DocumentType.class);
            }
            builder.document_type(tmpTypeAdapter.read(reader));
            break;
          }
          // Unknown keys are skipped whole, nested objects included, so extra fields in the input
          // do not stop parsing.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "ApproveDocumentReq" +")";
    }

  }

}
