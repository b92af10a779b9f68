/*
 * Callback for a tap on a keyword item backed by a CategoryModel, with its position.
 */
package com.ixnoto.app.Listener;

import android.view.View;

import com.ixnoto.app.model.CategoryModel;

public interface SearchKeyworkListener {
    void onSearchKeywordClick(View view, CategoryModel categoryModel, int position);
}
