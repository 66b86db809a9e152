/*
 * Wraps one ClientStates value so it can key a hash map, with equality by the wrapped constant and
 * a hash taken from its purchase state code.
 */
package com.samsung.android.sure.merchant.common.state;

public class ClientState
{


    MerchantAppStates.ClientStates clientState;

    public ClientState(MerchantAppStates.ClientStates state)
    {
        clientState = state;
    }

    @Override
    public boolean equals(Object obj)
    {
        return (obj instanceof ClientState) && (clientState == ((ClientState) obj).getClientState());
    }

    public MerchantAppStates.ClientStates getClientState()
    {
        return clientState;
    }

    /**
     * Distinct states can share a code, e.g. PURCHASE_STARTED and OTP_VERIFIED both hash to 10;
     * they collide but remain unequal.
     */
    @Override
    public int hashCode()
    {
        return clientState.getPurchaseStateCode();
    }

    public void setClientState(MerchantAppStates.ClientStates state)
    {
        clientState = state;
    }
}
