/*
 * Gson reads the single message object under "data" into a ChatMessageModel, beside the response
 * fields from BaseModel.
 */
package com.ixnoto.app.model;

import com.ixnoto.app.model.ChatModels.ChatMessageModel;
import com.google.gson.annotations.SerializedName;

public class SendChatMessageModel extends BaseModel {

    @SerializedName("data")
   ChatMessageModel chatMessageModel;

    public ChatMessageModel getChatMessageModel() {
        return chatMessageModel;
    }

    public void setChatMessageModel(ChatMessageModel chatMessageModel) {
        this.chatMessageModel = chatMessageModel;
    }
}
