/*
 * Bundles one message event's creation time, message and user info read from JSON.
 */
package com.ixnoto.app.model.ChatModels;

import com.ixnoto.app.model.BaseModel;
import com.ixnoto.app.model.UserModel;
import com.google.gson.annotations.SerializedName;

public class PusherMessageObject extends BaseModel {
    /**
     * These fields are package-private with no accessors, so only same-package code or reflection
     * such as Gson reaches them.
     */
    @SerializedName("created")
    String created;

    @SerializedName("message")
    MessageObject messageObject;

    @SerializedName("userInfo")
    UserModel userModel;

}
