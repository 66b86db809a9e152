/*
 * Pairs an event name and description with a java.util.Date.
 */
package com.samsung.android.sure.merchant.customerhub.model

import java.util.Date

data class CalendarEvent(val eventName: String, val eventDescription: String, val date: Date)
