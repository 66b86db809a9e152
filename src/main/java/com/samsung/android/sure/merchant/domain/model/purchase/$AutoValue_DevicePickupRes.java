/*
 * Holds a statusCode and statusMessage string pair as an immutable response value, built through
 * its Builder and compared, hashed and printed by both fields.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_DevicePickupRes extends DevicePickupRes {

  private final String statusCode;
  private final String statusMessage;

  public $AutoValue_DevicePickupRes(
      String statusCode,
      String statusMessage) {
    // statusCode is kept as a String with no numeric parsing, so codes such as "200" and "0200"
    // stay distinct.
    this.statusCode = statusCode;
    this.statusMessage = statusMessage;
  }

  @Override
  public String statusCode() {
    return statusCode;
  }

  @Override
  public String statusMessage() {
    return statusMessage;
  }

  @Override
  public String toString() {
    return "DevicePickupRes{"
        + "statusCode=" + statusCode + ", "
        + "statusMessage=" + statusMessage
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DevicePickupRes) {
      DevicePickupRes that = (DevicePickupRes) o;
      // Both strings must match exactly for equality, so the same code with a different message
      // makes a different response.
      return ((this.statusCode == null) ? (that.statusCode() == null) : this.statusCode.equals(that.statusCode()))
          && ((this.statusMessage == null) ? (that.statusMessage() == null) : this.statusMessage.equals(that.statusMessage()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With statusCode "a" and a null message, h becomes 1000003 ^ 97 = 999970. Multiplying by
    // 1000003 then wraps it to -754380058, and the null message XORs in 0.
    int h = 1;
    h *= 1000003;
    h ^= (statusCode == null) ? 0 : this.statusCode.hashCode();
    h *= 1000003;
    h ^= (statusMessage == null) ? 0 : this.statusMessage.hashCode();
    return h;
  }

  public static class Builder implements DevicePickupRes.Builder {
    private String statusCode;
    private String statusMessage;
    /**
     * Setters return this so calls chain, and a value left unset is null after build().
     */
    @Override
    public DevicePickupRes.Builder statusCode(String statusCode) {
      this.statusCode = statusCode;
      return this;
    }
    @Override
    public DevicePickupRes.Builder statusMessage(String statusMessage) {
      this.statusMessage = statusMessage;
      return this;
    }
    @Override
    public DevicePickupRes build() {
      return new AutoValue_DevicePickupRes(
          this.statusCode,
          this.statusMessage);
    }
  }

}
