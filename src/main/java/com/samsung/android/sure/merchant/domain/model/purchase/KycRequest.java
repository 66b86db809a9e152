/*
 * Request value combining an aadhaarNo string, an otp string and a nested KycOption. None is
 * @Nullable, so build() requires all three. It is created with builder() and read or written by
 * the adapter from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class KycRequest {
	public abstract String aadhaarNo();
	public abstract String otp();
	public abstract KycOption kycOption();

	public static KycRequest.Builder builder() {
		return new $AutoValue_KycRequest.Builder();
	}

	public static TypeAdapter<KycRequest> typeAdapter(Gson gson) {
		return new AutoValue_KycRequest.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public interface Builder {
		KycRequest.Builder aadhaarNo(String value);
		KycRequest.Builder otp(String value);
		KycRequest.Builder kycOption(KycOption value);

		KycRequest build();
	}
}
