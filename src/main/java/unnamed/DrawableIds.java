/*
 * Holds two drawable resource ids as compile-time int constants.
 */
package unnamed;

public abstract class DrawableIds {
    public static final int firstDrawableId = 2131165344;
    public static final int secondDrawableId = 2131165345;
}
