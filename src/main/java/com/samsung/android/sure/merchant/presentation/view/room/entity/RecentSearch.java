/*
 * Holds four values with plain getters and setters and no logic; Gson reads and writes the fields
 * under the names in SerializedName, so the JSON keys are contact_id and contact_name while the
 * Java names stay camelCase.
 */
package com.samsung.android.sure.merchant.presentation.view.room.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the recent_searches table: a contact picked from a search, with the time it was
 * picked (createdDate, a timestamp kept as text).
 */
public class RecentSearch {

    /**
     * Has no SerializedName, so Gson uses the field name id; it stays 0 until set.
     */
    private int id;

    @SerializedName(value = "createdDate")
    private String createdDate;

    @SerializedName(value = "contact_id")
    private String contactId;

    @SerializedName(value = "contact_name")
    private String contactName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
