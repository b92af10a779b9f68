/*
 * Voting question with a "title" and an "options" list. Each option reuses the id, label and
 * answered-count fields of PollsAndSurveyOptionModel.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CastYourVoteModel {

    @SerializedName("title")
    String title;

    @SerializedName("options")
    List<CastYourVoteOptionModel> optionModels;

    public String getTitle() {
        return title;
    }

    public List<CastYourVoteOptionModel> getOptionModels() {
        return optionModels;
    }
}
