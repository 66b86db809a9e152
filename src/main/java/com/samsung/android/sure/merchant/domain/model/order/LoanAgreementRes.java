/*
 * Immutable value pairing a list of Content results with a data string, a purchase id and a
 * DataTypeEnum that labels the format of that string; instances come from the builder or from JSON
 * through the Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.order;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * Class  : LoanAgreementRes.
 * @Description : class for handling loan agreement api response.
 */

@AutoValue
public abstract class LoanAgreementRes {

    /**
     * Gson reads and writes these constants by name, so renaming one changes the JSON value it
     * accepts.
     */
    public enum DataTypeEnum
    {
        HTML,
        TEXT,
        PDF
    }

    public abstract List<Content> results();

    public abstract String data();

    public abstract String purchaseId();

    public abstract DataTypeEnum dataType();

    @AutoValue.Builder
    public interface Builder {
        Builder results(List<Content> results);

        Builder data(String data);

        Builder purchaseId(String purchaseId);

        Builder dataType(DataTypeEnum dataType);

        LoanAgreementRes build();
    }

    public static LoanAgreementRes.Builder builder() {
        return new $AutoValue_LoanAgreementRes.Builder();
    }

    public static TypeAdapter<LoanAgreementRes> typeAdapter(Gson gson) {
        return new AutoValue_LoanAgreementRes.GsonTypeAdapter(gson);
    }
}
