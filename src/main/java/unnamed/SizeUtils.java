/*
 * Converts dp to pixels using the system display metrics.
 */
package unnamed;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Unit conversion against the device's display metrics.
 */
public final class SizeUtils {
    public static final SizeUtils INSTANCE = new SizeUtils();

    private SizeUtils() {
    }

    public final float dpToPx(float dp) {
        // Resources.getSystem ignores app-level overrides. At density 2.0, 16 dp gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }
}
