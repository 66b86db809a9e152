/*
 * A mutable header map that starts empty and keeps headers in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The response headers that came with a failed remote call (RequestException's response).
 */
public final class ResponseInfo {
    public final Map<String, String> headers = new LinkedHashMap<>();
}
