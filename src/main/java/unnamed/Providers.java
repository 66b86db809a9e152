/*
 * Wraps a fetch function in a new DataProviderImpl on each call.
 */
package unnamed;

public abstract class Providers {
    public static final DataProvider create(FetchFunction fetchSupplier) {
        return new DataProviderImpl(fetchSupplier);
    }
}
