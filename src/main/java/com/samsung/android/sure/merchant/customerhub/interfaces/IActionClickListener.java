package com.samsung.android.sure.merchant.customerhub.interfaces;

/**
 * Callback for a filter panel: one call when a category is picked, another when an item inside a
 * category is picked.
 */
public interface IActionClickListener {
	// To handle click operation under each category.
	void filterItemSelection(String categoryName, String itemName);
	// To handle selection of a filter category.
	void filterCategorySelection(int position);
}
