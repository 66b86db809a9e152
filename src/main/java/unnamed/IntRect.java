/*
 * Immutable integer rectangle given by its left, top, right and bottom edges. Equality covers all
 * four edges, and one all-zero instance is shared. The nested companion gives static-style access
 * to that instance.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRect {
    public static final Companion Companion = new Companion(null);
    /**
     * Shared all-zero rectangle; getZero and the companion both return this same instance.
     */
    public static final IntRect ZERO = new IntRect(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    public IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static final class Companion {
        public Companion() {
        }

        public final IntRect getZero() {
            // Delegates to the outer static getter, so companion access and static access give the
            // same object.
            return IntRect.getZero();
        }

        /**
         * Marker-taking constructor, used by the initializer of the static Companion field.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getRight() {
        return this.right;
    }

    public final int getTop() {
        return this.top;
    }

    public static final IntRect getZero() {
        return ZERO;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntRect)) {
            return false;
        }
        IntRect intRect = (IntRect) obj;
        // Compares all four edges; any difference gives false.
        if (this.left == intRect.left && this.top == intRect.top && this.right == intRect.right) {
            return this.bottom == intRect.bottom;
        }
        return false;
    }

    public int hashCode() {
        // Folds the four edges with multiplier 31 in left, top, right, bottom order, so rectangles
        // that are equal get the same hash.
        return (((((Integer.hashCode(this.left) * 31) + Integer.hashCode(this.top)) * 31) + Integer.hashCode(this.right)) * 31) + Integer.hashCode(this.bottom);
    }

    public String toString() {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        // Prints the edges in constructor order, e.g. IntRect.fromLTRB(1, 2, 3, 4).
        return "IntRect.fromLTRB(" + left + ", " + top + ", " + right + ", " + bottom + ')';
    }
}
