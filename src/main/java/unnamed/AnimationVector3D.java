/*
 * Holds a mutable three-component float vector that AnimationVector callers read and write by
 * index 0 to 2, reset in place, or replace with a fresh zero copy. Equality and hashing use all
 * three components.
 */
package unnamed;

public final class AnimationVector3D extends AnimationVector {
    public float valueX;
    public float valueY;
    public float valueZ;
    /**
     * Always 3, and b() returns it as the count of addressable components.
     */
    public final int dimension = 3;

    public AnimationVector3D(float v1, float v2, float v3) {
        super(null);
        this.valueX = v1;
        this.valueY = v2;
        this.valueZ = v3;
    }

    @Override
    public int b() {
        return this.dimension;
    }

    @Override
    public float a(int index) {
        switch (index) {
            case 0: {
                return this.valueX;
            }
            case 1: {
                return this.valueY;
            }
            case 2: {
                return this.valueZ;
            }
        }
        // Any index outside 0 to 2, such as -1 or 3, reads as 0 rather than throwing.
        return 0.0f;
    }

    @Override
    public void e(int index, float value) {
        // An index outside 0 to 2 matches no case, so the write is silently dropped.
        switch (index) {
            case 0: {
                this.valueX = value;
                break;
            }
            case 1: {
                this.valueY = value;
                break;
            }
            case 2: {
                this.valueZ = value;
                break;
            }
        }
    }

    @Override
    public void d() {
        this.valueX = 0.0f;
        this.valueY = 0.0f;
        this.valueZ = 0.0f;
    }

    @Override
    public boolean equals(Object other) {
        // Compares components with primitive ==, so a vector holding a NaN component is not equal
        // to any vector, itself included.
        if (other instanceof AnimationVector3D && ((AnimationVector3D)other).valueX == this.valueX && ((AnimationVector3D)other).valueY == this.valueY && ((AnimationVector3D)other).valueZ == this.valueZ) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the three float hashes with multiplier 31: for hashes h1, h2 and h3 the result is
        // (h1*31 + h2)*31 + h3, wrapping on int overflow.
        return (Float.hashCode(this.valueX) * 31 + Float.hashCode(this.valueY)) * 31 + Float.hashCode(this.valueZ);
    }

    @Override
    public AnimationVector3D c() {
        // Returns a new zeroed vector and leaves this one untouched, unlike d(), which zeroes in
        // place.
        return new AnimationVector3D(0.0f, 0.0f, 0.0f);
    }

    @Override
    public String toString() {
        return "AnimationVector3D: v1 = " + this.valueX + ", v2 = " + this.valueY + ", v3 = " + this.valueZ;
    }
}
