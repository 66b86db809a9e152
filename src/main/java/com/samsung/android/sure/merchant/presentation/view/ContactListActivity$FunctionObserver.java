/*
 * Adapts a Kotlin Function1 to an androidx Observer, so a lambda can be passed to
 * LiveData.observe, and hands each onChanged value to the function unchanged. Equality and hash
 * code follow the wrapped function, so two wrappers of one function are equal and share a hash
 * code.
 */
package com.samsung.android.sure.merchant.presentation.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ContactListActivity$FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public ContactListActivity$FunctionObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl;
        // Any object that is both an Observer and a FunctionAdapter can compare equal here, not
        // only this class.
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            FunctionAdapter functionDelegateHolder = (FunctionAdapter) object;
            boolean result = Intrinsics.areEqual(this.getFunctionDelegate(), functionDelegateHolder.getFunctionDelegate());
            bl = result;
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        Function1 function = this.function;
        function.invoke(p0);
    }
}
