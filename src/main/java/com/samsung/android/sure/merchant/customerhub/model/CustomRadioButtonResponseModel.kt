/*
 * Pairs an option's value with a mutable flag marking it as chosen.
 */
package com.samsung.android.sure.merchant.customerhub.model

data class CustomRadioButtonResponseModel(
    val value: String = "",
    var isSelected: Boolean = false
)
