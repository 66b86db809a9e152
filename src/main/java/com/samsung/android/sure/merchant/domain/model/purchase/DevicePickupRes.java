/*
 * Response value of two required strings, statusMessage and statusCode. statusCode is held as a
 * String rather than a number, so callers compare it as text. Build it with builder(); JSON
 * conversion goes through typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DevicePickupRes {
	public abstract String statusMessage();
	public abstract String statusCode();

	public static Builder builder() {
		return new $AutoValue_DevicePickupRes.Builder();
	}

	public static TypeAdapter<DevicePickupRes> typeAdapter(Gson gson) {
		return new AutoValue_DevicePickupRes.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public interface Builder {
		Builder statusMessage(String value);
		Builder statusCode(String value);

		DevicePickupRes build();
	}
}
