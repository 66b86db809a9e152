/*
 * Adapts plain byte arrays to ArrayTypeAdapter, where length comes from the array itself, every
 * element counts as size 1, and newArray allocates a fresh zeroed array.
 */
package unnamed;

public final class ByteArrayPool implements ArrayTypeAdapter {

    @Override
    public int getArrayLength(Object obj) {
        return getByteArraySize((byte[]) obj);
    }

    @Override
    public int getElementSize() {
        return 1;
    }

    @Override
    public byte[] newArray(int i) {
        return new byte[i];
    }

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    public int getByteArraySize(byte[] bArr) {
        return bArr.length;
    }
}
