/*
 * Carries a list of chat topics read from the JSON key "data" into chatTopicModelList, alongside
 * what BaseModel holds; the list is null when that key is absent.
 */
package com.ixnoto.app.model.ChatModels;

import com.ixnoto.app.model.BaseModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatTopicModelResutl extends BaseModel {

    @SerializedName("data")
    List<ChatTopicModel> chatTopicModelList;


    public List<ChatTopicModel> getChatTopicModelList() {
        return chatTopicModelList;
    }

    public void setChatTopicModelList(List<ChatTopicModel> chatTopicModelList) {
        this.chatTopicModelList = chatTopicModelList;
    }
}
