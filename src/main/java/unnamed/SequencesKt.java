/*
 * Sequence helpers for wrapping iterators, constraining sequences to one pass and generating
 * sequences from a seed.
 */
package unnamed;

import java.util.Iterator;

public abstract class SequencesKt extends SequencesKtBase {
    public static Sequence asSequence(Iterator it) {
        Intrinsics.checkNotNullParameter(it, "<this>");
        // Every call to iterator() returns the same iterator, so the sequence can be walked only
        // once; it is wrapped by constrainOnce.
        return constrainOnce(new Sequence() {
            @Override
            public Iterator iterator() {
                return it;
            }
        });
    }

    public static final Sequence constrainOnce(Sequence sequence) {
        Intrinsics.checkNotNullParameter(sequence, "<this>");
        // A sequence that is already constrained is returned as it is, so it is never wrapped
        // twice.
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence(sequence);
    }

    public static Sequence generateSequence(Object t, Function1 nextFunction) {
        Intrinsics.checkNotNullParameter(nextFunction, "nextFunction");
        // A null seed gives the empty sequence; otherwise a GeneratorSequence is built from a
        // supplier of the seed and nextFunction.
        return t == null ? EmptySequence.INSTANCE : new GeneratorSequence(() -> identity(t), nextFunction);
    }

    public static final Object identity(Object obj) {
        return obj;
    }
}
