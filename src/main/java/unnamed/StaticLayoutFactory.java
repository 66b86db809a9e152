/*
 * Builds Android StaticLayout objects. createStaticLayout packs its arguments into LayoutParams
 * and hands them to the shared StaticLayoutBuilderFactory held in layoutBuilder.
 * createStaticLayout$default replaces chosen arguments with defaults, picked by a bitmask, before
 * calling it. checkLayout passes a built layout to the same builder's isBreakingFallback.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class StaticLayoutFactory {

    public static final StaticLayoutFactory INSTANCE = new StaticLayoutFactory();
    public static final LayoutStrategy layoutBuilder = new StaticLayoutBuilderFactory();
    public static final int MAX_LINES;

    static {
        MAX_LINES = 8;
    }

    public StaticLayoutFactory() {
        super();
    }

    /**
     * Fills in defaults for every argument whose bit is set in {@code mask}.
     */
    public static StaticLayout createStaticLayout$default(StaticLayoutFactory factory, CharSequence text, TextPaint paint, int width, int start, int end, TextDirectionHeuristic textDir, Layout.Alignment align, int maxLines, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, float lineSpacingMultiplier, float lineSpacingExtra, int breakStrategy, boolean isFallbackLinespacingApplied, boolean includePad, int hyphenationFreq, int leftIndents, int rightIndents, int justificationMode, int[] leftPaddings, int[] rightPaddings, int mask, Object marker) {
        // Bits from 0x8 upward each default one argument, starting with start; text, paint and
        // width have no default, and marker is not read. For example, mask 0x18 lays out the whole
        // text from 0 to text.length(), 0x200 sets ellipsizedWidth to width, and 0x4080 gives
        // unlimited lines (Integer.MAX_VALUE) with includePad true.
        return factory.createStaticLayout(text, paint, width, (mask & 8) != 0 ? 0 : start,
                (mask & 0x10) != 0 ? text.length() : end,
                (mask & 0x20) != 0 ? LayoutDefaults.INSTANCE.getTextDirectionHeuristic() : textDir,
                (mask & 0x40) != 0 ? LayoutDefaults.INSTANCE.getAlignment() : align,
                (mask & 0x80) != 0 ? Integer.MAX_VALUE : maxLines, (mask & 0x100) != 0 ? null : ellipsize,
                (mask & 0x200) != 0 ? width : ellipsizedWidth, (mask & 0x400) != 0 ? 1.0F : lineSpacingMultiplier,
                (mask & 0x800) != 0 ? 0.0F : lineSpacingExtra, (mask & 0x1000) != 0 ? 0 : breakStrategy,
                (mask & 0x2000) != 0 ? false : isFallbackLinespacingApplied, (mask & 0x4000) != 0 ? true : includePad,
                (0x8000 & mask) != 0 ? 0 : hyphenationFreq, (0x10000 & mask) != 0 ? 0 : leftIndents,
                (0x20000 & mask) != 0 ? 0 : rightIndents, (0x40000 & mask) != 0 ? 0 : justificationMode,
                (0x80000 & mask) != 0 ? null : leftPaddings, (mask & 0x100000) != 0 ? null : rightPaddings);
    }

    public final StaticLayout createStaticLayout(CharSequence text, TextPaint paint, int width, int start, int end, TextDirectionHeuristic textDir, Layout.Alignment align, int maxLines, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, float lineSpacingMultiplier, float lineSpacingExtra, int breakStrategy, boolean isFallbackLinespacingApplied, boolean includePad, int hyphenationFreq, int leftIndents, int rightIndents, int justificationMode, int[] leftPaddings, int[] rightPaddings) {
        LayoutParams param = new LayoutParams(text, start, end, paint, width, textDir, align, maxLines, ellipsize, ellipsizedWidth, lineSpacingMultiplier, lineSpacingExtra, breakStrategy, isFallbackLinespacingApplied, includePad, hyphenationFreq, leftIndents, rightIndents, justificationMode, leftPaddings, rightPaddings);
        // Every call goes through the one static builder, so all instances behave the same.
        return StaticLayoutFactory.layoutBuilder.buildLayout(param);
    }

    public final boolean checkLayout(StaticLayout layout, boolean calculateHorizontalOffsets) {
        // Passes the layout and flag to the builder's isBreakingFallback and returns its answer
        // unchanged.
        return StaticLayoutFactory.layoutBuilder.isBreakingFallback(layout, calculateHorizontalOffsets);
    }
}
