/*
 * Recommended app with a title, an image URL and a "storeUrl" link.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class RecommendAppModel {

    @SerializedName("title")
    String title;

    @SerializedName("imageUrl")
    String imageUrl;

    @SerializedName("storeUrl")
    String storeUrl;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}
