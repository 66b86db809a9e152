/*
 * Immutable note record with no defaults, so every field must be given; interested products is one
 * String, not a list.
 */
package com.samsung.android.sure.merchant.customerhub.model

data class AddNotesModel(
    val contactId: String,
    val nextAction: String,
    val actionStatus: String,
    val previousActionStatus: String,
    val customerResponse: String,
    val interestedProducts: String,
    val comments: String,
    val notesAddedDateTime: Long,
    val actionDateTime: Long
)
