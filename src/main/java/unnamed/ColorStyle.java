/*
 * Immutable colour style wrapping one packed long value. Construction rejects the value a60.b.f(),
 * and equality, hashing, alpha and the text form are all delegated to a60 helpers on that long.
 */
package unnamed;

public final class ColorStyle implements e45 {
    public final long value;

    public ColorStyle(long value) {
        this.value = value;
        if (value == a60.b.f()) {
            throw new IllegalArgumentException("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.".toString());
        }
    }

    /**
     * The second argument is ignored; it only selects this overload.
     */
    public ColorStyle(long value, no0 marker) {
        this(value);
    }

    @Override
    public long a() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof ColorStyle) && a60.n(this.value, ((ColorStyle) obj).value);
    }

    @Override
    public float getAlpha() {
        return a60.o(a());
    }

    @Override
    public et d() {
        return null;
    }

    @Override
    public int hashCode() {
        return a60.t(this.value);
    }

    @Override
    public String toString() {
        return "ColorStyle(value=" + a60.u(this.value) + ")";
    }
}
