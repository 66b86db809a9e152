/*
 * Waits until user metadata is available, then wraps it in a rollouts subscriber. When the
 * deferred Remote Config component becomes available, the subscriber is registered with it under
 * the "firebase" namespace and a debug line is logged. Deferred.whenAvailable may run the handler
 * right away or later, so registration can happen after onUserMetadataAvailable has returned.
 */
package unnamed;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

public class RolloutsSubscriberRegistrar {
    public final Deferred remoteConfigDeferred;

    public RolloutsSubscriberRegistrar(Deferred remoteConfigDeferred) {
        this.remoteConfigDeferred = remoteConfigDeferred;
    }

    public static void registerRolloutsSubscriber(UserMetadataRolloutsSubscriber subscriber, Provider provider) {
        ((FirebaseRemoteConfigInterop) provider.get()).registerRolloutsStateSubscriber("firebase", subscriber);
        Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber");
    }

    public void onUserMetadataAvailable(UserMetadata userMetadata) {
        // Null metadata only logs a warning, and no subscriber is created or registered.
        if (userMetadata == null) {
            Logger.getLogger().w("Didn't successfully register with UserMetadata for rollouts listener");
            return;
        }
        final UserMetadataRolloutsSubscriber subscriber = new UserMetadataRolloutsSubscriber(userMetadata);
        // The subscriber is final so that the anonymous handler can capture it for the later call.
        this.remoteConfigDeferred.whenAvailable(new Deferred.DeferredHandler() {
            @Override
            public final void handle(Provider deferred) {
                RolloutsSubscriberRegistrar.registerRolloutsSubscriber(subscriber, deferred);
            }
        });
    }
}
