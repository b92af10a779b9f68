package com.ixnoto.app.model.PollsAndSurveyModel;

import com.google.gson.annotations.SerializedName;

/**
 * One poll answer: an integer id, a display label and "answeredCount", the number of answers it
 * received.
 */
public class PollsAndSurveyOptionModel {

    @SerializedName("id")
    int id;

    @SerializedName("label")
    String label;

    @SerializedName("answeredCount")
    int answeredCount;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getAnsweredCount() {
        return answeredCount;
    }
}
