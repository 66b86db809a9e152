/*
 * Callback that receives a chosen date as separate day, month and year integers.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

public interface OnDateSelected {
    void onDateSelected(int day, int month, int year);
}
