/*
 * Detects the first frame drawn by any activity's window and reports it to StartupTrace. Until a
 * draw has been seen, each newly available activity gets a draw listener on its decor view. The
 * first draw posts work to the UI thread, which records the event, sets drawn, detaches that
 * listener and clears the tracked activities.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class DrawListenerRegistry implements ActivityListener {
    public volatile boolean drawn;
    /**
     * Backed by a WeakHashMap so tracked activities can still be garbage collected; add()
     * returning false means this activity already has a listener.
     */
    public final Set<Activity> seenActivities = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public void onActivityAvailable(Activity activity) {
        if (this.drawn) {
            return;
        } else if (!this.seenActivities.add(activity)) {
            return;
        } else {
            View decorView = activity.getWindow().getDecorView();
            ViewTreeObserver.OnDrawListener listener = new ViewTreeObserver.OnDrawListener() {
                @Override
                public void onDraw() {
                    // Captured here because inside the Runnable below, this refers to the
                    // Runnable, not the listener that has to be removed.
                    ViewTreeObserver.OnDrawListener self = this;
                    // listeners cannot be removed while onDraw runs, so the removal is posted
                    UiThread.post(new Runnable() {
                        @Override
                        public void run() {
                            StartupTrace.getInstance().onFirstDraw();
                            DrawListenerRegistry.this.drawn = true;
                            DrawListenerRegistry.removeDrawListener(decorView, self);
                            DrawListenerRegistry.this.seenActivities.clear();
                        }
                    });
                }
            };
            decorView.getViewTreeObserver().addOnDrawListener(listener);
        }
    }

    public static void removeDrawListener(View view, ViewTreeObserver.OnDrawListener listener) {
        view.getViewTreeObserver().removeOnDrawListener(listener);
    }
}
