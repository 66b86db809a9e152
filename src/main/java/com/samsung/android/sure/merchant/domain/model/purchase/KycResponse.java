/*
 * Response value carrying three required URL strings: faceUrlTarget, faceUrlSource and KYCUrl.
 * They are kept as plain Strings with no parsing or validation here. builder() creates instances
 * and typeAdapter(gson) supplies the Gson adapter.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class KycResponse {
	public abstract String faceUrlTarget();
	public abstract String faceUrlSource();
	public abstract String KYCUrl();

	public static KycResponse.Builder builder() {
		return new $AutoValue_KycResponse.Builder();
	}

	public static TypeAdapter<KycResponse> typeAdapter(Gson gson) {
		return new AutoValue_KycResponse.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public interface Builder {
		KycResponse.Builder faceUrlTarget(String value);
		KycResponse.Builder faceUrlSource(String value);
		KycResponse.Builder KYCUrl(String value);

		KycResponse build();
	}

}
