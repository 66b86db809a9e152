/*
 * Room's concrete database: it creates the schema, opens it and hands out DAOs. createOpenHelper
 * wraps a version 1 RoomOpenHelper delegate in an open helper from the configured factory; the
 * delegate creates the tables and the master row, drops the tables, checks the notifications
 * schema after a migration, and on open stores the database and starts the invalidation tracker.
 * Each DAO getter makes its DAO once and then returns the cached copy. clearAllTables empties all
 * four tables in one transaction, then checkpoints the log and compacts the file.
 */
package com.samsung.android.sure.merchant.presentation.view.room.db;

import java.util.HashMap;
import java.util.HashSet;

import androidx.room.DatabaseConfiguration;
import com.samsung.android.sure.merchant.presentation.view.room.dao.ContactInfoDao;
import com.samsung.android.sure.merchant.presentation.view.room.dao.ContactInfoDao_Impl;
import com.samsung.android.sure.merchant.presentation.view.room.dao.NotificationDao;
import com.samsung.android.sure.merchant.presentation.view.room.dao.NotificationDao_Impl;
import com.samsung.android.sure.merchant.presentation.view.room.dao.RecentSearchDao;
import com.samsung.android.sure.merchant.presentation.view.room.dao.RecentSearchDao_Impl;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

/**
 * Schema with the tables notifications, contact_detail, contact_notes and recent_searches, and the
 * master table holding the schema hash.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that a DAO made inside the lock is seen complete by threads that read the field
     * without locking.
     */
    public volatile NotificationDao _notificationDao;

    private volatile ContactInfoDao _contactInfoDao;

    private volatile RecentSearchDao _recentSearchDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 1; the two strings after it are the identity hash
        // compared with the stored one on open and the legacy hash accepted in its place.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase _db) {
                // IF NOT EXISTS lets this run against a file that already has some of the tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expiryDate` TEXT, `createdDate` TEXT, `phoneNumber` TEXT, `source` TEXT, `email` TEXT, `name` TEXT, `model` TEXT, `purchaseId` TEXT, `promoterCode` TEXT, `imageUrl` TEXT, `status` TEXT, `isRead` TEXT, `isExpired` TEXT, `notificationType` TEXT, `campaignId` TEXT, `title` TEXT, `body` TEXT, `backgroundColor` TEXT, `textColor` TEXT, `buttonText` TEXT, `buttonColor` TEXT, `actionUrl` TEXT, `lastRefreshTime` INTEGER NOT NULL, `endDate` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_detail` (`action` TEXT, `contact_id` TEXT, `action_status` TEXT, `previous_action_status` TEXT, `contact_name` TEXT, `mobile_number` TEXT, `action_schedule_date` TEXT, `user_id` TEXT, `purchase_id` TEXT, `timestamp` INTEGER, `contact_created_timestamp` INTEGER, `contact_credit_limit` TEXT, `contact_action_comment` TEXT, `is_contact_notify` TEXT, `model_price` TEXT, `contact_customer_response` TEXT, `interested_products` TEXT, `nbfc_name` TEXT, PRIMARY KEY(`contact_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `contact_notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `next_action` TEXT, `previous_action_status` TEXT, `action_status` TEXT, `customer_response` TEXT, `interested_products` TEXT, `comments` TEXT, `notes_added_date_time` TEXT, `action_schedule_reminder_date_time` TEXT, `contact_id` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createdDate` TEXT, `contact_id` TEXT, `contact_name` TEXT)");
                // Holds the identity hash in one row with the fixed id 42; INSERT OR REPLACE
                // rewrites that row instead of adding a second one.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d6fc7d7e239071294bc454e7d6466237\")");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase _db) {
                // All four tables are dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `notifications`");
                _db.execSQL("DROP TABLE IF EXISTS `contact_detail`");
                _db.execSQL("DROP TABLE IF EXISTS `contact_notes`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_searches`");
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase _db) {
                // A registered callback cannot be invoked here and ends in an exception
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    java.util.Objects.requireNonNull(mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase _db) {
                // The database is stored before the invalidation tracker starts, since the tracker
                // works on this open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                // A registered callback cannot be invoked here and ends in an exception
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    java.util.Objects.requireNonNull(mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            protected void validateMigration(final SupportSQLiteDatabase _db) {
                // Capacity 25 equals the column count. id (primary-key position 1) and
                // lastRefreshTime are non-null; every other column is nullable with position 0.
                final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(25);
                // Arguments are name, SQL type, not-null flag and primary-key position.
                _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsNotifications.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0));
                _columnsNotifications.put("createdDate", new TableInfo.Column("createdDate", "TEXT", false, 0));
                _columnsNotifications.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0));
                _columnsNotifications.put("source", new TableInfo.Column("source", "TEXT", false, 0));
                _columnsNotifications.put("email", new TableInfo.Column("email", "TEXT", false, 0));
                _columnsNotifications.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsNotifications.put("model", new TableInfo.Column("model", "TEXT", false, 0));
                _columnsNotifications.put("purchaseId", new TableInfo.Column("purchaseId", "TEXT", false, 0));
                _columnsNotifications.put("promoterCode", new TableInfo.Column("promoterCode", "TEXT", false, 0));
                _columnsNotifications.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
                _columnsNotifications.put("status", new TableInfo.Column("status", "TEXT", false, 0));
                _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "TEXT", false, 0));
                _columnsNotifications.put("isExpired", new TableInfo.Column("isExpired", "TEXT", false, 0));
                _columnsNotifications.put("notificationType", new TableInfo.Column("notificationType", "TEXT", false, 0));
                _columnsNotifications.put("campaignId", new TableInfo.Column("campaignId", "TEXT", false, 0));
                _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsNotifications.put("body", new TableInfo.Column("body", "TEXT", false, 0));
                _columnsNotifications.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0));
                _columnsNotifications.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0));
                _columnsNotifications.put("buttonText", new TableInfo.Column("buttonText", "TEXT", false, 0));
                _columnsNotifications.put("buttonColor", new TableInfo.Column("buttonColor", "TEXT", false, 0));
                _columnsNotifications.put("actionUrl", new TableInfo.Column("actionUrl", "TEXT", false, 0));
                _columnsNotifications.put("lastRefreshTime", new TableInfo.Column("lastRefreshTime", "INTEGER", true, 0));
                _columnsNotifications.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
                // No foreign keys or indices are expected, so a table that has any would not
                // match.
                final HashSet _foreignKeysNotifications = new HashSet<>(0);
                final HashSet _indicesNotifications = new HashSet<>(0);
                final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                // Reads the real column layout of the table from the open database, for comparison
                // with the expected layout above.
                final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
                // Only the notifications table is compared here; any difference in a column, key
                // or index fails with both layouts in the message.
                if (!_infoNotifications.equals(_existingNotifications)) {
                    throw new IllegalStateException("Migration didn't properly handle notifications(com.samsung.android.sure.merchant.presentation.view.room.entity.Notifications).\n"
                            + " Expected:\n" + _infoNotifications + "\n"
                            + " Found:\n" + _existingNotifications);
                }
            }
        }, "d6fc7d7e239071294bc454e7d6466237", "5be6cc8ea390c420ff7f4aaf30557fcb");
        // The file name from the configuration and the callback above are passed to the helper
        // that the factory builds.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Queries and observers that watch any of these four tables are told when their rows
        // change.
        return new InvalidationTracker(this, "notifications", "contact_detail", "contact_notes", "recent_searches");
    }

    @Override
    public NotificationDao notificationDao() {
        // Double-checked locking: the lock-free fast path returns the cached DAO, and the second
        // null check inside the lock stops two threads from each making one.
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized(this) {
                if(_notificationDao == null) {
                    _notificationDao = new NotificationDao_Impl(this);
                }
                return _notificationDao;
            }
        }
    }

    @Override
    public void clearAllTables() {
        // Room skips this check when main-thread queries are allowed, which getInstance turns on.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four deletes succeed or fail together; without setTransactionSuccessful,
            // endTransaction rolls them back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `notifications`");
            _db.execSQL("DELETE FROM `contact_detail`");
            _db.execSQL("DELETE FROM `contact_notes`");
            _db.execSQL("DELETE FROM `recent_searches`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even after a failed delete; the full checkpoint moves the write-ahead log into
            // the main file before it is compacted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                // VACUUM cannot run inside a transaction, so it is skipped when a caller still
                // holds one open.
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ContactInfoDao getContactInfoDao() {
        // Same lazy, locked construction as notificationDao.
        if (_contactInfoDao != null) {
            return _contactInfoDao;
        } else {
            synchronized(this) {
                if(_contactInfoDao == null) {
                    _contactInfoDao = new ContactInfoDao_Impl(this);
                }
                return _contactInfoDao;
            }
        }
    }

    @Override
    public RecentSearchDao getRecentSearchDao() {
        // Same lazy, locked construction as notificationDao.
        if (_recentSearchDao != null) {
            return _recentSearchDao;
        } else {
            synchronized(this) {
                if(_recentSearchDao == null) {
                    _recentSearchDao = new RecentSearchDao_Impl(this);
                }
                return _recentSearchDao;
            }
        }
    }
}
