/*
 * Notification mapped from JSON: a title, content text, a date kept as a raw string and a
 * "mediaUrl", each readable only.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class NotificationModel {

    @SerializedName("title")
    String title;

    @SerializedName("content")
    String content;

    @SerializedName("date")
    String date;

    @SerializedName("mediaUrl")
    String mediaUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }
}
