/*
 * Holds one shared FlagState built with false, returned by getDefaultState.
 */
package unnamed;

public abstract class DefaultStateHolder {

    public static final FlagState defaultState = new FlagState(false);

    public static final FlagState getDefaultState() {
        return defaultState;
    }
}
