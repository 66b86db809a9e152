/*
 * Declares one conversion of a value, given an ExecutorConfig, on top of ResultProvider.
 */
package unnamed;

public interface ValueTransformer extends ResultProvider {
    Object transform(ExecutorConfig config, Object value);
}
