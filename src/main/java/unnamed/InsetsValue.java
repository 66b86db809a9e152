/*
 * Holds four fixed edge sizes as floats and reports each in pixels through
 * ExecutorConfig.roundToPx when a sizer query asks for it. Equality is by value over all four
 * edges.
 */
package unnamed;

public final class InsetsValue implements IntrinsicSizer {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public InsetsValue(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Only forwards to the main constructor; the marker argument is ignored.
     */
    public InsetsValue(float f, float f2, float f3, float f4, ConstructorMarker constructorMarker) {
        this(f, f2, f3, f4);
    }

    /**
     * Each sizer query maps to one fixed edge, as InsetsPaddingValues reads them: maxWidth to
     * bottom, maxWidthFor to left, minWidth to top and minWidthFor to right.
     */
    @Override
    public int maxWidth(ExecutorConfig executorConfig) {
        return executorConfig.roundToPx(this.bottom);
    }

    @Override
    public int maxWidthFor(ExecutorConfig executorConfig, DirectionMode directionMode) {
        return executorConfig.roundToPx(this.left);
    }

    @Override
    public int minWidth(ExecutorConfig executorConfig) {
        return executorConfig.roundToPx(this.top);
    }

    @Override
    public int minWidthFor(ExecutorConfig executorConfig, DirectionMode directionMode) {
        return executorConfig.roundToPx(this.right);
    }

    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsValue)) {
            return false;
        }
        InsetsValue insetsValue = (InsetsValue) obj;
        // Edges are compared with DpUnit.areEqual in left, top, right, bottom order, and any
        // mismatch makes the result false.
        if (!DpUnit.areEqual(this.left, insetsValue.left) || !DpUnit.areEqual(this.top, insetsValue.top) || !DpUnit.areEqual(this.right, insetsValue.right) || !DpUnit.areEqual(this.bottom, insetsValue.bottom)) {
            z = false;
        }
        return z;
    }

    public int hashCode() {
        // Combines the four edge hashes with the usual multiply-by-31 scheme, in the same field
        // order that equals uses.
        return (((((DpUnit.hash(this.left) * 31) + DpUnit.hash(this.top)) * 31) + DpUnit.hash(this.right)) * 31) + DpUnit.hash(this.bottom);
    }

    public String toString() {
        // Each edge is rendered through DpUnit.format, in the same order as the constructor
        // arguments.
        return "Insets(left=" + DpUnit.format(this.left) + ", top=" + DpUnit.format(this.top) + ", right=" + DpUnit.format(this.right) + ", bottom=" + DpUnit.format(this.bottom) + ")";
    }
}
