/*
 * Event listener wrapper that forwards to its observer until a terminal event arrives. After that
 * it drops further values and closes any that are Closeable, so they are not leaked.
 */
package unnamed;

import java.io.Closeable;

public final class SafeSubscriber extends DelegatingEventListener {
  public boolean disposed;
  public final DataStream.Observer observer;

  public SafeSubscriber(DataStream.Observer observer) {
    this.observer = observer;
  }

  @Override
  public void onNext(StreamSource.Callback value) {
    if (this.disposed) {
      if (value instanceof Closeable) {
        IoUtils.closeQuietly((Closeable) value);
      }
    } else {
      super.onNext(value);
    }
  }

  @Override
  public DataStream.Observer getDelegate() {
    return this.observer;
  }

  @Override
  public void onError(Throwable error) {
    // The flag is set before forwarding, so values arriving during or after the terminal callback
    // are discarded.
    this.disposed = true;
    super.onError(error);
  }

  @Override
  public void onComplete(boolean value) {
    this.disposed = true;
    super.onComplete(value);
  }
}
