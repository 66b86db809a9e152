/*
 * Mutable holder that pairs an accessory's type, name and model code with a list of AddOn entries
 * and a selection recorded both as a SKU and as a position.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

import java.util.List;

public class Accessory {
    private String addonType;
    private String name;
    private String selectedSku;
    private String modelCode;
    /**
     * Defaults to 0 until set; nothing in this class keeps it in step with selectedSku or with the
     * size of addOnList.
     */
    private int selectedSKUPosition;
    private List<AddOn> addOnList;

    public String getAddonType() {
        return addonType;
    }

    public void setAddonType(String addonType) {
        this.addonType = addonType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSelectedSku() {
        return selectedSku;
    }

    /**
     * The parameter is named sku, but it sets selectedSku.
     */
    public void setSelectedSku(String sku) {
        this.selectedSku = sku;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public int getSelectedSKUPosition() {
        return selectedSKUPosition;
    }

    public void setSelectedSKUPosition(int selectedSKUPosition) {
        this.selectedSKUPosition = selectedSKUPosition;
    }

    public List<AddOn> getAddOnList() {
        return addOnList;
    }

    public void setAddOnList(List<AddOn> addOnList) {
        this.addOnList = addOnList;
    }
}
