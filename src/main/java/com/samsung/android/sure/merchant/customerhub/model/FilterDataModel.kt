/*
 * Describes one filter entry as a view type, optional criteria strings and an integer selection
 * state, defaulting to view type -1 and unselected.
 */
package com.samsung.android.sure.merchant.customerhub.model

data class FilterDataModel(
    val viewType: Int = -1,
    val statusOfContactList: String? = null,
    val typeOfContactList: String? = null,
    val dateOfPreviousPurchase: String? = null,
    val priceOfPreviousPurchase: String? = null,
    val creditLimit: String? = null,
    var isSelected: Int = 0,
) {
    // Equality only considers the view type and the selection state.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is FilterDataModel) {
            // Two entries with different criteria strings still compare equal when these fields
            // match.
            viewType == other.viewType && isSelected == other.isSelected
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Keeps hashing consistent with equals; for example, view type 2 and selection 1 give
        // 2*31+1 = 63. Changing the mutable selection alters the hash of an entry already stored
        // in a hashed collection.
        return viewType * 31 + isSelected
    }
}
