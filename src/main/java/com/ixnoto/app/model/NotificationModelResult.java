/*
 * BaseModel response whose "data" array becomes a list of NotificationModel entries.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationModelResult extends BaseModel {

    @SerializedName("data")
    List<NotificationModel> notificationModelList;

    public List<NotificationModel> getNotificationModelList() {
        return notificationModelList;
    }
}
