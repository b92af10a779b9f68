/*
 * Poll with a title, an image URL and its list of answer options. PollsAndSurveyActiveModel
 * extends it.
 */
package com.ixnoto.app.model.PollsAndSurveyModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollsAndSurveyLastModel {

    @SerializedName("title")
    String title;

    @SerializedName("imageUrl")
    String imageUrl;

    @SerializedName("options")
    List<PollsAndSurveyOptionModel> pollsAndSurveyOptionModels;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<PollsAndSurveyOptionModel> getPollsAndSurveyOptionModels() {
        return pollsAndSurveyOptionModels;
    }
}
