/*
 * Holds shared easing curves: three cubic Béziers built once in the static block, and a linear
 * easing that returns its input unchanged, so 0.25 maps to 0.25.
 */
package unnamed;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

public abstract class Easings {
   
   public static final Easing STANDARD_EASING;
   public static final Easing DECELERATE_EASING;
   public static final Easing ACCELERATE_EASING;
   public static final Easing LINEAR_EASING;

   public static final float linearEasing(float fraction) {
      return fraction;
   }

   public static final Easing getStandardEasing() {
      return STANDARD_EASING;
   }

   public static final Easing getLinearEasing() {
      return LINEAR_EASING;
   }
   
   static {
      // The arguments are the two control points, (0.4, 0) and (0.2, 1) here. The curve itself
      // runs from 0 to 1.
      STANDARD_EASING = new CubicBezierEasing(0.4F, 0.0F, 0.2F, 1.0F);
      DECELERATE_EASING = new CubicBezierEasing(0.0F, 0.0F, 0.2F, 1.0F);
      ACCELERATE_EASING = new CubicBezierEasing(0.4F, 0.0F, 1.0F, 1.0F);
      LINEAR_EASING = fraction -> linearEasing(fraction);
   }
}
