/*
 * Holds two byte arrays as a fixed pair of references; the arrays are stored as given and stay
 * mutable.
 */
package unnamed;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;
    public BytePair(byte[] first, byte[] second){
        this.first = first;
        this.second = second;
    }
    public byte[] getFirst(){
        return first;
    }
    public byte[] getSecond(){
        return second;
    }
}
