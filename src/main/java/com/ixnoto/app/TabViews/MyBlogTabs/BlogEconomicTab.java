/*
 * Blog tab on the blog article id from dynamicIds, showing its first section (index 0) as posts;
 * the other blog tabs fetch the same article for other indexes.
 */
package com.ixnoto.app.TabViews.MyBlogTabs;

import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;

import java.util.List;

public class BlogEconomicTab extends ArticleTab {
    @Override
    protected int articleId() {
        return dynamicIds().getBLOG();
    }

    @Override
    protected int section() {
        return 0;
    }

    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        showPosts(items);
    }
}
