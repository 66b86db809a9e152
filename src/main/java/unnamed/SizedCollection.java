package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection extends AbstractCollection implements Collection, MappedMarker {
    public abstract int count();

    @Override
    public final int size() {
        return count();
    }
}
