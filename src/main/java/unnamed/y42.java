package unnamed;

import java.util.concurrent.CancellationException;

public final class y42 extends CancellationException {
   public final transient x42 job;

   /**
    * The cause is attached only when given, because initCause may run just once per throwable.
    */
   public y42(String message, Throwable cause, x42 job) {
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
      } else if (!(other instanceof y42)) {
         return false;
      } else {
         y42 otherException = (y42) other;
         return l32.a(otherException.getMessage(), this.getMessage()) && l32.a(otherException.job, this.job) && l32.a(otherException.getCause(), this.getCause());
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
      l32.c(message);
      int result = message.hashCode();
      result = result * 31 + this.job.hashCode();
      result = result * 31;
      Throwable cause = this.getCause();
      return result + (cause != null ? cause.hashCode() : 0);
   }

   // no stack trace is recorded for this exception
   @Override
   public Throwable fillInStackTrace() {
      this.setStackTrace(new StackTraceElement[0]);
      return this;
   }
}
