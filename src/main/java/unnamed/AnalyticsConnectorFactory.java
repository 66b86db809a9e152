/*
 * Supplies an AnalyticsConnector through the Factory interface by asking the held AnalyticsModule
 * for one on each get call, passing the result through Preconditions3.checkNotNull before
 * returning it.
 */
package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.inappmessaging.dagger.internal.Factory;

public final class AnalyticsConnectorFactory implements Factory {
  public final AnalyticsModule provider;

  public AnalyticsConnectorFactory(AnalyticsModule provider) {
    this.provider = provider;
  }

  public static AnalyticsConnectorFactory create(AnalyticsModule provider) {
    return new AnalyticsConnectorFactory(provider);
  }

  /**
   * Static form of get, so a connector can be obtained from a module without building a factory;
   * get delegates here with its own module.
   */
  public static AnalyticsConnector provideAnalyticsConnector(AnalyticsModule eventHandler) {
    return (AnalyticsConnector) Preconditions3.checkNotNull(eventHandler.analyticsConnector());
  }

  @Override
  public AnalyticsConnector get() {
    return provideAnalyticsConnector(provider);
  }
}
