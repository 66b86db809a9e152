/*
 * Handles list fields stored in message objects at a given offset. a freezes the list, b merges
 * one message's list into another's, and c returns a list that can be modified. When a list is not
 * modifiable, b and c replace it with a mutable copy, which is written back at the same offset.
 */
package unnamed;

import java.util.List;

/**
 * List field helpers for the protobuf "lite" runtime.
 */
public final class ag2 implements zf2 {

    public static j22.b getFieldAsList(Object message, long offset) {
        return (j22.b) se5.z(message, offset);
    }

    @Override
    public void a(Object container, long offset) {
        getFieldAsList(container, offset).makeImmutable();
    }

    @Override
    public void b(Object destination, Object sampleSource, long offset) {
        j22.b foundList = getFieldAsList(destination, offset);
        List sampleList = getFieldAsList(sampleSource, offset);
        int destSize = foundList.size();
        int sampleSize = sampleList.size();

        // Example: a frozen destination of 2 and a source of 3 are copied with capacity 5 and
        // merged to 5 items. An empty destination instead takes the source list object itself.
        if (destSize > 0 && sampleSize > 0) {
            if (!foundList.isModifiable()) {
                foundList = foundList.mutableCopyWithCapacity(destSize + sampleSize);
            }

            foundList.addAll(sampleList);
        }

        se5.O(destination, offset, destSize > 0 ? foundList : sampleList);
    }

    @Override
    public List c(Object message, long offset) {
        j22.b list = getFieldAsList(message, offset);

        if (!list.isModifiable()) {
            int size = list.size();
            // Example: a frozen list of 4 items is copied with capacity 8, while an empty one gets
            // capacity 10.
            int newSize = size == 0 ? 10 : 2 * size;
            list = list.mutableCopyWithCapacity(newSize);
            se5.O(message, offset, list);
        }

        return list;
    }
}
