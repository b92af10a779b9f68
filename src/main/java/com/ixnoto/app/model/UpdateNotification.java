/*
 * Key and integer value for a notification setting; the key can be read and set, but the value
 * only set.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class UpdateNotification {

    @SerializedName("key")
    String key;

    @SerializedName("value")
    int value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
