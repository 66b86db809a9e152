package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the user metadata given at construction. The constructor and the callback both pass their
 * argument to Intrinsics.checkNotNullParameter first.
 */
public final class UserMetadataRolloutsSubscriber implements RolloutsStateSubscriber {

  public final UserMetadata userMetadata;

  public UserMetadataRolloutsSubscriber(UserMetadata userMetadata) {
    Intrinsics.checkNotNullParameter(userMetadata, "userMetadata");
    this.userMetadata = userMetadata;
  }

  @Override
  public void onRolloutsStateChanged(RolloutsState rolloutsState) {
    Intrinsics.checkNotNullParameter(rolloutsState, "rolloutsState");
    // Always fails with a NullPointerException.
    throw null;
  }
}
