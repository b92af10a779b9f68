/*
 * Idea category mapped from JSON: an integer id, a title, an image URL, a header and content text,
 * each readable only through a getter.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class IdeaCategoryModel {

    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("imageUrl")
    String imageUrl;

    @SerializedName("header")
    String header;

    @SerializedName("content")
    String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHeader() {
        return header;
    }

    public String getContent() {
        return content;
    }
}
