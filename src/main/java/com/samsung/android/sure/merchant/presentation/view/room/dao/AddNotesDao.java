/*
 * Declares the contact-note operations: a bulk insert that returns row ids, and a lookup of all
 * notes for one contact id.
 */
package com.samsung.android.sure.merchant.presentation.view.room.dao;

import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo;

import java.util.List;

public interface AddNotesDao {
  long[] insertAddNotes(AddNotesInfo... AddNotes);

  List<AddNotesInfo> getAddNotes(String id);
}
