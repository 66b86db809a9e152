/*
 * Maps text layout settings to integer codes and adds a trailing span to text. The public methods
 * each forward to a same-named helper, and each mapping falls back to 0 for values it does not
 * list.
 */
package unnamed;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;

/**
 * Text related utilities.
 */
public abstract class SpanUtils {
    public static final CharSequence attachSpan  (CharSequence text) {
        return applyEndSpan(text);
    }

    public static final int findIndexAboveLimit(IndexedValues values, int limit) {
        return findIndexAbove(values, limit);
    }

    public static final boolean needsInsertion(TextStyleSpec span, boolean toInsert) {
        return isEligible(span, toInsert);
    }

    public static final int toAlignmentCode(int flags) {
        return alignmentCode(flags);
    }

    public static final int toBreakStrategyCode(int flags) {
        return breakStrategyCode(flags);
    }

    public static final int sdkDependentValue(int flags) {
        return sdkVersionValue(flags);
    }

    public static final int toBreakStyleCode(int flags) {
        return breakStyleCode(flags);
    }

    public static final int toWordBreakCode(int flags) {
        return flagPresent(flags);
    }

    // Marks the last character of non-empty text with a trailing span.
    public static final CharSequence applyEndSpan(CharSequence $this$attachSpan) {
        CharSequence charSequence;
        Spannable spannable;
        // Empty text is returned unchanged because it has no last character at which to place the
        // span.
        if ($this$attachSpan.length() == 0) {
            charSequence = $this$attachSpan;
        } else {
            // Text that is already Spannable gets the span in place. Other text is copied into a
            // new SpannableString, so the original object is not changed.
            if ($this$attachSpan instanceof Spannable) {
                spannable = (Spannable)$this$attachSpan;
            } else {
                spannable = new SpannableString($this$attachSpan);
            }

            // Start and end are both length minus 1; for "abc" the span covers 2 to 2.
            SpanExtensions.setSpan(spannable, new TrailingSpan(), spannable.length() - 1, spannable.length() - 1);
            charSequence = spannable;
        }

        return charSequence;
    }

    /**
     * Scans linearly for the first index whose value exceeds limit, or returns count() if none
     * does. For values [1, 4, 9], limit 4 gives 2, limit 9 gives 3, and an empty set gives 0.
     */
    public static final int findIndexAbove(IndexedValues $this$findIndexAbove, int limit) {
        int n = $this$findIndexAbove.count();

        for(int i = 0; i < n; ++i) {
            if ($this$findIndexAbove.valueAt(i) > limit) {
                return i;
            }
        }

        return $this$findIndexAbove.count();
    }

    /**
     * Returns true only when insertOnly is set, the spacing is neither zero nor unspecified, and
     * the alignment is not unspecified, start or justify. For example, center alignment with
     * nonzero spacing qualifies.
     */
    public static final boolean isEligible(TextStyleSpec $this$isEligible, boolean insertOnly) {
        boolean eligible;
        if (insertOnly && !TextUnitValue.areEqual($this$isEligible.getSpacing(), TextUnitValues.of(0)) && !TextUnitValue.areEqual($this$isEligible.getSpacing(), TextUnitValue.Companion.getUnspecified()) && !TextAlignment.areEqual($this$isEligible.getAlignment(), TextAlignment.Companion.getUnspecified()) && !TextAlignment.areEqual($this$isEligible.getAlignment(), TextAlignment.Companion.getStart()) && !TextAlignment.areEqual($this$isEligible.getAlignment(), TextAlignment.Companion.getJustify())) {
            eligible = true;
        } else {
            eligible = false;
        }

        return eligible;
    }

    /**
     * Returns Left 3, Right 4, Center 2 and End 1. Start and any unlisted value give 0, because
     * the End branch is skipped when the value equals Start.
     */
    public static final int alignmentCode(int flags) {
        int result;
        if (TextAlignment.areEqual(flags, TextAlignment.Companion.getLeft())) {
            result = 3;
        } else if (TextAlignment.areEqual(flags, TextAlignment.Companion.getRight())) {
            result = 4;
        } else if (TextAlignment.areEqual(flags, TextAlignment.Companion.getCenter())) {
            result = 2;
        } else {
            if (!TextAlignment.areEqual(flags, TextAlignment.Companion.getStart()) && TextAlignment.areEqual(flags, TextAlignment.Companion.getEnd())) {
                result = 1;
            } else {
                result = 0;
            }
        }

        return result;
    }

    /**
     * Returns Simple 0, HighQuality 1 and Balanced 2; any other value also gives 0.
     */
    public static final int breakStrategyCode(int flags) {
        int result;
        if (!LineBreaking.Strategy.areEqual(flags, LineBreaking.Strategy.Companion.getSimple())) {
            if (LineBreaking.Strategy.areEqual(flags, LineBreaking.Strategy.Companion.getHighQuality())) {
                result = 1;
            } else if (LineBreaking.Strategy.areEqual(flags, LineBreaking.Strategy.Companion.getBalanced())) {
                result = 2;
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }

        return result;
    }

    /**
     * Auto gives 2 on SDK 32 or lower and 4 on newer versions. Every other mode, None included,
     * gives 0.
     */
    public static final int sdkVersionValue(int flags) {
        int result;
        if (HyphenationMode.areEqual(flags, HyphenationMode.Companion.getAuto())) {
            if (Build.VERSION.SDK_INT <= 32) {
                result = 2;
            } else {
                result = 4;
            }
        } else {
            HyphenationMode.areEqual(flags, HyphenationMode.Companion.getNone());
            result = 0;
        }

        return result;
    }

    /**
     * Returns Default 0, Loose 1, Normal 2 and Strict 3; unlisted values give 0.
     */
    public static final int breakStyleCode(int flags) {
        int result;
        if (!LineBreaking.Strictness.areEqual(flags, LineBreaking.Strictness.Companion.getDefault())) {
            if (LineBreaking.Strictness.areEqual(flags, LineBreaking.Strictness.Companion.getLoose())) {
                result = 1;
            } else if (LineBreaking.Strictness.areEqual(flags, LineBreaking.Strictness.Companion.getNormal())) {
                result = 2;
            } else if (LineBreaking.Strictness.areEqual(flags, LineBreaking.Strictness.Companion.getStrict())) {
                result = 3;
            } else {
                result = 0;
            }
        } else {
            result = 0;
        }

        return result;
    }

    /**
     * Only Phrase, when it is not also equal to Default, gives 1; everything else gives 0.
     */
    public static final int flagPresent(int flags) {
        int result;
        if (!LineBreaking.WordBreak.areEqual(flags, LineBreaking.WordBreak.Companion.getDefault()) && LineBreaking.WordBreak.areEqual(flags, LineBreaking.WordBreak.Companion.getPhrase())) {
            result = 1;
        } else {
            result = 0;
        }

        return result;
    }
}
