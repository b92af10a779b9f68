/*
 * Callback through which a tapped idea's delete control reports the view, the idea model and its
 * adapter position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.UserIdealistModel;

public interface DeleteUserIdeaListener {
    void onDeleteUserIdea(View view, UserIdealistModel userIdealistModel, int position);
}
