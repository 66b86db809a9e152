/*
 * Builds animation specs and turns values into animation vectors. createSpring and createTween
 * wrap their arguments in spec objects. Their $default variants fill in skipped arguments from a
 * bit mask before delegating, so callers pass only the arguments they set.
 */
package unnamed;

public abstract class Animations {
   public static final AnimationVector convertToVector(VectorConverter $this$convertToVector, Object value) {
      return convertToVectorOrNull($this$convertToVector, value);
   }

   /**
    * A null value returns null without calling the converter; otherwise the converter's
    * convert-to-vector function produces the vector.
    */
   public static final AnimationVector convertToVectorOrNull(VectorConverter converter, Object $this$convertToVectorOrNull) {
      if ($this$convertToVectorOrNull == null) {
         return null;
      } else {
         return (AnimationVector)converter.getConvertToVector().invoke($this$convertToVectorOrNull);
      }
   }

   public static final SpringAnimationSpec createSpring(float dampingRatio, float stiffness, Object visibilityThreshold) {
      return new SpringAnimationSpec(dampingRatio, stiffness, visibilityThreshold);
   }

   /**
    * Bit 1 sets the damping ratio to 1, bit 2 the stiffness to 1500 and bit 4 the threshold to
    * null, so mask 5 keeps only the given stiffness.
    */
   public static SpringAnimationSpec createSpring$default(float dampingRatio, float stiffness, Object visibilityThreshold, int mask, Object marker) {
      if ((mask & 1) != 0) {
         dampingRatio = 1.0F;
      }

      if ((mask & 2) != 0) {
         stiffness = 1500.0F;
      }

      if ((mask & 4) != 0) {
         visibilityThreshold = null;
      }

      return createSpring(dampingRatio, stiffness, visibilityThreshold);
   }

   public static final TweenAnimationSpec createTween(int durationMillis, int delayMillis, Easing easing) {
      return new TweenAnimationSpec(durationMillis, delayMillis, easing);
   }

   /**
    * Same mask scheme: bit 1 gives a 300 ms duration, bit 2 no delay and bit 4 the standard
    * easing.
    */
   public static TweenAnimationSpec createTween$default(int durationMillis, int delayMillis, Easing easing, int mask, Object marker) {
      if ((mask & 1) != 0) {
         durationMillis = 300;
      }

      if ((mask & 2) != 0) {
         delayMillis = 0;
      }

      if ((mask & 4) != 0) {
         easing = Easings.getStandardEasing();
      }

      return createTween(durationMillis, delayMillis, easing);
   }
}
