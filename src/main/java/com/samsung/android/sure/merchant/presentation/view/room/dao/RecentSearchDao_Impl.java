/*
 * Implements the recent-search operations on a RoomDatabase against the recent_searches table. The
 * constructor prepares four reusable statements: insert, update by id, delete by contact id, and
 * delete all. Every write runs inside its own transaction. The two delete statements are borrowed
 * with acquire and returned with release around that transaction. The two reads share the same
 * cursor-to-RecentSearch mapping; one filters by contact_id, and the other returns the five newest
 * entries.
 */
package com.samsung.android.sure.merchant.presentation.view.room.dao;

import android.database.Cursor;

import com.samsung.android.sure.merchant.presentation.view.room.entity.RecentSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  // Insert adapter with OR REPLACE semantics, built once and reused for every insertRecentSearch
  // call.
  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  // Update adapter that rewrites every column of the row matched by the entity's id.
  private final EntityDeletionOrUpdateAdapter<RecentSearch> __updateAdapterOfRecentSearch;

  // Shared, precompiled delete-by-contact statement. Each use must pair acquire with release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentSearchItem;

  // Shared statement that empties the whole table, reused the same way.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentSearch;

  public RecentSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // A row that collides with an existing one's constraints is replaced, not rejected. An id
        // of 0 is stored as NULL through nullif, while a non-zero id is kept.
        return "INSERT OR REPLACE INTO `recent_searches` (`id`,`createdDate`,`contact_id`,`contact_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        // Bind positions must match the column order in the INSERT above. The id is primitive, so
        // it has no null branch.
        stmt.bindLong(1, value.getId());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedDate());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactId());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactName());
        }
      }
    };
    this.__updateAdapterOfRecentSearch = new EntityDeletionOrUpdateAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops this one statement on a constraint violation. If no row has the given id,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `recent_searches` SET `id` = ?,`createdDate` = ?,`contact_id` = ?,`contact_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        // Positions 1 to 4 fill the SET clause, and the same id at position 1 leaves the key
        // unchanged.
        stmt.bindLong(1, value.getId());
        if (value.getCreatedDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedDate());
        }
        if (value.getContactId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactId());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactName());
        }
        // Position 5 is the WHERE id, bound from the same getter as position 1, so the update
        // targets the entity's own row.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteRecentSearchItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every entry for that contact. A null contactId is bound as NULL, which never
        // matches in SQL, so nothing is deleted.
        final String _query = "DELETE FROM recent_searches WHERE contact_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every recent search is removed.
        final String _query = "DELETE FROM recent_searches";
        return _query;
      }
    };
  }

  @Override
  public long[] insertRecentSearch(final RecentSearch... recentSearch) {
    // Guards this synchronous call against running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // result[i] is the row id for recentSearch[i]. All rows commit together or not at all.
      long[] _result = __insertionAdapterOfRecentSearch.insertAndReturnIdsArray(recentSearch);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRecentSearch(final RecentSearch recentSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update for this one entity. The count of changed rows it reports is not
      // passed on to the caller.
      __updateAdapterOfRecentSearch.handle(recentSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRecentSearchItem(final String contactId) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens. The outer finally returns the statement
    // even if the transaction throws, so the next caller can acquire it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentSearchItem.acquire();
    int _argIndex = 1;
    if (contactId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contactId);
    }
    try {
      __db.beginTransaction();
      try {
        // The returned count of deleted rows is discarded.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecentSearchItem.release(_stmt);
    }
  }

  @Override
  public void deleteRecentSearch() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction and release order as deleteRecentSearchItem, but with no argument
    // to bind.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentSearch.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRecentSearch.release(_stmt);
    }
  }

  @Override
  public List<RecentSearch> findRecentSearch(final String contact_id) {
    // Returns every entry for one contact id. A null id yields an empty list for the same
    // NULL-comparison reason as in the delete.
    final String _sql = "SELECT * FROM recent_searches WHERE contact_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (contact_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contact_id);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag reads the cursor directly without copying it first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "createdDate");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, "contact_id");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndex(_cursor, "contact_name");
      // Pre-sized to the row count; no matches gives an empty list, not null.
      final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentSearch _item;
        _item = new RecentSearch();
        final int _tmpId;
        // id is read back as an int, and each string column is read only when it is not NULL.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecentSearch> getRecentSearch() {
    // Returns at most five rows, newest first. createdDate is stored as text, so "newest" means
    // greatest in string order, which matches time order only if the stored format sorts that way,
    // such as a zero-padded year-first form. Rows with equal createdDate come back in no fixed
    // order.
    final String _sql = "SELECT * FROM recent_searches order by createdDate Desc limit 5";
    // Zero argument slots, because the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndex(_cursor, "createdDate");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndex(_cursor, "contact_id");
      final int _cursorIndexOfContactName = CursorUtil.getColumnIndex(_cursor, "contact_name");
      // The mapping here is identical to findRecentSearch, so a column change must be made in both
      // places.
      final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentSearch _item;
        _item = new RecentSearch();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCreatedDate;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmpCreatedDate = null;
        } else {
          _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
        }
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpContactId;
        if (_cursor.isNull(_cursorIndexOfContactId)) {
          _tmpContactId = null;
        } else {
          _tmpContactId = _cursor.getString(_cursorIndexOfContactId);
        }
        _item.setContactId(_tmpContactId);
        final String _tmpContactName;
        if (_cursor.isNull(_cursorIndexOfContactName)) {
          _tmpContactName = null;
        } else {
          _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
        }
        _item.setContactName(_tmpContactName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reports that no type converters are needed, because every column is an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
