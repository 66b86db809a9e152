/*
 * Holds one notification record that Gson fills from JSON. In NotificationPayload.Message it is
 * read from the o2oDetails object. Each annotated field maps to a camelCase key, and the getters
 * and setters only read or write single fields, with no checks. Flags such as isExpired and
 * isRead, and all dates, are kept as strings. It implements Serializable, so instances can pass
 * through Java serialization as long as every field stays serializable.
 */
package com.samsung.android.sure.merchant.presentation.view.room.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Notifications implements Serializable {

    @SerializedName("model")
    private String model;

    @SerializedName("notificationType")
    private String notificationType;

    @SerializedName("email")
    private String email;

    @SerializedName("promoterCode")
    private String promoterCode;

    @SerializedName("phoneNumber")
    private String phoneNumber;

    @SerializedName("source")
    private String source;

    @SerializedName("createdDate")
    private String createdDate;

    /**
     * expiryDate and endDate are separate keys, and the class never relates them to each other or
     * to isExpired.
     */
    @SerializedName("expiryDate")
    private String expiryDate;

    @SerializedName("campaignId")
    private String campaignId;

    @SerializedName("status")
    private String status;

    @SerializedName("title")
    private String title;

    /**
     * The image URL is stored exactly as received, and nothing here checks that it is well formed.
     */
    @SerializedName("imageUrl")
    private String imageUrl;

    @SerializedName("body")
    private String body;

    /**
     * Colors arrive as strings and are not parsed here, so a malformed value fails only where it
     * is converted.
     */
    @SerializedName("backgroundColor")
    private String backgroundColor;

    @SerializedName("textColor")
    private String textColor;

    @SerializedName("buttonText")
    private String buttonText;

    @SerializedName("buttonColor")
    private String buttonColor;

    /**
     * Like imageUrl, kept verbatim, with no format or scheme check.
     */
    @SerializedName("actionUrl")
    private String actionUrl;

    /**
     * A string, not a boolean, so checks must compare the exact text sent; Gson's string adapter
     * also reads a JSON true or false into this field as the text "true" or "false".
     */
    @SerializedName("isExpired")
    private String isExpired;

    /**
     * Same string rule as isExpired, and the two flags are set independently.
     */
    @SerializedName("isRead")
    private String isRead;

    @SerializedName(value = "name")
    private String name;

    @SerializedName(value = "purchaseId")
    private String purchaseId;

    /**
     * A primitive long, so if the lastRefreshTime key is missing it is left at 0, and a value of 0
     * cannot be told apart from an absent one; the unit of the number is not fixed here.
     */
    @SerializedName(value = "lastRefreshTime")
    private long lastRefreshTime;

    @SerializedName("endDate")
    private String endDate;

    private int id;

    public String getActionUrl() {
        return actionUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBody() {
        return body;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getEmail() {
        return email;
    }

    public String getEndDate() {

        return endDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public String getIsRead() {
        return isRead;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPromoterCode() {
        return promoterCode;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public String getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * Accepts any int without a range or uniqueness check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    /**
     * Accepts any long, including 0 and negative values, with no range check.
     */
    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPromoterCode(String promoterCode) {
        this.promoterCode = promoterCode;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
