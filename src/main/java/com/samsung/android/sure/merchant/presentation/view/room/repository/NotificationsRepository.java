/*
 * Gives callers one object for adding, updating, reading and deleting stored notification rows,
 * filtered by notification type or campaign id. Every method forwards straight to a single DAO
 * call and returns its result unchanged. There is no caching, threading or exception handling
 * here, so the DAO's own behavior on failure and on the calling thread applies as is.
 */
package com.samsung.android.sure.merchant.presentation.view.room.repository;

import android.content.Context;

import com.samsung.android.sure.merchant.presentation.view.room.dao.NotificationDao;
import com.samsung.android.sure.merchant.presentation.view.room.db.AppDatabase;
import com.samsung.android.sure.merchant.presentation.view.room.entity.Notifications;

import java.util.List;

public class NotificationsRepository {
    private final NotificationDao notificationDao;

    public NotificationsRepository(Context context) {
        // The DAO is looked up once from the merchant database at construction and reused by every
        // method.
        notificationDao = AppDatabase.getMerchantDb(context).getNotificationDao();
    }

    public void addNotification(Notifications notification) {
        notificationDao.insertNotification(notification);
    }

    public void deleteCampaignNotification(String campaignId, String notificationType) {
        notificationDao.deleteCampaignNotification(campaignId, notificationType);
    }

    public void deleteNotifications(String notificationType) {
        notificationDao.deleteNotifications(notificationType);
    }

    public List<Notifications> getNotifications(String notificationType) {
        return notificationDao.getNotifications(notificationType);
    }

    public List<Notifications> getPushCampaignNotifications() {
        return notificationDao.getPushCampaignNotifications();
    }

    public List<Notifications> getUnreadMessages(String notificationType) {
        return notificationDao.getUnreadMessages(notificationType);
    }

    public void updateNotifications(Notifications notifications) {
        notificationDao.updateNotification(notifications);
    }
}
