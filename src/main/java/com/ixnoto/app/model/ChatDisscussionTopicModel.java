/*
 * Wraps a response whose data key holds one ChatDisscussionTopic object; the field stays null when
 * absent.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class ChatDisscussionTopicModel  extends BaseModel  {

    @SerializedName("data")
    ChatDisscussionTopic chatDisscussionTopic;

    public ChatDisscussionTopic getChatDisscussionTopic() {
        return chatDisscussionTopic;
    }

    public void setChatDisscussionTopic(ChatDisscussionTopic chatDisscussionTopic) {
        this.chatDisscussionTopic = chatDisscussionTopic;
    }
}
