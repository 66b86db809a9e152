/*
 * Pairs a chosen value with a mutable flag marking whether it is selected.
 */
package com.samsung.android.sure.merchant.customerhub.model

data class ItemSelectionModel(
    val selectedValue: String = "",
    var isSelected: Boolean = false
)
