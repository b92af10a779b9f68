package com.ixnoto.app.TabViews.VisionTabs;

import com.ixnoto.app.Adapter.MyVisionForIndiaFooterAdapter;
import com.ixnoto.app.R;
import com.ixnoto.app.TabViews.ArticleTab;
import com.ixnoto.app.model.ArticleModels.ArticleSectionCategoryChildListModel;
import com.ixnoto.app.model.MyVisionForIndiaFooterModel;

import java.util.ArrayList;
import java.util.List;

public class ForDelhiTab extends ArticleTab {
    @Override
    protected int articleId() {
        return 151;
    }

    @Override
    protected void showItems(List<ArticleSectionCategoryChildListModel> items) {
        List<MyVisionForIndiaFooterModel> models = new ArrayList<>();
        for (ArticleSectionCategoryChildListModel item : items) {
            models.add(new MyVisionForIndiaFooterModel(R.drawable.cover_loader));
        }
        showList(R.id.tab_footer_list, new MyVisionForIndiaFooterAdapter(models));
    }
}
