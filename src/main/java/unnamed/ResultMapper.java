package unnamed;

/**
 * Maps request results for the purchase presenters and view models.
 */
public class ResultMapper {
}
