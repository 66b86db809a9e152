/*
 * Holds one loan record as a mutable data class, with bank details and instalment entries nested
 * as their own data classes and no logic beyond Kotlin's generated equals, hashCode, copy and
 * toString.
 */
package com.samsung.android.sure.merchant.customerhub.model

/**
 * Every property is a non-null var, so equality and hash codes follow current values, and the
 * fields typed Any accept any non-null object.
 */
data class LoanInfoModel1(
    var bankDetails: BankDetails,
    var deviceImage: String,
    var deviceName: String,
    var deviceRegState: String,
    var deviceState: String,
    var emiAmount: Int,
    var emiReminder: Long,
    var emiSchedule: List<EmiSchedule>,
    var endDate: Long,
    var financeAmount: Int,
    var firstName: String,
    var lastName: String,
    var loanId: String,
    var lockSchedule: Any,
    var mobileNo: Any,
    var nachStatus: String,
    var nbfcId: String,
    var nbfcName: String,
    var paymentModes: List<String>,
    var promoterDmsCode: Any,
    var remainingEMI: Int,
    var startDate: Long,
    var totalEMI: Int,
    var userAddress: String
) {
    data class BankDetails(
        var accountId: Any,
        var name: Any
    )

    /**
     * One element of emiSchedule.
     */
    data class EmiSchedule(
        var active: Boolean,
        var amount: Int,
        var emiDay: Long,
        var emiId: String
    )
}
