/*
 * Immutable response holding one DealerCapabilities value, built through its Builder. typeAdapter
 * gives its Gson adapter, and the same DealerCapabilities type also appears inside SessionRes.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DealerDetailsRes {
    public static Builder builder() {
        return new $AutoValue_DealerDetailsRes.Builder();
    }

    public static TypeAdapter<DealerDetailsRes> typeAdapter(Gson gson) {
        return new AutoValue_DealerDetailsRes.GsonTypeAdapter(gson);
    }


    public interface Builder {

        Builder dealercapabilities(DealerCapabilities dealercapabilities);

        DealerDetailsRes build();

    }
    public abstract DealerCapabilities dealercapabilities();


}
