package unnamed;

import com.google.zxing.ResultPoint;

public final class Point3D extends ResultPoint {
    public final float z;

    public Point3D(float x, float y, float z) {
        super(x, y);
        this.z = z;
    }

    public final boolean isNear(float size, float i, float j) {
        // Checks i against getY() and j against getX() within size. The z test passes when size is
        // within 1 of z or within z of z.
        return Math.abs(i - getY()) <= size && Math.abs(j - getX()) <= size && (Math.abs(size - this.z) <= 1.0f || Math.abs(size - this.z) <= this.z);
    }

    public final Point3D midpoint(float i, float j, float otherZ) {
        float midC = (getX() + j) / 2.0f;
        return new Point3D(midC, (getY() + i) / 2.0f, (this.z + otherZ) / 2.0f);
    }
}
