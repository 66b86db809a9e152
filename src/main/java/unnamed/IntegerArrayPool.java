package unnamed;

/** Array pool adapter for int arrays. */
public final class IntegerArrayPool implements ArrayPoolAdapter {


    @Override
    public int getElementSize() {
        // Pools measure arrays in bytes: length times 4.
        return Integer.BYTES;  // 4
    }

    @Override
    public int getArrayLength(Object array) {
        return lengthOf((int[]) array);
    }

    public int lengthOf(int[] array) {
        return array.length;   // number of int elements in the array
    }

    @Override
    public int[] newArray(int minSize) {
        // Exactly minSize long, zero-filled by Java.
        return new int[minSize];
    }

    @Override
    public String getTag() {
        return "IntegerArrayPool";
    }
}
