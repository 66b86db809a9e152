/*
 * Pairs a day name with a mutable flag marking that day as selected.
 */
package com.samsung.android.sure.merchant.customerhub.model

data class CallbackDaySelectionModel(
    val selectedDayName: String = "",
    var isSelected: Boolean = false,
)
