/*
 * Reads a "data" array of states into generic ListTypeModel entries rather than a state-specific
 * type. The status fields come from BaseModel.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateListModelResult extends BaseModel {

    @SerializedName("data")
    List<ListTypeModel> stateListModelList;

    public List<ListTypeModel> getStateListModelList() {
        return stateListModelList;
    }

    public void setStateListModelList(List<ListTypeModel> stateListModelList) {
        this.stateListModelList = stateListModelList;
    }
}
