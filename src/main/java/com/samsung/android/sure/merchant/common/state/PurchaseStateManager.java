/*
 * Chooses the client state chart for a purchase and drives screen navigation from it, plus a few
 * string checks about disbursal holds. A process-wide singleton keeps the current
 * PurchaseStateCycle, which wraps the chosen ClientStateChart. The expected order is: build a
 * chart with getStateChartForPurchase or getO2OPurchaseChart, wrap it in a cycle, and store it
 * with setCurrentStateCycle. Only after that can launchNextFragment show a screen; with no cycle
 * set it closes the activity. Chart selection tries the partner tag, then the purchase type, then
 * the offer type, then a fixed default, and creates the chosen class reflectively. The current
 * client state is read from DeviceInfo, not from the cycle.
 */
package com.samsung.android.sure.merchant.common.state;

import android.text.TextUtils;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.domain.model.offers.OfferType;
import com.samsung.android.sure.merchant.domain.model.purchase.OfferIdType;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;
import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseType;
import com.samsung.android.sure.merchant.presentation.view.BaseActivity;

import java.lang.reflect.Method;
import java.util.Map;

import unnamed.Logger;
import unnamed.AppPreferences;
import unnamed.BaseFragment;
import unnamed.DeviceInfo;
import unnamed.PurchaseOfferMappings;
import unnamed.MapBuilder;

public class PurchaseStateManager
{
    private static final String TAG = "PurchaseStateManager";
    public final static String PENDING = NameBasedServerStates.PENDING_STATES_TO_BE_FETCHED;
    /**
     * COMPLETED holds the server name PURCHASE_COMPLETED_DISB and DISBURSE_PENDING holds
     * PURCHASE_COMPLETED. This matches V1TVSStateChart.convertToClientState, which maps the server
     * state PURCHASE_COMPLETED to client PURCHASE_COMPLETED_DISB_PENDING and
     * PURCHASE_COMPLETED_DISB to client PURCHASE_COMPLETED.
     */
    public final static String COMPLETED = NameBasedServerStates.PurchaseStates.PURCHASE_COMPLETED_DISB.name();
    public final static String DISBURSE_PENDING = NameBasedServerStates.PurchaseStates.PURCHASE_COMPLETED.name();

    /**
     * Stays null until the first getInstance call creates it.
     */
    private static PurchaseStateManager mPurchaseStateManager = null;


    /**
     * One cycle is shared by every caller of the singleton; it stays null until
     * setCurrentStateCycle is called.
     */
    private PurchaseStateCycle mCurrentPurchaseStateCycle;

    private PurchaseStateManager()
    {
    }

    /**
     * The method is synchronized, so two threads making the first call at the same time cannot
     * each create an instance.
     */
    public synchronized static PurchaseStateManager getInstance()
    {
        if(mPurchaseStateManager == null)
            mPurchaseStateManager = new PurchaseStateManager();

        return mPurchaseStateManager;
    }

    public PurchaseStateCycle getCurrentStateCycle()
    {
        return mCurrentPurchaseStateCycle;
    }

    public void setCurrentStateCycle(PurchaseStateCycle mCurrentPurchaseStateCycle)
    {
        this.mCurrentPurchaseStateCycle = mCurrentPurchaseStateCycle;
    }

    /**
     * A holder that carries one chosen chart between screens; its field is public and can be
     * replaced by any caller.
     */
    public static class PurchaseStateCycle {
        public ClientStateChart mClientStateChart;
        public PurchaseStateCycle(ClientStateChart cpsc) {
            mClientStateChart = cpsc;
        }
    }

    /**
     * Both selection methods use this map when the response has no purchase type but does have an
     * offer. A type with no entry gives a null class, which makes newInstance throw, so the
     * V2StateChart fallback is used.
     */
    public static final Map<OfferType, Class> OfferTypeToStateChart = new MapBuilder()
            .put(OfferType.PHONE, V2StateChart.class)
            .put(OfferType.TABLET, V2StateChart.class)
            .put(OfferType.TELEVISION, V2TVStateChart.class)
            .put(OfferType.CE_TELEVISION_SECURE, V2TVStateChart.class)
            .put(OfferType.REFRIGERATOR, V2CEStateChart.class)
            .put(OfferType.WASHINGMACHINE, V2CEStateChart.class)
            .put(OfferType.AIRCONDITIONER, V2CEStateChart.class)
            .put(OfferType.MICROWAVE, V2CEStateChart.class)
            .put(OfferType.PROJECTOR, V2TVStateChart.class)
            .put(OfferType.SOUNDDEVICE, V2TVStateChart.class)
            .put(OfferType.DRYER, V2CEStateChart.class)
            .put(OfferType.VACUUMCLEANER, V2CEStateChart.class)
            .put(OfferType.AIRPURIFIER, V2CEStateChart.class)
            .put(OfferType.DISHWASHER, V2CEStateChart.class)
            .put(OfferType.MONITOR, V2TVStateChart.class)
            .put(OfferType.WATCH, V2WearableStateChart.class)
            .put(OfferType.BUDS, V2WearableStateChart.class)
            .put(OfferType.LAPTOP, V2LaptopStateChart.class)
            .put(OfferType.PREMIUM_MOBILE_SKU, V2ExpressCheckoutStateChart.class)
            .build();

    /**
     * Used only by getStateChartForPurchase; INSURANCE_GFE is not a key here.
     */
    public static final Map<PurchaseType, Class> PurchaseTypeToStateChart = new MapBuilder()
            .put(PurchaseType.NORMAL, V2StateChart.class)
            .put(PurchaseType.TABLET_LOAN, V2StateChart.class)
            .put(PurchaseType.CE_TELEVISION, V2TVStateChart.class)
            .put(PurchaseType.CE_TELEVISION_SECURE, V2TVStateChart.class)
            .put(PurchaseType.CE_REFRIGERATOR, V2CEStateChart.class)
            .put(PurchaseType.CE_WASHINGMACHINE, V2CEStateChart.class)
            .put(PurchaseType.CE_AIRCONDITIONER, V2CEStateChart.class)
            .put(PurchaseType.CE_MICROWAVE, V2CEStateChart.class)
            .put(PurchaseType.CE_PROJECTOR, V2TVStateChart.class)
            .put(PurchaseType.CE_SOUNDDEVICE, V2TVStateChart.class)
            .put(PurchaseType.CE_DRYER, V2CEStateChart.class)
            .put(PurchaseType.CE_VACUUMCLEANER, V2CEStateChart.class)
            .put(PurchaseType.CE_AIRPURIFIER, V2CEStateChart.class)
            .put(PurchaseType.CE_DISHWASHER, V2CEStateChart.class)
            .put(PurchaseType.CE_MONITOR, V2TVStateChart.class)
            .put(PurchaseType.WEARABLE_WATCH, V2WearableStateChart.class)
            .put(PurchaseType.WEARABLE_BUDS, V2WearableStateChart.class)
            .put(PurchaseType.CE_LAPTOP, V2LaptopStateChart.class)
            .put(PurchaseType.PREMIUM_MOBILE_SKU, V2ExpressCheckoutStateChart.class)
            .build();

    /**
     * Used only by getO2OPurchaseChart. Unlike the standard map it has an INSURANCE_GFE entry and
     * no CE_TELEVISION_SECURE entry, and most consumer-electronics types share V2O2OCEStateChart.
     */
    public static final Map<PurchaseType, Class> PurchaseTypeO2OStateChart = new MapBuilder()
            .put(PurchaseType.NORMAL, V2GFEO2OStateChart.class)
            .put(PurchaseType.INSURANCE_GFE, V2GFEO2OStateChart.class)
            .put(PurchaseType.TABLET_LOAN, V2GFEO2OStateChart.class)
            .put(PurchaseType.CE_TELEVISION, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_REFRIGERATOR, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_WASHINGMACHINE, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_AIRCONDITIONER, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_MICROWAVE, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_PROJECTOR, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_SOUNDDEVICE, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_DRYER, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_VACUUMCLEANER, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_AIRPURIFIER, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_DISHWASHER, V2O2OCEStateChart.class)
            .put(PurchaseType.CE_MONITOR, V2O2OCEStateChart.class)
            .put(PurchaseType.WEARABLE_WATCH, V2O2OWearableStateChart.class)
            .put(PurchaseType.WEARABLE_BUDS, V2O2OWearableStateChart.class)
            .put(PurchaseType.CE_LAPTOP, V2O2OCEStateChart.class)
            .put(PurchaseType.PREMIUM_MOBILE_SKU, V2ExpressCheckoutStateChart.class)
            .build();

    /**
     * The partner tag comes from the response, or from the device default when the response has
     * none. Example: tag "TVS" returns V1TVSStateChart whatever the purchase type is, and a
     * response with neither purchase type nor offer gets V2GFEO2OStateChart.
     */
    public ClientStateChart getO2OPurchaseChart(PurchaseFullRes ar)
    {
        String nbfcTag;
        if ((ar.nbfcTag()) != null)
        {
            nbfcTag = ar.nbfcTag().name();
        }
        else
        {
            nbfcTag = DeviceInfo.getInstance().getDefaultNbfcTag();
        }

        Class purchaseChart;
        ClientStateChart purchaseStateChart;

        if ("TVS".equals(nbfcTag))
        {
            purchaseStateChart = new V1TVSStateChart();
        }
        else
        {
            if(ar.data() != null && !TextUtils.isEmpty(ar.data().purchaseType()))
            {
                boolean isInsuranceGfe = false;
                // A null flagValue skips this check. When the tested bit is set, the INSURANCE_GFE
                // chart is used in place of the chart for the purchase type.
                if(ar.flagValue() != null && AppPreferences.getInstance().hasFlag(ar.flagValue().intValue(),16777216))
                {
                    isInsuranceGfe = true;
                }
                // The purchase type string goes to an OfferIdType, then to a PurchaseType through
                // the shared mapping table; the cast is needed because that table is untyped.
                PurchaseType purchaseType = (PurchaseType) PurchaseOfferMappings.offerIdTypePurchases.get(OfferIdType.fromValue(ar.data().purchaseType()));
                if(isInsuranceGfe)
                    purchaseChart = PurchaseTypeO2OStateChart.get(PurchaseType.INSURANCE_GFE);
                else
                    purchaseChart = PurchaseTypeO2OStateChart.get(purchaseType);
            }
            else if(ar.offer() != null)
            {
                purchaseChart = OfferTypeToStateChart.get(ar.offer().offerType());
            }
            else
            {
                purchaseChart = V2GFEO2OStateChart.class;
            }

            try
            {
                // newInstance needs a public no-argument constructor. Any failure, including a
                // null class from a missing key, is printed and replaced by V2StateChart, so this
                // method never returns null.
                purchaseStateChart = (ClientStateChart) purchaseChart.newInstance();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                purchaseStateChart = new V2StateChart();
            }
        }
        return purchaseStateChart;
    }

    /**
     * Gets the state chart for purchase.
     *
     * @param ar the ar
     * @return the state chart for purchase
     */
    public ClientStateChart getStateChartForPurchase (PurchaseFullRes ar)
    {
        String nbfcTag;
        if ((ar.nbfcTag()) != null)
        {
            nbfcTag = ar.nbfcTag().name();
        }
        else
        {
            nbfcTag = DeviceInfo.getInstance().getDefaultNbfcTag();
        }

        Class purchaseChart;
        ClientStateChart purchaseStateChart;

        if ("TVS".equals(nbfcTag))
        {
            purchaseStateChart = new V2TVSStateChart();
        }
        else if ("HDB".equals(nbfcTag))
        {
            purchaseStateChart = new V2HDBStateChart();
        }
        else
        {
            if(ar.data() != null && !TextUtils.isEmpty(ar.data().purchaseType()))
            {
                PurchaseType purchaseType = (PurchaseType) PurchaseOfferMappings.offerIdTypePurchases.get(OfferIdType.fromValue(ar.data().purchaseType()));
                purchaseChart = PurchaseTypeToStateChart.get(purchaseType);
            }
            else if(ar.offer() != null)
            {
                purchaseChart = OfferTypeToStateChart.get(ar.offer().offerType());
            }
            else
            {
                purchaseChart = V2StateChart.class;
            }

            try
            {
                purchaseStateChart = (ClientStateChart) purchaseChart.newInstance();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                purchaseStateChart = new V2StateChart();
            }
        }
        return purchaseStateChart;
    }

    /**
     * Checks if is pending for document kyc.
     *
     * @param purchaseState the purchase state
     * @return true, if is pending for document kyc
     */
    public boolean isPendingForDocumentKyc(String purchaseState) {
         return MerchantAppStates.ClientStates.DKYC_REQUESTED == MerchantAppStates.ClientStates.getState(purchaseState);
    }

    public boolean isAnyDisbursalHoldDocNeeded()
    {
        // True when DeviceInfo holds a non-empty hold-reason string; a null string counts as
        // empty.
        return  !TextUtils.isEmpty(DeviceInfo.getInstance().getDisbursalHoldReasons());
    }

    /**
     *  Returns true if current state is completed state
     *
     *  @param purchaseState the purchase state
     *  @return TRUE if purchase state is completed else FALSE
     */
    public boolean isCompletedPurchaseState(String purchaseState)
    {
        return MerchantAppStates.ClientStates.getState(purchaseState) == MerchantAppStates.ClientStates.PURCHASE_COMPLETED;
    }

    public boolean isDisbursalHoldDocNeeded(PurchaseOfferMappings.TvsDocumentType documentType)
    {
        //doc type uploaded
        String disbursalPendingSupportedDocList = DeviceInfo.getInstance().getDisbursalHoldReasons();
        // This is a substring match, so a document value that appears anywhere inside the stored
        // reason string counts as needed.
        if(disbursalPendingSupportedDocList.contains(documentType.getValue()))
        {
            return true;
        }
        return false;
    }

    public boolean isAlreadyCreditPresented(String s)
    {
        return false;
    }

    public boolean isPendingForAadhaarKyc(String s)
    {
        return false;
    }

    /**
     * Launches the required fragment based on the current state for this purchase
     *
     * @param activity Instance of current purchase activity
     */
    public void launchNextFragment(BaseActivity activity)
    {
        Logger.log(TAG, "Current ClientState Set = " + DeviceInfo.getInstance().getCurrentClientState());
        // The state is read fresh from DeviceInfo on each call, so the chart and the current state
        // are kept in separate places.
        MerchantAppStates.ClientStates purchaseState = MerchantAppStates.ClientStates.getState(DeviceInfo.getInstance().getCurrentClientState());

        Logger.log(TAG, "Current ClientState Complete = " + purchaseState.getPurchaseStateName());

        // Without a chart there is nothing to look the state up in, so the screen closes.
        if (getCurrentStateCycle() == null)
        {
            activity.finish();
            return;
        }

        // A state that is not in the chart gives a null class. getMethod then throws, the catch
        // logs it, and with no fragment to show the activity is closed.
        Class fragmentToLaunch = getCurrentStateCycle().mClientStateChart.getChart().get(new ClientState(purchaseState));

        BaseFragment fragment = null;
        try
        {
            // Finds a public no-argument method named getNewInstance and invokes it with a null
            // receiver, so it must be static. A missing method, a failed call or a result that is
            // not a BaseFragment all end in the catch and leave fragment null.
            Method getNewInstance = fragmentToLaunch.getMethod("getNewInstance");
            fragment = (BaseFragment) getNewInstance.invoke(null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        if (fragment == null)
        {
            activity.finish();
            return;
        }
        // Puts the chosen fragment into the frame_content container.
        activity.replaceFragment(fragment, R.id.frame_content);
    }

    public boolean isDisbursementQueueAtPartnerState(String oldState, String newState)
    {
        // True only when the old state maps to client PURCHASE_COMPLETED_DISB_PENDING and the new
        // state is null, empty, or "dedupe" after trimming and lower-casing. Example: " DeDupe "
        // gives true and "X" gives false. isEmpty short-circuits, so a null newState never reaches
        // trim.
        return isDisbursementState(oldState) &&
                (TextUtils.isEmpty(newState) || newState.trim().toLowerCase().equals("dedupe") || newState.trim().toLowerCase().equals("dedupe")) ? true : false;
    }

    public boolean isDisbursementState(String purchaseState)
    {
        return MerchantAppStates.ClientStates.getState(purchaseState) == MerchantAppStates.ClientStates.PURCHASE_COMPLETED_DISB_PENDING;
    }

    public String getDisbursalHoldReasonString(String oldState, String newState)
    {
        // Returns newState unchanged, without trimming, only when the old state is disbursal
        // pending and newState is neither empty nor "dedupe"; every other case returns null.
        // Example: old disbursal pending and new "X" returns "X".
        String result = null;
        if(isDisbursementState(oldState))
        {
            if (TextUtils.isEmpty(newState))
            {
                result = null;
            }
            else
            {

                if(newState.trim().toLowerCase().equals("dedupe") || newState.trim().toLowerCase().equals("dedupe"))
                {
                    result = null;

                } else
                {
                    result = newState;
                }

            }
        }

        return result;
    }

    public boolean isCurrentStateGreaterOrEqualTo(MerchantAppStates.ClientStates state)
    {
        String currentState = DeviceInfo.getInstance().getCurrentClientState();
        MerchantAppStates.ClientStates purchaseState = MerchantAppStates.ClientStates.getState(currentState);
        // Order is judged by getPurchaseStateCode alone, and an equal code counts as reached.
        if(purchaseState.getPurchaseStateCode() >= state.getPurchaseStateCode())
            return true;
        else
            return false;

    }

    public boolean isSupportedDisbursementUploadDocReason(String reason)
    {
        // A null or empty reason gives false. Otherwise the result is true when any of the five
        // TVS document values appears as a substring of the reason.
        if(!TextUtils.isEmpty(reason) &&
                (reason.contains(PurchaseOfferMappings.TvsDocumentType.TVS_INVOICE_DP_RECEIPT.getValue()) ||
                reason.contains(PurchaseOfferMappings.TvsDocumentType.TVS_ACH.getValue()) ||
                reason.contains(PurchaseOfferMappings.TvsDocumentType.TVS_BANK_FRONT_PAGE.getValue()) ||
                reason.contains(PurchaseOfferMappings.TvsDocumentType.TVS_OSV.getValue()) ||
                reason.contains(PurchaseOfferMappings.TvsDocumentType.TVS_KYC_DOC.getValue()))
                )
        {
            return true;
        }
        else
        {
            return false;
        }
    }


}
