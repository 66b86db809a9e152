/*
 * CalendarView that turns each picked day into a week range and stores it. Readers get the range
 * by calling getSelectedDates; it is not pushed to them.
 */
package com.samsung.android.sure.merchant.customerhub.calendar

import android.content.Context
import android.util.AttributeSet
import android.widget.CalendarView
import java.util.Calendar

/**
 * The week picker of the Customer Hub date-range dialog: picking a day selects its week, Sunday
 * 00:00:00 to Saturday 23:59:59, as epoch milliseconds. It starts on the current week.
 */
class CalendarPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CalendarView(context, attrs) {

    /**
     * Runs before the init block, so a range exists even if the user never picks a day.
     */
    private var selectedDates: Pair<Long, Long>? = weekOf(System.currentTimeMillis())

    init {
        setOnDateChangeListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            // clear drops the time of day, so the picked day starts at midnight before weekOf
            // runs.
            calendar.clear()
            calendar.set(year, month, dayOfMonth)
            selectedDates = weekOf(calendar.timeInMillis)
        }
    }

    fun getSelectedDates(): Pair<Long, Long>? = selectedDates

    private fun weekOf(timestamp: Long): Pair<Long, Long> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        val start = calendar.timeInMillis
        // Adding seven days keeps the wall-clock time across daylight-saving changes. Taking off
        // one second gives the last second of the week's final day.
        calendar.add(Calendar.DAY_OF_MONTH, 7)
        return Pair(start, calendar.timeInMillis - 1000)
    }
}
