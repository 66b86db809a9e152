/*
 * A shared one-argument function that returns its argument unchanged. invoke first casts the
 * argument to TextInputService, so a value of another type fails with ClassCastException, while
 * null passes through.
 */
package unnamed;

import androidx.compose.ui.text.input.TextInputService;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction extends Lambda implements Function1 {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    public final TextInputService identity(TextInputService it) {
        return it;
    }

    public IdentityFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return identity((TextInputService) value);
    }
}
