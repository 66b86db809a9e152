/*
 * Checks the stored push-campaign queue round trip. Items are appended one at a time into a stored
 * string with a size cap. That string is then either merged with the active campaigns into the
 * shown list, polled oldest first with the remainder written to a builder, or parsed back. Every
 * test builds its string from null, so the tests share no state.
 */
package com.samsung.android.sure.merchant.presentation.view.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.samsung.android.sure.merchant.presentation.uimodel.PushNotificationItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PushCampaignHelperTest {

    /**
     * Builds an item whose title comes from its id, so each test item stays distinguishable.
     */
    private static PushNotificationItem item(String campaignId, String type, String endDate) {
        PushNotificationItem item = new PushNotificationItem();
        item.setCampaignId(campaignId);
        item.setType(type);
        item.setEndDate(endDate);
        item.setTitle("Campaign " + campaignId);
        return item;
    }

    @Test
    public void anExpiredCampaignIsNotShown() {
        // The 2020 end date has passed and the 2099 one has not, so merging keeps only "new".
        String stored = PushCampaignHelper.appendItem(null, item("old", "BANNER", "2020-01-31T23:59:59"), 5);
        stored = PushCampaignHelper.appendItem(stored, item("new", "MESSAGE", "2099-12-31T23:59:59"), 5);

        List<PushNotificationItem> shown = PushCampaignHelper.mergeCampaigns(stored, new ArrayList<>());

        assertEquals(1, shown.size());
        assertEquals("new", shown.get(0).getCampaignId());
    }

    @Test
    public void storedItemsOfUnknownTypeOrDuplicateCampaignAreDroppedAndAMissingEndDateNeverExpires() {
        // The assertions show stored "a" and stored "b" are dropped. Stored "c" stays even though
        // its end date cannot be parsed.
        String stored = PushCampaignHelper.appendItem(null, item("a", "POPUP", null), 5);
        stored = PushCampaignHelper.appendItem(stored, item("b", "notification", null), 5);
        stored = PushCampaignHelper.appendItem(stored, item("c", "BANNER", "not a date"), 5);
        List<PushNotificationItem> active = new ArrayList<>();
        // The active " b " comes first in the shown list, and the stored "b" does not appear
        // beside it.
        active.add(item(" b ", "NOTIFICATION", null));

        List<PushNotificationItem> shown = PushCampaignHelper.mergeCampaigns(stored, active);

        assertEquals(2, shown.size());
        assertEquals(" b ", shown.get(0).getCampaignId());
        assertEquals("c", shown.get(1).getCampaignId());
        assertFalse(PushCampaignHelper.isExpired("not a date"));
    }

    @Test
    public void theQueueKeepsTheNewestItemsAndPollsTheOldestFirst() {
        String stored = null;
        for (String id : new String[]{"1", "2", "3", "4"}) {
            // With a cap of 3, appending four items keeps only "2", "3" and "4", so the poll
            // returns "2" and leaves two behind.
            stored = PushCampaignHelper.appendItem(stored, item(id, "MESSAGE", null), 3);
        }
        StringBuilder rest = new StringBuilder();

        PushNotificationItem first = PushCampaignHelper.pollItem(stored, rest);

        assertEquals("2", first.getCampaignId());
        assertEquals(2, PushCampaignHelper.parseItems(rest.toString()).size());
    }
}
