/*
 * Holds two strings read from the uppercase JSON keys "ID" and "SOURCE". The keys must match case
 * exactly, so lowercase keys would leave both fields null.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class YouTubeModel {

    @SerializedName("ID")
    String ID;

    @SerializedName("SOURCE")
    String SOURCE;

    public String getSOURCE() {
        return SOURCE;
    }

    public void setSOURCE(String SOURCE) {
        this.SOURCE = SOURCE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
