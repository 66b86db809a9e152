/*
 * Returns the bytes from a Decompressor's toByteArray method.
 */
package unnamed;

public abstract class ByteArrays {
    public static byte[] getBytes(Decompressor dc) {
        return dc.toByteArray();
    }
}
