/*
 * Callback for a tap on a search suggestion, given the view, its model and list position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.SearchSuggestionModel;

public interface SearchSuggestionListener {
    void onSuggestionClick(View view, SearchSuggestionModel searchSuggestionModel, int position);
}
