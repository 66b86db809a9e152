/*
 * Represents one purchase record as seventeen nullable values, stored in final fields by the
 * constructor and returned unchanged by the accessor overrides. The nested Builder collects the
 * same values through chained setters, and its build() passes them in order to the
 * AutoValue_PurchaseFullRes constructor, because this class is abstract. toString, equals and
 * hashCode all walk the fields in one declaration order. equals reads the other object through
 * PurchaseFullRes accessors, so any two PurchaseFullRes instances compare by value. Nested values
 * such as user, offer and data, which is a PurchaseFullResData, take part through their own
 * equals, hashCode and toString.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import androidx.annotation.Nullable;

import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.offers.Loan;
import com.samsung.android.sure.merchant.domain.model.offers.Offer;

import java.util.Map;

abstract class $AutoValue_PurchaseFullRes extends PurchaseFullRes {

  /**
   * All seventeen fields are final and set once by the constructor; any of them may be null, and
   * nothing in this class checks them or gives them defaults.
   */
  private final String purchaseId;

  private final String orderId;

  private final String state;

  private final String preState;

  private final User user;

  private final Bank bank;

  private final Address address;

  /**
   * Kept as the same map reference the caller passed, because neither the constructor nor the
   * builder copies or wraps it; changes made through that reference also change what
   * demographics(), equals, hashCode and toString see.
   */
  private final Map<String, String> demographics;

  private final String createdAt;

  private final Offer offer;

  private final Loan totalLoan;

  private final String contactId;

  /**
   * flagValue and stateValue are boxed Longs, so null is a distinct third state, and equals
   * compares their numeric values rather than object identity.
   */
  private final Long flagValue;

  private final Long stateValue;

  private final NbfcTagEnum nbfcTag;

  private final PurchaseFullResData data;

  private final String sevenElevenUrl;

  /**
   * Takes the values by position, in the same order the builder passes them; swapping two
   * same-typed arguments such as state and preState would compile and quietly store each in the
   * other's field.
   */
  public $AutoValue_PurchaseFullRes(
      @Nullable String purchaseId,
      @Nullable String orderId,
      @Nullable String state,
      @Nullable String preState,
      @Nullable User user,
      @Nullable Bank bank,
      @Nullable Address address,
      @Nullable Map<String, String> demographics,
      @Nullable String createdAt,
      @Nullable Offer offer,
      @Nullable Loan totalLoan,
      @Nullable String contactId,
      @Nullable Long flagValue,
      @Nullable Long stateValue,
      @Nullable NbfcTagEnum nbfcTag,
      @Nullable PurchaseFullResData data,
      @Nullable String sevenElevenUrl) {
    this.purchaseId = purchaseId;
    this.orderId = orderId;
    this.state = state;
    this.preState = preState;
    this.user = user;
    this.bank = bank;
    this.address = address;
    this.demographics = demographics;
    this.createdAt = createdAt;
    this.offer = offer;
    this.totalLoan = totalLoan;
    this.contactId = contactId;
    this.flagValue = flagValue;
    this.stateValue = stateValue;
    this.nbfcTag = nbfcTag;
    this.data = data;
    this.sevenElevenUrl = sevenElevenUrl;
  }

  @Nullable
  @Override
  public String purchaseId() {
    return purchaseId;
  }

  @Nullable
  @Override
  public String orderId() {
    return orderId;
  }

  @Nullable
  @Override
  public String state() {
    return state;
  }

  @Nullable
  @Override
  public String preState() {
    return preState;
  }

  @Nullable
  @Override
  public User user() {
    return user;
  }

  @Nullable
  @Override
  public Bank bank() {
    return bank;
  }

  @Nullable
  @Override
  public Address address() {
    return address;
  }

  @Nullable
  @Override
  public Map<String, String> demographics() {
    return demographics;
  }

  @Nullable
  @Override
  public String createdAt() {
    return createdAt;
  }

  @Nullable
  @Override
  public Offer offer() {
    return offer;
  }

  @Nullable
  @Override
  public Loan totalLoan() {
    return totalLoan;
  }

  @Nullable
  @Override
  public String contactId() {
    return contactId;
  }

  @Nullable
  @Override
  public Long flagValue() {
    return flagValue;
  }

  @Nullable
  @Override
  public Long stateValue() {
    return stateValue;
  }

  @Nullable
  @Override
  public NbfcTagEnum nbfcTag() {
    return nbfcTag;
  }

  @Nullable
  @Override
  public PurchaseFullResData data() {
    return data;
  }

  @Nullable
  @Override
  public String sevenElevenUrl() {
    return sevenElevenUrl;
  }

  /**
   * Lists all fields in declaration order, printing null as the text null and formatting nested
   * values with their own toString; for example a purchaseId of P1 with every other field unset
   * gives PurchaseFullRes{purchaseId=P1, orderId=null, ... sevenElevenUrl=null}.
   */
  @Override
  public String toString() {
    return "PurchaseFullRes{"
        + "purchaseId=" + purchaseId + ", "
        + "orderId=" + orderId + ", "
        + "state=" + state + ", "
        + "preState=" + preState + ", "
        + "user=" + user + ", "
        + "bank=" + bank + ", "
        + "address=" + address + ", "
        + "demographics=" + demographics + ", "
        + "createdAt=" + createdAt + ", "
        + "offer=" + offer + ", "
        + "totalLoan=" + totalLoan + ", "
        + "contactId=" + contactId + ", "
        + "flagValue=" + flagValue + ", "
        + "stateValue=" + stateValue + ", "
        + "nbfcTag=" + nbfcTag + ", "
        + "data=" + data + ", "
        + "sevenElevenUrl=" + sevenElevenUrl
        + "}";
  }

  /**
   * The identity check returns early. A null argument or any object that is not a PurchaseFullRes
   * fails instanceof and returns false. Any other PurchaseFullRes is read through its accessors,
   * so its concrete class does not matter.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PurchaseFullRes) {
      PurchaseFullRes that = (PurchaseFullRes) o;
      // Each clause treats two nulls as equal and a null against a non-null as unequal, and &&
      // stops at the first field that differs; for example flagValue 5L against 6L returns false
      // even when every other field matches.
      return ((this.purchaseId == null) ? (that.purchaseId() == null) : this.purchaseId.equals(that.purchaseId()))
           && ((this.orderId == null) ? (that.orderId() == null) : this.orderId.equals(that.orderId()))
           && ((this.state == null) ? (that.state() == null) : this.state.equals(that.state()))
           && ((this.preState == null) ? (that.preState() == null) : this.preState.equals(that.preState()))
           && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
           && ((this.bank == null) ? (that.bank() == null) : this.bank.equals(that.bank()))
           && ((this.address == null) ? (that.address() == null) : this.address.equals(that.address()))
           && ((this.demographics == null) ? (that.demographics() == null) : this.demographics.equals(that.demographics()))
           && ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()))
           && ((this.offer == null) ? (that.offer() == null) : this.offer.equals(that.offer()))
           && ((this.totalLoan == null) ? (that.totalLoan() == null) : this.totalLoan.equals(that.totalLoan()))
           && ((this.contactId == null) ? (that.contactId() == null) : this.contactId.equals(that.contactId()))
           && ((this.flagValue == null) ? (that.flagValue() == null) : this.flagValue.equals(that.flagValue()))
           && ((this.stateValue == null) ? (that.stateValue() == null) : this.stateValue.equals(that.stateValue()))
           && ((this.nbfcTag == null) ? (that.nbfcTag() == null) : this.nbfcTag.equals(that.nbfcTag()))
           && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
           && ((this.sevenElevenUrl == null) ? (that.sevenElevenUrl() == null) : this.sevenElevenUrl.equals(that.sevenElevenUrl()));
    }
    return false;
  }

  /**
   * Starts at 1, then for each field, in the order equals uses, multiplies by 1000003 and XORs in
   * that field's hashCode, with null counting as 0; int overflow wraps silently, so the result can
   * be negative. Equal objects get equal hashes as long as the field types keep their own
   * equals/hashCode contract. With every field null, the result is 1 multiplied by 1000003
   * seventeen times, which stays odd and so is never 0.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (purchaseId == null) ? 0 : this.purchaseId.hashCode();
    h$ *= 1000003;
    h$ ^= (orderId == null) ? 0 : this.orderId.hashCode();
    h$ *= 1000003;
    h$ ^= (state == null) ? 0 : this.state.hashCode();
    h$ *= 1000003;
    h$ ^= (preState == null) ? 0 : this.preState.hashCode();
    h$ *= 1000003;
    h$ ^= (user == null) ? 0 : this.user.hashCode();
    h$ *= 1000003;
    h$ ^= (bank == null) ? 0 : this.bank.hashCode();
    h$ *= 1000003;
    h$ ^= (address == null) ? 0 : this.address.hashCode();
    h$ *= 1000003;
    h$ ^= (demographics == null) ? 0 : this.demographics.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : this.createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (offer == null) ? 0 : this.offer.hashCode();
    h$ *= 1000003;
    h$ ^= (totalLoan == null) ? 0 : this.totalLoan.hashCode();
    h$ *= 1000003;
    h$ ^= (contactId == null) ? 0 : this.contactId.hashCode();
    h$ *= 1000003;
    h$ ^= (flagValue == null) ? 0 : this.flagValue.hashCode();
    h$ *= 1000003;
    h$ ^= (stateValue == null) ? 0 : this.stateValue.hashCode();
    h$ *= 1000003;
    h$ ^= (nbfcTag == null) ? 0 : this.nbfcTag.hashCode();
    h$ *= 1000003;
    h$ ^= (data == null) ? 0 : this.data.hashCode();
    h$ *= 1000003;
    h$ ^= (sevenElevenUrl == null) ? 0 : this.sevenElevenUrl.hashCode();
    return h$;
  }

  /**
   * Mutable collector for the same seventeen values. Each setter overwrites any earlier value and
   * returns this for chaining, so the last call wins, and build() requires no setter to have been
   * called.
   */
  public static class Builder implements PurchaseFullRes.Builder {
    private String purchaseId;
    private String orderId;
    private String state;
    private String preState;
    private User user;
    private Bank bank;
    private Address address;
    private Map<String, String> demographics;
    private String createdAt;
    private Offer offer;
    private Loan totalLoan;
    private String contactId;
    private Long flagValue;
    private Long stateValue;
    private NbfcTagEnum nbfcTag;
    private PurchaseFullResData data;
    private String sevenElevenUrl;
    /**
     * Leaves every field null, so an untouched builder yields an instance whose accessors all
     * return null.
     */
    public Builder() {
    }
    @Override
    public PurchaseFullRes.Builder purchaseId(@Nullable String purchaseId) {
      this.purchaseId = purchaseId;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder orderId(@Nullable String orderId) {
      this.orderId = orderId;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder state(@Nullable String state) {
      this.state = state;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder preState(@Nullable String preState) {
      this.preState = preState;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder user(@Nullable User user) {
      this.user = user;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder bank(@Nullable Bank bank) {
      this.bank = bank;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder address(@Nullable Address address) {
      this.address = address;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder demographics(@Nullable Map<String, String> demographics) {
      this.demographics = demographics;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder createdAt(@Nullable String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder offer(@Nullable Offer offer) {
      this.offer = offer;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder totalLoan(@Nullable Loan totalLoan) {
      this.totalLoan = totalLoan;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder contactId(@Nullable String contactId) {
      this.contactId = contactId;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder flagValue(@Nullable Long flagValue) {
      this.flagValue = flagValue;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder stateValue(@Nullable Long stateValue) {
      this.stateValue = stateValue;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder nbfcTag(@Nullable NbfcTagEnum nbfcTag) {
      this.nbfcTag = nbfcTag;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder data(@Nullable PurchaseFullResData data) {
      this.data = data;
      return this;
    }
    @Override
    public PurchaseFullRes.Builder sevenElevenUrl(@Nullable String sevenElevenUrl) {
      this.sevenElevenUrl = sevenElevenUrl;
      return this;
    }
    /**
     * Passes the current values to a new AutoValue_PurchaseFullRes on each call, so one builder
     * can produce several instances; setting a field afterwards does not change objects already
     * built, though they share any nested objects such as the demographics map.
     */
    @Override
    public PurchaseFullRes build() {
      return new AutoValue_PurchaseFullRes(
          this.purchaseId,
          this.orderId,
          this.state,
          this.preState,
          this.user,
          this.bank,
          this.address,
          this.demographics,
          this.createdAt,
          this.offer,
          this.totalLoan,
          this.contactId,
          this.flagValue,
          this.stateValue,
          this.nbfcTag,
          this.data,
          this.sevenElevenUrl);
    }
  }

}
