/*
 * Provider interface that adds one integer getter to its base.
 */
package unnamed;

public interface ValueProvider2 extends BaseProvider {
    int getValue();
}
