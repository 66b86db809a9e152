/*
 * Declares the contact operations. Reads cover all contacts, a page chosen by limit and offset, an
 * observable LiveData, lookups by contact id, name search term or a from/to Long range, and the
 * notes for a contact. Writes cover inserting or updating contacts, overwriting one contact's note
 * fields by id, inserting notes, and deleting either all contacts or old records given a backup
 * date.
 */
package com.samsung.android.sure.merchant.presentation.view.room.dao;

import androidx.lifecycle.LiveData;

import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo;
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo;

import java.util.List;

public interface ContactInfoDao {
    List<ContactInfo> getContactDetail();

    List<ContactInfo> getContactDetail1(int limit, int offset);

    long[] insertContactDetail(ContactInfo... contactInfo);

    LiveData getContactDetail1();

    ContactInfo findContactDetailById(String contactId);

    void updateContactDetail(ContactInfo contactId);

    void
    updateContactNotesDetail(String nextAction, String previousAction, String actionStatus, String customerResponse, String interestedProducts, String comments, String notes_added_date_time, String id);

    long[] insertAddNotes(AddNotesInfo... AddNotes);

    void deleteContactInfo();

    void deleteOldRecords(String backupDate);

    List<ContactInfo> findContactByName(String searchTerm);

    List<ContactInfo> getContactDetailByDateRange(Long fromDate, Long toDate);

    List<AddNotesInfo> findContactNotesById(String contactId);

}
