/*
 * createStore wraps a foundation and an initial state in a new SimpleStore; instanceHolder is a
 * lazy holder built on InstanceInitializer, whose invoke returns null.
 */
package unnamed;

public abstract class StoreFactory {
    public static final LazyHolder instanceHolder = LazyFactory.create(InstanceInitializer.INSTANCE);

    public static final Store createStore(StoreFoundation foundation, StoreState initialState) {
        return new SimpleStore(foundation, initialState);
    }

    public static final LazyHolder getLazyInstance() {
        return instanceHolder;
    }
}
