/*
 * Reads one user object under "data" into a UserModel, with the other response fields coming from
 * BaseModel.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class UserModelResult extends BaseModel {

    @SerializedName("data")
    UserModel userModel;

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
