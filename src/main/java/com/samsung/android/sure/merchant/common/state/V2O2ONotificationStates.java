/*
 * Maps the server's packed purchase state value to a string resource id for an O2O notification.
 * getStateDisplayString builds an O2OStateChart, asks it for the flag of the last update in the
 * given value, and looks that flag up in ClientStateToDisplayStringMap. Several flags share one
 * string, so the map groups stages. Both credit flags show the offers-presented text, and
 * KYC_FAILED and ONLINE_KYC show KYC initiated. KYC_SUCCESS and EMENDATE_REQUESTED show E-mandate
 * requested, and every stage from EMENDATE_INPROGRESS through PURCHASE_COMPLETED shows QR code
 * generated.
 */
package com.samsung.android.sure.merchant.common.state;

import com.samsung.android.sure.merchant.R;

import java.util.List;
import java.util.Map;

import unnamed.lz1;
import unnamed.mz1;

/**
 * class to hold Notification Status
 */
public class V2O2ONotificationStates {
    /**
     * Map for Purchase States vs String Values
     */
    public static final Map<FlagBasedServerStates.Flag,Integer> ClientStateToDisplayStringMap = new mz1<FlagBasedServerStates.Flag,Integer>()
           .b(FlagBasedServerStates.Flag.CREDIT_REQUESTED,  R.string.O2O_STATE_OFFERS_PRESENTED)
           .b(FlagBasedServerStates.Flag.CREDIT_VERIFIED, R.string.O2O_STATE_OFFERS_PRESENTED)
           .b(FlagBasedServerStates.Flag.KYC_FAILED, R.string.O2O_STATE_KYC_INITIATED)
           .b(FlagBasedServerStates.Flag.KYC_SUCCESS, R.string.O2O_STATE_E_MANDATE_REQUESTED)
           .b(FlagBasedServerStates.Flag.EMENDATE_REQUESTED, R.string.O2O_STATE_E_MANDATE_REQUESTED)
           .b(FlagBasedServerStates.Flag.EMENDATE_INPROGRESS, R.string.O2O_STATE_QR_CODE_GENERATED)
           .b(FlagBasedServerStates.Flag.EMENDATE_VERIFIED, R.string.O2O_STATE_QR_CODE_GENERATED)
           .b(FlagBasedServerStates.Flag.PURCHASE_DOWNPAYMENT, R.string.O2O_STATE_QR_CODE_GENERATED)
           .b(FlagBasedServerStates.Flag.PRE_DO_VERIFIED, R.string.O2O_STATE_QR_CODE_GENERATED)
           .b(FlagBasedServerStates.Flag.PURCHASE_VERIFIED, R.string.O2O_STATE_QR_CODE_GENERATED)
           .b(FlagBasedServerStates.Flag.PURCHASE_COMPLETED, R.string.O2O_STATE_QR_CODE_GENERATED)
           .b(FlagBasedServerStates.Flag.ONLINE_KYC,  R.string.O2O_STATE_KYC_INITIATED)
           .b(FlagBasedServerStates.Flag.PURCHASE_CANCELLED, R.string.STATE_PURCHASE_CANCELLED).a();

    /**
     * Function to get the purchase status
     * @param currentState - current purchase state
     * @return - string value of purchase state
     */
    public Integer getStateDisplayString(long currentState) {
        // A new chart is built on every call and nothing is kept between calls, so the method
        // holds no state of its own.
        PurchaseStateChart O2OServerStateChart = new O2OStateChart();
        // The chart reduces the whole packed state value to one Flag, because the map below is
        // keyed by a single flag and not by the raw value.
        FlagBasedServerStates.Flag localState = O2OServerStateChart.getLastUpdate(currentState);
        // Flags with no entry in the map give null, so callers must handle a null resource id;
        // examples are PURCHASE_STARTED, OFFLINE_KYC, ADDONS_VERIFIED and UNKNOWN. By contrast, a
        // state whose last update is KYC_SUCCESS gives the E-mandate-requested string.
        return ClientStateToDisplayStringMap.get(localState);
    }

    /**
     * class to hold o2o state chart
     */
    public static class O2OStateChart extends PurchaseStateChart {
        /**
         * function to bulid state chart
         * @return - list of state chart of java type State
         */
        @Override public List<State> buildStateChart() {
            // Lists the server flags in stage order, from PURCHASE_STARTED through the dispatch
            // and completion flags, ending with PURCHASE_CANCELLED, PURCHASE_TAINTED and UNKNOWN.
            // The three EMENDATE flags sit between NACH_VERIFIED and PRE_DO_PRESENTED.
            return new lz1<State>().a(from(FlagBasedServerStates.Flag.PURCHASE_STARTED))
                    .a(from(FlagBasedServerStates.Flag.CREDIT_REQUESTED))
                    .a(from(FlagBasedServerStates.Flag.CREDIT_VERIFIED))
                    .a(from(FlagBasedServerStates.Flag.ONLINE_KYC))
                    .a(from(FlagBasedServerStates.Flag.OFFLINE_KYC))
                    .a(from(FlagBasedServerStates.Flag.KYC_FAILED))
                    .a(from(FlagBasedServerStates.Flag.KYC_SUCCESS))
                    .a(from(FlagBasedServerStates.Flag.ADDONS_VERIFIED))
                    .a(from(FlagBasedServerStates.Flag.USER_SIGNOFF_COMPLETED))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_COMMIT))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_DOWNPAYMENT))
                    .a(from(FlagBasedServerStates.Flag.PRE_DO_VERIFIED))
                    .a(from(FlagBasedServerStates.Flag.NACH_RECEIVED))
                    .a(from(FlagBasedServerStates.Flag.NACH_INPROGRESS))
                    .a(from(FlagBasedServerStates.Flag.NACH_VERIFIED))
                    .a(from(FlagBasedServerStates.Flag.EMENDATE_REQUESTED))
                    .a(from(FlagBasedServerStates.Flag.EMENDATE_INPROGRESS))
                    .a(from(FlagBasedServerStates.Flag.EMENDATE_VERIFIED))
                    .a(from(FlagBasedServerStates.Flag.PRE_DO_PRESENTED))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_VERIFIED))
                    .a(from(FlagBasedServerStates.Flag.DO_VERIFIED))
                    .a(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_IMEI))
                    .a(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_SHIPPED))
                    .a(from(FlagBasedServerStates.Flag.ORDER_DISPATCH_DELIVERED))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_COMPLETED))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_COMPLETED_DISB))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_CANCELLED))
                    .a(from(FlagBasedServerStates.Flag.PURCHASE_TAINTED))
                    .a(from(FlagBasedServerStates.Flag.UNKNOWN)).b();
        }
    }
}
