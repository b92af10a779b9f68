/*
 * Callback for answering a poll item, with one method for each answer: yes, no or can't say. Each
 * method gets the tapped view, the poll's model and its list position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyActiveModel;

public interface PollsOptionListener {
    void onYesClick(View view, PollsAndSurveyActiveModel pollsAndSurveyActiveModel, int position);

    void onNoClick(View view, PollsAndSurveyActiveModel pollsAndSurveyActiveModel, int position);

    void onCantSayClick(View view, PollsAndSurveyActiveModel pollsAndSurveyActiveModel, int position);
}
