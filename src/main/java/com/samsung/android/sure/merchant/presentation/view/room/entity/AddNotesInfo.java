/*
 * Holds one note about a contact as a plain bean that Gson maps to JSON. Each annotated field is
 * bound to a snake_case key through @SerializedName. The getters and setters only read or write
 * one field each and do no checks. Dates and statuses stay as raw strings, so any parsing or
 * checking happens where the values are used.
 */
package com.samsung.android.sure.merchant.presentation.view.room.entity;

import com.google.gson.annotations.SerializedName;

public class AddNotesInfo {

    @SerializedName(value = "contact_id")
    private String contactId;

    @SerializedName(value = "action_status")
    private String actionStatus;

    @SerializedName(value = "interested_products")
    private String interestedProducts;

    @SerializedName(value = "customer_response")
    private String customerResponse;

    @SerializedName(value = "comments")
    private String comments;

    @SerializedName(value = "next_action")
    private String nextAction;

    /**
     * The JSON key names a schedule reminder date and time, while the Java name is shorter, so
     * search for both names when changing this value.
     */
    @SerializedName(value = "action_schedule_reminder_date_time")
    private String actionDateTime;

    @SerializedName(value = "notes_added_date_time")
    private String notesAddedDateTime;

    /**
     * Kept next to actionStatus so the earlier status goes along with the new one; this class
     * never copies one into the other.
     */
    @SerializedName(value = "previous_action_status")
    private String previousActionStatus;

    private int id;

    public String getContactId() {
        return contactId;
    }

    public String getActionStatus() {
        return actionStatus;
    }

    public String getInterestedProducts() {
        return interestedProducts;
    }

    public String getCustomerResponse() {
        return customerResponse;
    }

    public String getComments() {
        return comments;
    }

    public String getNextAction() {
        return nextAction;
    }

    public String getActionDateTime() {
        return actionDateTime;
    }

    public String getNotesAddedDateTime() {
        return notesAddedDateTime;
    }

    public String getPreviousActionStatus() {
        return previousActionStatus;
    }

    public int getId() {
        return id;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }

    public void setInterestedProducts(String interestedProducts) {
        this.interestedProducts = interestedProducts;
    }

    public void setCustomerResponse(String customerResponse) {
        this.customerResponse = customerResponse;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setNextAction(String nextAction) {
        this.nextAction = nextAction;
    }

    public void setActionDateTime(String actionDateTime) {
        this.actionDateTime = actionDateTime;
    }

    public void setNotesAddedDateTime(String notesAddedDateTime) {
        this.notesAddedDateTime = notesAddedDateTime;
    }

    public void setPreviousActionStatus(String previousActionStatus) {
        this.previousActionStatus = previousActionStatus;
    }

    /**
     * Accepts any int, including 0 and negative values, and does not check that it is unique.
     */
    public void setId(int id) {
        this.id = id;
    }
}
