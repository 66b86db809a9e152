/*
 * Implements the contact-note operations on a RoomDatabase against the contact_notes table. The
 * constructor builds one insertion adapter whose SQL and bind step must agree column by column.
 * Inserts run as a single transaction through that adapter. Reads bind the contact id, run a
 * SELECT *, and copy each cursor row into a fresh AddNotesInfo through its setters. Every public
 * method asserts that it is not inside a suspending transaction before it touches the database.
 */
package com.samsung.android.sure.merchant.presentation.view.room.dao;

import android.database.Cursor;

import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AddNotesDao_Impl implements AddNotesDao {
  // The database that every method runs against; all transactions and queries go through this one
  // instance.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert, so its SQL is prepared a single
  // time.
  private final EntityInsertionAdapter<AddNotesInfo> __insertionAdapterOfAddNotesInfo;

  public AddNotesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddNotesInfo = new EntityInsertionAdapter<AddNotesInfo>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that collides with an existing row's constraints overwrites that
        // row instead of failing. nullif(?, 0) stores an id of 0 as NULL rather than a literal 0,
        // while an id of 7 is stored as 7.
        return "INSERT OR REPLACE INTO `contact_notes` (`id`,`next_action`,`previous_action_status`,`action_status`,`customer_response`,`interested_products`,`comments`,`notes_added_date_time`,`action_schedule_reminder_date_time`,`contact_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AddNotesInfo value) {
        // Positions 1 to 10 follow the column list in createQuery exactly, so reordering either
        // side moves values into the wrong columns. The id is a primitive, so it is bound directly
        // with no null check.
        stmt.bindLong(1, value.getId());
        // Each nullable string field is bound as SQL NULL when it is null, so bindString is never
        // handed a null.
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
        // The actionDateTime property is written to the action_schedule_reminder_date_time column,
        // because the property and column names differ.
        if (value.getActionDateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getActionDateTime());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContactId());
        }
      }
    };
  }

  @Override
  public long[] insertAddNotes(final AddNotesInfo... AddNotes) {
    // Blocks this synchronous call from running inside a suspending transaction on the same
    // database.
    __db.assertNotSuspendingTransaction();
    // One transaction wraps the whole vararg. If any single insert throws, none of the notes are
    // committed.
    __db.beginTransaction();
    try {
      // result[i] is the row id for AddNotes[i], so the output lines up with the input. An empty
      // vararg yields an empty array.
      long[] _result = __insertionAdapterOfAddNotesInfo.insertAndReturnIdsArray(AddNotes);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran first; otherwise it rolls
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public List<AddNotesInfo> getAddNotes(final String id) {
    // Matches on contact_id only. A null id is bound as NULL, and because `contact_id = NULL` is
    // never true in SQL, the result is empty rather than the rows whose contact_id is null.
    final String _sql = "SELECT * FROM contact_notes WHERE contact_id = ?";
    // A pooled query with one argument slot; it is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag reads the cursor in place rather than copying it, and null means no
    // cancellation signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order that SELECT * returns does not matter
      // to the mapping below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfNextAction = CursorUtil.getColumnIndex(_cursor, "next_action");
      final int _cursorIndexOfPreviousActionStatus = CursorUtil.getColumnIndex(_cursor, "previous_action_status");
      final int _cursorIndexOfActionStatus = CursorUtil.getColumnIndex(_cursor, "action_status");
      final int _cursorIndexOfCustomerResponse = CursorUtil.getColumnIndex(_cursor, "customer_response");
      final int _cursorIndexOfInterestedProducts = CursorUtil.getColumnIndex(_cursor, "interested_products");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndex(_cursor, "comments");
      final int _cursorIndexOfNotesAddedDateTime = CursorUtil.getColumnIndex(_cursor, "notes_added_date_time");
      final int _cursorIndexOfActionDateTime = CursorUtil.getColumnIndex(_cursor, "action_schedule_reminder_date_time");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, "contact_id");
      // The list is pre-sized to the row count. A contact with no notes gets an empty list, never
      // null.
      final List<AddNotesInfo> _result = new ArrayList<AddNotesInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AddNotesInfo _item;
        _item = new AddNotesInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNextAction;
        // isNull is tested before reading, so a NULL column becomes a null field on the entity.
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
        // Reads the action_schedule_reminder_date_time column back into actionDateTime, mirroring
        // the binding at insert time.
        if (_cursor.isNull(_cursorIndexOfActionDateTime)) {
          _tmpActionDateTime = null;
        } else {
          _tmpActionDateTime = _cursor.getString(_cursorIndexOfActionDateTime);
        }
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
      return _result;
    } finally {
      // The cursor is closed and the statement is returned to the pool even if mapping throws.
      // Neither may be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, because every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
