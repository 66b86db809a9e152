/*
 * A one-argument Kotlin function that passes its argument to two functions, first and then second,
 * and returns UnitObject.INSTANCE, so two observers act as one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChainedCallback extends LambdaBase implements Function1 {
    public final Function1 first;
    public final Function1 second;

    public ChainedCallback(Function1 first, Function1 second) {
        super(1);
        this.first = first;
        this.second = second;
    }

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
