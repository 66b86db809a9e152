/*
 * A CancellationException that also carries the cancelled Job. Two instances are equal when their
 * message, job and cause are all equal, and hashCode mixes the same three values, so equal
 * instances hash alike. Because fillInStackTrace records nothing, creating one is cheap.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class JobCancellationException extends CancellationException {
   public final transient Job job;

   /**
    * The cause is attached only when given, because initCause may run just once per throwable.
    */
   public JobCancellationException(String message, Throwable cause, Job job) {
      super(message);
      this.job = job;
      if (cause != null) {
         this.initCause(cause);
      }

   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof JobCancellationException)) {
         return false;
      } else {
         JobCancellationException otherException = (JobCancellationException) other;
         return Intrinsics.areEqual(otherException.getMessage(), this.getMessage()) && Intrinsics.areEqual(otherException.job, this.job) && Intrinsics.areEqual(otherException.getCause(), this.getCause());
      }
   }

   @Override
   public String toString() {
      // Appends the job to the standard exception text.
      return super.toString() + "; job=" + this.job;
   }

   @Override
   public int hashCode() {
      String message = this.getMessage();
      // The message must not be null here, because checkNotNull throws NullPointerException
      // otherwise.
      Intrinsics.checkNotNull(message);
      int result = message.hashCode();
      result = result * 31 + this.job.hashCode();
      result = result * 31;
      Throwable cause = this.getCause();
      return result + (cause != null ? cause.hashCode() : 0);
   }

   // no stack trace is recorded for this exception
   @Override
   public Throwable fillInStackTrace() {
      // The Throwable constructor calls this, so no trace is ever captured, and getStackTrace
      // returns an empty array.
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
