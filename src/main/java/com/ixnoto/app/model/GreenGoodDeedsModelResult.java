/*
 * Wraps a response whose data key holds a list of GreenGoodDeedsModel entries; the list is null
 * when the key is missing.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GreenGoodDeedsModelResult extends BaseModel {

    @SerializedName("data")
    List<GreenGoodDeedsModel> greenGoodDeedsModels;

    public List<GreenGoodDeedsModel> getGreenGoodDeedsModels() {
        return greenGoodDeedsModels;
    }

    public void setGreenGoodDeedsModels(List<GreenGoodDeedsModel> greenGoodDeedsModels) {
        this.greenGoodDeedsModels = greenGoodDeedsModels;
    }
}
