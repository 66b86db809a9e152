package unnamed;

import java.util.Calendar;
import java.util.Locale;

/**
 * Formats a day of the week as a short weekday name.
 */
public class DayNameFormatter implements TextSource {

    public final Calendar calendar;

    public DayNameFormatter(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public CharSequence getText(int value) {
        // Overwrites the day of week in the shared calendar. Value follows Calendar numbering,
        // SUNDAY = 1 to SATURDAY = 7.
        this.calendar.set(Calendar.DAY_OF_WEEK, value);
        return this.calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale
            .getDefault());
    }


}
