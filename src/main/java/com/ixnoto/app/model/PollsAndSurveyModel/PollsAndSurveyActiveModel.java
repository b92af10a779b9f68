/*
 * Poll that adds an id and the chosen "answerOptionId" to the title, image and options it
 * inherits.
 */
package com.ixnoto.app.model.PollsAndSurveyModel;

import com.google.gson.annotations.SerializedName;

public class PollsAndSurveyActiveModel extends PollsAndSurveyLastModel {

    @SerializedName("id")
    int id;

    @SerializedName("answerOptionId")
    int answerOptionId;

    public int getId() {
        return id;
    }

    public int getAnswerOptionId() {
        return answerOptionId;
    }
}
