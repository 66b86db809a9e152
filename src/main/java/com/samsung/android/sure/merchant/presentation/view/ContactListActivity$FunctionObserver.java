package com.samsung.android.sure.merchant.presentation.view;

import unnamed.Function1;
import unnamed.FunctionDelegateHolder;
import unnamed.KFunctionBase;
import unnamed.KotlinIntrinsics;
import unnamed.Observer;

/**
 * Wraps a Function1 as a LiveData Observer. Equality and hash go by the wrapped function, so two
 * wrappers of the same lambda compare equal.
 */
public final class ContactListActivity$FunctionObserver implements Observer, FunctionDelegateHolder {
    public final Function1 function;

    public ContactListActivity$FunctionObserver(Function1 function1) {
        KotlinIntrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl;
        if (object instanceof Observer && object instanceof FunctionDelegateHolder) {
            FunctionDelegateHolder functionDelegateHolder = (FunctionDelegateHolder) object;
            boolean result = KotlinIntrinsics.areEqual(this.getFunctionDelegate(), functionDelegateHolder.getFunctionDelegate());
            bl = result;
        } else {
            bl = false;
        }
        return bl;
    }

    @Override
    public final KFunctionBase getFunctionDelegate() {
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
