/*
 * Works out a start delay for each view in a visibility transition from the view's distance to an
 * epicenter. The distance is divided by the scene root's diagonal to give a fraction. That
 * fraction scales the transition duration divided by propagationSpeed. Views measured from their
 * end values get a positive delay. Views measured from their start values get a negative one.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;
import androidx.transition.VisibilityPropagation;

public class CircularPropagation extends VisibilityPropagation {
    public float propagationSpeed = 3.0f;

    public static float distance(float x1, float y1, float x2, float y2) {
        float x = x2 - x1;
        float y = y2 - y1;
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public long getStartDelay(ViewGroup sceneRoot, Transition transition,
                              TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null && endValues == null) {
            return 0;
        }
        int directionMultiplier = 1;
        TransitionValues viewValues = endValues;
        // Start values are used when there are no end values or the view was visible at the start
        // (View.VISIBLE is 0).
        if (endValues == null || getViewVisibility(startValues) == 0) {
            viewValues = startValues;
            directionMultiplier = -1;
        }

        int viewX = getViewX(viewValues);
        int viewY = getViewY(viewValues);

        Rect epicenter = transition.getEpicenter();
        int epicenterX;
        int epicenterY;
        if (epicenter != null) {
            epicenterX = epicenter.centerX();
            epicenterY = epicenter.centerY();
        } else {
            // With no epicenter, the on-screen center of the scene root is used, including its
            // translation.
            int[] loc = new int[2];
            sceneRoot.getLocationOnScreen(loc);
            epicenterX = Math.round(loc[0] + (sceneRoot.getWidth() / 2) +
                    sceneRoot.getTranslationX());
            epicenterY = Math.round(loc[1] + (sceneRoot.getHeight() / 2) +
                    sceneRoot.getTranslationY());
        }

        float distance = distance(viewX, viewY, epicenterX, epicenterY);
        float maxDistance = distance(0, 0, sceneRoot.getWidth(), sceneRoot.getHeight());
        float distanceFraction = distance / maxDistance;

        long duration = transition.getDuration();
        // A negative duration falls back to 300.
        if (duration < 0) {
            duration = 300;
        }

        // For example, duration 300, speed 3 and a fraction of 0.5 give 300 / 3 * 0.5 = 50; with
        // direction -1 the result is -50.
        return Math.round((duration * directionMultiplier / propagationSpeed) * distanceFraction);
    }
}
