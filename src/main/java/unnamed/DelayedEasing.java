/*
 * Float animation spec that holds the initial value for delay milliseconds, then eases to the
 * target value over duration milliseconds; value and velocity both turn nanosecond play time into
 * clamped milliseconds through clampPlayTime.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.ui.util.MathHelpersKt;
import kotlin.ranges.RangesKt;

public final class DelayedEasing implements FloatAnimationSpec {
    public final Easing easing;
    public final int delay;
    public final int duration;

    public DelayedEasing(int duration, int delay, Easing easing) {
        this.duration = duration;
        this.delay = delay;
        this.easing = easing;
    }

    /**
     * Shifts by the delay and clamps to [0, duration]: with delay 100 and duration 300, a play
     * time of 250 gives 150 and a play time of 50 gives 0.
     */
    public final long clampPlayTime(long playTimeMillis) {
        return RangesKt.coerceIn(playTimeMillis - (long) delay, 0L, (long) duration);
    }

    @Override
    public float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long clampedPlayTime = clampPlayTime(playTimeNanos / 1000000L);
        // A zero duration jumps straight to the end fraction 1 instead of dividing by zero;
        // otherwise 150 of 300 gives 0.5.
        float f10 = duration == 0 ? 1.0f : ((float) clampedPlayTime) / ((float) duration);
        return MathHelpersKt.lerp(initialValue, targetValue, this.easing.transform(RangesKt.coerceIn(f10, 0.0f, 1.0f)));
    }

    @Override
    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long clampedPlayTime = clampPlayTime(playTimeNanos / 1000000L);
        if (clampedPlayTime < 0) {
            return 0.0f;
        }
        if (clampedPlayTime == 0) {
            return initialVelocity;
        }
        // Velocity is the value change over the last millisecond times 1000, so units per second;
        // the delay is added back because getValueFromNanos subtracts it again.
        float valueFromNanos = getValueFromNanos((clampedPlayTime - 1 + delay) * 1000000, initialValue, targetValue, initialVelocity);
        return (getValueFromNanos((clampedPlayTime + delay) * 1000000, initialValue, targetValue, initialVelocity) - valueFromNanos) * 1000.0f;
    }

    @Override
    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        return (delay + duration) * 1000000L;
    }
}
