/*
 * Parses a "data" array into VideoStatisticsModel entries beside the BaseModel response fields.
 * The list is null when "data" is missing and empty for an empty array.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoStatisticsModelResult extends BaseModel {

    @SerializedName("data")
    List<VideoStatisticsModel> videoStatisticsModelList;

    public List<VideoStatisticsModel> getVideoStatisticsModelList() {
        return videoStatisticsModelList;
    }

    public void setVideoStatisticsModelList(List<VideoStatisticsModel> videoStatisticsModelList) {
        this.videoStatisticsModelList = videoStatisticsModelList;
    }
}
