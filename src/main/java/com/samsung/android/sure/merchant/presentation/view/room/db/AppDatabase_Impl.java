package com.samsung.android.sure.merchant.presentation.view.room.db;

import java.util.HashMap;
import java.util.HashSet;

import unnamed.CallbackCheck;
import unnamed.DatabaseConfig;
import unnamed.NotificationDao;
import unnamed.NotificationDaoImpl;
import unnamed.OpenCallback;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.TableChangeTracker;
import unnamed.TableSchema;

/**
 * Schema with one table, notifications, and the master table holding the schema hash.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile NotificationDao _notificationDao;

    @Override
    public SqlOpenHelper createOpenHelper(DatabaseConfig config) {
        // The first hash passed after the delegate is the same value createAllTables stores.
        // Change both together with any schema change.
        final OpenCallback _openCallback = new OpenCallback(config, new OpenCallback.Delegate(1) {
            @Override
            public void createAllTables(final SqlDatabase _db) {
                // These columns must match the expected map in validateMigration, or opening
                // throws.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `expiryDate` TEXT, `createdDate` TEXT, `phoneNumber` TEXT, `source` TEXT, `email` TEXT, `name` TEXT, `model` TEXT, `purchaseId` TEXT, `promoterCode` TEXT, `imageUrl` TEXT, `status` TEXT, `isRead` TEXT, `isExpired` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row, id 42, so reopening overwrites rather
                // than duplicates.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a687023e2d73a932612b77d42a66a13a\")");
            }

            @Override
            public void dropAllTables(final SqlDatabase _db) {
                // Only notifications is dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `notifications`");
            }

            @Override
            public void onCreate(final SqlDatabase _db) {
                // A registered callback cannot be invoked here and ends in an exception
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    CallbackCheck.check(mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void onOpen(final SqlDatabase _db) {
                // mDatabase is assigned before onDatabaseOpened so that step sees the open handle.
                mDatabase = _db;
                onDatabaseOpened(_db);
                // A registered callback cannot be invoked here and ends in an exception
                if (mCallbacks != null && mCallbacks.size() > 0) {
                    CallbackCheck.check(mCallbacks.get(0));
                    throw null;
                }
            }

            @Override
            public void validateMigration(final SqlDatabase _db) {
                // Capacity 14 equals the column count. Only id is non-null, with primary-key
                // position 1; every other column is nullable with position 0.
                final HashMap<String, TableSchema.Column> _columnsNotifications = new HashMap<String, TableSchema.Column>(14);
                _columnsNotifications.put("id", new TableSchema.Column("id", "INTEGER", true, 1));
                _columnsNotifications.put("expiryDate", new TableSchema.Column("expiryDate", "TEXT", false, 0));
                _columnsNotifications.put("createdDate", new TableSchema.Column("createdDate", "TEXT", false, 0));
                _columnsNotifications.put("phoneNumber", new TableSchema.Column("phoneNumber", "TEXT", false, 0));
                _columnsNotifications.put("source", new TableSchema.Column("source", "TEXT", false, 0));
                _columnsNotifications.put("email", new TableSchema.Column("email", "TEXT", false, 0));
                _columnsNotifications.put("name", new TableSchema.Column("name", "TEXT", false, 0));
                _columnsNotifications.put("model", new TableSchema.Column("model", "TEXT", false, 0));
                _columnsNotifications.put("purchaseId", new TableSchema.Column("purchaseId", "TEXT", false, 0));
                _columnsNotifications.put("promoterCode", new TableSchema.Column("promoterCode", "TEXT", false, 0));
                _columnsNotifications.put("imageUrl", new TableSchema.Column("imageUrl", "TEXT", false, 0));
                _columnsNotifications.put("status", new TableSchema.Column("status", "TEXT", false, 0));
                _columnsNotifications.put("isRead", new TableSchema.Column("isRead", "TEXT", false, 0));
                _columnsNotifications.put("isExpired", new TableSchema.Column("isExpired", "TEXT", false, 0));
                final HashSet _foreignKeysNotifications = new HashSet<>(0);
                final HashSet _indicesNotifications = new HashSet<>(0);
                final TableSchema _infoNotifications = new TableSchema("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
                final TableSchema _existingNotifications = TableSchema.read(_db, "notifications");
                // Any difference, such as an extra column, type change or index, fails the open
                // with both schemas in the message.
                if (!_infoNotifications.equals(_existingNotifications)) {
                    throw new IllegalStateException("Migration didn't properly handle notifications(com.samsung.android.sure.merchant.presentation.view.room.entity.Notifications).\n"
                            + " Expected:\n" + _infoNotifications + "\n"
                            + " Found:\n" + _existingNotifications);
                }
            }
        }, "a687023e2d73a932612b77d42a66a13a", "5be6cc8ea390c420ff7f4aaf30557fcb");
        final SqlOpenHelper.Configuration _sqliteConfig = SqlOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        final SqlOpenHelper _helper = config.factory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public TableChangeTracker createInvalidationTracker() {
        // Only changes to notifications are tracked.
        return new TableChangeTracker(this, "notifications");
    }

    @Override
    public NotificationDao notificationDao() {
        // Double-checked creation. The volatile field lets other threads see the finished DAO, so
        // one DAO exists per database.
        if (_notificationDao != null) {
            return _notificationDao;
        } else {
            synchronized(this) {
                if(_notificationDao == null) {
                    _notificationDao = new NotificationDaoImpl(this);
                }
                return _notificationDao;
            }
        }
    }
}
