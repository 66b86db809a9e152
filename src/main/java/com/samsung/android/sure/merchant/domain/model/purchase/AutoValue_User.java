/*
 * Defines the concrete User value class and a Gson TypeAdapter that turns a User into a flat JSON
 * object and back. The constructor only forwards its 38 values, in order, to $AutoValue_User,
 * which supplies the accessors that write() reads. GsonTypeAdapter.write emits one JSON member per
 * property in a fixed order. It uses String, Integer, Boolean and User.GenderEnum delegates, which
 * it fetches from the supplied Gson the first time each type is needed and then caches in fields.
 * read() walks the members of an incoming object in any order, feeds each known non-null one to a
 * User.Builder, skips the rest and finishes with builder.build(); because both methods use the
 * same member names, what write produces is what read accepts.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds no fields or behaviour of its own: all state and accessors come from $AutoValue_User, and
 * the only other member is the nested Gson adapter. Being package-private and final, it can only
 * be named inside this package and cannot be subclassed.
 */
final class AutoValue_User extends $AutoValue_User {

    /**
     * Takes one argument per User property: 33 Strings, an Integer age, a User.GenderEnum gender
     * and three Booleans (whatsapp_opt_in, indo_dmi_bpjs, consent). Every parameter is a reference
     * type, and this constructor does no checking of its own before passing them on.
     */
    public AutoValue_User(
            String firstName,
            String lastName,
            String DOB,
            String dobStr,
            String emailId,
            String aadhaarId,
            String nikIndonesia,
            String PAN,
            String DL,
            String voterId,
            String placeOfBirth,
            Integer age,
            User.GenderEnum gender,
            String mobileNumber,
            String alternateNumber,
            String landlineNumber,
            String kycPincode,
            Boolean whatsapp_opt_in,
            Boolean indo_dmi_bpjs,
            String geoLat,
            String geoLon,
            Boolean consent,
            String nationalId,
            String idCardVN,
            String otpVN,
            String IdIssueDate,
            String IdExpiryDate,
            String initialDeviceSkuCode,
            String titleName,
            String suffixName,
            String middleName,
            String PASSPORT_PH,
            String DL_PH,
            String POSTAL_PH,
            String PRC_PH,
            String SSS_PH,
            String UMID_PH,
            String PHILSYS_PH){
    // Arguments are positional and must follow the super constructor's parameter order exactly.
    // Because 33 of them are Strings, swapping two neighbours such as geoLat and geoLon still
    // compiles but stores each value under the other property, so a new property has to go in at
    // the same position here and in the parent.
    super( firstName, lastName, DOB, dobStr, emailId, aadhaarId, nikIndonesia, PAN, DL, voterId,
            placeOfBirth, age, gender, mobileNumber, alternateNumber, landlineNumber, kycPincode,
            whatsapp_opt_in, indo_dmi_bpjs, geoLat, geoLon, consent, nationalId, idCardVN, otpVN,
            IdIssueDate, IdExpiryDate, initialDeviceSkuCode, titleName, suffixName, middleName,
            PASSPORT_PH,  DL_PH,  POSTAL_PH,  PRC_PH,  SSS_PH, UMID_PH,PHILSYS_PH );
  }



  /**
   * Serializes a User to a single JSON object and reads one back. Apart from the Gson it was
   * given, its only state is the four cached delegate adapters, so one instance can serve any
   * number of reads and writes.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<User> {
    /**
     * Queried only lazily, on the first non-null value of each type during write() or read(),
     * never in the constructor.
     */
    private final Gson gson;
    /**
     * Cached delegate shared by all 33 String properties, null until first needed. volatile makes
     * a reference stored by one thread visible to the others; two threads racing on it may each
     * call gson.getAdapter once, and each then uses the adapter it fetched.
     */
    private volatile TypeAdapter<String> stringAdapter;
    /**
     * Cached delegate for age, the only Integer property, filled the same lazy way.
     */
    private volatile TypeAdapter<Integer> integerAdapter;
    private volatile TypeAdapter<User.GenderEnum> genderEnumAdapter;
    /**
     * Cached delegate shared by the three Boolean properties whatsapp_opt_in, indo_dmi_bpjs and
     * consent.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;

    /**
     * Only stores the Gson, so building an adapter costs nothing and does no lookups.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Writes either a JSON null for a null User or one object holding all 38 properties in
     * constructor order. Each property writes its name first and then either nullValue() or the
     * delegate's output, because JsonWriter needs a value after every name. Whether null members
     * appear depends on the writer: with serializeNulls off, JsonWriter drops the pending name
     * along with the null. A User with only firstName "Ana" then gives {"firstName":"Ana"}, and
     * with nulls serialized it gives {"firstName":"Ana","lastName":null,...}.
     */
    @Override
    public void write(JsonWriter jsonWriter, User object) throws IOException {
      // A null User becomes the JSON literal null, not an empty object, and read() turns that back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // From here to endObject the member names are the wire format. Each must match its case
      // label in read() exactly, or a written value would be skipped as unknown when read back.
      jsonWriter.beginObject();
      jsonWriter.name("firstName");
      // Null is written directly instead of being handed to the delegate, so the lazy lookup below
      // runs only for a non-null value.
      if (object.firstName() == null) {
        jsonWriter.nullValue();
      } else {
        // Copying the volatile field into a local means the null check and the write below use the
        // same reference, with just one volatile read.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          // The chained assignment caches the adapter in the field and the local at once; after
          // the first non-null String property, every later one finds it already set.
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        // The delegate writes the value after the pending name; for a String that is a quoted JSON
        // string, with escaping done by JsonWriter.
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
      // DOB and dobStr are separate properties with separate keys; nothing here derives one from
      // the other or checks that they agree.
      jsonWriter.name("DOB");
      if (object.DOB() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.DOB());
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
      jsonWriter.name("nikIndonesia");
      if (object.nikIndonesia() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.nikIndonesia());
      }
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
      // DL here and DL_PH further down are distinct keys for distinct properties, and each
      // round-trips on its own.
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
      jsonWriter.name("placeOfBirth");
      if (object.placeOfBirth() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.placeOfBirth());
      }
      // age goes through the Integer delegate, which writes a JSON number, e.g. 34 rather than
      // "34".
      jsonWriter.name("age");
      if (object.age() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
        if (integerAdapter == null) {
          this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
        }
        integerAdapter.write(jsonWriter, object.age());
      }
      // Writes the gender constant as a JSON string, using its name unless a @SerializedName value
      // overrides it.
      jsonWriter.name("gender");
      if (object.gender() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User.GenderEnum> genderEnumAdapter = this.genderEnumAdapter;
        if (genderEnumAdapter == null) {
          this.genderEnumAdapter = genderEnumAdapter = gson.getAdapter(User.GenderEnum.class);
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
      jsonWriter.name("alternateNumber");
      if (object.alternateNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.alternateNumber());
      }
      jsonWriter.name("landlineNumber");
      if (object.landlineNumber() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.landlineNumber());
      }
      jsonWriter.name("kycPincode");
      if (object.kycPincode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.kycPincode());
      }
      // Boolean properties are written as the JSON literals true or false, not as strings.
      jsonWriter.name("whatsapp_opt_in");
      if (object.whatsapp_opt_in() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.whatsapp_opt_in());
      }
      jsonWriter.name("indo_dmi_bpjs");
      if (object.indo_dmi_bpjs() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.indo_dmi_bpjs());
      }
      // geoLat and geoLon are Strings, so coordinates go out as JSON strings such as "12.97", with
      // no number formatting or rounding here.
      jsonWriter.name("geoLat");
      if (object.geoLat() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.geoLat());
      }
      jsonWriter.name("geoLon");
      if (object.geoLon() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.geoLon());
      }
      // A null consent is written as null or dropped, never as false, so a reader can tell "not
      // given" apart from false.
      jsonWriter.name("consent");
      if (object.consent() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        if (booleanAdapter == null) {
          this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
        }
        booleanAdapter.write(jsonWriter, object.consent());
      }
      jsonWriter.name("nationalId");
      if (object.nationalId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.nationalId());
      }
      jsonWriter.name("idCardVN");
      if (object.idCardVN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.idCardVN());
      }
      jsonWriter.name("otpVN");
      if (object.otpVN() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.otpVN());
      }
      jsonWriter.name("IdIssueDate");
      if (object.IdIssueDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.IdIssueDate());
      }
      // Issue and expiry dates are plain Strings; no date format is parsed or checked on either
      // side of the adapter.
      jsonWriter.name("IdExpiryDate");
      if (object.IdExpiryDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.IdExpiryDate());
      }
      jsonWriter.name("initialDeviceSkuCode");
      if (object.initialDeviceSkuCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.initialDeviceSkuCode());
      }
      jsonWriter.name("titleName");
      if (object.titleName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.titleName());
      }
      jsonWriter.name("suffixName");
      if (object.suffixName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.suffixName());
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
      // The seven *_PH properties are plain Strings written in constructor order. A new property
      // needs a block here, a case in read() and a constructor argument, all with the same name.
      jsonWriter.name("PASSPORT_PH");
      if (object.PASSPORT_PH() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.PASSPORT_PH());
      }
      jsonWriter.name("DL_PH");
      if (object.DL_PH() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.DL_PH());
      }
      jsonWriter.name("POSTAL_PH");
      if (object.POSTAL_PH() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.POSTAL_PH());
      }
      jsonWriter.name("PRC_PH");
      if (object.PRC_PH() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.PRC_PH());
      }
      jsonWriter.name("SSS_PH");
      if (object.SSS_PH() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.SSS_PH());
      }
      jsonWriter.name("UMID_PH");
      if (object.UMID_PH() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.UMID_PH());
      }
      jsonWriter.name("PHILSYS_PH");
      if (object.PHILSYS_PH() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.PHILSYS_PH());
      }
      // Closes the object opened by beginObject; if any delegate throws before this point, the
      // writer is left inside an unclosed object.
      jsonWriter.endObject();
    }

    /**
     * Accepts null or one JSON object whose members may come in any order. Each known non-null
     * member goes to its builder setter, and everything else is consumed with no effect. For
     * example, {"age":30,"firstName":null,"extra":[1,2]} calls only builder.age(30): firstName is
     * never set, and the whole extra array is skipped. A name that appears twice calls its setter
     * twice, so the later value is passed last.
     */
    @Override
    public User read(JsonReader jsonReader) throws IOException {
      // peek() must come before beginObject(): a literal null has to be consumed with nextNull(),
      // because beginObject() throws on any token that is not an opening brace.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The builder collects values as they arrive, which is why members may come in any order;
      // nothing is built until the whole object has been read.
      User.Builder builder = User.builder();
      while (jsonReader.hasNext()) {
        // Names are matched exactly, including case, so "dob" or "firstname" fall through to the
        // default branch and are ignored.
        String _name = jsonReader.nextName();
        // A JSON null member is consumed and its setter skipped, so that property stays unset in
        // the builder. Consuming it is required, or the next nextName() would fail on the unread
        // value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Each case reads exactly one value, which leaves the reader at the next name or at the
        // closing brace for hasNext().
        switch (_name) {
          case "firstName": {
            // Same fetch-and-cache step as in write() and the same field, so whichever method runs
            // first fills it for the other.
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
          case "DOB": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.DOB(stringAdapter.read(jsonReader));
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
          case "nikIndonesia": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.nikIndonesia(stringAdapter.read(jsonReader));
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
          case "placeOfBirth": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.placeOfBirth(stringAdapter.read(jsonReader));
            break;
          }
          case "age": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            // Gson's Integer adapter throws a JsonSyntaxException when the value is not an
            // integer, for example 30.5, and that exception ends the whole read.
            builder.age(integerAdapter.read(jsonReader));
            break;
          }
          case "gender": {
            TypeAdapter<User.GenderEnum> genderEnumAdapter = this.genderEnumAdapter;
            if (genderEnumAdapter == null) {
              this.genderEnumAdapter = genderEnumAdapter = gson.getAdapter(User.GenderEnum.class);
            }
            // With Gson's default enum adapter, a string that matches no constant, such as "X",
            // reads as null and reaches builder.gender as null instead of failing the read.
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
          case "alternateNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.alternateNumber(stringAdapter.read(jsonReader));
            break;
          }
          case "landlineNumber": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.landlineNumber(stringAdapter.read(jsonReader));
            break;
          }
          case "kycPincode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.kycPincode(stringAdapter.read(jsonReader));
            break;
          }
          case "whatsapp_opt_in": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            // Gson's Boolean adapter also accepts a JSON string and parses it with
            // Boolean.parseBoolean, so "TRUE" reads as true, while "yes" reads as false without
            // error.
            builder.whatsapp_opt_in(booleanAdapter.read(jsonReader));
            break;
          }
          case "indo_dmi_bpjs": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.indo_dmi_bpjs(booleanAdapter.read(jsonReader));
            break;
          }
          case "geoLat": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            // Gson's String adapter also accepts a bare JSON number, so a numeric 12.97 reads as
            // the string "12.97", as does the quoted form.
            builder.geoLat(stringAdapter.read(jsonReader));
            break;
          }
          case "geoLon": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.geoLon(stringAdapter.read(jsonReader));
            break;
          }
          case "consent": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
              this.booleanAdapter = booleanAdapter = gson.getAdapter(Boolean.class);
            }
            builder.consent(booleanAdapter.read(jsonReader));
            break;
          }
          case "nationalId": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.nationalId(stringAdapter.read(jsonReader));
            break;
          }
          case "idCardVN": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            // idCardVN and otpVN are stored as read, with no length or format check in this
            // adapter.
            builder.idCardVN(stringAdapter.read(jsonReader));
            break;
          }
          case "otpVN": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.otpVN(stringAdapter.read(jsonReader));
            break;
          }
          case "IdIssueDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.IdIssueDate(stringAdapter.read(jsonReader));
            break;
          }
          case "IdExpiryDate": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.IdExpiryDate(stringAdapter.read(jsonReader));
            break;
          }
          case "initialDeviceSkuCode": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.initialDeviceSkuCode(stringAdapter.read(jsonReader));
            break;
          }
          case "titleName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.titleName(stringAdapter.read(jsonReader));
            break;
          }
          case "suffixName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.suffixName(stringAdapter.read(jsonReader));
            break;
          }
          case "middleName": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.middleName(stringAdapter.read(jsonReader));
            break;
          }
          case "PASSPORT_PH": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            // Each *_PH case mirrors its block in write(), passing the string through unchanged,
            // with no trimming or validation.
            builder.PASSPORT_PH(stringAdapter.read(jsonReader));
            break;
          }
          case "DL_PH": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.DL_PH(stringAdapter.read(jsonReader));
            break;
          }
          case "POSTAL_PH": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.POSTAL_PH(stringAdapter.read(jsonReader));
            break;
          }
          case "PRC_PH": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.PRC_PH(stringAdapter.read(jsonReader));
            break;
          }
          case "SSS_PH": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.SSS_PH(stringAdapter.read(jsonReader));
            break;
          }
          case "UMID_PH": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.UMID_PH(stringAdapter.read(jsonReader));
            break;
          }
          case "PHILSYS_PH": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            builder.PHILSYS_PH(stringAdapter.read(jsonReader));
            break;
          }
          // Unknown members are skipped whole, including nested objects or arrays, so extra fields
          // from the sender do not break the read or shift the reader's position.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The loop ends only when hasNext() is false, so the closing brace is next; endObject()
      // consumes it and leaves the reader just past this object.
      jsonReader.endObject();
      // Properties that were absent, null or unknown were never passed to the builder, so the
      // built User gets whatever build() gives an unset property.
      return builder.build();
    }

    @Override
    public String toString() {
      // A fixed label naming the handled type; it uses no instance state, so every adapter
      // instance prints the same text.
      return "TypeAdapter(" + "User" + ")";
    }
  }
}
