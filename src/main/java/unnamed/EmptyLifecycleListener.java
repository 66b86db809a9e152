/*
 * No-op LifecycleCallbacks implementation; each callback returns immediately without doing
 * anything.
 */
package unnamed;

public class EmptyLifecycleListener implements LifecycleCallbacks {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
