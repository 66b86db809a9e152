/*
 * Holds an OCR request as three strings, doc, docName and docType. Instances are created through
 * builder() and converted to and from JSON by the adapter that typeAdapter returns, which uses
 * those names as keys.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class OCRRequestData {

  public abstract String doc();

  public abstract String docName();

  public abstract String docType();

  public static Builder builder() {
    return new $AutoValue_OCRRequestData.Builder();
  }

  public static TypeAdapter<OCRRequestData> typeAdapter(Gson gson) {
    return new AutoValue_OCRRequestData.GsonTypeAdapter(gson);
  }

  public interface Builder {
    Builder doc(String src);
    Builder docName(String src);
    Builder docType(String src);
    OCRRequestData build();
  }
}
