package unnamed;

/**
 * Callbacks are added and removed in pairs; remove the same instance that was added.
 */
public interface MultiWindowModeHost {


  /**
   * Adds a listener that is notified when the multi-window mode changes.
   */
   void addOnMultiWindowModeChangedListener(ChangeConsumer callback);

  /**
   * Removes a listener previously added for multi-window mode changes.
   */
  void removeOnMultiWindowModeChangedListener(ChangeConsumer callback);
}
