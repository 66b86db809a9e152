/*
 * Marker interface extending t62, with a nested builder marker that also extends t62; neither adds
 * members.
 */
package unnamed;

public interface TypeMarker extends t62 {

    public interface TypeMarkerBuilder extends t62 {
    }
}
