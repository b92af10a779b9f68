/*
 * Wraps a response whose data key holds one JoinInitiativeModel with its active and concluded
 * lists.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

public class JoinIntiativeModelResult extends BaseModel {

    @SerializedName("data")
    JoinInitiativeModel joinInitiativeModel;

    public JoinInitiativeModel getJoinInitiativeModel() {
        return joinInitiativeModel;
    }

    public void setJoinInitiativeModel(JoinInitiativeModel joinInitiativeModel) {
        this.joinInitiativeModel = joinInitiativeModel;
    }
}
