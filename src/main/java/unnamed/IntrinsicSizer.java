/*
 * Declares minimum and maximum width queries, each with and without a RetryPolicy.
 */
package unnamed;

public interface IntrinsicSizer {
   int minWidth(ExecutorConfig config);

   int minWidthFor(ExecutorConfig config, RetryPolicy retryPolicy);

   int maxWidth(ExecutorConfig config);

   int maxWidthFor(ExecutorConfig config, RetryPolicy retryPolicy);
}
