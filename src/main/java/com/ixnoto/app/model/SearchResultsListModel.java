package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;
import com.ixnoto.app.model.ArticleModels.ArticleTagsModel;

import java.util.List;

/** A search's results by type, with the tags and categories they carry to filter them by. */
public class SearchResultsListModel {

    @SerializedName("results")
    List<SearchResultsModel> results;

    @SerializedName("tags")
    List<ArticleTagsModel> tags;

    @SerializedName("categories")
    List<CategoryModel> categories;

    public List<SearchResultsModel> getResults() {
        return results;
    }

    public List<ArticleTagsModel> getTags() {
        return tags;
    }

    public List<CategoryModel> getCategories() {
        return categories;
    }
}
