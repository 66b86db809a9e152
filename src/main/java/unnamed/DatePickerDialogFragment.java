/*
 * Shows a themed DatePickerDialog preset from the "dob" argument, written as day/month/year, or
 * from today when that argument is empty. The optional millisecond bounds limit which dates can be
 * picked. When a date is chosen, it is written into the given text view as day/month/year, the
 * view's error is cleared and the keyboard is hidden. With no view, a selection changes nothing.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.samsung.android.sure.merchant.R;

import java.util.Calendar;

public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public long maxDateMillis;
    public long minDateMillis;
    public final AppCompatTextView dobView;
    public DatePickerDialog datePickerDialog = null;

    /** No target view and no date bounds; the picked date is then not written anywhere. */
    public DatePickerDialogFragment() {
        this(null, 0L, 0L);
    }

    public DatePickerDialogFragment(AppCompatTextView view, long minDate, long maxDate) {
        this.minDateMillis = minDate;
        this.maxDateMillis = maxDate;
        this.dobView = view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int year = 0, month = 0, day = 0;
        Calendar cal = Calendar.getInstance();
        // The arguments bundle must be set before the dialog is created, otherwise getArguments()
        // returns null and this line throws.
        String dob = getArguments().getString("dob");

        if (!TextUtils.isEmpty(dob)) {
            // dob is stored as day/month/year
            String[] data = dob.split("/");
            // A dob with fewer than three parts throws ArrayIndexOutOfBoundsException, and a part
            // that is not a number throws NumberFormatException.
            if (data != null) {
                year = Integer.parseInt(data[2]);
                // Calendar months start at zero, so "15/08/2000" gives month 7.
                month = Integer.parseInt(data[1]) - 1;
                day = Integer.parseInt(data[0]);
            }
        } else {
            year = cal.get(Calendar.YEAR);
            month = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
        }

        datePickerDialog = new DatePickerDialog(getActivity(), R.style.SSDatePickerDialogTheme, this, year, month, day);
        // Zero means no lower bound, so any other value, including a negative pre-1970 time, is
        // applied. The upper bound below is applied only when it is positive.
        if (minDateMillis != 0)
            datePickerDialog.getDatePicker().setMinDate(minDateMillis);

        if (maxDateMillis > 0)
            datePickerDialog.getDatePicker().setMaxDate(maxDateMillis);

        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        TextView target = dobView;
        if (target != null) {
            target.setError(null);
            // The month is shifted back to start at one and nothing is zero-padded, so the text
            // reads like 5/8/2000, the same format onCreateDialog parses.
            dobView.setText(view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + view.getYear());
            OfferUtils.hideKeyboard(getActivity());
        }
    }
}
