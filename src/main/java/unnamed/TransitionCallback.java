/*
 * Receives enter and exit notifications; only onEnter also gets TransitionOptions.
 */
package unnamed;

public interface TransitionCallback {
    void onEnter(TransitionContext source, CacheKey destination, TransitionOptions options);
    void onExit(TransitionContext source, CacheKey destination);
}
