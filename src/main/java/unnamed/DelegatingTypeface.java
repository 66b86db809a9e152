/*
 * Abstract wrapper over another BaseDataSource that forwards getName and createExporter unchanged
 * to the wrapped delegate, so subclasses override only the calls they change; toString reports the
 * delegate.
 */
package unnamed;

public abstract class DelegatingTypeface extends BaseDataSource {
    public final BaseDataSource delegate;

    public DelegatingTypeface(BaseDataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getName() {
        return delegate.getName();
    }

    @Override
    public EventSink createExporter(MethodDescriptor methodDescriptor, CallOptions callOptions) {
        return delegate.createExporter(methodDescriptor, callOptions);
    }

    @Override
    public String toString() {        return ToStrings.of(this)
                .add("delegate", delegate)
                .toString();
    }
}
