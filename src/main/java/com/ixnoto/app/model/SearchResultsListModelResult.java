/*
 * Response wrapper that reads a single "data" object into a SearchResultsListModel, with the
 * status fields inherited from BaseModel. The field stays null without "data".
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class SearchResultsListModelResult extends BaseModel {

    @SerializedName("data")
    SearchResultsListModel searchResultsListModel;

    public SearchResultsListModel getSearchResultsListModel() {
        return searchResultsListModel;
    }

    public void setSearchResultsListModel(SearchResultsListModel searchResultsListModel) {
        this.searchResultsListModel = searchResultsListModel;
    }
}
