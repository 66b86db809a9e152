/*
 * Forwards getInterpolation, getVelocity and isStopped to whichever implementation the latest
 * config call chose. config selects the bezier one, which is made with the object and active by
 * default, and springConfig selects the path one.
 */
package unnamed;

public class SwitchableInterpolator extends BaseInterpolator {

    public BezierInterpolatorImpl bezierInterpolator = new BezierInterpolatorImpl();
    public PathInterpolatorImpl pathInterpolator;
    public InterpolatorDelegate activeInterpolator;

    public SwitchableInterpolator() {
        this.activeInterpolator = bezierInterpolator;
    }

    @Override
    public float getVelocity() {
        return activeInterpolator.getVelocity();
    }

    public void config(float f, float f2, float f3, float f4, float f5, float f6) {
        this.activeInterpolator = bezierInterpolator;
        bezierInterpolator.config(f, f2, f3, f4, f5, f6);
    }

    public boolean isStopped() {
        return activeInterpolator.isStopped();
    }

    public void springConfig(float f, float f2, float f3, float f4, float f5, float f6, float f7, int i) {
        // Made on the first springConfig and reused afterwards, so switching back and forth keeps
        // both instances.
        if (pathInterpolator == null) {
            pathInterpolator = new PathInterpolatorImpl();
        }
        this.activeInterpolator = pathInterpolator;
        pathInterpolator.springConfig(f, f2, f3, f4, f5, f6, f7, i);
    }

    @Override
    public float getInterpolation(float f) {
        return activeInterpolator.getInterpolation(f);
    }
}
