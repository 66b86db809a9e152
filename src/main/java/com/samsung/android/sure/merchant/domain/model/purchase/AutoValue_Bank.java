/*
 * Converts Bank values to and from JSON objects with Gson, and supplies the concrete value class
 * for the four bank-detail strings. write emits bankName, accountNumber, IFSC and bankingName in
 * that order. read accepts them in any order and feeds each to the Bank.Builder setter of the same
 * name before building. All four properties share one String delegate, fetched from the Gson
 * instance on first use and cached in a volatile field.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Bank extends $AutoValue_Bank {
  public AutoValue_Bank(
      String bankName,
      String accountNumber,
      String IFSC,
      String bankingName) {
    // All four arguments are Strings, so a swapped order here would still compile. The order must
    // match the superclass constructor.
    super(bankName, accountNumber, IFSC, bankingName);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Bank> {
    private final Gson gson;
    private volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(JsonWriter out, Bank object) throws IOException {
      if (object == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("bankName");
      if (object.bankName() == null) {
        out.nullValue();
      } else {
        // The first non-null property to be written fetches the shared String adapter, and later
        // properties reuse it. If every property is null, no delegate is fetched at all.
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.bankName());
      }
      out.name("accountNumber");
      if (object.accountNumber() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.accountNumber());
      }
      // The key is the upper-case "IFSC", spelled exactly as the accessor is.
      out.name("IFSC");
      if (object.IFSC() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.IFSC());
      }
      out.name("bankingName");
      if (object.bankingName() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.stringAdapter;
        if (string_adapter == null) {
          this.stringAdapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(out, object.bankingName());
      }
      out.endObject();
    }

    @Override
    public Bank read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      Bank.Builder builder = Bank.builder();
      while (in.hasNext()) {
        String _name = in.nextName();
        // Null values are skipped, leaving that property unset on the builder.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "bankName": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            // The String delegate also takes JSON numbers and booleans as text, e.g. accountNumber
            // 12345 reads as "12345".
            builder.bankName(string_adapter.read(in));
            continue;
          }
          case "accountNumber": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.accountNumber(string_adapter.read(in));
            continue;
          }
          // Matching is case-sensitive, so a key spelled "ifsc" falls to the default branch and is
          // ignored.
          case "IFSC": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.IFSC(string_adapter.read(in));
            continue;
          }
          case "bankingName": {
            TypeAdapter<String> string_adapter = this.stringAdapter;
            if (string_adapter == null) {
              this.stringAdapter = string_adapter = gson.getAdapter(String.class);
            }
            builder.bankingName(string_adapter.read(in));
            continue;
          }
          default: {
            // Unknown keys are skipped together with their whole value, whether nested or not.
            in.skipValue();
          }
        }
      }
      in.endObject();
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "Bank" + ")";
    }

  }
}
