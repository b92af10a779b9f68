/*
 * Tab for the article whose id dynamicIds returns for news, read when the view is created. Each
 * first-section item becomes a NewsModel of the placeholder, title, excerpt and formatted date,
 * shown in the expandable grid. The interview and press tabs reuse this class with other ids.
 */
package com.ixnoto.app.TabViews.NewTabs;

import com.ixnoto.app.Adapter.NewsAdapter;
import com.ixnoto.app.R;
import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class NewsTab extends ArticleTab {
    @Override
    protected int articleId() {
        return dynamicIds().getNEWS();
    }

    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        List<NewsModel> models = new ArrayList<>();
        for (ArticleSectionCategoryChildListModel item : items) {
            models.add(new NewsModel(R.drawable.cover_loader, item.getTitle(), item.getExcerpt(), item.getPublishedAtFormatted()));
        }
        showList(new NewsAdapter(getActivity(), models));
    }
}
