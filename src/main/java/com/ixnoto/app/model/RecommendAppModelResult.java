/*
 * Gson target for a response carrying a "data" array of recommended apps. The shared response
 * fields come from BaseModel, and the list is null if "data" is missing.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecommendAppModelResult extends BaseModel {

    @SerializedName("data")
    List<RecommendAppModel> recommendAppModels;

    public List<RecommendAppModel> getRecommendAppModels() {
        return recommendAppModels;
    }

    public void setRecommendAppModels(List<RecommendAppModel> recommendAppModels) {
        this.recommendAppModels = recommendAppModels;
    }
}
