/*
 * Abstract unit of duration that adds amounts to millisecond values and measures differences. It
 * also reports its type, its unit length and whether it is precise.
 */
package unnamed;

import org.joda.time.DurationFieldType;

public abstract class DurationField implements Comparable {

    public abstract long add(long value, int amount);

    public abstract DurationFieldType getType();

    public abstract long getUnitMillis();

    public abstract boolean isPrecise();

    public abstract boolean isSupported();

    public abstract long getDifference(long first, long second);
}
