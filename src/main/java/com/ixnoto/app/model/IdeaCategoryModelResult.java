/*
 * Wraps a response whose data key holds a list of IdeaCategoryModel entries; the list is null when
 * the key is missing.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdeaCategoryModelResult extends BaseModel{

    @SerializedName("data")
    List<IdeaCategoryModel> ideaCategoryModel;

    public List<IdeaCategoryModel> getIdeaCategoryModel() {
        return ideaCategoryModel;
    }

    public void setIdeaCategoryModel(List<IdeaCategoryModel> ideaCategoryModel) {
        this.ideaCategoryModel = ideaCategoryModel;
    }
}
