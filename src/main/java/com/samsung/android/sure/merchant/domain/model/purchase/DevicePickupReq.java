/*
 * Pairs a MobileVerification with a SubCreditSvcType under the accessors mobile and bureauType.
 * Neither is @Nullable, so both must be non-null when build() is called. builder() handles
 * construction and typeAdapter(gson) handles Gson conversion.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DevicePickupReq {
	public abstract MobileVerification mobile();
	public abstract SubCreditSvcType bureauType();

	public static Builder builder() {
		return new $AutoValue_DevicePickupReq.Builder();
	}

	public static TypeAdapter<DevicePickupReq> typeAdapter(Gson gson) {
		return new AutoValue_DevicePickupReq.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public interface Builder {
		Builder mobile(MobileVerification value);
		Builder bureauType(SubCreditSvcType value);

		DevicePickupReq build();
	}
}
