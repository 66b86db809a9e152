/*
 * Holds the collaborators needed to display Firebase In-App Messaging messages and turns them into
 * per-message callbacks. It is built once with the host, clock, campaign, impression and dismiss
 * stores, action handler, renderer and metrics logger. createDisplayCallbacks then builds a new
 * DisplayCallbacksImpl for each message and triggering event, passing along those same shared
 * instances. Only the message and event differ between the callback objects it returns.
 */
package unnamed;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.time.Clock;

public class DisplayCallbacksFactory {
  public final InAppHost host;
  public final Clock clock;
  public final CampaignStore campaignStore;
  public final ImpressionStore impressionStore;
  public final ActionHandler actionHandler;
  public final Renderer renderer;
  public final MetricsLoggerClient metricsLogger;
  public final DismissStore dismissStore;

  public DisplayCallbacksFactory(
      InAppHost host,
      Clock clock,
      CampaignStore campaignStore,
      ImpressionStore impressionStore,
      ActionHandler actionHandler,
      Renderer renderer,
      MetricsLoggerClient metricsLoggerClient,
      DismissStore dismissStore) {
    this.host = host;
    this.clock = clock;
    this.campaignStore = campaignStore;
    this.impressionStore = impressionStore;
    this.actionHandler = actionHandler;
    this.renderer = renderer;
    this.metricsLogger = metricsLoggerClient;
    this.dismissStore = dismissStore;
  }

  public FirebaseInAppMessagingDisplayCallbacks createDisplayCallbacks(
      DisplayMessage message, String triggeringEvent) {
    return new DisplayCallbacksImpl(
        host,
        clock,
        campaignStore,
        impressionStore,
        actionHandler,
        renderer,
        metricsLogger,
        dismissStore,
        message,
        triggeringEvent);
  }
}
