/*
 * Lets the user pick a dashboard filter period in week, month or year mode and reports the choice
 * through OnDateSelectedListener. The constructor inflates the layout, looks up every view and
 * seeds the year, month and day fields from the current date. The three mode buttons switch which
 * sub-layout is visible, restyle themselves and set the filter type, while the number pickers
 * write their values straight into the matching fields. Pressing Done hands the listener the
 * calendar view's selected range, those fields and the filter type, then dismisses the dialog.
 */
package com.samsung.android.sure.merchant.customerhub.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.calendar.CalendarPicker;

import java.util.Calendar;

import com.samsung.android.sure.merchant.customerhub.util.ViewExtensionsKt;

import kotlin.Pair;

public final class CustomDatePickerDialog extends Dialog {
    /**
     * Indexes 0 to 11 line up with the zero-based Calendar.MONTH values kept in filterOnMonth, so
     * a picker value can be used directly as the month.
     */
    private final String[] shortMonthNames;
    /**
     * Holds "WEEK", "MONTH" or "YEAR" as set by the mode buttons; it starts as "WEEK" and is sent
     * unchanged to onDateSelected.
     */
    private String customerHubDashboardFilterType;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;
    private final NumberPicker monthYearPicker;
    private final LinearLayout weekLayout;
    private final Button weekButton;
    private final LinearLayout yearLayout;
    private final Button yearButton;
    private final LinearLayout monthLayout;
    private final Button monthButton;
    private final Button okButton;
    private final Button cancelButton;
    private final LinearLayout llMainCustomDatePicker;
    /**
     * Year chosen in year mode; it also seeds both year pickers whenever their mode is entered.
     */
    private int filterOnYear;
    /**
     * Year chosen in month mode, kept apart from filterOnYear so that scrolling in month mode
     * leaves the year-mode value untouched; it is sent as the second element of the month-and-year
     * pair.
     */
    private int filterOnYearAndMonth;
    /**
     * Zero-based month, 0 for January to 11 for December, sent as the first element of the
     * month-and-year pair.
     */
    private int filterOnMonth;
    /**
     * Today's day of month; only the week button reads it.
     */
    private int desiredDayOfMonth;
    private final CalendarPicker calenderView;
    public static final int $stable = 8;
    /**
     * Receives the result on Done; this class never calls onDateSelectedOnly.
     */
    private final OnDateSelectedListener dateListener;

    public CustomDatePickerDialog(Context context, OnDateSelectedListener dateListener, boolean hideMainLayout) {
        super(context);
        this.dateListener = dateListener;
        this.shortMonthNames = new String[]{"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        this.customerHubDashboardFilterType = "WEEK";
        // The content view has to be set before the findViewById calls below, which would
        // otherwise return null.
        setContentView(R.layout.custom_date_picker_dialog_box);
        View monthPickerView = findViewById(R.id.monthPicker);
        this.monthPicker = (NumberPicker) monthPickerView;
        View yearPickerView = findViewById(R.id.yearPicker);
        this.yearPicker = (NumberPicker) yearPickerView;
        View monthYearPickerView = findViewById(R.id.month_year_Picker);
        this.monthYearPicker = (NumberPicker) monthYearPickerView;
        View weekLayoutView = findViewById(R.id.weekLayout);
        this.weekLayout = (LinearLayout) weekLayoutView;
        View calendarPickerView = findViewById(R.id.calendarPicker);
        this.calenderView = (CalendarPicker) calendarPickerView;
        View weekButtonView = findViewById(R.id.week_button);
        this.weekButton = (Button) weekButtonView;
        View yearLayoutView = findViewById(R.id.year_Layout);
        this.yearLayout = (LinearLayout) yearLayoutView;
        View yearButtonView = findViewById(R.id.year_button);
        this.yearButton = (Button) yearButtonView;
        View monthLayoutView = findViewById(R.id.month_Layout);
        this.monthLayout = (LinearLayout) monthLayoutView;
        View monthButtonView = findViewById(R.id.month_button);
        this.monthButton = (Button) monthButtonView;
        View doneButtonView = findViewById(R.id.btnDone);
        this.okButton = (Button) doneButtonView;
        View cancelButtonView = findViewById(R.id.btnCancel);
        this.cancelButton = (Button) cancelButtonView;
        View mainLayoutView = findViewById(R.id.llMainCustomDatePicker);
        this.llMainCustomDatePicker = (LinearLayout) mainLayoutView;
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, so in
        // March filterOnMonth becomes 2, matching index 2, "Mar", in shortMonthNames, and both
        // year fields start at the current year.
        Calendar calendar = Calendar.getInstance();
        this.filterOnYear = calendar.get(1);
        this.filterOnYearAndMonth = calendar.get(1);
        this.filterOnMonth = calendar.get(2);
        this.desiredDayOfMonth = calendar.get(5);
        // Done reports before it dismisses. The listener gets the calendar view's selected start
        // and end, which may be null, the pair (filterOnMonth, filterOnYearAndMonth), filterOnYear
        // and the mode string. All of these are passed whatever mode is active, so the receiver
        // has to use filterType to tell which values apply.
        this.okButton.setOnClickListener((view) -> {
               this.dateListener.onDateSelected(this.calenderView.getSelectedDates(), new Pair<Number, Number>(this.filterOnMonth, this.filterOnYearAndMonth), this.filterOnYear, this.customerHubDashboardFilterType);
               this.dismiss();
               // Logs the selected start and end; getSelectedDates is read and null-checked
               // separately for each end, so a missing selection logs null for both.
               String message = ":calendarPicker ";
               Pair<Long, Long> selectedDates = this.calenderView.getSelectedDates();
               Object startDate = selectedDates != null ? (Long) selectedDates.getFirst() : null;

               message = message + startDate;
               message = message + "--------";
               selectedDates = this.calenderView.getSelectedDates();
               Object endDate = null;
               if (selectedDates != null) {
                   endDate = (Long) selectedDates.getSecond();
               }

               message = message + endDate;
               Log.d("TAG", message);

        });
        this.cancelButton.setOnClickListener((view) -> {
               this.dismiss();

        });
        // Week mode highlights this button, clears the styling of the other two, and shows only
        // the week layout.
        this.weekButton.setOnClickListener((view) -> {
               this.customerHubDashboardFilterType = "WEEK";
               this.weekButton.setTextColor(context.getResources().getColor(R.color.customer_hub_selected_font_color, null));
               this.monthButton.setTextColor(context.getResources().getColor(R.color.customer_hub_normal_font_color, null));
               this.yearButton.setTextColor(context.getResources().getColor(R.color.customer_hub_normal_font_color, null));
               this.weekButton.setBackground(context.getResources().getDrawable(R.drawable.customer_hub_button_background_calendar, null));
               this.monthButton.setBackground(context.getResources().getDrawable(android.R.color.transparent, null));
               this.yearButton.setBackground(context.getResources().getDrawable(android.R.color.transparent, null));
               ViewExtensionsKt.show(this.weekLayout);
               ViewExtensionsKt.hide(this.yearLayout);
               ViewExtensionsKt.hide(this.monthLayout);
               calendar.set(this.filterOnYear, this.filterOnMonth, this.desiredDayOfMonth);

        });
        // Year mode sets the 2000 to 2030 range before setValue, because NumberPicker keeps its
        // value inside its current bounds; a filterOnYear outside the range would be moved into
        // it.
        this.yearButton.setOnClickListener((view) -> {
               this.customerHubDashboardFilterType = "YEAR";
               this.weekButton.setTextColor(context.getResources().getColor(R.color.customer_hub_normal_font_color, null));
               this.monthButton.setTextColor(context.getResources().getColor(R.color.customer_hub_normal_font_color, null));
               this.yearButton.setTextColor(context.getResources().getColor(R.color.customer_hub_selected_font_color, null));
               this.yearButton.setBackground(context.getResources().getDrawable(R.drawable.customer_hub_button_background_calendar, null));
               this.weekButton.setBackground(context.getResources().getDrawable(android.R.color.transparent, null));
               this.monthButton.setBackground(context.getResources().getDrawable(android.R.color.transparent, null));
               ViewExtensionsKt.show(this.yearLayout);
               ViewExtensionsKt.hide(this.weekLayout);
               ViewExtensionsKt.hide(this.monthLayout);
               this.yearPicker.setMinValue(2000);
               this.yearPicker.setMaxValue(2030);
               this.yearPicker.setValue(this.filterOnYear);

        });
        // Each scroll stores the new year at once, so Done reads the field without querying the
        // picker.
        this.yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                this.filterOnYear = newVal;
        });
        // Month mode configures the pickers before the layout is shown. This restores the last
        // chosen month, but it resets the month-mode year to filterOnYear and overwrites any
        // earlier filterOnYearAndMonth.
        this.monthButton.setOnClickListener((view) -> {
                this.customerHubDashboardFilterType = "MONTH";
                this.weekButton.setTextColor(context.getResources().getColor(R.color.customer_hub_normal_font_color, null));
                this.monthButton.setTextColor(context.getResources().getColor(R.color.customer_hub_selected_font_color, null));
                this.yearButton.setTextColor(context.getResources().getColor(R.color.customer_hub_normal_font_color, null));
                this.monthButton.setBackground(context.getResources().getDrawable(R.drawable.customer_hub_button_background_calendar, null));
                this.weekButton.setBackground(context.getResources().getDrawable(android.R.color.transparent, null));
                this.yearButton.setBackground(context.getResources().getDrawable(android.R.color.transparent, null));
                this.initMonthPicker();
                ViewExtensionsKt.show(this.monthLayout);
                ViewExtensionsKt.hide(this.weekLayout);
                ViewExtensionsKt.hide(this.yearLayout);
        });
        // The picker value is the zero-based index into shortMonthNames, so choosing "Dec" stores
        // 11.
        this.monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                this.filterOnMonth = newVal;
        });
        this.monthYearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
                this.filterOnYearAndMonth = newVal;
        });

        // This runs after all listeners are set and decides only whether the outer layout is
        // visible. The mode sub-layouts keep whatever visibility the layout file gives them until
        // a mode button is pressed.
        if (hideMainLayout) {
            ViewExtensionsKt.hide(this.getLlMainCustomDatePicker());
        } else {
            ViewExtensionsKt.show(this.getLlMainCustomDatePicker());
        }
    }

    public final LinearLayout getLlMainCustomDatePicker() {
        return this.llMainCustomDatePicker;
    }

    /**
     * The month picker's maximum is set to 11 before setDisplayedValues, because NumberPicker
     * requires the array to hold at least max - min + 1 entries; with the default minimum of 0,
     * the 12 names fill 0 to 11 exactly. The year picker runs from 2000 to 2050 and is seeded from
     * filterOnYear. filterOnYearAndMonth is then read back from the picker, so it holds the year
     * the picker actually shows.
     */
    private final void initMonthPicker() {
        this.monthYearPicker.setMaxValue(0);
        this.monthPicker.setMaxValue(this.shortMonthNames.length - 1);
        this.monthPicker.setDisplayedValues(this.shortMonthNames);
        this.monthPicker.setValue(this.filterOnMonth);
        this.monthYearPicker.setMinValue(2000);
        this.monthYearPicker.setMaxValue(2050);
        this.monthYearPicker.setValue(this.filterOnYear);
        this.filterOnYearAndMonth = this.monthYearPicker.getValue();
    }

    /**
     * Only onDateSelected is invoked by this dialog; its first pair may itself be null, or hold
     * null start and end values.
     */
    public interface OnDateSelectedListener {
        void onDateSelectedOnly(Pair<Number, Number> selectedDates);

        void onDateSelected(Pair<Long, Long> selectedDates, Pair<Number, Number> monthAndYear, int year, String filterType);
    }
}
