package unnamed;

public final class InstanceInitializer extends BaseLambda implements Callback {
    /**
     * Shared stateless instance; invoke always returns null.
     */
    public static final InstanceInitializer INSTANCE = new InstanceInitializer();

    @Override
    public final SimpleStore invoke() {
        // the lazily provided default store is absent
        return null;
    }

    public InstanceInitializer() {
        super(0);
    }
}
