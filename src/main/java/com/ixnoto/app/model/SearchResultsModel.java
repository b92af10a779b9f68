/*
 * One search hit of any content type. It holds an id and a type, display fields (title, category,
 * source name, publish time as a raw string, a single image and a count caption) and a list of
 * media items. Those items share the child-item type that SlideshowDialogFragment shows as pages.
 * A hit flagged isYoutube also carries a youtubeId.
 */
package com.ixnoto.app.model;

import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultsModel {

    @SerializedName("id")
    int id;

    @SerializedName("type")
    String type;

    @SerializedName("title")
    String title;

    @SerializedName("category")
    String category;

    @SerializedName("sourceName")
    String sourceName;

    @SerializedName("publishedAt")
    String publishedAt;

    /**
     * The getter for this field is named isYoutube, without a get prefix; Gson reads the field
     * directly, so the getter's name has no effect on parsing.
     */
    @SerializedName("isYoutube")
    boolean isYoutube;

    @SerializedName("youtubeId")
    String youtubeId;

    @SerializedName("image")
    String image;

    @SerializedName("countCaption")
    String countCaption;

    /**
     * Same child-item type as the section lists, so these items can be handed to the image
     * slideshow as they are.
     */
    @SerializedName("media")
    List<ArticleSectionCategoryChildListModel> searchMediaModels;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public boolean isYoutube() {
        return isYoutube;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public String getImage() {
        return image;
    }

    public String getCountCaption() {
        return countCaption;
    }

    public List<ArticleSectionCategoryChildListModel> getSearchMediaModels() {
        return searchMediaModels;
    }
}
