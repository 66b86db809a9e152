/*
 * Holds ten user-detail values (names, a date-of-birth string, email, several identity numbers,
 * gender and mobile number) behind the accessors that ResolutionUserDetails declares. The
 * constructor stores each argument as given, with no null checks, and each accessor returns that
 * same reference. equals and hashCode both use all ten fields in the same order and treat null the
 * same way, so instances with matching fields compare equal and hash alike. The nested Builder
 * collects values one setter at a time, and build hands them to the concrete
 * AutoValue_ResolutionUserDetails subclass.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

/**
 * Abstract, so instances exist only through a subclass; build below creates them as
 * AutoValue_ResolutionUserDetails.
 */
abstract class $AutoValue_ResolutionUserDetails extends ResolutionUserDetails {

  private final String firstName;

  private final String lastName;

  private final String dobStr;

  private final String emailId;

  private final String aadhaarId;

  private final String PAN;

  private final String DL;

  private final String voterId;

  private final ResolutionUserDetails.GenderEnum gender;

  private final String mobileNumber;

  /**
   * Parameters come in the same order that build passes them; swapping two String arguments would
   * still compile but would store values in the wrong fields.
   */
  public $AutoValue_ResolutionUserDetails(
      String firstName,
      String lastName,
      String dobStr,
      String emailId,
      String aadhaarId,
      String PAN,
      String DL,
      String voterId,
      ResolutionUserDetails.GenderEnum gender,
      String mobileNumber) {
    this.firstName = firstName;
    this.lastName = lastName;
    this.dobStr = dobStr;
    this.emailId = emailId;
    this.aadhaarId = aadhaarId;
    this.PAN = PAN;
    this.DL = DL;
    this.voterId = voterId;
    this.gender = gender;
    this.mobileNumber = mobileNumber;
  }

  @Override
  public String firstName() {
    return firstName;
  }

  @Override
  public String lastName() {
    return lastName;
  }

  @Override
  public String dobStr() {
    return dobStr;
  }

  @Override
  public String emailId() {
    return emailId;
  }

  @Override
  public String aadhaarId() {
    return aadhaarId;
  }

  @Override
  public String PAN() {
    return PAN;
  }

  @Override
  public String DL() {
    return DL;
  }

  @Override
  public String voterId() {
    return voterId;
  }

  @Override
  public GenderEnum gender() {
    return gender;
  }

  @Override
  public String mobileNumber() {
    return mobileNumber;
  }

  @Override
  public String toString() {
    // Lists every field, identity numbers included, in declaration order; a null field prints as
    // the text null, for example firstName=null.
    return "ResolutionUserDetails{"
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName + ", "
        + "dobStr=" + dobStr + ", "
        + "emailId=" + emailId + ", "
        + "aadhaarId=" + aadhaarId + ", "
        + "PAN=" + PAN + ", "
        + "DL=" + DL + ", "
        + "voterId=" + voterId + ", "
        + "gender=" + gender + ", "
        + "mobileNumber=" + mobileNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Comparing an instance with itself returns at once, skipping the ten field comparisons.
    if (o == this) {
      return true;
    }
    // Accepts any ResolutionUserDetails, not only this class, and reads the other side through its
    // accessors, so an instance of another subclass with the same values compares equal.
    if (o instanceof ResolutionUserDetails) {
      ResolutionUserDetails that = (ResolutionUserDetails) o;
      // A field matches when both sides are null or equals says so; one null and one non-null
      // gives false, and && stops at the first mismatch.
      return ((this.firstName == null) ? (that.firstName() == null) : this.firstName.equals(that.firstName()))
           && ((this.lastName == null) ? (that.lastName() == null) : this.lastName.equals(that.lastName()))
           && ((this.dobStr == null) ? (that.dobStr() == null) : this.dobStr.equals(that.dobStr()))
           && ((this.emailId == null) ? (that.emailId() == null) : this.emailId.equals(that.emailId()))
           && ((this.aadhaarId == null) ? (that.aadhaarId() == null) : this.aadhaarId.equals(that.aadhaarId()))
           && ((this.PAN == null) ? (that.PAN() == null) : this.PAN.equals(that.PAN()))
           && ((this.DL == null) ? (that.DL() == null) : this.DL.equals(that.DL()))
           && ((this.voterId == null) ? (that.voterId() == null) : this.voterId.equals(that.voterId()))
           && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
           && ((this.mobileNumber == null) ? (that.mobileNumber() == null) : this.mobileNumber.equals(that.mobileNumber()));
    }
    // A null argument and objects of other types end up here.
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, with null
    // counting as 0, so field order matters; int overflow wraps around without error. Because null
    // is handled the same way as in equals, equal objects get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (firstName == null) ? 0 : this.firstName.hashCode();
    h$ *= 1000003;
    h$ ^= (lastName == null) ? 0 : this.lastName.hashCode();
    h$ *= 1000003;
    h$ ^= (dobStr == null) ? 0 : this.dobStr.hashCode();
    h$ *= 1000003;
    h$ ^= (emailId == null) ? 0 : this.emailId.hashCode();
    h$ *= 1000003;
    h$ ^= (aadhaarId == null) ? 0 : this.aadhaarId.hashCode();
    h$ *= 1000003;
    h$ ^= (PAN == null) ? 0 : this.PAN.hashCode();
    h$ *= 1000003;
    h$ ^= (DL == null) ? 0 : this.DL.hashCode();
    h$ *= 1000003;
    h$ ^= (voterId == null) ? 0 : this.voterId.hashCode();
    h$ *= 1000003;
    h$ ^= (gender == null) ? 0 : this.gender.hashCode();
    h$ *= 1000003;
    h$ ^= (mobileNumber == null) ? 0 : this.mobileNumber.hashCode();
    return h$;
  }

  /**
   * Mutable holder whose fields start null; each setter overwrites the earlier value, so calling
   * firstName twice keeps only the second, and returns this for chaining. It has no
   * synchronization.
   */
  public static class Builder implements ResolutionUserDetails.Builder {
    private String firstName;
    private String lastName;
    private String dobStr;
    private String emailId;
    private String aadhaarId;
    private String PAN;
    private String DL;
    private String voterId;
    private GenderEnum gender;
    private String mobileNumber;
    @Override
    public ResolutionUserDetails.Builder firstName(String firstName) {
      this.firstName = firstName;
      return this;
    }
    @Override
    public ResolutionUserDetails.Builder lastName(String lastName) {
      this.lastName = lastName;
      return this;
    }
    @Override
    public ResolutionUserDetails.Builder dobStr(String dobStr) {
      this.dobStr = dobStr;
      return this;
    }
    @Override
    public ResolutionUserDetails.Builder emailId(String emailId) {
      this.emailId = emailId;
      return this;
    }
    @Override
    public ResolutionUserDetails.Builder aadhaarId(String aadhaarId) {
      this.aadhaarId = aadhaarId;
      return this;
    }
    @Override
    public ResolutionUserDetails.Builder PAN(String PAN) {
      this.PAN = PAN;
      return this;
    }
    @Override
    public ResolutionUserDetails.Builder DL(String DL) {
      this.DL = DL;
      return this;
    }
    @Override
    public ResolutionUserDetails.Builder voterId(String voterId) {
      this.voterId = voterId;
      return this;
    }
    @Override
    public ResolutionUserDetails.Builder gender(GenderEnum gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public ResolutionUserDetails.Builder mobileNumber(String mobileNumber) {
      this.mobileNumber = mobileNumber;
      return this;
    }
    @Override
    public ResolutionUserDetails build() {
      // Current values, nulls included, are passed on with no checks here; the builder keeps its
      // state, so a second build call gives another instance with the same values.
      return new AutoValue_ResolutionUserDetails(
          this.firstName,
          this.lastName,
          this.dobStr,
          this.emailId,
          this.aadhaarId,
          this.PAN,
          this.DL,
          this.voterId,
          this.gender,
          this.mobileNumber);
    }
  }

}
