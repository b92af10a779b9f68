package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The results of a search narrowed by tags and a category. */
public class SearchResultFilterModel {

    @SerializedName("results")
    List<SearchResultModel> results;

    public List<SearchResultModel> getResults() {
        return results;
    }
}
