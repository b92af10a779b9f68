/*
 * Notification setting group that pairs a "key" with a display "name".
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class NotificationSettingGroup {

    @SerializedName("key")
    String key;

    @SerializedName("name")
    String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
