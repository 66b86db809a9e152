/*
 * Two-value enum whose constants carry no fields or behaviour.
 */
package com.samsung.android.sure.merchant.domain.model.purchase;

public enum CreditRequestHint {
    DKYC_REQ,
    SECONDCL_REQ
}
