/*
 * Holds the six values of a session response as an immutable SessionRes value: three strings, an
 * NbfcTagEnum, a nested DealerCapabilities and a Boolean. The nested Builder fills these in any
 * order, and build passes them positionally to AutoValue_SessionRes in declaration order, leaving
 * unset values null. equals, hashCode and toString all walk the six fields in that same order.
 * Comparing or hashing the dealercapabilities field recurses into its capability list.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;

abstract class $AutoValue_SessionRes extends SessionRes {

  private final String sessionId;

  /**
   * Stored and compared as plain text, so the same instant written in two formats gives unequal
   * responses; nothing here parses it.
   */
  private final String expireAt;

  private final String apiSecret;

  private final NbfcTagEnum nbfcTag;

  private final DealerCapabilities dealercapabilities;

  /**
   * Boxed, so it has three states: true, false, or null when the builder never set it. A caller
   * unboxing it to boolean would throw on null.
   */
  private final Boolean isNewPromoter;

  public $AutoValue_SessionRes(
      String sessionId,
      String expireAt,
      String apiSecret,
      NbfcTagEnum nbfcTag,
      DealerCapabilities dealercapabilities,
      Boolean isNewPromoter) {
    this.sessionId = sessionId;
    this.expireAt = expireAt;
    this.apiSecret = apiSecret;
    this.nbfcTag = nbfcTag;
    this.dealercapabilities = dealercapabilities;
    this.isNewPromoter = isNewPromoter;
  }

  @Override
  public String apiSecret() {
    return apiSecret;
  }

  @Override
  public DealerCapabilities dealercapabilities() {
    return dealercapabilities;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SessionRes) {
      SessionRes that = (SessionRes) o;
      // The six conditions are joined by &&, so comparison stops at the first field that differs.
      // Nulls match only nulls, and the dealercapabilities check may walk the whole capability
      // list.
      return (this.sessionId == null ? that.sessionId() == null : this.sessionId.equals(that.sessionId()))
           && (this.expireAt == null ? that.expireAt() == null : this.expireAt.equals(that.expireAt()))
           && (this.apiSecret == null ? that.apiSecret() == null : this.apiSecret.equals(that.apiSecret()))
           && (this.nbfcTag == null ? that.nbfcTag() == null : this.nbfcTag.equals(that.nbfcTag()))
           && (this.dealercapabilities == null ? that.dealercapabilities() == null : this.dealercapabilities.equals(that.dealercapabilities()))
           && (this.isNewPromoter == null ? that.isNewPromoter() == null : this.isNewPromoter.equals(that.isNewPromoter()));
    }
    return false;
  }

  @Override
  public String expireAt() {
    return expireAt;
  }

  @Override
  public int hashCode() {
    // Six rounds of multiplying by 1000003 and then XOR-ing, with the product overflowing int from
    // the second round. With every field null, the first two rounds already give -721379959 before
    // the remaining four rounds run.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (sessionId == null) ? 0 : sessionId.hashCode();
    h$ *= 1000003;
    h$ ^= (expireAt == null) ? 0 : expireAt.hashCode();
    h$ *= 1000003;
    h$ ^= (apiSecret == null) ? 0 : apiSecret.hashCode();
    h$ *= 1000003;
    h$ ^= (nbfcTag == null) ? 0 : nbfcTag.hashCode();
    h$ *= 1000003;
    h$ ^= (dealercapabilities == null) ? 0 : dealercapabilities.hashCode();
    h$ *= 1000003;
    h$ ^= (isNewPromoter == null) ? 0 : isNewPromoter.hashCode();
    return h$;
  }

  @Override
  public Boolean isNewPromoter() {
    return isNewPromoter;
  }

  @Override
  public NbfcTagEnum nbfcTag() {
    return nbfcTag;
  }

  @Override
  public String sessionId() {
    return sessionId;
  }

  @Override
  public String toString() {
    return "SessionRes{"
        + "sessionId=" + sessionId + ", "
        + "expireAt=" + expireAt + ", "
        + "apiSecret=" + apiSecret + ", "
        + "nbfcTag=" + nbfcTag + ", "
        + "dealercapabilities=" + dealercapabilities + ", "
        + "isNewPromoter=" + isNewPromoter
        + "}";
  }

  /**
   * Plain mutable holder with no validation. A setter called twice keeps the last value, and build
   * may be called again after further changes to make another object.
   */
  public static class Builder implements SessionRes.Builder {
    private String sessionId;
    private String expireAt;
    private String apiSecret;
    private NbfcTagEnum nbfcTag;
    private DealerCapabilities dealercapabilities;
    private Boolean isNewPromoter;
    @Override
    public SessionRes.Builder apiSecret(String apiSecret) {
      this.apiSecret = apiSecret;
      return this;
    }
    @Override
    public SessionRes build() {
      return new AutoValue_SessionRes(
          this.sessionId,
          this.expireAt,
          this.apiSecret,
          this.nbfcTag,
          this.dealercapabilities,
          this.isNewPromoter);
    }
    @Override
    public SessionRes.Builder dealercapabilities(DealerCapabilities dealercapabilities) {
      this.dealercapabilities = dealercapabilities;
      return this;
    }
    @Override
    public SessionRes.Builder expireAt(String expireAt) {
      this.expireAt = expireAt;
      return this;
    }
    @Override
    public SessionRes.Builder isNewPromoter(Boolean isNewPromoter) {
      this.isNewPromoter = isNewPromoter;
      return this;
    }
    @Override
    public SessionRes.Builder nbfcTag(NbfcTagEnum nbfcTag) {
      this.nbfcTag = nbfcTag;
      return this;
    }
    @Override
    public SessionRes.Builder sessionId(String sessionId) {
      this.sessionId = sessionId;
      return this;
    }
  }

}
