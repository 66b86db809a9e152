/*
 * Abstract text source: subclasses supply openReader and describe. readLines passes each line to a
 * Guava LineProcessor and returns its result, closing the reader through a Closer.
 */
package unnamed;

import com.google.common.io.Closer;
import com.google.common.io.LineProcessor;

import java.io.IOException;
import java.io.Reader;
import com.google.common.base.Preconditions;
import com.google.common.io.CharStreams;

public abstract class TextSource2 {

    public abstract Reader openReader() throws IOException;

    public abstract String describe();

    public <T> T readLines(LineProcessor<T> lineProcessor) throws IOException {
        Preconditions.checkNotNull(lineProcessor);
        Closer closer = Closer.create();
        T result;
        try {
            result = (T) CharStreams.readLines((Reader) closer.register(openReader()), lineProcessor);
        } catch (Throwable th) {
            try {
                // rethrow keeps the original exception as the one thrown. The finally block still
                // closes the reader, recording any close failure as suppressed.
                throw closer.rethrow(th);
            } finally {
                closer.close();
            }
        }
        // Closes the reader on the success path; a failure while closing propagates from here.
        closer.close();
        return result;
    }

}
