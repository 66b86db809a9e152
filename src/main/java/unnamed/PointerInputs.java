/*
 * Pointer-input helpers: a shared DefaultPointerState built over an empty list, and a factory that
 * wraps a Function2 block in a SuspendPointerHandler. withSuspendPointerInput chains a
 * SuspendPointerInputElement keyed by key onto a modifier.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public abstract class PointerInputs {
    public static final DefaultPointerState DEFAULT_POINTER_INPUT = new DefaultPointerState(CollectionsKt.emptyList());

    public static final PointerInputHandler newSuspendPointerInput(Function2 block) {
        return new SuspendPointerHandler(block);
    }

    public static final DefaultPointerState getDefaultPointerInput() {
        return DEFAULT_POINTER_INPUT;
    }

    public static final ModifierNodeBase withSuspendPointerInput(ModifierNodeBase modifier, Object key, Function2 block) {
        return modifier.then(new SuspendPointerInputElement(key, null, null, block, 6, null));
    }
}
