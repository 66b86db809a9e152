/*
 * Defines status flags as single bits of a long, so one long can record many states at once, and
 * tests a status word for a flag with a bitwise AND. A word is built by OR-ing flag values, e.g.
 * ONLINE_KYC | KYC_FAILED = 2 | 8 = 10.
 */
package unnamed;

public abstract class StatusFlags {

    /**
     * Each constant except UNKNOWN owns a distinct bit, from 1 to 48 or from 52 to 55. A new flag
     * needs a bit no other constant uses, or hasFlag would report both flags for that bit.
     */
    public static enum StatusFlag {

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
        POI_DOCS_DONE(1L << 52),

        PURCHASE_STARTED(1L << 32),
        USER_VERIFY_STARTED(1L << 33),
        USER_VERIFY_SUCCESS(1L << 34),
        USER_VERIFY_FAILED(1L << 35),
        QR_PRESENTED(1l << 36),
        NAFATH_INITIATED(1L << 37),
        NAFATH_COMPLETED(1L << 38),
        NAFATH_FAILED(1L << 39),

        NAFATHSMS_INITIATED(1L << 40),
        NAFATHSMS_COMPLETED(1L << 41),
        NAFATHSMS_FAILED(1L << 42),
        NAIFITH_INITIATED(1L << 43),
        NAIFITH_COMPLETED(1L << 44),
        NAIFITH_FAILED(1L << 45),
        IVR_INITIATED(1L << 46),
        IVR_COMPLETED(1L << 47),
        IVR_FAILED(1L << 48),

        PICKUP_DONE(1L << 53),
        DOWNPAYMENT_PENDING(1l << 54),
        DOWNPAYMENT_COMPLETED(1l << 55),
        /**
         * With value 0, UNKNOWN is never reported by hasFlag, since x & 0 is 0.
         */
        UNKNOWN(0);

        public long value;

        /**
         * The value is stored through setValue, and hasFlag reads the field as it is at call time.
         */
        StatusFlag(long value) {
            setValue(value);
        }

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        /**
         * Builds a new array on each call, listing every constant in declaration order with
         * UNKNOWN last, so callers may alter it freely.
         */
        public static StatusFlag[] allValues() {
            return new StatusFlag[]{ONLINE_KYC, OFFLINE_KYC, KYC_FAILED, CREDIT_VERIFIED, ADDONS_VERIFIED,
                    XSELL_DOB_VERIFIED, XSELL_ADR_VERIFIED, XSELL_SLF_VERIFIED, XSELL_BNK_VERIFIED,
                    USER_SIGNOFF_COMPLETED, PURCHASE_COMMIT, PRE_DO_VERIFIED, NACH_RECEIVED,
                    NACH_INPROGRESS, NACH_VERIFIED, EMENDATE_REQUESTED, EMENDATE_INPROGRESS,
                    EMENDATE_VERIFIED, DO_VERIFIED, PURCHASE_DOWNPAYMENT, PURCHASE_VERIFIED,
                    PURCHASE_COMPLETED, PURCHASE_COMPLETED_DISB, PURCHASE_CANCELLED, PURCHASE_TAINTED,
                    ORDER_DISPATCH_IMEI, ORDER_DISPATCH_SHIPPED, ORDER_DISPATCH_DELIVERED,
                    PRE_DO_PRESENTED, KYC_SUCCESS, CREDIT_REQUESTED, POI_DOCS_DONE, PURCHASE_STARTED,
                    USER_VERIFY_STARTED, USER_VERIFY_SUCCESS, USER_VERIFY_FAILED, QR_PRESENTED, NAFATH_INITIATED, NAFATH_COMPLETED, NAFATH_FAILED, NAFATHSMS_INITIATED, NAFATHSMS_COMPLETED, NAFATHSMS_FAILED, NAIFITH_INITIATED, NAIFITH_COMPLETED, NAIFITH_FAILED, IVR_INITIATED, IVR_COMPLETED, IVR_FAILED,
                    PICKUP_DONE, DOWNPAYMENT_PENDING, DOWNPAYMENT_COMPLETED,UNKNOWN};
        }
    }

    /**
     * All flag values are positive and below bit 63, so any shared bit makes the AND positive. For
     * flags = 10, KYC_FAILED gives 10 & 8 = 8 > 0, true, while OFFLINE_KYC gives 10 & 4 = 0,
     * false.
     */
    public static boolean hasFlag(long flags, StatusFlag flag) {
        return (flags & flag.getValue()) > 0;
    }
}
