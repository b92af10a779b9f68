/*
 * Response wrapper that reads one "data" object into a YouTubeModel, alongside the BaseModel
 * fields.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class YouTubeModelResult extends BaseModel {

    @SerializedName("data")
    YouTubeModel youTubeModel;

    public YouTubeModel getYouTubeModel() {
        return youTubeModel;
    }

    public void setYouTubeModel(YouTubeModel youTubeModel) {
        this.youTubeModel = youTubeModel;
    }
}
