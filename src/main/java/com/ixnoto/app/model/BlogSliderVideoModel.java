package com.ixnoto.app.model;

/**
 * Plain holder pairing a flag with an id string for one slider video; the flag starts false and
 * the id null until set.
 */
public class BlogSliderVideoModel {
    boolean isYoutube;
    String youtubeId;

    public boolean isYoutube() {
        return isYoutube;
    }

    public void setYoutube(boolean youtube) {
        isYoutube = youtube;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

}
