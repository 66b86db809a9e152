/*
 * Creates one DataStore per holder and returns that same instance from getStore.
 */
package unnamed;

public final class ParserHolder {

    public final DataStore store = new DataStore();

    public final DataStore getStore() {
        return this.store;
    }

}
