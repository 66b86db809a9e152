/*
 * Converts the twelve-property PurchaseFullResData value to and from JSON objects with Gson's
 * streaming reader and writer. The outer class only forwards constructor arguments to its
 * superclass. The nested GsonTypeAdapter does all conversion, handing each property to a Gson
 * adapter for Boolean, Integer or String that it looks up on first use and then caches. Reading
 * fills a PurchaseFullResData.Builder key by key and calls build() once the object ends. Writing
 * walks the accessors in a fixed order and emits one key per property, and both directions use the
 * same twelve key strings, so a written object reads back into equal property values.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete subclass whose only members are a constructor and the adapter; property storage and
 * accessors come from the superclass.
 */
final class AutoValue_PurchaseFullResData extends $AutoValue_PurchaseFullResData {

  /**
   * Arguments are positional and passed on in the same order, so a new property must take the same
   * position here and in the superclass constructor or values land in the wrong fields; every
   * parameter is a boxed type, so any of them may be null.
   */
  public AutoValue_PurchaseFullResData(final Boolean stateConfict, final Boolean districtConfict, final Boolean kycAddrInRange, final Boolean creditUpDone, final Boolean skipNach, final String rejectReason, final String purchaseType, final String imei, final Boolean acGatorStatus, final Integer instaPullStatus, final String loanAgreementUrl, final Boolean isBundleSerialNumberRequired) {
    super(stateConfict, districtConfict, kycAddrInRange, creditUpDone, skipNach, rejectReason, purchaseType, imei, acGatorStatus, instaPullStatus, loanAgreementUrl, isBundleSerialNumberRequired);
  }

  /**
   * Each adapter instance is bound to one Gson, so any custom adapter registered on that Gson for
   * Boolean, Integer or String is the one used for these properties.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PurchaseFullResData> {
    /**
     * Shared by all seven Boolean properties; it starts null and is filled on the first Boolean
     * read or write. It is volatile so a thread that sees it non-null also sees a fully built
     * adapter.
     */
    private volatile TypeAdapter<Boolean> boolean__adapter;
    /**
     * Used only for instaPullStatus and filled lazily like the other cached adapters.
     */
    private volatile TypeAdapter<Integer> integer_adapter;
    /**
     * Shared by rejectReason, purchaseType, imei and loanAgreementUrl.
     */
    private volatile TypeAdapter<String> string_adapter;
    /**
     * Source of every delegate adapter; kept so each lookup can wait until a property of that type
     * is first met.
     */
    private final Gson gson;
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }
    /**
     * Gives a readable label in Gson diagnostics, here "TypeAdapter(PurchaseFullResData)".
     */
    @Override public String toString() {
      return "TypeAdapter(" + "PurchaseFullResData" + ")";
    }
    /**
     * Returns null for a JSON null and otherwise reads one object and returns the built value;
     * errors raised by the reader or by a delegate, such as a token that is neither null nor an
     * object start, propagate to the caller.
     */
    @Override public PurchaseFullResData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      final PurchaseFullResData.Builder builder = PurchaseFullResData.builder();
      while (jsonReader.hasNext()) {
        // Matching in the switch below is exact and case-sensitive, so a key spelled
        // "StateConfict" falls to the default branch and is skipped.
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and ignored, so its setter is never called
        // and the property keeps whatever the builder holds by default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A repeated key calls its setter again and the later value wins; for example
        // {"skipNach":false,"skipNach":true} yields skipNach true.
        switch (_name) {
          case "stateConfict":
            {
              // Copies the volatile field into a local so it is read only once. If two threads
              // race here, both call getAdapter and the later store replaces the earlier one,
              // which costs a repeated lookup but gives no wrong result.
              TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
              if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = boolean__adapter;
              }
              builder.stateConfict(boolean__adapter.read(jsonReader));
              break;
            }
          case "districtConfict":
            {
              TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
              if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = boolean__adapter;
              }
              builder.districtConfict(boolean__adapter.read(jsonReader));
              break;
            }
          case "kycAddrInRange":
            {
              TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
              if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = boolean__adapter;
              }
              builder.kycAddrInRange(boolean__adapter.read(jsonReader));
              break;
            }
          case "creditUpDone":
            {
              TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
              if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = boolean__adapter;
              }
              builder.creditUpDone(boolean__adapter.read(jsonReader));
              break;
            }
          case "skipNach":
            {
              TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
              if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = boolean__adapter;
              }
              builder.skipNach(boolean__adapter.read(jsonReader));
              break;
            }
          // Gson's String adapter also accepts a JSON number or boolean and returns its text, so
          // {"rejectReason":42} sets rejectReason to "42".
          case "rejectReason":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.rejectReason(string_adapter.read(jsonReader));
              break;
            }
          case "purchaseType":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.purchaseType(string_adapter.read(jsonReader));
              break;
            }
          case "imei":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.imei(string_adapter.read(jsonReader));
              break;
            }
          case "acGatorStatus":
            {
              TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
              if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = boolean__adapter;
              }
              builder.acGatorStatus(boolean__adapter.read(jsonReader));
              break;
            }
          // The number is parsed by this Gson's Integer adapter, so a fractional value such as 1.5
          // fails there instead of being rounded.
          case "instaPullStatus":
            {
              TypeAdapter<Integer> integer_adapter = this.integer_adapter;
              if (integer_adapter == null) {
                integer_adapter = gson.getAdapter(Integer.class);
                this.integer_adapter = integer_adapter;
              }
              builder.instaPullStatus(integer_adapter.read(jsonReader));
              break;
            }
          case "loanAgreementUrl":
            {
              TypeAdapter<String> string_adapter = this.string_adapter;
              if (string_adapter == null) {
                string_adapter = gson.getAdapter(String.class);
                this.string_adapter = string_adapter;
              }
              builder.loanAgreementUrl(string_adapter.read(jsonReader));
              break;
            }
          case "isBundleSerialNumberRequired":
            {
              TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
              if (boolean__adapter == null) {
                boolean__adapter = gson.getAdapter(Boolean.class);
                this.boolean__adapter = boolean__adapter;
              }
              builder.isBundleSerialNumberRequired(boolean__adapter.read(jsonReader));
              break;
            }
          // Keys not listed above are skipped whole, nested objects and arrays included, so extra
          // keys in the input do not stop parsing.
          default:
            {
              jsonReader.skipValue();
            }
        }
      }
      // Checks that the object closes here and leaves the reader just after it, so an enclosing
      // adapter can continue.
      jsonReader.endObject();
      // build() runs only after every key is consumed; whether unset properties are allowed is
      // decided by the builder.
      return builder.build();
    }

    /**
     * Writes null for a null object and otherwise an object with all twelve keys in the order
     * below.
     */
    @Override public void write(JsonWriter jsonWriter, PurchaseFullResData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each key is named before its value is checked, so a null property still writes its key
      // followed by nullValue(). Whether that pair reaches the output depends on the writer's
      // serializeNulls setting, because Gson's JsonWriter drops a name whose value is null when
      // that setting is off.
      jsonWriter.name("stateConfict");
      if (object.stateConfict() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          boolean__adapter = gson.getAdapter(Boolean.class);
          this.boolean__adapter = boolean__adapter;
        }
        boolean__adapter.write(jsonWriter, object.stateConfict());
      }
      jsonWriter.name("districtConfict");
      if (object.districtConfict() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          boolean__adapter = gson.getAdapter(Boolean.class);
          this.boolean__adapter = boolean__adapter;
        }
        boolean__adapter.write(jsonWriter, object.districtConfict());
      }
      jsonWriter.name("kycAddrInRange");
      if (object.kycAddrInRange() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          boolean__adapter = gson.getAdapter(Boolean.class);
          this.boolean__adapter = boolean__adapter;
        }
        boolean__adapter.write(jsonWriter, object.kycAddrInRange());
      }
      jsonWriter.name("creditUpDone");
      if (object.creditUpDone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          boolean__adapter = gson.getAdapter(Boolean.class);
          this.boolean__adapter = boolean__adapter;
        }
        boolean__adapter.write(jsonWriter, object.creditUpDone());
      }
      jsonWriter.name("skipNach");
      if (object.skipNach() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          boolean__adapter = gson.getAdapter(Boolean.class);
          this.boolean__adapter = boolean__adapter;
        }
        boolean__adapter.write(jsonWriter, object.skipNach());
      }
      jsonWriter.name("rejectReason");
      if (object.rejectReason() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.rejectReason());
      }
      jsonWriter.name("purchaseType");
      if (object.purchaseType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.purchaseType());
      }
      jsonWriter.name("imei");
      if (object.imei() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.imei());
      }
      jsonWriter.name("acGatorStatus");
      if (object.acGatorStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          boolean__adapter = gson.getAdapter(Boolean.class);
          this.boolean__adapter = boolean__adapter;
        }
        boolean__adapter.write(jsonWriter, object.acGatorStatus());
      }
      jsonWriter.name("instaPullStatus");
      if (object.instaPullStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
        if (integer_adapter == null) {
          integer_adapter = gson.getAdapter(Integer.class);
          this.integer_adapter = integer_adapter;
        }
        integer_adapter.write(jsonWriter, object.instaPullStatus());
      }
      jsonWriter.name("loanAgreementUrl");
      if (object.loanAgreementUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          string_adapter = gson.getAdapter(String.class);
          this.string_adapter = string_adapter;
        }
        string_adapter.write(jsonWriter, object.loanAgreementUrl());
      }
      jsonWriter.name("isBundleSerialNumberRequired");
      if (object.isBundleSerialNumberRequired() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean__adapter = this.boolean__adapter;
        if (boolean__adapter == null) {
          boolean__adapter = gson.getAdapter(Boolean.class);
          this.boolean__adapter = boolean__adapter;
        }
        boolean__adapter.write(jsonWriter, object.isBundleSerialNumberRequired());
      }
      // Closes the object opened above; the writer stays inside it until this runs.
      jsonWriter.endObject();
    }

  }

}
