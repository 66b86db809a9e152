/*
 * Value describing one option: a KycTypeEnum tag, a String value and a Boolean isKycSessionId
 * flag. All three are required at build(). It is built via builder() and serialized through the
 * adapter from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class KycOption {
	public abstract KycOption.KycTypeEnum tag();
	public abstract String value();
	public abstract Boolean isKycSessionId();

	public static KycOption.Builder builder() {
		return new $AutoValue_KycOption.Builder();
	}

	public static TypeAdapter<KycOption> typeAdapter(Gson gson) {
		return new AutoValue_KycOption.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public interface Builder {
		Builder tag(KycOption.KycTypeEnum value);
		Builder value(String value);
		Builder isKycSessionId(Boolean value);
		KycOption build();
	}

	/**
	 * The order of the constants sets ordinal(), so inserting a constant earlier shifts the
	 * ordinals of all that follow.
	 */
	public enum KycTypeEnum {
		DEFAULT,
		PAN_VOTERID,
		QRCODE,
		QRCODE_PAN,
		QRCODE_VOTERID,
		QRCODE_DL,
		PAN_DL,
		DIGILOCKER,
		SELFIE_VERIFY,
		AADHAAR_OTP,
		AADHAAR_OTP_VERIFY,
		EKYC_OTP,
		OTHER
	}
}
