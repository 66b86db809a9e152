/*
 * Immutable response holding a redirectUrl string, a list of Content documents from the order
 * model package and an Integer pagesCount. It is built through the nested Builder and converted by
 * the adapter from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.samsung.android.sure.merchant.domain.model.order.Content;

import java.util.List;

@AutoValue
public abstract class KfsAgreementResp {

    public abstract String redirectUrl();
    /**
     * The adapter handles list elements through the Gson instance it was given, so Content must be
     * serializable by that Gson.
     */
    public abstract List<Content> docs();
    public abstract Integer pagesCount();

    public static Builder builder() { return new AutoValue_KfsAgreementResp.Builder(); }

    @AutoValue.Builder
    public interface Builder {

        Builder redirectUrl(String redirectUrl);
        Builder docs(List<Content> docs);
        Builder pagesCount(Integer pagesCount);

        KfsAgreementResp build();
    }

    public static TypeAdapter<KfsAgreementResp> typeAdapter(Gson gson) {
        return new AutoValue_KfsAgreementResp.GsonTypeAdapter(gson);
    }

}
