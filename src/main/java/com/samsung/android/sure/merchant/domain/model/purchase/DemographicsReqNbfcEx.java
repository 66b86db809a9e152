/*
 * Value holding six optional identifier strings, voterId through aadhaarId. Each is @Nullable, so
 * any subset may be set before build(). It is built with builder() and converted to and from JSON
 * by the adapter from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DemographicsReqNbfcEx {

	@Nullable public abstract String voterId();
	@Nullable public abstract String passport();
	@Nullable public abstract String nationalId();
	@Nullable public abstract String DL();
	@Nullable public abstract String PAN();
	@Nullable public abstract String aadhaarId();

	/**
	 * Each call returns a new, empty builder, so separate requests never share set values.
	 */
	public static Builder builder() {
		return new $AutoValue_DemographicsReqNbfcEx.Builder();
	}

	public static TypeAdapter<DemographicsReqNbfcEx> typeAdapter(Gson gson) {
		return new AutoValue_DemographicsReqNbfcEx.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public interface Builder {
		Builder voterId(String value);
		Builder passport(String value);
		Builder nationalId(String value);
		Builder DL(String value);
		Builder PAN(String value);
		Builder aadhaarId(String value);


		DemographicsReqNbfcEx build();
	}

}
