package unnamed;

/**
 * Supplies a {@link NodeCoordinator.Node}.
 */
public interface ResultProvider {
    NodeCoordinator.Node getResult();
}
