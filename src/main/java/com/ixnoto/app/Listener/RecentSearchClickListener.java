/*
 * Callback for a tap on a recent-search entry, given the view and its model.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.RecentSearchListModel;

public interface RecentSearchClickListener {
    void onRecentSearch(View view, RecentSearchListModel recentSearchListModel);
}
