/*
 * Reads a single video under "data". Unlike the other wrappers it does not extend BaseModel, so no
 * shared response fields are mapped.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class VideoModelListResultByID {

    @SerializedName("data")
    VideoModelListAll videoModelList;

    public VideoModelListAll getVideoModelList() {
        return videoModelList;
    }

    public void setVideoModelList(VideoModelListAll videoModelList) {
        this.videoModelList = videoModelList;
    }
}
