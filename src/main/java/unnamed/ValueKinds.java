/*
 * VariantZero to VariantSix are plain ints 0 to 6 produced by the identity toVariant. They are
 * read through the static getters or the same-named Companion forwards and compared by
 * isSameVariant with ==.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Int-backed kind values with accessors and an equality helper.
 */
public abstract class ValueKinds {
    public static final Companion Companion = new Companion(null);
    /**
     * Static fields initialize top to bottom; toVariant reads no state, so each constant is fixed
     * by its argument alone.
     */
    public static final int VariantZero = toVariant(0);
    public static final int VariantOne = toVariant(1);
    public static final int VariantTwo = toVariant(2);
    public static final int VariantThree = toVariant(3);
    public static final int VariantFour = toVariant(4);
    public static final int VariantFive = toVariant(5);
    public static final int VariantSix = toVariant(6);

    public static final int getVariantOne() {
        return VariantOne;
    }

    public static final int getVariantTwo() {
        return VariantTwo;
    }

    public static final int getVariantThree() {
        return VariantThree;
    }

    public static final int getVariantFour() {
        return VariantFour;
    }

    public static final int getVariantZero() {
        return VariantZero;
    }

    public static final int getVariantSix() {
        return VariantSix;
    }

    public static final int getVariantFive() {
        return VariantFive;
    }

    /**
     * Returns its argument unchanged, so any int, including ones outside 0 to 6, is accepted.
     */
    public static int toVariant(int value) {
        return value;
    }

    /**
     * Two kinds are the same exactly when their ints are equal, e.g. VariantTwo and toVariant(2).
     */
    public static final boolean isSameVariant(int left, int right) {
        return left == right;
    }

    /**
     * Holds no state; each getter returns the static value of the outer class.
     */
    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only chains to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {}

        public final int getVariantOne() {
            return ValueKinds.getVariantOne();
        }

        public final int getVariantTwo() {
            return ValueKinds.getVariantTwo();
        }

        public final int getVariantThree() {
            return ValueKinds.getVariantThree();
        }

        public final int getVariantFour() {
            return ValueKinds.getVariantFour();
        }

        public final int getVariantZero() {
            return ValueKinds.getVariantZero();
        }

        public final int getVariantSix() {
            return ValueKinds.getVariantSix();
        }

        public final int getVariantFive() {
            return ValueKinds.getVariantFive();
        }
    }
}
