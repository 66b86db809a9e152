/*
 * Holds an email id and a mobile number as a value object. It is built through a chained Builder
 * whose build() passes both strings unchecked to the AutoValue_UserAlt constructor. equals and
 * hashCode compare and mix both strings, and toString prints both as they are.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_UserAlt extends UserAlt {

  private final String emailId;

  private final String mobileNumber;

  public $AutoValue_UserAlt(
      String emailId,
      String mobileNumber) {
    this.emailId = emailId;
    this.mobileNumber = mobileNumber;
  }

  @Override
  public String emailId() {
    return emailId;
  }

  @Override
  public String mobileNumber() {
    return mobileNumber;
  }

  @Override
  public String toString() {
    // Both contact strings appear in full in the output, so anything that logs this object logs
    // them too.
    return "UserAlt{"
        + "emailId=" + emailId + ", "
        + "mobileNumber=" + mobileNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserAlt) {
      UserAlt that = (UserAlt) o;
      return ((this.emailId == null) ? (that.emailId() == null) : this.emailId.equals(that.emailId()))
           && ((this.mobileNumber == null) ? (that.mobileNumber() == null) : this.mobileNumber.equals(that.mobileNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // When both fields are null the result is 1000003 * 1000003, which wraps in int arithmetic to
    // -721379959.
    h *= 1000003;
    h ^= (emailId == null) ? 0 : emailId.hashCode();
    h *= 1000003;
    h ^= (mobileNumber == null) ? 0 : mobileNumber.hashCode();
    return h;
  }

  public static class Builder implements UserAlt.Builder {

    private String emailId;

    private String mobileNumber;

    @Override
    public UserAlt.Builder emailId(String emailId) {
      this.emailId = emailId;
      return this;
    }

    @Override
    public UserAlt.Builder mobileNumber(String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }

    @Override
    public UserAlt build() {
      return new AutoValue_UserAlt(
          this.emailId,
          this.mobileNumber);
    }

  }

}
