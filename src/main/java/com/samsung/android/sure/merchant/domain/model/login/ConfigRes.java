/*
 * Immutable configuration response value built with AutoValue: a Builder collects the fields,
 * build() yields the instance, and typeAdapter supplies the Gson adapter that reads and writes it.
 * Every value except additionalProperties is a plain String. Any numbers, flags, dates or lists
 * those Strings carry are therefore parsed by callers, not here.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.HashMap;

@AutoValue
public abstract class ConfigRes {

    /**
     * Each call returns a fresh builder, and every setter returns Builder, so calls chain up to
     * build().
     */
    public static ConfigRes.Builder builder() {
        return new $AutoValue_ConfigRes.Builder();
    }

    /**
     * Returns a new adapter on each call, bound to the given Gson; caching or registering it is
     * left to the caller.
     */
    public static TypeAdapter<ConfigRes> typeAdapter(Gson gson) {
        return new AutoValue_ConfigRes.GsonTypeAdapter(gson);
    }

    /**
     * Each setter here must pair with an abstract accessor below of the same name and type.
     * AutoValue rejects a setter with no matching property, so adding a field means adding both.
     */
    public interface Builder {

        /**
         * The only non-String property, with String keys and values.
         */
        Builder additionalProperties(HashMap<String, String> additionalProperties);

        Builder configId(String configId);

        ConfigRes build();


        Builder enabledaddons(String enabledaddons);

        /**
         * Parameter names need not match; setters pair with properties by method name, so
         * timeStamp here sets timestamp().
         */
        Builder timestamp(String timeStamp);

        Builder releasedAppVersionCode(String  versionCode);

        Builder supportedBankListAndVersion(String bankListAndVersion);

        Builder categoryListOrder(String categoryListorder);

        Builder customerCareNumber(String customerCareNumber);

        Builder customerCareEmail(String customerCareEmail);

        Builder merchantDiscountPercentage(String merchantDiscountPercentage);

        Builder maxBonusPercent(String maxBonusPercent);

        Builder myGPromoterCodes(String myGPromoterCodes);

        Builder promotionalBanners(String promotionalBanners);

        Builder kredivoKycAppLink(String kredivoKycAppLink);

        Builder kredivoKycAppVersion(String kredivoKycAppVersion);

        Builder enabledKycOptions(String enabledKycOptions);

        Builder tvsKycAppLink(String tvsKycAppLink);

        Builder tvsKycAppVersion(String tvsKycAppVersion);

        Builder nachImageKeyWords(String nachImageKeyWords);

        Builder accessoriesWearableList(String accessoriesWearableList);

        Builder gfeDefaultEnabledDeviceList(String gfeDefaultEnabledDeviceList);

        Builder knoxLicenseKey(String knoxLicenseKey);

        Builder minLoanAmount(String minLoanAmount);

        /**
         * These names start upper case and must keep that exact spelling to stay paired with
         * IdentityPageBanner() and IdentityPageBannerProper() below.
         */
        Builder IdentityPageBanner(String customerIdentityBeforePageBanner);

        Builder IdentityPageBannerProper(String customerIdentityBeforePageBannerAfterThanks);

        Builder merchantAppS3Path(String merchantAppS3Path);

        Builder merchantAppS3Version(String s3Version);

        //premiumPurchaseEnabled key , premiumCutoff, preBookModels ,preBookEndDate
        Builder premiumPurchaseEnabled(String premiumPurchaseEnabled);

        Builder premiumCutoff(String premiumCutoff);

        Builder preBookModels(String preBookModels);

        Builder preBookEndDate(String preBookEndDate);



    }

    public abstract String accessoriesWearableList();

    /**
     * Declared as HashMap rather than Map, so the builder setter and every caller must supply that
     * concrete type.
     */
    public abstract HashMap<String, String> additionalProperties();

    public abstract String categoryListOrder();

    public abstract String configId();

    public abstract String customerCareEmail();

    public abstract String customerCareNumber();

    public abstract String enabledKycOptions();

    public abstract String enabledaddons();

    public abstract String gfeDefaultEnabledDeviceList();

    public abstract String IdentityPageBanner();

    public abstract String IdentityPageBannerProper();

     public abstract String knoxLicenseKey();

    public abstract String kredivoKycAppLink();

    public abstract String kredivoKycAppVersion();

    public abstract String maxBonusPercent();

    public abstract String merchantDiscountPercentage();
    
    public abstract String minLoanAmount();

    public abstract String myGPromoterCodes();

    public abstract String nachImageKeyWords();

    public abstract String promotionalBanners();

    public abstract String releasedAppVersionCode();

    public abstract String supportedBankListAndVersion();

    public abstract String timestamp();

    public abstract String tvsKycAppLink();

    public abstract String tvsKycAppVersion();

    public abstract String merchantAppS3Path();

    public abstract String merchantAppS3Version();

    public abstract String premiumPurchaseEnabled();

    public abstract String premiumCutoff();

    public abstract String preBookModels();

    public abstract String preBookEndDate();
}
