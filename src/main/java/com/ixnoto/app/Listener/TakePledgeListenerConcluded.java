/*
 * Callback for the take-pledge action on a concluded initiative item, given the view, its model
 * and position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.JoinInitiativeModelConcluded;

public interface TakePledgeListenerConcluded {
    void takePledgeConcluded(View view, JoinInitiativeModelConcluded joinInitiativeModelConcluded, int position);
}
