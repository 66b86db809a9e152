/*
 * Holds the data for one cart request: a SKU code, a list of add-on strings and a list of weighted
 * add-on entries, all set once in the constructor and read through getters.
 */
package com.samsung.android.sure.merchant.presentation.view.fragment.purchase.offer;

import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;

import java.util.ArrayList;

public class CartApiRequest {
    private ArrayList<String> addonList;

    private String skuCode;

    private ArrayList<OrderAddonInfo> weightedAddons;

    public CartApiRequest(ArrayList<String> addonList, String skuCode, ArrayList<OrderAddonInfo> weightedAddons) {
       this.addonList = addonList;
       this.skuCode = skuCode;
       this.weightedAddons = weightedAddons;
    }

    /**
     * A null list is returned as a new empty list, so callers can iterate without checking.
     * Anything added to that empty list is not kept.
     */
    public ArrayList<String> getAddonList() {
        if(addonList==null)
            return new ArrayList<>();
        return addonList;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public ArrayList<OrderAddonInfo> getWeightedAddons() {
        if(weightedAddons==null)
            return new ArrayList<>();
        return weightedAddons;
    }
}
