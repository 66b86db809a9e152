/*
 * Pairs two Callback1 values, readable both as public final fields and through the CallbackPair
 * getters.
 */
package unnamed;

public final class DualLayoutPair implements CallbackPair {
    public final Callback1 first;
    public final Callback1 second;

    public DualLayoutPair(Callback1 first, Callback1 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Callback1 getFirst() {
        return this.first;
    }

    @Override
    public Callback1 getSecond() {
        return this.second;
    }
}
