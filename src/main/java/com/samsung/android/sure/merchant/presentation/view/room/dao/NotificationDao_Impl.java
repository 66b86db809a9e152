/*
 * Maps the notifications table to Notifications objects. Two adapters write whole rows: one
 * inserts or replaces, the other updates by id. Two shared delete statements remove rows by type,
 * or by campaign and type, and five queries read rows back through one cursor converter. Every
 * write runs in its own transaction on the shared RoomDatabase and commits only if its statement
 * finishes, and every call first runs Room's suspending-transaction check. Prepared statements are
 * borrowed and returned in finally blocks, so a failing call still hands them back for reuse.
 */
package com.samsung.android.sure.merchant.presentation.view.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.samsung.android.sure.merchant.presentation.view.room.entity.Notifications;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data-access implementation for the notifications table, written as Room generates it
 * (annotation processing is off in this build). Push campaigns are the rows whose type is one of
 * the types PushCampaignHelper accepts; a message that is read has isRead other than "no".
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // The one database that every statement and transaction here runs against; the constructor
  // builds all adapters and shared statements from it.
  private final RoomDatabase __db;

  // Writes whole Notifications rows; a key conflict is settled by replacing the existing row, as
  // the query text below shows.
  private final EntityInsertionAdapter<Notifications> __insertionAdapterOfNotifications;

  // Rewrites every column of the row whose id matches the object's id; only updateNotification
  // uses it.
  private final EntityDeletionOrUpdateAdapter<Notifications> __updateAdapterOfNotifications;

  // Compiled once and reused across calls; each call must acquire it, bind, run and release it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCampaignNotification;

  // Shared the same way as the campaign delete statement; its one parameter is a notificationType
  // value.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNotifications;

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies only the SQL and how to bind one object; the base class
    // prepares the statement and runs it once for each object passed to insert.
    this.__insertionAdapterOfNotifications = new EntityInsertionAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an object that was never saved (id 0) leaves
        // its key to SQLite instead of claiming key 0. A nonzero id that already exists is
        // rewritten in full through OR REPLACE, so every column is overwritten, including columns
        // that are null in the object. The 25 placeholders follow the column list in order and
        // must match the bind positions below.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`expiryDate`,`createdDate`,`phoneNumber`,`source`,`email`,`name`,`model`,`purchaseId`,`promoterCode`,`imageUrl`,`status`,`isRead`,`isExpired`,`notificationType`,`campaignId`,`title`,`body`,`backgroundColor`,`textColor`,`buttonText`,`buttonColor`,`actionUrl`,`lastRefreshTime`,`endDate`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        // Positions are 1-based and follow the column list: 1 is id, 13 is isRead, 15 is
        // notificationType, 24 is lastRefreshTime. id and lastRefreshTime are bound as numbers
        // with no null check; every other column is text and is bound as NULL when its getter
        // returns null.
        stmt.bindLong(1, value.getId());
        if (value.getExpiryDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpiryDate());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedDate());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getSource() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSource());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        if (value.getPurchaseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPurchaseId());
        }
        if (value.getPromoterCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPromoterCode());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageUrl());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getIsRead() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsRead());
        }
        if (value.getIsExpired() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIsExpired());
        }
        if (value.getNotificationType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotificationType());
        }
        if (value.getCampaignId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCampaignId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBody());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBackgroundColor());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTextColor());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getButtonText());
        }
        if (value.getButtonColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getButtonColor());
        }
        if (value.getActionUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getActionUrl());
        }
        stmt.bindLong(24, value.getLastRefreshTime());
        if (value.getEndDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEndDate());
        }
      }
    };
    // Same pattern as the insertion adapter, but this statement has one more placeholder for the
    // WHERE clause.
    this.__updateAdapterOfNotifications = new EntityDeletionOrUpdateAdapter<Notifications>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure stop this statement with an error instead of
        // replacing another row. The 26th placeholder is the WHERE id: an object with id 7 binds 7
        // at both position 1 and position 26 and rewrites row 7 in place. If no row has that id,
        // nothing changes and no error is raised.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`expiryDate` = ?,`createdDate` = ?,`phoneNumber` = ?,`source` = ?,`email` = ?,`name` = ?,`model` = ?,`purchaseId` = ?,`promoterCode` = ?,`imageUrl` = ?,`status` = ?,`isRead` = ?,`isExpired` = ?,`notificationType` = ?,`campaignId` = ?,`title` = ?,`body` = ?,`backgroundColor` = ?,`textColor` = ?,`buttonText` = ?,`buttonColor` = ?,`actionUrl` = ?,`lastRefreshTime` = ?,`endDate` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notifications value) {
        // Positions 1 to 25 use the same order as the insert binding; only position 26 is added.
        stmt.bindLong(1, value.getId());
        if (value.getExpiryDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpiryDate());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedDate());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhoneNumber());
        }
        if (value.getSource() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSource());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getModel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getModel());
        }
        if (value.getPurchaseId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPurchaseId());
        }
        if (value.getPromoterCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPromoterCode());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getImageUrl());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStatus());
        }
        if (value.getIsRead() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIsRead());
        }
        if (value.getIsExpired() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIsExpired());
        }
        if (value.getNotificationType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getNotificationType());
        }
        if (value.getCampaignId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCampaignId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getBody());
        }
        if (value.getBackgroundColor() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBackgroundColor());
        }
        if (value.getTextColor() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTextColor());
        }
        if (value.getButtonText() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getButtonText());
        }
        if (value.getButtonColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getButtonColor());
        }
        if (value.getActionUrl() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getActionUrl());
        }
        stmt.bindLong(24, value.getLastRefreshTime());
        if (value.getEndDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEndDate());
        }
        // The key that finds the row; it equals position 1, so the id column itself never changes
        // through this update.
        stmt.bindLong(26, value.getId());
      }
    };
    // Both shared statements hold only their SQL; the parameters are bound on each call.
    this.__preparedStmtOfDeleteCampaignNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL argument never satisfies an SQL equality, so a null camId or notificationType
        // deletes nothing.
        return "DELETE FROM notifications WHERE campaignId = ? AND notificationType = ?";
      }
    };
    this.__preparedStmtOfDeleteNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of one type at once, whatever its campaign or read state.
        return "DELETE FROM notifications WHERE notificationType = ?";
      }
    };
  }

  @Override
  public void insertNotification(final Notifications... Notifications) {
    // Fails fast when called inside a Room suspending (coroutine) transaction, where this blocking
    // call must not run; every method here starts with this check.
    __db.assertNotSuspendingTransaction();
    // All objects in the array are written in one transaction, so if one insert fails none of them
    // stay; an empty array commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotifications.insert(Notifications);
      __db.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached; after an exception the whole batch
      // is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotification(final Notifications notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle finds the row by id and returns the changed row count, which is dropped here, so a
      // caller cannot tell whether any row matched.
      __updateAdapterOfNotifications.handle(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCampaignNotification(final String camId, final String notificationType) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the try, and the outer finally releases it
    // whether the delete succeeds or throws, so the next call can reuse it; each call's bindings
    // replace the previous ones.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCampaignNotification.acquire();
    if (camId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, camId);
    }
    if (notificationType == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, notificationType);
    }
    try {
      __db.beginTransaction();
      try {
        // The number of deleted rows is not reported; zero matches is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteCampaignNotification.release(_stmt);
    }
  }

  @Override
  public void deleteNotifications(final String id) {
    __db.assertNotSuspendingTransaction();
    // id is the value compared with the notificationType column; null deletes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotifications.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNotifications.release(_stmt);
    }
  }

  @Override
  public List<Notifications> findCampaignNotification(final String camId, final String notificationType) {
    // Both arguments must match exactly; if either is null the comparison is never true, and the
    // result is an empty list.
    final String _sql = "SELECT * FROM notifications WHERE campaignId = ? AND notificationType = ?";
    // Takes a query object from Room's pool with room for 2 arguments; the finally block releases
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (camId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, camId);
    }
    if (notificationType == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, notificationType);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than copied first, and null means no
    // cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized to the row count up front, and the converter runs once per row in cursor
      // order; no rows gives an empty list, never null.
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Notifications(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, even when conversion throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notifications> getPushCampaignNotifications() {
    // The three types are fixed in the SQL, so the query takes 0 bind slots; rows come back with
    // the highest id first.
    final String _sql = "SELECT * FROM notifications WHERE notificationType IN ('NOTIFICATION', 'MESSAGE', 'BANNER') order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Notifications(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notifications> findPurchase(final String contactId) {
    // contactId is compared with the purchaseId column; an empty list means no notification
    // carries that purchase id.
    final String _sql = "SELECT * FROM notifications WHERE purchaseId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (contactId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, contactId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Notifications(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notifications> getNotifications(final String id) {
    // id is the notificationType to list; the larger ids come first, the same order as the push
    // campaign list.
    final String _sql = "SELECT * FROM notifications WHERE notificationType = ? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Notifications(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Notifications> getUnreadMessages(final String id) {
    // Only rows whose isRead is exactly the text 'no' are returned; a row with a NULL isRead fails
    // the comparison and is left out.
    final String _sql = "SELECT * FROM notifications WHERE notificationType = ? AND isRead = 'no' order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Notifications> _result = new ArrayList<Notifications>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Notifications(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Builds one Notifications from the cursor's current row, so the caller must have moved the
  // cursor onto a row. Column indexes are looked up by name on every call, and
  // getColumnIndexOrThrow throws if a column is missing from the result, so only a query that
  // selects every table column can use this converter.
  private Notifications __entityCursorConverter_Notifications(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryDate");
    final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
    final int _cursorIndexOfPurchaseId = CursorUtil.getColumnIndexOrThrow(_cursor, "purchaseId");
    final int _cursorIndexOfPromoterCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promoterCode");
    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
    final int _cursorIndexOfIsExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "isExpired");
    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationType");
    final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
    final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
    final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
    final int _cursorIndexOfButtonText = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText");
    final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonColor");
    final int _cursorIndexOfActionUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "actionUrl");
    final int _cursorIndexOfLastRefreshTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastRefreshTime");
    final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
    final Notifications _item = new Notifications();
    // id is read as an int and lastRefreshTime as a long, with no null check; every text column
    // goes through isNull, so an SQL NULL becomes a Java null.
    _item.setId(_cursor.getInt(_cursorIndexOfId));
    _item.setExpiryDate(_cursor.isNull(_cursorIndexOfExpiryDate) ? null : _cursor.getString(_cursorIndexOfExpiryDate));
    _item.setCreatedDate(_cursor.isNull(_cursorIndexOfCreatedDate) ? null : _cursor.getString(_cursorIndexOfCreatedDate));
    _item.setPhoneNumber(_cursor.isNull(_cursorIndexOfPhoneNumber) ? null : _cursor.getString(_cursorIndexOfPhoneNumber));
    _item.setSource(_cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getString(_cursorIndexOfSource));
    _item.setEmail(_cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail));
    _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
    _item.setModel(_cursor.isNull(_cursorIndexOfModel) ? null : _cursor.getString(_cursorIndexOfModel));
    _item.setPurchaseId(_cursor.isNull(_cursorIndexOfPurchaseId) ? null : _cursor.getString(_cursorIndexOfPurchaseId));
    _item.setPromoterCode(_cursor.isNull(_cursorIndexOfPromoterCode) ? null : _cursor.getString(_cursorIndexOfPromoterCode));
    _item.setImageUrl(_cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl));
    _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
    _item.setIsRead(_cursor.isNull(_cursorIndexOfIsRead) ? null : _cursor.getString(_cursorIndexOfIsRead));
    _item.setIsExpired(_cursor.isNull(_cursorIndexOfIsExpired) ? null : _cursor.getString(_cursorIndexOfIsExpired));
    _item.setNotificationType(_cursor.isNull(_cursorIndexOfNotificationType) ? null : _cursor.getString(_cursorIndexOfNotificationType));
    _item.setCampaignId(_cursor.isNull(_cursorIndexOfCampaignId) ? null : _cursor.getString(_cursorIndexOfCampaignId));
    _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
    _item.setBody(_cursor.isNull(_cursorIndexOfBody) ? null : _cursor.getString(_cursorIndexOfBody));
    _item.setBackgroundColor(_cursor.isNull(_cursorIndexOfBackgroundColor) ? null : _cursor.getString(_cursorIndexOfBackgroundColor));
    _item.setTextColor(_cursor.isNull(_cursorIndexOfTextColor) ? null : _cursor.getString(_cursorIndexOfTextColor));
    _item.setButtonText(_cursor.isNull(_cursorIndexOfButtonText) ? null : _cursor.getString(_cursorIndexOfButtonText));
    _item.setButtonColor(_cursor.isNull(_cursorIndexOfButtonColor) ? null : _cursor.getString(_cursorIndexOfButtonColor));
    _item.setActionUrl(_cursor.isNull(_cursorIndexOfActionUrl) ? null : _cursor.getString(_cursorIndexOfActionUrl));
    // An Android SQLite cursor returns 0 for a NULL field read as a long, so a NULL
    // lastRefreshTime arrives as 0.
    _item.setLastRefreshTime(_cursor.getLong(_cursorIndexOfLastRefreshTime));
    _item.setEndDate(_cursor.isNull(_cursorIndexOfEndDate) ? null : _cursor.getString(_cursorIndexOfEndDate));
    return _item;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a string, int or long.
    return Collections.emptyList();
  }
}
