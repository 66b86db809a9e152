/*
 * Provides three fixed SpacingValues presets and one ValueProvider. The provider is built once, at
 * class load, from LazyDefaultFactory.INSTANCE, whose value is SpacingTokenValues.defaults.
 */
package unnamed;

public abstract class SpacingDefaults {
    public static final SpacingValues largeSpacing = new SpacingValues(0.16f, 0.24f, 0.08f, 0.24f);
    public static final SpacingValues mediumSpacing = new SpacingValues(0.08f, 0.12f, 0.04f, 0.12f);
    /**
     * Differs from mediumSpacing only in its last value, 0.1 instead of 0.12.
     */
    public static final SpacingValues smallSpacing = new SpacingValues(0.08f, 0.12f, 0.04f, 0.1f);
    public static final ValueProvider lazyDefault = ProviderFactory.create(LazyDefaultFactory.INSTANCE);

    public static final SpacingValues getSmallSpacing() {
        return smallSpacing;
    }

    public static final SpacingValues getLargeSpacing() {
        return largeSpacing;
    }

    public static final SpacingValues getMediumSpacing() {
        return mediumSpacing;
    }

    public static final ValueProvider getLazyDefault() {
        return lazyDefault;
    }
}
