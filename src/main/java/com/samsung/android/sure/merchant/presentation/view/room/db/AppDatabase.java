/*
 * Room database with three DAOs: notifications, contact info and recent searches. getInstance
 * builds one instance on first use, named merchant_app_database and allowing queries on the main
 * thread, then returns that cached object on every later call; getMerchantDb returns the same
 * instance.
 */
package com.samsung.android.sure.merchant.presentation.view.room.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.samsung.android.sure.merchant.presentation.view.room.dao.ContactInfoDao;
import com.samsung.android.sure.merchant.presentation.view.room.dao.NotificationDao;
import com.samsung.android.sure.merchant.presentation.view.room.dao.RecentSearchDao;

public abstract class AppDatabase extends RoomDatabase {

    public abstract NotificationDao notificationDao();

    public abstract ContactInfoDao getContactInfoDao();

    public abstract RecentSearchDao getRecentSearchDao();

    public NotificationDao getNotificationDao() {
        return notificationDao();
    }

    /**
     * Built from the context of the first caller; later contexts are ignored once it is set.
     */
    public static AppDatabase INSTANCE;

    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = (AppDatabase) Room.databaseBuilder(context, AppDatabase.class, "merchant_app_database")
                .allowMainThreadQueries()
                .build();
        }
        return INSTANCE;
    }

    /**
     * The merchant database, as its callers name it: the same single instance getInstance builds.
     */
    public static AppDatabase getMerchantDb(Context context) {
        return getInstance(context);
    }
}
