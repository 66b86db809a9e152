package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTimeZone;
import org.joda.time.Chronology;

/*
  * A printer for time values.
  */
public interface TimePrinter {

  /*
    * @return the maximum printed length of this printer, in characters
   */
  int getMaxPrintedLength();

  /*
    * Prints a time value to the specified output target, using the given
    * chronology and time zone.
    *
    * @param appendable the appendable instance to append onto
    * @param instantMillis the time to print, in milliseconds
    * @param chrono the chronology to use
    * @param fraction an additional int value passed to the printer
    * @param displayZone the time zone to use
    * @param localeCode the locale to print with
   */
  void printTo(Appendable appendable, long instantMillis, Chronology chrono, int fraction, DateTimeZone displayZone, Locale localeCode) throws IOException;
}
