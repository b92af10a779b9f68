package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

/** A title that matches the typed term, and the section it stands in (none for the term itself). */
public class SearchSuggestionModel {

    @SerializedName("text")
    String text;

    @SerializedName("section")
    String section;

    public SearchSuggestionModel(String text, String section) {
        this.text = text;
        this.section = section;
    }

    public String getText() {
        return text;
    }

    public String getSection() {
        return section;
    }
}
