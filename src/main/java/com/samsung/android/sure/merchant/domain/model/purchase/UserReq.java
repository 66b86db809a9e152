/*
 * Bundles a User with its KYC option, address, permanent address, demographics, bank, nominee,
 * campaign contact and alternate contact into one request, plus two skip flags. Callers assemble
 * it through builder() and build(), and typeAdapter(gson) supplies the Gson adapter. User,
 * UserCampaign and UserAlt each also expose their own typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserReq {

    public static UserReq.Builder builder() {
        return new $AutoValue_UserReq.Builder();
    }

    public static TypeAdapter<UserReq> typeAdapter(Gson gson) {
        return new AutoValue_UserReq.GsonTypeAdapter(gson);
    }

    /**
     * The nested User is a full value object with its own builder, so it is usually built first
     * and then passed to user().
     */
    public abstract User user();

    public abstract KycOption kycOption();

    public abstract Address address();

    public abstract PermanentAddress permanentAddress();

    public abstract Demographics demographics();

    public abstract Bank bank();

    public abstract Nominee nominee();

    /**
     * This flag and skipRepeatCL are boxed Booleans, so null (not set) is distinct from false.
     */
    public abstract Boolean skipAnotherCL();

    public abstract Boolean skipRepeatCL();

    public abstract UserCampaign userCampaign();

    public abstract UserAlt userAlt();

    public interface Builder {
        Builder user(User user);

        Builder kycOption(KycOption kycOption);

        Builder address(Address address);

        Builder permanentAddress(PermanentAddress permanentAddress);

        Builder demographics(Demographics demographics);

        Builder bank(Bank bank);

        Builder nominee(Nominee nominee);

        Builder skipAnotherCL(Boolean skipAnotherCL);

        Builder skipRepeatCL(Boolean skipRepeatCL);

        Builder userCampaign(UserCampaign userCampaign);

        Builder userAlt(UserAlt userAlt);

        UserReq build();
    }
}
