/*
 * Wraps the single FormExtractorEntity carried in an OCR response's data field. builder() creates
 * instances, and typeAdapter returns the Gson adapter that maps them to a JSON object keyed
 * formExtractorEntity.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class OCRResponseData {

  public abstract FormExtractorEntity formExtractorEntity();

  public static Builder builder() {
    return new $AutoValue_OCRResponseData.Builder();
  }

  public static TypeAdapter<OCRResponseData> typeAdapter(Gson gson) {
    return new AutoValue_OCRResponseData.GsonTypeAdapter(gson);
  }

  public interface Builder {
    Builder formExtractorEntity(FormExtractorEntity src);

    OCRResponseData build();
  }


}
