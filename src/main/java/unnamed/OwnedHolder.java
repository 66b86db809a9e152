/*
 * Abstract base that stores an owner Marker fixed at construction.
 */
package unnamed;

public abstract class OwnedHolder {
    public final Marker owner;

    public OwnedHolder(Marker owner) {
        this.owner = owner;
    }
}
