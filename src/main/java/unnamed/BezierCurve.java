/*
 * Models a cubic Bézier curve from four control points and estimates its arc length. measureLength
 * samples the curve at eleven evenly spaced parameter values, calling interpolate once per axis,
 * and sums the straight-line distances between neighbouring samples. All four points must be set,
 * through setPoints or the fields, before measuring.
 */
package unnamed;

public class BezierCurve {
    public CurvePoint p0;
    public CurvePoint p1;
    public CurvePoint p2;
    public CurvePoint p3;

    /**
     * Approximates the length with a 10-segment polyline. For a straight curve from (0,0) to
     * (10,0) with its controls at x = 10/3 and 20/3, x(t) = 10t, so each segment is 1 and the
     * result is 10.
     */
    public float measureLength() {
        double interpolatedY;
        float length = 0.0f;
        double previousX = 0.0;
        double previousY = 0.0;
        for (int i = 0; i <= 10; i++) {
            float p0x = this.p0.x;
            float p1x = this.p1.x;
            float p2x = this.p2.x;
            float p3x = this.p3.x;
            float t = (float) i / 10;
            double interpolatedX = interpolate(t, p0x, p1x, p2x, p3x);
            interpolatedY = interpolate(t, this.p0.y, this.p1.y, this.p2.y, this.p3.y);
            // The first sample only seeds the previous point, because there is no segment before
            // it.
            if (i > 0) {
                double dx = interpolatedX - previousX;
                double dy = interpolatedY - previousY;
                length = (float) (length + Math.sqrt((dx * dx) + (dy * dy)));
            }
            previousX = interpolatedX;
            previousY = interpolatedY;
        }
        return length;
    }

    /**
     * Uses the cubic Bernstein form (1-t)^3·p0 + 3(1-t)^2·t·p1 + 3(1-t)·t^2·p2 + t^3·p3. At t =
     * 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
     */
    public double interpolate(float fraction, float p0, float p1, float p2, float p3) {
        double t = fraction;
        double inverse = 1.0 - t;
        return p0 * inverse * inverse * inverse + p1 * 3.0 * inverse * inverse * t + p2 * 3.0 * inverse * t * t + p3 * fraction * fraction * fraction;
    }

    /**
     * Returns this so the call can be chained.
     */
    public BezierCurve setPoints(CurvePoint p0, CurvePoint p1, CurvePoint p2, CurvePoint p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        return this;
    }
}
