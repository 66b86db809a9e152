/*
 * Forwards each of the four callbacks it overrides unchanged to whatever getDelegate returns,
 * calling getDelegate anew for every event, so a subclass only supplies the delegate and may swap
 * it between events.
 */
package unnamed;

/** An event listener with another listener as a delegate. */
public abstract class DelegatingEventListener implements EventSource.Listener {

  public abstract EventSource.Listener getDelegate();

  @Override
  public void onStreamCallback(StreamSource.Callback streamCallback) {
    getDelegate().onStreamCallback(streamCallback);
  }

  @Override
  public void onAudioLoss(int audioLoss) {
    getDelegate().onAudioLoss(audioLoss);
  }

  @Override
  public void onPlayerError(Throwable playerException) {
    getDelegate().onPlayerError(playerException);
  }

  @Override
  public void onSpeakingChanged(boolean isSpeaking) {
    getDelegate().onSpeakingChanged(isSpeaking);
  }

}
