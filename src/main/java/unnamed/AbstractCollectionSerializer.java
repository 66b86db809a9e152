/*
 * Decodes a collection by filling a mutable builder and then turning it into the result. readAll
 * starts from the given collection's builder or an empty one, opens a structure on the decoder,
 * and reads elements either one index at a time or as one run once the size is known. Subclasses
 * supply the builder operations, the capacity check and the element reading.
 * decodeSerializableValue always starts from an empty builder.
 */
package unnamed;

import java.util.Iterator;

public abstract class AbstractCollectionSerializer implements ValueSerializer {
    public AbstractCollectionSerializer() {
    }

    /**
     * Applies a default-argument mask: when mask value 8 is set in i2, z becomes true before
     * readElement is called. A non-null last argument marks a super call with defaults, which is
     * rejected with UnsupportedOperationException.
     */
    public static void readElementWithDefaults(AbstractCollectionSerializer serializer, ElementDecoder decoder, int i, Object obj, boolean z, int i2, Object obj2) {
        if (obj2 == null) {
            if ((i2 & 8) != 0) {
                z = true;
            }
            serializer.readElement(decoder, i, obj, z);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readElement");
    }

    public abstract void checkCapacity(Object obj, int builderSize);

    public abstract Iterator collectionIterator(Object obj);

    public abstract int collectionSize(Object obj);

    public abstract int builderSize(Object obj);

    public abstract Object emptyBuilder();

    public abstract void readElement(ElementDecoder decoder, int index, Object builder, boolean z);

    public abstract void readElements(ElementDecoder decoder, Object obj, int builderSize, int i);

    public abstract Object toBuilder(Object collection);

    public abstract Object build(Object builder);

    public AbstractCollectionSerializer(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Reads the element count and lets the subclass check or reserve room in the builder before
     * any element is read.
     */
    public final int readSize(ElementDecoder decoder, Object obj) {
        int size = decoder.readCollectionSize(getDescriptor());
        checkCapacity(obj, size);
        return size;
    }

    public final Object readAll(ValueDecoder decoder, Object obj) {
        Object obj2;
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // An existing collection becomes the builder, so decoded elements follow its current
        // contents. If there is none, or toBuilder gives null, an empty builder is used.
        if (obj == null || (obj2 = toBuilder(obj)) == null) {
            obj2 = emptyBuilder();
        }
        // Decoded indices are offset by the builder's starting size. With 3 existing elements,
        // decoded index 0 goes to slot 3.
        int builderSize = builderSize(obj2);
        ElementDecoder composite = decoder.beginStructure(getDescriptor());
        // A non-sequential decoder announces each index until it returns -1. A sequential one
        // gives the size first, and all elements are then read in one call.
        if (!composite.isSequential()) {
            while (true) {
                int n = composite.nextElementIndex(getDescriptor());
                if (n == -1) {
                    break;
                }
                readElementWithDefaults(this, composite, n + builderSize, obj2, false, 8, (Object) null);
            }
        } else {
            readElements(composite, obj2, builderSize, readSize(composite, obj2));
        }
        // Closes the structure before the builder is converted to the final value.
        composite.endStructure(getDescriptor());
        return build(obj2);
    }

    public Object decodeSerializableValue(ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return readAll(decoder, null);
    }
}
