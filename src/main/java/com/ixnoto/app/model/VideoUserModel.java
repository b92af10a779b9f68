/*
 * Gson-mapped user attached to a video reply, holding only the name.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class VideoUserModel {

    @SerializedName("name")
    String name;

    public String getName() {
        return name;
    }
}
