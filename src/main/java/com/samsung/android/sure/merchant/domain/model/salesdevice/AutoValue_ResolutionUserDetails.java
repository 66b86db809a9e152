/*
 * Converts ResolutionUserDetails values to and from JSON objects with ten keys: firstName,
 * lastName, dobStr, emailId, aadhaarId, PAN, DL, voterId, gender and mobileNumber. Nine are
 * strings, and gender is a ResolutionUserDetails.GenderEnum. The subclass only forwards its
 * constructor arguments to the superclass. The nested GsonTypeAdapter writes the ten keys in that
 * fixed order and reads them in any order into a ResolutionUserDetails builder before calling
 * build. It holds two adapters fetched lazily from the Gson passed to its constructor: one shared
 * by all string keys and one for gender.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ResolutionUserDetails extends $AutoValue_ResolutionUserDetails {

  /**
   * Nine of the ten parameters are String, so only gender is protected by its type. The order must
   * match the superclass constructor, because a swap such as emailId with mobileNumber would
   * compile and silently exchange the two values.
   */
  public AutoValue_ResolutionUserDetails(
      String firstName,
      String lastName,
      String dobStr,
      String emailId,
      String aadhaarId,
      String PAN,
      String DL,
      String voterId,
      ResolutionUserDetails.GenderEnum gender,
      String mobileNumber) {
    super(firstName, lastName, dobStr, emailId, aadhaarId, PAN, DL, voterId, gender, mobileNumber);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ResolutionUserDetails> {

    private final Gson gson;
    /**
     * Shared by the nine string keys in both write and read. The first key that needs it fetches
     * it from gson, so an object whose only non-null value is gender never fetches it.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Fetched only when a gender value is actually written or read. The JSON spelling of enum
     * constants, and how an unknown spelling is treated, depend on the adapter gson supplies for
     * GenderEnum, not on this class.
     */
    private volatile TypeAdapter<ResolutionUserDetails.GenderEnum> genderEnumAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter jsonWriter, ResolutionUserDetails object) throws IOException {
      // A null details object becomes a bare JSON null, and read's first check maps that back to
      // null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("firstName");
      if (object.firstName() == null) {
        jsonWriter.nullValue();
      } else {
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
      jsonWriter.name("dobStr");
      if (object.dobStr() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.dobStr());
      }
      jsonWriter.name("emailId");
      if (object.emailId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.emailId());
      }
      jsonWriter.name("aadhaarId");
      if (object.aadhaarId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.aadhaarId());
      }
      // The JSON keys PAN and DL keep exactly the case of the accessors. Input spelled with other
      // case, such as "pan", falls into the default branch and is skipped.
      jsonWriter.name("PAN");
      if (object.PAN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.PAN());
      }
      jsonWriter.name("DL");
      if (object.DL() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.DL());
      }
      jsonWriter.name("voterId");
      if (object.voterId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.voterId());
      }
      jsonWriter.name("gender");
      // The null check runs before the enum adapter is looked up, so a null gender writes a JSON
      // null without ever fetching genderEnumAdapter.
      if (object.gender() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<ResolutionUserDetails.GenderEnum> genderEnumAdapter = this.genderEnumAdapter;
        if (genderEnumAdapter == null) {
          this.genderEnumAdapter = genderEnumAdapter = gson.getAdapter(ResolutionUserDetails.GenderEnum.class);
        }
        genderEnumAdapter.write(jsonWriter, object.gender());
      }
      jsonWriter.name("mobileNumber");
      if (object.mobileNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.mobileNumber());
      }
      jsonWriter.endObject();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public ResolutionUserDetails read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ResolutionUserDetails.Builder builder = ResolutionUserDetails.builder();
      // Walks the object's keys in input order. For example,
      // {"firstName":"A","gender":null,"nickname":"B"} calls builder.firstName("A"), skips gender
      // at the null check and sends nickname to the default branch, so only firstName reaches the
      // builder.
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        // Consuming the null before the switch means the string and enum adapters are never asked
        // to read a null, and the builder is left untouched for that key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (jsonName) {
          case "firstName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.firstName(stringAdapter.read(jsonReader));
            break;
          }
          case "lastName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.lastName(stringAdapter.read(jsonReader));
            break;
          }
          case "dobStr": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.dobStr(stringAdapter.read(jsonReader));
            break;
          }
          case "emailId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.emailId(stringAdapter.read(jsonReader));
            break;
          }
          case "aadhaarId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.aadhaarId(stringAdapter.read(jsonReader));
            break;
          }
          case "PAN": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.PAN(stringAdapter.read(jsonReader));
            break;
          }
          case "DL": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.DL(stringAdapter.read(jsonReader));
            break;
          }
          case "voterId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.voterId(stringAdapter.read(jsonReader));
            break;
          }
          // The gender value is handed to the enum adapter as whatever token it is. If that
          // adapter rejects it, the exception propagates out of read and build is never reached.
          case "gender": {
            TypeAdapter<ResolutionUserDetails.GenderEnum> genderEnumAdapter = this.genderEnumAdapter;
            if (genderEnumAdapter == null) {
              this.genderEnumAdapter = genderEnumAdapter = gson.getAdapter(ResolutionUserDetails.GenderEnum.class);
            }
            builder.gender(genderEnumAdapter.read(jsonReader));
            break;
          }
          case "mobileNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.mobileNumber(stringAdapter.read(jsonReader));
            break;
          }
          // Unknown keys are skipped with their whole value, nested content included.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Build runs only after every key has been consumed and the closing brace read, so any check
      // it makes sees the complete object.
      return builder.build();
    }

    @Override
    public String toString() {
      // Names the handled type for logs and error messages.
      return "TypeAdapter(" + "ResolutionUserDetails" + ")";
    }
  }

}
