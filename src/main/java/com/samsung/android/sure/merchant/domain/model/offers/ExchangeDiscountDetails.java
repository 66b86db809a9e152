/*
 * Mutable holder for one device-exchange quote: its ids, exchange amount, total upgrade amount,
 * upgrade bonus and an add-on. Fields start null, and the getters return whatever was last set.
 * There is no validation and no derived total, so totalUpgradeAmount is never computed from
 * exchangeAmount and upgradeBonus.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

public class ExchangeDiscountDetails {

    private String quoteId;
    private String newImeiNumber;
    /**
     * Amounts are boxed Float, so an unset amount reads back as null, and unboxing it into a float
     * throws.
     */
    private Float exchangeAmount;
    private Float totalUpgradeAmount;
    private AddOn galaxyLifeAddon;
    private Float upgradeBonus;

    public Float getExchangeAmount() {
        return exchangeAmount;
    }

    public AddOn getGalaxyLifeAddon() {
        return galaxyLifeAddon;
    }

    public String getNewImeiNumber() {
        return newImeiNumber;
    }

    public String getQuoteId() {
        return quoteId;
    }

    public Float getTotalUpgradeAmount() {
        return totalUpgradeAmount;
    }

    public Float getUpgradeBonus() {
        return upgradeBonus;
    }

    public void setExchangeAmount(Float exchangeAmount) {
        this.exchangeAmount = exchangeAmount;
    }

    public void setGalaxyLifeAddon(AddOn galaxyLifeAddon) {
        this.galaxyLifeAddon = galaxyLifeAddon;
    }

    public void setNewImeiNumber(String newImeiNumber) {
        this.newImeiNumber = newImeiNumber;
    }

    public void setQuoteId(String quoteId) {
        this.quoteId = quoteId;
    }

    public void setTotalUpgradeAmount(Float totalUpgradeAmount) {
        this.totalUpgradeAmount = totalUpgradeAmount;
    }

    public void setUpgradeBonus(Float upgradeBonus) {
        this.upgradeBonus = upgradeBonus;
    }
}
