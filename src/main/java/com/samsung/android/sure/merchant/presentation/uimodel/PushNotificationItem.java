/*
 * A mutable bean with eleven String fields, each with a plain getter and setter, and two derived
 * getters. Nothing is validated: any field may be null, and the setters store exactly what they
 * are given. The display fallbacks are worked out at read time, not when a field is set. So
 * changing the body or image URL later changes what the display getters return.
 */
package com.samsung.android.sure.merchant.presentation.uimodel;

/**
 * One push campaign item as PushCampaignHelper keeps it in its JSON queue (Gson reads and writes
 * the field names). The type is NOTIFICATION, MESSAGE or BANNER; endDate is
 * yyyy-MM-dd'T'HH:mm:ss. The display getters give what a screen shows: the body, or the title
 * when there is no body, and the image URL, or null when it is blank.
 */
public class PushNotificationItem {

    /**
     * Kept as raw text. Nothing here checks it against the three known types.
     */
    private String type;
    private String campaignId;
    /**
     * Stored as text. Nothing in this class parses or compares it.
     */
    private String endDate;
    private String actionUrl;
    private String title;
    private String body;
    private String imageUrl;
    private String backgroundColor;
    private String textColor;
    private String buttonText;
    private String buttonColor;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getDisplayText() {
        // Whitespace-only counts as missing, so a body of "   " yields the title, which may itself
        // be null. A non-blank body is returned untrimmed.
        return body == null || body.trim().isEmpty() ? title : body;
    }

    public String getDisplayImageUrl() {
        // Unlike the text, the URL comes back trimmed, so " a.png " becomes "a.png". Both "" and "
        // " give null.
        return imageUrl == null || imageUrl.trim().isEmpty() ? null : imageUrl.trim();
    }
}
