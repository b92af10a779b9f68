/*
 * Splits initiatives into two lists read from the active and concluded JSON keys. Each list is
 * parsed separately and stays null when its key is missing, so an empty section and an absent one
 * look different to callers.
 */
package com.ixnoto.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JoinInitiativeModel {

    @SerializedName("active")
    List<JoinInitiativeModelActive> initiativeModelActiveList;

    /**
     * Concluded entries use a separate model type from active ones, so the two lists cannot be
     * merged without conversion.
     */
    @SerializedName("concluded")
    List<JoinInitiativeModelConcluded> initiativeModelConcludedList;

    public List<JoinInitiativeModelActive> getInitiativeModelActiveList() {
        return initiativeModelActiveList;
    }

    public void setInitiativeModelActiveList(List<JoinInitiativeModelActive> initiativeModelActiveList) {
        this.initiativeModelActiveList = initiativeModelActiveList;
    }

    public List<JoinInitiativeModelConcluded> getInitiativeModelConcludedList() {
        return initiativeModelConcludedList;
    }

    public void setInitiativeModelConcludedList(List<JoinInitiativeModelConcluded> initiativeModelConcludedList) {
        this.initiativeModelConcludedList = initiativeModelConcludedList;
    }
}
