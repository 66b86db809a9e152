/*
 * Lets Java code use Compose's Updater. of hands back the composer unchanged, and set runs a block
 * that writes a property onto the current node only when that write is needed.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Java form of Compose's Updater, which writes properties onto the node being composed. Updater
 * is an inline class over the Composer, so the composer itself stands for it.
 */
public final class NodeUpdater {

    private NodeUpdater() {
    }

    public static Composer of(Composer composer) {
        return composer;
    }

    /**
     * Applies block to the node with value when the node is new or the value differs from the one
     * remembered at this position.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void set(Composer composer, Object value, Function2 block) {
        // On first insertion the block always runs. After that it runs only when the value differs
        // from the one remembered at this slot. The new value is stored first, so the next
        // recomposition compares against it.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, (Function2<Object, Object, Unit>) block);
        }
    }
}
