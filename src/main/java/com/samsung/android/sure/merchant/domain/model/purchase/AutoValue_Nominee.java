/*
 * Holds a nominee's name and relationship as an immutable value passed to the superclass, and
 * converts it to and from a JSON object with a Gson TypeAdapter. Writing emits "relationship" and
 * then "nomineeName", each as a string or an explicit null. Reading accepts the names in any
 * order, passes the recognised ones to a Nominee.Builder and returns the result of build(). A
 * single String adapter is fetched from the Gson instance on first use and then shared by both
 * properties for reading and writing.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class for Nominee, with its Gson type adapter.
 */
final class AutoValue_Nominee extends $AutoValue_Nominee {
  /**
   * The superclass receives the name first and the relationship second, which is the reverse of
   * the key order that write emits.
   */
  AutoValue_Nominee(
      String nomineeName,
      String relationship) {
    super(nomineeName, relationship);
  }

  /**
   * Writes every property, a null one as an explicit JSON null; reading skips nulls and unknown
   * names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Nominee> {
    private final Gson gson;
    /**
     * Filled lazily from gson and volatile, so a thread that sees it as non-null also sees a fully
     * built adapter. If two threads race on first use, both call getAdapter and the last store
     * wins, and either adapter serves String.
     */
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, Nominee object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("relationship");
      if (object.relationship() == null) {
        out.nullValue();
      } else {
        // Reading the volatile field once into a local means the null check and the write call use
        // the same adapter, even if another thread stores one in between.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.relationship());
      }
      out.name("nomineeName");
      if (object.nomineeName() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.nomineeName());
      }
      out.endObject();
    }

    @Override
    public Nominee read(JsonReader in) throws IOException {
      // A top-level JSON null reads back as a null Nominee, which mirrors what write emits for a
      // null object.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      Nominee.Builder builder = Nominee.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed and dropped without calling the setter, so {"relationship":
        // null} reads the same as an object with no "relationship" key.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "relationship": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.relationship(stringAdapter.read(in));
            continue;
          }
          case "nomineeName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.nomineeName(stringAdapter.read(in));
            continue;
          }
          // For an unrecognised name, the whole value is skipped, including any nested object or
          // array, and the loop moves on to the next name.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // If a key appears twice, its setter is called twice, and the later value is the last one
      // passed to the builder before build() runs.
      return builder.build();
    }
  }
}
