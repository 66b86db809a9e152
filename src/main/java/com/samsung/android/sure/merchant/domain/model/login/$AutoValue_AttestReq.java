/*
 * Holds the five string properties of an AttestReq as immutable fields with value semantics:
 * equals and hashCode cover every property, and toString lists them in declaration order.
 * Instances come from the nested Builder. Its setters fill mutable slots, and its build hands all
 * five values, in constructor order, to AutoValue_AttestReq. Nothing is validated, so an unset
 * property stays null, and equals and hashCode treat null as an ordinary value.
 */
package com.samsung.android.sure.merchant.domain.model.login;

abstract class $AutoValue_AttestReq extends AttestReq {

  private final String blob;

  private final String nonce;

  private final String serialNumber;

  private final String imei;

  private final String deviceModel;

  /**
   * All five arguments are strings, so swapping two at a call site still compiles; the order must
   * be blob, nonce, serialNumber, imei, deviceModel.
   */
  public $AutoValue_AttestReq(
      String blob,
      String nonce,
      String serialNumber,
      String imei,
      String deviceModel) {
    this.blob = blob;
    this.nonce = nonce;
    this.serialNumber = serialNumber;
    this.imei = imei;
    this.deviceModel = deviceModel;
  }

  @Override
  public String blob() {
    return blob;
  }

  @Override
  public String deviceModel() {
    return deviceModel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the AttestReq accessors, not the concrete class, so any AttestReq subtype
    // whose accessors return equal strings counts as equal; two nulls match, while a null and a
    // non-null do not.
    if (o instanceof AttestReq) {
      AttestReq that = (AttestReq) o;
      return (this.blob == null ? that.blob() == null : this.blob.equals(that.blob()))
           && (this.nonce == null ? that.nonce() == null : this.nonce.equals(that.nonce()))
           && (this.serialNumber == null ? that.serialNumber() == null : this.serialNumber.equals(that.serialNumber()))
           && (this.imei == null ? that.imei() == null : this.imei.equals(that.imei()))
           && (this.deviceModel == null ? that.deviceModel() == null : this.deviceModel.equals(that.deviceModel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property in turn multiplies the running value by 1000003 and XORs in its own hash, with
    // null adding 0, so the order of the fields affects the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (blob == null) ? 0 : blob.hashCode();
    h$ *= 1000003;
    h$ ^= (nonce == null) ? 0 : nonce.hashCode();
    h$ *= 1000003;
    h$ ^= (serialNumber == null) ? 0 : serialNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (imei == null) ? 0 : imei.hashCode();
    h$ *= 1000003;
    h$ ^= (deviceModel == null) ? 0 : deviceModel.hashCode();
    return h$;
  }

  @Override
  public String imei() {
    return imei;
  }

  @Override
  public String nonce() {
    return nonce;
  }

  @Override
  public String serialNumber() {
    return serialNumber;
  }

  @Override
  public String toString() {
    return "AttestReq{"
        + "blob=" + blob + ", "
        + "nonce=" + nonce + ", "
        + "serialNumber=" + serialNumber + ", "
        + "imei=" + imei + ", "
        + "deviceModel=" + deviceModel
        + "}";
  }

  /**
   * Setters return this builder for chaining, and a repeated setter call keeps the last value.
   * Each build call makes a new object from the current slots.
   */
  public static class Builder implements AttestReq.Builder {
    private String blob;
    private String nonce;
    private String serialNumber;
    private String imei;
    private String deviceModel;
    @Override
    public AttestReq.Builder blob(String blob) {
      this.blob = blob;
      return this;
    }
    @Override
    public AttestReq build() {
      return new AutoValue_AttestReq(
          this.blob,
          this.nonce,
          this.serialNumber,
          this.imei,
          this.deviceModel);
    }
    @Override
    public AttestReq.Builder deviceModel(String deviceModel) {
      this.deviceModel = deviceModel;
      return this;
    }
    @Override
    public AttestReq.Builder imei(String imei) {
      this.imei = imei;
      return this;
    }
    @Override
    public AttestReq.Builder nonce(String nonce) {
      this.nonce = nonce;
      return this;
    }
    @Override
    public AttestReq.Builder serialNumber(String serialNumber) {
      this.serialNumber = serialNumber;
      return this;
    }
  }

}
