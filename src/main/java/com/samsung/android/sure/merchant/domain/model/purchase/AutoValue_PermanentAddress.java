/*
 * Holds a permanent address together with the pob city and country, and converts it to and from
 * JSON through a Gson TypeAdapter. The JSON keys are snake_case and do not always match the
 * property names: permanentCity travels under "permanent_district" in both directions. Writing
 * always emits all nine keys in a fixed order, with nulls written explicitly. Reading accepts keys
 * in any order, ignores nulls and unknown names, and builds the result through
 * PermanentAddress.Builder. Eight string properties share one lazily fetched String adapter, and
 * the zip code uses a separate Integer adapter.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete value class for PermanentAddress, with its Gson type adapter.
 */
final class AutoValue_PermanentAddress extends $AutoValue_PermanentAddress {
  /**
   * The constructor's argument order (brgy first, then lines, zip code, city, state, country, pob
   * country, pob city) differs from the JSON key order in write, so match arguments by name and
   * not by position.
   */
  AutoValue_PermanentAddress(
      String permanentBrgy,
      String permanentLine1,
      String permanentLine2,
      Integer permanentZipCode,
      String permanentCity,
      String permanentState,
      String permanentCountry,
      String pobCountry,
      String pobCity) {
    super(permanentBrgy, permanentLine1, permanentLine2, permanentZipCode, permanentCity, permanentState, permanentCountry, pobCountry, pobCity);
  }

  /**
   * Writes every property, a null one as an explicit JSON null; reading skips nulls and unknown
   * names.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PermanentAddress> {
    private final Gson gson;
    /**
     * Shared by every String property in both write and read, and fetched from gson the first time
     * any of them is non-null.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Used only for permanentZipCode. It stays null until a non-null zip code is written or a
     * non-null "permanent_zipcode" value is read.
     */
    private volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, PermanentAddress object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Key order is fixed here: line1, line2, district, state, brgy, zipcode, country, pob_city,
      // pob_country. A null property still produces its key, for example "permanent_line2": null.
      out.name("permanent_line1");
      if (object.permanentLine1() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.permanentLine1());
      }
      out.name("permanent_line2");
      if (object.permanentLine2() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.permanentLine2());
      }
      // The permanentCity property is written under "permanent_district". The read switch maps
      // that same key back to permanentCity, so renaming the key in one place and not the other
      // would lose the city on a round trip.
      out.name("permanent_district");
      if (object.permanentCity() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.permanentCity());
      }
      out.name("permanent_state");
      if (object.permanentState() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.permanentState());
      }
      out.name("permanent_brgy");
      if (object.permanentBrgy() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.permanentBrgy());
      }
      // The zip code is written as an unquoted JSON number through the Integer adapter, so 560001
      // becomes "permanent_zipcode": 560001.
      out.name("permanent_zipcode");
      if (object.permanentZipCode() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(out, object.permanentZipCode());
      }
      out.name("permanent_country");
      if (object.permanentCountry() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.permanentCountry());
      }
      out.name("pob_city");
      if (object.pobCity() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.pobCity());
      }
      out.name("pob_country");
      if (object.pobCountry() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, object.pobCountry());
      }
      out.endObject();
    }

    @Override
    public PermanentAddress read(JsonReader in) throws IOException {
      // A top-level JSON null gives a null PermanentAddress rather than an empty one.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      PermanentAddress.Builder builder = PermanentAddress.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // The null check comes before the switch, so a null value for any key, known or not, is
        // consumed here and no setter is called.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "permanent_line1": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.permanentLine1(stringAdapter.read(in));
            continue;
          }
          case "permanent_line2": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.permanentLine2(stringAdapter.read(in));
            continue;
          }
          // Here "permanent_district" feeds permanentCity, which mirrors the write side. Any JSON
          // key named "permanent_city" falls to the default branch and is skipped.
          case "permanent_district": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.permanentCity(stringAdapter.read(in));
            continue;
          }
          case "permanent_state": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.permanentState(stringAdapter.read(in));
            continue;
          }
          case "permanent_brgy": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.permanentBrgy(stringAdapter.read(in));
            continue;
          }
          // Gson's Integer adapter reads the value as an int, so a number outside the int range
          // makes the whole read fail rather than being truncated.
          case "permanent_zipcode": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            builder.permanentZipCode(integerAdapter.read(in));
            continue;
          }
          case "permanent_country": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.permanentCountry(stringAdapter.read(in));
            continue;
          }
          case "pob_city": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.pobCity(stringAdapter.read(in));
            continue;
          }
          case "pob_country": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.pobCountry(stringAdapter.read(in));
            continue;
          }
          // An unknown key has its entire value skipped, nested structures included, so extra
          // fields in the payload do not stop parsing.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // build() receives only the keys that were present with non-null values. A repeated key
      // leaves the value from its last occurrence as the final one set.
      return builder.build();
    }
  }
}
