/*
 * Holds contact data in two shapes: a flat record where every field has a default, and a wrapped
 * list of fuller contacts with action, purchase, credit and notification strings.
 */
package com.samsung.android.sure.merchant.customerhub.model

/**
 * Limit, action name and status default to null; notify flag and price are nullable yet default to
 * empty.
 */
data class AllContactInfoModel(
    val contactName: String="",
    val contactNbfcProvidedLimit: String? = null,
    val contactActionName: String?= null,
    val contactActionStatus: String?= null,
    val contactActionDateTime: String="",
    val contactActionComment: String="",
    val contactCreatedDate: String="",
    val isContactNotify: String? = "",
    val modelPrice: String? = "",
    val contactId: String="",
)
{
    data class ContactsList(
        val contacts: List<Contact>
    )

    /**
     * Every field is a non-null String without a default, so each must be given.
     */
    data class Contact(
        val action: String,
        val actionStatus: String,
        val name: String,
        val firstName: String,
        val lastName: String,
        val mobile: String,
        val actionScheduleDate: String,
        val userId: String,
        val purchaseId: String,
        val modelMarketingName: String,
        val modelPrice: String,
        val customerResponse: String,
        val interestedProducts: String,
        val comments: String,
        val contactId: String,
        val isCreditLimitApprove: String,
        val previousActionStatus: String,
        val nbfcName: String,
        val contactCreatedDate: String,
        val contactNbfcProvidedLimit: String,
        val isContactNotify: String
    )
}
