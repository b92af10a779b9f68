/*
 * Response wrapper that adds the "data" list of ActivityModel entries to the status and message
 * fields inherited from BaseModel.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityModelResult extends BaseModel {

    @SerializedName("data")
    List<ActivityModel> activityModelList;

    public List<ActivityModel> getActivityModelList() {
        return activityModelList;
    }
}
