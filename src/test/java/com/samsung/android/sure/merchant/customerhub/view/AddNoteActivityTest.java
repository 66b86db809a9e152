package com.samsung.android.sure.merchant.customerhub.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.android.sure.merchant.R;
import com.samsung.android.sure.merchant.SignedInPromoter;
import com.samsung.android.sure.merchant.customerhub.CustomerHubTestSupport;
import com.samsung.android.sure.merchant.presentation.view.room.db.AppDatabase;
import com.samsung.android.sure.merchant.presentation.view.room.entity.AddNotesInfo;
import com.samsung.android.sure.merchant.presentation.view.room.entity.ContactInfo;
import com.samsung.android.sure.merchant.standin.BackendStandIn;
import com.samsung.android.sure.merchant.standin.CustomerHubStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AddNoteActivityTest {

    private BackendStandIn backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Local state is reset before sign-in so that nothing from the previous test's database,
        // view models or WorkManager is reused.
        context = CustomerHubTestSupport.freshAppState();
        backend = SignedInPromoter.signIn("STORE23", "secret23");
        CustomerHubStandIn.addContact(backend, "STORE23", "C7", "Asha", "Rao", "Pending", "Call back", System.currentTimeMillis() - 86_400_000L, "25000");
        CustomerHubTestSupport.storeContact(context, "C7", "Asha Rao", "Pending", "Call back");
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
    }

    /**
     * Both screens read the contact id from the HashMap extra "intent_map", with "from" naming the
     * calling screen.
     */
    private static Intent forContact(Context context, Class<?> screen, String contactId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "ContactDetailActivity");
        map.put("contact_id", contactId);
        return new Intent(context, screen).putExtra("intent_map", map);
    }

    @Test
    public void aNoteAddedToAContactIsSavedAndListed() throws Exception {
        AddNoteActivity activity = Robolectric.buildActivity(AddNoteActivity.class, forContact(context, AddNoteActivity.class, "C7")).setup().get();
        SignedInPromoter.waitFor(() -> backend.received.stream().anyMatch(r -> r.getPath().endsWith("/contact/C7")));
        RecyclerView responses = activity.findViewById(R.id.rv_customer_response);
        // The list is measured and laid out by hand; without a layout pass
        // findViewHolderForAdapterPosition finds no holder and returns null.
        responses.measure(0, 0);
        responses.layout(0, 0, 1080, 2000);
        // Picks the first customer-response option, which the assertion below expects to be the
        // "wants to buy products" string.
        responses.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_area).performClick();
        ((EditText) activity.findViewById(R.id.et_interested_product)).setText("Galaxy S24, Buds");
        ((EditText) activity.findViewById(R.id.et_add_comments)).setText("Will visit on Saturday");

        activity.findViewById(R.id.btn_save).performClick();

        SignedInPromoter.waitFor(() -> !AppDatabase.getMerchantDb(context).getContactInfoDao().findContactNotesById("C7").isEmpty());
        List<AddNotesInfo> notes = AppDatabase.getMerchantDb(context).getContactInfoDao().findContactNotesById("C7");
        assertEquals(1, notes.size());
        assertEquals("Will visit on Saturday", notes.get(0).getComments());
        ContactInfo contact = AppDatabase.getMerchantDb(context).getContactInfoDao().findContactDetailById("C7");
        assertEquals(activity.getString(R.string.radio_button_wants_to_buy_products), contact.getCustomerResponse());
        assertEquals("Interested", backend.records("hubContacts").get("C7").get("actionStatus").getAsString());

        AllNotesActivity notesScreen = Robolectric.buildActivity(AllNotesActivity.class, forContact(context, AllNotesActivity.class, "C7")).setup().get();
        RecyclerView list = notesScreen.findViewById(R.id.rv_all_notes);
        // The notes screen loads asynchronously, so the test waits for exactly one row before
        // laying the list out.
        SignedInPromoter.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        assertEquals("Will visit on Saturday", ((TextView) row.itemView.findViewById(R.id.tv_comments)).getText().toString());
    }

    @Test
    public void aCallbackTimeIsSetUnderADeviceLocaleWithOtherAmPmMarkers() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.KOREA);
        try {
            AddNoteActivity activity = Robolectric.buildActivity(AddNoteActivity.class, forContact(context, AddNoteActivity.class, "C7")).setup().get();

            // Korean AM/PM markers differ from English ones. The test passes when the date-time
            // label becomes visible after the click.
            activity.findViewById(R.id.btn_set_callback).performClick();

            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_date_time).getVisibility());
        } finally {
            // The default locale is process-wide, so it is restored even when the assertion fails.
            Locale.setDefault(before);
        }
    }

    @Test
    public void aNoteWithoutCommentIsNotSent() throws Exception {
        AddNoteActivity activity = Robolectric.buildActivity(AddNoteActivity.class, forContact(context, AddNoteActivity.class, "C7")).setup().get();
        ((EditText) activity.findViewById(R.id.et_interested_product)).setText("Galaxy S24");

        activity.findViewById(R.id.btn_save).performClick();
        // A condition that never holds makes waitFor idle for its full ~10 s, giving any save that
        // did start time to reach the backend or Room.
        SignedInPromoter.waitFor(() -> false);

        // Any POST to a /contact/ path would mean the note was sent.
        assertEquals(0, backend.received.stream().filter(r -> "POST".equals(r.getMethod()) && r.getPath().contains("/contact/")).count());
        assertEquals(0, AppDatabase.getMerchantDb(context).getContactInfoDao().findContactNotesById("C7").size());
    }
}
