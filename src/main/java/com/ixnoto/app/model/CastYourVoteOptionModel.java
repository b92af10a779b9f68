/*
 * Option subtype that adds nothing to PollsAndSurveyOptionModel.
 */
package com.ixnoto.app.model;

import com.ixnoto.app.model.PollsAndSurveyModel.PollsAndSurveyOptionModel;

public class CastYourVoteOptionModel extends PollsAndSurveyOptionModel {
}
