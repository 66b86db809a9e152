/*
 * freshAppState must run before anything opens the database or asks for a view model or
 * WorkManager. It closes and drops the Room instance, deletes the database file, clears the cached
 * AndroidViewModelFactory, and sets up a WorkManager for this test's Application. storeContact
 * then writes a fully populated contact row straight through the DAO.
 */
package com.samsung.android.sure.merchant.customerhub;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.samsung.android.sure.merchant.presentation.view.room.db.AppDatabase;
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: a fresh merchant database, view-model factory and WorkManager for each test (on a
 * device the androidx-startup provider initializes WorkManager; Robolectric runs no providers).
 */
public final class CustomerHubTestSupport {

    private CustomerHubTestSupport() {
    }

    public static Context freshAppState() {
        Context context = RuntimeEnvironment.getApplication();
        // The old database is closed before its file is deleted, and INSTANCE is cleared so the
        // next getMerchantDb call does not return the closed instance.
        if (AppDatabase.INSTANCE != null) {
            AppDatabase.INSTANCE.close();
            AppDatabase.INSTANCE = null;
        }
        context.deleteDatabase("merchant_app_database");
        // AndroidViewModelFactory keeps the first Application it is given; each test has its own.
        try {
            java.lang.reflect.Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // WorkManager.initialize throws if WorkManager is already initialized, so the previous
        // test's instance is cleared first.
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(context, new Configuration.Builder().setDefaultProcessName(context.getPackageName()).build());
        return context;
    }

    /** A contact as ContactWorker stores it in Room after a sync. */
    public static ContactInfo storeContact(Context context, String id, String name, String status, String action) {
        // Every text field gets a value, empty where the test has nothing to put, and the rest are
        // fixed sample values.
        ContactInfo contact = new ContactInfo();
        contact.setContactId(id);
        contact.setContactName(name);
        contact.setActionStatus(status);
        contact.setAction(action);
        contact.setPreviousActionStatus("");
        contact.setContactActionComment("");
        contact.setCustomerResponse("");
        contact.setInterestedProducts("");
        // The ids derive from the contact id; for example, "C7" gives user "U-C7" and purchase
        // "P-C7".
        contact.setUserId("U-" + id);
        contact.setPurchaseId("P-" + id);
        contact.setMobile("9845012345");
        contact.setCreditLimit("80000");
        contact.setModelPrice("20000");
        contact.setNbfcName("DMI");
        contact.setIsContactNotify("false");
        contact.setTimestamp(System.currentTimeMillis());
        // 86,400,000 ms is one day. The contact was created a day ago, and its action is scheduled
        // a day ahead, stored as a millisecond string.
        contact.setContactCreatedTimestamp(System.currentTimeMillis() - 86_400_000L);
        contact.setActionScheduleDate(String.valueOf(System.currentTimeMillis() + 86_400_000L));
        AppDatabase.getMerchantDb(context).getContactInfoDao().insertContactDetail(contact);
        return contact;
    }
}
