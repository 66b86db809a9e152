/*
 * Derives fixed viewing-condition values for colour conversion from a white point, adapting
 * luminance, background lightness, surround level and a discounting flag, and keeps them in an
 * immutable holder. create first multiplies the white point into LMS. It then works out a surround
 * factor, a clamped degree of adaptation, per-channel discount factors, a luminance factor and
 * background terms. Last, it compresses the adapted white to get its achromatic response. DEFAULT
 * is built once from fixed inputs, and the getters only read stored fields.
 */
package unnamed;

public final class ColorAppearanceModel {
    /**
     * Built from the D65 white point, an adapting luminance taken from Y at L* 50 and scaled by
     * the given constant, background L* 50, surround level 2 and no discounting.
     */
    public static final ColorAppearanceModel DEFAULT =
            create(
                    ColorSpaceConverter.whitePointD65,
                    (float)
                            (ColorSpaceConverter.lstarToY(50.0f)
                                    * 63.66197723675813
                                    / 100.0),
                    50.0f,
                    2.0f,
                    false);
    public final float achromaticResponse;
    public final float backgroundFactorN;
    public final float backgroundInduction;
    public final float chromaticInduction;
    public final float[] discountFactors;
    public final float luminanceFactor;
    public final float luminanceFactorRoot;
    public final float luminanceRatio;
    public final float surroundFactor;
    public final float surroundImpact;

    public ColorAppearanceModel(
            float luminanceRatio,
            float achromaticResponse,
            float backgroundInduction,
            float chromaticInduction,
            float surroundImpact,
            float surroundFactor,
            float[] discountFactors,
            float luminanceFactor,
            float luminanceFactorRoot,
            float backgroundFactorN) {
        this.luminanceRatio = luminanceRatio;
        this.achromaticResponse = achromaticResponse;
        this.backgroundInduction = backgroundInduction;
        this.chromaticInduction = chromaticInduction;
        this.surroundImpact = surroundImpact;
        this.surroundFactor = surroundFactor;
        this.discountFactors = discountFactors;
        this.luminanceFactor = luminanceFactor;
        this.luminanceFactorRoot = luminanceFactorRoot;
        this.backgroundFactorN = backgroundFactorN;
    }

    /**
     * whitePoint needs at least three entries. Its Y entry and each LMS channel must be non-zero,
     * because both are used as divisors.
     */
    public static ColorAppearanceModel create(
            float[] whitePoint,
            float adLuminance,
            float backgroundLStar,
            float surroundLevel,
            boolean discounting) {
        float lms_r =
                (ColorSpaceConverter.xyzToLms[0][0] * whitePoint[0])
                        + (ColorSpaceConverter.xyzToLms[0][1] * whitePoint[1])
                        + (ColorSpaceConverter.xyzToLms[0][2] * whitePoint[2]);
        float lms_g =
                (ColorSpaceConverter.xyzToLms[1][0] * whitePoint[0])
                        + (ColorSpaceConverter.xyzToLms[1][1] * whitePoint[1])
                        + (ColorSpaceConverter.xyzToLms[1][2] * whitePoint[2]);
        float lms_b =
                (ColorSpaceConverter.xyzToLms[2][0] * whitePoint[0])
                        + (ColorSpaceConverter.xyzToLms[2][1] * whitePoint[1])
                        + (ColorSpaceConverter.xyzToLms[2][2] * whitePoint[2]);
        // Surround level maps linearly onto f: 0 gives 0.8, 1 gives 0.9 and 2 gives 1.0. At 0.9 or
        // above, the upper pair is interpolated with fraction (f - 0.9) * 10, so level 2 gives
        // fraction 1.0. Below 0.9, the lower pair uses (f - 0.8) * 10.
        float f = (surroundLevel / 10.0f) + 0.8f;
        float impactFactor =
                f >= 0.9d
                        ? ColorSpaceConverter.lerp(0.59f, 0.69f, (f - 0.9f) * 10.0f)
                        : ColorSpaceConverter.lerp(0.525f, 0.59f, (f - 0.8f) * 10.0f);
        // Discounting forces full adaptation. Otherwise adaptation rises with adapting luminance
        // and is scaled by f.
        float discountFactor =
                discounting
                        ? 1.0f
                        : (1.0f
                                        - ((float) Math.exp(((-adLuminance) - 42.0f) / 92.0f))
                                                * 0.2777778f)
                                * f;
        // Keeps the degree of adaptation within 0 to 1, whatever surround level or luminance was
        // given.
        if (discountFactor > 1.0d) {
            discountFactor = 1.0f;
        } else if (discountFactor < 0.0d) {
            discountFactor = 0.0f;
        }
        // Each channel blends 100 / LMS with 1 by the degree of adaptation: at 1 the factor is 100
        // / LMS, and at 0 it is exactly 1.
        float discountFactor_r = (100.0f / lms_r) * discountFactor + 1.0f - discountFactor;
        float discountFactor_g = (100.0f / lms_g) * discountFactor + 1.0f - discountFactor;
        float discountFactor_b = (100.0f / lms_b) * discountFactor + 1.0f - discountFactor;
        float[] discountFactors = new float[] {discountFactor_r, discountFactor_g, discountFactor_b};
        // With adapting luminance 0, k is 1, so both terms vanish and the luminance factor is 0.
        // Larger luminance shifts the weight to the cube-root term.
        float k = 1.0f / ((5.0f * adLuminance) + 1.0f);
        float luminanceFactor =
                (k * k * k * k * adLuminance)
                        + (0.1f
                                * (1.0f - (k * k * k * k))
                                * (1.0f - (k * k * k * k))
                                * ((float) Math.cbrt(adLuminance * 5.0d)));
        float backgroundYRatio =
                ColorSpaceConverter.lstarToY(backgroundLStar) / whitePoint[1];
        float backgroundFactorN =
                ((float) Math.sqrt(backgroundYRatio)) + 1.48f;
        float chromaticInduction =
                0.725f / ((float) Math.pow(backgroundYRatio, 0.2d));
        // Background and chromatic induction are stored as the same value.
        float backgroundInduction = chromaticInduction;
        // The discounted, luminance-adapted white channels are each raised to the power 0.42
        // before compression.
        float[] adaptedLms =
                new float[] {
                    (float)
                            Math.pow(
                                    discountFactors[0] * luminanceFactor * lms_r / 100.0d,
                                    0.42d),
                    (float)
                            Math.pow(
                                    discountFactors[1] * luminanceFactor * lms_g / 100.0d,
                                    0.42d),
                    (float)
                            Math.pow(
                                    discountFactors[2] * luminanceFactor * lms_b / 100.0d,
                                    0.42d)
                };
        // The compression x * 400 / (x + 27.13) stays below 400 for any non-negative x.
        float baseResponse_r =
                (adaptedLms[0] * 400.0f) / (adaptedLms[0] + 27.13f);
        float baseResponse_g =
                (adaptedLms[1] * 400.0f) / (adaptedLms[1] + 27.13f);
        float baseResponse_b =
                (adaptedLms[2] * 400.0f) / (adaptedLms[2] + 27.13f);
        // Arguments follow the constructor's order, so backgroundYRatio lands in luminanceRatio,
        // impactFactor in surroundImpact and f in surroundFactor. The achromatic response weights
        // red by 2 and blue by 0.05.
        return new ColorAppearanceModel(
                backgroundYRatio,
                ((2.0f * baseResponse_r) + baseResponse_g + (0.05f * baseResponse_b))
                        * chromaticInduction,
                backgroundInduction,
                chromaticInduction,
                impactFactor,
                f,
                discountFactors,
                luminanceFactor,
                (float) Math.pow(luminanceFactor, 0.25d),
                backgroundFactorN);
    }

    public float getAchromaticResponse() {
        return this.achromaticResponse;
    }

    public float getBackgroundFactorN() {
        return this.backgroundFactorN;
    }

    public float getBackgroundInduction() {
        return this.backgroundInduction;
    }

    /**
     * Returns the fourth root of the luminance factor. The chromatic induction value itself comes
     * from getChromaticInductionFactor.
     */
    public float getChromaticInduction() {
        return this.luminanceFactorRoot;
    }

    public float getChromaticInductionFactor() {
        return this.chromaticInduction;
    }

    /**
     * Returns the stored array itself, so writes by a caller change this model, including DEFAULT.
     */
    public float[] getDiscountFactors() {
        return this.discountFactors;
    }

    public float getImpactFactor() {
        return this.surroundImpact;
    }

    public float getLuminanceFactor() {
        return this.luminanceFactor;
    }

    public float getLuminanceRatio() {
        return this.luminanceRatio;
    }

    public float getSurroundFactor() {
        return this.surroundFactor;
    }
}
