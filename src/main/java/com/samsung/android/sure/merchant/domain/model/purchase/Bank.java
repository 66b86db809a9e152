/*
 * Immutable bank details value with four String properties, created through builder() and
 * converted by the Gson adapter from typeAdapter(gson). None is marked @Nullable, so AutoValue
 * requires all four to be set, non-null, before build().
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Bank {
	public abstract String bankName();

	public abstract String bankingName();

	public abstract String IFSC();

	public abstract String accountNumber();

	public static Bank.Builder builder() {
		return new $AutoValue_Bank.Builder();
	}

	public static TypeAdapter<Bank> typeAdapter(Gson gson) {
		return new AutoValue_Bank.GsonTypeAdapter(gson);
	}

	@AutoValue.Builder
	public interface Builder {
		Bank.Builder bankName(String value);
		Bank.Builder bankingName(String value);
		Bank.Builder IFSC(String value);
		Bank.Builder accountNumber(String value);
		Bank build();
	}
}
