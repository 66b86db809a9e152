/*
 * Presents a Source as a keyed data source that also iterates itself: getGroups returns this
 * object, getNode returns null, and each iterator call builds a new RowIterator over the stored
 * environment and source.
 */
package unnamed;

import java.util.Iterator;

public final class DataRowIterable implements KeyedDataSource, Iterable, t62 {
    public final Object key;
    public final Iterable data;
    public final Iterable iterable;
    public Source source;
    public final Environment store;

    public DataRowIterable(Environment store, Source source) {
        super();
        this.store = store;
        this.source = source;
        // The key is read once here, so reassigning the public source field later leaves it
        // unchanged, although getSourceInfo follows the new source.
        this.key = source.getKey();
        this.data = (Iterable) r50.m();
        this.iterable = this;
    }

    @Override
    public Iterable getGroups() {
        return this.iterable;
    }

    @Override
    public Iterable getData() {
        return this.data;
    }

    @Override
    public Object getKey() {
        return this.key;
    }

    @Override
    public String getSourceInfo() {
        return source.getSourceInfo();
    }

    @Override
    public Object getNode() {
        return null;
    }

    @Override
    public Iterator iterator() {
        return new RowIterator(store, source);
    }
}
