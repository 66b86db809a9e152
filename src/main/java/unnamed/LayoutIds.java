/*
 * Abstract holder exposing one compile-time int constant, layoutRes, for static reference.
 */
package unnamed;

public abstract class LayoutIds {

  public static final int layoutRes = 2131362674;

}
