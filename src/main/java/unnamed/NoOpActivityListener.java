package unnamed;

import android.app.Activity;

/**
 * {@link ActivityListener} implementation that does nothing.
 */
public final class NoOpActivityListener implements ActivityListener {

    /**
     * Does nothing with any activity passed in.
     */
    @Override
    public void onActivity(final Activity activity) {}

}
