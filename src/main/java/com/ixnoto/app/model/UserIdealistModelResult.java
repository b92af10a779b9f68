/*
 * Response wrapper whose "data" array Gson turns into UserIdealistModel entries, next to the
 * status fields BaseModel declares. The list is null when "data" is absent.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserIdealistModelResult extends BaseModel {

    @SerializedName("data")
    List<UserIdealistModel> userIdealistModel;

    public List<UserIdealistModel> getUserIdealistModel() {
        return userIdealistModel;
    }

    public void setUserIdealistModel(List<UserIdealistModel> userIdealistModel) {
        this.userIdealistModel = userIdealistModel;
    }
}
