/*
 * Tab for a fixed article whose first-section items fill the two-column grid, where a photo opens
 * the slideshow.
 */
package com.ixnoto.app.TabViews.AboutMeTabs;

import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;

import java.util.List;

public class PhotoTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 143;
    }

    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        showGrid(items);
    }
}
