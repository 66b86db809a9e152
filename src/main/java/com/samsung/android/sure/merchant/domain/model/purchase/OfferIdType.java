/*
 * Lists the kinds of offer a purchase can carry, and turns a text key back into one of them.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

public enum OfferIdType {

    MOBILE_SKU, //0
    XSELL_LOAN, //1
    ONLINE_MOBILE_SKU, //2
    TABLET_LOAN, //3
    ANOTHER_CL, //4
    LINE_OF_CREDIT, //5
    CE_TELEVISION, //6
    CE_TELEVISION_SECURE, //7
    CE_REFRIGERATOR, //8
    CE_WASHINGMACHINE, //9
    CE_AIRCONDITIONER, //10
    CE_MICROWAVE, //11
    CE_PROJECTOR, //12
    CE_SOUNDDEVICE, //13
    CE_DRYER, //14
    CE_VACUUMCLEANER, //15
    CE_AIRPURIFIER, //16
    CE_DISHWASHER, //17
    CE_MONITOR, //18
    WEARABLE_WATCH, //19
    WEARABLE_BUDS, //20
    CE_LAPTOP, //21
    PREMIUM_MOBILE_SKU; //22


    /**
     * Compares the key with each constant's exact, case-sensitive name. So "ce_laptop", an unknown
     * key or a null key matches nothing and returns MOBILE_SKU instead of throwing.
     */
    public static OfferIdType fromValue(String key) {
        for (OfferIdType type : OfferIdType.values()) {
            if (type.name().equals(key)) {
                return type;
            }
        }

        return MOBILE_SKU;
    }
}
