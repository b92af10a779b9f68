/*
 * Response wrapper whose "data" is a single object, not an array, parsed into a
 * SearchResultFilterModel. The status fields come from BaseModel.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class SearchResultModelList extends BaseModel {

    @SerializedName("data")
    SearchResultFilterModel searchResultFilterModel;

    public SearchResultFilterModel getSearchResultFilterModel() {
        return searchResultFilterModel;
    }

    public void setSearchResultFilterModel(SearchResultFilterModel searchResultFilterModel) {
        this.searchResultFilterModel = searchResultFilterModel;
    }
}
