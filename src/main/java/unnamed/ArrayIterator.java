package unnamed;

/**
 * Walks the array two slots per step and returns the second slot of each pair.
 */
public final class ArrayIterator extends ArrayIteratorBase {

    @Override
    public Object next() {
        IterationChecks.ensureElement(hasRemaining());
        // The index advances by two before reading, so starting from index 0 the first call
        // returns slot 1.
        setIndex(getIndex() + 2);
        return getArray()[getIndex() - 1];
    }
}
