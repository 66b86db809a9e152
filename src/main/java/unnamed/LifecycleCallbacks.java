/*
 * Three no-argument callbacks, one each for start, stop and destroy.
 */
package unnamed;

public interface LifecycleCallbacks {

    void onStart();

    void onStop();

    void onDestroy();
}
