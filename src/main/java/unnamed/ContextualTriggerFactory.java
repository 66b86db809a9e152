/*
 * Supplies InAppMessaging instances to a dependency-injection graph from seven held providers.
 * get() pulls one value from each provider and passes them in a fixed order to newInstance, which
 * calls the constructor. create() is the static entry for building the factory itself. Nothing is
 * cached here, so each get() constructs a new InAppMessaging from whatever the providers return at
 * that moment.
 */
package unnamed;

import com.google.firebase.inappmessaging.dagger.internal.Factory;
import com.google.firebase.inappmessaging.dagger.internal.Provider;
import com.google.firebase.inappmessaging.internal.ProgramaticContextualTriggers;
import com.google.firebase.installations.FirebaseInstallationsApi;

import java.util.concurrent.Executor;

public final class ContextualTriggerFactory implements Factory<InAppMessaging> {
  public final Provider<MessageStreamManager> sxProvider;

  public final Provider<ProgramaticContextualTriggers> triggersProvider;

  public final Provider<DataCollectionSettings> wkProvider;

  public final Provider<FirebaseInstallationsApi> installationsProvider;

  public final Provider<DisplayCallbacksFactory> vuProvider;

  public final Provider<ListenerManager> bsProvider;

  public final Provider<Executor> executorProvider;

  public ContextualTriggerFactory(Provider<MessageStreamManager> sxProvider, Provider<ProgramaticContextualTriggers> triggersProvider, Provider<DataCollectionSettings> wkProvider, Provider<FirebaseInstallationsApi> installationsProvider, Provider<DisplayCallbacksFactory> vuProvider, Provider<ListenerManager> bsProvider, Provider<Executor> executorProvider) {
    this.sxProvider = sxProvider;
    this.triggersProvider = triggersProvider;
    this.wkProvider = wkProvider;
    this.installationsProvider = installationsProvider;
    this.vuProvider = vuProvider;
    this.bsProvider = bsProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public InAppMessaging get() {
    // Each call queries all seven providers, once each, before construction starts; if any
    // provider throws, no instance is built.
    return newInstance(sxProvider.get(), triggersProvider.get(), wkProvider.get(), installationsProvider.get(), vuProvider.get(), bsProvider.get(), executorProvider.get());
  }

  public static ContextualTriggerFactory create(Provider<MessageStreamManager> sxProvider,
      Provider<ProgramaticContextualTriggers> triggersProvider, Provider<DataCollectionSettings> wkProvider,
      Provider<FirebaseInstallationsApi> installationsProvider,
      Provider<DisplayCallbacksFactory> vuProvider, Provider<ListenerManager> bsProvider,
      Provider<Executor> executorProvider) {
    // Only stores the providers; none of them is queried until get() runs.
    return new ContextualTriggerFactory(sxProvider, triggersProvider, wkProvider, installationsProvider, vuProvider, bsProvider, executorProvider);
  }

  public static InAppMessaging newInstance(MessageStreamManager sx,
      ProgramaticContextualTriggers triggers, DataCollectionSettings wk,
      FirebaseInstallationsApi installations, DisplayCallbacksFactory vu, ListenerManager bs,
      Executor executor) {
    // Usable directly when the seven values are already at hand, bypassing the providers entirely.
    return new InAppMessaging(sx, triggers, wk, installations, vu, bs, executor);
  }
}
