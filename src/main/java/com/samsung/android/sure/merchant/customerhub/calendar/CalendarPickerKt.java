package com.samsung.android.sure.merchant.customerhub.calendar;

import android.util.Log;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

import kotlin.ExceptionsKt;

/**
 * Holds top-level helpers for the calendar package; it has no state and every member is static.
 */
public final class CalendarPickerKt {

    /**
     * Converts epoch milliseconds to a LocalDateTime in the system time zone, or null if the conversion fails.
     */
    public static final LocalDateTime toLocalDateTime(long timeStamp) {
        LocalDateTime localDateTime;
        try {
            Instant instant = Instant.ofEpochMilli(timeStamp);
            // The result depends on the device time zone, so one timestamp can give different
            // wall-clock values on different devices.
            localDateTime = instant.atZone(ZoneId.systemDefault()).toLocalDateTime();
        } catch (Exception e) {
            // Any exception is logged and turned into null, so callers must handle a null return.
            Log.e("toLocalDateTime", ExceptionsKt.stackTraceToString(e));
            localDateTime = null;
        }
        return localDateTime;
    }
}
