/*
 * Shows a platform date picker that opens on a date of birth from the arguments, or on today. When
 * the user picks a date, it writes that date into a dob_view text view in the host activity, then
 * forwards it to an optional listener. getInstance stores the listener and a flag that, when true,
 * stops any date later than now from being picked.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.psupports;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.samsung.android.sure.merchant.R;

import java.util.Calendar;

import unnamed.ActivityUtils;

public class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {

    private static final String TAG = "DatePickerFragment";

    private DatePickerDialog.OnDateSetListener mListener;
    /**
     * When true, onCreateDialog sets the picker's maximum date to the current moment.
     */
    private boolean mIsSetMinDate;

    /**
     * Sets no arguments. The caller must add a Bundle before the dialog is created, since
     * onCreateDialog reads "dob" from it.
     */
    public static DatePickerFragment getInstance(boolean isSetMinDate, DatePickerDialog.OnDateSetListener listener) {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setOnDateSetListener(listener, isSetMinDate);
        return fragment;
    }

    /** A picker with no date of birth given (it opens on today) and no listener. */
    public static DatePickerFragment newInstance() {
        DatePickerFragment fragment = new DatePickerFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    private void setOnDateSetListener(DatePickerDialog.OnDateSetListener listener, boolean isSetMinDate) {
        mListener = listener;
        mIsSetMinDate = isSetMinDate;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // "dob" is read as day/month/year separated by slashes. For example, "05/03/1990" gives
        // year 1990, month 2 (zero-based, so March) and day 5. A value with fewer than three
        // parts, or with non-numeric parts, throws.
        String dob = this.getArguments().getString("dob");
        if(!TextUtils.isEmpty(dob)) {

            String [] dobArr = dob.split("/");
            if (dobArr!= null){

                year = Integer.parseInt(dobArr[2]);
                month = Integer.parseInt(dobArr[1]) - 1;
                day = Integer.parseInt(dobArr[0]);

            }
        }

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog =  new DatePickerDialog(getActivity(), this, year, month, day);
        if(mIsSetMinDate) {
            dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        }
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The text view is looked up in the host activity, so this does nothing visible when that
        // view is not present.
        final TextView dobTextView = getActivity().findViewById(R.id.dob_view);
        if (dobTextView != null) {
            dobTextView.setError(null);
            // Written as day/month/year without zero padding, with the month shifted back to
            // one-based. For example, 5 March 1990 shows as "5/3/1990".
            dobTextView.setText(view.getDayOfMonth() + "/"
                            + (view.getMonth() + 1) + "/" + view.getYear());
            ActivityUtils.hideKeyboard(getActivity());
        }

        // The listener receives the picker's month unchanged, which is still zero-based.
        if (mListener != null) {
            mListener.onDateSet(view, year, month, day);
        }
    }
}
