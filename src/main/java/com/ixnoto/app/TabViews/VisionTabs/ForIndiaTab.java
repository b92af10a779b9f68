package com.ixnoto.app.TabViews.VisionTabs;

import com.ixnoto.app.Adapter.InitiativeAdapter;
import com.ixnoto.app.R;
import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.InitiativeModel;

import java.util.ArrayList;
import java.util.List;

public class ForIndiaTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 150;
    }

    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        List<InitiativeModel> models = new ArrayList<>();
        for (ArticleSectionCategoryChildListModel item : items) {
            models.add(new InitiativeModel(R.drawable.cover_loader, item.getTitle()));
        }
        showList(R.id.dynamic_video_image_container, new InitiativeAdapter(models));
    }
}
