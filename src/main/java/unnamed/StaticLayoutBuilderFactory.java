/*
 * Builds a StaticLayout from LayoutParams with StaticLayout.Builder, adding newer options only on
 * SDK levels that have them. It also reports whether fallback line spacing is on.
 */
package unnamed;

import android.os.Build;
import android.text.StaticLayout;

public final class StaticLayoutBuilderFactory implements StaticLayoutStrategy {

    @Override
    public boolean isBreakingFallback(StaticLayout staticLayout, boolean z) {
        int i = Build.VERSION.SDK_INT;
        // On 33 and up it reads the layout's own setting; 28 to 32 return the caller's flag z;
        // below 28 the result is false.
        if (i >= 33) {
            return LayoutCompatApi33.isFallbackLineSpacingEnabled(staticLayout);
        }
        if (i < 28) {
            return false;
        }
        return z;
    }

    @Override
    public StaticLayout buildLayout(LayoutParams layoutParams) {
        // Only the range from start to end of the text is laid out, at the params' width.
        StaticLayout.Builder obtain = StaticLayout.Builder.obtain(layoutParams.getText(), layoutParams.getStart(), layoutParams.getEnd(), layoutParams.getPaint(), layoutParams.getWidth());
        obtain.setTextDirection(layoutParams.getTextDirection());
        obtain.setAlignment(layoutParams.getAlignment());
        obtain.setMaxLines(layoutParams.getMaxLines());
        obtain.setEllipsize(layoutParams.getEllipsize());
        obtain.setEllipsizedWidth(layoutParams.getEllipsizedWidth());
        obtain.setLineSpacing(layoutParams.getLineSpacingExtra(), layoutParams.getLineSpacingMultiplier());
        obtain.setIncludePad(layoutParams.getIncludePad());
        obtain.setBreakStrategy(layoutParams.getBreakStrategy());
        obtain.setHyphenationFrequency(layoutParams.getHyphenationFrequency());
        obtain.setIndents(layoutParams.getLeftIndents(), layoutParams.getRightIndents());
        int i = Build.VERSION.SDK_INT;
        // Justification mode is set on every level; fallback line spacing needs 28, and line-break
        // style and word style need 33.
        LayoutCompatApi23.setJustificationMode(obtain, layoutParams.getJustificationMode());
        if (i >= 28) {
            LayoutCompatApi28.setUseLineSpacingFromFallbacks(obtain, layoutParams.getUseLineSpacingFromFallbacks());
        }
        if (i >= 33) {
            LayoutCompatApi33.setLineBreakConfig(obtain, layoutParams.getLineBreakStyle(), layoutParams.getLineBreakWordStyle());
        }
        return obtain.build();
    }
}
