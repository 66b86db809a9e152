/*
 * Zero-argument callback that returns SpacingTokenValues.defaults on each call. INSTANCE is the
 * copy that SpacingDefaults passes to ProviderFactory.
 */
package unnamed;

public final class LazyDefaultFactory extends LambdaBase implements Callback {
    public static final LazyDefaultFactory INSTANCE = new LazyDefaultFactory();

    public LazyDefaultFactory() {
        super(0);
    }

    @Override
    public final SpacingTokens invoke() {
        return SpacingTokenValues.defaults;
    }
}
