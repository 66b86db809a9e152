/*
 * Converts between sRGB ARGB ints, XYZ on a 0–100 scale and L* lightness. Channels are linearized
 * by linearizeChannel and weighted by rows of srgbToXyz, and yToLstar turns Y into L*. lstarToY
 * and lstarToArgb go the other way; lstarToArgb scales by whitePointD65 and hands the XYZ values
 * to XyzColor.toArgb.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorSpaceConverter {

    // Gray ARGB color with the given L* lightness
    public static int lstarToArgb(float lstar) {
        // Below 1 and above 99 the result is fixed to the ARGB ints 0xFF000000 and 0xFFFFFFFF
        // without any conversion.
        if (lstar < 1.0f) {
            return -16777216;
        }
        if (lstar > 99.0f) {
            return -1;
        }
        float fy = (lstar + 16.0f) / 116.0f;
        // Y tests L* > 8 while X and Z test fy cubed against the threshold; both switch near L* =
        // 8 and ((fy*116)-16) equals L*, so the three normalized axes come out equal before the
        // white-point scaling.
        float yNormalized = lstar > 8.0f ? fy * fy * fy : lstar / 903.2963f;
        float fyCubed = fy * fy * fy;
        boolean cubedExceedsEpsilon = fyCubed > 0.008856452f;
        float xNormalized = cubedExceedsEpsilon ? fyCubed : ((fy * 116.0f) - 16.0f) / 903.2963f;
        float zNormalized = !cubedExceedsEpsilon ? ((fy * 116.0f) - 16.0f) / 903.2963f : fyCubed;
        float[] fArr = whitePointD65;
        return XyzColor.toArgb(xNormalized * fArr[0], yNormalized * fArr[1], zNormalized * fArr[2]);
    }

    public static float lstarToY(float lStar) {
        float yStar;
        if (lStar > 8.0f) {
            // Worked example: L* = 50 gives (66/116)^3 ≈ 0.1842, returned as 18.42 on the 0–100 Y
            // scale.
            yStar = (float) Math.pow((lStar + 16.0) / 116.0, 3.0);
        } else {
            yStar = lStar / 903.2963f;
        }
        return yStar * 100.0f;
    }

    public static float yToLstar(float yStar) {
        float normalizedY = yStar / 100.0f;
        // Inverse of lstarToY: Y = 18.42 gives 0.1842, its cube root ≈ 0.569, and 116 × 0.569 − 16
        // ≈ 50.
        if (normalizedY <= 0.008856452f) {
            return normalizedY * 903.2963f;
        }
        float cbrtY = (float) Math.cbrt(normalizedY);
        return (116.0f * cbrtY) - 16.0f;
    }

    public static float linearInterpolate(float start, float stop, float amount) {
        return start + (stop - start) * amount;
    }

    public static float argbToLstar(int argb) {
        return yToLstar(argbToY(argb));
    }

    public static float argbToY(int argb) {
        float r = linearizeChannel(Color.red(argb));
        float g = linearizeChannel(Color.green(argb));
        float b = linearizeChannel(Color.blue(argb));
        float[][] srgbToXyz2 = srgbToXyz;
        // Only the Y row of srgbToXyz is used and alpha is ignored; that row sums to 1, so opaque
        // white gives 100 and so L* 100.
        return (r * srgbToXyz2[1][0]) + (g * srgbToXyz2[1][1]) + (b * srgbToXyz2[1][2]);
    }

    public static float linearizeChannel(int channel) {
        float channelNormalized = channel / 255.0f;
        float linearized;
        // Example: 255 gives 1.0 and then 100; 10 gives 0.0392, under the cutoff, so 0.0392 /
        // 12.92 × 100 ≈ 0.30.
        if (channelNormalized <= 0.04045f) {
            linearized = channelNormalized / 12.92f;
        } else {
            float adjusted = (channelNormalized + 0.055f) / 1.055f;
            linearized = (float) Math.pow(adjusted, 2.4000000953674316d);
        }
        return linearized * 100.0f;
    }

    public static void argbToXyz(int argb, float[] outXyz) {
        float r = linearizeChannel(Color.red(argb));
        float g = linearizeChannel(Color.green(argb));
        float b = linearizeChannel(Color.blue(argb));
        float[][] srgbToXyz2 = srgbToXyz;
        outXyz[0] = (srgbToXyz2[0][0] * r) + (srgbToXyz2[0][1] * g) + (srgbToXyz2[0][2] * b);
        outXyz[1] = (srgbToXyz2[1][0] * r) + (srgbToXyz2[1][1] * g) + (srgbToXyz2[1][2] * b);
        outXyz[2] = (r * srgbToXyz2[2][0]) + (g * srgbToXyz2[2][1]) + (b * srgbToXyz2[2][2]);
    }

    public static final float[][] xyzToLms = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};
    public static final float[][] lmsToXyz = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};
    public static final float[][] srgbToXyz = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};
}
