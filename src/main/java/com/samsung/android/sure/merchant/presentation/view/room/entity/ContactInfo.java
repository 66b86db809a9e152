/*
 * Describes one contact record as a bean that Gson maps to JSON. Every field carries a
 * @SerializedName that binds it to a snake_case key, and each getter and setter pair reads or
 * writes exactly one field. Most values, including credit limit, model price and the notify flag,
 * are kept as strings, so their numeric or boolean meaning is left to callers. The two timestamps
 * are boxed Long values: they stay null when the JSON leaves them out and must be null-checked
 * before unboxing.
 */
package com.samsung.android.sure.merchant.presentation.view.room.entity;

import com.google.gson.annotations.SerializedName;

public class ContactInfo{


    @SerializedName(value = "contact_id")
    private String contactId;

    @SerializedName(value = "user_id")
    private String userId;

    @SerializedName(value = "action")
    private String action;

    @SerializedName(value = "action_status")
    private String actionStatus;

    /**
     * A string, not a boolean, so the JSON may carry any text here and checks must compare the
     * exact value sent.
     */
    @SerializedName(value = "is_contact_notify")
    private String isContactNotify;

    /**
     * The Java name drops the contact_ prefix of the key contact_customer_response; AddNotesInfo
     * holds a field of the same name under the key customer_response.
     */
    @SerializedName(value = "contact_customer_response")
    private String customerResponse;

    @SerializedName(value = "contact_name")
    private String contactName;

    @SerializedName(value = "nbfc_name")
    private String nbfcName;

    /**
     * Held as text, so separators or decimals come through unchanged, and any arithmetic needs an
     * explicit parse, which throws on non-numeric input.
     */
    @SerializedName("contact_credit_limit")
    private String creditLimit;

    @SerializedName("model_price")
    private String modelPrice;

    @SerializedName("interested_products")
    private String interestedProducts;

    @SerializedName("previous_action_status")
    private String previousActionStatus;

    /**
     * The field name mobile is bound to the key mobile_number, so renaming the field leaves the
     * JSON unchanged but editing the annotation does not.
     */
    @SerializedName(value = "mobile_number")
    private String mobile;

    /**
     * A schedule date kept as a raw string; this class fixes no format for it.
     */
    @SerializedName("action_schedule_date")
    private String actionScheduleDate;

    /**
     * A boxed Long, so a missing timestamp key leaves null, and using getTimestamp() where a
     * primitive long is expected then throws NullPointerException on unboxing.
     */
    @SerializedName(value = "timestamp")
    private Long timestamp;

    /**
     * Same boxed rule as timestamp: it is null when contact_created_timestamp is absent from the
     * JSON.
     */
    @SerializedName(value = "contact_created_timestamp")
    private Long contactCreatedTimestamp;

    @SerializedName(value = "contact_action_comment")
    private String contactActionComment;

    /**
     * Stored as text without checks; Notifications holds a field with the same name under the
     * camelCase key purchaseId.
     */
    @SerializedName(value = "purchase_id")
    private String purchaseId;

    public String getContactId() {
        return contactId;
    }


    public String getUserId() {
        return userId;
    }

    public String getAction() {
        return action;
    }

    public String getActionStatus() {
        return actionStatus;
    }

    public String getIsContactNotify() {
        return isContactNotify;
    }

    public String getCustomerResponse() {
        return customerResponse;
    }

    public String getContactName() {
        return contactName;
    }

    public String getNbfcName() {
        return nbfcName;
    }

    public String getCreditLimit() {
        return creditLimit;
    }

    public String getModelPrice() { return modelPrice; }

    public String getInterestedProducts() { return interestedProducts; }

    public String getPreviousActionStatus() { return previousActionStatus; }

    public String getMobile() {
        return mobile;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Long getContactCreatedTimestamp() {
        return contactCreatedTimestamp;
    }

    public String getContactActionComment() {
        return contactActionComment;
    }

    public String getActionScheduleDate() {
        return actionScheduleDate;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    //Setter Methods
    public void setContactId(String contactId) {
        this.contactId = contactId;
    }


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setIsContactNotify(String isContactNotify) {
        this.isContactNotify = isContactNotify;
    }

    public void setCustomerResponse(String customerResponse) {
        this.customerResponse = customerResponse;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setNbfcName(String nbfcName) {
        this.nbfcName = nbfcName;
    }

    public void setCreditLimit(String creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setModelPrice(String modelPrice) { this.modelPrice = modelPrice; }

    public void setInterestedProducts(String interestedProducts) { this.interestedProducts = interestedProducts; }

    public void setPreviousActionStatus(String previousActionStatus) { this.previousActionStatus = previousActionStatus; }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setContactCreatedTimestamp(Long contactCreatedTimestamp) {
        this.contactCreatedTimestamp = contactCreatedTimestamp;
    }

    public void setContactActionComment(String contactActionComment) {
        this.contactActionComment = contactActionComment;
    }

    public void setActionScheduleDate(String actionScheduleDate) {
        this.actionScheduleDate = actionScheduleDate;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }
}
