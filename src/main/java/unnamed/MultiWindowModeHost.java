package unnamed;

import androidx.core.util.Consumer;

/**
 * Callbacks are added and removed in pairs; remove the same instance that was added.
 */
public interface MultiWindowModeHost {


  /**
   * Adds a listener that is notified when the multi-window mode changes.
   */
   void addOnMultiWindowModeChangedListener(Consumer callback);

  /**
   * Removes a listener previously added for multi-window mode changes.
   */
  void removeOnMultiWindowModeChangedListener(Consumer callback);
}
