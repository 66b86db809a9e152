package unnamed;

/**
 * Builds a Schema for a given message class through one method.
 */
public interface SchemaFactory {
    Schema createSchema(Class messageType);
}
