/*
 * Pairs a decoder and an encoder under one name so a stream can be wrapped for reading and
 * writing; Gzip compresses through java.util.zip, while Identity hands streams back unchanged and
 * offers one shared instance.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public interface ContentEncoding extends StreamDecoder, StreamEncoder {

    final class Gzip implements ContentEncoding {
        @Override
        public String getName() {
            return "gzip";
        }

        @Override
        public InputStream wrapInput(final InputStream input) throws IOException {
            // Building a GZIPInputStream reads the gzip header at once, so an input that is not
            // gzip fails here with an IOException.
            return new GZIPInputStream(input);
        }

        @Override
        public OutputStream wrapOutput(final OutputStream output) throws IOException {
            return new GZIPOutputStream(output);
        }
    }

    final class Identity implements ContentEncoding {

        @Override
        public InputStream wrapInput(InputStream input) {
            return input;
        }

        @Override
        public OutputStream wrapOutput(OutputStream output) {
            return output;
        }

        @Override
        public String getName() {
            return "identity";
        }

        public static final ContentEncoding instance = new Identity();
    }
}
