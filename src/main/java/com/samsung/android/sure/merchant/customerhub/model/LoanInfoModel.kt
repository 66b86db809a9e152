/*
 * Plain data classes holding a list of loans, each nesting bank details and EMI schedule entries;
 * they have no logic, and every property is a mutable var.
 */
package com.samsung.android.sure.merchant.customerhub.model

data class LoanInfoModel(
    var loans: List<Loan>
) {
    /**
     * Amounts and EMI counts are Int, while dates, states and the device image are plain Strings
     * that nothing here parses.
     */
    data class Loan(
        var bankDetails: BankDetails,
        var loanStatus: String,
        var deviceImage: String,
        var deviceName: String,
        var deviceRegState: String,
        var deviceState: String,
        var emiAmount: Int,
        var emiReminder: String,
        var emiSchedule: List<EmiSchedule>,
        var endDate: String,
        var financeAmount: Int,
        var loanId: String,
        var lockSchedule: String,
        var mobileNo: String,
        var nachStatus: String,
        var nbfcId: String,
        var nbfcName: String,
        var paymentModes: List<String>,
        var promoterDmsCode: String,
        var remainingEMI: Int,
        var startDate: String,
        var totalEMI: Int,
        var userAddress: String,
        var userName: String
    ) {
        /**
         * name is typed Any, so it accepts a value of any non-null type.
         */
        data class BankDetails(
            var accountId: String,
            var name: Any
        )

        data class EmiSchedule(
            var active: Boolean,
            var amount: Int,
            var emiDay: String,
            var emiId: String
        )
    }
}
