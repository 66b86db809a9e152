/*
 * Static forwarding wrappers around Okio factory methods. They provide sinks and sources for
 * files, streams and sockets, buffered wrappers over either, a discarding sink, and the check for
 * the Android getsockname AssertionError. Each method passes its arguments directly to the
 * matching Okio method and adds no logic of its own.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public abstract class OkioStreamsKt {

   /**
    * Opens the file for appending, so existing content is kept rather than truncated.
    */
   public static final Sink appendingSink(File $this$appendingSink) throws FileNotFoundException {
      return Okio.appendingSink($this$appendingSink);
   }

   /**
    * Default-argument bridge: when bit 1 of mask is set, the passed append value is ignored and
    * false is used, so the file is opened for overwriting.
    */
   public static Sink appendingSink$default(File file, boolean append, int mask, Object marker) throws FileNotFoundException {
      return Okio.sink(file, (mask & 1) != 0 ? false : append);
   }

   public static final BufferedSink buffer(Sink $this$buffer) {
      return Okio.buffer($this$buffer);
   }

   public static final Sink blackholeSink() {
      return Okio.blackhole();
   }

   public static final boolean isAndroidGetsocknameError(AssertionError $this$isAndroidGetsocknameError) {
      return Okio.isAndroidGetsocknameError($this$isAndroidGetsocknameError);
   }

   public static final Sink sink(File $this$sink, boolean append) throws FileNotFoundException {
      return Okio.sink($this$sink, append);
   }

   public static final Source source(File $this$source) throws FileNotFoundException {
      return Okio.source($this$source);
   }

   public static final BufferedSource buffer(Source $this$buffer) {
      return Okio.buffer($this$buffer);
   }

   public static final Sink sink(OutputStream $this$sink) {
      return Okio.sink($this$sink);
   }

   public static final Source source(InputStream $this$source) {
      return Okio.source($this$source);
   }

   public static final Sink sink(Socket $this$sink) throws IOException {
      return Okio.sink($this$sink);
   }

   public static final Source source(Socket $this$source) throws IOException {
      return Okio.source($this$source);
   }
}
