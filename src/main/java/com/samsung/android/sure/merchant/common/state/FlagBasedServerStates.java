/*
 * Keeps a purchase's server progress as a long bit set with one bit per Flag. checkFlag tests a
 * bit, and updateFlag returns the set with a bit added, leaving its argument unchanged.
 */
package com.samsung.android.sure.merchant.common.state;

public class FlagBasedServerStates
{

    private static final String TAG = FlagBasedServerStates.class.getSimpleName();

    /**
     * A set bit gives a positive result because no flag uses bit 63; e.g. flags 6 checked against
     * OFFLINE_KYC (4) gives 6 & 4 = 4, so the result is true.
     */
    public static boolean checkFlag(long currentStateFlags, Flag flagToCheck)
    {
        return (currentStateFlags & flagToCheck.getFlag()) > 0;
    }

    /**
     * Each constant except UNKNOWN holds a single bit between 1 and 54; bits 0, 36, 39 to 48, 51
     * and 53 belong to no flag.
     */
    public enum Flag
    {
        ONLINE_KYC(1L << 1),
        OFFLINE_KYC(1L << 2),
        KYC_FAILED(1L << 3),
        CREDIT_VERIFIED(1L << 4),
        ADDONS_VERIFIED(1L << 5),
        XSELL_DOB_VERIFIED(1L << 6),
        XSELL_ADR_VERIFIED(1L << 7),
        XSELL_SLF_VERIFIED(1L << 8),
        XSELL_BNK_VERIFIED(1L << 9),
        USER_SIGNOFF_COMPLETED(1L << 10),
        PURCHASE_COMMIT(1L << 11),
        PRE_DO_VERIFIED(1L << 12),
        NACH_RECEIVED(1L << 13),
        NACH_INPROGRESS(1L << 14),
        NACH_VERIFIED(1L << 15),
        EMENDATE_REQUESTED(1L << 16),
        EMENDATE_INPROGRESS(1L << 17),
        EMENDATE_VERIFIED(1L << 18),
        DO_VERIFIED(1L << 19),
        PURCHASE_DOWNPAYMENT(1L << 20),
        PURCHASE_VERIFIED(1L << 21),
        PURCHASE_COMPLETED(1L << 22),
        PURCHASE_COMPLETED_DISB(1L << 23),
        PURCHASE_CANCELLED(1L << 24),
        PURCHASE_TAINTED(1L << 25),
        ORDER_DISPATCH_IMEI(1L << 26),
        ORDER_DISPATCH_SHIPPED(1L << 27),
        ORDER_DISPATCH_DELIVERED(1L << 28),
        PRE_DO_PRESENTED(1L << 29),
        KYC_SUCCESS(1L << 30),
        CREDIT_REQUESTED(1L << 31),
        PURCHASE_STARTED(1L << 32),
        USER_VERIFY_STARTED(1L << 33),
        USER_VERIFY_SUCCESS(1L << 34),
        USER_VERIFY_FAILED(1L << 35),
        DEVICE_VERIFIED(1L << 37),
        KFS_COMPLETED(1L << 38),
        INVOICE_DONE(1L << 49),
        KYC_PROCESS_COMPLETED(1L << 50),
        CONSENT_OTP_VERIFIED(1L << 52),
        INITIAL_AGREEMENT_COMMIT(1L << 54),
        /**
         * UNKNOWN is zero, so checkFlag is false for it and updateFlag returns the input
         * unchanged.
         */
        UNKNOWN(0);
        private long flag;

        Flag(long flag)
        {
            setFlag(flag);
        }

        public long getFlag()
        {
            return flag;
        }

        public void setFlag(long flag)
        {
            this.flag = flag;
        }

    }

    /**
     * Setting a bit that is already set changes nothing; e.g. 2 (ONLINE_KYC) with KYC_FAILED (8)
     * gives 10, and applying KYC_FAILED again still gives 10.
     */
    public static long updateFlag(long currentStateFlags, Flag flagToApply)
    {
        return currentStateFlags | flagToApply.getFlag();
    }

}
