/*
 * Past search query, built locally through the constructor and mapped to "query".
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class RecentSearchListModel {

    @SerializedName("query")
    String query;

    public RecentSearchListModel(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
