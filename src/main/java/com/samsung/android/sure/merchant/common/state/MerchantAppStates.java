/*
 * Lists client-side purchase states, each with a name string used for lookup, a numeric code and a
 * display string resource id; getState resolves a name to its constant.
 */
package com.samsung.android.sure.merchant.common.state;

import com.samsung.android.sure.merchant.R;

public class MerchantAppStates
{
    private static final String TAG = "ServerStates";

    public enum ClientStates
    {
        /**
         * getState returns this when no name matches.
         */
        INVALID_STATE("INVALID_STATE", -1, R.string.STATE_INVALID_STATE),
        PURCHASE_STARTED("PURCHASE_STARTED", 10, R.string.STATE_PURCHASE_STARTED),
        /**
         * OTP_VERIFIED shares code 10 with PURCHASE_STARTED, and other codes repeat too (110
         * twice, 50 three times), so a code does not identify a single state.
         */
        OTP_VERIFIED("OTP_VERIFIED", 10, R.string.STATE_OTP_VERIFIED),
        MULTI_FINANCIER_INITIATE_SUCCESS("MULTI_FINANCIER_INITIATE_SUCCESS", 15, R.string.STATE_MULTI_FINANCIER_INITIATE_SUCCESS),
        USER_INFO_UPDATED("USER_INFO_UPDATED", 20, R.string.STATE_USERINFO_UPDATED),
        CONSENT_OTP_VERIFIED("CONSENT_OTP_VERIFIED", 22, R.string.STATE_OTP_VERIFIED),
        /**
         * The lookup name differs from the constant name here, as it also does for
         * HDB_WEB_E_SIGN_DONE and INVOICE_SUBMITTED, so getState("KYC_PROCESS_COMPLETED") returns
         * this constant while getState("KYC_WEB_JOURNEY_COMPLETED") returns INVALID_STATE.
         */
        KYC_WEB_JOURNEY_COMPLETED("KYC_PROCESS_COMPLETED", 24, R.string.STATE_WEB_KYC_JOURNEY_COMPLETED),
        USER_INFO_UPDATED_AXIO("USER_INFO_UPDATED_AXIO", 25, R.string.STATE_USERINFO_UPDATED),
        DKYC_REQUESTED("DKYC_REQUESTED", 30, R.string.STATE_DKYC_REQUESTED),
        AADHAAR_VERIFIED("AADHAAR_VERIFIED", 40, R.string.STATE_AADHAAR_VERIFIED),
        ADDRESS_SUBMITTED("ADDRESS_SUBMITTED", 50, R.string.STATE_ADDRESS_SUBMITTED),
        DELIVERY_ADDRESS_SUBMITTED("DELIVERY_ADDRESS_SUBMITTED", 51, R.string.STATE_ADDRESS_SUBMITTED),
        CREDIT_REQUESTED("CREDIT_REQUESTED", 60, R.string.STATE_CREDIT_REQUESTED),
        OFFER_SELECTED("OFFER_SELECTED", 70, R.string.STATE_OFFER_SELECTED),
        OFFER_VERIFIED("OFFER_VERIFIED", 80, R.string.STATE_OFFER_VERIFIED),
        ADDONS_VERIFIED("ADDONS_VERIFIED", 90, R.string.STATE_OFFER_VERIFIED),
        INITIAL_AGREEMENT_COMMIT("INITIAL_AGREEMENT_COMMIT", 95, R.string.STATE_OFFER_VERIFIED),
        BANK_DETAILS_SUBMITTED("BANK_DETAILS_SUBMITTED", 100, R.string.STATE_OFFER_SELECTED),
        KFS_COMPLETED("KFS_COMPLETED", 101, R.string.STATE_KFS_COMPLETED),
        HDB_WEB_E_SIGN_DONE("HDB_E_SIGN_DONE", 105, R.string.STATE_HDB_E_SIGN_COMPLETED),
        USER_SIGN_DONE("USER_SIGN_DONE", 110, R.string.STATE_USER_SIGNOFF_COMPLETED),
        REPEAT_USER_SIGN_DONE("REPEAT_USER_SIGN_DONE", 110, R.string.STATE_USER_SIGNOFF_COMPLETED),
        PRE_DO_VERIFIED("PRE_DO_VERIFIED", 120, R.string.STATE_PRE_DO_VERIFIED),
        NACH_RECEIVED("NACH_RECEIVED", 130, R.string.STATE_NACH_RECEIVED),
        INVOICE_SUBMITTED("INVOICE_DONE", 131, R.string.INVOICE_DONE),
        PURCHASE_VERIFIED("PURCHASE_VERIFIED", 140, R.string.STATE_PURCHASE_VERIFIED),

        PURCHASE_COMPLETED_DISB_PENDING("PURCHASE_COMPLETED_DISB_PENDING", 150, R.string.STATE_PURCHASE_COMPLETED),
        PURCHASE_COMPLETED("PURCHASE_COMPLETED", 160, R.string.STATE_PURCHASE_COMPLETED_DISB),

        /**
         * It is declared after the completed states, but its code of 50 places it beside
         * ADDRESS_SUBMITTED, so declaration order and code order differ.
         */
        KFS_REQUESTED("KFS_REQUESTED", 50, R.string.CHOLA_KFS),

        INVOICE_REQUESTED("INVOICE_REQUESTED", 50, R.string.INVOICE_REQUESTED);


        private final String mPurchaseStateName;
        private final int mPurchaseStateCode;
        private final int mResID;

        ClientStates(String purchaseStateName, int purchaseStateCode, int resID)
        {
            mPurchaseStateName = purchaseStateName;
            mPurchaseStateCode = purchaseStateCode;
            mResID = resID;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose name string
         * equals the argument exactly, case included; a null or unknown name falls through to
         * INVALID_STATE.
         */
        public static ClientStates getState(String state)
        {
            for (ClientStates type : ClientStates.values())
            {
                if (type.equals(state))
                {
                    return type;
                }
            }
            return INVALID_STATE;
        }

        /**
         * Overloads rather than overrides Object.equals, so comparing two constants with equals
         * still uses identity.
         */
        public boolean equals(String state)
        {
            return this.getPurchaseStateName().equals(state);
        }

        public int getPurchaseStateCode()
        {
            return mPurchaseStateCode;
        }

        public String getPurchaseStateName()
        {
            return mPurchaseStateName;
        }

        /**
         * Returns the R.string id; several states share one, e.g. ADDONS_VERIFIED and
         * INITIAL_AGREEMENT_COMMIT both use STATE_OFFER_VERIFIED.
         */
        public int getPurchaseStateString()
        {
            return mResID;
        }

    }
}
