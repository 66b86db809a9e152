/*
 * Mutable int box with a getter and setter, whose toString shows the value and the hash code in
 * hexadecimal.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setValue(int v) {
        this.value = v;
    }

    @Override
    public String toString() {
        int i = this.value;
        String intToString = Integer.toString(hashCode(), CharsKt.checkRadix(16));
        Intrinsics.checkNotNullExpressionValue(intToString, "toString(this, checkRadix(radix))");
        return "IntRef(element = " + i + ")@" + intToString;
    }

    /**
     * Bit 0 of i picks the default: i = 1 starts the value at 0 whatever v is, while i = 0 keeps
     * v.
     */
    public IntHolder(int v, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? 0 : v);
    }
}
