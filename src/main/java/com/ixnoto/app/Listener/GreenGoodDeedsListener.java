/*
 * Callback pair for a good-deed item: one for recommending it, one for sharing it, each given the
 * view, model and position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.GreenGoodDeedsModel;

public interface GreenGoodDeedsListener {
    void onGoodDeedsRecommend(View view, GreenGoodDeedsModel greenGoodDeedsModel, int position);

    void onGoodDeedsShare(View view, GreenGoodDeedsModel greenGoodDeedsModel, int position);
}
