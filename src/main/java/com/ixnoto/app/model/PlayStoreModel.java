/*
 * Holds one store link string. It has no SerializedName annotation, so Gson reads the JSON key
 * "google_store_url" directly.
 */
package com.ixnoto.app.model;

public class PlayStoreModel {

    String google_store_url;

    public String getGoogle_store_url() {
        return google_store_url;
    }

    public void setGoogle_store_url(String google_store_url) {
        this.google_store_url = google_store_url;
    }
}
