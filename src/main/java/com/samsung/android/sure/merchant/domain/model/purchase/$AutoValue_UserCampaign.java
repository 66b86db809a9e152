/*
 * Holds an email id and a mobile number as a UserCampaign value. The chained Builder collects both
 * strings, and build() passes them to the AutoValue_UserCampaign constructor. equals accepts only
 * UserCampaign instances and compares both fields, treating null as equal only to null.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_UserCampaign extends UserCampaign {

  private final String emailId;

  private final String mobileNumber;

  public $AutoValue_UserCampaign(
      String emailId,
      String mobileNumber) {
    // No validation is done: empty or null strings are stored as given.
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
    return "UserCampaign{"
        + "emailId=" + emailId + ", "
        + "mobileNumber=" + mobileNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserCampaign) {
      UserCampaign that = (UserCampaign) o;
      return ((this.emailId == null) ? (that.emailId() == null) : this.emailId.equals(that.emailId()))
           && ((this.mobileNumber == null) ? (that.mobileNumber() == null) : this.mobileNumber.equals(that.mobileNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each step multiplies by 1000003 before XOR-ing in a field's hash, so swapping the email and
    // mobile values changes the hash even though the two strings are the same.
    h *= 1000003;
    h ^= (emailId == null) ? 0 : emailId.hashCode();
    h *= 1000003;
    h ^= (mobileNumber == null) ? 0 : mobileNumber.hashCode();
    return h;
  }

  public static class Builder implements UserCampaign.Builder {

    private String emailId;

    private String mobileNumber;

    @Override
    public UserCampaign.Builder emailId(String emailId) {
      this.emailId = emailId;
      return this;
    }

    @Override
    public UserCampaign.Builder mobileNumber(String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }

    @Override
    public UserCampaign build() {
      return new AutoValue_UserCampaign(
          this.emailId,
          this.mobileNumber);
    }

  }

}
