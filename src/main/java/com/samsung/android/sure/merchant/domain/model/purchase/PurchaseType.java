/*
 * Lists the purchase kinds, maps a text key back to one of them, and groups the kinds with two
 * membership checks.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

public enum PurchaseType {

    NORMAL,
    TABLET_LOAN,
    CE_TELEVISION,
    CE_TELEVISION_SECURE,
    CE_REFRIGERATOR,
    CE_WASHINGMACHINE,
    CE_AIRCONDITIONER,
    CE_MICROWAVE,
    CE_PROJECTOR,
    CE_SOUNDDEVICE,
    CE_DRYER,
    CE_VACUUMCLEANER,
    CE_AIRPURIFIER,
    CE_DISHWASHER,
    CE_MONITOR,
    WEARABLE_WATCH,
    WEARABLE_BUDS,
    CE_LAPTOP,
    PREMIUM_MOBILE_SKU,
    INSURANCE_GFE;

    /**
     * Exact, case-sensitive name match. An unknown or null key returns NORMAL rather than
     * throwing.
     */
    public static PurchaseType fromValue(String key) {
        for (PurchaseType type : PurchaseType.values()) {
            if (type.name().equals(key)) {
                return type;
            }
        }

        return NORMAL;
    }

    /**
     * True for the listed CE_ kinds plus WEARABLE_WATCH, WEARABLE_BUDS and CE_LAPTOP.
     * CE_TELEVISION_SECURE is not in the list, and a null argument returns false.
     */
    public static boolean isCEPurchase(PurchaseType purchaseType) {
        return (purchaseType == CE_TELEVISION || purchaseType == CE_REFRIGERATOR || purchaseType == CE_WASHINGMACHINE || purchaseType == CE_AIRCONDITIONER || purchaseType == CE_MICROWAVE || purchaseType == WEARABLE_WATCH || purchaseType == WEARABLE_BUDS || purchaseType == CE_LAPTOP || purchaseType == CE_PROJECTOR || purchaseType == CE_SOUNDDEVICE || purchaseType == CE_DRYER
                || purchaseType == CE_VACUUMCLEANER || purchaseType == CE_AIRPURIFIER || purchaseType == CE_DISHWASHER || purchaseType == CE_MONITOR);
    }

    /**
     * The same list as isCEPurchase without the two wearables and CE_LAPTOP. For example,
     * CE_LAPTOP makes isCEPurchase return true but this method return false, while CE_TELEVISION
     * gives true in both.
     */
    public static boolean isCEPurchaseFlow(PurchaseType purchaseType) {
        return (purchaseType == CE_TELEVISION || purchaseType == CE_REFRIGERATOR || purchaseType == CE_WASHINGMACHINE || purchaseType == CE_AIRCONDITIONER || purchaseType == CE_MICROWAVE
                || purchaseType == CE_PROJECTOR || purchaseType == CE_SOUNDDEVICE || purchaseType == CE_DRYER|| purchaseType == CE_VACUUMCLEANER || purchaseType == CE_AIRPURIFIER || purchaseType == CE_DISHWASHER || purchaseType == CE_MONITOR);
    }
}
