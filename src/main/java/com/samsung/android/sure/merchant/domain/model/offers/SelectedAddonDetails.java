/*
 * Mutable display record for one add-on, holding its asset cost, image URL and name. The strings
 * default to empty and the cost to 0, so a fresh instance can be shown without null checks.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

public class SelectedAddonDetails {

    private float assetCost = 0;
    private String imageUrl = "";
    private String addonName = "";

    public String getAddonName() {
        return addonName;
    }

    public void setAddonName(String addonName) {
        this.addonName = addonName;
    }

    public float getAssetCost() {
        return assetCost;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setAssetCost(float assetCost) {
        this.assetCost = assetCost;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
