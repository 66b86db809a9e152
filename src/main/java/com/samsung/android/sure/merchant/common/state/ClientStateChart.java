/*
 * Abstract base for a client state chart: the constructor stores whatever the subclass's
 * buildStateChart returns as the ClientState-to-class map. Subclasses also turn a PurchaseFullRes
 * into a ClientStates and supply the server chart, the display string ids and the staged view
 * classes.
 */
package com.samsung.android.sure.merchant.common.state;

import com.samsung.android.sure.merchant.domain.model.purchase.PurchaseFullRes;

import java.util.List;
import java.util.Map;

public abstract class ClientStateChart
{
    private final static String TAG = ClientStateChart.class.getSimpleName();

    Map<ClientState, Class> chart;

    public ClientStateChart()
    {
        // buildStateChart runs from this base constructor, before any subclass field initializers,
        // so it must not read subclass fields.
        setChart(buildStateChart());
    }

    /**
     * Returns a fresh wrapper on each call, which still finds chart entries because ClientState
     * compares by the wrapped value.
     */
    public ClientState from(MerchantAppStates.ClientStates state)
    {
        return new ClientState(state);
    }

    public abstract MerchantAppStates.ClientStates convertToClientState(PurchaseFullRes purchaseFullRes);

    public abstract PurchaseStateChart getServerStateChart();

    public abstract Map<ClientState, Class> buildStateChart();

    public abstract Integer getStateDisplayString(MerchantAppStates.ClientStates state);

    public abstract List<Class> getStagedViewNames();

    public Map<ClientState, Class> getChart()
    {
        return chart;
    }

    public void setChart(Map<ClientState, Class> chart)
    {
        this.chart = chart;
    }
}
