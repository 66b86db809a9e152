/*
 * Lists the product categories an offer can belong to; Offer.offerType() holds one, and any
 * name-based JSON mapping depends on these exact constant spellings.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

public enum OfferType {
    PHONE,
    TABLET,
    TELEVISION,
    CE_TELEVISION_SECURE,
    REFRIGERATOR,
    WASHINGMACHINE,
    AIRCONDITIONER,
    MICROWAVE,
    PROJECTOR,
    SOUNDDEVICE,
    DRYER,
    VACUUMCLEANER,
    AIRPURIFIER,
    DISHWASHER,
    MONITOR,
    WATCH,
    BUDS,
    LAPTOP,
    PREMIUM_MOBILE_SKU;

}
