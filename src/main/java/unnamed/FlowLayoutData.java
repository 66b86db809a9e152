/*
 * Holds an integer key, an offsets array and a horizontal segment built as two ResultPoints at the
 * same y. Equality and hash code use only the key, so instances with different offsets or segments
 * still match in sets and maps.
 */
package unnamed;

import com.google.zxing.ResultPoint;

public final class FlowLayoutData {
    public final int key;
    public final int[] offsets;
    public final ResultPoint[] segments;

    public FlowLayoutData(int key, int[] offsets, int startX, int endX, int y) {
        this.key = key;
        this.offsets = offsets;
        float rowY = (float) y;
        // For example, startX 10, endX 40 and y 5 give the points (10, 5) and (40, 5).
        this.segments = new ResultPoint[]{new ResultPoint((float) startX, rowY), new ResultPoint((float) endX, rowY)};
    }

    public ResultPoint[] getSegments() {
        return this.segments;
    }

    public int[] getOffsets() {
        return this.offsets;
    }

    public int getKey() {
        return this.key;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof FlowLayoutData)) {
            return false;
        } else {
            FlowLayoutData o = (FlowLayoutData) other;
            return this.key == o.key;
        }
    }

    @Override
    public int hashCode() {
        return this.key;
    }
}
