/*
 * Allocates fixed-size char buffers and reads text from a Readable line by line into a
 * LineProcessor.
 */
package unnamed;

import com.google.common.io.LineProcessor;

import java.io.IOException;
import java.nio.CharBuffer;
import com.google.common.base.Preconditions;
import com.google.common.io.LineReader;

public abstract class CharStreams {
   public static CharBuffer newCharBuffer() {
      return CharBuffer.allocate(2048);
   }

   public static Object readLines(Readable readable, LineProcessor processor) throws IOException {
      Preconditions.checkNotNull(readable);
      Preconditions.checkNotNull(processor);
      LineReader lineReader = new LineReader(readable);

      String line;
      // The loop stops at end of input or as soon as processLine returns false, and the null
      // end-of-input marker is never passed to the processor.
      do {
         line = lineReader.readLine();
      } while(line != null && processor.processLine(line));

      return processor.getResult();
   }
}
