/*
 * Pairs two int arrays; the constructor stores the given arrays and the getters return those same
 * arrays.
 */
package unnamed;

public final class IndexPair {
    public final int[] first;
    public final int[] second;

    public final int[] getSecond() {
        return this.second;
    }

    public final int[] getFirst() {
        return this.first;
    }

    public IndexPair(int[] first, int[] second) {
        super();
        this.first = first;
        this.second = second;
    }
}
