package unnamed;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/**
 * Keeps the user metadata given at construction. The constructor and the callback both pass their
 * argument to l32.f first.
 */
public final class UserMetadataRolloutsSubscriber implements RolloutsStateSubscriber {

  public final jh5 userMetadata;

  public UserMetadataRolloutsSubscriber(jh5 userMetadata) {
    l32.f(userMetadata, "userMetadata");
    this.userMetadata = userMetadata;
  }

  @Override
  public void onRolloutsStateChanged(ac4 rolloutsState) {
    l32.f(rolloutsState, "rolloutsState");
    // Always fails with a NullPointerException.
    throw null;
  }
}
