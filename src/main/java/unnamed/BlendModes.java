/*
 * Translates an integer blend-mode kind into Android's PorterDuff.Mode or
 * android.graphics.BlendMode. Each method compares the value against the BlendModeKind companion
 * constants through BlendModeKind.isSame, in a fixed order, and returns SRC_OVER for any value
 * that matches none of them.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public abstract class BlendModes {
    /**
     * Maps only the 18 kinds PorterDuff.Mode can express. Plus becomes ADD and Modulate becomes
     * MULTIPLY. Any other kind, such as ColorDodge, Hue or the separate Multiply kind, falls
     * through to SRC_OVER.
     */
    public static final PorterDuff.Mode toPorterDuffMode(int i) {
        BlendModeKind.Companion companion = BlendModeKind.Companion;
        int clearMode = companion.getClear();
        // The chain stops at the first match, so for each input only one mode is returned; no
        // separate branch exists for SrcOver because the fallback already returns SRC_OVER.
        return BlendModeKind.isSame(i, clearMode) ? PorterDuff.Mode.CLEAR : BlendModeKind.isSame(i, companion.getSrc()) ? PorterDuff.Mode.SRC : BlendModeKind.isSame(i, companion.getDst()) ? PorterDuff.Mode.DST : BlendModeKind.isSame(i, companion.getSrcOver()) ? PorterDuff.Mode.SRC_OVER : BlendModeKind.isSame(i, companion.getDstOver()) ? PorterDuff.Mode.DST_OVER : BlendModeKind.isSame(i, companion.getSrcIn()) ? PorterDuff.Mode.SRC_IN : BlendModeKind.isSame(i, companion.getDstIn()) ? PorterDuff.Mode.DST_IN : BlendModeKind.isSame(i, companion.getSrcOut()) ? PorterDuff.Mode.SRC_OUT : BlendModeKind.isSame(i, companion.getDstOut()) ? PorterDuff.Mode.DST_OUT : BlendModeKind.isSame(i, companion.getSrcAtop()) ? PorterDuff.Mode.SRC_ATOP : BlendModeKind.isSame(i, companion.getDstAtop()) ? PorterDuff.Mode.DST_ATOP : BlendModeKind.isSame(i, companion.getXor()) ? PorterDuff.Mode.XOR : BlendModeKind.isSame(i, companion.getPlus()) ? PorterDuff.Mode.ADD : BlendModeKind.isSame(i, companion.getScreen()) ? PorterDuff.Mode.SCREEN : BlendModeKind.isSame(i, companion.getOverlay()) ? PorterDuff.Mode.OVERLAY : BlendModeKind.isSame(i, companion.getDarken()) ? PorterDuff.Mode.DARKEN : BlendModeKind.isSame(i, companion.getLighten()) ? PorterDuff.Mode.LIGHTEN : BlendModeKind.isSame(i, companion.getModulate()) ? PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_OVER;
    }

    /**
     * Maps all 29 listed kinds one to one. Here Modulate goes to MODULATE and Multiply to
     * MULTIPLY, whereas toPorterDuffMode sends Modulate to MULTIPLY and drops Multiply.
     */
    public static final BlendMode toBlendMode(int i) {
        BlendModeKind.Companion companion = BlendModeKind.Companion;
        int clearMode = companion.getClear();
        // Callers must use this only where android.graphics.BlendMode exists (API 29 and later);
        // otherwise use toPorterDuffMode.
        return BlendModeKind.isSame(i, clearMode) ? BlendMode.CLEAR : BlendModeKind.isSame(i, companion.getSrc()) ? BlendMode.SRC : BlendModeKind.isSame(i, companion.getDst()) ? BlendMode.DST : BlendModeKind.isSame(i, companion.getSrcOver()) ? BlendMode.SRC_OVER : BlendModeKind.isSame(i, companion.getDstOver()) ? BlendMode.DST_OVER : BlendModeKind.isSame(i, companion.getSrcIn()) ? BlendMode.SRC_IN : BlendModeKind.isSame(i, companion.getDstIn()) ? BlendMode.DST_IN : BlendModeKind.isSame(i, companion.getSrcOut()) ? BlendMode.SRC_OUT : BlendModeKind.isSame(i, companion.getDstOut()) ? BlendMode.DST_OUT : BlendModeKind.isSame(i, companion.getSrcAtop()) ? BlendMode.SRC_ATOP : BlendModeKind.isSame(i, companion.getDstAtop()) ? BlendMode.DST_ATOP : BlendModeKind.isSame(i, companion.getXor()) ? BlendMode.XOR : BlendModeKind.isSame(i, companion.getPlus()) ? BlendMode.PLUS : BlendModeKind.isSame(i, companion.getModulate()) ? BlendMode.MODULATE : BlendModeKind.isSame(i, companion.getScreen()) ? BlendMode.SCREEN : BlendModeKind.isSame(i, companion.getOverlay()) ? BlendMode.OVERLAY : BlendModeKind.isSame(i, companion.getDarken()) ? BlendMode.DARKEN : BlendModeKind.isSame(i, companion.getLighten()) ? BlendMode.LIGHTEN : BlendModeKind.isSame(i, companion.getColorDodge()) ? BlendMode.COLOR_DODGE : BlendModeKind.isSame(i, companion.getColorBurn()) ? BlendMode.COLOR_BURN : BlendModeKind.isSame(i, companion.getHardLight()) ? BlendMode.HARD_LIGHT : BlendModeKind.isSame(i, companion.getSoftLight()) ? BlendMode.SOFT_LIGHT : BlendModeKind.isSame(i, companion.getDifference()) ? BlendMode.DIFFERENCE : BlendModeKind.isSame(i, companion.getExclusion()) ? BlendMode.EXCLUSION : BlendModeKind.isSame(i, companion.getMultiply()) ? BlendMode.MULTIPLY : BlendModeKind.isSame(i, companion.getHue()) ? BlendMode.HUE : BlendModeKind.isSame(i, companion.getSaturation()) ? BlendMode.SATURATION : BlendModeKind.isSame(i, companion.getColor()) ? BlendMode.COLOR : BlendModeKind.isSame(i, companion.getLuminosity()) ? BlendMode.LUMINOSITY : BlendMode.SRC_OVER;
    }
}
