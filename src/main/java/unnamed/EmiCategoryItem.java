/*
 * Adds only a getCategoryName reader to CategoryItem. The name, type and icon go straight to
 * CategoryItem's constructor, and getCategoryName returns whatever CategoryItem's getTitle
 * returns.
 */
package unnamed;

/**
 * A home category or one of its entries (EmiItemFactory): its name, the purchase type (or label)
 * it stands for and its icon. It is a tile like CategoryItem, so CategoryAdapter shows it.
 */
public class EmiCategoryItem extends CategoryItem {

    public EmiCategoryItem(String categoryName, String type, int iconRes) {
        super(categoryName, type, iconRes);
    }

    public String getCategoryName() {
        return getTitle();
    }
}
