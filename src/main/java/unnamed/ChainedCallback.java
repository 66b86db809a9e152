package unnamed;

public final class ChainedCallback extends LambdaBase implements UnaryFunction {
    public final UnaryFunction first;
    public final UnaryFunction second;

    public ChainedCallback(UnaryFunction first, UnaryFunction second) {
        super(1);
        this.first = first;
        this.second = second;
    }

    /**
     * Calls first, then second, with the same argument. If first throws, second is skipped.
     */
    public final void invokeBoth(Object obj) {
        first.invoke(obj);
        second.invoke(obj);
    }

    @Override
    public Object invoke(Object obj) {
        invokeBoth(obj);
        return UnitObject.INSTANCE;
    }
}
