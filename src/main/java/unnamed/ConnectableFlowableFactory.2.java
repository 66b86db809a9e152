package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Factory;

import io.reactivex.flowables.ConnectableFlowable;

/**
 * Dagger factory. get() asks the module again on every call, and this factory keeps no instance.
 */
public final class ConnectableFlowableFactory implements Factory<ConnectableFlowable> {
  public final FlowableModule provider;

  public ConnectableFlowableFactory(FlowableModule provider) {
    this.provider = provider;
  }

  @Override
  public ConnectableFlowable get() {
    return provideFlowable(provider);
  }

  public static ConnectableFlowableFactory create(FlowableModule provider) {
    return new ConnectableFlowableFactory(provider);
  }

  public static ConnectableFlowable provideFlowable(FlowableModule instance) {
    // The module's flowable passes through NullChecks.checkNotNull before being returned.
    return NullChecks.checkNotNull(instance.getConnectableFlowable());
  }
}
