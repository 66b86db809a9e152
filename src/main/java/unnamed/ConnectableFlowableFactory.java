/*
 * Dagger-style factories that build a ConnectableFlowable by asking a module for it. The outer
 * factory takes an Application from its provider on each get() and passes it to the module's
 * createFlowable. The nested factory calls getConnectableFlowable on a FlowableModule. Both pass
 * the result through a not-null check before returning it, and neither keeps the instance it
 * returns.
 */
package unnamed;

import android.app.Application;

import com.google.firebase.inappmessaging.dagger.internal.Factory;
import com.google.firebase.inappmessaging.dagger.internal.Provider;

import io.reactivex.flowables.ConnectableFlowable;

public final class ConnectableFlowableFactory implements Factory {

    public final ConnectableFlowableModule module;

    public final Provider applicationProvider;

    public ConnectableFlowableFactory(ConnectableFlowableModule connectableFlowableModule, Provider provider) {
        this.module = connectableFlowableModule;
        this.applicationProvider = provider;
    }

    public static ConnectableFlowableFactory create(ConnectableFlowableModule connectableFlowableModule, Provider provider) {
        return new ConnectableFlowableFactory(connectableFlowableModule, provider);
    }

    @Override
    public ConnectableFlowable get() {
        // The provider is raw, so its value is cast to Application here, and a provider of another
        // type fails with a ClassCastException.
        return provideConnectableFlowable(this.module, (Application) this.applicationProvider.get());
    }

    /**
     * Static so that component code can provide the value without a factory instance. Each call
     * goes back to the module.
     */
    public static ConnectableFlowable provideConnectableFlowable(ConnectableFlowableModule connectableFlowableModule, Application application) {
        return (ConnectableFlowable) Preconditions3.checkNotNull(connectableFlowableModule.createFlowable(application));
    }

    /**
     * The second factory of this name (from ConnectableFlowableFactory.2.java): dagger factory. get() asks the
     * module again on every call, and this factory keeps no instance.
     */
    public static final class ForFlowableModule implements Factory<ConnectableFlowable> {
      public final FlowableModule provider;

      public ForFlowableModule(FlowableModule provider) {
        this.provider = provider;
      }

      @Override
      public ConnectableFlowable get() {
        return provideFlowable(provider);
      }

      public static ForFlowableModule create(FlowableModule provider) {
        return new ForFlowableModule(provider);
      }

      public static ConnectableFlowable provideFlowable(FlowableModule instance) {
        return NullChecks.checkNotNull(instance.getConnectableFlowable());
      }
    }
}
