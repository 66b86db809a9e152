/*
 * Mutable holder for one financier option: name, float interest rate, add-on list, accessory
 * bundle list, promotion strings and a selection flag.
 */
package com.samsung.android.sure.merchant.domain.model.purchase.nbfcselector;

import java.util.List;

public class FinancierData {
    public String name;
    public float interestRate;
    public List<AddOnData> addOnList;
    public List<AccessoriesData> bundleList;
    public List<String> promotionList;
    public boolean isSelected;
    public FinancierData(String name, float interestRate, List<AddOnData> addOnList, List<AccessoriesData> bundleList, List<String> promotionList, boolean isSelected)
    {
        this.name = name;
        this.interestRate = interestRate;
        // The lists are stored by reference, so later changes made through the caller's lists show
        // up here.
        this.addOnList = addOnList;
        this.bundleList = bundleList;
        this.promotionList = promotionList;
        this.isSelected = isSelected;
    }


}
