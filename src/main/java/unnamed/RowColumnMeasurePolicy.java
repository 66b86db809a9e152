/*
 * Measures and places children in a row or column. measure() hands the measurables, a fresh
 * Placeable array and the six settings to a RowColumnMeasureHelper. It takes the layout size from
 * the measured main-axis and cross-axis extents. It returns a layout whose placement callback
 * later places the children through the same helper and sizes. equals, hashCode and toString all
 * cover the six settings, so policies with identical settings compare equal.
 */
package unnamed;

import java.util.List;

public final class RowColumnMeasurePolicy implements ChildrenMeasurePolicy {
    public final LayoutOrientation orientation;
    public final Arrangements.Horizontal horizontalArrangement;
    public final Arrangements.Vertical verticalArrangement;
    public final float arrangementSpacing;
    public final CrossAxisSizeMode crossAxisSize;
    public final CrossAxisAlignment crossAxisAlignment;

    public RowColumnMeasurePolicy(LayoutOrientation orientation,
                                  Arrangements.Horizontal horizontalArrangement,
                                  Arrangements.Vertical verticalArrangement,
                                  float arrangementSpacing,
                                  CrossAxisSizeMode crossAxisSize,
                                  CrossAxisAlignment crossAxisAlignment,
                                  DefaultConstructorMarker marker) {
        // Its marker argument is ignored; it simply delegates to the main constructor.
        this(orientation, horizontalArrangement, verticalArrangement, arrangementSpacing, crossAxisSize, crossAxisAlignment);
    }

    public RowColumnMeasurePolicy(LayoutOrientation orientation,
                                  Arrangements.Horizontal horizontalArrangement,
                                  Arrangements.Vertical verticalArrangement,
                                  float arrangementSpacing,
                                  CrossAxisSizeMode crossAxisSize,
                                  CrossAxisAlignment crossAxisAlignment) {
        this.orientation = orientation;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.arrangementSpacing = arrangementSpacing;
        this.crossAxisSize = crossAxisSize;
        this.crossAxisAlignment = crossAxisAlignment;
    }

    @Override
    public MeasureResult measure(final MeasureScope scope, List measurables, long constraints) {
        // The array goes to the helper that the placement callback also uses, so measuring and
        // placing work on the same array.
        final Placeable[] placeables = new Placeable[measurables.size()];
        final RowColumnMeasureHelper helper = new RowColumnMeasureHelper(this.orientation, this.horizontalArrangement, this.verticalArrangement, this.arrangementSpacing, this.crossAxisSize, this.crossAxisAlignment, measurables, placeables, (DefaultConstructorMarker) null);
        final PlacedItemInfo sizes = helper.measureItems(scope, constraints, 0, measurables.size());
        int width;
        int height;
        // The sizes' offset holds the main-axis extent and index the cross-axis extent. Horizontal
        // puts the main axis on width, so offset 300 and index 48 give a 300 by 48 layout here, or
        // 48 by 300 when vertical.
        if (this.orientation == LayoutOrientation.Horizontal) {
            width = sizes.getOffset();
            height = sizes.getIndex();
        } else {
            width = sizes.getIndex();
            height = sizes.getOffset();
        }
        return MeasureScope.layoutDefault(scope, width, height, null, new Function1() {
            @Override
            public Object invoke(Object placementScope) {
                // Runs only when the layout is placed, after measure has returned, and follows the
                // scope's layout direction.
                helper.placeItems((Placeable.PlacementScope) placementScope, sizes, 0, scope.getLayoutDirection());
                return Unit.INSTANCE;
            }
        }, 4, null);
    }

    @Override
    public String toString() {
        return "RowColumnMeasurePolicy(orientation=" + this.orientation + ", horizontalArrangement=" + this.horizontalArrangement + ", verticalArrangement=" + this.verticalArrangement + ", arrangementSpacing=" + Dp.toStringImpl(this.arrangementSpacing) + ", crossAxisSize=" + this.crossAxisSize + ", crossAxisAlignment=" + this.crossAxisAlignment + ')';
    }

    @Override
    public int hashCode() {
        int result = this.orientation.hashCode() * 31;
        // Null arrangements hash as 0, and the fields are combined by multiplying by 31 at each
        // step; for example, orientation hash 1 with both arrangements null gives (1*31+0)*31 =
        // 961 before spacing is added.
        int part = this.horizontalArrangement == null ? 0 : this.horizontalArrangement.hashCode();
        result = (result + part) * 31;
        part = this.verticalArrangement == null ? 0 : this.verticalArrangement.hashCode();
        return (((result + part) * 31 + Dp.hashCodeImpl(this.arrangementSpacing)) * 31 + this.crossAxisSize.hashCode()) * 31 + this.crossAxisAlignment.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Checks the same six fields that hashCode uses, so equal policies hash alike. Orientation
        // and cross-axis size compare by identity, the arrangements and alignment by equals, and
        // spacing by Dp equality.
        if (this == other) {
            return true;
        } else if (!(other instanceof RowColumnMeasurePolicy)) {
            return false;
        } else if (this.orientation != ((RowColumnMeasurePolicy) other).orientation) {
            return false;
        } else if (!Intrinsics.areEqual(this.horizontalArrangement, ((RowColumnMeasurePolicy) other).horizontalArrangement)) {
            return false;
        } else if (!Intrinsics.areEqual(this.verticalArrangement, ((RowColumnMeasurePolicy) other).verticalArrangement)) {
            return false;
        } else if (!Dp.equalsImpl(this.arrangementSpacing, ((RowColumnMeasurePolicy) other).arrangementSpacing)) {
            return false;
        } else if (this.crossAxisSize != ((RowColumnMeasurePolicy) other).crossAxisSize) {
            return false;
        } else {
            return Intrinsics.areEqual(this.crossAxisAlignment, ((RowColumnMeasurePolicy) other).crossAxisAlignment);
        }
    }
}
