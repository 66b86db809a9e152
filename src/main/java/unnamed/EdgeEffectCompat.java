package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * Static helpers that pick the API 31 EdgeEffect methods when the device has them and fall back to
 * older behaviour otherwise.
 */
public abstract class EdgeEffectCompat {

  /**
   * Create a new EdgeEffect from the given context and attribute set.
   *
   * <p>If this is running on an Android 12 device or later, this will use the constructor with the
   * AttributeSet argument. Otherwise, it will fall back to the original EdgeEffect constructor.
   *
   * @param context The context to use to retrieve styling attributes
   * @param attrs A set of attributes specified in the inflated XML
   * @return a new EdgeEffect
   */
  public static EdgeEffect create(Context context, AttributeSet attrs) {
    // The AttributeSet constructor needs SDK 31; on older devices attrs is ignored and the effect
    // takes default styling.
    if (Build.VERSION.SDK_INT >= 31) {
      return Api31Impl.create(context, attrs);
    } else {
      return new EdgeEffect(context);
    }
  }

  /**
   * Returns the pull distance of the effect.
   *
   * <p>If this is running on an Android 12 device or later, this will return the result of
   * EdgeEffect#getDistance(). Otherwise, it will return 0f.
   *
   * @return the distance that should be released
   */
  public static float getDistance(EdgeEffect edgeEffect) {
    if (Build.VERSION.SDK_INT >= 31) {
      return Api31Impl.getDistance(edgeEffect);
    }
    // Before SDK 31 an effect has no pull distance, so callers always see 0 and have nothing to
    // release.
    return 0f;
  }

  /**
   * Pulls the effect using the two-parameter EdgeEffect#onPull.
   *
   * @param deltaDistance Change in distance since the last call.
   * @param displacement The position of the pointer along the edge.
   */
  public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    // No version check here; the two-argument onPull is used on every SDK level this class runs
    // on.
    Api21Impl.onPull(edgeEffect, deltaDistance, displacement);
  }

  /**
   * Pulls the effect by the given distance.
   *
   * <p>On Android 12 or later this delegates to EdgeEffect#onPullDistance and returns its result.
   * Otherwise it calls {@link #onPull(EdgeEffect, float, float)} and returns
   * <code>deltaDistance</code>.
   *
   * @param deltaDistance Change in distance since the last call.
   * @param displacement The position of the pointer along the edge.
   * @return The amount of <code>deltaDistance</code> that was consumed.
   */
  public static float onPullDistance(
      EdgeEffect edgeEffect, float deltaDistance, float displacement) {
    if (Build.VERSION.SDK_INT >= 31) {
      return Api31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
    } else {
      onPull(edgeEffect, deltaDistance, displacement);
      // Before SDK 31 the whole delta is reported as consumed, so the caller treats the pull as
      // fully absorbed.
      return deltaDistance;
    }
  }

  /** Defines how to call methods that were added in API level 31. */
  public abstract static class Api31Impl {

    public static EdgeEffect create(Context context, AttributeSet attrs) {
      try {
        return new EdgeEffect(context, attrs);
      } catch (Throwable unused) {
        return new EdgeEffect(context);
      }
    }

    public static float getDistance(EdgeEffect edgeEffect) {
      try {
        return edgeEffect.getDistance();
      } catch (Throwable unused) {
        // Returning 0f on failure matches the pre-31 result, so callers see one convention.
        return 0f;
      }
    }

    public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      try {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
      } catch (Throwable unused) {
        // The effect is still pulled, but 0f reports that none of deltaDistance was consumed.
        edgeEffect.onPull(deltaDistance, displacement);
        return 0f;
      }
    }
  }

  /** Calls the two-parameter EdgeEffect#onPull. */
  public abstract static class Api21Impl {

    public static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
      edgeEffect.onPull(deltaDistance, displacement);
    }
  }
}
