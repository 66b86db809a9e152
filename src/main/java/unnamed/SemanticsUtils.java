/*
 * Helpers for Compose semantics: a thread-safe counter hands out increasing ids, and
 * appendSemantics chains an AppendedSemanticsElement onto a modifier.
 */
package unnamed;

import androidx.compose.ui.semantics.AppendedSemanticsElement;

import java.util.concurrent.atomic.AtomicInteger;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public abstract class SemanticsUtils {
    public static AtomicInteger idCounter;
    
    static {
        idCounter = new AtomicInteger(0);
    }
    
    public static final int nextId() {
        int i;
        AtomicInteger counter = idCounter;
        // Retries compare-and-set until no other thread has changed the counter in between, then
        // returns the new value, so the first id handed out is 1.
        do {
            i = counter.get();
        } while(!counter.compareAndSet(i, i + 1));
        return i + 1;
    }
    
    public static final Modifier appendSemantics(Modifier modifier, boolean isMergeable, Function1 properties) {
        return modifier.then(new AppendedSemanticsElement(isMergeable, properties));
    }
    
    public static Modifier appendSemantics$default(Modifier modifier,
            boolean isMergeable, Function1 properties, int mask, Object obj) {
        // Bit 0 of mask means the caller left out isMergeable, which then defaults to false.
        if((mask & 1) != 0) {
            isMergeable = false;
        }
        return appendSemantics(modifier, isMergeable, properties);
    }
}
