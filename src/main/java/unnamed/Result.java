/*
 * Represents an outcome as a plain Object: a success is the value itself, and a failure is a
 * Failure wrapping a Throwable. The helpers tell the two apart only by checking instanceof
 * Failure. So box returns its argument unchanged, and any value that is not a Failure, including
 * null, counts as a success.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds either a successful value as is or a {@link Failure} wrapping a {@link Throwable}.
 */
public abstract class Result implements Serializable {
	
	public static final Companion Companion = new Companion();

  public static Object box(Object obj) {
    return obj;
  }
  
  /**
   * Returns the wrapped Throwable for a Failure and null for every other value.
   */
  public static final Throwable exceptionOrNull(Object $this$exceptionOrNull) {
      if ($this$exceptionOrNull instanceof Result.Failure) {
          return ((Result.Failure) $this$exceptionOrNull).exception;
      }
  
      return null;
  }

  public static final boolean isFailure(Object $this$isFailure) {
      return $this$isFailure instanceof Result.Failure;
  }
  
  public static final boolean isSuccess(Object $this$isSuccess) {
      return !($this$isSuccess instanceof Result.Failure);
  }

  
  public static final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
    }

    /**
     * Two failures are equal when their exceptions are equal, and hashCode follows the exception's
     * hash.
     */
    public boolean equals(Object other) {
        return other instanceof Result.Failure && Intrinsics.areEqual(this.exception, ((Result.Failure) other).exception);
    }

    public int hashCode() {
        return this.exception.hashCode();
    }

    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}

public static final class Companion {

    public Companion() {
        super();
    }
}
}
