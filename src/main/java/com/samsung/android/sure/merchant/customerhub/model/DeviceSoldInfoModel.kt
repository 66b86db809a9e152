/*
 * Carries device sales figures as strings; the first three fields are nullable, the last three
 * never null.
 */
package com.samsung.android.sure.merchant.customerhub.model

data class DeviceSoldInfoModel(
    val currentTotalDeviceSold: String? = "",
    val prevTotalDeviceSold: String? = "",
    val totalDeviceSoldAmount: String? = "",
    val totalAmount: String = "",
    val growthPercent: String = "",
    val totalDevicesSold: String = ""
)
