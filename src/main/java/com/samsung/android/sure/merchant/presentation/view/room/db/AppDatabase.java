package com.samsung.android.sure.merchant.presentation.view.room.db;

import android.content.Context;

import unnamed.BaseDatabase;
import unnamed.DatabaseProvider;
import unnamed.NotificationDao;

public abstract class AppDatabase extends BaseDatabase {

    public abstract NotificationDao notificationDao();

    public static AppDatabase INSTANCE;

    /**
     * Builds the database named merchant_app_database on the first call and returns that same
     * instance on later calls.
     */
    public static AppDatabase getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = (AppDatabase) DatabaseProvider.databaseBuilder(context, AppDatabase.class, "merchant_app_database")
                .applyOptions()
                .build();
        }
        return INSTANCE;
    }
}
