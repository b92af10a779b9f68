/*
 * Political party with an integer id, a name and a "logoUrl", all read from JSON.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class PoliticalPartiesModel {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("logoUrl")
    String logoUrl;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
