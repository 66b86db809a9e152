/*
 * Value carrying userPhoneNumber, OTP and skuCode strings plus a Boolean
 * resumePurchaseVerifyOTPFlag. None is @Nullable, so build() requires all four to be non-null; the
 * boxed flag is no exception. builder() and typeAdapter(gson) provide construction and JSON
 * conversion.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class MobileVerification {
	public abstract String userPhoneNumber();
	public abstract String OTP();
	public abstract String skuCode();
	public abstract Boolean resumePurchaseVerifyOTPFlag();

	public static Builder builder() {
		return new $AutoValue_MobileVerification.Builder();
	}

	public static TypeAdapter<MobileVerification> typeAdapter(Gson gson) {
		return new AutoValue_MobileVerification.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public interface Builder {
		Builder userPhoneNumber(String value);
		Builder OTP(String value);
		Builder skuCode(String value);
		Builder resumePurchaseVerifyOTPFlag(Boolean value);

		MobileVerification build();
	}
}
