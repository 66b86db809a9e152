/*
 * Inverts a 4x4 float matrix stored as 16 consecutive floats, using the 2x2 sub-determinants of
 * its first and last pairs of rows.
 */
package unnamed;

public abstract class Matrix4Inverter
{
	
    /**
     * Returns false, leaving inv untouched, when the determinant is exactly zero; otherwise fills
     * inv[0..15] and returns true. All of m is copied into locals before any write, so m and inv
     * may be the same array.
     */
    public static final boolean invert(float[] m, float[] inv) {
        float t00Val = m[0], t01Val = m[1],
                t02Val = m[2], t03Val = m[3],
                t04Val = m[4], t05Val = m[5],
                t06Val = m[6], t07Val = m[7],
                t08Val = m[8], t09Val = m[9],
                t10Val = m[10], t11Val = m[11],
                t12Val = m[12], t13Val = m[13],
                t14Val = m[14], t15Val = m[15];

        // a0 to a5 are the six 2x2 minors taken from the first two rows (elements 0 to 7), one for
        // each pair of columns.
        float a0 = ((t00Val * t05Val) - (t01Val * t04Val));
        float a1 = ((t00Val * t06Val) - (t02Val * t04Val));
        float a2 = ((t00Val * t07Val) - (t03Val * t04Val));
        float a3 = ((t01Val * t06Val) - (t02Val * t05Val));
        float a4 = ((t01Val * t07Val) - (t03Val * t05Val));
        float a5 = ((t02Val * t07Val) - (t03Val * t06Val));
        // b0 to b5 are the matching minors from the last two rows (elements 8 to 15); each a pairs
        // with the b of the complementary columns.
        float b0 = ((t08Val * t13Val) - (t09Val * t12Val));
        float b1 = ((t08Val * t14Val) - (t10Val * t12Val));
        float b2 = ((t08Val * t15Val) - (t11Val * t12Val));
        float b3 = ((t09Val * t14Val) - (t10Val * t13Val));
        float b4 = ((t09Val * t15Val) - (t11Val * t13Val));
        float b5 = ((t10Val * t15Val) - (t11Val * t14Val));

        // Calculate the determinant.
        float det = (a0 * b5) - (a1 * b4) + (a2 * b3) + (a3 * b2) - (a4 * b1) + (a5 * b0);

        // Only an exact zero is rejected; a nearly singular matrix with a tiny determinant still
        // passes and can yield very large or non-finite values.
        if (det == 0.0f) {
            // This indicates a matrix that does not have an inverse.
            return false;
        }

        // Each cofactor is scaled by this reciprocal. For the identity matrix a0 = 1 and b5 = 1
        // while the other minors are 0, so det = 1 and inv[0] = t05Val * b5 = 1, giving the
        // identity back.
        float invDet = 1.0f / det;
        inv[0] = ((t05Val * b5) - (t06Val * b4) + (t07Val * b3)) * invDet;
        inv[1] = ((-t01Val * b5) + (t02Val * b4) - (t03Val * b3)) * invDet;
        inv[2] = ((t13Val * a5) - (t14Val * a4) + (t15Val * a3)) * invDet;
        inv[3] = ((-t09Val * a5) + (t10Val * a4) - (t11Val * a3)) * invDet;
        inv[4] = ((-t04Val * b5) + (t06Val * b2) - (t07Val * b1)) * invDet;
        inv[5] = ((t00Val * b5) - (t02Val * b2) + (t03Val * b1)) * invDet;
        inv[6] = ((-t12Val * a5) + (t14Val * a2) - (t15Val * a1)) * invDet;
        inv[7] = ((t08Val * a5) - (t10Val * a2) + (t11Val * a1)) * invDet;
        inv[8] = ((t04Val * b4) - (t05Val * b2) + (t07Val * b0)) * invDet;
        inv[9] = ((-t00Val * b4) + (t01Val * b2) - (t03Val * b0)) * invDet;
        inv[10] = ((t12Val * a4) - (t13Val * a2) + (t15Val * a0)) * invDet;
        inv[11] = ((-t08Val * a4) + (t09Val * a2) - (t11Val * a0)) * invDet;
        inv[12] = ((-t04Val * b3) + (t05Val * b1) - (t06Val * b0)) * invDet;
        inv[13] = ((t00Val * b3) - (t01Val * b1) + (t02Val * b0)) * invDet;
        inv[14] = ((-t12Val * a3) + (t13Val * a1) - (t14Val * a0)) * invDet;
        inv[15] = ((t08Val * a3) - (t09Val * a1) + (t10Val * a0)) * invDet;

        return true;
    }

}
