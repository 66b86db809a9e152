/*
 * The two target states that PurchaseCancelReq can ask for.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

public enum  PurchaseRequestedState {
    PURCHASE_CANCELLED,
    PURCHASE_HOLD
}
