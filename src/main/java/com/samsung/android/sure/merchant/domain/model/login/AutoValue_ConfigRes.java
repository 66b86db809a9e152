/*
 * Holds a record of thirty string settings plus a string-to-string map, and converts it to and
 * from JSON with Gson. The constructor hands every value unchanged to its superclass, while the
 * nested GsonTypeAdapter does the JSON work. Its read method walks an object's members, sends each
 * known name to the matching ConfigRes.Builder setter and finishes with build(). Its write method
 * emits the same names in a fixed order from the record's accessors. Both directions share two
 * delegate adapters, one for String and one for HashMap<String, String>, fetched lazily and cached
 * in volatile fields on first use.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.HashMap;

/**
 * Adds no fields or accessors of its own, so everything it stores and exposes comes from its
 * superclass; the JSON adapter is nested here and is reached as
 * AutoValue_ConfigRes.GsonTypeAdapter.
 */
final class AutoValue_ConfigRes extends $AutoValue_ConfigRes {

  /**
   * Takes thirty String settings followed by the extra-properties map and checks none of them,
   * forwarding all thirty-one arguments by position. Because every setting has the type String,
   * swapping two arguments still compiles and silently stores values under the wrong names, so
   * callers must keep this exact order.
   */
  public AutoValue_ConfigRes(
      String knoxLicenseKey,
      String promotionalBanners,
      String myGPromoterCodes,
      String categoryListOrder,
      String customerCareNumber,
      String customerCareEmail,
      String releasedAppVersionCode,
      String accessoriesWearableList,
      String nachImageKeyWords,
      String timestamp,
      String configId,
      String enabledKycOptions,
      String tvsKycAppLink,
      String tvsKycAppVersion,
      String kredivoKycAppLink,
      String kredivoKycAppVersion,
      String enabledaddons,
      String gfeDefaultEnabledDeviceList,
      String IdentityPageBanner,
      String IdentityPageBannerProper,
      String supportedBankListAndVersion,
      String premiumCutoff,
      String maxBonusPercent,
      String premiumPurchaseEnabled,
      String merchantAppS3Version,
      String preBookModels,
      String preBookEndDate,
      String merchantAppS3Path,
      String merchantDiscountPercentage,
      String minLoanAmount,
      java.util.HashMap<String, String> additionalProperties) {
    // The argument order here must mirror the parameter list above one-for-one, and nothing is
    // validated or changed before the superclass receives it.
    super(
        knoxLicenseKey,
        promotionalBanners,
        myGPromoterCodes,
        categoryListOrder,
        customerCareNumber,
        customerCareEmail,
        releasedAppVersionCode,
        accessoriesWearableList,
        nachImageKeyWords,
        timestamp,
        configId,
        enabledKycOptions,
        tvsKycAppLink,
        tvsKycAppVersion,
        kredivoKycAppLink,
        kredivoKycAppVersion,
        enabledaddons,
        gfeDefaultEnabledDeviceList,
        IdentityPageBanner,
        IdentityPageBannerProper,
        supportedBankListAndVersion,
        premiumCutoff,
        maxBonusPercent,
        premiumPurchaseEnabled,
        merchantAppS3Version,
        preBookModels,
        preBookEndDate,
        merchantAppS3Path,
        merchantDiscountPercentage,
        minLoanAmount,
        additionalProperties);
  }

  /**
   * Turns a JSON object into a ConfigRes through its builder and back again, borrowing the String
   * and map adapters of the Gson instance it is built with. Null JSON maps to a null result and a
   * null ConfigRes writes JSON null, so it handles null in both directions without a nullSafe()
   * wrapper.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ConfigRes> {
    /**
     * Source of the delegate adapters, kept so that lookups can wait until a value first needs
     * them.
     */
    private final Gson gson;
    /**
     * Cached String adapter shared by all thirty string members in both read and write, and null
     * until first use. It is volatile, so a thread that sees a non-null value also sees a fully
     * built adapter. Two threads arriving at once may each fetch one and store it, and the later
     * store wins. Gson returns an equivalent adapter for the same type, so which store wins does
     * not change the result.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Cached adapter for the additionalProperties member only, filled lazily in the same way as
     * the string adapter.
     */
    private volatile TypeAdapter<java.util.HashMap<String, String>> hashMapAdapter;

    /**
     * Stores the Gson instance and nothing else, so creating the adapter triggers no lookup; a
     * Gson with custom String or map adapters changes how every member is parsed and written.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Label for logs and debugging, always the fixed text TypeAdapter(ConfigRes) whatever the
     * state.
     */
    public String toString() {
      return "TypeAdapter(" + "ConfigRes" + ")";
    }

    /**
     * Members may arrive in any order, and a missing member leaves the builder untouched; the
     * result is whatever build() makes from the setters that were called. For example,
     * {"configId":"7","foo":1,"timestamp":null} calls only builder.configId("7"), because foo is
     * unknown and skipped and timestamp is null and skipped.
     */
    @Override
    public ConfigRes read(JsonReader _in) throws IOException {
      // A literal JSON null in place of the object yields null rather than an empty record, and
      // the token is consumed so the caller's reader stays in step.
      if (_in.peek() == JsonToken.NULL) {
        _in.nextNull();
        return null;
      }
      // Anything else here, such as an array or a bare string, makes beginObject throw
      // IllegalStateException, so the read fails instead of producing a partial record.
      _in.beginObject();
      // A fresh builder per call, so no parsed values carry over between reads; the adapter itself
      // keeps only the cached delegates.
      ConfigRes.Builder builder = ConfigRes.builder();
      // Each pass must consume exactly one name and one value, or the reader falls out of step
      // with the object.
      while (_in.hasNext()) {
        // Names are matched exactly and case-sensitively below, so a key spelled customercareemail
        // would not reach the customerCareEmail setter and would be skipped.
        String _name = _in.nextName();
        // Explicit nulls are swallowed before dispatch, so a null member looks the same as an
        // absent one and never calls a setter; a null additionalProperties likewise leaves the map
        // unset.
        if (_in.peek() == JsonToken.NULL) {
          _in.nextNull();
          continue;
        }
        // Each case fetches the shared adapter if needed, reads one value and passes it to the
        // setter of the same name. If a key occurs twice, its setter is called once per
        // occurrence, in document order.
        switch (_name) {
          // With Gson's built-in String adapter, a JSON number or boolean is accepted as text, so
          // {"knoxLicenseKey":123} sets "123", while a nested object or array throws and ends the
          // whole read.
          case "knoxLicenseKey":
            {
              // The volatile field is copied into a local and read once, so the null check and the
              // later call use the same reference even if another thread fills the field
              // meanwhile.
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                // Chained assignment stores the fetched adapter in both the cache and the local,
                // so later cases and write reuse it without another lookup.
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.knoxLicenseKey(adapter.read(_in));
              break;
            }
          case "promotionalBanners":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.promotionalBanners(adapter.read(_in));
              break;
            }
          case "myGPromoterCodes":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.myGPromoterCodes(adapter.read(_in));
              break;
            }
          case "categoryListOrder":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.categoryListOrder(adapter.read(_in));
              break;
            }
          case "customerCareNumber":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.customerCareNumber(adapter.read(_in));
              break;
            }
          case "customerCareEmail":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.customerCareEmail(adapter.read(_in));
              break;
            }
          case "releasedAppVersionCode":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.releasedAppVersionCode(adapter.read(_in));
              break;
            }
          case "accessoriesWearableList":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.accessoriesWearableList(adapter.read(_in));
              break;
            }
          case "nachImageKeyWords":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.nachImageKeyWords(adapter.read(_in));
              break;
            }
          case "timestamp":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.timestamp(adapter.read(_in));
              break;
            }
          case "configId":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.configId(adapter.read(_in));
              break;
            }
          case "enabledKycOptions":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.enabledKycOptions(adapter.read(_in));
              break;
            }
          case "tvsKycAppLink":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.tvsKycAppLink(adapter.read(_in));
              break;
            }
          case "tvsKycAppVersion":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.tvsKycAppVersion(adapter.read(_in));
              break;
            }
          case "kredivoKycAppLink":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.kredivoKycAppLink(adapter.read(_in));
              break;
            }
          case "kredivoKycAppVersion":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.kredivoKycAppVersion(adapter.read(_in));
              break;
            }
          case "enabledaddons":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.enabledaddons(adapter.read(_in));
              break;
            }
          case "gfeDefaultEnabledDeviceList":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.gfeDefaultEnabledDeviceList(adapter.read(_in));
              break;
            }
          // This key and IdentityPageBannerProper begin with an uppercase letter, and the JSON
          // must use that exact casing to be picked up.
          case "IdentityPageBanner":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.IdentityPageBanner(adapter.read(_in));
              break;
            }
          case "IdentityPageBannerProper":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.IdentityPageBannerProper(adapter.read(_in));
              break;
            }
          case "supportedBankListAndVersion":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.supportedBankListAndVersion(adapter.read(_in));
              break;
            }
          // Number-like settings such as this one, maxBonusPercent and minLoanAmount stay strings,
          // because this adapter does no numeric parsing; a JSON number 12.50 arrives as the text
          // the reader produced for it.
          case "premiumCutoff":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.premiumCutoff(adapter.read(_in));
              break;
            }
          case "maxBonusPercent":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.maxBonusPercent(adapter.read(_in));
              break;
            }
          // Flag-like values also stay strings: JSON true becomes the text true through the
          // built-in String adapter, and nothing limits the value to true or false.
          case "premiumPurchaseEnabled":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.premiumPurchaseEnabled(adapter.read(_in));
              break;
            }
          case "merchantAppS3Version":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.merchantAppS3Version(adapter.read(_in));
              break;
            }
          case "preBookModels":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.preBookModels(adapter.read(_in));
              break;
            }
          case "preBookEndDate":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.preBookEndDate(adapter.read(_in));
              break;
            }
          case "merchantAppS3Path":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.merchantAppS3Path(adapter.read(_in));
              break;
            }
          case "merchantDiscountPercentage":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.merchantDiscountPercentage(adapter.read(_in));
              break;
            }
          case "minLoanAmount":
            {
              TypeAdapter<String> adapter = stringAdapter;
              if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
              }
              builder.minLoanAmount(adapter.read(_in));
              break;
            }
          // Extra properties are read from a nested object under this exact key. Unknown top-level
          // members are not collected into it; they fall to the default branch and are dropped.
          case "additionalProperties":
            {
              // The map adapter has its own cache field because its type differs from the string
              // members' type.
              TypeAdapter<java.util.HashMap<String, String>> adapter = hashMapAdapter;
              if (adapter == null) {
                // TypeToken.getParameterized builds the HashMap<String, String> type at runtime,
                // and getAdapter then returns a wildcard-typed adapter, hence the unchecked cast;
                // it holds because the requested type matches the field's type.
                hashMapAdapter =
                    adapter =
                        (TypeAdapter<java.util.HashMap<String, String>>)
                            gson.getAdapter(
                                TypeToken.getParameterized(HashMap.class, String.class, String.class));
              }
              // Gson's map adapter expects an object whose values read as strings, so
              // {"a":"1","b":2} gives a=1 and b=2 as text. A nested object used as a value, or the
              // same key twice inside it, makes the read throw.
              builder.additionalProperties(adapter.read(_in));
              break;
            }
          // Unrecognised members are consumed whole, including nested objects and arrays, so new
          // keys do not break parsing; they are lost, however, when the record is written again.
          default:
            _in.skipValue();
        }
      }
      // Consumes the closing brace, without which an enclosing reader, such as one reading an
      // array of these records, would be left inside this object.
      _in.endObject();
      // Unset settings are handled by the builder; this method adds no defaults and no
      // required-field checks of its own.
      return builder.build();
    }

    /**
     * Writes one JSON object whose thirty-one member names are fixed and always tried in the same
     * order, the constructor's parameter order, however the input was ordered when read.
     */
    @Override
    public void write(JsonWriter _out, ConfigRes object) throws IOException {
      // A null record becomes JSON null, the counterpart of the null case in read.
      if (object == null) {
        _out.nullValue();
        return;
      }
      _out.beginObject();
      // The name is written first and the value follows. For a null value, JsonWriter either emits
      // name: null or, when serializeNulls is off as in Gson's default, drops the pending name so
      // the member disappears from the output.
      _out.name("knoxLicenseKey");
      // Nulls are handled here rather than by the String adapter, so every member follows the same
      // null rule.
      if (object.knoxLicenseKey() == null) {
        _out.nullValue();
      } else {
        // Same lazy cache as in read; if a record is written before any read, the first lookup
        // happens here.
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.knoxLicenseKey());
      }
      _out.name("promotionalBanners");
      if (object.promotionalBanners() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.promotionalBanners());
      }
      _out.name("myGPromoterCodes");
      if (object.myGPromoterCodes() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.myGPromoterCodes());
      }
      _out.name("categoryListOrder");
      if (object.categoryListOrder() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.categoryListOrder());
      }
      _out.name("customerCareNumber");
      if (object.customerCareNumber() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.customerCareNumber());
      }
      _out.name("customerCareEmail");
      if (object.customerCareEmail() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.customerCareEmail());
      }
      _out.name("releasedAppVersionCode");
      if (object.releasedAppVersionCode() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.releasedAppVersionCode());
      }
      _out.name("accessoriesWearableList");
      if (object.accessoriesWearableList() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.accessoriesWearableList());
      }
      _out.name("nachImageKeyWords");
      if (object.nachImageKeyWords() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.nachImageKeyWords());
      }
      _out.name("timestamp");
      if (object.timestamp() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.timestamp());
      }
      _out.name("configId");
      if (object.configId() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.configId());
      }
      _out.name("enabledKycOptions");
      if (object.enabledKycOptions() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.enabledKycOptions());
      }
      _out.name("tvsKycAppLink");
      if (object.tvsKycAppLink() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.tvsKycAppLink());
      }
      _out.name("tvsKycAppVersion");
      if (object.tvsKycAppVersion() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.tvsKycAppVersion());
      }
      _out.name("kredivoKycAppLink");
      if (object.kredivoKycAppLink() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.kredivoKycAppLink());
      }
      _out.name("kredivoKycAppVersion");
      if (object.kredivoKycAppVersion() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.kredivoKycAppVersion());
      }
      _out.name("enabledaddons");
      if (object.enabledaddons() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.enabledaddons());
      }
      _out.name("gfeDefaultEnabledDeviceList");
      if (object.gfeDefaultEnabledDeviceList() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.gfeDefaultEnabledDeviceList());
      }
      // Written with the same uppercase initial that read expects, so output from write can be
      // read back without renaming.
      _out.name("IdentityPageBanner");
      if (object.IdentityPageBanner() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.IdentityPageBanner());
      }
      _out.name("IdentityPageBannerProper");
      if (object.IdentityPageBannerProper() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.IdentityPageBannerProper());
      }
      _out.name("supportedBankListAndVersion");
      if (object.supportedBankListAndVersion() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.supportedBankListAndVersion());
      }
      _out.name("premiumCutoff");
      if (object.premiumCutoff() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.premiumCutoff());
      }
      _out.name("maxBonusPercent");
      if (object.maxBonusPercent() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.maxBonusPercent());
      }
      _out.name("premiumPurchaseEnabled");
      if (object.premiumPurchaseEnabled() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.premiumPurchaseEnabled());
      }
      _out.name("merchantAppS3Version");
      if (object.merchantAppS3Version() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.merchantAppS3Version());
      }
      _out.name("preBookModels");
      if (object.preBookModels() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.preBookModels());
      }
      _out.name("preBookEndDate");
      if (object.preBookEndDate() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.preBookEndDate());
      }
      _out.name("merchantAppS3Path");
      if (object.merchantAppS3Path() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.merchantAppS3Path());
      }
      _out.name("merchantDiscountPercentage");
      if (object.merchantDiscountPercentage() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.merchantDiscountPercentage());
      }
      // Adding a setting needs a case in read and a block here with the same key; otherwise it is
      // dropped on one side of the round trip.
      _out.name("minLoanAmount");
      if (object.minLoanAmount() == null) {
        _out.nullValue();
      } else {
        TypeAdapter<String> adapter = stringAdapter;
        if (adapter == null) {
          stringAdapter = adapter = gson.getAdapter(String.class);
        }
        adapter.write(_out, object.minLoanAmount());
      }
      // The map is written as a nested JSON object under one key, not merged into the top level,
      // which matches how read expects it.
      _out.name("additionalProperties");
      if (object.additionalProperties() == null) {
        _out.nullValue();
      } else {
        // Shares the lazily filled map adapter with read, so whichever method runs first pays for
        // the lookup.
        TypeAdapter<java.util.HashMap<String, String>> adapter = hashMapAdapter;
        if (adapter == null) {
          hashMapAdapter =
              adapter =
                  (TypeAdapter<java.util.HashMap<String, String>>)
                      gson.getAdapter(
                          TypeToken.getParameterized(HashMap.class, String.class, String.class));
        }
        // Entries come out in the HashMap's iteration order, which does not follow insertion
        // order, so keys may appear in a different order from the one they were read in.
        adapter.write(_out, object.additionalProperties());
      }
      // Because every member name is always tried, the output's shape depends only on which values
      // are null and on the writer's null setting.
      _out.endObject();
    }
  }
}
