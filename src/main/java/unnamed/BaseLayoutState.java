/*
 * Abstract type that adds no members of its own to RoundingUtils.
 */
package unnamed;

public abstract class BaseLayoutState extends RoundingUtils {

}
