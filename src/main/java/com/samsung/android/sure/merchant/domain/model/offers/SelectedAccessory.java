/*
 * Mutable holder for one accessory chosen for a purchase. It keeps the add-on id and type, the
 * cost figures (asset cost, EMI, down payment, discount), a display name and image, the model
 * code, the selected SKU and its position, and the unit's serial number and IMEI. Getters and
 * setters store and return values as given, with no validation or derived values, so every figure
 * is whatever a caller last set.
 */
package com.samsung.android.sure.merchant.domain.model.offers;

public class SelectedAccessory {
    private String addonId;
    private String addonType;
    /**
     * The cost figures start at 0, so an accessory that was never priced reads 0 and cannot be
     * told apart from one set to 0.
     */
    private float assetCost = 0;
    private float emi = 0;
    private float downPayment = 0;
    private float discount = 0;
    /**
     * accessoryName starts as an empty string, so it can be shown or concatenated without a null
     * check; the other String fields stay null until set.
     */
    private String accessoryName = "";
    private String imageUrl;
    private String modelCode;
    /**
     * A primitive int, so it reads 0 before any setSkuSelectedPosition call, the same as an
     * explicitly stored 0.
     */
    private int  skuSelectedPosition;
    private String sku;
    private String serialNo;
    /**
     * The upper-case field and the getIMEI/setIMEI accessors give JavaBeans tools the property
     * name IMEI, unchanged.
     */
    private String IMEI;

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getSkuSelectedPosition() {
        return skuSelectedPosition;
    }

    /**
     * The position is stored as given; negative or out-of-range values are not rejected.
     */
    public void setSkuSelectedPosition(int position) {
        this.skuSelectedPosition = position;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAccessoryName() {
        return accessoryName;
    }

    public void setAccessoryName(String accessoryName) {
        this.accessoryName = accessoryName;
    }


    public String getAddonId() {
        return addonId;
    }

    public void setAddonId(String addonId) {
        this.addonId = addonId;
    }

    public String getAddonType() {
        return addonType;
    }

    public void setAddonType(String addonType) {
        this.addonType = addonType;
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
}
