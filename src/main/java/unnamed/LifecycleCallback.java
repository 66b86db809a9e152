/*
 * Callback type that adds a single onFinish notification to CallbackBase.
 */
package unnamed;

public interface LifecycleCallback extends CallbackBase {
	void onFinish();
}
