/*
 * Contract for an encoder that has a name and wraps an output stream.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface NamedStreamEncoder {
    String getName();

    OutputStream wrap(OutputStream outputStream) throws IOException;
}
