package unnamed;

import java.io.InputStream;

/**
 * Source of input streams handed out through a callback.
 */
public interface StreamSource {
    /**
     * Registers the callback through which streams are handed out.
     */
    void register(Callback callback);

    interface Callback {
        /**
         * @return the next stream
         */
        InputStream next();
    }

    void close();

}
