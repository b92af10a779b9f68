/*
 * Good-deed entry mapped from JSON with an id, title, content, image and share URLs, a published
 * date kept as a raw string, and an integer recommendation status. Only the status can be changed
 * after parsing.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class GreenGoodDeedsModel {

    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("content")
    String content;

    @SerializedName("imageUrl")
    String imageUrl;

    @SerializedName("shareUrl")
    String shareUrl;

    @SerializedName("publishedDate")
    String publishedDate;

    /**
     * The one field with a setter, so its in-memory value can change while every other field stays
     * as parsed.
     */
    @SerializedName("recommendationStatus")
    int recommendationStatus;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    public int getRecommendationStatus() {
        return recommendationStatus;
    }

    public void setRecommendationStatus(int recommendationStatus) {
        this.recommendationStatus = recommendationStatus;
    }
}
