/*
 * Holds one immutable configuration record: thirty named text settings plus a map of extra
 * key/value pairs, all fixed at construction and read back through accessor overrides of
 * ConfigRes. The nested Builder collects values one setter call at a time and hands them all at
 * once to AutoValue_ConfigRes, so a record is normally made by creating a Builder, calling any of
 * its setters in any order, then calling build(). equals, hashCode and toString cover every one of
 * the thirty-one values in the same fixed order, so two records with matching values compare equal
 * and hash alike. No value is checked or required, so any of them may be null.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import java.util.HashMap;

/**
 * Abstract and package-private, so it is never created directly: the only instances are subclasses
 * such as AutoValue_ConfigRes, which the Builder's build() creates. It supplies the state and the
 * value-based behaviour that ConfigRes declares, while ConfigRes stays the public type that
 * callers see.
 */
abstract class $AutoValue_ConfigRes extends ConfigRes {

    /**
     * Every field is final and set once in the constructor, so a record never changes which values
     * it holds. No field is checked for null, and every method below treats null as a legal value.
     */
    private final String knoxLicenseKey;
    private final String promotionalBanners;
    private final String myGPromoterCodes;
    private final String categoryListOrder;
    private final String customerCareNumber;
    private final String customerCareEmail;
    private final String releasedAppVersionCode;
    private final String accessoriesWearableList;
    private final String nachImageKeyWords;
    /**
     * Kept as a plain string with no parsing, so equals compares it character by character: two
     * timestamps that mean the same instant but are written differently make the records unequal.
     */
    private final String timestamp;
    private final String configId;
    private final String enabledKycOptions;
    private final String tvsKycAppLink;
    private final String tvsKycAppVersion;
    private final String kredivoKycAppLink;
    private final String kredivoKycAppVersion;
    private final String enabledaddons;
    private final String gfeDefaultEnabledDeviceList;
    private final String IdentityPageBanner;
    private final String IdentityPageBannerProper;
    private final String supportedBankListAndVersion;
    /**
     * This setting and the ones near it that read like numbers or flags are still stored as text
     * and never parsed in this class. Equality is textual, so "5" and "5.0", or "true" and "TRUE",
     * make two records unequal.
     */
    private final String premiumCutoff;
    private final String maxBonusPercent;
    private final String premiumPurchaseEnabled;
    private final String merchantAppS3Version;
    private final String preBookModels;
    private final String preBookEndDate;
    private final String merchantAppS3Path;
    private final String merchantDiscountPercentage;
    private final String minLoanAmount;
    /**
     * The only non-String value and the only mutable one. The constructor keeps the map reference
     * it was given, so equals, hashCode and toString read whatever entries the map holds at the
     * moment they are called.
     */
    private final HashMap<String, String> additionalProperties;

    /**
     * Takes all thirty-one values positionally, in the same order as the fields. Thirty of the
     * parameters are Strings, so two of them passed in swapped order would still compile. Callers
     * therefore go through the Builder, whose named setters rule that mix-up out.
     */
    public $AutoValue_ConfigRes(
            String knoxLicenseKey,
            String promotionalBanners,
            String myGPromoterCodes,
            String categoryListOrder,
            String customerCareNumber,
            String customerCareEmail,
            String releasedAppVersionCode,
            String accessoriesWearableList,
            String nachImageKeyWords,
            String timestamp,
            String configId,
            String enabledKycOptions,
            String tvsKycAppLink,
            String tvsKycAppVersion,
            String kredivoKycAppLink,
            String kredivoKycAppVersion,
            String enabledaddons,
            String gfeDefaultEnabledDeviceList,
            String IdentityPageBanner,
            String IdentityPageBannerProper,
            String supportedBankListAndVersion,
            String premiumCutoff,
            String maxBonusPercent,
            String premiumPurchaseEnabled,
            String merchantAppS3Version,
            String preBookModels,
            String preBookEndDate,
            String merchantAppS3Path,
            String merchantDiscountPercentage,
            String minLoanAmount,
            HashMap<String, String> additionalProperties) {
        // Plain assignments with no validation or trimming: null, empty or blank strings are
        // stored exactly as passed.
        this.knoxLicenseKey = knoxLicenseKey;
        this.promotionalBanners = promotionalBanners;
        this.myGPromoterCodes = myGPromoterCodes;
        this.categoryListOrder = categoryListOrder;
        this.customerCareNumber = customerCareNumber;
        this.customerCareEmail = customerCareEmail;
        this.releasedAppVersionCode = releasedAppVersionCode;
        this.accessoriesWearableList = accessoriesWearableList;
        this.nachImageKeyWords = nachImageKeyWords;
        this.timestamp = timestamp;
        this.configId = configId;
        this.enabledKycOptions = enabledKycOptions;
        this.tvsKycAppLink = tvsKycAppLink;
        this.tvsKycAppVersion = tvsKycAppVersion;
        this.kredivoKycAppLink = kredivoKycAppLink;
        this.kredivoKycAppVersion = kredivoKycAppVersion;
        this.enabledaddons = enabledaddons;
        this.gfeDefaultEnabledDeviceList = gfeDefaultEnabledDeviceList;
        this.IdentityPageBanner = IdentityPageBanner;
        this.IdentityPageBannerProper = IdentityPageBannerProper;
        this.supportedBankListAndVersion = supportedBankListAndVersion;
        this.premiumCutoff = premiumCutoff;
        this.maxBonusPercent = maxBonusPercent;
        this.premiumPurchaseEnabled = premiumPurchaseEnabled;
        this.merchantAppS3Version = merchantAppS3Version;
        this.preBookModels = preBookModels;
        this.preBookEndDate = preBookEndDate;
        this.merchantAppS3Path = merchantAppS3Path;
        this.merchantDiscountPercentage = merchantDiscountPercentage;
        this.minLoanAmount = minLoanAmount;
        // The map is stored by reference, not copied, so this record and whoever passed it share
        // one HashMap instance.
        this.additionalProperties = additionalProperties;
    }

    /**
     * Each accessor override below returns its field directly, with no default: a value left unset
     * on the Builder comes back as null.
     */
    @Override
    public String knoxLicenseKey() {
        return knoxLicenseKey;
    }

    @Override
    public String promotionalBanners() {
        return promotionalBanners;
    }

    @Override
    public String myGPromoterCodes() {
        return myGPromoterCodes;
    }

    @Override
    public String categoryListOrder() {
        return categoryListOrder;
    }

    @Override
    public String customerCareNumber() {
        return customerCareNumber;
    }

    @Override
    public String customerCareEmail() {
        return customerCareEmail;
    }

    @Override
    public String releasedAppVersionCode() {
        return releasedAppVersionCode;
    }

    @Override
    public String accessoriesWearableList() {
        return accessoriesWearableList;
    }

    @Override
    public String nachImageKeyWords() {
        return nachImageKeyWords;
    }

    /**
     * Returns the stored text unchanged; turning it into a time value is left to the caller.
     */
    @Override
    public String timestamp() {
        return timestamp;
    }

    @Override
    public String configId() {
        return configId;
    }

    @Override
    public String enabledKycOptions() {
        return enabledKycOptions;
    }

    /**
     * The link and version for each app come from separate setters, and nothing here makes them
     * consistent: either one may be null while the other is set.
     */
    @Override
    public String tvsKycAppLink() {
        return tvsKycAppLink;
    }

    @Override
    public String tvsKycAppVersion() {
        return tvsKycAppVersion;
    }

    @Override
    public String kredivoKycAppLink() {
        return kredivoKycAppLink;
    }

    @Override
    public String kredivoKycAppVersion() {
        return kredivoKycAppVersion;
    }

    @Override
    public String enabledaddons() {
        return enabledaddons;
    }

    @Override
    public String gfeDefaultEnabledDeviceList() {
        return gfeDefaultEnabledDeviceList;
    }

    @Override
    public String IdentityPageBanner() {
        return IdentityPageBanner;
    }

    @Override
    public String IdentityPageBannerProper() {
        return IdentityPageBannerProper;
    }

    @Override
    public String supportedBankListAndVersion() {
        return supportedBankListAndVersion;
    }

    @Override
    public String premiumCutoff() {
        return premiumCutoff;
    }

    @Override
    public String maxBonusPercent() {
        return maxBonusPercent;
    }

    @Override
    public String premiumPurchaseEnabled() {
        return premiumPurchaseEnabled;
    }

    @Override
    public String merchantAppS3Version() {
        return merchantAppS3Version;
    }

    @Override
    public String preBookModels() {
        return preBookModels;
    }

    @Override
    public String preBookEndDate() {
        return preBookEndDate;
    }

    @Override
    public String merchantAppS3Path() {
        return merchantAppS3Path;
    }

    @Override
    public String merchantDiscountPercentage() {
        return merchantDiscountPercentage;
    }

    @Override
    public String minLoanAmount() {
        return minLoanAmount;
    }

    /**
     * Returns the same HashMap instance the record holds, not a copy, so a caller that adds or
     * removes entries changes what this record's equals and hashCode see.
     */
    @Override
    public HashMap<String, String> additionalProperties() {
        return additionalProperties;
    }

    /**
     * Lists every value as name=value in field order, wrapped in ConfigRes{...}. String
     * concatenation prints a null field as the text null, and the map appears in HashMap's own
     * format, whose entry order is not fixed. For example, a record with only configId set to "7"
     * shows configId=7 and null for the rest.
     */
    @Override
    public String toString() {
        // The labels use the field names exactly as declared, including the capitalised
        // IdentityPageBanner pair, so a renamed field must also be renamed here or the output will
        // mislabel it.
        return "ConfigRes{"
                + "knoxLicenseKey=" + knoxLicenseKey + ", "
                + "promotionalBanners=" + promotionalBanners + ", "
                + "myGPromoterCodes=" + myGPromoterCodes + ", "
                + "categoryListOrder=" + categoryListOrder + ", "
                + "customerCareNumber=" + customerCareNumber + ", "
                + "customerCareEmail=" + customerCareEmail + ", "
                + "releasedAppVersionCode=" + releasedAppVersionCode + ", "
                + "accessoriesWearableList=" + accessoriesWearableList + ", "
                + "nachImageKeyWords=" + nachImageKeyWords + ", "
                + "timestamp=" + timestamp + ", "
                + "configId=" + configId + ", "
                + "enabledKycOptions=" + enabledKycOptions + ", "
                + "tvsKycAppLink=" + tvsKycAppLink + ", "
                + "tvsKycAppVersion=" + tvsKycAppVersion + ", "
                + "kredivoKycAppLink=" + kredivoKycAppLink + ", "
                + "kredivoKycAppVersion=" + kredivoKycAppVersion + ", "
                + "enabledaddons=" + enabledaddons + ", "
                + "gfeDefaultEnabledDeviceList=" + gfeDefaultEnabledDeviceList + ", "
                + "IdentityPageBanner=" + IdentityPageBanner + ", "
                + "IdentityPageBannerProper=" + IdentityPageBannerProper + ", "
                + "supportedBankListAndVersion=" + supportedBankListAndVersion + ", "
                + "premiumCutoff=" + premiumCutoff + ", "
                + "maxBonusPercent=" + maxBonusPercent + ", "
                + "premiumPurchaseEnabled=" + premiumPurchaseEnabled + ", "
                + "merchantAppS3Version=" + merchantAppS3Version + ", "
                + "preBookModels=" + preBookModels + ", "
                + "preBookEndDate=" + preBookEndDate + ", "
                + "merchantAppS3Path=" + merchantAppS3Path + ", "
                + "merchantDiscountPercentage=" + merchantDiscountPercentage + ", "
                + "minLoanAmount=" + minLoanAmount + ", "
                + "additionalProperties=" + additionalProperties
                + "}";
    }

    /**
     * Value equality against any ConfigRes, not just this class. The other side's values are read
     * through its accessors, so a different ConfigRes implementation holding the same values also
     * counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        // An identity shortcut that skips all thirty-one comparisons when a record is compared
        // with itself.
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) skips this branch and returns false
        // without ever calling an accessor on a null reference.
        if (o instanceof ConfigRes) {
            ConfigRes that = (ConfigRes) o;
            // Each clause is null-safe: if this side is null the other must also be null,
            // otherwise String.equals or HashMap.equals decides. The clauses are joined with &&
            // and stop at the first mismatch. For example, if knoxLicenseKey differs, none of the
            // later accessors on that are called. A field added to this class must get a clause
            // here and a step in hashCode, or equal records could hash apart.
            return ((this.knoxLicenseKey == null) ? (that.knoxLicenseKey() == null) : this.knoxLicenseKey.equals(that.knoxLicenseKey()))
                    && ((this.promotionalBanners == null) ? (that.promotionalBanners() == null) : this.promotionalBanners.equals(that.promotionalBanners()))
                    && ((this.myGPromoterCodes == null) ? (that.myGPromoterCodes() == null) : this.myGPromoterCodes.equals(that.myGPromoterCodes()))
                    && ((this.categoryListOrder == null) ? (that.categoryListOrder() == null) : this.categoryListOrder.equals(that.categoryListOrder()))
                    && ((this.customerCareNumber == null) ? (that.customerCareNumber() == null) : this.customerCareNumber.equals(that.customerCareNumber()))
                    && ((this.customerCareEmail == null) ? (that.customerCareEmail() == null) : this.customerCareEmail.equals(that.customerCareEmail()))
                    && ((this.releasedAppVersionCode == null) ? (that.releasedAppVersionCode() == null) : this.releasedAppVersionCode.equals(that.releasedAppVersionCode()))
                    && ((this.accessoriesWearableList == null) ? (that.accessoriesWearableList() == null) : this.accessoriesWearableList.equals(that.accessoriesWearableList()))
                    && ((this.nachImageKeyWords == null) ? (that.nachImageKeyWords() == null) : this.nachImageKeyWords.equals(that.nachImageKeyWords()))
                    && ((this.timestamp == null) ? (that.timestamp() == null) : this.timestamp.equals(that.timestamp()))
                    && ((this.configId == null) ? (that.configId() == null) : this.configId.equals(that.configId()))
                    && ((this.enabledKycOptions == null) ? (that.enabledKycOptions() == null) : this.enabledKycOptions.equals(that.enabledKycOptions()))
                    && ((this.tvsKycAppLink == null) ? (that.tvsKycAppLink() == null) : this.tvsKycAppLink.equals(that.tvsKycAppLink()))
                    && ((this.tvsKycAppVersion == null) ? (that.tvsKycAppVersion() == null) : this.tvsKycAppVersion.equals(that.tvsKycAppVersion()))
                    && ((this.kredivoKycAppLink == null) ? (that.kredivoKycAppLink() == null) : this.kredivoKycAppLink.equals(that.kredivoKycAppLink()))
                    && ((this.kredivoKycAppVersion == null) ? (that.kredivoKycAppVersion() == null) : this.kredivoKycAppVersion.equals(that.kredivoKycAppVersion()))
                    && ((this.enabledaddons == null) ? (that.enabledaddons() == null) : this.enabledaddons.equals(that.enabledaddons()))
                    && ((this.gfeDefaultEnabledDeviceList == null) ? (that.gfeDefaultEnabledDeviceList() == null) : this.gfeDefaultEnabledDeviceList.equals(that.gfeDefaultEnabledDeviceList()))
                    && ((this.IdentityPageBanner == null) ? (that.IdentityPageBanner() == null) : this.IdentityPageBanner.equals(that.IdentityPageBanner()))
                    && ((this.IdentityPageBannerProper == null) ? (that.IdentityPageBannerProper() == null) : this.IdentityPageBannerProper.equals(that.IdentityPageBannerProper()))
                    && ((this.supportedBankListAndVersion == null) ? (that.supportedBankListAndVersion() == null) : this.supportedBankListAndVersion.equals(that.supportedBankListAndVersion()))
                    && ((this.premiumCutoff == null) ? (that.premiumCutoff() == null) : this.premiumCutoff.equals(that.premiumCutoff()))
                    && ((this.maxBonusPercent == null) ? (that.maxBonusPercent() == null) : this.maxBonusPercent.equals(that.maxBonusPercent()))
                    && ((this.premiumPurchaseEnabled == null) ? (that.premiumPurchaseEnabled() == null) : this.premiumPurchaseEnabled.equals(that.premiumPurchaseEnabled()))
                    && ((this.merchantAppS3Version == null) ? (that.merchantAppS3Version() == null) : this.merchantAppS3Version.equals(that.merchantAppS3Version()))
                    && ((this.preBookModels == null) ? (that.preBookModels() == null) : this.preBookModels.equals(that.preBookModels()))
                    && ((this.preBookEndDate == null) ? (that.preBookEndDate() == null) : this.preBookEndDate.equals(that.preBookEndDate()))
                    && ((this.merchantAppS3Path == null) ? (that.merchantAppS3Path() == null) : this.merchantAppS3Path.equals(that.merchantAppS3Path()))
                    && ((this.merchantDiscountPercentage == null) ? (that.merchantDiscountPercentage() == null) : this.merchantDiscountPercentage.equals(that.merchantDiscountPercentage()))
                    && ((this.minLoanAmount == null) ? (that.minLoanAmount() == null) : this.minLoanAmount.equals(that.minLoanAmount()))
                    && ((this.additionalProperties == null) ? (that.additionalProperties() == null) : this.additionalProperties.equals(that.additionalProperties()));
        }
        // Reached when o is null or not a ConfigRes at all.
        return false;
    }

    /**
     * Combines the values in the same order equals checks them, so records that are equal always
     * get the same hash. Each value's own hashCode feeds the result, and null contributes 0.
     */
    @Override
    public int hashCode() {
        // Starting from 1 and multiplying before each XOR lets every field's position matter.
        // Swapping two values between fields usually changes the result, even though the same
        // thirty-one hashes go in.
        int h = 1;
        // Worked step: h = 1 times 1000003 gives 1000003 (0xF4243). If knoxLicenseKey is "a",
        // whose String hash is 97 (0x61), the XOR gives 0xF4222, which is 999970. If
        // knoxLicenseKey is null, XOR with 0 leaves h at 1000003. The repeated multiplications
        // soon overflow int, and Java wraps the value silently, which is expected here.
        h *= 1000003;
        h ^= (knoxLicenseKey == null) ? 0 : this.knoxLicenseKey.hashCode();
        h *= 1000003;
        h ^= (promotionalBanners == null) ? 0 : this.promotionalBanners.hashCode();
        h *= 1000003;
        h ^= (myGPromoterCodes == null) ? 0 : this.myGPromoterCodes.hashCode();
        h *= 1000003;
        h ^= (categoryListOrder == null) ? 0 : this.categoryListOrder.hashCode();
        h *= 1000003;
        h ^= (customerCareNumber == null) ? 0 : this.customerCareNumber.hashCode();
        h *= 1000003;
        h ^= (customerCareEmail == null) ? 0 : this.customerCareEmail.hashCode();
        h *= 1000003;
        h ^= (releasedAppVersionCode == null) ? 0 : this.releasedAppVersionCode.hashCode();
        h *= 1000003;
        h ^= (accessoriesWearableList == null) ? 0 : this.accessoriesWearableList.hashCode();
        h *= 1000003;
        h ^= (nachImageKeyWords == null) ? 0 : this.nachImageKeyWords.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : this.timestamp.hashCode();
        h *= 1000003;
        h ^= (configId == null) ? 0 : this.configId.hashCode();
        h *= 1000003;
        h ^= (enabledKycOptions == null) ? 0 : this.enabledKycOptions.hashCode();
        h *= 1000003;
        h ^= (tvsKycAppLink == null) ? 0 : this.tvsKycAppLink.hashCode();
        h *= 1000003;
        h ^= (tvsKycAppVersion == null) ? 0 : this.tvsKycAppVersion.hashCode();
        h *= 1000003;
        h ^= (kredivoKycAppLink == null) ? 0 : this.kredivoKycAppLink.hashCode();
        h *= 1000003;
        h ^= (kredivoKycAppVersion == null) ? 0 : this.kredivoKycAppVersion.hashCode();
        h *= 1000003;
        h ^= (enabledaddons == null) ? 0 : this.enabledaddons.hashCode();
        h *= 1000003;
        h ^= (gfeDefaultEnabledDeviceList == null) ? 0 : this.gfeDefaultEnabledDeviceList.hashCode();
        h *= 1000003;
        h ^= (IdentityPageBanner == null) ? 0 : this.IdentityPageBanner.hashCode();
        h *= 1000003;
        h ^= (IdentityPageBannerProper == null) ? 0 : this.IdentityPageBannerProper.hashCode();
        h *= 1000003;
        h ^= (supportedBankListAndVersion == null) ? 0 : this.supportedBankListAndVersion.hashCode();
        h *= 1000003;
        h ^= (premiumCutoff == null) ? 0 : this.premiumCutoff.hashCode();
        h *= 1000003;
        h ^= (maxBonusPercent == null) ? 0 : this.maxBonusPercent.hashCode();
        h *= 1000003;
        h ^= (premiumPurchaseEnabled == null) ? 0 : this.premiumPurchaseEnabled.hashCode();
        h *= 1000003;
        h ^= (merchantAppS3Version == null) ? 0 : this.merchantAppS3Version.hashCode();
        h *= 1000003;
        h ^= (preBookModels == null) ? 0 : this.preBookModels.hashCode();
        h *= 1000003;
        h ^= (preBookEndDate == null) ? 0 : this.preBookEndDate.hashCode();
        h *= 1000003;
        h ^= (merchantAppS3Path == null) ? 0 : this.merchantAppS3Path.hashCode();
        h *= 1000003;
        h ^= (merchantDiscountPercentage == null) ? 0 : this.merchantDiscountPercentage.hashCode();
        h *= 1000003;
        h ^= (minLoanAmount == null) ? 0 : this.minLoanAmount.hashCode();
        h *= 1000003;
        // HashMap.hashCode sums the hashes of its current entries, so the result changes if the
        // shared map is changed after construction. An empty map adds 0, the same as a null one,
        // although equals still tells those two cases apart.
        h ^= (additionalProperties == null) ? 0 : this.additionalProperties.hashCode();
        // Returns the final mix; no hash is cached, so it is recomputed on every call.
        return h;
    }

    /**
     * A mutable collector for the thirty-one values that ConfigRes.Builder declares. Every field
     * starts as null, and nothing requires a setter to be called, so build() succeeds even on a
     * fresh Builder and gives a record whose values are all null.
     */
    public static class Builder implements ConfigRes.Builder {
        /**
         * These fields mirror the record's fields one-for-one but are not final, because each
         * setter can overwrite its value any number of times before build().
         */
        private String knoxLicenseKey;
        private String promotionalBanners;
        private String myGPromoterCodes;
        private String categoryListOrder;
        private String customerCareNumber;
        private String customerCareEmail;
        private String releasedAppVersionCode;
        private String accessoriesWearableList;
        private String nachImageKeyWords;
        private String timestamp;
        private String configId;
        private String enabledKycOptions;
        private String tvsKycAppLink;
        private String tvsKycAppVersion;
        private String kredivoKycAppLink;
        private String kredivoKycAppVersion;
        private String enabledaddons;
        private String gfeDefaultEnabledDeviceList;
        private String IdentityPageBanner;
        private String IdentityPageBannerProper;
        private String supportedBankListAndVersion;
        private String premiumCutoff;
        private String maxBonusPercent;
        private String premiumPurchaseEnabled;
        private String merchantAppS3Version;
        private String preBookModels;
        private String preBookEndDate;
        private String merchantAppS3Path;
        private String merchantDiscountPercentage;
        private String minLoanAmount;
        /**
         * Like the record, the Builder keeps the caller's map by reference. A map passed here
         * becomes the very instance the built record holds and returns.
         */
        private HashMap<String, String> additionalProperties;

        /**
         * Each setter stores its argument, null included, and returns this Builder typed as
         * ConfigRes.Builder so calls can be chained. Calling the same setter twice keeps only the
         * last value.
         */
        @Override
        public ConfigRes.Builder knoxLicenseKey(String knoxLicenseKey) {
            this.knoxLicenseKey = knoxLicenseKey;
            return this;
        }

        @Override
        public ConfigRes.Builder promotionalBanners(String promotionalBanners) {
            this.promotionalBanners = promotionalBanners;
            return this;
        }

        @Override
        public ConfigRes.Builder myGPromoterCodes(String myGPromoterCodes) {
            this.myGPromoterCodes = myGPromoterCodes;
            return this;
        }

        @Override
        public ConfigRes.Builder categoryListOrder(String categoryListOrder) {
            this.categoryListOrder = categoryListOrder;
            return this;
        }

        @Override
        public ConfigRes.Builder customerCareNumber(String customerCareNumber) {
            this.customerCareNumber = customerCareNumber;
            return this;
        }

        @Override
        public ConfigRes.Builder customerCareEmail(String customerCareEmail) {
            this.customerCareEmail = customerCareEmail;
            return this;
        }

        @Override
        public ConfigRes.Builder releasedAppVersionCode(String releasedAppVersionCode) {
            this.releasedAppVersionCode = releasedAppVersionCode;
            return this;
        }

        @Override
        public ConfigRes.Builder accessoriesWearableList(String accessoriesWearableList) {
            this.accessoriesWearableList = accessoriesWearableList;
            return this;
        }

        @Override
        public ConfigRes.Builder nachImageKeyWords(String nachImageKeyWords) {
            this.nachImageKeyWords = nachImageKeyWords;
            return this;
        }

        @Override
        public ConfigRes.Builder timestamp(String timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        public ConfigRes.Builder configId(String configId) {
            this.configId = configId;
            return this;
        }

        @Override
        public ConfigRes.Builder enabledKycOptions(String enabledKycOptions) {
            this.enabledKycOptions = enabledKycOptions;
            return this;
        }

        @Override
        public ConfigRes.Builder tvsKycAppLink(String tvsKycAppLink) {
            this.tvsKycAppLink = tvsKycAppLink;
            return this;
        }

        @Override
        public ConfigRes.Builder tvsKycAppVersion(String tvsKycAppVersion) {
            this.tvsKycAppVersion = tvsKycAppVersion;
            return this;
        }

        @Override
        public ConfigRes.Builder kredivoKycAppLink(String kredivoKycAppLink) {
            this.kredivoKycAppLink = kredivoKycAppLink;
            return this;
        }

        @Override
        public ConfigRes.Builder kredivoKycAppVersion(String kredivoKycAppVersion) {
            this.kredivoKycAppVersion = kredivoKycAppVersion;
            return this;
        }

        /**
         * Stored as one string like the other settings; any list structure the name suggests is
         * not split or checked here.
         */
        @Override
        public ConfigRes.Builder enabledaddons(String enabledaddons) {
            this.enabledaddons = enabledaddons;
            return this;
        }

        @Override
        public ConfigRes.Builder gfeDefaultEnabledDeviceList(String gfeDefaultEnabledDeviceList) {
            this.gfeDefaultEnabledDeviceList = gfeDefaultEnabledDeviceList;
            return this;
        }

        /**
         * The setter and field names keep the capitalised spelling of the ConfigRes method they
         * implement, so the override has to match that spelling exactly.
         */
        @Override
        public ConfigRes.Builder IdentityPageBanner(String IdentityPageBanner) {
            this.IdentityPageBanner = IdentityPageBanner;
            return this;
        }

        @Override
        public ConfigRes.Builder IdentityPageBannerProper(String IdentityPageBannerProper) {
            this.IdentityPageBannerProper = IdentityPageBannerProper;
            return this;
        }

        @Override
        public ConfigRes.Builder supportedBankListAndVersion(String supportedBankListAndVersion) {
            this.supportedBankListAndVersion = supportedBankListAndVersion;
            return this;
        }

        @Override
        public ConfigRes.Builder premiumCutoff(String premiumCutoff) {
            this.premiumCutoff = premiumCutoff;
            return this;
        }

        @Override
        public ConfigRes.Builder maxBonusPercent(String maxBonusPercent) {
            this.maxBonusPercent = maxBonusPercent;
            return this;
        }

        @Override
        public ConfigRes.Builder premiumPurchaseEnabled(String premiumPurchaseEnabled) {
            this.premiumPurchaseEnabled = premiumPurchaseEnabled;
            return this;
        }

        @Override
        public ConfigRes.Builder merchantAppS3Version(String merchantAppS3Version) {
            this.merchantAppS3Version = merchantAppS3Version;
            return this;
        }

        @Override
        public ConfigRes.Builder preBookModels(String preBookModels) {
            this.preBookModels = preBookModels;
            return this;
        }

        @Override
        public ConfigRes.Builder preBookEndDate(String preBookEndDate) {
            this.preBookEndDate = preBookEndDate;
            return this;
        }

        @Override
        public ConfigRes.Builder merchantAppS3Path(String merchantAppS3Path) {
            this.merchantAppS3Path = merchantAppS3Path;
            return this;
        }

        @Override
        public ConfigRes.Builder merchantDiscountPercentage(String merchantDiscountPercentage) {
            this.merchantDiscountPercentage = merchantDiscountPercentage;
            return this;
        }

        @Override
        public ConfigRes.Builder minLoanAmount(String minLoanAmount) {
            this.minLoanAmount = minLoanAmount;
            return this;
        }

        /**
         * The only setter that takes a mutable object. The Builder does not copy it, so changes
         * made to the map after this call still show up in the record that build() returns.
         */
        @Override
        public ConfigRes.Builder additionalProperties(HashMap<String, String> additionalProperties) {
            this.additionalProperties = additionalProperties;
            return this;
        }

        /**
         * Snapshots the Builder's current values into a new record. The Builder itself is left
         * unchanged, so calling build() again, or after more setter calls, gives a separate
         * record. Records built from the same values compare equal, and they share the same map
         * instance if one was set.
         */
        @Override
        public ConfigRes build() {
            // The arguments follow the field order, and that order must line up with the
            // parameters AutoValue_ConfigRes takes. Since the first thirty are all Strings, a
            // misplaced argument compiles silently and would put a value under the wrong name.
            return new AutoValue_ConfigRes(
            		knoxLicenseKey,
                    promotionalBanners,
                    myGPromoterCodes,
                    categoryListOrder,
                    customerCareNumber,
                    customerCareEmail,
                    releasedAppVersionCode,
                    accessoriesWearableList,
                    nachImageKeyWords,
                    timestamp,
                    configId,
                    enabledKycOptions,
                    tvsKycAppLink,
                    tvsKycAppVersion,
                    kredivoKycAppLink,
                    kredivoKycAppVersion,
                    enabledaddons,
                    gfeDefaultEnabledDeviceList,
                    IdentityPageBanner,
                    IdentityPageBannerProper,
                    supportedBankListAndVersion,
                    premiumCutoff,
                    maxBonusPercent,
                    premiumPurchaseEnabled,
                    merchantAppS3Version,
                    preBookModels,
                    preBookEndDate,
                    merchantAppS3Path,
                    merchantDiscountPercentage,
                    minLoanAmount,
                    additionalProperties);
        }
    }

}
