/*
 * Chat topic pairing a display "title" with a "channelKey" string, both only readable.
 */
package com.ixnoto.app.model.ChatModels;

import com.google.gson.annotations.SerializedName;

public class ChatTopicModel {

    @SerializedName("title")
    String title;

    @SerializedName("channelKey")
    String channelKey;

    public String getTitle() {
        return title;
    }

    public String getChannelKey() {
        return channelKey;
    }
}
