/*
 * Abstract holder exposing one compile-time int constant, styleRes, for static reference.
 */
package unnamed;

public abstract class StyleIds {
  public static final int styleRes = 2132018419;
}
