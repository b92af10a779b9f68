/*
 * Parses a suggestions response: the "data" array becomes the list of SearchSuggestionModel items,
 * and the remaining fields come from BaseModel. An empty array yields an empty list.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchSuggestionModelResult extends BaseModel {

    @SerializedName("data")
    List<SearchSuggestionModel> searchSuggestionModelList;

    public List<SearchSuggestionModel> getSearchSuggestionModelList() {
        return searchSuggestionModelList;
    }

    public void setSearchSuggestionModelList(List<SearchSuggestionModel> searchSuggestionModelList) {
        this.searchSuggestionModelList = searchSuggestionModelList;
    }
}
