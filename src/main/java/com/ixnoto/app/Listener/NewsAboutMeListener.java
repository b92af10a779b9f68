/*
 * Callback set for a news card: open, share or like, each given the view, model and position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.ActivityModel;

public interface NewsAboutMeListener {
    void onNewsCardClick(View view, ActivityModel activityModel, int position);

    void onNewsCardShare(View view, ActivityModel activityModel, int position);

    void onNewsCardLike(View view, ActivityModel activityModel, int position);
}
