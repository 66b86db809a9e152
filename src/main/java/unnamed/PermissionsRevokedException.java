package unnamed;

/**
 * A permission the request needs was revoked.
 */
public class PermissionsRevokedException extends ApiException2 {
}
