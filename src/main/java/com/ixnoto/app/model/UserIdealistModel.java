/*
 * Submitted idea mapped from JSON with an id, title, date, description, file URL, status and
 * benefits, each readable only.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class UserIdealistModel {

    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("date")
    String date;

    @SerializedName("description")
    String description;

    @SerializedName("fileUrl")
    String fileUrl;

    /**
     * A string here, unlike the boolean status that BaseModel holds.
     */
    @SerializedName("status")
    String status;

    @SerializedName("benefits")
    String benefits;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getStatus() {
        return status;
    }

    public String getBenefits() {
        return benefits;
    }
}
