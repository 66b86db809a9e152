/*
 * Builds a cached property that yields a list item provider and rebuilds it only when the list
 * state changes. The content lambda reads the latest items callback through the holder from
 * StateFactory.rememberUpdated and wraps it in IntervalContent. The provider lambda reads that
 * derived content and builds a ListItemProvider from the state, a shared ItemScope and a
 * KeyIndexMap over the state's item range.
 */
package unnamed;

public abstract class LazyListItemProviders {


    public static final Callback rememberItemProvider (
            ListState state, ContentCallback itemsProvider, Attributes composer, int changed) {
        // The outer group closes last, after the trace ends, so the cache group opened below stays
        // nested inside it.
        composer.startGroup(-343736148);
        if (Tracing.isTracing()) {
            Tracing.beginTrace(-343736148, changed, -1, "androidx.compose.foundation.lazy.rememberLazyListItemProviderLambda (LazyListItemProvider.kt:43)");
        }

        // Passes bits 1 to 3 of changed shifted right by three; for changed 0x50 this gives 0x50
        // >> 3 = 0xA, and 0xA & 0xE = 0xA.
        final ValueHolder itemMarkers$delegate = StateFactory.rememberUpdated(itemsProvider, composer, changed >> 3 & 0xe);
        composer.startGroup(1157296644);
        boolean invalid$iv = composer.changed(state);
        Object cached = composer.getCachedValue();
        // Rebuilds only when the state changed or nothing is cached yet. Otherwise the reference
        // from an earlier call is returned and keeps reading the same derived holders.
        if (invalid$iv || cached == Attributes.Companion.getEmpty()) {
            // Made once per rebuild and shared by every provider the derived lambda produces until
            // the next rebuild.
            final ItemScope briefScope = new ItemScope();
            final class ContentLambda extends BaseLambda implements Callback {
                public ContentLambda() {
                    super(0);
                }

                @Override
                public final IntervalContent invoke() {
                    return new IntervalContent((ContentCallback) itemMarkers$delegate.getValue());
                }
            }
            final ValueHolder itemsImpl$delegate = StateFactory.derivedOf(StateFactory.structuralPolicy(), new ContentLambda());
            final class ProviderLambda extends BaseLambda implements Callback {
                public ProviderLambda() {
                    super(0);
                }

                @Override
                public final ListItemProvider invoke() {
                    IntervalContent itemsImpl = (IntervalContent) itemsImpl$delegate.getValue();
                    return new ListItemProvider(state, itemsImpl, briefScope, new KeyIndexMap(state.getItemRange(), itemsImpl));
                }
            }
            final ValueHolder itemProviderState$delegate = StateFactory.derivedOf(StateFactory.structuralPolicy(), new ProviderLambda());
            // The reference reads the derived provider value on each get, so callers always see
            // the latest recomputed provider.
            cached = new BoundValueReference(itemProviderState$delegate, ValueHolder.class, "value", "getValue()Ljava/lang/Object;", 0) {
                @Override
                public Object get() {
                    return ((ValueHolder) receiver).getValue();
                }
            };
            composer.setCachedValue(cached);
        }

        // Closes the cache group before tracing ends and before the outer group closes, which
        // keeps the start and end calls paired.
        composer.endGroup();
        final ReadableProperty provider = (ReadableProperty) cached;
        if (Tracing.isTracing()) {
            Tracing.endTrace();
        }

        composer.endGroup();
        return provider;
    }

}
