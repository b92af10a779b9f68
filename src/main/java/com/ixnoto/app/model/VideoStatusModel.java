/*
 * Gson maps a video's status into this class: a key, a display label and two colour strings, each
 * filled from the JSON key of the same name. A key missing from the JSON leaves its field null.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class VideoStatusModel {

    @SerializedName("key")
    String key;

    @SerializedName("label")
    String label;

    @SerializedName("backgroundColor")
    String backgroundColor;

    @SerializedName("fontColor")
    String fontColor;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }
}
