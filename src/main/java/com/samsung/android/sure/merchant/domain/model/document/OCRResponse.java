/*
 * Holds an OCR response made of a status string, an Integer code, a message and nested
 * OCRResponseData. Instances are made with builder(), and typeAdapter gives the Gson adapter that
 * reads and writes them under the same key names.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class OCRResponse {

  public abstract String status();

  public abstract Integer code();

  public abstract OCRResponseData data();

  public abstract String message();

  public static Builder builder() {
    return new $AutoValue_OCRResponse.Builder();
  }

  public static TypeAdapter<OCRResponse> typeAdapter(Gson gson) {
    return new AutoValue_OCRResponse.GsonTypeAdapter(gson);
  }

  public interface Builder {
    Builder status(String src);
    Builder code(Integer src);
    Builder data(OCRResponseData src);
    Builder message(String src);
    OCRResponse build();
  }
}
