/*
 * Holds the notification settings for one group: an int all-notifications value, the group object
 * read from the notificationGroup key, and an enabled flag from the isEnabled key. The flag's
 * field is declared after the methods and its setter drops the is-prefix.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class NotificationSettingListModel {
    /**
     * This field has no annotation, so by-name mapping needs a key spelled checkAllNotification;
     * it stays 0 when the key is absent.
     */
    int checkAllNotification;

    @SerializedName("notificationGroup")
    NotificationSettingGroup notificationSettingGroup;

    public int getCheckAllNotification() {
        return checkAllNotification;
    }

    public void setCheckAllNotification(int checkAllNotification) {
        this.checkAllNotification = checkAllNotification;
    }

    public NotificationSettingGroup getNotificationSettingGroup() {
        return notificationSettingGroup;
    }

    public void setNotificationSettingGroup(NotificationSettingGroup notificationSettingGroup) {
        this.notificationSettingGroup = notificationSettingGroup;
    }

    @SerializedName("isEnabled")
    boolean isEnabled;

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }
}
