/*
 * Maps a response whose "data" key holds an array into a list of notification setting entries. The
 * rest of the response is read through the fields BaseModel declares.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationSettingResultModel extends BaseModel {

    @SerializedName("data")
    List<NotificationSettingListModel> notificationSettingListModel;

    public List<NotificationSettingListModel> getNotificationSettingListModel() {
        return notificationSettingListModel;
    }

    public void setNotificationSettingListModel(List<NotificationSettingListModel> notificationSettingListModel) {
        this.notificationSettingListModel = notificationSettingListModel;
    }
}
