/*
 * Bundles a UserCampaign, a UserAlt, a User, a current Address and a PermanentAddress,
 * Demographics, Bank, KycOption, Nominee and two Boolean skip flags into one value object. Callers
 * fill a Builder through chained setters in any order and then call build(), which passes all
 * eleven fields by position to the AutoValue_UserReq constructor. Nothing is required or checked,
 * so any part left unset is null. equals and hashCode defer to each nested part's own equals and
 * hashCode, so two requests are equal only as far as those nested types define equality.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

abstract class $AutoValue_UserReq extends UserReq {

  private final UserCampaign userCampaign;

  private final UserAlt userAlt;

  private final User user;

  private final Address address;

  private final PermanentAddress permanentAddress;

  private final Demographics demographics;

  private final Bank bank;

  private final KycOption kycOption;

  private final Nominee nominee;

  /**
   * This is a boxed Boolean, so the flag has three states: true, false, and null when never set.
   * In equals and hashCode, null is not the same as false.
   */
  private final Boolean skipAnotherCL;

  private final Boolean skipRepeatCL;

  /**
   * Parameters arrive in the same order as the fields and as the arguments in the Builder's
   * build() call.
   */
  public $AutoValue_UserReq(
      UserCampaign userCampaign,
      UserAlt userAlt,
      User user,
      Address address,
      PermanentAddress permanentAddress,
      Demographics demographics,
      Bank bank,
      KycOption kycOption,
      Nominee nominee,
      Boolean skipAnotherCL,
      Boolean skipRepeatCL) {
    // Nested objects are stored by reference, so the request is only as immutable as those parts
    // are.
    this.userCampaign = userCampaign;
    this.userAlt = userAlt;
    this.user = user;
    this.address = address;
    this.permanentAddress = permanentAddress;
    this.demographics = demographics;
    this.bank = bank;
    this.kycOption = kycOption;
    this.nominee = nominee;
    this.skipAnotherCL = skipAnotherCL;
    this.skipRepeatCL = skipRepeatCL;
  }

  @Override
  public UserCampaign userCampaign() {
    return userCampaign;
  }

  @Override
  public UserAlt userAlt() {
    return userAlt;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public Address address() {
    return address;
  }

  @Override
  public PermanentAddress permanentAddress() {
    return permanentAddress;
  }

  @Override
  public Demographics demographics() {
    return demographics;
  }

  @Override
  public Bank bank() {
    return bank;
  }

  @Override
  public KycOption kycOption() {
    return kycOption;
  }

  @Override
  public Nominee nominee() {
    return nominee;
  }

  @Override
  public Boolean skipAnotherCL() {
    return skipAnotherCL;
  }

  @Override
  public Boolean skipRepeatCL() {
    return skipRepeatCL;
  }

  @Override
  public String toString() {
    // Each nested part's own toString is concatenated in, so the output includes whatever those
    // types print, such as the UserAlt and UserCampaign contact strings.
    return "UserReq{"
        + "userCampaign=" + userCampaign + ", "
        + "userAlt=" + userAlt + ", "
        + "user=" + user + ", "
        + "address=" + address + ", "
        + "permanentAddress=" + permanentAddress + ", "
        + "demographics=" + demographics + ", "
        + "bank=" + bank + ", "
        + "kycOption=" + kycOption + ", "
        + "nominee=" + nominee + ", "
        + "skipAnotherCL=" + skipAnotherCL + ", "
        + "skipRepeatCL=" + skipRepeatCL
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserReq) {
      UserReq that = (UserReq) o;
      // All eleven fields are compared in declaration order, stopping at the first mismatch. The
      // other side is read through its accessors, so any UserReq subclass with equal parts
      // matches.
      return ((this.userCampaign == null) ? (that.userCampaign() == null) : this.userCampaign.equals(that.userCampaign()))
           && ((this.userAlt == null) ? (that.userAlt() == null) : this.userAlt.equals(that.userAlt()))
           && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
           && ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
           && ((this.permanentAddress == null) ? (that.permanentAddress() == null) : this.permanentAddress.equals(that.permanentAddress()))
           && ((this.demographics == null) ? (that.demographics() == null) : this.demographics.equals(that.demographics()))
           && ((this.bank == null) ? (that.bank() == null) : this.bank.equals(that.bank()))
           && ((this.kycOption == null) ? (that.kycOption() == null) : this.kycOption.equals(that.kycOption()))
           && ((this.nominee == null) ? (that.nominee() == null) : this.nominee.equals(that.nominee()))
           && ((this.skipAnotherCL == null) ? (that.skipAnotherCL() == null) : this.skipAnotherCL.equals(that.skipAnotherCL()))
           && ((this.skipRepeatCL == null) ? (that.skipRepeatCL() == null) : this.skipRepeatCL.equals(that.skipRepeatCL()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Eleven multiply-then-XOR rounds run in field order. Boolean.hashCode gives 1231 for true and
    // 1237 for false, and null gives 0, so each flag contributes differently in all three states.
    h *= 1000003;
    h ^= (userCampaign == null) ? 0 : userCampaign.hashCode();
    h *= 1000003;
    h ^= (userAlt == null) ? 0 : userAlt.hashCode();
    h *= 1000003;
    h ^= (user == null) ? 0 : user.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : address.hashCode();
    h *= 1000003;
    h ^= (permanentAddress == null) ? 0 : permanentAddress.hashCode();
    h *= 1000003;
    h ^= (demographics == null) ? 0 : demographics.hashCode();
    h *= 1000003;
    h ^= (bank == null) ? 0 : bank.hashCode();
    h *= 1000003;
    h ^= (kycOption == null) ? 0 : kycOption.hashCode();
    h *= 1000003;
    h ^= (nominee == null) ? 0 : nominee.hashCode();
    h *= 1000003;
    h ^= (skipAnotherCL == null) ? 0 : skipAnotherCL.hashCode();
    h *= 1000003;
    h ^= (skipRepeatCL == null) ? 0 : skipRepeatCL.hashCode();
    return h;
  }

  /**
   * The Builder is mutable and reusable: each build() call creates a new request from the current
   * values, so later setter calls do not affect objects already built.
   */
  public static class Builder implements UserReq.Builder {

    private UserCampaign userCampaign;

    private UserAlt userAlt;

    private User user;

    private Address address;

    private PermanentAddress permanentAddress;

    private Demographics demographics;

    private Bank bank;

    private KycOption kycOption;

    private Nominee nominee;

    /**
     * Starts as null, and build() passes null through if skipAnotherCL() is never called.
     */
    private Boolean skipAnotherCL;

    private Boolean skipRepeatCL;

    @Override
    public UserReq.Builder userCampaign(UserCampaign userCampaign) {
      this.userCampaign = userCampaign;
      return this;
    }

    @Override
    public UserReq.Builder userAlt(UserAlt userAlt) {
      this.userAlt = userAlt;
      return this;
    }

    @Override
    public UserReq.Builder user(User user) {
      this.user = user;
      return this;
    }

    @Override
    public UserReq.Builder address(Address address) {
      this.address = address;
      return this;
    }

    @Override
    public UserReq.Builder permanentAddress(PermanentAddress permanentAddress) {
      this.permanentAddress = permanentAddress;
      return this;
    }

    @Override
    public UserReq.Builder demographics(Demographics demographics) {
      this.demographics = demographics;
      return this;
    }

    @Override
    public UserReq.Builder bank(Bank bank) {
      this.bank = bank;
      return this;
    }

    @Override
    public UserReq.Builder kycOption(KycOption kycOption) {
      this.kycOption = kycOption;
      return this;
    }

    @Override
    public UserReq.Builder nominee(Nominee nominee) {
      this.nominee = nominee;
      return this;
    }

    @Override
    public UserReq.Builder skipAnotherCL(Boolean skipAnotherCL) {
      this.skipAnotherCL = skipAnotherCL;
      return this;
    }

    @Override
    public UserReq.Builder skipRepeatCL(Boolean skipRepeatCL) {
      this.skipRepeatCL = skipRepeatCL;
      return this;
    }

    @Override
    public UserReq build() {
      // Argument order must match the constructor's parameter order. Most parameters have distinct
      // types, so swapping them would not compile, but skipAnotherCL and skipRepeatCL are both
      // Boolean and could be swapped without any error.
      return new AutoValue_UserReq(
          this.userCampaign,
          this.userAlt,
          this.user,
          this.address,
          this.permanentAddress,
          this.demographics,
          this.bank,
          this.kycOption,
          this.nominee,
          this.skipAnotherCL,
          this.skipRepeatCL);
    }

  }

}
