/*
 * Holds three strings, docName, doc and docType, as an immutable value compared field by field.
 * The nested Builder gathers them through chained setters, and build() passes them to
 * AutoValue_OCRRequestData. Unset values stay null and nothing is checked.
 */
package com.samsung.android.sure.merchant.domain.model.document;

abstract class $AutoValue_OCRRequestData extends OCRRequestData {

  private final String docName;

  private final String doc;

  private final String docType;

  public $AutoValue_OCRRequestData(
      String docName,
      String doc,
      String docType) {
    this.docName = docName;
    this.doc = doc;
    this.docType = docType;
  }

  @Override
  public String docName() {
    return docName;
  }

  @Override
  public String doc() {
    return doc;
  }

  @Override
  public String docType() {
    return docType;
  }

  /**
   * Prints doc in full, so the output grows with whatever doc holds.
   */
  @Override
  public String toString() {
    return "OCRRequestData{"
        + "docName=" + docName + ", "
        + "doc=" + doc + ", "
        + "docType=" + docType
        + "}";
  }

  /**
   * Matches any OCRRequestData with the same three values through its accessors; two nulls count
   * as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OCRRequestData) {
      OCRRequestData that = (OCRRequestData) o;
      return (this.docName == null ? that.docName() == null : this.docName.equals(that.docName()))
           && (this.doc == null ? that.doc() == null : this.doc.equals(that.doc()))
           && (this.docType == null ? that.docType() == null : this.docType.equals(that.docType()));
    }
    return false;
  }

  /**
   * Mixes the three fields in order. With only docType set, for example, the result is ((1 ×
   * 1000003) × 1000003, with int wrap) × 1000003 XOR docType.hashCode(), because the two null
   * fields each XOR in 0.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (docName == null) ? 0 : docName.hashCode();
    h$ *= 1000003;
    h$ ^= (doc == null) ? 0 : doc.hashCode();
    h$ *= 1000003;
    h$ ^= (docType == null) ? 0 : docType.hashCode();
    return h$;
  }

  /**
   * Fields start null; each setter replaces one value and returns this for chaining.
   */
  public static class Builder implements OCRRequestData.Builder {
    private String docName;
    private String doc;
    private String docType;
    @Override
    public OCRRequestData.Builder docName(String docName) {
      this.docName = docName;
      return this;
    }
    @Override
    public OCRRequestData.Builder doc(String doc) {
      this.doc = doc;
      return this;
    }
    @Override
    public OCRRequestData.Builder docType(String docType) {
      this.docType = docType;
      return this;
    }
    @Override
    public OCRRequestData build() {
      return new AutoValue_OCRRequestData(
          this.docName,
          this.doc,
          this.docType);
    }
  }

}
