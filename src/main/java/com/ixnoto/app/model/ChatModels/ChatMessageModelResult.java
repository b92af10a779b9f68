/*
 * BaseModel response whose "data" array is parsed into a list of ChatMessageModel entries.
 */
package com.ixnoto.app.model.ChatModels;

import com.ixnoto.app.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatMessageModelResult extends BaseModel {

    @SerializedName("data")
    List<ChatMessageModel> chatMessageModelList;

    public List<ChatMessageModel> getChatMessageModelList() {
        return chatMessageModelList;
    }
}
