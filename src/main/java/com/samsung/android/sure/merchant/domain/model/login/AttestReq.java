/*
 * Declares the AttestReq value type with five string accessors and a static builder() that returns
 * a fresh $AutoValue_AttestReq.Builder. It also has a Gson TypeAdapter factory that delegates to
 * AutoValue_AttestReq.GsonTypeAdapter so Gson can read and write it.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AttestReq {

    public abstract String blob();

    public abstract String nonce();

    public abstract String serialNumber();

    public abstract String imei();

    public abstract String deviceModel();

    /**
     * Each call returns a new builder with every property null.
     */
    public static AttestReq.Builder builder() {
        return new $AutoValue_AttestReq.Builder();
    }

    public static TypeAdapter<AttestReq> typeAdapter(Gson gson) {
        return new AutoValue_AttestReq.GsonTypeAdapter(gson);
    }

    public interface Builder {

        AttestReq.Builder blob(String blob);

        AttestReq.Builder nonce(String nonce);

        AttestReq.Builder serialNumber(String serialNumber);

        AttestReq.Builder imei(String imei);

        AttestReq.Builder deviceModel(String deviceModel);

        AttestReq build();
    }
}
