/*
 * Splits a polls-and-surveys response into two lists, one from the JSON key "active" and one from
 * "last", each with its own model type. Unlike the other result classes here, it does not extend
 * BaseModel, so it carries only these two lists.
 */
package com.ixnoto.app.model.PollsAndSurveyModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollsAndSurveyModelResult {

    /**
     * Each list is null when its key is absent, independently of the other, so check both before
     * use.
     */
    @SerializedName("active")
    List<PollsAndSurveyActiveModel> pollsAndSurveyActiveModelList;

    @SerializedName("last")
    List<PollsAndSurveyLastModel> pollsAndSurveyLastModelsList;


    public List<PollsAndSurveyActiveModel> getPollsAndSurveyActiveModelList() {
        return pollsAndSurveyActiveModelList;
    }

    public void setPollsAndSurveyActiveModelList(List<PollsAndSurveyActiveModel> pollsAndSurveyActiveModelList) {
        this.pollsAndSurveyActiveModelList = pollsAndSurveyActiveModelList;
    }

    public List<PollsAndSurveyLastModel> getPollsAndSurveyLastModelsList() {
        return pollsAndSurveyLastModelsList;
    }

    public void setPollsAndSurveyLastModelsList(List<PollsAndSurveyLastModel> pollsAndSurveyLastModelsList) {
        this.pollsAndSurveyLastModelsList = pollsAndSurveyLastModelsList;
    }
}
