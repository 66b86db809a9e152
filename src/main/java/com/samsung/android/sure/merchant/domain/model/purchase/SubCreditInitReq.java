/*
 * Request body that pairs MobileVerification data with a bureau type wrapped in SubCreditSvcType.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SubCreditInitReq {

    public static Builder builder() {
        return new AutoValue_SubCreditInitReq.Builder();
    }

    public static TypeAdapter<SubCreditInitReq> typeAdapter(Gson gson) {
        return new AutoValue_SubCreditInitReq.GsonTypeAdapter(gson);
    }

    @SerializedName("mobile")
    public abstract MobileVerification mobile();

    /**
     * The type is nested one level down, so the JSON looks like "bureau_type": {"svc_type": "KFS"}
     * rather than a bare string.
     */
    @SerializedName("bureau_type")
    public abstract SubCreditSvcType bureauType();

    @AutoValue.Builder
    public interface Builder {
        Builder mobile(MobileVerification mobileVerification);
        Builder bureauType(SubCreditSvcType subCreditSvcType);
        SubCreditInitReq build();
    }
}
