/*
 * Passes iteration and removal straight through to a wrapped iterator. The exception is next(),
 * which casts each element to Map.Entry and reads its value before returning it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class EntryIterator2 implements Iterator {

    public Iterator delegate;

    public EntryIterator2(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public Map.Entry next() {
        Map.Entry current = (Map.Entry) this.delegate.next();
        // The value is read and discarded, so any exception raised by reading it surfaces from
        // next().
        current.getValue();
        return current;
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public void remove() {
        this.delegate.remove();
    }
}
