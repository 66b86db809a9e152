/*
 * Stores and reads contact records and their notes in a local SQLite database through Room,
 * mapping rows of contact_detail to ContactInfo and rows of contact_notes to AddNotesInfo. Writes
 * go either through entity adapters that bind every column of an object (insert-or-replace, or
 * update matched on contact_id) or through shared prepared statements for one partial update and
 * two deletes, and all of these writes run inside a transaction. Reads take a pooled query, bind
 * arguments, walk the cursor and copy each column into a new object, keeping SQL NULL as Java
 * null, then close the cursor and return the query to the pool. One read instead returns LiveData
 * that reruns its query whenever contact_detail changes. The only shared state is the database
 * handle plus the adapters and statements built once in the constructor.
 */
package com.samsung.android.sure.merchant.presentation.view.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo;
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences the unchecked warnings that come from holding the entity adapters below as raw types
 * and calling their generic insert and update methods, along with deprecation warnings from
 * library calls used here; it has no effect at runtime.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactInfoDao_Impl implements ContactInfoDao {
  // Database handle passed in by the caller. Every statement, transaction, pooled query and the
  // invalidation tracker used for LiveData goes through it, so all adapters and statements below
  // are bound to this one instance.
  private final RoomDatabase __db;

  // Writes whole ContactInfo objects into contact_detail with INSERT OR REPLACE.
  // insertContactDetail is its only user here, and the adapter reuses one prepared statement
  // across a batch, rebinding all 18 placeholders for each object.
  private final EntityInsertionAdapter __insertionAdapterOfContactInfo;

  // Writes AddNotesInfo objects into contact_notes. Used only by insertAddNotes, where an id of 0
  // asks the database for a newly assigned id (see the nullif in its query).
  private final EntityInsertionAdapter __insertionAdapterOfAddNotesInfo;

  // Rewrites all 18 columns of the contact_detail row whose contact_id matches the object's
  // contact id. Used only by updateContactDetail.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfContactInfo;

  // Compiled once and shared. acquire hands the statement out and release must hand it back, which
  // updateContactNotesDetail does in a finally block. The statement changes only seven columns of
  // one contact and leaves the rest as stored.
  private final SharedSQLiteStatement __preparedStmtOfUpdateContactNotesDetail;

  // Shared statement that empties contact_detail. deleteContactInfo uses it with the same acquire
  // and release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteContactInfo;

  // Shared statement that deletes contacts created before a cutoff. deleteOldRecords uses it, and
  // its single placeholder is rebound on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldRecords;

  // Builds the three entity adapters and three shared statements against the given database. Each
  // one only stores its SQL text at this point, and nothing is read or written until a DAO method
  // runs. The bind code inside each adapter must keep its placeholder numbers aligned with the
  // column list in its own query.
  public ContactInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactInfo = new EntityInsertionAdapter<ContactInfo>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders pair up by position, so bind index 1 is action and index 18 is
        // nbfc_name; adding or reordering a column means changing both this list and the bind
        // calls below. With OR REPLACE, a row that clashes with an existing one on a uniqueness
        // constraint replaces that row outright. Any field the new object leaves null therefore
        // overwrites the stored value with NULL instead of keeping it.
        return "INSERT OR REPLACE INTO `contact_detail` (`action`,`contact_id`,`action_status`,`previous_action_status`,`contact_name`,`mobile_number`,`action_schedule_date`,`user_id`,`purchase_id`,`timestamp`,`contact_created_timestamp`,`contact_credit_limit`,`contact_action_comment`,`is_contact_notify`,`model_price`,`contact_customer_response`,`interested_products`,`nbfc_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for every object passed to insertContactDetail. It fills every placeholder, so
      // no value from the previous object stays on the reused statement.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContactInfo value) {
        // Nullable strings go through bindNull because the platform statement rejects a null
        // passed to bindString. The same if/else pattern repeats for every string column below.
        if (value.getAction() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAction());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(2);
        } else {
          // contact_id is stored as plain text. The update adapter and the id lookups compare
          // against this exact text, so case and spacing have to match later for a row to be
          // found.
          stmt.bindString(2, value.getContactId());
        }
        if (value.getActionStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActionStatus());
        }
        if (value.getPreviousActionStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreviousActionStatus());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContactName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getActionScheduleDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActionScheduleDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        if (value.getPurchaseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPurchaseId());
        }
        // Both timestamps are boxed Long values. Checking for null first stops the unboxing inside
        // bindLong from throwing a NullPointerException, and it stores SQL NULL instead of 0 for
        // an unset time.
        if (value.getTimestamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTimestamp());
        }
        if (value.getContactCreatedTimestamp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getContactCreatedTimestamp());
        }
        if (value.getCreditLimit() == null) {
          stmt.bindNull(12);
        } else {
          // The credit limit is bound as a String exactly as the object holds it, with no numeric
          // conversion here; model price below is handled the same way.
          stmt.bindString(12, value.getCreditLimit());
        }
        if (value.getContactActionComment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContactActionComment());
        }
        if (value.getIsContactNotify() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIsContactNotify());
        }
        if (value.getModelPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModelPrice());
        }
        if (value.getCustomerResponse() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomerResponse());
        }
        if (value.getInterestedProducts() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInterestedProducts());
        }
        if (value.getNbfcName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNbfcName());
        }
      }
    };
    this.__insertionAdapterOfAddNotesInfo = new EntityInsertionAdapter<AddNotesInfo>(__db) {
      @Override
      public String createQuery() {
        // The id placeholder is wrapped in nullif(?, 0), so an id of 0 becomes NULL and SQLite can
        // assign a fresh id when id is the table's integer primary key. Any other id is stored as
        // given. Because of OR REPLACE, inserting a note with a nonzero id that already exists,
        // say 7, replaces note 7 instead of adding a second row.
        return "INSERT OR REPLACE INTO `contact_notes` (`id`,`next_action`,`previous_action_status`,`action_status`,`customer_response`,`interested_products`,`comments`,`notes_added_date_time`,`action_schedule_reminder_date_time`,`contact_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      // Fills all ten placeholders for one note, in the column order of the query above.
      @Override
      public void bind(SupportSQLiteStatement stmt, AddNotesInfo value) {
        // getId returns a primitive, so there is no null branch here. The value 0 is what triggers
        // the nullif in the query.
        stmt.bindLong(1, value.getId());
        if (value.getNextAction() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNextAction());
        }
        if (value.getPreviousActionStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPreviousActionStatus());
        }
        if (value.getActionStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActionStatus());
        }
        if (value.getCustomerResponse() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCustomerResponse());
        }
        if (value.getInterestedProducts() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInterestedProducts());
        }
        if (value.getComments() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getComments());
        }
        if (value.getNotesAddedDateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNotesAddedDateTime());
        }
        // The object's actionDateTime property fills the action_schedule_reminder_date_time
        // column. findContactNotesById reads it back into the same property.
        if (value.getActionDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getActionDateTime());
        }
        // contact_id links a note to its contact. findContactNotesById selects notes by this
        // value, so a note stored with a null contact id can never be returned by it.
        if (value.getContactId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactId());
        }
      }
    };
    this.__updateAdapterOfContactInfo = new EntityDeletionOrUpdateAdapter<ContactInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 18 set the columns in the same order as the insert query, and
        // placeholder 19 is the key in the WHERE clause. With OR ABORT, a constraint violation
        // stops the statement and raises an exception, so the enclosing transaction is never
        // marked successful and is rolled back. If no row has the contact id, nothing changes and
        // no error is raised.
        return "UPDATE OR ABORT `contact_detail` SET `action` = ?,`contact_id` = ?,`action_status` = ?,`previous_action_status` = ?,`contact_name` = ?,`mobile_number` = ?,`action_schedule_date` = ?,`user_id` = ?,`purchase_id` = ?,`timestamp` = ?,`contact_created_timestamp` = ?,`contact_credit_limit` = ?,`contact_action_comment` = ?,`is_contact_notify` = ?,`model_price` = ?,`contact_customer_response` = ?,`interested_products` = ?,`nbfc_name` = ? WHERE `contact_id` = ?";
      }

      // Binds indexes 1 to 18 in the same order as the insert adapter, then adds the key at 19.
      // The two bind methods have to change together whenever a column is added or moved.
      @Override
      public void bind(SupportSQLiteStatement stmt, ContactInfo value) {
        if (value.getAction() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAction());
        }
        // The contact id is bound twice: here as the new value of contact_id, and again at index
        // 19 to find the row. The key is therefore rewritten to itself and never changes through
        // this adapter.
        if (value.getContactId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContactId());
        }
        if (value.getActionStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActionStatus());
        }
        if (value.getPreviousActionStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreviousActionStatus());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContactName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getActionScheduleDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getActionScheduleDate());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        if (value.getPurchaseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPurchaseId());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getTimestamp());
        }
        if (value.getContactCreatedTimestamp() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getContactCreatedTimestamp());
        }
        if (value.getCreditLimit() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreditLimit());
        }
        if (value.getContactActionComment() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getContactActionComment());
        }
        if (value.getIsContactNotify() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIsContactNotify());
        }
        if (value.getModelPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getModelPrice());
        }
        if (value.getCustomerResponse() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCustomerResponse());
        }
        if (value.getInterestedProducts() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getInterestedProducts());
        }
        if (value.getNbfcName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNbfcName());
        }
        // Index 19 is the WHERE value. When the object's contact id is null, contact_id = NULL is
        // never true in SQL, so the update touches no rows.
        if (value.getContactId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getContactId());
        }
      }
    };
    this.__preparedStmtOfUpdateContactNotesDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders are, in order: 1 customer response, 2 interested products, 3
        // comment, 4 action, 5 action status, 6 notify flag, 7 schedule date, and 8 contact id for
        // the WHERE. The method's parameter list comes in a different order, so
        // updateContactNotesDetail binds by name to these fixed positions. previous_action_status,
        // the timestamps and the identity columns are left alone.
        final String _query = "UPDATE contact_detail SET contact_customer_response = ?, interested_products = ?, contact_action_comment =? , `action` = ? , action_status = ? , is_contact_notify = ?, action_schedule_date = ? WHERE contact_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContactInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this removes every row of contact_detail. The statement
        // itself touches only that table.
        final String _query = "DELETE FROM contact_detail";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldRecords = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict. A row whose timestamp equals the cutoff survives, and so does
        // a row whose contact_created_timestamp is NULL, because NULL < x is never true.
        final String _query = "DELETE FROM contact_detail WHERE contact_created_timestamp < ?";
        return _query;
      }
    };
  }

  // Inserts any number of contacts in one transaction and returns their row ids in argument order;
  // for example, three contacts give a three-element array. If any insert throws, the transaction
  // is not marked successful and none of the batch is kept. Calling it with no arguments inserts
  // nothing and returns an empty array.
  @Override
  public long[] insertContactDetail(final ContactInfo... contacts) {
    // Throws if this thread is inside a Room suspending transaction, where a blocking DAO call
    // like this one must not run. The same guard opens every blocking method in this class.
    __db.assertNotSuspendingTransaction();
    // The order is begin, mark successful, end. endTransaction commits only if
    // setTransactionSuccessful ran, so an exception from the adapter skips the mark and rolls the
    // batch back. If the caller already holds a transaction, this one nests inside it, and the
    // outermost end decides whether anything is committed.
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per contact on the shared insert statement and
      // collects each new row id. When OR REPLACE replaces a row, the id returned is that of the
      // row written in its place.
      long[] _result = __insertionAdapterOfContactInfo.insertAndReturnIdsArray(contacts);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs even when the insert throws, so the transaction is always closed and the connection
      // is not left held open by this call.
      __db.endTransaction();
    }
  }

  // Inserts notes in one transaction and returns the row id assigned to each, in argument order. A
  // note passed with id 0 gets the id SQLite chose, for example 12, in the returned array; the
  // note object itself is not updated here, so the caller has to read that array.
  @Override
  public long[] insertAddNotes(final AddNotesInfo... addNotesInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works like insertContactDetail but on the notes adapter. When this call is not nested in a
      // caller's transaction, a failure on any note rolls back every note of the call.
      long[] _result = __insertionAdapterOfAddNotesInfo.insertAndReturnIdsArray(addNotesInfos);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Replaces all stored columns of one contact, found by its contact id, with the values from the
  // given object, inside a transaction. A missing contact is not an error: the transaction still
  // commits, and it has changed nothing.
  @Override
  public void updateContactDetail(final ContactInfo contacts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object, runs the update once and returns the number of changed rows. That
      // number is dropped here, so the method ends the same way whether or not a row matched.
      __updateAdapterOfContactInfo.handle(contacts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates seven follow-up columns of one contact in place and leaves every other column as
  // stored, unlike updateContactDetail, which rewrites the whole row. Any argument may be null and
  // is then stored as SQL NULL, except that a null contactId matches no row. Binding happens
  // before the transaction starts, and the statement is released in the outer finally whether the
  // update succeeds or throws.
  @Override
  public void updateContactNotesDetail(final String contactId, final String contactCustomerResponse,
      final String interestedProduct, final String contactActionComment, final String action,
      final String isContactNotify, final String actionScheduleDate, final String actionStatus) {
    __db.assertNotSuspendingTransaction();
    // acquire returns the shared compiled statement, or a fresh one if another thread is currently
    // holding it, and must be paired with release at the end. Values bound by an earlier call stay
    // on the statement; that does no harm here because all eight positions are rebound below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContactNotesDetail.acquire();
    int _argIndex = 1;
    if (contactCustomerResponse == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactCustomerResponse);
    }
    // _argIndex is set to fixed numbers rather than counted up, so each block below targets
    // exactly one placeholder of the SQL. Reordering the SQL means renumbering these.
    _argIndex = 2;
    if (interestedProduct == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, interestedProduct);
    }
    _argIndex = 3;
    if (contactActionComment == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactActionComment);
    }
    _argIndex = 4;
    if (action == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, action);
    }
    // Placeholder 5 is action_status and takes the last method parameter, actionStatus. It is not
    // isContactNotify, which goes to position 6.
    _argIndex = 5;
    if (actionStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, actionStatus);
    }
    _argIndex = 6;
    if (isContactNotify == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, isContactNotify);
    }
    _argIndex = 7;
    if (actionScheduleDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, actionScheduleDate);
    }
    // The contact id goes last because it fills the WHERE placeholder. With a null id, contact_id
    // = NULL selects nothing and the call changes no rows.
    _argIndex = 8;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    // The outer try releases the statement and the inner one closes the transaction. Nesting them
    // this way means the statement goes back to the shared slot only after the transaction has
    // ended, even when execute throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.execute();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the statement back so the next caller can reuse the compiled form instead of
      // preparing a new one.
      __preparedStmtOfUpdateContactNotesDetail.release(_stmt);
    }
  }

  // Removes all contacts in one transaction. There are no arguments to bind, so the shared
  // statement is executed as it is and then released.
  @Override
  public void deleteContactInfo() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContactInfo.acquire();
    try {
      __db.beginTransaction();
      try {
        // execute runs the DELETE without reporting how many rows were removed, and the method
        // returns nothing either way.
        _stmt.execute();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteContactInfo.release(_stmt);
    }
  }

  // Deletes contacts whose contact_created_timestamp is below the given cutoff. The cutoff arrives
  // as a String and is bound as text, while the reads in this class treat the same column as a
  // long. A null cutoff binds NULL, the comparison is never true, and nothing is deleted.
  @Override
  public void deleteOldRecords(final String last30DaysTimestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldRecords.acquire();
    int _argIndex = 1;
    if (last30DaysTimestamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, last30DaysTimestamp);
    }
    try {
      __db.beginTransaction();
      try {
        // As in the other deletes, no row count comes back, so a caller cannot see from here
        // whether any contact was older than the cutoff.
        _stmt.execute();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteOldRecords.release(_stmt);
    }
  }

  // Returns the contact whose contact_id equals the argument, or null when there is none. The
  // pooled query is released in the finally block together with the cursor. If more than one row
  // shares the id, only the first row the cursor yields is returned.
  @Override
  public ContactInfo findContactDetailById(final String contactId) {
    final String _sql = "SELECT * FROM contact_detail WHERE contact_id = ?";
    // acquire reuses a pooled query object sized for at least one argument. It goes back to the
    // pool only through the release call in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    // Checked after binding but before the database is touched, so the guard fires before any read
    // starts.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the SELECT. false means the cursor is not copied into memory first, and
    // null means no cancellation signal, so the read cannot be cancelled partway through.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so SELECT * works
      // whatever order the table's columns are in. getColumnIndexOrThrow throws
      // IllegalArgumentException if any of these 18 names is missing from the result, for example
      // after a schema change that drops nbfc_name.
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "action_status");
      final int _cursorIndexOfPreviousActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_action_status");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfActionScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_schedule_date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfContactCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_created_timestamp");
      final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_credit_limit");
      final int _cursorIndexOfContactActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_action_comment");
      final int _cursorIndexOfIsContactNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contact_notify");
      final int _cursorIndexOfModelPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "model_price");
      final int _cursorIndexOfCustomerResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_customer_response");
      final int _cursorIndexOfInterestedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "interested_products");
      final int _cursorIndexOfNbfcName = CursorUtil.getColumnIndexOrThrow(_cursor, "nbfc_name");
      final ContactInfo _result;
      // moveToFirst is false for an empty result. That takes the else branch and returns null
      // instead of an empty object.
      if (_cursor.moveToFirst()) {
        _result = new ContactInfo();
        final String _tmpAction;
        // isNull is checked before each getString so that a NULL column becomes a null field,
        // rather than depending on how the cursor renders NULL as text. The same guard repeats for
        // every column.
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        _result.setAction(_tmpAction);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _result.setContactId(_tmpContactId);
        final String _tmpActionStatus;
        if (_cursor.isNull(_cursorIndexOfActionStatus)) {
          _tmpActionStatus = null;
        } else {
          _tmpActionStatus = _cursor.getString(_cursorIndexOfActionStatus);
        }
        _result.setActionStatus(_tmpActionStatus);
        final String _tmpPreviousActionStatus;
        if (_cursor.isNull(_cursorIndexOfPreviousActionStatus)) {
          _tmpPreviousActionStatus = null;
        } else {
          _tmpPreviousActionStatus = _cursor.getString(_cursorIndexOfPreviousActionStatus);
        }
        _result.setPreviousActionStatus(_tmpPreviousActionStatus);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _result.setContactName(_tmpContactName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final String _tmpActionScheduleDate;
        if (_cursor.isNull(_cursorIndexOfActionScheduleDate)) {
          _tmpActionScheduleDate = null;
        } else {
          _tmpActionScheduleDate = _cursor.getString(_cursorIndexOfActionScheduleDate);
        }
        _result.setActionScheduleDate(_tmpActionScheduleDate);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpPurchaseId;
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId = null;
        } else {
          _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
        }
        _result.setPurchaseId(_tmpPurchaseId);
        // Timestamps are read into boxed Long so that NULL stays null. getLong alone would return
        // a number for a NULL column, usually 0, and the setter could not tell that apart from a
        // real value.
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _result.setTimestamp(_tmpTimestamp);
        final Long _tmpContactCreatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfContactCreatedTimestamp)) {
          _tmpContactCreatedTimestamp = null;
        } else {
          _tmpContactCreatedTimestamp = _cursor.getLong(_cursorIndexOfContactCreatedTimestamp);
        }
        _result.setContactCreatedTimestamp(_tmpContactCreatedTimestamp);
        final String _tmpCreditLimit;
        if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
          _tmpCreditLimit = null;
        } else {
          _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
        }
        _result.setCreditLimit(_tmpCreditLimit);
        final String _tmpContactActionComment;
        if (_cursor.isNull(_cursorIndexOfContactActionComment)) {
          _tmpContactActionComment = null;
        } else {
          _tmpContactActionComment = _cursor.getString(_cursorIndexOfContactActionComment);
        }
        _result.setContactActionComment(_tmpContactActionComment);
        final String _tmpIsContactNotify;
        if (_cursor.isNull(_cursorIndexOfIsContactNotify)) {
          _tmpIsContactNotify = null;
        } else {
          _tmpIsContactNotify = _cursor.getString(_cursorIndexOfIsContactNotify);
        }
        _result.setIsContactNotify(_tmpIsContactNotify);
        final String _tmpModelPrice;
        if (_cursor.isNull(_cursorIndexOfModelPrice)) {
          _tmpModelPrice = null;
        } else {
          _tmpModelPrice = _cursor.getString(_cursorIndexOfModelPrice);
        }
        _result.setModelPrice(_tmpModelPrice);
        final String _tmpCustomerResponse;
        if (_cursor.isNull(_cursorIndexOfCustomerResponse)) {
          _tmpCustomerResponse = null;
        } else {
          _tmpCustomerResponse = _cursor.getString(_cursorIndexOfCustomerResponse);
        }
        _result.setCustomerResponse(_tmpCustomerResponse);
        final String _tmpInterestedProducts;
        if (_cursor.isNull(_cursorIndexOfInterestedProducts)) {
          _tmpInterestedProducts = null;
        } else {
          _tmpInterestedProducts = _cursor.getString(_cursorIndexOfInterestedProducts);
        }
        _result.setInterestedProducts(_tmpInterestedProducts);
        final String _tmpNbfcName;
        if (_cursor.isNull(_cursorIndexOfNbfcName)) {
          _tmpNbfcName = null;
        } else {
          _tmpNbfcName = _cursor.getString(_cursorIndexOfNbfcName);
        }
        _result.setNbfcName(_tmpNbfcName);
      } else {
        // When no row matches, the method returns null, so callers must check before using the
        // result.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and then the query released on every exit, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all notes of one contact, newest first by notes_added_date_time, or an empty list when
  // there are none or contactId is null. Each cursor row becomes a new AddNotesInfo, with the id
  // copied as a primitive int.
  @Override
  public List<AddNotesInfo> findContactNotesById(final String contactId) {
    // notes_added_date_time is written from a String, so DESC sorts text, not time. The order
    // matches chronological order only when the stored text sorts that way, as a fixed-width
    // year-first format does. Notes with identical text have no defined order between them.
    final String _sql = "SELECT * FROM contact_notes WHERE contact_id = ? order by notes_added_date_time desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contactId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNextAction = CursorUtil.getColumnIndexOrThrow(_cursor, "next_action");
      final int _cursorIndexOfPreviousActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_action_status");
      final int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "action_status");
      final int _cursorIndexOfCustomerResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_response");
      final int _cursorIndexOfInterestedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "interested_products");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
      final int _cursorIndexOfNotesAddedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "notes_added_date_time");
      final int _cursorIndexOfActionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "action_schedule_reminder_date_time");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      // The list is presized to the cursor's row count. With no rows it stays empty and is
      // returned as an empty list, never null.
      final List<AddNotesInfo> _result = new ArrayList<AddNotesInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddNotesInfo _item;
        _item = new AddNotesInfo();
        final int _tmpId;
        // The id is read with getInt and no null check because the field is a primitive. A NULL id
        // would come through as whatever getInt yields for it.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNextAction;
        if (_cursor.isNull(_cursorIndexOfNextAction)) {
          _tmpNextAction = null;
        } else {
          _tmpNextAction = _cursor.getString(_cursorIndexOfNextAction);
        }
        _item.setNextAction(_tmpNextAction);
        final String _tmpPreviousActionStatus;
        if (_cursor.isNull(_cursorIndexOfPreviousActionStatus)) {
          _tmpPreviousActionStatus = null;
        } else {
          _tmpPreviousActionStatus = _cursor.getString(_cursorIndexOfPreviousActionStatus);
        }
        _item.setPreviousActionStatus(_tmpPreviousActionStatus);
        final String _tmpActionStatus;
        if (_cursor.isNull(_cursorIndexOfActionStatus)) {
          _tmpActionStatus = null;
        } else {
          _tmpActionStatus = _cursor.getString(_cursorIndexOfActionStatus);
        }
        _item.setActionStatus(_tmpActionStatus);
        final String _tmpCustomerResponse;
        if (_cursor.isNull(_cursorIndexOfCustomerResponse)) {
          _tmpCustomerResponse = null;
        } else {
          _tmpCustomerResponse = _cursor.getString(_cursorIndexOfCustomerResponse);
        }
        _item.setCustomerResponse(_tmpCustomerResponse);
        final String _tmpInterestedProducts;
        if (_cursor.isNull(_cursorIndexOfInterestedProducts)) {
          _tmpInterestedProducts = null;
        } else {
          _tmpInterestedProducts = _cursor.getString(_cursorIndexOfInterestedProducts);
        }
        _item.setInterestedProducts(_tmpInterestedProducts);
        final String _tmpComments;
        if (_cursor.isNull(_cursorIndexOfComments)) {
          _tmpComments = null;
        } else {
          _tmpComments = _cursor.getString(_cursorIndexOfComments);
        }
        _item.setComments(_tmpComments);
        final String _tmpNotesAddedDateTime;
        if (_cursor.isNull(_cursorIndexOfNotesAddedDateTime)) {
          _tmpNotesAddedDateTime = null;
        } else {
          _tmpNotesAddedDateTime = _cursor.getString(_cursorIndexOfNotesAddedDateTime);
        }
        _item.setNotesAddedDateTime(_tmpNotesAddedDateTime);
        final String _tmpActionDateTime;
        if (_cursor.isNull(_cursorIndexOfActionDateTime)) {
          _tmpActionDateTime = null;
        } else {
          _tmpActionDateTime = _cursor.getString(_cursorIndexOfActionDateTime);
        }
        // action_schedule_reminder_date_time fills the object's actionDateTime field, matching the
        // insert adapter's bind at index 9.
        _item.setActionDateTime(_tmpActionDateTime);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        _result.add(_item);
      }
      // Rows are added in cursor order, so the list keeps the query's newest-first sort.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads every contact into a list in one pass and returns an empty list for an empty table. The
  // SQL has no ORDER BY, so the list follows whatever order SQLite scans in.
  @Override
  public List<ContactInfo> getContactDetail() {
    final String _sql = "SELECT * FROM contact_detail";
    // With zero arguments nothing is bound, but the pooled object still has to be released at the
    // end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "action_status");
      final int _cursorIndexOfPreviousActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_action_status");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfActionScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_schedule_date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfContactCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_created_timestamp");
      final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_credit_limit");
      final int _cursorIndexOfContactActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_action_comment");
      final int _cursorIndexOfIsContactNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contact_notify");
      final int _cursorIndexOfModelPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "model_price");
      final int _cursorIndexOfCustomerResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_customer_response");
      final int _cursorIndexOfInterestedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "interested_products");
      final int _cursorIndexOfNbfcName = CursorUtil.getColumnIndexOrThrow(_cursor, "nbfc_name");
      // Sized up front from getCount so the list does not grow repeatedly while rows are copied.
      final List<ContactInfo> _result = new ArrayList<ContactInfo>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row. An empty cursor skips the body entirely.
      while (_cursor.moveToNext()) {
        final ContactInfo _item;
        _item = new ContactInfo();
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        _item.setAction(_tmpAction);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpActionStatus;
        if (_cursor.isNull(_cursorIndexOfActionStatus)) {
          _tmpActionStatus = null;
        } else {
          _tmpActionStatus = _cursor.getString(_cursorIndexOfActionStatus);
        }
        _item.setActionStatus(_tmpActionStatus);
        final String _tmpPreviousActionStatus;
        if (_cursor.isNull(_cursorIndexOfPreviousActionStatus)) {
          _tmpPreviousActionStatus = null;
        } else {
          _tmpPreviousActionStatus = _cursor.getString(_cursorIndexOfPreviousActionStatus);
        }
        _item.setPreviousActionStatus(_tmpPreviousActionStatus);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpActionScheduleDate;
        if (_cursor.isNull(_cursorIndexOfActionScheduleDate)) {
          _tmpActionScheduleDate = null;
        } else {
          _tmpActionScheduleDate = _cursor.getString(_cursorIndexOfActionScheduleDate);
        }
        _item.setActionScheduleDate(_tmpActionScheduleDate);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpPurchaseId;
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId = null;
        } else {
          _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
        }
        _item.setPurchaseId(_tmpPurchaseId);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Long _tmpContactCreatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfContactCreatedTimestamp)) {
          _tmpContactCreatedTimestamp = null;
        } else {
          _tmpContactCreatedTimestamp = _cursor.getLong(_cursorIndexOfContactCreatedTimestamp);
        }
        _item.setContactCreatedTimestamp(_tmpContactCreatedTimestamp);
        final String _tmpCreditLimit;
        if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
          _tmpCreditLimit = null;
        } else {
          _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
        }
        _item.setCreditLimit(_tmpCreditLimit);
        final String _tmpContactActionComment;
        if (_cursor.isNull(_cursorIndexOfContactActionComment)) {
          _tmpContactActionComment = null;
        } else {
          _tmpContactActionComment = _cursor.getString(_cursorIndexOfContactActionComment);
        }
        _item.setContactActionComment(_tmpContactActionComment);
        final String _tmpIsContactNotify;
        if (_cursor.isNull(_cursorIndexOfIsContactNotify)) {
          _tmpIsContactNotify = null;
        } else {
          _tmpIsContactNotify = _cursor.getString(_cursorIndexOfIsContactNotify);
        }
        _item.setIsContactNotify(_tmpIsContactNotify);
        final String _tmpModelPrice;
        if (_cursor.isNull(_cursorIndexOfModelPrice)) {
          _tmpModelPrice = null;
        } else {
          _tmpModelPrice = _cursor.getString(_cursorIndexOfModelPrice);
        }
        _item.setModelPrice(_tmpModelPrice);
        final String _tmpCustomerResponse;
        if (_cursor.isNull(_cursorIndexOfCustomerResponse)) {
          _tmpCustomerResponse = null;
        } else {
          _tmpCustomerResponse = _cursor.getString(_cursorIndexOfCustomerResponse);
        }
        _item.setCustomerResponse(_tmpCustomerResponse);
        final String _tmpInterestedProducts;
        if (_cursor.isNull(_cursorIndexOfInterestedProducts)) {
          _tmpInterestedProducts = null;
        } else {
          _tmpInterestedProducts = _cursor.getString(_cursorIndexOfInterestedProducts);
        }
        _item.setInterestedProducts(_tmpInterestedProducts);
        final String _tmpNbfcName;
        if (_cursor.isNull(_cursorIndexOfNbfcName)) {
          _tmpNbfcName = null;
        } else {
          _tmpNbfcName = _cursor.getString(_cursorIndexOfNbfcName);
        }
        _item.setNbfcName(_tmpNbfcName);
        // Each ContactInfo is fully populated before it is added, so the returned list never holds
        // a partly filled object.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData holding the full contact list; the type is raw here, but it carries
  // List<ContactInfo>. The query does not run now. The invalidation tracker runs the callable
  // below on a background executor while the LiveData is observed, and runs it again whenever
  // contact_detail is written, so observers get a fresh list after inserts, updates and deletes.
  @Override
  public LiveData getContactDetail1() {
    final String _sql = "SELECT * FROM contact_detail";
    // The pooled query is acquired once here and kept for the life of the LiveData, because the
    // callable reuses it on every refresh. It is not released after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array names what to watch: changes to contact_detail trigger a rerun, while
    // changes to contact_notes do not. false means the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_detail"}, false, new Callable<List<ContactInfo>>() {
      @Override
      public List<ContactInfo> call() throws Exception {
        // Runs on the tracker's executor for each refresh. A new cursor is opened on every run and
        // closed in the finally below, while the shared query object stays open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "action_status");
          final int _cursorIndexOfPreviousActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_action_status");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
          final int _cursorIndexOfActionScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_schedule_date");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_id");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfContactCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_created_timestamp");
          final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_credit_limit");
          final int _cursorIndexOfContactActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_action_comment");
          final int _cursorIndexOfIsContactNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contact_notify");
          final int _cursorIndexOfModelPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "model_price");
          final int _cursorIndexOfCustomerResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_customer_response");
          final int _cursorIndexOfInterestedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "interested_products");
          final int _cursorIndexOfNbfcName = CursorUtil.getColumnIndexOrThrow(_cursor, "nbfc_name");
          final List<ContactInfo> _result = new ArrayList<ContactInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactInfo _item;
            _item = new ContactInfo();
            final String _tmpAction;
            if (_cursor.isNull(_cursorIndexOfAction)) {
              _tmpAction = null;
            } else {
              _tmpAction = _cursor.getString(_cursorIndexOfAction);
            }
            _item.setAction(_tmpAction);
            final String _tmpContactId;
            if (_cursor.isNull(_cursorIndexOfContactId)) {
              _tmpContactId = null;
            } else {
              _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
            }
            _item.setContactId(_tmpContactId);
            final String _tmpActionStatus;
            if (_cursor.isNull(_cursorIndexOfActionStatus)) {
              _tmpActionStatus = null;
            } else {
              _tmpActionStatus = _cursor.getString(_cursorIndexOfActionStatus);
            }
            _item.setActionStatus(_tmpActionStatus);
            final String _tmpPreviousActionStatus;
            if (_cursor.isNull(_cursorIndexOfPreviousActionStatus)) {
              _tmpPreviousActionStatus = null;
            } else {
              _tmpPreviousActionStatus = _cursor.getString(_cursorIndexOfPreviousActionStatus);
            }
            _item.setPreviousActionStatus(_tmpPreviousActionStatus);
            final String _tmpContactName;
            if (_cursor.isNull(_cursorIndexOfContactName)) {
              _tmpContactName = null;
            } else {
              _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            }
            _item.setContactName(_tmpContactName);
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _item.setMobile(_tmpMobile);
            final String _tmpActionScheduleDate;
            if (_cursor.isNull(_cursorIndexOfActionScheduleDate)) {
              _tmpActionScheduleDate = null;
            } else {
              _tmpActionScheduleDate = _cursor.getString(_cursorIndexOfActionScheduleDate);
            }
            _item.setActionScheduleDate(_tmpActionScheduleDate);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpPurchaseId;
            if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
              _tmpPurchaseId = null;
            } else {
              _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
            }
            _item.setPurchaseId(_tmpPurchaseId);
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _item.setTimestamp(_tmpTimestamp);
            final Long _tmpContactCreatedTimestamp;
            if (_cursor.isNull(_cursorIndexOfContactCreatedTimestamp)) {
              _tmpContactCreatedTimestamp = null;
            } else {
              _tmpContactCreatedTimestamp = _cursor.getLong(_cursorIndexOfContactCreatedTimestamp);
            }
            _item.setContactCreatedTimestamp(_tmpContactCreatedTimestamp);
            final String _tmpCreditLimit;
            if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
              _tmpCreditLimit = null;
            } else {
              _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
            }
            _item.setCreditLimit(_tmpCreditLimit);
            final String _tmpContactActionComment;
            if (_cursor.isNull(_cursorIndexOfContactActionComment)) {
              _tmpContactActionComment = null;
            } else {
              _tmpContactActionComment = _cursor.getString(_cursorIndexOfContactActionComment);
            }
            _item.setContactActionComment(_tmpContactActionComment);
            final String _tmpIsContactNotify;
            if (_cursor.isNull(_cursorIndexOfIsContactNotify)) {
              _tmpIsContactNotify = null;
            } else {
              _tmpIsContactNotify = _cursor.getString(_cursorIndexOfIsContactNotify);
            }
            _item.setIsContactNotify(_tmpIsContactNotify);
            final String _tmpModelPrice;
            if (_cursor.isNull(_cursorIndexOfModelPrice)) {
              _tmpModelPrice = null;
            } else {
              _tmpModelPrice = _cursor.getString(_cursorIndexOfModelPrice);
            }
            _item.setModelPrice(_tmpModelPrice);
            final String _tmpCustomerResponse;
            if (_cursor.isNull(_cursorIndexOfCustomerResponse)) {
              _tmpCustomerResponse = null;
            } else {
              _tmpCustomerResponse = _cursor.getString(_cursorIndexOfCustomerResponse);
            }
            _item.setCustomerResponse(_tmpCustomerResponse);
            final String _tmpInterestedProducts;
            if (_cursor.isNull(_cursorIndexOfInterestedProducts)) {
              _tmpInterestedProducts = null;
            } else {
              _tmpInterestedProducts = _cursor.getString(_cursorIndexOfInterestedProducts);
            }
            _item.setInterestedProducts(_tmpInterestedProducts);
            final String _tmpNbfcName;
            if (_cursor.isNull(_cursorIndexOfNbfcName)) {
              _tmpNbfcName = null;
            } else {
              _tmpNbfcName = _cursor.getString(_cursorIndexOfNbfcName);
            }
            _item.setNbfcName(_tmpNbfcName);
            _result.add(_item);
          }
          // A new list is built on every run, so an observer receives a fresh object after each
          // change rather than a mutated earlier one.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs when the garbage collector reclaims this callable, which can only happen
      // once the LiveData is no longer referenced. That is the point where the query object goes
      // back to the pool.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads one page of contacts: OFFSET skips rows first and LIMIT caps how many come back, so
  // limit 20 with offset 40 gives the 41st to 60th rows. The SQL has no ORDER BY, so which rows
  // land on a page follows SQLite's scan order, and a write between two calls can shift rows
  // between pages. A negative limit means no upper bound in SQLite.
  @Override
  public List<ContactInfo> getContactDetail1(final int limit, final int offset) {
    final String _sql = "SELECT * FROM contact_detail LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // limit and offset are primitive ints, so they are bound directly as longs with no null
    // handling.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "action_status");
      final int _cursorIndexOfPreviousActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_action_status");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfActionScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_schedule_date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfContactCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_created_timestamp");
      final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_credit_limit");
      final int _cursorIndexOfContactActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_action_comment");
      final int _cursorIndexOfIsContactNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contact_notify");
      final int _cursorIndexOfModelPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "model_price");
      final int _cursorIndexOfCustomerResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_customer_response");
      final int _cursorIndexOfInterestedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "interested_products");
      final int _cursorIndexOfNbfcName = CursorUtil.getColumnIndexOrThrow(_cursor, "nbfc_name");
      // A page past the end, for example offset 500 on a 100-row table, yields an empty list
      // rather than an error.
      final List<ContactInfo> _result = new ArrayList<ContactInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactInfo _item;
        _item = new ContactInfo();
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        _item.setAction(_tmpAction);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpActionStatus;
        if (_cursor.isNull(_cursorIndexOfActionStatus)) {
          _tmpActionStatus = null;
        } else {
          _tmpActionStatus = _cursor.getString(_cursorIndexOfActionStatus);
        }
        _item.setActionStatus(_tmpActionStatus);
        final String _tmpPreviousActionStatus;
        if (_cursor.isNull(_cursorIndexOfPreviousActionStatus)) {
          _tmpPreviousActionStatus = null;
        } else {
          _tmpPreviousActionStatus = _cursor.getString(_cursorIndexOfPreviousActionStatus);
        }
        _item.setPreviousActionStatus(_tmpPreviousActionStatus);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpActionScheduleDate;
        if (_cursor.isNull(_cursorIndexOfActionScheduleDate)) {
          _tmpActionScheduleDate = null;
        } else {
          _tmpActionScheduleDate = _cursor.getString(_cursorIndexOfActionScheduleDate);
        }
        _item.setActionScheduleDate(_tmpActionScheduleDate);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpPurchaseId;
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId = null;
        } else {
          _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
        }
        _item.setPurchaseId(_tmpPurchaseId);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Long _tmpContactCreatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfContactCreatedTimestamp)) {
          _tmpContactCreatedTimestamp = null;
        } else {
          _tmpContactCreatedTimestamp = _cursor.getLong(_cursorIndexOfContactCreatedTimestamp);
        }
        _item.setContactCreatedTimestamp(_tmpContactCreatedTimestamp);
        final String _tmpCreditLimit;
        if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
          _tmpCreditLimit = null;
        } else {
          _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
        }
        _item.setCreditLimit(_tmpCreditLimit);
        final String _tmpContactActionComment;
        if (_cursor.isNull(_cursorIndexOfContactActionComment)) {
          _tmpContactActionComment = null;
        } else {
          _tmpContactActionComment = _cursor.getString(_cursorIndexOfContactActionComment);
        }
        _item.setContactActionComment(_tmpContactActionComment);
        final String _tmpIsContactNotify;
        if (_cursor.isNull(_cursorIndexOfIsContactNotify)) {
          _tmpIsContactNotify = null;
        } else {
          _tmpIsContactNotify = _cursor.getString(_cursorIndexOfIsContactNotify);
        }
        _item.setIsContactNotify(_tmpIsContactNotify);
        final String _tmpModelPrice;
        if (_cursor.isNull(_cursorIndexOfModelPrice)) {
          _tmpModelPrice = null;
        } else {
          _tmpModelPrice = _cursor.getString(_cursorIndexOfModelPrice);
        }
        _item.setModelPrice(_tmpModelPrice);
        final String _tmpCustomerResponse;
        if (_cursor.isNull(_cursorIndexOfCustomerResponse)) {
          _tmpCustomerResponse = null;
        } else {
          _tmpCustomerResponse = _cursor.getString(_cursorIndexOfCustomerResponse);
        }
        _item.setCustomerResponse(_tmpCustomerResponse);
        final String _tmpInterestedProducts;
        if (_cursor.isNull(_cursorIndexOfInterestedProducts)) {
          _tmpInterestedProducts = null;
        } else {
          _tmpInterestedProducts = _cursor.getString(_cursorIndexOfInterestedProducts);
        }
        _item.setInterestedProducts(_tmpInterestedProducts);
        final String _tmpNbfcName;
        if (_cursor.isNull(_cursorIndexOfNbfcName)) {
          _tmpNbfcName = null;
        } else {
          _tmpNbfcName = _cursor.getString(_cursorIndexOfNbfcName);
        }
        _item.setNbfcName(_tmpNbfcName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the contacts whose name starts with the given text, with every column mapped as in
  // getContactDetail. The list is empty, not null, when nothing matches.
  @Override
  public List<ContactInfo> findContactByName(final String contactName) {
    // Appending '%' to the argument makes this a prefix match: "ab" becomes the pattern "ab%",
    // which matches "Abc" and "abd" because SQLite LIKE ignores ASCII case by default. Any % or _
    // inside the argument also acts as a wildcard. An empty string gives "%" and matches every
    // non-null name, while a null argument makes the whole pattern NULL and the result empty.
    final String _sql = "SELECT * FROM contact_detail WHERE contact_name LIKE ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contactName == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The search text is bound as a parameter rather than pasted into the SQL, so its characters
      // cannot change the statement; only the LIKE wildcards keep a special meaning.
      _statement.bindString(_argIndex, contactName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "action_status");
      final int _cursorIndexOfPreviousActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_action_status");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfActionScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_schedule_date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfContactCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_created_timestamp");
      final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_credit_limit");
      final int _cursorIndexOfContactActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_action_comment");
      final int _cursorIndexOfIsContactNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contact_notify");
      final int _cursorIndexOfModelPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "model_price");
      final int _cursorIndexOfCustomerResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_customer_response");
      final int _cursorIndexOfInterestedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "interested_products");
      final int _cursorIndexOfNbfcName = CursorUtil.getColumnIndexOrThrow(_cursor, "nbfc_name");
      final List<ContactInfo> _result = new ArrayList<ContactInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactInfo _item;
        _item = new ContactInfo();
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        _item.setAction(_tmpAction);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpActionStatus;
        if (_cursor.isNull(_cursorIndexOfActionStatus)) {
          _tmpActionStatus = null;
        } else {
          _tmpActionStatus = _cursor.getString(_cursorIndexOfActionStatus);
        }
        _item.setActionStatus(_tmpActionStatus);
        final String _tmpPreviousActionStatus;
        if (_cursor.isNull(_cursorIndexOfPreviousActionStatus)) {
          _tmpPreviousActionStatus = null;
        } else {
          _tmpPreviousActionStatus = _cursor.getString(_cursorIndexOfPreviousActionStatus);
        }
        _item.setPreviousActionStatus(_tmpPreviousActionStatus);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpActionScheduleDate;
        if (_cursor.isNull(_cursorIndexOfActionScheduleDate)) {
          _tmpActionScheduleDate = null;
        } else {
          _tmpActionScheduleDate = _cursor.getString(_cursorIndexOfActionScheduleDate);
        }
        _item.setActionScheduleDate(_tmpActionScheduleDate);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpPurchaseId;
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId = null;
        } else {
          _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
        }
        _item.setPurchaseId(_tmpPurchaseId);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Long _tmpContactCreatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfContactCreatedTimestamp)) {
          _tmpContactCreatedTimestamp = null;
        } else {
          _tmpContactCreatedTimestamp = _cursor.getLong(_cursorIndexOfContactCreatedTimestamp);
        }
        _item.setContactCreatedTimestamp(_tmpContactCreatedTimestamp);
        final String _tmpCreditLimit;
        if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
          _tmpCreditLimit = null;
        } else {
          _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
        }
        _item.setCreditLimit(_tmpCreditLimit);
        final String _tmpContactActionComment;
        if (_cursor.isNull(_cursorIndexOfContactActionComment)) {
          _tmpContactActionComment = null;
        } else {
          _tmpContactActionComment = _cursor.getString(_cursorIndexOfContactActionComment);
        }
        _item.setContactActionComment(_tmpContactActionComment);
        final String _tmpIsContactNotify;
        if (_cursor.isNull(_cursorIndexOfIsContactNotify)) {
          _tmpIsContactNotify = null;
        } else {
          _tmpIsContactNotify = _cursor.getString(_cursorIndexOfIsContactNotify);
        }
        _item.setIsContactNotify(_tmpIsContactNotify);
        final String _tmpModelPrice;
        if (_cursor.isNull(_cursorIndexOfModelPrice)) {
          _tmpModelPrice = null;
        } else {
          _tmpModelPrice = _cursor.getString(_cursorIndexOfModelPrice);
        }
        _item.setModelPrice(_tmpModelPrice);
        final String _tmpCustomerResponse;
        if (_cursor.isNull(_cursorIndexOfCustomerResponse)) {
          _tmpCustomerResponse = null;
        } else {
          _tmpCustomerResponse = _cursor.getString(_cursorIndexOfCustomerResponse);
        }
        _item.setCustomerResponse(_tmpCustomerResponse);
        final String _tmpInterestedProducts;
        if (_cursor.isNull(_cursorIndexOfInterestedProducts)) {
          _tmpInterestedProducts = null;
        } else {
          _tmpInterestedProducts = _cursor.getString(_cursorIndexOfInterestedProducts);
        }
        _item.setInterestedProducts(_tmpInterestedProducts);
        final String _tmpNbfcName;
        if (_cursor.isNull(_cursorIndexOfNbfcName)) {
          _tmpNbfcName = null;
        } else {
          _tmpNbfcName = _cursor.getString(_cursorIndexOfNbfcName);
        }
        _item.setNbfcName(_tmpNbfcName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns contacts created strictly between start and end, with both bounds exclusive: with
  // start 100 and end 200, a contact created at 150 is returned but ones at 100 or 200 are not. A
  // null bound binds NULL, which makes the comparison unknown for every row and gives an empty
  // list, so passing null does not open the range on that side.
  @Override
  public List<ContactInfo> getContactDetailByDateRange(final Long start, final Long end) {
    final String _sql = "SELECT * FROM contact_detail where contact_created_timestamp > ? AND contact_created_timestamp < ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (start == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound with bindLong, so the column is compared with a number here, unlike the text cutoff
      // bound by deleteOldRecords.
      _statement.bindLong(_argIndex, start);
    }
    _argIndex = 2;
    if (end == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, end);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final int _cursorIndexOfActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "action_status");
      final int _cursorIndexOfPreviousActionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_action_status");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfActionScheduleDate = CursorUtil.getColumnIndexOrThrow(_cursor, "action_schedule_date");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfContactCreatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_created_timestamp");
      final int _cursorIndexOfCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_credit_limit");
      final int _cursorIndexOfContactActionComment = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_action_comment");
      final int _cursorIndexOfIsContactNotify = CursorUtil.getColumnIndexOrThrow(_cursor, "is_contact_notify");
      final int _cursorIndexOfModelPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "model_price");
      final int _cursorIndexOfCustomerResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_customer_response");
      final int _cursorIndexOfInterestedProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "interested_products");
      final int _cursorIndexOfNbfcName = CursorUtil.getColumnIndexOrThrow(_cursor, "nbfc_name");
      // Rows whose contact_created_timestamp is NULL never appear in this list, since neither
      // comparison holds for them.
      final List<ContactInfo> _result = new ArrayList<ContactInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ContactInfo _item;
        _item = new ContactInfo();
        final String _tmpAction;
        if (_cursor.isNull(_cursorIndexOfAction)) {
          _tmpAction = null;
        } else {
          _tmpAction = _cursor.getString(_cursorIndexOfAction);
        }
        _item.setAction(_tmpAction);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpActionStatus;
        if (_cursor.isNull(_cursorIndexOfActionStatus)) {
          _tmpActionStatus = null;
        } else {
          _tmpActionStatus = _cursor.getString(_cursorIndexOfActionStatus);
        }
        _item.setActionStatus(_tmpActionStatus);
        final String _tmpPreviousActionStatus;
        if (_cursor.isNull(_cursorIndexOfPreviousActionStatus)) {
          _tmpPreviousActionStatus = null;
        } else {
          _tmpPreviousActionStatus = _cursor.getString(_cursorIndexOfPreviousActionStatus);
        }
        _item.setPreviousActionStatus(_tmpPreviousActionStatus);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final String _tmpActionScheduleDate;
        if (_cursor.isNull(_cursorIndexOfActionScheduleDate)) {
          _tmpActionScheduleDate = null;
        } else {
          _tmpActionScheduleDate = _cursor.getString(_cursorIndexOfActionScheduleDate);
        }
        _item.setActionScheduleDate(_tmpActionScheduleDate);
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpPurchaseId;
        if (_cursor.isNull(_cursorIndexOfPurchaseId)) {
          _tmpPurchaseId = null;
        } else {
          _tmpPurchaseId = _cursor.getString(_cursorIndexOfPurchaseId);
        }
        _item.setPurchaseId(_tmpPurchaseId);
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmpTimestamp);
        final Long _tmpContactCreatedTimestamp;
        if (_cursor.isNull(_cursorIndexOfContactCreatedTimestamp)) {
          _tmpContactCreatedTimestamp = null;
        } else {
          _tmpContactCreatedTimestamp = _cursor.getLong(_cursorIndexOfContactCreatedTimestamp);
        }
        _item.setContactCreatedTimestamp(_tmpContactCreatedTimestamp);
        final String _tmpCreditLimit;
        if (_cursor.isNull(_cursorIndexOfCreditLimit)) {
          _tmpCreditLimit = null;
        } else {
          _tmpCreditLimit = _cursor.getString(_cursorIndexOfCreditLimit);
        }
        _item.setCreditLimit(_tmpCreditLimit);
        final String _tmpContactActionComment;
        if (_cursor.isNull(_cursorIndexOfContactActionComment)) {
          _tmpContactActionComment = null;
        } else {
          _tmpContactActionComment = _cursor.getString(_cursorIndexOfContactActionComment);
        }
        _item.setContactActionComment(_tmpContactActionComment);
        final String _tmpIsContactNotify;
        if (_cursor.isNull(_cursorIndexOfIsContactNotify)) {
          _tmpIsContactNotify = null;
        } else {
          _tmpIsContactNotify = _cursor.getString(_cursorIndexOfIsContactNotify);
        }
        _item.setIsContactNotify(_tmpIsContactNotify);
        final String _tmpModelPrice;
        if (_cursor.isNull(_cursorIndexOfModelPrice)) {
          _tmpModelPrice = null;
        } else {
          _tmpModelPrice = _cursor.getString(_cursorIndexOfModelPrice);
        }
        _item.setModelPrice(_tmpModelPrice);
        final String _tmpCustomerResponse;
        if (_cursor.isNull(_cursorIndexOfCustomerResponse)) {
          _tmpCustomerResponse = null;
        } else {
          _tmpCustomerResponse = _cursor.getString(_cursorIndexOfCustomerResponse);
        }
        _item.setCustomerResponse(_tmpCustomerResponse);
        final String _tmpInterestedProducts;
        if (_cursor.isNull(_cursorIndexOfInterestedProducts)) {
          _tmpInterestedProducts = null;
        } else {
          _tmpInterestedProducts = _cursor.getString(_cursorIndexOfInterestedProducts);
        }
        _item.setInterestedProducts(_tmpInterestedProducts);
        final String _tmpNbfcName;
        if (_cursor.isNull(_cursorIndexOfNbfcName)) {
          _tmpNbfcName = null;
        } else {
          _tmpNbfcName = _cursor.getString(_cursorIndexOfNbfcName);
        }
        _item.setNbfcName(_tmpNbfcName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, telling Room that this DAO needs no type converters: every column used
  // here maps straight to String, Long or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
