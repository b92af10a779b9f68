/*
 * Tab for a fixed article whose first section is listed as awards. Only each item's title goes
 * into a MyAwardsModel, and the list fills the expandable grid through the ListAdapter overload of
 * showList.
 */
package com.ixnoto.app.TabViews.AwardsAchievementsTabs;

import com.ixnoto.app.Adapter.MyAwardsAdapter;
import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.MyAwardsModel;

import java.util.ArrayList;
import java.util.List;

public class AwardsTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 146;
    }

    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        List<MyAwardsModel> models = new ArrayList<>();
        for (ArticleSectionCategoryChildListModel item : items) {
            models.add(new MyAwardsModel(item.getTitle()));
        }
        showList(new MyAwardsAdapter(getActivity(), models));
    }
}
