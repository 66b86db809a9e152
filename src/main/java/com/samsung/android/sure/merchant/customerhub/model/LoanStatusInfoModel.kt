/*
 * Holds one loan's status, product name and EMI figures as unparsed strings.
 */
package com.samsung.android.sure.merchant.customerhub.model

/**
 * An omitted loanStatus becomes an empty string, not null.
 */
data class LoanStatusInfoModel(
    val loanStatus : String? = "",
    val productName: String = "",
    val loanPartnerName: String? = null,
    val loanEmiAmount: String? = null,
    val loanId: String? = null,
    val nbfcName: String? = null,
    val totalEmi: String? = null,
    val remainingEmi: String? = null
)
