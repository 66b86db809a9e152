/*
 * Holds one purchase's values for display as 24 immutable fields, set once through the constructor
 * and read back through the getters that PurchaseUIModelBase declares. equals, hashCode and
 * toString all walk the same 24 values in the same order, so two instances built from equal inputs
 * compare equal and share a hash code. The nested BuilderImpl collects values one setter call at a
 * time in mutable public fields. Its build method then passes them all, by position, to the
 * AutoValue_PurchaseUIModel constructor. Nothing is checked or defaulted anywhere, so any field
 * may be null.
 */
package com.samsung.android.sure.merchant.presentation.uimodel;

import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;
import com.samsung.android.sure.merchant.domain.model.offers.Loan;
import com.samsung.android.sure.merchant.domain.model.offers.Offer;
import com.samsung.android.sure.merchant.domain.model.purchase.Address;
import com.samsung.android.sure.merchant.domain.model.purchase.Bank;
import com.samsung.android.sure.merchant.domain.model.purchase.User;

import java.util.Map;

/**
 * Abstract, so instances come only from a subclass; the builder below creates
 * AutoValue_PurchaseUIModel. The public final fields and the getters expose the same values, so
 * callers may read either.
 */
public abstract class PurchaseUIModel extends PurchaseUIModelBase {

    public final String purchaseId;
    public final String orderId;
    public final String reason;
    public final String state;
    public final Long stateValue;
    public final Long flagValue;
    public final String promoterCode;
    public final NbfcTagEnum nbfcTag;
    public final Offer offer;
    public final Loan totalLoan;
    public final String createdAt;
    public final User user;
    public final Address address;
    public final Bank bank;
    /**
     * The constructor stores the caller's map reference rather than a copy, so later changes to
     * that map, made by the caller or through the builder, show up here and change the results of
     * equals and hashCode.
     */
    public final Map<String, String> demographics;
    public final String contactId;
    public final Boolean isUpdateAddressRequired;
    public final Boolean isCreditUpDone;
    public final String purchaseType;
    public final Boolean skipNach;
    public final Boolean acGatorStatus;
    public final Integer instaPullStatus;
    public final String selectedImei;
    public final String loanAgreementUrl;

    /**
     * Assigns each argument straight to its field, with no null checks or validation. Parameters
     * are positional and many share a type: ten Strings, four Booleans and two Longs. Swapping two
     * of them compiles but puts values in the wrong fields, so keep this order in step with the
     * call in BuilderImpl.build.
     */
    public PurchaseUIModel(String purchaseId, String orderId, String reason, String state, Long stateValue, Long flagValue, String promoterCode, NbfcTagEnum nbfcTag, Offer offer, Loan totalLoan, String createdAt, User user, Address address, Bank bank, Map<String, String> demographics, String contactId, Boolean isUpdateAddressRequired, Boolean isCreditUpDone, String purchaseType, Boolean skipNach, Boolean acGatorStatus, Integer instaPullStatus, String selectedImei, String loanAgreementUrl) {
        this.purchaseId = purchaseId;
        this.orderId = orderId;
        this.reason = reason;
        this.state = state;
        this.stateValue = stateValue;
        this.flagValue = flagValue;
        this.promoterCode = promoterCode;
        this.nbfcTag = nbfcTag;
        this.offer = offer;
        this.totalLoan = totalLoan;
        this.createdAt = createdAt;
        this.user = user;
        this.address = address;
        this.bank = bank;
        this.demographics = demographics;
        this.contactId = contactId;
        this.isUpdateAddressRequired = isUpdateAddressRequired;
        this.isCreditUpDone = isCreditUpDone;
        this.purchaseType = purchaseType;
        this.skipNach = skipNach;
        this.acGatorStatus = acGatorStatus;
        this.instaPullStatus = instaPullStatus;
        this.selectedImei = selectedImei;
        this.loanAgreementUrl = loanAgreementUrl;
    }

    /**
     * Each getter returns its field unchanged, null included. equals reads the other object only
     * through these getters, so a getter that returned anything other than its field would change
     * equality.
     */
    @Override
    public String getPurchaseId() {
        return purchaseId;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public String getState() {
        return state;
    }

    @Override
    public Long getStateValue() {
        return stateValue;
    }

    @Override
    public Long getFlagValue() {
        return flagValue;
    }

    @Override
    public String getPromoterCode() {
        return promoterCode;
    }

    @Override
    public NbfcTagEnum getNbfcTag() {
        return nbfcTag;
    }

    @Override
    public Offer getOffer() {
        return offer;
    }

    @Override
    public Loan getTotalLoan() {
        return totalLoan;
    }

    @Override
    public String getCreatedAt() {
        return createdAt;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public Address getAddress() {
        return address;
    }

    @Override
    public Bank getBank() {
        return bank;
    }

    /**
     * Declared with the raw Map type to match the base class; the value returned is the
     * Map<String, String> given to the constructor.
     */
    @Override
    public Map getDemographics() {
        return demographics;
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    /**
     * The getter names drop the is prefix of their fields: getUpdateAddressRequired returns
     * isUpdateAddressRequired, and getCreditUpDone returns isCreditUpDone.
     */
    @Override
    public Boolean getUpdateAddressRequired() {
        return isUpdateAddressRequired;
    }

    @Override
    public Boolean getCreditUpDone() {
        return isCreditUpDone;
    }

    @Override
    public String getPurchaseType() {
        return purchaseType;
    }

    @Override
    public Boolean getSkipNach() {
        return skipNach;
    }

    @Override
    public Boolean getAcGatorStatus() {
        return acGatorStatus;
    }

    @Override
    public Integer getInstaPullStatus() {
        return instaPullStatus;
    }

    @Override
    public String getSelectedImei() {
        return selectedImei;
    }

    @Override
    public String getLoanAgreementUrl() {
        return loanAgreementUrl;
    }

    /**
     * Returns true for the same instance. Otherwise it compares all 24 values with any
     * PurchaseUIModelBase, not only this class, and reads the other side through its getters.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseUIModelBase) {
            PurchaseUIModelBase that = (PurchaseUIModelBase) o;
            // Each term treats two nulls as equal and a null against a non-null as unequal, and
            // otherwise uses the field type's own equals. For example, purchaseId null here and
            // "A1" there makes the first term false. The && chain stops at the first mismatch.
            return (purchaseId == null ? that.getPurchaseId() == null : purchaseId.equals(that.getPurchaseId()))
                    && (orderId == null ? that.getOrderId() == null : orderId.equals(that.getOrderId()))
                    && (reason == null ? that.getReason() == null : reason.equals(that.getReason()))
                    && (state == null ? that.getState() == null : state.equals(that.getState()))
                    && (stateValue == null ? that.getStateValue() == null : stateValue.equals(that.getStateValue()))
                    && (flagValue == null ? that.getFlagValue() == null : flagValue.equals(that.getFlagValue()))
                    && (promoterCode == null ? that.getPromoterCode() == null : promoterCode.equals(that.getPromoterCode()))
                    && (nbfcTag == null ? that.getNbfcTag() == null : nbfcTag.equals(that.getNbfcTag()))
                    && (offer == null ? that.getOffer() == null : offer.equals(that.getOffer()))
                    && (totalLoan == null ? that.getTotalLoan() == null : totalLoan.equals(that.getTotalLoan()))
                    && (createdAt == null ? that.getCreatedAt() == null : createdAt.equals(that.getCreatedAt()))
                    && (user == null ? that.getUser() == null : user.equals(that.getUser()))
                    && (address == null ? that.getAddress() == null : address.equals(that.getAddress()))
                    && (bank == null ? that.getBank() == null : bank.equals(that.getBank()))
                    && (demographics == null ? that.getDemographics() == null : demographics.equals(that.getDemographics()))
                    && (contactId == null ? that.getContactId() == null : contactId.equals(that.getContactId()))
                    && (isUpdateAddressRequired == null ? that.getUpdateAddressRequired() == null : isUpdateAddressRequired.equals(that.getUpdateAddressRequired()))
                    && (isCreditUpDone == null ? that.getCreditUpDone() == null : isCreditUpDone.equals(that.getCreditUpDone()))
                    && (purchaseType == null ? that.getPurchaseType() == null : purchaseType.equals(that.getPurchaseType()))
                    && (skipNach == null ? that.getSkipNach() == null : skipNach.equals(that.getSkipNach()))
                    && (acGatorStatus == null ? that.getAcGatorStatus() == null : acGatorStatus.equals(that.getAcGatorStatus()))
                    && (instaPullStatus == null ? that.getInstaPullStatus() == null : instaPullStatus.equals(that.getInstaPullStatus()))
                    && (selectedImei == null ? that.getSelectedImei() == null : selectedImei.equals(that.getSelectedImei()))
                    && (loanAgreementUrl == null ? that.getLoanAgreementUrl() == null : loanAgreementUrl.equals(that.getLoanAgreementUrl()));
        }
        // Anything that is not a PurchaseUIModelBase is unequal, null included, because instanceof
        // is false for null.
        return false;
    }

    /**
     * Folds the 24 values in the same order that equals checks them. Before each value, h is
     * multiplied by 1000003; then the value's hash, or 0 for null, is XORed in.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Worked first step: h starts at 1 and becomes 1000003. A purchaseId of "a" has hash 97,
        // and 1000003 ^ 97 = 999970. Because every later step multiplies before mixing, a value's
        // position affects the final hash.
        h ^= (purchaseId == null) ? 0 : purchaseId.hashCode();
        h *= 1000003;
        h ^= (orderId == null) ? 0 : orderId.hashCode();
        h *= 1000003;
        h ^= (reason == null) ? 0 : reason.hashCode();
        h *= 1000003;
        h ^= (state == null) ? 0 : state.hashCode();
        h *= 1000003;
        h ^= (stateValue == null) ? 0 : stateValue.hashCode();
        h *= 1000003;
        h ^= (flagValue == null) ? 0 : flagValue.hashCode();
        h *= 1000003;
        h ^= (promoterCode == null) ? 0 : promoterCode.hashCode();
        h *= 1000003;
        h ^= (nbfcTag == null) ? 0 : nbfcTag.hashCode();
        h *= 1000003;
        h ^= (offer == null) ? 0 : offer.hashCode();
        h *= 1000003;
        h ^= (totalLoan == null) ? 0 : totalLoan.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (user == null) ? 0 : user.hashCode();
        h *= 1000003;
        h ^= (address == null) ? 0 : address.hashCode();
        h *= 1000003;
        h ^= (bank == null) ? 0 : bank.hashCode();
        h *= 1000003;
        h ^= (demographics == null) ? 0 : demographics.hashCode();
        h *= 1000003;
        h ^= (contactId == null) ? 0 : contactId.hashCode();
        h *= 1000003;
        h ^= (isUpdateAddressRequired == null) ? 0 : isUpdateAddressRequired.hashCode();
        h *= 1000003;
        h ^= (isCreditUpDone == null) ? 0 : isCreditUpDone.hashCode();
        h *= 1000003;
        h ^= (purchaseType == null) ? 0 : purchaseType.hashCode();
        h *= 1000003;
        h ^= (skipNach == null) ? 0 : skipNach.hashCode();
        h *= 1000003;
        h ^= (acGatorStatus == null) ? 0 : acGatorStatus.hashCode();
        h *= 1000003;
        h ^= (instaPullStatus == null) ? 0 : instaPullStatus.hashCode();
        h *= 1000003;
        h ^= (selectedImei == null) ? 0 : selectedImei.hashCode();
        h *= 1000003;
        h ^= (loanAgreementUrl == null) ? 0 : loanAgreementUrl.hashCode();
        // int multiplication wraps on overflow as Java defines, so large intermediate values never
        // throw.
        return h;
    }

    /**
     * Lists every field as name=value in declaration order. Null fields print as null, and nested
     * objects such as offer, user, address and bank appear through their own toString.
     */
    @Override
    public String toString() {
        return "PurchaseUIModel{purchaseId=" + purchaseId + ", orderId=" + orderId + ", reason=" + reason + ", state=" + state
                + ", stateValue=" + stateValue + ", flagValue=" + flagValue + ", promoterCode=" + promoterCode + ", nbfcTag=" + nbfcTag + ", offer=" + offer
                + ", totalLoan=" + totalLoan + ", createdAt=" + createdAt + ", user=" + user + ", address=" + address + ", bank=" + bank
                + ", demographics=" + demographics + ", contactId=" + contactId + ", isUpdateAddressRequired=" + isUpdateAddressRequired + ", isCreditUpDone="
                + isCreditUpDone + ", purchaseType=" + purchaseType + ", skipNach=" + skipNach + ", acGatorStatus=" + acGatorStatus + ", instaPullStatus=" + instaPullStatus
                + ", selectedImei=" + selectedImei + ", loanAgreementUrl=" + loanAgreementUrl + "}";
    }

    /**
     * Mutable builder returned by PurchaseUIModelBase.newBuilder. Setters can be called in any
     * order and repeated, and the last call wins. Any value never set stays null in the built
     * object.
     */
    public static class BuilderImpl implements PurchaseUIModelBase.Builder {

        /**
         * These fields are public, so they can also be assigned directly, bypassing the setters;
         * build reads whatever they hold at that moment.
         */
        public String purchaseId;
        public String orderId;
        public String reason;
        public String state;
        public Long stateValue;
        public Long flagValue;
        public String promoterCode;
        public NbfcTagEnum nbfcTag;
        public Offer offer;
        public Loan totalLoan;
        public String createdAt;
        public User user;
        public Address address;
        public Bank bank;
        public Map<String, String> demographics;
        public String contactId;
        public Boolean isUpdateAddressRequired;
        public Boolean isCreditUpDone;
        public String purchaseType;
        public Boolean skipNach;
        public Boolean acGatorStatus;
        public Integer instaPullStatus;
        public String selectedImei;
        public String loanAgreementUrl;


        /**
         * Every setter stores its argument as given and returns this, so calls can be chained. The
         * Builder interface fixes these names, including the set-prefixed ones, so renaming one
         * means changing the interface too.
         */
        @Override
        public Builder purchaseId(String purchaseId) {
            this.purchaseId = purchaseId;
            return this;
        }

        @Override
        public Builder orderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        @Override
        public Builder reason(String reason) {
            this.reason = reason;
            return this;
        }

        @Override
        public Builder state(String state) {
            this.state = state;
            return this;
        }

        @Override
        public Builder stateValue(Long stateValue) {
            this.stateValue = stateValue;
            return this;
        }

        @Override
        public Builder flagValue(Long flagValue) {
            this.flagValue = flagValue;
            return this;
        }

        @Override
        public Builder setPromoterCode(String promoterCode) {
            this.promoterCode = promoterCode;
            return this;
        }

        @Override
        public Builder nbfcTag(NbfcTagEnum nbfcTag) {
            this.nbfcTag = nbfcTag;
            return this;
        }

        @Override
        public Builder offer(Offer offer) {
            this.offer = offer;
            return this;
        }

        @Override
        public Builder totalLoan(Loan totalLoan) {
            this.totalLoan = totalLoan;
            return this;
        }

        @Override
        public Builder createdAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        @Override
        public Builder user(User user) {
            this.user = user;
            return this;
        }

        @Override
        public Builder address(Address address) {
            this.address = address;
            return this;
        }

        @Override
        public Builder bank(Bank bank) {
            this.bank = bank;
            return this;
        }

        /**
         * Keeps the map reference, so the built model shares this map with whoever passed it in.
         */
        @Override
        public Builder demographics(Map<String, String> demographics) {
            this.demographics = demographics;
            return this;
        }

        @Override
        public Builder contactId(String contactId) {
            this.contactId = contactId;
            return this;
        }

        @Override
        public Builder setUpdateAddressRequired(Boolean isUodateAddressRequired) {
            this.isUpdateAddressRequired = isUodateAddressRequired;
            return this;
        }

        @Override
        public Builder setCreditUpDone(Boolean isCreditUpDone) {
            this.isCreditUpDone = isCreditUpDone;
            return this;
        }

        @Override
        public Builder purchaseType(String purchaseType) {
            this.purchaseType = purchaseType;
            return this;
        }

        @Override
        public Builder skipNach(Boolean skipNach) {
            this.skipNach = skipNach;
            return this;
        }

        @Override
        public Builder acGatorStatus(Boolean acGatorStatus) {
            this.acGatorStatus = acGatorStatus;
            return this;
        }

        @Override
        public Builder instaPullStatus(Integer instaPullStatus) {
            this.instaPullStatus = instaPullStatus;
            return this;
        }

        @Override
        public Builder setSelectedImei(String selectedImei) {
            this.selectedImei = selectedImei;
            return this;
        }

        @Override
        public Builder loanAgreementUrl(String loanAgreementUrl) {
            this.loanAgreementUrl = loanAgreementUrl;
            return this;
        }

        /**
         * Does not reset the builder. Calling build again, or after changing a few setters, yields
         * another model that carries every earlier value as well.
         */
        @Override
        public PurchaseUIModelBase build() {
            // Arguments are positional and must follow the field order used throughout this class.
            // For example, passing contactId where purchaseType belongs would compile, since both
            // are Strings, yet store each in the other's field.
            return new AutoValue_PurchaseUIModel(this.purchaseId, this.orderId, this.reason, this.state, this.stateValue, this.flagValue, this.promoterCode, this.nbfcTag, this.offer, this.totalLoan, this.createdAt, this.user, this.address, this.bank, this.demographics, this.contactId, this.isUpdateAddressRequired, this.isCreditUpDone, this.purchaseType, this.skipNach, this.acGatorStatus, this.instaPullStatus, this.selectedImei, this.loanAgreementUrl);
        }
    }


}
