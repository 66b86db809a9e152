/*
 * Abstract subtype of ExportStrategy that adds no members of its own.
 */
package unnamed;

public abstract class BaseDataSource extends ExportStrategy {
}
