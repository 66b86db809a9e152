package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.userupdate;

import android.content.Context;
import android.view.View;

public class ComposeHelper {
    /**
     * The Boolean is unboxed on the call, so a null showPicker throws NullPointerException.
     */
    public static View getComposeView(Context context, Boolean showPicker, OnDateSelected onDateSelected) {
        return CalendarTypeComposeKt.createComposeView(context, showPicker, onDateSelected);
    }
}
