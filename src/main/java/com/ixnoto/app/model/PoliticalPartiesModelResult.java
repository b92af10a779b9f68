/*
 * Gson fills the party list from the "data" array, and the other response fields are inherited
 * from BaseModel. The list stays null when "data" is absent.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoliticalPartiesModelResult extends BaseModel {

    @SerializedName("data")
    List<PoliticalPartiesModel> politicalPartiesModelList;

    public List<PoliticalPartiesModel> getPoliticalPartiesModelList() {
        return politicalPartiesModelList;
    }

    public void setPoliticalPartiesModelList(List<PoliticalPartiesModel> politicalPartiesModelList) {
        this.politicalPartiesModelList = politicalPartiesModelList;
    }
}
