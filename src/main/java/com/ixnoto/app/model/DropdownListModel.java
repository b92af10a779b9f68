/*
 * Selectable list entry with an integer id, a name and a label, read from JSON; UserModel uses it
 * for its state and constituency.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class DropdownListModel {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("label")
    String label;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
