/*
 * Mirrors a nested notification JSON using public fields for Gson. The root Message object holds
 * event metadata, an o2oDetails object read as Notifications, and a DisplayMessage with title,
 * body, icon and deeplink.
 */
package com.samsung.android.sure.merchant.presentation.view.room.entity;

import com.google.gson.annotations.SerializedName;

public class NotificationPayload {
    @SerializedName("Message")
    public Message Message;

    public static class DisplayMessage {
        @SerializedName("title")
        public String title;

        @SerializedName("body")
        public String body;

        @SerializedName("icon")
        public String icon;

        /**
         * A primitive int, so if the type key is missing it is left at 0.
         */
        @SerializedName("type")
        public int type;

        @SerializedName("deeplink")
        public String deeplink;
    }

    public static class Message {
        @SerializedName("event")
        public String event;

        @SerializedName("priority")
        public String priority;

        @SerializedName("timestamp")
        public String timestamp;

        @SerializedName("o2oDetails")
        public Notifications notifications;

        @SerializedName("DisplayMessage")
        public DisplayMessage DisplayMessage;
    }
}
