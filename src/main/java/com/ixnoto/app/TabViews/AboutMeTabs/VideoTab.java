/*
 * Tab for a fixed article whose section items fill the two-column grid; each item opens the
 * slideshow or a player according to its type.
 */
package com.ixnoto.app.TabViews.AboutMeTabs;

import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;

import java.util.List;

public class VideoTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 144;
    }

    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        showGrid(items);
    }
}
