/*
 * Pairs an email address with a mobile number. builder() and build() create instances, and
 * typeAdapter(gson) lets Gson convert them to and from JSON.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserAlt {
    public static UserAlt.Builder builder() {
        return new $AutoValue_UserAlt.Builder();
    }

    public static TypeAdapter<UserAlt> typeAdapter(Gson gson) {
        return new AutoValue_UserAlt.GsonTypeAdapter(gson);
    }

    public abstract String emailId();
    public abstract String mobileNumber();

    public interface Builder {
        Builder emailId(String emailId);
        Builder mobileNumber(String mobileNumber);
        UserAlt build();
    }
}
