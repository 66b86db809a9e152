/*
 * Package-private interface that adds nothing to ValueConverter.
 */
package unnamed;

interface ScopedDispatcher extends ValueConverter {
}
