/*
 * Mutable summary of the add-ons picked for a purchase. It holds asset cost, EMI, down payment and
 * interest figures, the OrderAddonInfo entries and a SelectedAddonDetails list for each add-on.
 * Setters store numbers and list references as given. Nothing here recomputes the figures from the
 * lists, so callers must keep them consistent.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import com.samsung.android.sure.merchant.domain.model.order.OrderAddonInfo;

import java.util.List;

public class SelectedAddOnInfo {

    /**
     * The figures default to 0 and both lists to null, so a caller must null-check the lists
     * before iterating when they were never set.
     */
    private float assetCost = 0;
    private float emi = 0;
    private float downPayment = 0;
    private float interest = 0;
    private List<OrderAddonInfo> accessoriesAddOnsList;
    private List<SelectedAddonDetails> acessoriesIndividualDetails;


    public List<OrderAddonInfo> getAccessoriesAddOnsList() {
        return accessoriesAddOnsList;
    }

    public void setAccessoriesAddOnsList(List<OrderAddonInfo> accessoriesAddOnsList) {
        this.accessoriesAddOnsList = accessoriesAddOnsList;
    }

    /**
     * The accessors are named for individualAddonDetails while the field is
     * acessoriesIndividualDetails, so JavaBeans tools see the property as individualAddonDetails.
     */
    public List<SelectedAddonDetails> getIndividualAddonDetails() {
        return  acessoriesIndividualDetails;
    }

    public void setIndividualAddonDetails(List<SelectedAddonDetails> addonList) {
        this.acessoriesIndividualDetails = addonList;
    }

    public float getAssetCost() {
        return assetCost;
    }

    public void setAssetCost(float assetCost) {
        this.assetCost = assetCost;
    }

    public float getEmi() {
        return emi;
    }

    public void setEmi(float emi) {
        this.emi = emi;
    }

    public float getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(float downPayment) {
        this.downPayment = downPayment;
    }

    public float getInterest() {
        return interest;
    }

    public void setInterest(float interest) {
        this.interest = interest;
    }
}
