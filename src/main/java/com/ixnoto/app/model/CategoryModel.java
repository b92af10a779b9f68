/*
 * Category holding a single "name" string mapped from JSON.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class CategoryModel {

    @SerializedName("name")
    String name;

    public String getName() {
        return name;
    }
}
