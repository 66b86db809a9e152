/*
 * Immutable set of a user's contact, name, birth date, gender and identity-document fields, all
 * ten required by build(), and nested inside CapabilityResolutionReq when sent as JSON through the
 * Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.salesdevice;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ResolutionUserDetails {
    public abstract String mobileNumber();

    public abstract String emailId();

    public abstract String firstName();

    public abstract String lastName();

    /**
     * The date of birth is kept as text, so no date format is checked here.
     */
    public abstract String dobStr();

    public abstract GenderEnum gender();

    public abstract String aadhaarId();

    /**
     * Upper-case accessor names such as PAN and DL also become the JSON keys, since no serialized
     * name is declared.
     */
    public abstract String PAN();

    public abstract String voterId();

    public abstract String DL();

    public static Builder builder() {
        return new AutoValue_ResolutionUserDetails.Builder();
    }

    public static TypeAdapter<ResolutionUserDetails> typeAdapter(Gson gson) {
        return new AutoValue_ResolutionUserDetails.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public interface Builder {
        Builder mobileNumber(String mobileNumber);

        Builder emailId(String emailId);

        Builder firstName(String firstName);

        Builder lastName(String lastName);

        Builder dobStr(String dobStr);

        Builder gender(GenderEnum gender);

        Builder aadhaarId(String aadhaarId);

        Builder PAN(String PAN);

        Builder voterId(String voterId);

        Builder DL(String DL);

        ResolutionUserDetails build();
    }

    /**
     * Single-letter constants M, F and N, which Gson writes under these exact names.
     */
    public enum GenderEnum {
        M,
        F,
        N
    }
}
