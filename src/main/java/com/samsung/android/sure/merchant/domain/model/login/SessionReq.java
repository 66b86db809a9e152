/*
 * Immutable request value holding a username and password, built through its Builder and
 * serialized by the Gson adapter from typeAdapter; each call to typeAdapter makes a new adapter.
 */
package com.samsung.android.sure.merchant.domain.model.login;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SessionReq {
    public static Builder builder() {
        return new $AutoValue_SessionReq.Builder();
    }

    public static TypeAdapter<SessionReq> typeAdapter(Gson gson) {
        return new AutoValue_SessionReq.GsonTypeAdapter(gson);
    }

    public interface Builder {

        Builder username(String username);

        Builder password(String password);

        SessionReq build();
    }

    public abstract String username();

    public abstract String password();


}
