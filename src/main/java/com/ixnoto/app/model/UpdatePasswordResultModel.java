/*
 * Reads the "data" array into a list of UpdatePasswordModel. Since that type has no fields, only
 * the element count and the BaseModel fields carry information.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatePasswordResultModel extends BaseModel {

    @SerializedName("data")
    List<UpdatePasswordModel> updatePasswordModels;

    public List<UpdatePasswordModel> getUpdatePasswordModels() {
        return updatePasswordModels;
    }

    public void setUpdatePasswordModels(List<UpdatePasswordModel> updatePasswordModels) {
        this.updatePasswordModels = updatePasswordModels;
    }
}
