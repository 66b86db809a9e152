/*
 * Mutable int holder where Integer.MIN_VALUE means no location. It dispatches itself to a visitor
 * or a writer and returns their int result.
 */
package unnamed;

public final class Location2 {
    public int location;

    public Location2(int location) {
        this.location = location;
    }

    public final int getLocation() {
        return this.location;
    }

    public final boolean hasLocation() {
        return this.location != Integer.MIN_VALUE;
    }

    public final void setLocation(int location) {
        this.location = location;
    }

    /**
     * Double dispatch: the call picks the visitor's f overload for Location2 and returns its
     * result unchanged.
     */
    public final int acceptVisitor(yr4 visitor) {
        return visitor.f(this);
    }

    public final int acceptWriter(cs4 writer) {
        return writer.G(this);
    }

    @Override
    public String toString() {
        return super.toString() + "{ location = " + this.location + " }";
    }
}
