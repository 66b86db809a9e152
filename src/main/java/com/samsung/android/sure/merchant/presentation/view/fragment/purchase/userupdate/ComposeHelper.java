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

    /**
     * A date listener that takes the picked date as year, month and day, the order in which the
     * picker hands it to onDateSelected.
     */
    public interface DateConstraintChange extends OnDateSelected {
        void changeDate(int year, int month, int day);

        @Override
        default void onDateSelected(int year, int month, int day) {
            changeDate(year, month, day);
        }
    }
}
