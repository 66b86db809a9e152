/*
 * Stateless helpers that turn epoch-millisecond timestamps and date strings into display labels
 * such as "Today" or "Tomorrow", format rupee amounts in Indian digit grouping, and read and parse
 * bundled contact JSON. Most date work resolves instants in the device's default zone and compares
 * them with the current local date, so results depend on when and where they run. Parse failures
 * are handled method by method: some return an empty string, null, zero or a fallback date, while
 * others let the exception propagate. No state is shared between calls.
 */
package com.samsung.android.sure.merchant.customerhub.util

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.samsung.android.sure.merchant.customerhub.model.AllContactInfoModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

object AppUtil {
    fun isScheduleDateTomorrow(scheduledDateStr: String): String {
        return try {
            // Input must match MM-dd-yyyy. A mismatch throws DateTimeParseException, which makes
            // the method return an empty string instead of a label.
            val scheduledDate =
                LocalDate.parse(scheduledDateStr, DateTimeFormatter.ofPattern("MM-dd-yyyy"))
            val isTomorrow = LocalDate.now().plus(1, ChronoUnit.DAYS) == scheduledDate

            if (isTomorrow) {
                "Tomorrow"
            } else {
               // Any date other than tomorrow, including today and past dates, is re-parsed and
               // shown as day and abbreviated month.
               formatDateToDateAndMonth(scheduledDateStr)
            }
        } catch (e: DateTimeParseException) {
            ""
        }
    }

    fun isScheduleDateTomorrow(timestamp: Long): String {
        return try {
            val scheduledDate =
                Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
            val isTomorrow = LocalDate.now().plus(1, ChronoUnit.DAYS) == scheduledDate

            if (isTomorrow) {
                "Tomorrow"
            } else {
                // The local date is formatted back into MM-dd-yyyy so it can reuse the
                // string-based helper. Any exception along the way yields an empty string.
                formatDateToDateAndMonth(scheduledDate.format(DateTimeFormatter.ofPattern("MM-dd-yyyy")))
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Shared by both isScheduleDateTomorrow overloads. It expects MM-dd-yyyy and drops the year
     * from its output, so it cannot distinguish dates a year apart.
     */
    private fun formatDateToDateAndMonth(scheduledDateStr: String) =
            LocalDate.parse(scheduledDateStr, DateTimeFormatter.ofPattern("MM-dd-yyyy"))
                .format(DateTimeFormatter.ofPattern("dd MMM"))


    fun areTimestampsOnTheSameDate(timestamp1: String, timestamp2: String): Boolean {
        // Empty input counts as "not the same date". Non-numeric input is not caught, so toLong
        // throws NumberFormatException to the caller.
        if (timestamp1.isEmpty() || timestamp2.isEmpty()) return false
        val instant1 = Instant.ofEpochMilli(timestamp1.toLong())
        val instant2 = Instant.ofEpochMilli(timestamp2.toLong())

        // Both instants are reduced to calendar dates in the device zone, so two timestamps a few
        // milliseconds apart still differ if they fall either side of local midnight.
        val localDate1 = instant1.atZone(ZoneId.systemDefault()).toLocalDate()
        val localDate2 = instant2.atZone(ZoneId.systemDefault()).toLocalDate()

        return localDate1 == localDate2
    }

    fun convertStringToTimestamp(dateString: String): Long? {
        // Expects a 12-hour clock with an AM/PM marker read in the default locale. A parse failure
        // prints the stack trace and returns null.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault())
        return try {
            val date = dateFormat.parse(dateString)
            date?.time
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun dateStringToTimestamp(date: String): Long {
        // SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
        // fail. A string that cannot be parsed at all throws ParseException.
        val dateFormat = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
        val date = dateFormat.parse(date)
        // The result is the start of that day in the default time zone.
        return date?.time ?: 0
    }


    fun formatNumberInIndianStyle(number: Long): String {
        // DecimalFormat uses only the last grouping size, so its digits are regrouped here into
        // the last three followed by pairs: 1234567 prints as "12,34,567". Locale.US keeps the comma separator.
        val formatter = DecimalFormat("#,##,##,###", DecimalFormatSymbols(Locale.US))
        val sign = if (number < 0) "-" else ""
        val digits = formatter.format(number).removePrefix("-").replace(",", "")
        if (digits.length <= 3) return sign + digits
        // Worked trace for 1234567: digits "1234567", dropLast(3) "1234", reversed "4321", chunked
        // "43","21", joined "43,21", reversed "12,34", giving "12,34,567". For -1234 the sign is
        // split off first, giving "-1,234".
        val head = digits.dropLast(3).reversed().chunked(2).joinToString(",").reversed()
        return "$sign$head,${digits.takeLast(3)}"
    }

    /**
     * Converts a date string from "yyyy-MM-dd" to "dd MMM yyyy".
     *
     * @param dateStr The input date string in "yyyy-MM-dd" format.
     * @return The formatted date string in "dd MMM yyyy" format or the current date if parsing fails.
     */
    fun formatStringDateToDateMonthYear(dateStr: String): String {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val outputFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")

        return try {
            LocalDate.parse(dateStr, inputFormatter).format(outputFormatter)
        } catch (e: Exception) {
            LocalDate.now().format(outputFormatter)  // Return current date on failure
        }
    }

    /**
     * Formats a timestamp to a user-friendly schedule date string.
     *
     * @param timestamp The timestamp in milliseconds.
     * @return A formatted date string with labels for "Today" and "Tomorrow", if applicable.
     */
    fun formatTimestampForScheduleDate(timestamp: Long): String {
        // The date is resolved in the device zone. Anything not today or tomorrow, including past
        // dates, keeps the time and adds the day and month.
        val dateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
        val currentDateTime = LocalDateTime.now()
        val tomorrowDate = currentDateTime.plusDays(1).toLocalDate()
        val todayDate = currentDateTime.toLocalDate()

        val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")
        val dateFormatter = DateTimeFormatter.ofPattern("d MMM, h:mm a")

        return when {
            dateTime.toLocalDate() == todayDate -> "Today, ${dateTime.format(timeFormatter)}"
            dateTime.toLocalDate() == tomorrowDate -> "Tomorrow, ${dateTime.format(timeFormatter)}"
            else -> dateTime.format(dateFormatter)
        }
    }

    fun formatToLakhs(value: Double): String {
        // At or above 100000 the value is scaled to lakhs, so 250000 becomes "₹2.50 lakhs". Below
        // it stays in rupees, so 99999.5 becomes "₹99,999.50".
        return if (value >= 100000) {
            val lakhs = value / 100000
            val formatter = DecimalFormat("#,##,##0.00")
            "₹${formatter.format(lakhs)} lakhs"
        } else {
            val formatter = DecimalFormat("#,##0.00")
            "₹${formatter.format(value)}"
        }
    }

    /**
     * Returns a dd-MM-yyyy string, or the literal "Invalid type" for any other label.
     */
    fun getDateFromLabelName(type: String): String {
        val calendar = Calendar.getInstance()
        val formatter = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())

        when (type) {
            "Today" -> return formatter.format(calendar.time)
            "Tomorrow" -> {
                calendar.add(Calendar.DAY_OF_YEAR, 1)
                return formatter.format(calendar.time)
            }

            "Weekend" -> {
                // The loop steps forward to the next Saturday. On a Saturday it returns today; on
                // a Sunday it advances six days.
                while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY) {
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }
                return formatter.format(calendar.time)
            }

            else -> return "Invalid type"
        }
    }

    fun getFormattedDateFromTimestamp(timestamp: String): String {
        // An empty string returns "", and a non-numeric value returns "Invalid timestamp". Past
        // dates fall through to the "d MMM, h:mm a" form.
        if (timestamp.isNotEmpty()) {
            try {
                val dateTime = LocalDateTime.ofInstant(
                    Instant.ofEpochMilli(timestamp.toLong()),
                    ZoneId.systemDefault()
                )
                val currentDate = LocalDateTime.now()
                val todayDate = currentDate.toLocalDate()
                val tomorrowDate = todayDate.plusDays(1)

                val timeFormatter = DateTimeFormatter.ofPattern("h:mm a")
                val dateFormatter = DateTimeFormatter.ofPattern("d MMM")

                return when {
                    dateTime.toLocalDate() == todayDate -> "Today, ${dateTime.format(timeFormatter)}"
                    dateTime.toLocalDate() == tomorrowDate -> "Tomorrow, ${dateTime.format(timeFormatter)}"
                    else -> "${dateTime.format(dateFormatter)}, ${dateTime.format(timeFormatter)}"
                }
            } catch (e: NumberFormatException) {
                return "Invalid timestamp"
            }
        }
        return ""
    }

    fun getFormattedDateFromTimestamp1(timestamp: String): String {
        val instant = Instant.ofEpochMilli(timestamp.toLong())
        val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
        // Unlike the other helpers, the day is taken in UTC rather than the device zone, so near
        // midnight this can show a different date than getFormattedDateFromTimestamp.
        val zonedDateTime = instant.atZone(ZoneId.of("UTC"))
        return formatter.format(zonedDateTime)
    }

    fun getHashMapFromIntent(mIntent: Intent): java.util.HashMap<String, String> {
        // The extra must be stored under the "intent_map" key. A missing extra gives null at this
        // cast.
        return mIntent.getSerializableExtra("intent_map") as java.util.HashMap<String, String>
    }

    fun getTimestampFromDate(date: String): Long {
        val dateFormat = java.text.SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        // SimpleDateFormat.parse throws ParseException on unparseable input. The result is local
        // midnight of that dd-MM-yyyy day.
        val date = dateFormat.parse(date)!!
        println("Today is " + date.time)
        return date.time
    }

    fun getTimestampSevenDaysAgo(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Calendar subtracts calendar days and keeps the wall-clock time, rather than subtracting
        // a fixed number of milliseconds.
        calendar.add(Calendar.DAY_OF_MONTH, -7)
        return calendar.timeInMillis
    }

    fun getTodayDateInTimestamp(): Long {
        return System.currentTimeMillis()
    }

    fun getTomorrowDateTime(timeStamp: Long, isNeedTomorrow: Boolean): String {
        val inputTimestamp = timeStamp
        val dateTime =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(inputTimestamp), ZoneId.systemDefault())
        // When isNeedTomorrow is false, the same instant is returned, formatted with a 12-hour
        // clock and AM/PM.
        var nextDateTime = if (isNeedTomorrow) dateTime.plusDays(1) else dateTime.plusDays(0)
        // Format and return the result
        return nextDateTime.format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a"))
    }

    fun getTomorrowTimestamp(timeStamp: Long): Long {
        // Convert the timestamp to LocalDateTime.
        val dateTime =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(timeStamp), ZoneId.systemDefault())

        // Add one day to get tomorrow's date and time.
        val tomorrow = dateTime.plusDays(1)

        // Convert back to epoch milliseconds.
        return tomorrow.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
    }

    fun getUpcomingOrPreviousActionDay(timestamp: Long): String {
        val inputDate = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).toLocalDate()
        val currentDate = LocalDate.now()

        // The difference counts whole local dates, not 24-hour spans. Two or more days ahead is
        // "Future", and two or more days behind falls to "Past".
        return when (ChronoUnit.DAYS.between(currentDate, inputDate)) {
            0L -> "Today"
            1L -> "Tomorrow"
            -1L -> "Yesterday"
            in 2..Long.MAX_VALUE -> "Future"
            else -> "Past"
        }
    }

    fun isTimestampToday(timestamp: Long): Boolean {
        val inputInstant = Instant.ofEpochMilli(timestamp)
        val zone = ZoneId.systemDefault()

        val startOfDay = LocalDateTime.of(LocalDate.now(), LocalTime.MIN).atZone(zone).toInstant()
        val endOfDay = LocalDateTime.of(LocalDate.now(), LocalTime.MAX).atZone(zone).toInstant()

        // Both bounds are inclusive. LocalTime.MAX ends the day at the last nanosecond before
        // midnight, so the day is covered with no gap or overlap with tomorrow.
        return !inputInstant.isBefore(startOfDay) && !inputInstant.isAfter(endOfDay)
    }

    // Function to parse the JSON into ContactsList
    fun parseJsonToContactsList(jsonString: String): AllContactInfoModel.ContactsList? {
        // Parse exceptions are caught, so a null return covers malformed JSON as well as Gson's
        // own null result.
        return try {
            val gson = Gson()
            gson.fromJson(jsonString, AllContactInfoModel.ContactsList::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun readJsonFromRaw(context: Context, resourceId: Int): String {
        return try {
            // use closes the raw resource stream even when reading fails. Any failure prints the
            // trace and returns an empty string.
            context.resources.openRawResource(resourceId).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
