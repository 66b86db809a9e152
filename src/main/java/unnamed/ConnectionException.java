package unnamed;

import java.io.IOException;

/**
 * The connection to the server failed or was dropped.
 */
public class ConnectionException extends IOException {
}
