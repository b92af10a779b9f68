/*
 * Callback set for an activity card, with separate entries for like, dislike, card tap and share,
 * each passing the view, model and position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.ActivityModel;

public interface HomeCenterViewListener {
    void onActivityLike(View view, ActivityModel activityModel, int position);

    void onActivityDislike(View view, ActivityModel activityModel, int position);

    void onActivityCardClick(View view, ActivityModel activityModel, int position);

    void onActivityShare(View view, ActivityModel activityModel, int position);
}
