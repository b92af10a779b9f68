/*
 * Shared "status" flag and "message" inherited by response models; isStatus and getStatus both
 * return the same field.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class BaseModel {

    @SerializedName("status")
    boolean status;

    @SerializedName("message")
    String message;

    public boolean isStatus() {
        return status;
    }

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
