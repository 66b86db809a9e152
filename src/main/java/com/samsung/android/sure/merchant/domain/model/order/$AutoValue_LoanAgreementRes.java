/*
 * Holds a loan agreement result made of a purchase id, a data string, a DataTypeEnum and a list of
 * Content results. Its value-based equals, hashCode and toString cover all four fields. The nested
 * Builder collects the same four fields and passes them to the AutoValue_LoanAgreementRes
 * constructor. Each field is set once in the constructor and read back unchanged through its
 * accessor.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import java.util.List;

abstract class $AutoValue_LoanAgreementRes extends LoanAgreementRes {

  private final String purchaseId;

  private final String data;

  private final DataTypeEnum dataType;

  private final List<Content> results;

  /**
   * Stores each argument as given with no checks, so any field may be null, and the results list
   * reference is kept rather than copied.
   */
  public $AutoValue_LoanAgreementRes(
      String purchaseId,
      String data,
      DataTypeEnum dataType,
      List<Content> results) {
    this.purchaseId = purchaseId;
    this.data = data;
    this.dataType = dataType;
    this.results = results;
  }

  @Override
  public String data() {
    return data;
  }

  @Override
  public DataTypeEnum dataType() {
    return dataType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LoanAgreementRes and reads the other side through its accessors, so an instance
    // of another subclass with the same four values is equal; a null field matches only a null
    // value.
    if (o instanceof LoanAgreementRes) {
      LoanAgreementRes that = (LoanAgreementRes) o;
      return (this.purchaseId == null ? that.purchaseId() == null : this.purchaseId.equals(that.purchaseId()))
           && (this.data == null ? that.data() == null : this.data.equals(that.data()))
           && (this.dataType == null ? that.dataType() == null : this.dataType.equals(that.dataType()))
           && (this.results == null ? that.results() == null : this.results.equals(that.results()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in declared order, multiplies by 1000003 and then XORs in that field's hash,
    // with null counting as 0, so swapping the values of two fields changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (purchaseId == null) ? 0 : this.purchaseId.hashCode();
    h *= 1000003;
    h ^= (data == null) ? 0 : this.data.hashCode();
    h *= 1000003;
    h ^= (dataType == null) ? 0 : this.dataType.hashCode();
    h *= 1000003;
    h ^= (results == null) ? 0 : this.results.hashCode();
    return h;
  }

  @Override
  public String purchaseId() {
    return purchaseId;
  }

  @Override
  public List<Content> results() {
    return results;
  }

  @Override
  public String toString() {
    return "LoanAgreementRes{"
        + "purchaseId=" + purchaseId + ", "
        + "data=" + data + ", "
        + "dataType=" + dataType + ", "
        + "results=" + results
        + "}";
  }

  /**
   * Setters return the builder for chaining. Fields left unset stay null, because build performs
   * no checks.
   */
  public static class Builder implements LoanAgreementRes.Builder {
    private String purchaseId;
    private String data;
    private DataTypeEnum dataType;
    private List<Content> results;
    @Override
    public LoanAgreementRes.Builder purchaseId(String purchaseId) {
      this.purchaseId = purchaseId;
      return this;
    }
    @Override
    public LoanAgreementRes.Builder data(String data) {
      this.data = data;
      return this;
    }
    @Override
    public LoanAgreementRes.Builder dataType(DataTypeEnum dataType) {
      this.dataType = dataType;
      return this;
    }
    @Override
    public LoanAgreementRes.Builder results(List<Content> results) {
      this.results = results;
      return this;
    }
    @Override
    public LoanAgreementRes build() {
      // Each call makes a new object from the builder's current values, so later setter calls do
      // not change a value that was already built.
      return new AutoValue_LoanAgreementRes(
          this.purchaseId,
          this.data,
          this.dataType,
          this.results);
    }
  }

}
