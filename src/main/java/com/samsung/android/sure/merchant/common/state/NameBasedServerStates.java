/*
 * Lists server purchase states keyed by name, each with a code and a display string resource id,
 * and builds a comma-joined list from a subset of those names; getState turns a server name back
 * into its constant.
 */
package com.samsung.android.sure.merchant.common.state;

import com.samsung.android.sure.merchant.R;

public class NameBasedServerStates
{
    private static final String TAG = NameBasedServerStates.class.getSimpleName();

    /**
     * Joins 26 names with "," and no spaces at class initialization, starting
     * "USERINFO_UPDATED,AADHAAR_REQUESTED" and ending "PURCHASE_VERIFIED". The list leaves out
     * INVALID_STATE, PURCHASE_STARTED, PURCHASE_PREDO_RECIEVED and the cancelled, tainted and
     * completed states. Its order differs from code order, with ADDONS_VERIFIED (13) near the end.
     * The text follows the enum name strings, so renaming one changes this list.
     */
    public static final String PENDING_STATES_TO_BE_FETCHED = PurchaseStates.USERINFO_UPDATED.getPurchaseStateName() + "," +
            PurchaseStates.AADHAAR_REQUESTED.getPurchaseStateName() + "," +
            PurchaseStates.KYC_FAILED.getPurchaseStateName() + "," +
            PurchaseStates.AADHAAR_VERIFIED.getPurchaseStateName() + "," +
            PurchaseStates.DKYC_REQUESTED.getPurchaseStateName() + "," +
            PurchaseStates.EMAIL_VERIFIED.getPurchaseStateName() + "," +
            PurchaseStates.CREDIT_REQUESTED.getPurchaseStateName() + "," +
            PurchaseStates.CREDIT_VERIFIED.getPurchaseStateName() + "," +
            PurchaseStates.CREDITUP_REQUESTED.getPurchaseStateName() + "," +
            PurchaseStates.CREDITUP_VERIFIED.getPurchaseStateName() + "," +
            PurchaseStates.OFFERS_PRESENTED.getPurchaseStateName() + "," +
            PurchaseStates.OFFER_SELECTED.getPurchaseStateName() + "," +
            PurchaseStates.LOAN_AGREEMENT_PRESENTED.getPurchaseStateName() + "," +
            PurchaseStates.USER_SIGNOFF_COMPLETED.getPurchaseStateName() + "," +
            PurchaseStates.PURCHASE_HOLD.getPurchaseStateName() + "," +
            PurchaseStates.PURCHASE_COMMIT.getPurchaseStateName() + "," +
            PurchaseStates.PRE_DO_REQUESTED.getPurchaseStateName() + "," +
            PurchaseStates.PRE_DO_VERIFIED.getPurchaseStateName() + "," +
            PurchaseStates.DO_REQUESTED.getPurchaseStateName() + "," +
            PurchaseStates.DO_VERIFIED.getPurchaseStateName() + "," +
            PurchaseStates.NACH_RECEIVED.getPurchaseStateName() + "," +
            PurchaseStates.EMENDATE_REQUESTED.getPurchaseStateName() + "," +
            PurchaseStates.EMENDATE_INPROGRESS.getPurchaseStateName() + "," +
            PurchaseStates.EMENDATE_VERIFIED.getPurchaseStateName() + "," +
            PurchaseStates.ADDONS_VERIFIED.getPurchaseStateName() + "," +
            PurchaseStates.PURCHASE_VERIFIED.getPurchaseStateName();


    /**
     * Codes run from -1 to 34 and are unique, with 14 and 15 unused. Unlike ClientStates, every
     * name string here equals its constant name, so getState(c.name()) returns c.
     */
    public enum PurchaseStates
    {
        /**
         * getState falls back to this for unmatched or null names.
         */
        INVALID_STATE("INVALID_STATE", -1, R.string.STATE_INVALID_STATE),
        PURCHASE_STARTED("PURCHASE_STARTED", 0, R.string.STATE_PURCHASE_STARTED),
        USERINFO_UPDATED("USERINFO_UPDATED", 1, R.string.STATE_USERINFO_UPDATED),
        AADHAAR_REQUESTED("AADHAAR_REQUESTED", 2, R.string.STATE_AADHAAR_REQUESTED),
        DKYC_REQUESTED("DKYC_REQUESTED", 3, R.string.STATE_DKYC_REQUESTED),
        KYC_FAILED("KYC_FAILED", 4, R.string.STATE_KYC_FAILED),
        AADHAAR_VERIFIED("AADHAAR_VERIFIED", 5, R.string.STATE_AADHAAR_VERIFIED),
        EMAIL_VERIFIED("EMAIL_VERIFIED", 6, R.string.STATE_EMAIL_VERIFIED),
        CREDIT_REQUESTED("CREDIT_REQUESTED", 7, R.string.STATE_CREDIT_REQUESTED),
        CREDIT_VERIFIED("CREDIT_VERIFIED", 8, R.string.STATE_CREDIT_VERIFIED),
        CREDITUP_REQUESTED("CREDITUP_REQUESTED", 9, R.string.STATE_CREDITUP_REQUESTED),
        CREDITUP_VERIFIED("CREDITUP_VERIFIED", 10, R.string.STATE_CREDITUP_VERIFIED),
        OFFERS_PRESENTED("OFFERS_PRESENTED", 11, R.string.STATE_OFFERS_PRESENTED),
        OFFER_SELECTED("OFFER_SELECTED", 12, R.string.STATE_OFFER_SELECTED),
        ADDONS_VERIFIED("ADDONS_VERIFIED", 13, R.string.STATE_OFFER_SELECTED),
        LOAN_AGREEMENT_PRESENTED("LOAN_AGREEMENT_PRESENTED", 16, R.string.STATE_LOAN_AGREEMENT_PRESENTED),
        USER_SIGNOFF_COMPLETED("USER_SIGNOFF_COMPLETED", 17, R.string.STATE_USER_SIGNOFF_COMPLETED),
        PURCHASE_COMMIT("PURCHASE_COMMIT", 18, R.string.STATE_PURCHASE_COMMIT),
        PRE_DO_REQUESTED("PRE_DO_REQUESTED", 19, R.string.STATE_PRE_DO_REQUESTED),
        PRE_DO_VERIFIED("PRE_DO_VERIFIED", 20, R.string.STATE_PRE_DO_VERIFIED),
        PURCHASE_PREDO_RECIEVED("PURCHASE_PREDO_RECIEVED", 21, R.string.STATE_PURCHASE_PREDO_RECIEVED),
        EMENDATE_REQUESTED("EMENDATE_REQUESTED", 22, R.string.STATE_EMENDATE_REQUESTED),
        EMENDATE_INPROGRESS("EMENDATE_INPROGRESS", 23, R.string.STATE_EMENDATE_INPROGRESS),
        EMENDATE_VERIFIED("EMENDATE_VERIFIED", 24, R.string.STATE_EMENDATE_VERIFIED),
        NACH_RECEIVED("NACH_RECEIVED", 25, R.string.STATE_NACH_RECEIVED),
        PURCHASE_VERIFIED("PURCHASE_VERIFIED", 26, R.string.STATE_PURCHASE_VERIFIED),
        DO_REQUESTED("DO_REQUESTED", 27, R.string.STATE_DO_REQUESTED),
        DO_VERIFIED("DO_VERIFIED", 28, R.string.STATE_DO_VERIFIED),
        PURCHASE_HOLD("PURCHASE_HOLD", 29, R.string.STATE_PURCHASE_HOLD),
        PURCHASE_CANCELLED("PURCHASE_CANCELLED", 30, R.string.STATE_PURCHASE_CANCELLED),
        PURCHASE_ORDER_CANCELLED("PURCHASE_ORDER_CANCELLED", 31, R.string.STATE_PURCHASE_ORDER_CANCELLED),
        PURCHASE_TAINTED("PURCHASE_TAINTED", 32, R.string.STATE_PURCHASE_TAINTED),
        PURCHASE_COMPLETED("PURCHASE_COMPLETED", 33, R.string.STATE_PURCHASE_COMPLETED),
        PURCHASE_COMPLETED_DISB("PURCHASE_COMPLETED_DISB", 34, R.string.STATE_PURCHASE_COMPLETED_DISB);

        private final String mPurchaseStateName;
        private final int mPurchaseStateCode;
        private final int mResID;

        PurchaseStates(String purchaseStateName, int purchaseStateCode, int resID)
        {
            mPurchaseStateName = purchaseStateName;
            mPurchaseStateCode = purchaseStateCode;
            mResID = resID;
        }

        /**
         * Scans values() linearly in declaration order. Matching is exact and case-sensitive, so
         * "purchase_started" or a name with surrounding spaces yields INVALID_STATE, as does null,
         * because String.equals(null) is false.
         */
        public static PurchaseStates getState(String state)
        {
            for (PurchaseStates type : PurchaseStates.values())
            {
                if (type.equals(state))
                {
                    return type;
                }
            }
            return INVALID_STATE;
        }

        /**
         * Overloads rather than overrides Object.equals, so Java picks it only when the argument's
         * static type is String. A String held in an Object variable calls Enum.equals instead and
         * returns false.
         */
        public boolean equals(String state)
        {
            return this.getPurchaseStateName().equals(state);
        }

        /**
         * These codes are not on the same scale as ClientStates codes; e.g. PURCHASE_VERIFIED is
         * 26 here and 140 there.
         */
        public int getPurchaseStateCode()
        {
            return mPurchaseStateCode;
        }

        public String getPurchaseStateName()
        {
            return mPurchaseStateName;
        }

        /**
         * Returns the R.string id; ADDONS_VERIFIED uses STATE_OFFER_SELECTED, the same id as
         * OFFER_SELECTED.
         */
        public int getPurchaseStateString()
        {
            return mResID;
        }

    }
}
