/*
 * Factory that builds an EventSink from an ev2, a jx and an ExportStrategy.
 */
package unnamed;

public interface ComponentFactory2 {
  EventSink create(final ev2 method, final jx options, final ExportStrategy serializer);
}
