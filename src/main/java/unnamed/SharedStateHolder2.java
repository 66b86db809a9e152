/*
 * Wraps a function through OwnedHolder and carries its own Marker element, created with the holder
 * and returned by getMarker.
 */
package unnamed;

public final class SharedStateHolder2 extends OwnedHolder implements UiModifier.Element {

    public final Marker marker = new Marker();

    public final class Marker implements UiModifier.Element {

        public Marker() {
        }
    }

    public SharedStateHolder2(SingleArgFunction function) {
        super(function);
    }

    public final Marker getMarker() {
        return marker;
    }
}
