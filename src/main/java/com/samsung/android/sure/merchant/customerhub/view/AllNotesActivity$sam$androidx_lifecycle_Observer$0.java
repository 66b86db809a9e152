package com.samsung.android.sure.merchant.customerhub.view;

import unnamed.gs1;
import unnamed.kc2;
import unnamed.ts1;
import unnamed.u53;
import unnamed.wr1;

/**
 * This class adapts a function to the observer interface, so the function runs with each value
 * that is delivered.
 */
final class AllNotesActivity$sam$androidx_lifecycle_Observer$0 implements u53, ts1 {
    private final wr1 function;

    public AllNotesActivity$sam$androidx_lifecycle_Observer$0(wr1 function1) {
        kc2.f(function1, "function");
        this.function = function1;
    }

    @Override
    public final gs1 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Two adapters are equal when they wrap equal functions, which lets the same observer be
        // found again, for example when it is removed.
        return (obj instanceof u53) && (obj instanceof ts1) && kc2.a(getFunctionDelegate(), ((ts1) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
