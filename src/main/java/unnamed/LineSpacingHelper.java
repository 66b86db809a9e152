/*
 * Holds a shared INSTANCE and a static method that passes the flag to
 * StaticLayout.Builder.setUseLineSpacingFromFallbacks.
 */
package unnamed;

import android.text.StaticLayout;

public final class LineSpacingHelper {
    public static final LineSpacingHelper INSTANCE = new LineSpacingHelper();

    public static final void applyLineSpacingFallbacks(StaticLayout.Builder builder, boolean useFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useFallbacks);
    }
}
