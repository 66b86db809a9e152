/*
 * Drives the contact search screen. Two contacts are stored locally, and a partial name narrows
 * the list to one. Picking that result must both save a recent-search row in the app's Room
 * database and open the contact's detail screen with its id.
 */
package com.samsung.android.sure.merchant.customerhub.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.customerhub.CustomerHubTestSupport;
import com.samsung.android.sure.merchant.presentation.view.room.db.AppDatabase;
import com.samsung.android.sure.merchant.presentation.view.room.entity.RecentSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchContactListActivityTest {

    @Test
    public void aPickedSearchResultIsKeptInRecentSearches() {
        Context context = CustomerHubTestSupport.freshAppState();
        // Only this contact's name starts with the typed text, so exactly one result is expected.
        CustomerHubTestSupport.storeContact(context, "C8", "Meena Das", "Interested", "Store visit");
        CustomerHubTestSupport.storeContact(context, "C9", "Ravi Kumar", "Pending", "Call back");
        SearchContactListActivity activity = Robolectric.buildActivity(SearchContactListActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.et_search_contact)).setText("Mee");
        // Runs the filtering work that the text change posted to the main looper, before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView results = activity.findViewById(R.id.rv_search_contact_info);
        // Measures and lays out the list by hand so the RecyclerView binds its view holders.
        // Without a layout pass, findViewHolderForAdapterPosition returns null.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 2000);
        assertEquals(1, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        List<RecentSearch> recent = AppDatabase.getMerchantDb(context).getRecentSearchDao().getRecentSearch();
        assertEquals(1, recent.size());
        assertEquals("C8", recent.get(0).getContactId());
        assertEquals("Meena Das", recent.get(0).getContactName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen receives its arguments as a serialized HashMap under intent_map, keyed
        // by contact_id.
        assertEquals("C8", ((HashMap<?, ?>) next.getSerializableExtra("intent_map")).get("contact_id"));
    }
}
