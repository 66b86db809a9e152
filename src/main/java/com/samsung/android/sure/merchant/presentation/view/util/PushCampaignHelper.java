/*
 * Keeps push campaign items as a JSON string and converts between those items and stored
 * Notifications rows. parseItems is the common entry: it drops nulls and items whose type is not
 * NOTIFICATION, MESSAGE or BANNER, and returns an empty list on blank or malformed input.
 * appendItem adds at the tail and trims from the head, and pollItem takes from the head, so the
 * string acts as a bounded first-in-first-out queue.
 */
package com.samsung.android.sure.merchant.presentation.view.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.samsung.android.sure.merchant.presentation.uimodel.PushNotificationItem;
import com.samsung.android.sure.merchant.presentation.view.room.entity.Notifications;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public abstract class PushCampaignHelper {
    public static final Type itemListType = new TypeToken<List<PushNotificationItem>>() {}.getType();
    public static final Gson gson = new Gson();

    /**
     * Stored entries with invalid types are dropped before appending; the new item itself is not
     * type-checked. For example, three stored items with maxItems 3 become the last three of four,
     * and maxItems 0 yields "[]".
     */
    public static String appendItem(String str, PushNotificationItem pushNotificationItem, int maxItems) {
        List<PushNotificationItem> items = parseItems(str);
        items.add(pushNotificationItem);
        while (items.size() > maxItems) {
            items.remove(0);
        }
        return gson.toJson(items);
    }

    /**
     * The type is copied as stored without normalizeType, and body and imageUrl come from the
     * plain fields rather than the display getters used by toNotification.
     */
    public static PushNotificationItem toPushItem(Notifications notifications) {
        PushNotificationItem pushNotificationItem = new PushNotificationItem();
        pushNotificationItem.setType(notifications.getNotificationType());
        pushNotificationItem.setCampaignId(notifications.getCampaignId());
        pushNotificationItem.setEndDate(notifications.getEndDate());
        pushNotificationItem.setActionUrl(notifications.getActionUrl());
        pushNotificationItem.setTitle(notifications.getTitle());
        pushNotificationItem.setBody(notifications.getBody());
        pushNotificationItem.setImageUrl(notifications.getImageUrl());
        pushNotificationItem.setBackgroundColor(notifications.getBackgroundColor());
        pushNotificationItem.setTextColor(notifications.getTextColor());
        pushNotificationItem.setButtonText(notifications.getButtonText());
        pushNotificationItem.setButtonColor(notifications.getButtonColor());
        return pushNotificationItem;
    }

    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean hasValidType(Notifications notifications) {
        // Only checks that a type is present, not that it is one of the three accepted by
        // normalizeType.
        return notifications != null && !isBlank(notifications.getNotificationType());
    }

    public static boolean isExpired(String str) {
        // A blank or unparseable end date makes this false, so such items never count as expired.
        return isDateBefore(str, new Date());
    }

    public static boolean isDateBefore(String str, Date date) {
        if (isBlank(str)) {
            return false;
        }
        try {
            // A formatter is built per call because a shared SimpleDateFormat can be corrupted by
            // concurrent use. It reads the text in the default time zone, and non-lenient parsing
            // rejects fields such as month 13 instead of rolling them over.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            simpleDateFormat.setLenient(false);
            Date parse = simpleDateFormat.parse(str.trim());
            return parse != null && date != null && parse.before(date);
        } catch (ParseException | RuntimeException unused) {
            return false;
        }
    }

    /**
     * Active campaigns come first, unfiltered and in their given order. Stored items follow only
     * if they have not expired and their trimmed id is not among the active ones; stored items
     * with a blank id are always kept. For example, active A with stored A, expired B and live C
     * gives the active list plus C.
     */
    public static List<PushNotificationItem> mergeCampaigns(String str, List<PushNotificationItem> activeCampaigns) {
        ArrayList<PushNotificationItem> arrayList = new ArrayList<>(activeCampaigns == null ? new ArrayList<PushNotificationItem>() : activeCampaigns);
        HashSet<String> hashSet = new HashSet<>();
        for (PushNotificationItem pushNotificationItem : arrayList) {
            if (pushNotificationItem != null && !isBlank(pushNotificationItem.getCampaignId())) {
                hashSet.add(pushNotificationItem.getCampaignId().trim());
            }
        }
        // Adds stored items that are not expired and whose campaign is not already present
        for (PushNotificationItem pushNotificationItem2 : parseItems(str)) {
            if (!isExpired(pushNotificationItem2.getEndDate())) {
                String campaignId = pushNotificationItem2.getCampaignId();
                if (isBlank(campaignId) || !hashSet.contains(campaignId.trim())) {
                    arrayList.add(pushNotificationItem2);
                }
            }
        }
        return arrayList;
    }

    public static String normalizeType(String str) {
        if (isBlank(str)) {
            return null;
        }
        // Locale.ROOT keeps upper-casing independent of the device language, so " message " maps
        // to MESSAGE even where locale rules change the letter i.
        String upperCase = str.trim().toUpperCase(Locale.ROOT);
        switch (upperCase) {
            case "NOTIFICATION":
            case "MESSAGE":
            case "BANNER":
                return upperCase;
            default:
                return null;
        }
    }

    public static List<PushNotificationItem> parseItems(String str) {
        if (isBlank(str)) {
            return new ArrayList();
        }
        try {
            // A JSON null makes Gson return null, and malformed JSON throws a runtime exception;
            // both yield an empty mutable list, so corrupt storage empties the queue.
            List<PushNotificationItem> list = (List) gson.fromJson(str, itemListType);
            if (list == null) {
                return new ArrayList();
            }
            ArrayList arrayList = new ArrayList();
            for (PushNotificationItem pushNotificationItem : list) {
                if (pushNotificationItem != null && normalizeType(pushNotificationItem.getType()) != null) {
                    arrayList.add(pushNotificationItem);
                }
            }
            return arrayList;
        } catch (RuntimeException unused) {
            return new ArrayList();
        }
    }

    // Removes the first item and writes the JSON of the remaining items into updatedJson
    public static PushNotificationItem pollItem(String str, StringBuilder updatedJson) {
        List<PushNotificationItem> items = parseItems(str);
        if (items.isEmpty()) {
            // The empty list's JSON is still written so the caller can store it. The text is
            // appended, so the builder should start empty.
            if (updatedJson != null) {
                updatedJson.append(gson.toJson(items));
            }
            return null;
        }
        PushNotificationItem pushNotificationItem = items.remove(0);
        if (updatedJson != null) {
            updatedJson.append(gson.toJson(items));
        }
        return pushNotificationItem;
    }

    public static Notifications toNotification(PushNotificationItem pushNotificationItem, String createdDate) {
        Notifications notifications = new Notifications();
        // The type may become null for an unaccepted value, and the row is created unread with
        // createdDate stored as given.
        notifications.setNotificationType(normalizeType(pushNotificationItem.getType()));
        notifications.setCampaignId(pushNotificationItem.getCampaignId());
        notifications.setEndDate(pushNotificationItem.getEndDate());
        notifications.setActionUrl(pushNotificationItem.getActionUrl());
        notifications.setTitle(pushNotificationItem.getTitle());
        notifications.setBody(pushNotificationItem.getDisplayText());
        notifications.setImageUrl(pushNotificationItem.getDisplayImageUrl());
        notifications.setBackgroundColor(pushNotificationItem.getBackgroundColor());
        notifications.setTextColor(pushNotificationItem.getTextColor());
        notifications.setButtonText(pushNotificationItem.getButtonText());
        notifications.setButtonColor(pushNotificationItem.getButtonColor());
        notifications.setCreatedDate(createdDate);
        notifications.setIsRead("no");
        return notifications;
    }

    public static String toJson(List<PushNotificationItem> list) {
        // A null list is written as an empty JSON array.
        return gson.toJson(list == null ? new ArrayList<>() : list);
    }
}
