package unnamed;

public final class IdentityFunction extends ArityLambda implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public final TextInputService identity(TextInputService it) {
        return it;
    }

    public IdentityFunction() {
        super(1);
    }

    /**
     * Returns the argument itself; an argument that is not a TextInputService fails the cast.
     */
    @Override
    public Object invoke(Object value) {
        return identity((TextInputService) value);
    }
}
