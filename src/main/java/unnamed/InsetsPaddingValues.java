/*
 * Turns an inset source into padding values. Each side asks the insets for a size using the
 * density, then converts that size to dp with the same density. Top and bottom use the plain
 * minWidth and maxWidth queries, while left and right pass a RetryPolicy to the "For" variants.
 * Equality and hashing cover both fields.
 */
package unnamed;

public final class InsetsPaddingValues implements PaddingProvider {
    public final IntrinsicSizer insets;
    public final ExecutorConfig density;

    public InsetsPaddingValues(IntrinsicSizer intrinsicSizer, ExecutorConfig density) {
        this.insets = intrinsicSizer;
        this.density = density;
    }

    /**
     * Bottom uses maxWidth and top uses minWidth; likewise left uses maxWidthFor and right uses
     * minWidthFor.
     */
    public float calculateBottomPadding() {
        ExecutorConfig executorConfig = this.density;
        return executorConfig.toDp(this.insets.maxWidth(executorConfig));
    }

    public float calculateLeftPadding(RetryPolicy retryPolicy) {
        ExecutorConfig executorConfig = this.density;
        return executorConfig.toDp(this.insets.maxWidthFor(executorConfig, retryPolicy));
    }

    public float calculateRightPadding(RetryPolicy retryPolicy) {
        ExecutorConfig executorConfig = this.density;
        return executorConfig.toDp(this.insets.minWidthFor(executorConfig, retryPolicy));
    }

    public float calculateTopPadding() {
        ExecutorConfig executorConfig = this.density;
        return executorConfig.toDp(this.insets.minWidth(executorConfig));
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsPaddingValues)) {
            return false;
        }
        InsetsPaddingValues insetsPaddingValues = (InsetsPaddingValues) obj;
        return Intrinsics.areEqual(this.insets, insetsPaddingValues.insets) && Intrinsics.areEqual(this.density, insetsPaddingValues.density);
    }

    public int hashCode() {
        // Combines the two field hashes with multiplier 31, over the same fields that equals
        // compares.
        return (this.insets.hashCode() * 31) + this.density.hashCode();
    }

    public String toString() {
        return "InsetsPaddingValues(insets=" + this.insets + ", density=" + this.density + ')';
    }
}
