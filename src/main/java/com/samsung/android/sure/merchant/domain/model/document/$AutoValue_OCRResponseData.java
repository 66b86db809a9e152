/*
 * Wraps a single FormExtractorEntity as an immutable value whose equality, hash and text form
 * defer to that entity. The Builder's one setter and build() create an AutoValue_OCRResponseData,
 * and a null entity is allowed.
 */
package com.samsung.android.sure.merchant.domain.model.document;

abstract class $AutoValue_OCRResponseData extends OCRResponseData {

  private final FormExtractorEntity formExtractorEntity;

  public $AutoValue_OCRResponseData(
      FormExtractorEntity formExtractorEntity) {
    this.formExtractorEntity = formExtractorEntity;
  }

  @Override
  public FormExtractorEntity formExtractorEntity() {
    return formExtractorEntity;
  }

  @Override
  public String toString() {
    return "OCRResponseData{"
        + "formExtractorEntity=" + formExtractorEntity
        + "}";
  }

  /**
   * Two instances are equal when both entities are null or when the entities are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OCRResponseData) {
      OCRResponseData that = (OCRResponseData) o;
      return (this.formExtractorEntity == null ? that.formExtractorEntity() == null : this.formExtractorEntity.equals(that.formExtractorEntity()));
    }
    return false;
  }

  /**
   * With one field the hash is 1000003 XOR the entity's hash. A null entity gives exactly 1000003.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (formExtractorEntity == null) ? 0 : formExtractorEntity.hashCode();
    return h$;
  }

  /**
   * The entity stays null unless formExtractorEntity is called before build().
   */
  public static class Builder implements OCRResponseData.Builder {
    private FormExtractorEntity formExtractorEntity;
    @Override
    public OCRResponseData.Builder formExtractorEntity(FormExtractorEntity formExtractorEntity) {
      this.formExtractorEntity = formExtractorEntity;
      return this;
    }
    @Override
    public OCRResponseData build() {
      return new AutoValue_OCRResponseData(
          this.formExtractorEntity);
    }
  }

}
