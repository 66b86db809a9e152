/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer, where onChanged hands each
 * emitted value straight to the wrapped function. The constructor rejects a null function.
 * Equality and hash code follow the wrapped function, so any object that is both an Observer and a
 * FunctionAdapter with an equal delegate compares equal, even when it is a different adapter
 * instance.
 */
package com.samsung.android.sure.merchant.customerhub.view;

import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

final class AddNoteActivity$sam$androidx_lifecycle_Observer$0 implements Observer, FunctionAdapter {
    private final Function1 function;

    public AddNoteActivity$sam$androidx_lifecycle_Observer$0(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
