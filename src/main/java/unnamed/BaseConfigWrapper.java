package unnamed;

public final class BaseConfigWrapper extends BaseOptions {

    /** Creates a BaseConfigWrapper with the default config */
    public static BaseConfigWrapper create() {
        return new BaseConfigWrapper().withDefaultConfig();
    }

    /**
     * Equality and hash come from the base class. The type check only keeps other BaseOptions
     * types from comparing equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof BaseConfigWrapper) {
            return super.equals(obj);
        } else {
            return false;
        }
    }

    public BaseConfigWrapper withDefaultConfig() {
        return applyBuilder(new ConfigSpec.Builder());
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /** Builds the given ConfigSpec builder and applies the result. */
    public BaseConfigWrapper applyBuilder(ConfigSpec.Builder builder) {
        return applyConfig(builder.build());
    }

    /** Applies the given ConfigSpec. */
    public BaseConfigWrapper applyConfig(ConfigSpec config) {
        return (BaseConfigWrapper) withSpec(config);
    }
}
