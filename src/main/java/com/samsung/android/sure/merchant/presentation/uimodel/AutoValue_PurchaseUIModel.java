/*
 * Converts purchase data between Java objects and JSON, and provides a concrete class for building
 * the purchase UI model directly. The outer class only forwards its 24 constructor arguments to
 * PurchaseUIModel. The nested GsonTypeAdapter writes a PurchaseUIModelBase as one JSON object,
 * with keys in a fixed order, by calling each getter. It reads such an object back by feeding each
 * recognised key into a PurchaseUIModelBase builder, then builds it. Both directions use the same
 * lazily filled per-type adapter fields, which are obtained from the Gson instance passed to the
 * constructor.
 */
package com.samsung.android.sure.merchant.presentation.uimodel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.offers.Loan;
import com.samsung.android.sure.merchant.domain.model.offers.Offer;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.Bank;
import com.samsung.android.sure.merchant.domain.model.purchase.User;

import java.io.IOException;
import java.util.Map;

/**
 * Adds no fields or behaviour of its own, so all state and accessors come from PurchaseUIModel,
 * and this class exists to be instantiated and to host the nested JSON adapter.
 */
public final class AutoValue_PurchaseUIModel extends PurchaseUIModel {
  /**
   * Accepts the 24 purchase values in exactly the order PurchaseUIModel's constructor expects. Any
   * null checks or copying of the object arguments and the map happen, if at all, in the
   * superclass.
   */
  public AutoValue_PurchaseUIModel(String purchaseId,
                                      String orderId,
                                      String reason,
                                      String state,
                                      Long stateValue,
                                      Long flagValue,
                                      String promoterCode,
                                      NbfcTagEnum nbfcTag,
                                      Offer offer,
                                      Loan totalLoan,
                                      String createdAt,
                                      User user,
                                      Address address,
                                      Bank bank,
                                      Map<String, String> demographics,
                                      String contactId,
                                      Boolean updateAddressRequired,
                                      Boolean creditUpDone,
                                      String purchaseType,
                                      Boolean skipNach,
                                      Boolean acGatorStatus,
                                      Integer instaPullStatus,
                                      String selectedImei,
                                      String loanAgreementUrl) {
    // Arguments are positional and several share a type (ten Strings, four Booleans, two Longs),
    // so swapping two of them here compiles but silently stores values in the wrong properties.
    super(purchaseId, orderId, reason, state, stateValue, flagValue, promoterCode, nbfcTag,
            offer, totalLoan, createdAt, user, address, bank, demographics, contactId,
            updateAddressRequired, creditUpDone, purchaseType, skipNach, acGatorStatus,
            instaPullStatus, selectedImei, loanAgreementUrl);
  }

  /**
   * Serialises the base type PurchaseUIModelBase, not this subclass. read() returns whatever
   * PurchaseUIModelBase.Builder.build() produces, so the JSON mapping is decoupled from the
   * concrete class above.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PurchaseUIModelBase> {

    /**
     * Source of every delegate adapter. Keys are mapped by hand in write() and read(), but the
     * value encoding of each field follows this Gson's configuration and any adapters registered
     * on it.
     */
    private final Gson gson;
    /**
     * Each adapter field starts null and is filled the first time a non-null value of that type is
     * written or read. An object whose fields are all null therefore never triggers a Gson lookup.
     * volatile makes a value stored by one thread visible to others; two threads racing may both
     * look up and store an adapter.
     */
    private volatile TypeAdapter<String> stringAdapter;
    private volatile TypeAdapter<Long> longAdapter;
    private volatile TypeAdapter<NbfcTagEnum> nbfcTagEnumAdapter;
    private volatile TypeAdapter<Offer> offerAdapter;
    private volatile TypeAdapter<Loan> loanAdapter;
    private volatile TypeAdapter<User> userAdapter;
    private volatile TypeAdapter<Address> addressAdapter;
    private volatile TypeAdapter<Bank> bankAdapter;
    private volatile TypeAdapter<Map<String, String>> mapStringStringAdapter;
    /**
     * Shared by the four Boolean properties (update-address, credit-up, skipNach, acGatorStatus),
     * just as stringAdapter is shared by all ten String properties.
     */
    private volatile TypeAdapter<Boolean> booleanAdapter;
    private volatile TypeAdapter<Integer> integerAdapter;

    /**
     * Performs no lookups here, so constructing the adapter is cheap, and errors from missing
     * delegate adapters only surface during the first write or read that needs them.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Emits all 24 keys in declaration order regardless of which values are set, so the output's
     * shape does not depend on the object's contents. Unchecked suppression covers the cast of the
     * map adapter.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PurchaseUIModelBase object) throws IOException {
      // A null model becomes a JSON null rather than an empty object, mirroring read(), which maps
      // a JSON null back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // beginObject and the matching endObject at the end must bracket every name/value pair. An
      // exception from any delegate in between leaves the writer mid-object.
      jsonWriter.beginObject();
      // For a null property the name is written and then nullValue(). With JsonWriter's
      // serializeNulls on this yields "purchaseId":null; with it off the writer drops the pending
      // name as well. For example, a model with only purchaseId "p1" set becomes
      // {"purchaseId":"p1"} in the second case.
      jsonWriter.name("purchaseId");
      if (object.getPurchaseId() == null) {
        jsonWriter.nullValue();
      } else {
        // The field is read once into a local so the null check and the use see the same reference
        // even if another thread stores into the field in between.
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          // Chained assignment caches the looked-up adapter in the field and the local at once, so
          // later String properties in this and later calls skip the lookup.
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getPurchaseId());
      }
      jsonWriter.name("orderId");
      if (object.getOrderId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getOrderId());
      }
      jsonWriter.name("reason");
      if (object.getReason() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getReason());
      }
      jsonWriter.name("state");
      if (object.getState() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getState());
      }
      // stateValue and flagValue both go through the Long adapter, so their JSON form, normally a
      // number, follows the Gson configuration, for example a long serialisation policy.
      jsonWriter.name("stateValue");
      if (object.getStateValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long_adapter = this.longAdapter;
        if (long_adapter == null) {
          this.longAdapter = long_adapter = this.gson.getAdapter(Long.class);
        }
        long_adapter.write(jsonWriter, object.getStateValue());
      }
      jsonWriter.name("flagValue");
      if (object.getFlagValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Long> long_adapter = this.longAdapter;
        if (long_adapter == null) {
          this.longAdapter = long_adapter = this.gson.getAdapter(Long.class);
        }
        long_adapter.write(jsonWriter, object.getFlagValue());
      }
      jsonWriter.name("promoterCode");
      if (object.getPromoterCode() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getPromoterCode());
      }
      // The enum is encoded by whatever adapter Gson returns for NbfcTagEnum, so its wire form is
      // defined there and must match what read() expects from the same Gson.
      jsonWriter.name("nbfcTag");
      if (object.getNbfcTag() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<NbfcTagEnum> nbfcTagEnum_adapter = this.nbfcTagEnumAdapter;
        if (nbfcTagEnum_adapter == null) {
          this.nbfcTagEnumAdapter = nbfcTagEnum_adapter = this.gson.getAdapter(NbfcTagEnum.class);
        }
        nbfcTagEnum_adapter.write(jsonWriter, object.getNbfcTag());
      }
      // Nested objects (offer, totalLoan, user, address, bank) are delegated whole, so their inner
      // keys are decided by their own adapters, not by this class.
      jsonWriter.name("offer");
      if (object.getOffer() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Offer> offer_adapter = this.offerAdapter;
        if (offer_adapter == null) {
          this.offerAdapter = offer_adapter = this.gson.getAdapter(Offer.class);
        }
        offer_adapter.write(jsonWriter, object.getOffer());
      }
      jsonWriter.name("totalLoan");
      if (object.getTotalLoan() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Loan> loan_adapter = this.loanAdapter;
        if (loan_adapter == null) {
          this.loanAdapter = loan_adapter = this.gson.getAdapter(Loan.class);
        }
        loan_adapter.write(jsonWriter, object.getTotalLoan());
      }
      jsonWriter.name("createdAt");
      if (object.getCreatedAt() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCreatedAt());
      }
      jsonWriter.name("user");
      if (object.getUser() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<User> user_adapter = this.userAdapter;
        if (user_adapter == null) {
          this.userAdapter = user_adapter = this.gson.getAdapter(User.class);
        }
        user_adapter.write(jsonWriter, object.getUser());
      }
      jsonWriter.name("address");
      if (object.getAddress() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Address> address_adapter = this.addressAdapter;
        if (address_adapter == null) {
          this.addressAdapter = address_adapter = this.gson.getAdapter(Address.class);
        }
        address_adapter.write(jsonWriter, object.getAddress());
      }
      jsonWriter.name("bank");
      if (object.getBank() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Bank> bank_adapter = this.bankAdapter;
        if (bank_adapter == null) {
          this.bankAdapter = bank_adapter = this.gson.getAdapter(Bank.class);
        }
        bank_adapter.write(jsonWriter, object.getBank());
      }
      jsonWriter.name("demographics");
      if (object.getDemographics() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Map<String, String>> map__string_string_adapter = this.mapStringStringAdapter;
        if (map__string_string_adapter == null) {
          // A Map<String,String> type cannot be expressed by a class literal, so the parameterised
          // TypeToken is built at runtime. Gson returns a wildcard-typed adapter, hence the
          // unchecked cast suppressed on the method.
          this.mapStringStringAdapter = map__string_string_adapter = (TypeAdapter<Map<String, String>>) this.gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
        }
        map__string_string_adapter.write(jsonWriter, object.getDemographics());
      }
      jsonWriter.name("contactId");
      if (object.getContactId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getContactId());
      }
      // The JSON key carries an "is" prefix while the getter does not. read() matches the same
      // prefixed key, so both sides must be renamed together.
      jsonWriter.name("isUpdateAddressRequired");
      if (object.getUpdateAddressRequired() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
        if (boolean_adapter == null) {
          this.booleanAdapter = boolean_adapter = this.gson.getAdapter(Boolean.class);
        }
        boolean_adapter.write(jsonWriter, object.getUpdateAddressRequired());
      }
      // Same prefixed-key rule as the previous property: "isCreditUpDone" here and in read() must
      // stay identical.
      jsonWriter.name("isCreditUpDone");
      if (object.getCreditUpDone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
        if (boolean_adapter == null) {
          this.booleanAdapter = boolean_adapter = this.gson.getAdapter(Boolean.class);
        }
        boolean_adapter.write(jsonWriter, object.getCreditUpDone());
      }
      jsonWriter.name("purchaseType");
      if (object.getPurchaseType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getPurchaseType());
      }
      jsonWriter.name("skipNach");
      if (object.getSkipNach() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
        if (boolean_adapter == null) {
          this.booleanAdapter = boolean_adapter = this.gson.getAdapter(Boolean.class);
        }
        boolean_adapter.write(jsonWriter, object.getSkipNach());
      }
      jsonWriter.name("acGatorStatus");
      if (object.getAcGatorStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
        if (boolean_adapter == null) {
          this.booleanAdapter = boolean_adapter = this.gson.getAdapter(Boolean.class);
        }
        boolean_adapter.write(jsonWriter, object.getAcGatorStatus());
      }
      // The only Integer property. It has its own cached adapter, separate from the Long one used
      // by stateValue and flagValue.
      jsonWriter.name("instaPullStatus");
      if (object.getInstaPullStatus() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Integer> integer_adapter = this.integerAdapter;
        if (integer_adapter == null) {
          this.integerAdapter = integer_adapter = this.gson.getAdapter(Integer.class);
        }
        integer_adapter.write(jsonWriter, object.getInstaPullStatus());
      }
      jsonWriter.name("selectedImei");
      if (object.getSelectedImei() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getSelectedImei());
      }
      jsonWriter.name("loanAgreementUrl");
      if (object.getLoanAgreementUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getLoanAgreementUrl());
      }
      // Closes the object opened at the start. After it, the writer is positioned for whatever
      // value or structure its caller writes next.
      jsonWriter.endObject();
    }

    /**
     * Accepts keys in any order, ignores unknown keys and JSON nulls, and fills a builder, so
     * missing or null fields keep whatever the builder would otherwise supply at build().
     */
    @Override
    @SuppressWarnings("unchecked")
    public PurchaseUIModelBase read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null is consumed so the reader advances past it, and yields a null model
      // instead of an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // JsonReader throws IllegalStateException here if the next token is anything other than an
      // object start, such as an array or a string.
      jsonReader.beginObject();
      // A fresh builder per call means no values leak between two reads done with the same
      // adapter.
      PurchaseUIModelBase.Builder builder = PurchaseUIModelBase.newBuilder();
      // Iterates the object's members until its end. Each pass consumes exactly one name and one
      // value, which keeps the reader aligned for the next nextName().
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and the builder setter is never called. For example,
        // {"orderId":null} leaves orderId at the builder's default, so a model written with nulls
        // reads back without them being set explicitly.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Matching is exact and case-sensitive, so "PurchaseId" or "updateAddressRequired" fall to
        // the default branch. A key that appears twice calls its setter once per occurrence, in
        // document order.
        switch (_name) {
          case "purchaseId": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
            }
            builder.purchaseId(string_adapter.read(jsonReader));
            break;
          }
          case "orderId": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
            }
            builder.orderId(string_adapter.read(jsonReader));
            break;
          }
          case "reason": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
            }
            builder.reason(string_adapter.read(jsonReader));
            break;
          }
          case "state": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
            }
            builder.state(string_adapter.read(jsonReader));
            break;
          }
          case "stateValue": {
            TypeAdapter<Long> long_adapter = this.longAdapter;
            if (long_adapter == null) {
              this.longAdapter = long_adapter = this.gson.getAdapter(Long.class);
            }
            builder.stateValue(long_adapter.read(jsonReader));
            break;
          }
          case "flagValue": {
            TypeAdapter<Long> long_adapter = this.longAdapter;
            if (long_adapter == null) {
              this.longAdapter = long_adapter = this.gson.getAdapter(Long.class);
            }
            builder.flagValue(long_adapter.read(jsonReader));
            break;
          }
          case "promoterCode": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
            }
            // The setter names are not uniform: promoterCode, isUpdateAddressRequired,
            // isCreditUpDone and selectedImei go to set-prefixed builder methods, the rest to bare
            // ones.
            builder.setPromoterCode(string_adapter.read(jsonReader));
            break;
          }
          case "nbfcTag": {
            TypeAdapter<NbfcTagEnum> nbfcTagEnum_adapter = this.nbfcTagEnumAdapter;
            if (nbfcTagEnum_adapter == null) {
              this.nbfcTagEnumAdapter = nbfcTagEnum_adapter = this.gson.getAdapter(NbfcTagEnum.class);
            }
            builder.nbfcTag(nbfcTagEnum_adapter.read(jsonReader));
            break;
          }
          case "offer": {
            TypeAdapter<Offer> offer_adapter = this.offerAdapter;
            if (offer_adapter == null) {
              this.offerAdapter = offer_adapter = this.gson.getAdapter(Offer.class);
            }
            builder.offer(offer_adapter.read(jsonReader));
            break;
          }
          case "totalLoan": {
            TypeAdapter<Loan> loan_adapter = this.loanAdapter;
            if (loan_adapter == null) {
              this.loanAdapter = loan_adapter = this.gson.getAdapter(Loan.class);
            }
            builder.totalLoan(loan_adapter.read(jsonReader));
            break;
          }
          case "createdAt": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
            }
            builder.createdAt(string_adapter.read(jsonReader));
            break;
          }
          case "user": {
            TypeAdapter<User> user_adapter = this.userAdapter;
            if (user_adapter == null) {
              this.userAdapter = user_adapter = this.gson.getAdapter(User.class);
            }
            builder.user(user_adapter.read(jsonReader));
            break;
          }
          case "address": {
            TypeAdapter<Address> address_adapter = this.addressAdapter;
            if (address_adapter == null) {
              this.addressAdapter = address_adapter = this.gson.getAdapter(Address.class);
            }
            builder.address(address_adapter.read(jsonReader));
            break;
          }
          case "bank": {
            TypeAdapter<Bank> bank_adapter = this.bankAdapter;
            if (bank_adapter == null) {
              this.bankAdapter = bank_adapter = this.gson.getAdapter(Bank.class);
            }
            builder.bank(bank_adapter.read(jsonReader));
            break;
          }
          case "demographics": {
            TypeAdapter<Map<String, String>> map__string_string_adapter = this.mapStringStringAdapter;
            if (map__string_string_adapter == null) {
              // This lookup duplicates the one in write(). Either method may be the first to fill
              // mapStringStringAdapter, and both then reuse it.
              this.mapStringStringAdapter = map__string_string_adapter = (TypeAdapter<Map<String, String>>) this.gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, String.class));
            }
            builder.demographics(map__string_string_adapter.read(jsonReader));
            break;
          }
          case "contactId": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
            }
            builder.contactId(string_adapter.read(jsonReader));
            break;
          }
          // Reads the "is"-prefixed key that write() emits, so output from write() round-trips
          // through this case.
          case "isUpdateAddressRequired": {
            TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
            if (boolean_adapter == null) {
              this.booleanAdapter = boolean_adapter = this.gson.getAdapter(Boolean.class);
            }
            builder.setUpdateAddressRequired(boolean_adapter.read(jsonReader));
            break;
          }
          case "isCreditUpDone": {
            TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
            if (boolean_adapter == null) {
              this.booleanAdapter = boolean_adapter = this.gson.getAdapter(Boolean.class);
            }
            builder.setCreditUpDone(boolean_adapter.read(jsonReader));
            break;
          }
          case "purchaseType": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
            }
            builder.purchaseType(string_adapter.read(jsonReader));
            break;
          }
          case "skipNach": {
            TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
            if (boolean_adapter == null) {
              this.booleanAdapter = boolean_adapter = this.gson.getAdapter(Boolean.class);
            }
            builder.skipNach(boolean_adapter.read(jsonReader));
            break;
          }
          case "acGatorStatus": {
            TypeAdapter<Boolean> boolean_adapter = this.booleanAdapter;
            if (boolean_adapter == null) {
              this.booleanAdapter = boolean_adapter = this.gson.getAdapter(Boolean.class);
            }
            builder.acGatorStatus(boolean_adapter.read(jsonReader));
            break;
          }
          case "instaPullStatus": {
            TypeAdapter<Integer> integer_adapter = this.integerAdapter;
            if (integer_adapter == null) {
              this.integerAdapter = integer_adapter = this.gson.getAdapter(Integer.class);
            }
            builder.instaPullStatus(integer_adapter.read(jsonReader));
            break;
          }
          case "selectedImei": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
            }
            builder.setSelectedImei(string_adapter.read(jsonReader));
            break;
          }
          case "loanAgreementUrl": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = this.gson.getAdapter(String.class);
            }
            builder.loanAgreementUrl(string_adapter.read(jsonReader));
            break;
          }
          // skipValue consumes the whole value, including nested objects or arrays. For example,
          // "extra":[1,{"a":2}] is passed over entirely and the next nextName() lands on the
          // following key.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // Must be reached after hasNext() returns false to consume the closing brace. Otherwise a
      // caller reading an enclosing structure would find the reader still inside this object.
      jsonReader.endObject();
      // Any validation of required or defaulted fields happens inside build(), so a failure there
      // surfaces from read() after the JSON has already been fully consumed.
      return builder.build();
    }

    @Override
    public String toString() {
      // Identifies the adapter by the model's name rather than the base type it handles, which is
      // what appears in logs or debugger views of the Gson adapter chain.
      return "TypeAdapter(" + "PurchaseUIModel" + ")";
    }

  }

}
