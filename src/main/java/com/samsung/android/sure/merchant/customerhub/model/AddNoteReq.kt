/*
 * Immutable value of a note's fields, where the schedule date defaults to null and contact notify
 * to false.
 */
package com.samsung.android.sure.merchant.customerhub.model

data class AddNoteReq(
    val customerResponse : String ,
    val interestedProducts : List<String> ,
    val nextAction : String ,
    val comments : String ,
    val nextActionStatus : String ,
    val actionScheduleDate : Long ? = null,
    val isContactNotify : Boolean = false,
)
