package unnamed;

public abstract class MapFieldSchemas {
    /**
     * Resolved once when the class loads. full() returns this same value on every call, and that
     * value may be null.
     */
    public static final MapSchema FULL_SCHEMA = loadFullSchema();
    public static final MapSchema LITE_SCHEMA = new LiteMapSchema();

    public static MapSchema full() {
        return FULL_SCHEMA;
    }

    public static MapSchema lite() {
        return LITE_SCHEMA;
    }

    // Returns null when only the lite runtime is in use or the full schema class is missing.
    public static MapSchema loadFullSchema() {
        if (SchemaRuntime.liteOnly) {
            return null;
        }
        try {
            return (MapSchema) Class.forName("androidx.datastore.preferences.protobuf.MapFieldSchemaFull")
                    .getDeclaredConstructor().newInstance();
        } catch (Exception unused) {
            return null;
        }
    }
}
