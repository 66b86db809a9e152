/*
 * Binds a key and value to a LiveValueSource for the span of a lifecycle: onStart registers the
 * key with a supplier that converts the current value, and onStop or onDestroy unregisters it.
 * update swaps in new inputs and, when already registered, re-registers after a source or key
 * change. Source, key, value, converter and args are all mutable, and the supplier reads the
 * fields at call time rather than the values given at construction.
 */
package unnamed;

import java.util.Arrays;

public final class LiveValueBinding implements ValueScope, BindingLifecycle {

    public final Callback valueSupplier;
    public LiveValueSource.Registration registration;

    public ValueConverter converter;
    public LiveValueSource source;
    public String key;
    public Object value;
    public Object[] args;

    public LiveValueBinding(ValueConverter valueConverter, LiveValueSource liveValueSource, String key, Object value, Object[] args) {
        this.converter = valueConverter;
        this.source = liveValueSource;
        this.key = key;
        this.value = value;
        this.args = args;
        // The supplier reads the binding's fields on each call instead of captured copies, so
        // values set by update take effect without rebuilding it; it throws when value is null.
        this.valueSupplier = new Callback() {
            @Override
            public final Object invoke() {
                ValueConverter converter = LiveValueBinding.this.converter;
                LiveValueBinding binding = LiveValueBinding.this;
                Object value = binding.value;
                if (value != null) {
                    return converter.transform(binding, value);
                }
                throw new IllegalArgumentException("Value should be initialized");
            }
        };
    }

    @Override
    public boolean matches(Object obj) {
        LiveValueSource liveValueSource = this.source;
        // A binding with no source matches every object.
        return liveValueSource == null || liveValueSource.accepts(obj);
    }

    @Override
    public void onStart() {
        subscribe();
    }

    @Override
    public void onStop() {
        LiveValueSource.Registration registration = this.registration;
        if (registration != null) {
            registration.unregister();
        }
    }

    @Override
    public void onDestroy() {
        LiveValueSource.Registration registration = this.registration;
        if (registration != null) {
            registration.unregister();
        }
    }

    /**
     * Returns the stored value only when args equal the stored args element by element
     * (Arrays.equals, so two nulls also match); otherwise returns null.
     */
    public final Object resultFor(Object[] args) {
        if (Arrays.equals(args, this.args)) {
            return this.value;
        }
        return null;
    }

    /**
     * Throws if a registration already exists, so callers must unregister and clear it first, as
     * update does; with a null source it does nothing. The supplier is invoked once before
     * registering, so a null value fails here.
     */
    public final void subscribe() {
        final LiveValueSource liveValueSource = this.source;
        if (this.registration != null) {
            String message = "entry(" + this.registration + ") is not null";
            throw new IllegalArgumentException(message.toString());
        } else if (liveValueSource != null) {
            ValueChecks.checkValue(liveValueSource, valueSupplier.invoke());
            this.registration = liveValueSource.register(this.key, this.valueSupplier);
        }
    }

    public final void update(ValueConverter converter, LiveValueSource liveValueSource, String key, Object value, Object[] args) {
        boolean changed = false;
        if (this.source != liveValueSource) {
            this.source = liveValueSource;
            changed = true;
        }
        if (!EqualityUtils.areEqual(this.key, key)) {
            this.key = key;
            changed = true;
        }
        // Converter, value and args are replaced unconditionally; the supplier picks them up on
        // its next call even without re-registration.
        this.converter = converter;
        this.value = value;
        this.args = args;
        // Re-register only when the source or the key changed
        if (this.registration != null && changed) {
            LiveValueSource.Registration registration = this.registration;
            if (registration != null) {
                registration.unregister();
            }
            this.registration = null;
            subscribe();

        }
    }
}
