package com.samsung.android.sure.merchant.customerhub.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.customerhub.CustomerHubTestSupport;
import com.samsung.android.sure.merchant.presentation.view.room.db.AppDatabase;
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.CustomerHubStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ContactWorkerTest {

    /**
     * Set by signIn inside the test and stopped in tearDown.
     */
    private BackendStandIn backend;

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    private int stored(Context context) {
        return AppDatabase.getMerchantDb(context).getContactInfoDao().getContactDetail().size();
    }

    @Test
    public void theWorkerStoresTheContactsPageByPage() throws Exception {
        Context context = CustomerHubTestSupport.freshAppState();
        backend = SignedInPromoter.signIn("STORE22", "secret22");
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 12; i++) {
            // Each contact is one hour older than the one before it, which makes K1 the newest.
            CustomerHubStandIn.addContact(backend, "STORE22", "K" + i, "Name" + i, "Last", "Pending", "Call back", now - i * 3_600_000L, "15000");
        }
        // Another promoter's contact is not this promoter's to store.
        CustomerHubStandIn.addContact(backend, "OTHER", "X1", "Other", "Lead", "Pending", "Call back", now, "15000");

        WorkManager.getInstance(context).enqueue(new OneTimeWorkRequest.Builder(ContactWorker.class)
                .setInputData(new Data.Builder().putInt("page", 0).build()).build());

        // waitFor never fails by itself, so the assertion that follows does the checking.
        SignedInPromoter.waitFor(() -> stored(context) == 12);
        // Exactly 12 rows also shows that the other promoter's X1 was not stored.
        assertEquals(12, stored(context));
        ContactInfo first = AppDatabase.getMerchantDb(context).getContactInfoDao().findContactDetailById("K1");
        assertEquals("Name1 Last", first.getContactName());
        assertEquals("Pending", first.getActionStatus());
        int pages = 0;
        // Twelve contacts at page size 10 take two requests, returning 10 and then 2, so exactly
        // two contacts requests are expected.
        for (RecordedRequest request : backend.received) {
            if (request.getPath().contains("/contacts?")) {
                pages++;
                assertTrue(request.getPath().contains("page_size=10"));
            }
        }
        assertEquals(2, pages);
    }
}
