/*
 * Helpers for 4x4 float matrices stored row-major in 16-element arrays, with row r, column c at
 * index r*4+c, plus a mapping from layout-direction ints to RetryPolicy. multiplyMatrix replaces
 * target with other times target, using dotProductRow for each cell. setTranslate builds a
 * translation in a scratch matrix and applies it through multiplyMatrix. The identityFunction
 * field holds the shared IdentityFunction instance.
 */
package unnamed;

import android.content.res.Configuration;

public abstract class LayoutMatrixKt {
    public static Function1 identityFunction = (Function1) IdentityFunction.INSTANCE;

    
    public static final RetryPolicy layoutDirectionFromInt(int direction) {
        return toLayoutDirection(direction);
    }

    
    public static final void multiplyInto(float[] target, float[] other) {
        multiplyMatrix(target, other);
    }

    
    public static final void multiplyMatrix(float[] target, float[] other) {
        // All sixteen cells are computed into locals before any write, because target is both an
        // input and the output; writing early would corrupt the later dot products.
        float m00 = dotProductRow(other, 0, target, 0);
        float m01 = dotProductRow(other, 0, target, 1);
        float m02 = dotProductRow(other, 0, target, 2);
        float m03 = dotProductRow(other, 0, target, 3);
        float m10 = dotProductRow(other, 1, target, 0);
        float m11 = dotProductRow(other, 1, target, 1);
        float m12 = dotProductRow(other, 1, target, 2);
        float m13 = dotProductRow(other, 1, target, 3);
        float m20 = dotProductRow(other, 2, target, 0);
        float m21 = dotProductRow(other, 2, target, 1);
        float m22 = dotProductRow(other, 2, target, 2);
        float m23 = dotProductRow(other, 2, target, 3);
        float m30 = dotProductRow(other, 3, target, 0);
        float m31 = dotProductRow(other, 3, target, 1);
        float m32 = dotProductRow(other, 3, target, 2);
        float m33 = dotProductRow(other, 3, target, 3);
        target[0] = m00;
        target[1] = m01;
        target[2] = m02;
        target[3] = m03;
        target[4] = m10;
        target[5] = m11;
        target[6] = m12;
        target[7] = m13;
        target[8] = m20;
        target[9] = m21;
        target[10] = m22;
        target[11] = m23;
        target[12] = m30;
        target[13] = m31;
        target[14] = m32;
        target[15] = m33;
    }

    
    public static final void translateInto(float[] target, float deltaX, float deltaY, float[] tempTransform) {
        setTranslate(target, deltaX, deltaY, tempTransform);
    }

    
    /**
     * tempTransform is scratch space: it is reset, translated by (deltaX, deltaY, 0) and then used
     * as the left factor, giving target = temp times target.
     */
    public static final void setTranslate(float[] target, float deltaX, float deltaY, float[] tempTransform) {
        MatrixOps.reset(tempTransform);
        MatrixOps.translateDefault(tempTransform, deltaX, deltaY, 0.0F, 4, (Object) null);
        multiplyMatrix(target, tempTransform);
    }

    public static final float dotProductRow(float[] source, int row, float[] m, int col) {
        // Dot product of row `row` of source with column `col` of m; for example, row 1 and col 2
        // read source[4..7] against m[2], m[6], m[10] and m[14].
        return source[row * 4 + 0] * m[col + 0] + source[row * 4 + 1] * m[col + 4] + source[row * 4 + 2] * m[col + 8] + source[row * 4 + 3] * m[col + 12];
    }

    
    public static final RetryPolicy getLayoutDirection(Configuration configuration) {
        return toLayoutDirection(configuration.getLayoutDirection());
    }

    
    public static final RetryPolicy toLayoutDirection(int direction) {
        // 0 maps to Ltr and 1 to Rtl; any other value also gives Ltr.
        switch (direction) {
            case 0:
                return RetryPolicy.Ltr;
            case 1:
                return RetryPolicy.Rtl;
            default:
                return RetryPolicy.Ltr;
        }
    }

    
    public static final Function1 getIdentityFunction() {
        return identityFunction;
    }
}
