/*
 * The two target states an OrderUpdateCancelReq can ask for.
 */
package com.samsung.android.sure.merchant.domain.model.order;

public enum OrderRequestedState {
    PURCHASE_ORDER_CANCELLED,
    PURCHASE_HOLD
}
