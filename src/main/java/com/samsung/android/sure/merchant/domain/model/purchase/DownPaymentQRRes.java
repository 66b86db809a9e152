/*
 * Response value of two required strings, type and code. Neither is @Nullable, so build() needs
 * both set. Instances are created with builder() and converted to and from JSON by the adapter
 * that typeAdapter(gson) returns.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DownPaymentQRRes {
	public abstract String type();
	public abstract String code();

	public static Builder builder() {
		return new $AutoValue_DownPaymentQRRes.Builder();
	}

	public static TypeAdapter<DownPaymentQRRes> typeAdapter(Gson gson) {
		return new AutoValue_DownPaymentQRRes.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public interface Builder {
		Builder type(String value);
		Builder code(String value);

		DownPaymentQRRes build();
	}
}
