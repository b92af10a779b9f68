/*
 * Callback for a tap on a search-result card, given the view and its result.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.SearchResultsModel;

public interface SearchCardClickListener {
    void onSearchCardClickListener(View view, SearchResultsModel searchResultsModel);
}
