/*
 * Immutable holder for one tile. CategoryAdapter reads its title and icon.
 */
package unnamed;

/** One tile of a category screen: its title, the purchase type it starts and its icon. */
public class CategoryItem {
    private final String title;
    private final String type;
    /**
     * Drawable resource id, passed to ImageView.setImageResource by CategoryAdapter.
     */
    private final int iconRes;

    public CategoryItem(String title, String type, int iconRes) {
        this.title = title;
        this.type = type;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    /** The PurchaseType name the tile starts. */
    public String getType() {
        return type;
    }

    public int getIconRes() {
        return iconRes;
    }
}
