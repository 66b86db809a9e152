package unnamed;

/**
 * Value class pairing an identifier with an installation status.
 */
public abstract class InstallationEntry {

  public abstract String getFid();

  public abstract com.google.firebase.installations.f getStatus();

  /**
   * Callers only see the abstract type; the implementation class stays behind this factory.
   */
  public static InstallationEntry create(String fid, com.google.firebase.installations.f status) {
    return new InstallationEntryImpl(fid, status);
  }
}
