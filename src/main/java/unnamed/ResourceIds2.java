/*
 * Three integer resource identifiers kept as compile-time constants, which Java inlines into every
 * class that reads them.
 */
package unnamed;

public abstract class ResourceIds2 {
    public static final int firstResId = 2131165456; // R.drawable.sell_listing_blue_dot
    public static final int secondResId = 2131165457; // R.drawable.sell_listing_grey_dot
    public static final int thirdResId = 2131165458; // R.drawable.sell_listing_yellow_dot
}
