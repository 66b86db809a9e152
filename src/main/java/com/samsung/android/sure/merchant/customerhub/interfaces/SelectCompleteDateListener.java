/*
 * Two callbacks receiving a chosen from-date and to-date, each as a String.
 */
package com.samsung.android.sure.merchant.customerhub.interfaces;

public interface SelectCompleteDateListener
{
    void completeFromDate(String fromDate);
    void completeToDate(String toDate);
}
