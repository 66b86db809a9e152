/*
 * A ResultPoint that also carries an estimated module size, with a fuzzy match test and a merge
 * that averages two estimates.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class AlignmentPattern extends ResultPoint {
    public final float estimatedModuleSize;

    public AlignmentPattern(float x, float y, float estimatedModuleSize) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    public final boolean aboutEquals(float size, float i, float j) {
        // Checks i against getY() and j against getX() within size. The module size test passes
        // when size is within 1 of estimatedModuleSize or within estimatedModuleSize of it.
        return Math.abs(i - getY()) <= size && Math.abs(j - getX()) <= size && (Math.abs(size - this.estimatedModuleSize) <= 1.0f || Math.abs(size - this.estimatedModuleSize) <= this.estimatedModuleSize);
    }

    public final AlignmentPattern combineEstimate(float i, float j, float newModuleSize) {
        // Each value is the mean of both: (10, 20, size 2) combined with i 22, j 12 and size 4
        // gives (11, 21, size 3).
        float midC = (getX() + j) / 2.0f;
        return new AlignmentPattern(midC, (getY() + i) / 2.0f, (this.estimatedModuleSize + newModuleSize) / 2.0f);
    }
}
