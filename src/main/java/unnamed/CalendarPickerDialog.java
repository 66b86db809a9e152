/*
 * Shows an Islamic-calendar date picker from Compose as a platform AlertDialog with day, month and
 * year NumberPicker wheels. render puts the caller's latest callbacks in a remembered Callbacks
 * holder. A DisposableEffect keyed on the calendar type builds and shows the dialog, and the
 * effect's dispose closes it. The wheel listener, the OK button and the dismiss listener all read
 * the callbacks from that shared holder. Its closed flag lets one closing path report, so a single
 * close never calls both onConfirm and onDismiss.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Hijri date picker dialog for Compose content. While it is in the composition it shows a dialog
 * with day, month and year wheels in the given Islamic calendar ("umalqura", "civil" or
 * "islamic"); leaving the composition closes it. Months are zero-based, as in Calendar.
 */
public final class CalendarPickerDialog {

    /**
     * Key of the replaceable group that render opens. It must stay the same between compositions
     * so the remembered holder is found in the same slot.
     */
    private static final int GROUP_KEY = 1403212905;
    /**
     * The year wheel runs from this many years before the given year up to the given year, so 1446
     * gives 1346 to 1446.
     */
    private static final int YEARS_BACK = 100;

    private CalendarPickerDialog() {
    }

    /**
     * onDateChange hears every wheel change, onConfirm the date chosen with OK, onDismiss a close
     * without a choice. The dialog is built once per calendar type; the latest callbacks are used.
     */
    public static void render(int year, int month, int day,
            Function3<? super Integer, ? super Integer, ? super Integer, Unit> onDateChange,
            Function3<? super Integer, ? super Integer, ? super Integer, Unit> onConfirm,
            Function0<Unit> onDismiss, String calendarType, Composer composer, int changed) {
        // This group must be closed by the endReplaceableGroup call at the end of render, and
        // every path through render reaches it.
        composer.startReplaceableGroup(GROUP_KEY);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // The holder is created on the first composition only. Later compositions find it in the
        // slot and swap in the new callbacks, so an open dialog always calls the latest lambdas.
        Object slot = composer.rememberedValue();
        if (slot == Composer.Companion.getEmpty()) {
            slot = new Callbacks();
            composer.updateRememberedValue(slot);
        }
        Callbacks callbacks = (Callbacks) slot;
        callbacks.onDateChange = onDateChange;
        callbacks.onConfirm = onConfirm;
        callbacks.onDismiss = onDismiss;
        // Keyed on calendarType alone. New year, month or day arguments in later compositions
        // leave the shown dialog as it is, while a new calendar type disposes the old dialog and
        // shows a new one.
        EffectsKt.DisposableEffect(calendarType, scope -> {
            AlertDialog dialog = show(context, year, month, day, calendarType, callbacks);
            return (DisposableEffectResult) () -> {
                // closed is set before dismiss, so the dismiss listener sees it and does not call
                // onDismiss when the dialog leaves with the composition.
                callbacks.closed = true;
                dialog.dismiss();
            };
        }, composer, 0);
        composer.endReplaceableGroup();
    }

    private static AlertDialog show(Context context, int year, int month, int day,
            String calendarType, Callbacks callbacks) {
        // One Calendar is shared by all daysInMonth calls of this dialog, and each call clears and
        // resets it.
        Calendar calendar = Calendar.getInstance(localeFor(calendarType));
        NumberPicker dayPicker = new NumberPicker(context);
        NumberPicker monthPicker = new NumberPicker(context);
        NumberPicker yearPicker = new NumberPicker(context);
        yearPicker.setMinValue(year - YEARS_BACK);
        yearPicker.setMaxValue(year);
        yearPicker.setValue(year);
        monthPicker.setMinValue(0);
        // Month values run from zero to the calendar's largest month index, and the formatter
        // shows them one-based: value 0 reads 1 and value 11 reads 12.
        monthPicker.setMaxValue(calendar.getMaximum(Calendar.MONTH));
        monthPicker.setFormatter(value -> String.valueOf(value + 1));
        monthPicker.setValue(month);
        dayPicker.setMinValue(1);
        // The day range is set before the day, so the given day is set against the length of the
        // given month.
        dayPicker.setMaxValue(daysInMonth(calendar, year, month));
        dayPicker.setValue(day);

        // One listener serves all three wheels. Each change first recomputes the day range for the
        // current year and month, then reports the three values. With day 30 chosen, moving to a
        // 29-day month lowers the maximum, and the day wheel's value drops to 29 before it is
        // read.
        NumberPicker.OnValueChangeListener listener = (picker, oldValue, newValue) -> {
            // The day wheel follows the length of the chosen month.
            dayPicker.setMaxValue(
                    daysInMonth(calendar, yearPicker.getValue(), monthPicker.getValue()));
            callbacks.onDateChange.invoke(yearPicker.getValue(), monthPicker.getValue(),
                    dayPicker.getValue());
        };
        dayPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        yearPicker.setOnValueChangedListener(listener);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        wheels.addView(dayPicker, params);
        wheels.addView(monthPicker, params);
        wheels.addView(yearPicker, params);

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    // closed is set before onConfirm, so the dismiss that follows the OK button
                    // does not also call onDismiss.
                    callbacks.closed = true;
                    callbacks.onConfirm.invoke(yearPicker.getValue(), monthPicker.getValue(),
                            dayPicker.getValue());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(d -> {
            if (!callbacks.closed) {
                callbacks.closed = true;
                callbacks.onDismiss.invoke();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * Any other string, "umalqura" included, selects Umm al-Qura. A null type throws
     * NullPointerException in the string switch.
     */
    private static ULocale localeFor(String calendarType) {
        switch (calendarType) {
            case "islamic":
                return new ULocale("@calendar=islamic");
            case "civil":
                return new ULocale("@calendar=islamic-civil");
            default:
                return new ULocale("@calendar=islamic-umalqura");
        }
    }

    private static int daysInMonth(Calendar calendar, int year, int month) {
        // clear drops the fields left by the previous call, so only the year, the month and day 1
        // decide the result. getActualMaximum then gives that month's length, 29 or 30 in these
        // calendars.
        calendar.clear();
        calendar.set(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The callbacks of the latest composition, and whether the dialog has been closed. */
    private static final class Callbacks {
        Function3<? super Integer, ? super Integer, ? super Integer, Unit> onDateChange;
        Function3<? super Integer, ? super Integer, ? super Integer, Unit> onConfirm;
        Function0<Unit> onDismiss;
        /**
         * Set by the OK button or by disposal. Once it is true, the dismiss listener stays silent.
         */
        boolean closed;
    }
}
