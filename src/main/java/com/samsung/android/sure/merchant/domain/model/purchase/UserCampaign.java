/*
 * Holds an email address and mobile number, the same two properties as UserAlt but as a separate
 * type. It is built through builder() and build(), and typeAdapter(gson) handles the JSON.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserCampaign {
    public static UserCampaign.Builder builder() {
        return new $AutoValue_UserCampaign.Builder();
    }

    public static TypeAdapter<UserCampaign> typeAdapter(Gson gson) {
        return new AutoValue_UserCampaign.GsonTypeAdapter(gson);
    }

    public abstract String emailId();
    public abstract String mobileNumber();

    public interface Builder {
        Builder emailId(String emailId);
        Builder mobileNumber(String mobileNumber);
        UserCampaign build();
    }
}
