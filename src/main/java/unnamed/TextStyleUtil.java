/*
 * Applies a text style to a ge paint: font size, typeface, locales, font feature settings, scale
 * and skew, several ge properties and letter spacing. It returns a reduced style carrying letter
 * spacing, baseline shift and baseline factor where they apply, or null. applyTextStyle uses
 * hasFontProperties to decide whether to resolve a typeface through the FontResolver, and
 * createTextStyleOverride to build what it returns. applyPaintFlags is a separate step that sets
 * the subpixel and hinting flags.
 */
package unnamed;

import android.graphics.Typeface;

public abstract class TextStyleUtil {

    public static final qu4 applyTextStyle(ge textPaint, qu4 textStyle, FontResolver resolveTypeface, ExecutorConfig density, boolean ignoreFontPadding) {

        long fontSize = textStyle.k();
        long fontSizeType = TextUnitUtils.getType(fontSize);
        i55.a unitTypes = i55.b;
        // Size of unit type b() is converted to pixels through density. Type a() scales the
        // current size, so 20 with value 1.5 becomes 30. Any other type leaves the size unchanged.
        if (i55.g(fontSizeType, unitTypes.b())) {
            textPaint.setTextSize(density.toPx(textStyle.k()));
        } else if (i55.g(fontSizeType, unitTypes.a())) {
            textPaint.setTextSize(textPaint.getTextSize() * TextUnitUtils.getValue(textStyle.k()));
        }

        boolean hasFontAttributes = hasFontProperties(textStyle);
        if (hasFontAttributes) {
            tf1 resolvedFontFamily = textStyle.i();
            og1 resolvedFontWeight = textStyle.n();
            // A missing weight, style or synthesis is replaced with its default before the
            // typeface is resolved.
            if (resolvedFontWeight == null) {
                resolvedFontWeight = og1.b.d();
            }

            mg1 fontStyle = textStyle.l();
            mg1 resolvedFontStyle = mg1.c(fontStyle != null ? fontStyle.i() : mg1.b.b());
            ng1 fontSynthesis = textStyle.m();
            ng1 resolvedFontSynthesis = ng1.b(fontSynthesis != null ? fontSynthesis.h() : ng1.b.a());

            textPaint.setTypeface((Typeface) resolveTypeface.resolve(resolvedFontFamily, resolvedFontWeight, resolvedFontStyle, resolvedFontSynthesis));
        }

        // Locales are applied only when set and different from sh2.c.a().
        if (textStyle.p() != null && !l32.a(textStyle.p(), sh2.c.a())) {
            LocaleApplier localeApplier = LocaleApplier.INSTANCE;
            localeApplier.applyLocales(textPaint, textStyle.p());
        }

        // A null or empty feature string is skipped.
        if (textStyle.j() != null && !l32.a(textStyle.j(), "")) {
            textPaint.setFontFeatureSettings(textStyle.j());
        }

        // Scale multiplies the paint's current scale X, while skew is added to the current skew X.
        if (textStyle.u() != null && !l32.a(textStyle.u(), g45.c.a())) {
            textPaint.setTextScaleX(textPaint.getTextScaleX() * textStyle.u().b());
            textPaint.setTextSkewX(textPaint.getTextSkewX() + textStyle.u().c());
        }

        textPaint.d(textStyle.g());
        textPaint.c(textStyle.f(), ColorUtil.Companion.defaultValue(), textStyle.c());
        textPaint.f(textStyle.r());
        textPaint.g(textStyle.s());
        textPaint.e(textStyle.h());

        long letterSpacingType = TextUnitUtils.getType(textStyle.o());
        if (i55.g(letterSpacingType, unitTypes.b()) && TextUnitUtils.getValue(textStyle.o()) != 0.0F) {

            // For example, 2 px of spacing at size 20 and scale 1 gives 2 / 20 = 0.1.
            float fontSizePx = textPaint.getTextSize() * textPaint.getTextScaleX();
            float letterSpacingPx = density.toPx(textStyle.o());
            // letter spacing is relative to the scaled font size; skip it when that size is zero
            if (fontSizePx != 0.0F) {
                textPaint.setLetterSpacing(letterSpacingPx / fontSizePx);
            }

        } else if (i55.g(letterSpacingType, unitTypes.a())) {
            // Spacing of type a() is passed on as its raw value.
            textPaint.setLetterSpacing(TextUnitUtils.getValue(textStyle.o()));
        }

        return createTextStyleOverride(textStyle.o(), ignoreFontPadding, textStyle.d(), textStyle.e());
    }

    /**
     * Returns Float.MIN_VALUE, the smallest positive float, for zero and the input unchanged
     * otherwise, so the result is never exactly zero.
     */
    public static final float replaceZeroWithMin(float value) {

        return value == 0.0F ? Float.MIN_VALUE : value;
    }

    // Returns the attributes that still have to be applied as a style, or null when there are none.
    public static final qu4 createTextStyleOverride(long letterSpacingAttr, boolean ignoreFontPadding, long baselineShiftAttr, qp baselineFactorAttr) {

        // Letter spacing is carried only when ignoreFontPadding is true and the spacing is a
        // nonzero value of type b(). That value was already set on the paint.
        boolean applyLetterSpacing = ignoreFontPadding && i55.g(TextUnitUtils.getType(letterSpacingAttr), i55.b.b()) && TextUnitUtils.getValue(letterSpacingAttr) != 0.0F;
        // Baseline shift is carried unless it is unspecified or none. The factor is carried unless
        // it equals qp.b.a().
        boolean applyBaselineShift = !TextRangeUtils.isSame(baselineShiftAttr, TextRangeUtils.Companion.unspecified()) && !TextRangeUtils.isSame(baselineShiftAttr, TextRangeUtils.Companion.none());
        boolean applyBaselineFactor;
        if (baselineFactorAttr != null) {
            float noShift = qp.b.a();
            applyBaselineFactor = !qp.e(baselineFactorAttr.h(), noShift);
        } else {
            applyBaselineFactor = false;
        }

        qu4 override;
        // Null means nothing needs to be carried, which is the case when all three checks fail.
        if (applyLetterSpacing || applyBaselineShift || applyBaselineFactor) {
            long letterSpacing = applyLetterSpacing ? letterSpacingAttr : TextUnitUtils.Companion.unspecified();
            long baselineShift = applyBaselineShift ? baselineShiftAttr : TextRangeUtils.Companion.unspecified();
            qp baselineFactor = applyBaselineFactor ? baselineFactorAttr : null;
            override = new qu4(0L, 0L, null, null, null, null, null, letterSpacing, baselineFactor, null, null, baselineShift, null, null, null, null, 63103, null);
        } else {
            override = null;
        }

        return override;
    }

    /**
     * Only family, style or weight trigger typeface resolution; synthesis alone does not.
     */
    public static final boolean hasFontProperties(qu4 textStyle) {

        return textStyle.i() != null || textStyle.l() != null || textStyle.n() != null;
    }

    public static final void applyPaintFlags(ge textPaint, PaintFlags paintFlags) {
        // Null flags fall back to PaintFlags.Companion.defaultFlags().
        if (paintFlags == null) {
            paintFlags = PaintFlags.Companion.defaultFlags();
        }

        // ORing 128 sets that bit. ANDing -129, which is every bit except 128, clears only that
        // bit.
        textPaint.setFlags(paintFlags.isSubpixelPositioning() ? textPaint.getFlags() | 128 : textPaint.getFlags() & -129);
        int hintingAttr = paintFlags.getMode();
        PaintFlags.Mode.Companion modes = PaintFlags.Mode.Companion;
        // Linear mode adds bit 64 and sets hinting to 0. hintingOn sets hinting to 1, hintingOff
        // sets it to 0, and any other mode changes neither flags nor hinting.
        if (PaintFlags.Mode.isSame(hintingAttr, modes.linear())) {
            textPaint.setFlags(textPaint.getFlags() | 64);
            textPaint.setHinting(0);
        } else if (PaintFlags.Mode.isSame(hintingAttr, modes.hintingOn())) {
            textPaint.getFlags();
            textPaint.setHinting(1);
        } else if (PaintFlags.Mode.isSame(hintingAttr, modes.hintingOff())) {
            textPaint.getFlags();
            textPaint.setHinting(0);
        } else {
            textPaint.getFlags();
        }

    }
}
