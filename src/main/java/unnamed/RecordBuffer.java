/*
 * Declares a buffer of Record entries with add, node removal, reset and merging.
 */
package unnamed;

public interface RecordBuffer {
    boolean isEmpty();

    void add(Record record);

    void remove(RecordNode node);

    boolean isEmptyFlag();

    void reset();

    boolean merge(RecordBuffer first, RecordBuffer second, int flags);
}
