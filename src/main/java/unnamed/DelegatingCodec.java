package unnamed;

/**
 * Forwards its calls to the delegate returned by {@link #f()}.
 */
public abstract class DelegatingCodec extends rh3 {

    @Override
    public abstract v30 f();

    @Override
    public void d(Object beanValue) {
        f().d(beanValue);
    }

    @Override
    public void e(v30.a valueSink, wu2 beanSource) {
        f().e(valueSink, beanSource);
    }

    /**
     * Forwards to the delegate given at construction.
     */
    public abstract static class ProvidedDelegate extends DelegatingCodec {

        public final v30 delegate;

        public ProvidedDelegate(v30 delegate) {
            this.delegate = delegate;
        }

        @Override
        public v30 f() {
            return delegate;
        }
    }
}
