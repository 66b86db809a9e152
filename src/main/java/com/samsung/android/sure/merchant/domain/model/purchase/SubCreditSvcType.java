/*
 * Wraps a single service-type enum under svc_type, so it is sent as a nested object inside
 * bureau_type by the two request classes that use it.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class SubCreditSvcType {

    public static Builder builder() {
        return new AutoValue_SubCreditSvcType.Builder();
    }

    public static TypeAdapter<SubCreditSvcType> typeAdapter(Gson gson) {
        return new AutoValue_SubCreditSvcType.GsonTypeAdapter(gson);
    }

    /**
     * Not marked nullable, so build() fails if svcType was never set.
     */
    @SerializedName("svc_type")
    public abstract SvcTypeEnum svcType();

    @AutoValue.Builder
    public interface Builder {
        Builder svcType(SvcTypeEnum svcTypeEnum);
        SubCreditSvcType build();
    }

    /**
     * Gson writes the constants by name, for example SA_NAFATH, so renaming one changes the text
     * that is sent.
     */
    public enum SvcTypeEnum{
        TRUST_SOCIAL,
        LENDO,
        SA_NAFATH,
        SA_SMS,
        SA_IVR,
        SA_PROMISSORY_NOTE,
        IDENTITY,
        KFS;
    }
}
