package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;

public class RolloutsSubscriberRegistrar {
    public final Deferred remoteConfigDeferred;

    public RolloutsSubscriberRegistrar(Deferred remoteConfigDeferred) {
        this.remoteConfigDeferred = remoteConfigDeferred;
    }

    /**
     * Registers the subscriber under the "firebase" namespace of the Remote Config interop.
     */
    public static void registerRolloutsSubscriber(fh0 subscriber, Provider provider) {
        ((FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber("firebase", subscriber);
        ji2.f().b("Registering RemoteConfig Rollouts subscriber");
    }

    public void onUserMetadataAvailable(jh5 userMetadata) {
        // Without user metadata no subscriber is built, so this only logs and skips registration.
        if (userMetadata == null) {
            ji2.f().k("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }
        final fh0 subscriber = new fh0(userMetadata);
        // Registration waits until the Remote Config interop provider is available.
        this.remoteConfigDeferred.whenAvailable(new Deferred.DeferredHandler() {
            @Override
            public final void handle(Provider deferred) {
                RolloutsSubscriberRegistrar.registerRolloutsSubscriber(subscriber, deferred);
            }
        });
    }
}
