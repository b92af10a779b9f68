/*
 * Serializable tag holding a single "text" string, which Gson reads from JSON.
 */
package com.ixnoto.app.model.ArticleModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleTagsModel implements Serializable {

    @SerializedName("text")
    String text;

    public String getText() {
        return text;
    }
}
