/*
 * Immutable response listing the KycOption.KycTypeEnum values that are allowed. It is built
 * through the nested Builder and read from JSON through the adapter from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class KycOptionsResponse {

    /**
     * Elements are KycOption.KycTypeEnum constants, so their JSON form follows the Gson in use.
     */
    public abstract List<KycOption.KycTypeEnum> allowedKycOptionTypes();

    public static Builder builder() { return new AutoValue_KycOptionsResponse.Builder(); }

    @AutoValue.Builder
    public interface Builder {

        Builder allowedKycOptionTypes(List<KycOption.KycTypeEnum> allowedKycOptionTypes);

        KycOptionsResponse build();
    }

    public static TypeAdapter<KycOptionsResponse> typeAdapter(Gson gson) {
        return new AutoValue_KycOptionsResponse.GsonTypeAdapter(gson);
    }
}
