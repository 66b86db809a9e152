/*
 * Measure policy that places nothing and sizes itself to the fixed max width and height, using 0
 * for any axis that is not fixed; a fixed 100 px width with a loose height gives 100 by 0.
 */
package unnamed;

import java.util.List;

public final class ConstraintsMeasurePolicy implements MeasurePolicy {
  public static final ConstraintsMeasurePolicy INSTANCE = new ConstraintsMeasurePolicy();

  @Override
  public MeasureResult measure(MeasureScope measureScope, List list, long j) {
    return MeasureScope.layout(measureScope, Constraints.hasFixedWidth(j) ? Constraints.maxWidth(j) : 0, Constraints.hasFixedHeight(j) ? Constraints.maxHeight(j) : 0, null, EmptyPlaceBlock.INSTANCE, 4, null);
  }
}
