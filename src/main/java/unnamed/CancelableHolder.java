/*
 * Hands out a Cancelable for an int id and a long value. The CancelableFactory set through
 * setProvider is asked first, and nz0.a is returned when no factory is set or the factory returns
 * null.
 */
package unnamed;

public final class CancelableHolder {

    /**
     * Null until setProvider runs.
     */
    public CancelableFactory provider;

    public final Cancelable getCancelable(int id, long filer) {
        CancelableFactory factory = this.provider;
        Cancelable cancelable;
        if(factory != null) {
            cancelable = factory.create(id, filer);
            if(cancelable != null) {
                return cancelable;
            }
        }

        // no factory or no result: fall back to the shared default
        cancelable = nz0.a;
        return cancelable;
    }

    public final void setProvider(CancelableFactory provider) {
        this.provider = provider;
    }


    public interface Cancelable {
        void cancel();
    }


    public interface CancelableFactory {

        Cancelable create(int id, long filer);
    }
}
