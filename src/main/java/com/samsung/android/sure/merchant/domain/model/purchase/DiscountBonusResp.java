/*
 * Immutable response with three Float amounts and a Long tenure. It is built through the nested
 * Builder and read from JSON by the adapter from typeAdapter(gson).
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class DiscountBonusResp {

    /**
     * Amounts are Float, which keeps about seven significant digits. For example, 123456.78 is
     * stored as 123456.78125, so exact decimal values may not round-trip.
     */
    public abstract Float upgradeBonus();
    public abstract Float exchangeAmount();
    public abstract Float totalUpgradeAmount();
    public abstract Long tenure();

    public static Builder builder() { return new AutoValue_DiscountBonusResp.Builder(); }

    @AutoValue.Builder
    public interface Builder {
        DiscountBonusResp.Builder upgradeBonus(Float upgradeBonus);
        DiscountBonusResp.Builder exchangeAmount(Float exchangeAmount);
        DiscountBonusResp.Builder totalUpgradeAmount(Float totalUpgradeAmount);
        DiscountBonusResp.Builder tenure(Long tenure);

        DiscountBonusResp build();
    }

    public static TypeAdapter<DiscountBonusResp> typeAdapter(Gson gson) {
        return new AutoValue_DiscountBonusResp.GsonTypeAdapter(gson);
    }

}
