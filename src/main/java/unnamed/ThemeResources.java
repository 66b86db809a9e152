/*
 * Holds one compile-time int constant, THEME_ID, and nothing else.
 */
package unnamed;

public abstract class ThemeResources {
   public static final int THEME_ID = 2132017449;
}
