/*
 * Span that adds a fixed horizontal skew to the paint's existing skew.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class SkewTextSpan extends MetricAffectingSpan {

    public final float skew;

    public SkewTextSpan(float skew) {
        this.skew = skew;
    }

    public void updateDrawState(TextPaint tp) {
        // Adding rather than replacing lets nested skew spans stack, and updateMeasureState
        // applies the same change so measured width matches drawn text.
        tp.setTextSkewX(skew + tp.getTextSkewX());
    }

    public void updateMeasureState(TextPaint p) {
        p.setTextSkewX(skew + p.getTextSkewX());
    }
}
