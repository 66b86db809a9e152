/*
 * Abstract AbstractCollection whose final size() simply returns the subclass's count().
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class SizedCollection extends AbstractCollection implements Collection, KMappedMarker {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
