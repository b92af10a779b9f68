/*
 * Chat message mapped from JSON: an id, the text, the creation time as an unparsed string and the
 * sender as a UserModel. Setters let a message also be built locally. The id can be set but has no
 * getter.
 */
package com.ixnoto.app.model.ChatModels;

import com.ixnoto.app.model.UserModel;
import com.google.gson.annotations.SerializedName;

public class ChatMessageModel {

    @SerializedName("id")
    int id;

    @SerializedName("message")
    String message;

    /**
     * Stored exactly as received; no date parsing or formatting takes place here.
     */
    @SerializedName("created")
    String created;

    @SerializedName("userInfo")
    UserModel userInfo;

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public UserModel getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserModel userInfo) {
        this.userInfo = userInfo;
    }
}
