/*
 * Response wrapper that reads the "data" object into a VideoModelList of grouped feeds, plus the
 * fields from BaseModel.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class VideoModelListResult extends BaseModel {

    @SerializedName("data")
    VideoModelList videoModelList;

    public VideoModelList getVideoModelList() {
        return videoModelList;
    }

    public void setVideoModelList(VideoModelList videoModelList) {
        this.videoModelList = videoModelList;
    }
}
