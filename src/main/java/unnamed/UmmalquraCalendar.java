/*
 * An IslamicCalendar switched to the Umm al-Qura calculation type right after construction.
 */
package unnamed;

import android.icu.util.IslamicCalendar;

/**
 * The Hijri calendar of Saudi Arabia (Umm al-Qura tables), set to the current date.
 */
public class UmmalquraCalendar extends IslamicCalendar {

    public UmmalquraCalendar() {
        super();
        setCalculationType(CalculationType.ISLAMIC_UMALQURA);
    }
}
