/*
 * Response wrapper whose "data" is an array of VideoModelListAll entries, the same item type as a
 * feed's "all" list, plus the BaseModel fields.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoModelListResultForStat extends BaseModel {

    @SerializedName("data")
    List<VideoModelListAll> videoModelList;

    public List<VideoModelListAll> getVideoModelList() {
        return videoModelList;
    }

    public void setVideoModelList(List<VideoModelListAll> videoModelList) {
        this.videoModelList = videoModelList;
    }
}
