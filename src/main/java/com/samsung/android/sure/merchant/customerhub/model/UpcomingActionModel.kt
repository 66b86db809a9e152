/*
 * Keeps one upcoming contact action, its date-time and status as unparsed strings.
 */
package com.samsung.android.sure.merchant.customerhub.model

/**
 * Every field is a non-null String defaulting to empty.
 */
data class UpcomingActionModel(
    val upcomingActionType: String = "",
    val upcomingActionDateTime: String = "",
    val userName: String = "",
    val upcomingActionStatus: String = "",
    val upcomingActionName: String = "",
    val upcomingActionContactNotify: String = "",
    val contactId: String = ""
)
