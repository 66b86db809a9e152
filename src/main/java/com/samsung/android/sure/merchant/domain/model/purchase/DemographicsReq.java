/*
 * Request value holding a Demographics map, a skuCode string and a DemographicsReqNbfcEx. Each is
 * marked @Nullable, so build() succeeds with any of them unset. Instances come from builder(), and
 * typeAdapter(gson) supplies the Gson adapter that serializes them.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DemographicsReq {
	@Nullable public abstract Demographics demographics();

	@Nullable public abstract String skuCode();
	@Nullable public abstract DemographicsReqNbfcEx nbfcEx();


	public static Builder builder() {
		return new $AutoValue_DemographicsReq.Builder();
	}

	public static TypeAdapter<DemographicsReq> typeAdapter(Gson gson) {
		return new AutoValue_DemographicsReq.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public interface Builder {
		Builder demographics(Demographics value);

		Builder skuCode(String value);
		Builder nbfcEx(DemographicsReqNbfcEx value);

		DemographicsReq build();
	}
}
