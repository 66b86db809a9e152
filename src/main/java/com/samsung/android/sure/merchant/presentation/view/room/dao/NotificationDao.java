/*
 * Declares storage for notifications: insert, update and delete by campaign id plus notification
 * type, queries by contact or id, and an unread query. It also provides an upsert built from the
 * lookup, insert and update calls, which keeps a single stored row per campaign and type.
 */
package com.samsung.android.sure.merchant.presentation.view.room.dao;

import com.samsung.android.sure.merchant.presentation.view.room.entity.Notifications;

import java.util.List;

public interface NotificationDao {

    void insertNotification(Notifications... Notifications);

    List<Notifications> findCampaignNotification(String camId, String notificationType);

    List<Notifications> getPushCampaignNotifications();

    List<Notifications> findPurchase(String contactId);

    void updateNotification(Notifications notifications);

    void deleteCampaignNotification(String camId, String notificationType);

    /**
     * Searches for rows with the same campaign id and notification type. If none exist, the
     * notification is inserted. Otherwise the first match's id is copied onto the caller's object,
     * which mutates it, and that row is updated in place instead of being duplicated. When several
     * rows match, only the first one is overwritten. findCampaignNotification must return an empty
     * list, not null, when nothing matches.
     */
    default void upsertPushNotification(Notifications notifications) {
        List<Notifications> notifList = findCampaignNotification(notifications.getCampaignId(), notifications.getNotificationType());
        if(notifList.isEmpty()) {
            insertNotification(notifications);
        } else {
            notifications.setId(notifList.get(0).getId());
            updateNotification(notifications);
        }
    }

    List<Notifications> getNotifications(String id);

    List<Notifications> getUnreadMessages(String id);

    void deleteNotifications(String id);
}
