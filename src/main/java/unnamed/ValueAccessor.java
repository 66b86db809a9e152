/*
 * Three operations on an object keyed by a long: read a list, write a value, and merge from
 * another object.
 */
package unnamed;

import java.util.List;

public interface ValueAccessor {
    List readList(Object obj, long j);

    void writeValue(Object obj, long j);

    void mergeValues(Object obj, Object other, long j);
}
