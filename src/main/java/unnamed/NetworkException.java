package unnamed;

import java.io.IOException;

/**
 * No network to reach the server.
 */
public class NetworkException extends IOException {
}
