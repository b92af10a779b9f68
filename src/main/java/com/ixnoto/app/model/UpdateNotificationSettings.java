/*
 * Carries a token and a list of notification updates, which Gson writes under "token" and
 * "notifications". Unset fields stay null, and Gson by default drops null fields when it writes
 * JSON.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateNotificationSettings {

    @SerializedName("token")
    String token;

    @SerializedName("notifications")
    List<UpdateNotification> updateNotificationList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<UpdateNotification> getUpdateNotificationList() {
        return updateNotificationList;
    }

    public void setUpdateNotificationList(List<UpdateNotification> updateNotificationList) {
        this.updateNotificationList = updateNotificationList;
    }
}
