/*
 * Represents a baseline shift as one float multiplier. The static helpers work on the raw float,
 * so callers can pass it around unboxed and wrap it in a BaselineShift object through box only
 * when an Object is needed. Superscript is 0.5, Subscript is -0.5 and None is 0.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BaselineShift {
    public static final Companion Companion = new Companion(null);

    public static final float Superscript = constructorImpl(0.5f);

    public static final float Subscript = constructorImpl(-0.5f);

    public static final float None = constructorImpl(0.0f);

    public final float multiplier;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final float getNoneValue() {
            return BaselineShift.getNone();
        }

        public Companion() {
        }
    }

    public BaselineShift(float f) {
        this.multiplier = f;
    }

    public static final float getNone() {
        return None;
    }

    /**
     * Returns f unchanged, so each constant holds exactly the value passed in, for example 0.5 for
     * Superscript.
     */
    public static float constructorImpl(float f) {
        return f;
    }

    public static final BaselineShift box(float f) {
        return new BaselineShift(f);
    }

    /**
     * Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, unlike ==. Any object
     * that is not a BaselineShift compares unequal.
     */
    public static boolean equalsImpl(float f, Object obj) {
        return (obj instanceof BaselineShift) && Float.compare(f, ((BaselineShift) obj).unbox()) == 0;
    }

    public static int hashCodeImpl(float f) {
        return Float.hashCode(f);
    }

    /**
     * For example, 0.5 gives "BaselineShift(multiplier=0.5)".
     */
    public static String toStringImpl(float f) {
        return "BaselineShift(multiplier=" + f + ')';
    }

    @Override
    public boolean equals(Object obj) {
        return equalsImpl(this.multiplier, obj);
    }

    @Override
    public int hashCode() {
        return hashCodeImpl(this.multiplier);
    }

    @Override
    public String toString() {
        return toStringImpl(this.multiplier);
    }

    public final float unbox() {
        return this.multiplier;
    }

    public static final boolean equalsUnboxed(float f, float f2) {
        return Float.compare(f, f2) == 0;
    }
}
