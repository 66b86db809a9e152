/*
 * Checked exception carrying an error Frame and an optional ResponseInfo, with its message and
 * cause taken from the Frame and stack capture switchable per instance.
 */
package unnamed;

public class RequestException extends Exception {
  public final Frame error;
  public final ResponseInfo response;
  public final boolean enableStackTrace;

  public RequestException(Frame error, ResponseInfo response) {
    this(error, response, true);
  }

  public final Frame getError() {
    return this.error;
  }

  public final ResponseInfo getResponse() {
    return this.response;
  }

  @Override // java.lang.Throwable
  public synchronized Throwable fillInStackTrace() {
    return this.enableStackTrace ? super.fillInStackTrace() : this;
  }

  public RequestException(Frame error) {
    this(error, (ResponseInfo) null);
  }

  public RequestException(Frame error, ResponseInfo responseInfo, boolean z) {
    super(Frame.messageOf(error), error.cause());
    this.error = error;
    this.response = responseInfo;
    this.enableStackTrace = z;
    // Throwable's constructor already called fillInStackTrace while enableStackTrace still held
    // false, so it skipped capture; this repeat call takes the trace once the flag is set.
    fillInStackTrace();
  }
}
