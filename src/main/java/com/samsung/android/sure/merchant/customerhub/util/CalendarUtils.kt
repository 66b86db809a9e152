/*
 * Stateless date arithmetic and formatting. Each call builds a fresh Calendar or SimpleDateFormat
 * in the default time zone and locale, so nothing is shared between calls or threads.
 */
package com.samsung.android.sure.merchant.customerhub.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers of the Customer Hub date-range picker. Months passed to getDaysInMonth are
 * Calendar months (0 = January, 11 = December); the month names are keyed 1 to 12.
 */
object CalendarUtils {

    object Constants {
        val INT_MONTHS_TO_STRING_MONTHS: Map<Number, String> = mapOf(
            1 to "January", 2 to "February", 3 to "March", 4 to "April", 5 to "May", 6 to "June",
            7 to "July", 8 to "August", 9 to "September", 10 to "October", 11 to "November",
            12 to "December"
        )
    }

    fun getTodayDayOfMonth(): Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)

    /** The current Calendar month, 0 for January. */
    fun getCurrentMonth(): Int = Calendar.getInstance().get(Calendar.MONTH)

    fun getCurrentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    fun getDaysInMonth(month: Int, year: Int): Int {
        val calendar = Calendar.getInstance()
        // clear and day 1 keep today's date from rolling the month over, as the 31st would in a
        // 30-day month. February of a leap year then gives 29.
        calendar.clear()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    /**
     * The week (Sunday to Saturday) that holds the given day: its first day at 00:00:00 and its
     * last day at 23:59:59.
     */
    fun getDefaultWeekBoundaries(day: Int, month: Int, year: Int): Pair<Date, Date> {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month, day)
        // SUNDAY is 1, so a Wednesday (4) moves back 3 days and a Sunday stays put; the start is
        // never after the given day.
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK))
        val start = calendar.time
        // clear left the start at midnight, so six days on at 23:59:59 is the Saturday end, with
        // milliseconds still 0.
        calendar.add(Calendar.DAY_OF_MONTH, 6)
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return Pair(start, calendar.time)
    }

    /** For example "07 Jul - 13 Jul 2024". */
    fun formatTimestampsToShowSelectWeekRange(fromTimestamp: Long, toTimestamp: Long): String {
        // Month abbreviations follow the device language, and only the end date carries the year.
        val dayMonth = SimpleDateFormat("dd MMM", Locale.getDefault())
        val dayMonthYear = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        return dayMonth.format(Date(fromTimestamp)) + " - " + dayMonthYear.format(Date(toTimestamp))
    }
}
