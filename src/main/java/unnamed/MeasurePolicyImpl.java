/*
 * Sizes the layout to the minimum width and height allowed by the constraints and places nothing
 * through ConfigureLambda.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyImpl implements MeasurePolicy {

   public static final MeasurePolicyImpl INSTANCE = new MeasurePolicyImpl();
   public static final Function1 lambdaCallback = ConfigureLambda.INSTANCE;


   @Override
   public MeasureResult measure(MeasureScope scope, List measurables, long constraints) {
      return MeasureScope.layout$default(scope, Constraints.getMinWidth(constraints), Constraints.getMinHeight(constraints), null, lambdaCallback, 4, null);
   }
}
