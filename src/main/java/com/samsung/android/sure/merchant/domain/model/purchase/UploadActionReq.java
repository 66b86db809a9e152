/*
 * Request body that describes an uploaded file: its document kind, its document name, its uri, and
 * the action to run on it. Each value except the uri comes from the enums declared here.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class UploadActionReq {

    public static Builder builder() {
        return new AutoValue_UploadActionReq.Builder();
    }

    public static TypeAdapter<UploadActionReq> typeAdapter(Gson gson) {
        return new AutoValue_UploadActionReq.GsonTypeAdapter(gson);
    }

    /**
     * None of the four properties is marked nullable, so build() fails unless kind, name, uri and
     * action were all set.
     */
    @SerializedName("kind")
    public abstract KindEnum kind();

    @SerializedName("name")
    public abstract NameEnum name();

    @SerializedName("uri")
    public abstract String uri();

    @SerializedName("action")
    public abstract ActionEnum action();


    @AutoValue.Builder
    public interface Builder {
        Builder kind(KindEnum kindEnum);
        Builder name(NameEnum nameEnum);
        Builder uri(String uri);
        Builder action(ActionEnum action);

        UploadActionReq build();
    }

    /**
     * Gson sends constant names as text, for example POI_POA. INVOICE and SELFIE appear in both
     * KindEnum and NameEnum, but the two are separate types, so a constant from one cannot be
     * passed where the other is expected.
     */
    public enum KindEnum{
        POI,
        POA,
        POI_POA,
        INVOICE,
        SELFIE,
        OTHER;
    }

    public enum NameEnum{
        PAN,
        AADHAAR,
        PASSPORT,
        VOTERID,
        DL,
        NREGA_JOBCARD,
        UTILITY_BILL,
        PROPERTY_TAX_RECEIPT,
        POSTOFFICE_ID,
        CREDIT_DEBIT_CARD,
        PENSION_BOOK,
        BANK_PASSBOOK,
        OTHER_GOV_ID,
        HAND_WRITTEN_SIGN,
        NACH,
        FULL_NACH,
        INVOICE,
        INVOICE_OR_DPR,
        LOAN_AGREEMENT,
        OSV,
        KYC_DOC,
        BANK_CANCELLED_CHEQUE,
        SWAP_DEVICE_PROOF,
        SELFIE;
    }

    public enum ActionEnum{
        DKYC_PROC,
        INVO_UPLO,
        SELFIE_VERIFY,
        NONE,
        SAVE,
        O2O_SELFIE_VERIFY;
    }
}
