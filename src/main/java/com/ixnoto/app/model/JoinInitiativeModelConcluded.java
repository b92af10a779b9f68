/*
 * Concluded initiative with a "title", an "imageUrl" and an integer "volunteersCount", each
 * readable only.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class JoinInitiativeModelConcluded {

    @SerializedName("title")
    String title;

    @SerializedName("imageUrl")
    String imageUrl;

    @SerializedName("volunteersCount")
    int volunteersCount;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getVolunteersCount() {
        return volunteersCount;
    }
}
