/*
 * Converts Address values to and from JSON objects with Gson, and supplies the concrete value
 * class that takes the nine address properties. The nested adapter's write emits each property
 * under a fixed key in a fixed order. Its read walks the keys of one incoming object in whatever
 * order they arrive and hands each value to the matching Address.Builder setter before building.
 * Both directions share four delegate adapters, one per property type, fetched lazily from the
 * Gson instance given to the constructor, so the String delegate serves five properties.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The constructor passes the nine properties, in this order, straight to the superclass
 * constructor, so its argument order must match that constructor's.
 */
final class AutoValue_Address extends $AutoValue_Address {
  public AutoValue_Address(
      Address.TagEnum tag,
      String streetAddress,
      String landmark,
      Integer pin,
      String city,
      String state,
      String country,
      Double geoLat,
      Double geoLon) {
    super(tag, streetAddress, landmark, pin, city, state, country, geoLat, geoLon);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Address> {
    private final Gson gson;
    /**
     * Each delegate cache starts null and is filled on first use. Every use reads the volatile
     * field once into a local, so the null check and the call see the same reference. Two threads
     * may both fetch the same delegate, and either assignment leaves a usable adapter.
     */
    private volatile TypeAdapter<Address.TagEnum> tagEnumAdapter;
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<Double> doubleAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, Address object) throws IOException {
      // A null Address becomes a JSON null rather than an empty object, which is what read turns
      // back into null.
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      // Each key is named before its value. For a null property, JsonWriter's nullValue drops the
      // pending name as well when null serialization is off, so the key may be absent from the
      // output.
      out.name("tag");
      if (object.tag() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Address.TagEnum> tagEnum_adapter = this.tagEnumAdapter;
        if (tagEnum_adapter == null) {
          this.tagEnumAdapter = tagEnum_adapter = gson.getAdapter(Address.TagEnum.class);
        }
        tagEnum_adapter.write(out, object.tag());
      }
      out.name("streetAddress");
      if (object.streetAddress() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.streetAddress());
      }
      out.name("landmark");
      if (object.landmark() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.landmark());
      }
      out.name("pin");
      if (object.pin() == null) {
        out.nullValue();
      } else {
        // pin is an Integer, so it goes out as a JSON number, e.g. 400001 rather than "400001".
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
        }
        integer_adapter.write(out, object.pin());
      }
      out.name("city");
      if (object.city() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.city());
      }
      out.name("state");
      if (object.state() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.state());
      }
      out.name("country");
      if (object.country() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.country());
      }
      out.name("geoLat");
      if (object.geoLat() == null) {
        out.nullValue();
      } else {
        // geoLat and geoLon share the Double delegate, and whichever of them is first found
        // non-null fetches it.
        TypeAdapter<Double> double__adapter = this.doubleAdapter;
        if (double__adapter == null) {
          this.doubleAdapter = double__adapter = gson.getAdapter(Double.class);
        }
        double__adapter.write(out, object.geoLat());
      }
      out.name("geoLon");
      if (object.geoLon() == null) {
        out.nullValue();
      } else {
        TypeAdapter<Double> double__adapter = this.doubleAdapter;
        if (double__adapter == null) {
          this.doubleAdapter = double__adapter = gson.getAdapter(Double.class);
        }
        double__adapter.write(out, object.geoLon());
      }
      out.endObject();
    }

    @Override
    public Address read(JsonReader in) throws IOException {
      // A top-level JSON null yields null without creating a builder.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      Address.Builder builder = Address.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // A null value is consumed and skipped, so its setter is never called. {"city": null}
        // therefore reads the same as an object with no "city" key.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively. A repeated key calls its setter a second
        // time with the later value.
        switch (_name) {
          case "tag": {
            TypeAdapter<Address.TagEnum> tagEnum_adapter = this.tagEnumAdapter;
            if (tagEnum_adapter == null) {
              this.tagEnumAdapter = tagEnum_adapter = gson.getAdapter(Address.TagEnum.class);
            }
            builder.tag(tagEnum_adapter.read(in));
            continue;
          }
          case "streetAddress": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.streetAddress(string_adapter.read(in));
            continue;
          }
          case "landmark": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.landmark(string_adapter.read(in));
            continue;
          }
          case "pin": {
            TypeAdapter<Integer> integer_adapter = this.integerAdapter;
            if (integer_adapter == null) {
              this.integerAdapter = integer_adapter = gson.getAdapter(Integer.class);
            }
            // The Integer delegate accepts a JSON number or a numeric string. A fraction such as
            // 1.5, or a value beyond int range, makes it throw.
            builder.pin(integer_adapter.read(in));
            continue;
          }
          case "city": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.city(string_adapter.read(in));
            continue;
          }
          case "state": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.state(string_adapter.read(in));
            continue;
          }
          case "country": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.country(string_adapter.read(in));
            continue;
          }
          case "geoLat": {
            TypeAdapter<Double> double__adapter = this.doubleAdapter;
            if (double__adapter == null) {
              this.doubleAdapter = double__adapter = gson.getAdapter(Double.class);
            }
            builder.geoLat(double__adapter.read(in));
            continue;
          }
          case "geoLon": {
            TypeAdapter<Double> double__adapter = this.doubleAdapter;
            if (double__adapter == null) {
              this.doubleAdapter = double__adapter = gson.getAdapter(Double.class);
            }
            builder.geoLon(double__adapter.read(in));
            continue;
          }
          default: {
            // Unknown keys are skipped together with their whole value, nested objects and arrays
            // included, so extra fields do not break parsing. This is the last branch, so it needs
            // no continue.
            in.skipValue();
          }
        }
      }
      // build runs only after the whole object is read, so any check it makes sees the final
      // values.
      in.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      // Fixed label naming the handled type, e.g. TypeAdapter(Address).
      return "TypeAdapter(" + "Address" + ")";
    }

  }
}
