/*
 * Abstract error with a title and a message; newBuilder returns an ErrorInfoImpl.Builder whose
 * build creates instances.
 */
package unnamed;

public abstract class ErrorInfo2 {

   public abstract String getTitle();

   public abstract String getMessage();

   public static ErrorInfo2.Builder newBuilder() {
      return new ErrorInfoImpl.Builder();
   }

   public interface Builder {
      ErrorInfo2.Builder title(String title);

      ErrorInfo2.Builder message(String message);

      ErrorInfo2 build();
   }
}
