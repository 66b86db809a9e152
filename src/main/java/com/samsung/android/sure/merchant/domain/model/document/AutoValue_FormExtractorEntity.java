/*
 * Gives FormExtractorEntity its concrete class and a Gson TypeAdapter that maps it to and from a
 * flat JSON object whose keys match the accessor names exactly. write emits the nine keys in a
 * fixed order. read accepts keys in any order, ignores nulls and unknown keys, and fills a builder
 * obtained from FormExtractorEntity.builder() before returning its build() result. Both directions
 * share one String adapter, which is taken from the Gson instance the first time a non-null value
 * is handled and then cached.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
final class AutoValue_FormExtractorEntity extends $AutoValue_FormExtractorEntity {

  /**
   * Only forwards to the parent constructor, which stores all nine values unchanged.
   */
  public AutoValue_FormExtractorEntity(
      String firstName,
      String lastName,
      String middleName,
      String IdNumber,
      String dob,
      String expiryDate,
      String issueDate,
      String docType,
      String hashString) {
    super(firstName, lastName, middleName, IdNumber, dob, expiryDate, issueDate, docType, hashString);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FormExtractorEntity> {
    private final Gson gson;
    /**
     * volatile makes an adapter cached by one thread visible to others. If two threads race on the
     * first use, both call gson.getAdapter, and the later assignment stays.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, FormExtractorEntity object) throws IOException {
      // A null entity becomes a JSON null, not an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // A key is written for every field. For null fields, whether the pair appears depends on the
      // JsonWriter: with serializeNulls off, nullValue drops the pending name, so an entity with
      // only firstName set writes just {"firstName":...}.
      jsonWriter.beginObject();
      jsonWriter.name("firstName");
      if (object.firstName() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is copied into a local so the check and the write use one read. The
        // same lazy fetch repeats before every field below.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.firstName());
      }
      jsonWriter.name("lastName");
      if (object.lastName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.lastName());
      }
      jsonWriter.name("middleName");
      if (object.middleName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.middleName());
      }
      // The key keeps the capital I, so JSON that uses "idNumber" would not be read back by
      // read().
      jsonWriter.name("IdNumber");
      if (object.IdNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.IdNumber());
      }
      jsonWriter.name("dob");
      if (object.dob() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.dob());
      }
      jsonWriter.name("expiryDate");
      if (object.expiryDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.expiryDate());
      }
      jsonWriter.name("issueDate");
      if (object.issueDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.issueDate());
      }
      jsonWriter.name("docType");
      if (object.docType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.docType());
      }
      jsonWriter.name("hashString");
      if (object.hashString() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.hashString());
      }
      jsonWriter.endObject();
    }

    @Override
    public FormExtractorEntity read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null entity without touching the builder.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the next token is anything other than an object start, such as an
      // array or a string.
      jsonReader.beginObject();
      FormExtractorEntity.Builder builder = FormExtractorEntity.builder();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped, so the field keeps its earlier value. With
        // {"dob":"x","dob":null} dob stays "x", while {"dob":"x","dob":"y"} ends as "y" because
        // the later setter call wins.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Key matching is exact and case-sensitive; any other spelling falls through to default.
        switch (_name) {
          case "firstName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            // The String adapter also accepts JSON numbers and booleans as text, so
            // {"IdNumber":123} stores "123"; an object or array value throws instead.
            String newValue = stringAdapter.read(jsonReader);
            builder.firstName(newValue);
            break;
          }
          case "lastName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            String newValue = stringAdapter.read(jsonReader);
            builder.lastName(newValue);
            break;
          }
          case "middleName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            String newValue = stringAdapter.read(jsonReader);
            builder.middleName(newValue);
            break;
          }
          case "IdNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            String newValue = stringAdapter.read(jsonReader);
            builder.IdNumber(newValue);
            break;
          }
          case "dob": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            String newValue = stringAdapter.read(jsonReader);
            builder.dob(newValue);
            break;
          }
          case "expiryDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            String newValue = stringAdapter.read(jsonReader);
            builder.expiryDate(newValue);
            break;
          }
          case "issueDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            String newValue = stringAdapter.read(jsonReader);
            builder.issueDate(newValue);
            break;
          }
          case "docType": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            String newValue = stringAdapter.read(jsonReader);
            builder.docType(newValue);
            break;
          }
          case "hashString": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            String newValue = stringAdapter.read(jsonReader);
            builder.hashString(newValue);
            break;
          }
          // skipValue discards an unknown key's whole value, including nested objects and arrays,
          // so extra server fields do not break parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // No field is required: {} produces an entity whose nine fields are all null.
      jsonReader.endObject();
      return builder.build();
    }

    /**
     * Names the adapter by its target type, which helps when Gson's adapter chain is printed.
     */
    @Override
    public String toString() {
      return "TypeAdapter(" + "FormExtractorEntity" + ")";
    }
  }
}
