/*
 * Callback pair for an article tag's checkable button: one method for a change and one for
 * unchecking, each given the button, the tag model and its position.
 */
package com.ixnoto.app.Listener;

import android.widget.CompoundButton;

import com.ixnoto.app.model.ArticleModels.ArticleTagsModel;

public interface TagCheckChangeListener {
    void onTagChange(CompoundButton compoundButton, ArticleTagsModel articleTagsModel, int position);

    void onTagUnchecked(CompoundButton compoundButton, ArticleTagsModel articleTagsModel, int position);
}
