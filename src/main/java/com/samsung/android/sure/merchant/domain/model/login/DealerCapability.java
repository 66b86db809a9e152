/*
 * Immutable record of one capability entry: an NbfcTagEnum tag, a Long subcapabilities value and a
 * dealer status. The values are set through the Builder, and the adapter from typeAdapter converts
 * the record to and from JSON.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.samsung.android.sure.merchant.domain.model.NbfcTagEnum;

@AutoValue
public  abstract class DealerCapability {

    public static Builder builder() {
        return new $AutoValue_DealerCapability.Builder();
    }

    public static TypeAdapter<DealerCapability> typeAdapter(Gson gson) {
        return new AutoValue_DealerCapability.GsonTypeAdapter(gson);
    }


    public interface Builder {

        Builder nbfcTag(NbfcTagEnum nbfctag);

        Builder subcapabilities(Long subcapabilities);

        Builder dealerstatus(DealerstatusEnum dealerstatus);


        DealerCapability build();

    }

    /**
     * A dealer status is limited to these three constants.
     */
    public enum DealerstatusEnum {
        PENDING,
        ACTIVE,
        SUSPENDED
    }
    public abstract NbfcTagEnum nbfcTag();

    public abstract Long subcapabilities();

    public abstract DealerstatusEnum dealerstatus();
}
