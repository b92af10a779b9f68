/*
 * Wraps a response whose data key holds a list of CastYourVoteModel entries; the list is null when
 * that key is missing.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CastYourVoteModelResult extends BaseModel {

    @SerializedName("data")
    List<CastYourVoteModel> castYourVoteModelList;

    public List<CastYourVoteModel> getCastYourVoteModelList() {
        return castYourVoteModelList;
    }

    public void setCastYourVoteModelList(List<CastYourVoteModel> castYourVoteModelList) {
        this.castYourVoteModelList = castYourVoteModelList;
    }
}
