/*
 * Adjusts a surface color for elevation. On a dark palette with elevation above zero, it
 * composites the elevation foreground color over the input; otherwise it returns the color
 * unchanged. Trace start and end calls wrap the work while tracing is in progress.
 */
package unnamed;

public final class ElevationOverlayApplier implements ElevationOverlayHandler {
    public static final ElevationOverlayApplier INSTANCE = new ElevationOverlayApplier();

    @Override // unnamed.ElevationOverlayHandler
    public long apply(long color, float elevation, Attributes attributes, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1687113661, changed, -1, "androidx.compose.material.DefaultElevationOverlay.apply (ElevationOverlay.kt:68)");
        }
        ColorPalette colors = ThemeDefaults.INSTANCE.colors(attributes, 6);
        // Only dark palettes get the elevation overlay blended over the base color.
        if (Dp.compare(elevation, Dp.of((float) 0)) > 0 && !colors.isLight()) {
            // changed & 126 passes on only bits 1 to 6, so 255 becomes 126.
            color = ColorMath.compositeOver(ElevationColors.foregroundColor(color, elevation, attributes, (changed & 126) | 0), color);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return color;
    }
}
