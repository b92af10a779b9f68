/*
 * Describes one search hit as Gson reads it: a published year, a tag list, a type string and the
 * hit's body under "data". It does not extend BaseModel, so it carries none of that class's
 * response fields.
 */
package com.ixnoto.app.model;

import com.ixnoto.app.model.ArticleModels.ArticleTagsModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResultModel {
    /**
     * An absent "publishedYear" leaves this at 0, because Gson keeps primitive defaults for
     * missing keys.
     */
    @SerializedName("publishedYear")
    int publishedYear;

    @SerializedName("tags")
    List<ArticleTagsModel> tagsList;

    @SerializedName("type")
    String type;

    /**
     * The nested "data" object is parsed with the key mapping declared in SearchResultObject.
     */
    @SerializedName("data")
    SearchResultObject searchResultObject;


    public int getPublishedYear() {
        return publishedYear;
    }

    public void setPublishedYear(int publishedYear) {
        this.publishedYear = publishedYear;
    }

    public List<ArticleTagsModel> getTagsList() {
        return tagsList;
    }

    public void setTagsList(List<ArticleTagsModel> tagsList) {
        this.tagsList = tagsList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SearchResultObject getSearchResultObject() {
        return searchResultObject;
    }

    public void setSearchResultObject(SearchResultObject searchResultObject) {
        this.searchResultObject = searchResultObject;
    }
}
