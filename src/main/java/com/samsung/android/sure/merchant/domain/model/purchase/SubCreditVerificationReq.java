/*
 * Request body with the same two fields and JSON keys as SubCreditInitReq: mobile verification
 * data and a nested bureau type.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SubCreditVerificationReq {

    public static Builder builder() {
        return new AutoValue_SubCreditVerificationReq.Builder();
    }

    public static TypeAdapter<SubCreditVerificationReq> typeAdapter(Gson gson) {
        return new AutoValue_SubCreditVerificationReq.GsonTypeAdapter(gson);
    }

    @SerializedName("mobile")
    public abstract MobileVerification mobile();

    @SerializedName("bureau_type")
    public abstract SubCreditSvcType bureauType();

    @AutoValue.Builder
    public interface Builder {
        /**
         * Both setters must be called before build(). bureauType takes an instance made first
         * through SubCreditSvcType.builder().svcType(...).build().
         */
        Builder mobile(MobileVerification mobileVerification);
        Builder bureauType(SubCreditSvcType subCreditSvcType);
        SubCreditVerificationReq build();
    }
}
