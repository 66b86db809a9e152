/*
 * Robolectric tests of the customer hub against a test backend. Each test starts from fresh app
 * state, with a promoter signed in to store STORE21 and four contacts dated relative to the
 * current time. One test checks the week-range helper on its own. One waits for the hub to load
 * and checks its summary counts. One checks that the local contact LiveData replays its last
 * result to an observer added late. tearDown stops the backend so the next test starts its own.
 */
package com.samsung.android.sure.merchant.customerhub.view;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.customerhub.CustomerHubTestSupport;
import com.samsung.android.sure.merchant.customerhub.repositories.LocalContactInfoRepository;
import com.samsung.android.sure.merchant.customerhub.util.ApiResult;
import com.samsung.android.sure.merchant.customerhub.util.ApiStatus;
import com.samsung.android.sure.merchant.customerhub.util.CalendarUtils;
import com.samsung.android.sure.merchant.presentation.view.room.db.AppDatabase;
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.CustomerHubStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomerHubActivityTest {

    /**
     * Milliseconds in a day (24 × 60 × 60 × 1000); each contact's date is now minus a whole number
     * of these.
     */
    private static final long DAY = 86_400_000L;
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        CustomerHubTestSupport.freshAppState();
        backend = SignedInPromoter.signIn("STORE21", "secret21");
        long now = System.currentTimeMillis();
        // C1 to C3 fall within the last three days: two converted sales (50000 and 30000) and one
        // pending contact.
        CustomerHubStandIn.addContact(backend, "STORE21", "C1", "Asha", "Rao", "Converted", "Home delivery", now - 2 * DAY, "50000");
        CustomerHubStandIn.addContact(backend, "STORE21", "C2", "Ravi", "Kumar", "Converted", "Store visit", now - 3 * DAY, "30000");
        CustomerHubStandIn.addContact(backend, "STORE21", "C3", "Meena", "Das", "Pending", "Call back", now - DAY, "20000");
        // Sold in the week before, so the change is against one sale.
        CustomerHubStandIn.addContact(backend, "STORE21", "C4", "John", "Paul", "Converted", "Home demo", now - 10 * DAY, "40000");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    @Test
    public void theWeekOfAWednesdayRunsFromSundayToSaturday() {
        // Calendar.JULY is the zero-based month constant, passed as the month index. Day 10 is the
        // Wednesday the test name refers to, and its week runs from the Sunday three days before
        // to the Saturday three days after.
        kotlin.Pair<Date, Date> week = CalendarUtils.INSTANCE.getDefaultWeekBoundaries(10, Calendar.JULY, 2024);

        assertEquals("07 Jul - 13 Jul 2024", CalendarUtils.INSTANCE.formatTimestampsToShowSelectWeekRange(week.getFirst().getTime(), week.getSecond().getTime()));
    }

    @Test
    public void theHubShowsTheSalesSummaryAndContactCountsFromTheServer() throws Exception {
        ActivityController<CustomerHubActivity> controller = Robolectric.buildActivity(CustomerHubActivity.class).setup();
        CustomerHubActivity activity = controller.get();
        TextView totalSales = activity.findViewById(R.id.tv_total_sales);
        TextView pending = activity.findViewById(R.id.tv_pending_count);

        // The hub fills its fields asynchronously; waiting on both the total and the pending count
        // keeps the assertions from reading a half-filled screen.
        SignedInPromoter.waitFor(() -> totalSales.getText().toString().contains("80,000") && "1".equals(pending.getText().toString()));

        // 80,000 is C1's 50000 plus C2's 30000; the pending C3 and the older C4 are not counted.
        assertEquals("Total sales \u20b980,000.00", totalSales.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_total_devices_sold)).getText().toString());
        // Growth is measured against C4 alone: 80000 against 40000, or 2 sales against 1, gives
        // 100% either way.
        assertEquals("100%", ((TextView) activity.findViewById(R.id.tv_growth_percent)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_converted_count)).getText().toString());
        assertEquals("1", pending.getText().toString());
        // Three contacts, C1 to C3; C4 lies ten days back.
        assertEquals(activity.getString(R.string.contacts) + " (3)", ((TextView) activity.findViewById(R.id.tv_contacts)).getText().toString());
    }

    @Test
    public void anObserverAddedAfterTheStoredContactsArriveGetsThem() throws Exception {
        // Stored in the local database rather than on the backend, so the repository reads it from
        // there.
        CustomerHubTestSupport.storeContact(RuntimeEnvironment.getApplication(), "C5", "Asha Rao", "Pending", "Call back");
        LiveData<ApiResult<List<ContactInfo>>> contacts = new LocalContactInfoRepository(
                AppDatabase.getMerchantDb(RuntimeEnvironment.getApplication()).getContactInfoDao()).getContactInfo1();
        List<ApiResult<List<ContactInfo>>> first = new ArrayList<>();
        contacts.observeForever(first::add);
        SignedInPromoter.waitFor(() -> first.stream().anyMatch(result -> result.getStatus() == ApiStatus.SUCCESS));

        List<ApiResult<List<ContactInfo>>> late = new ArrayList<>();
        // LiveData gives its latest value to an observer as soon as it is added, so late fills
        // without another wait.
        contacts.observeForever(late::add);

        assertEquals(ApiStatus.SUCCESS, late.get(0).getStatus());
        assertEquals("C5", late.get(0).getData().get(0).getContactId());
    }
}
