/*
 * Returns a new DefaultStateHolder on each createHolder call, typed as StateHolder.
 */
package unnamed;

public abstract class StateHolderFactory {
    public static final StateHolder createHolder() {
        return new DefaultStateHolder();
    }
}
