/*
 * Holds nine string properties of an extracted form: first, middle and last name, dob, issue and
 * expiry dates, IdNumber, docType and hashString. Instances come from builder(), whose setters
 * return the builder so calls can be chained before build, and typeAdapter supplies the Gson
 * adapter used for JSON conversion.
 */
package com.samsung.android.sure.merchant.domain.model.document;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FormExtractorEntity {

  public abstract String firstName();

  public abstract String lastName();

  public abstract String middleName();

  public abstract String dob();

  public abstract String issueDate();

  public abstract String expiryDate();

  public abstract String IdNumber();

  public abstract String docType();

  public abstract String hashString();

  public static Builder builder() {
    return new $AutoValue_FormExtractorEntity.Builder();
  }

  public static TypeAdapter<FormExtractorEntity> typeAdapter(Gson gson) {
    return new AutoValue_FormExtractorEntity.GsonTypeAdapter(gson);
  }

  public interface Builder {
    Builder firstName(String src);

    Builder lastName(String src);

    Builder middleName(String src);

    Builder dob(String src);

    Builder issueDate(String src);

    Builder expiryDate(String src);

    Builder IdNumber(String src);

    Builder docType(String src);

    Builder hashString(String src);

    FormExtractorEntity build();
  }

}
